/*
 * Room database that defines an eight-table SQLite schema, opens it through the configured helper
 * factory, checks each table after a migration and hands out DAOs. createOpenHelper gives
 * RoomOpenHelper a delegate. The delegate builds the tables, enables foreign keys and starts the
 * invalidation tracker on open, then compares every table with its expected shape after migrating.
 * createInvalidationTracker names the same tables, which lets DAO LiveData queries such as the app
 * configuration one reload on writes. Each DAO getter builds its DAO lazily under a lock, so one
 * instance exists per database object and all of them share this database's transactions and
 * tracker.
 */
package com.dradelix.mijisou.browser.global.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dradelix.mijisou.browser.httpsupgrade.db.HttpsUpgradeDao;
import com.dradelix.mijisou.browser.httpsupgrade.db.HttpsUpgradeDomainDaoImpl;
import com.dradelix.mijisou.browser.privacy.db.NetworkLeaderboardDao;
import com.dradelix.mijisou.browser.privacy.db.NetworkLeaderboardDaoImpl;
import com.dradelix.mijisou.browser.tabs.db.TabDao;
import com.dradelix.mijisou.browser.tabs.db.TabDaoImpl;
import com.dradelix.mijisou.browser.trackerdetection.dao.DisconnectTrackerDao;
import com.dradelix.mijisou.browser.trackerdetection.dao.DisconnectTrackerDaoImpl;
import com.dradelix.mijisou.vault.bookmarks.dao.BookmarkDao;
import com.dradelix.mijisou.vault.bookmarks.dao.BookmarkDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
   /**
    * Volatile so the unlocked first read in each getter sees a DAO fully built by another thread;
    * each field stays null until its getter is first called.
    */
   private volatile HttpsUpgradeDao httpsUpgradeDomainDao;
   private volatile DisconnectTrackerDao disconnectTrackerDao;
   private volatile NetworkLeaderboardDao networkLeaderboardDao;
   private volatile AppConfigurationDao appConfigurationDao;
   private volatile TabDao tabDao;
   private volatile BookmarkDao bookmarkDao;

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // 5 is the schema version. Opening a file written with a different version goes through
      // migration, then through the checks in validateMigration().
      RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
         @Override
         public void createAllTables(SupportSQLiteDatabase _db) {
            // Every CREATE TABLE uses IF NOT EXISTS, so a table already present is left untouched.
            // Column types, NOT NULL flags and keys here must match the TableInfo expectations in
            // validateMigration.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `https_upgrade_domain` (`domain` TEXT NOT NULL, PRIMARY KEY(`domain`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `disconnect_tracker` (`url` TEXT NOT NULL, `category` TEXT NOT NULL, `networkName` TEXT NOT NULL, `networkUrl` TEXT NOT NULL, PRIMARY KEY(`url`))");
            // A composite key: each (networkName, domainVisited) pair is stored once, with
            // networkName first, which validateMigration checks as key positions 1 and 2.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `network_leaderboard` (`networkName` TEXT NOT NULL, `domainVisited` TEXT NOT NULL, PRIMARY KEY(`networkName`, `domainVisited`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `site_visited` (`domain` TEXT NOT NULL, PRIMARY KEY(`domain`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `app_configuration` (`key` TEXT NOT NULL, `appConfigurationDownloaded` INTEGER NOT NULL, PRIMARY KEY(`key`))");
            // url and title have no NOT NULL, so a tab row may hold nulls there; the checks mark
            // both as nullable.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `tabs` (`tabId` TEXT NOT NULL, `url` TEXT, `title` TEXT, PRIMARY KEY(`tabId`))");
            _db.execSQL("CREATE  INDEX `index_tabs_tabId` ON `tabs` (`tabId`)");
            // Deleting a tab sets tab_selection.tabId to NULL instead of failing or cascading.
            // This holds only while foreign keys are on, which onOpen enables.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_selection` (`id` INTEGER NOT NULL, `tabId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`tabId`) REFERENCES `tabs`(`tabId`) ON UPDATE NO ACTION ON DELETE SET NULL )");
            _db.execSQL("CREATE  INDEX `index_tab_selection_tabId` ON `tab_selection` (`tabId`)");
            // With AUTOINCREMENT, SQLite never reuses the id of a deleted bookmark for a new one.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT NOT NULL)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The identity hash written here equals the first hash passed to RoomOpenHelper below;
            // the two must change together with the schema.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f04a52652bc2ea698d424d810255100d\")");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase _db) {
            // Dropping a table also drops its indexes. room_master_table is not dropped here.
            _db.execSQL("DROP TABLE IF EXISTS `https_upgrade_domain`");
            _db.execSQL("DROP TABLE IF EXISTS `disconnect_tracker`");
            _db.execSQL("DROP TABLE IF EXISTS `network_leaderboard`");
            _db.execSQL("DROP TABLE IF EXISTS `site_visited`");
            _db.execSQL("DROP TABLE IF EXISTS `app_configuration`");
            _db.execSQL("DROP TABLE IF EXISTS `tabs`");
            _db.execSQL("DROP TABLE IF EXISTS `tab_selection`");
            _db.execSQL("DROP TABLE IF EXISTS `bookmarks`");
         }

         @Override
         protected void onCreate(SupportSQLiteDatabase _db) {
            // Runs each registered callback's onCreate(_db) in list order; a null callback list is
            // skipped. Nothing else happens here, so creation-time setup belongs in those
            // callbacks.
            if (AppDatabase_Impl.this.mCallbacks != null) {
               int _i = 0;

               for(int _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; ++_i) {
                  AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
               }
            }

         }

         @Override
         public void onOpen(SupportSQLiteDatabase _db) {
            // The database reference is stored before anything else, so internalInitInvalidationTracker(_db) and the callbacks
            // below can already use it.
            AppDatabase_Impl.this.mDatabase = _db;
            // SQLite keeps foreign keys off for each new connection by default, so they are
            // enabled on every open.
            _db.execSQL("PRAGMA foreign_keys = ON");
            // Starts tracking table changes on this connection; without it DAO LiveData such as
            // the app configuration query would not reload after writes.
            AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if (AppDatabase_Impl.this.mCallbacks != null) {
               int _i = 0;

               for(int _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; ++_i) {
                  AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
               }
            }

         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Runs before any migration step and removes Room's FTS sync triggers from the old
            // schema.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         // Checks every table against the shape declared below, in this order. The first mismatch
         // throws and the later tables are not checked. The table definitions in createAllTables() must be kept
         // in step with these checks.
         @Override
         protected void validateMigration(SupportSQLiteDatabase _db) {
            HashMap<String, TableInfo.Column> _columnsHttpsUpgradeDomain = new HashMap(1);
            // Column arguments are name, declared type, NOT NULL flag and primary-key position; 1
            // marks the only key column, 0 a column outside the key.
            _columnsHttpsUpgradeDomain.put("domain", new TableInfo.Column("domain", "TEXT", true, 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysHttpsUpgradeDomain = new HashSet(0);
            HashSet<TableInfo.Index> _indicesHttpsUpgradeDomain = new HashSet(0);
            TableInfo _infoHttpsUpgradeDomain = new TableInfo("https_upgrade_domain", _columnsHttpsUpgradeDomain, _foreignKeysHttpsUpgradeDomain, _indicesHttpsUpgradeDomain);
            // TableInfo.read reads the table as it exists in the file. equals then compares name,
            // columns, foreign keys and indexes against the expected shape.
            TableInfo _existingHttpsUpgradeDomain = TableInfo.read(_db, "https_upgrade_domain");
            if (!_infoHttpsUpgradeDomain.equals(_existingHttpsUpgradeDomain)) {
               // The message prints the expected and found shapes side by side, so a failed
               // migration shows which column or key differs.
               throw new IllegalStateException("Migration didn't properly handle https_upgrade_domain(com.dradelix.mijisou.browser.httpsupgrade.db.HttpsUpgradeDomain).\n Expected:\n" + _infoHttpsUpgradeDomain + "\n" + " Found:\n" + _existingHttpsUpgradeDomain);
            } else {
               HashMap<String, TableInfo.Column> _columnsDisconnectTracker = new HashMap(4);
               _columnsDisconnectTracker.put("url", new TableInfo.Column("url", "TEXT", true, 1));
               _columnsDisconnectTracker.put("category", new TableInfo.Column("category", "TEXT", true, 0));
               _columnsDisconnectTracker.put("networkName", new TableInfo.Column("networkName", "TEXT", true, 0));
               _columnsDisconnectTracker.put("networkUrl", new TableInfo.Column("networkUrl", "TEXT", true, 0));
               HashSet<TableInfo.ForeignKey> _foreignKeysDisconnectTracker = new HashSet(0);
               HashSet<TableInfo.Index> _indicesDisconnectTracker = new HashSet(0);
               TableInfo _infoDisconnectTracker = new TableInfo("disconnect_tracker", _columnsDisconnectTracker, _foreignKeysDisconnectTracker, _indicesDisconnectTracker);
               TableInfo _existingDisconnectTracker = TableInfo.read(_db, "disconnect_tracker");
               if (!_infoDisconnectTracker.equals(_existingDisconnectTracker)) {
                  throw new IllegalStateException("Migration didn't properly handle disconnect_tracker(com.dradelix.mijisou.browser.trackerdetection.parser.TrackerEntry).\n Expected:\n" + _infoDisconnectTracker + "\n" + " Found:\n" + _existingDisconnectTracker);
               } else {
                  HashMap<String, TableInfo.Column> _columnsNetworkLeaderboard = new HashMap(2);
                  _columnsNetworkLeaderboard.put("networkName", new TableInfo.Column("networkName", "TEXT", true, 1));
                  // Position 2 makes domainVisited the second key column, matching PRIMARY
                  // KEY(networkName, domainVisited).
                  _columnsNetworkLeaderboard.put("domainVisited", new TableInfo.Column("domainVisited", "TEXT", true, 2));
                  HashSet<TableInfo.ForeignKey> _foreignKeysNetworkLeaderboard = new HashSet(0);
                  HashSet<TableInfo.Index> _indicesNetworkLeaderboard = new HashSet(0);
                  TableInfo _infoNetworkLeaderboard = new TableInfo("network_leaderboard", _columnsNetworkLeaderboard, _foreignKeysNetworkLeaderboard, _indicesNetworkLeaderboard);
                  TableInfo _existingNetworkLeaderboard = TableInfo.read(_db, "network_leaderboard");
                  if (!_infoNetworkLeaderboard.equals(_existingNetworkLeaderboard)) {
                     throw new IllegalStateException("Migration didn't properly handle network_leaderboard(com.dradelix.mijisou.browser.privacy.db.NetworkLeaderboardEntry).\n Expected:\n" + _infoNetworkLeaderboard + "\n" + " Found:\n" + _existingNetworkLeaderboard);
                  } else {
                     HashMap<String, TableInfo.Column> _columnsSiteVisited = new HashMap(1);
                     _columnsSiteVisited.put("domain", new TableInfo.Column("domain", "TEXT", true, 1));
                     HashSet<TableInfo.ForeignKey> _foreignKeysSiteVisited = new HashSet(0);
                     HashSet<TableInfo.Index> _indicesSiteVisited = new HashSet(0);
                     TableInfo _infoSiteVisited = new TableInfo("site_visited", _columnsSiteVisited, _foreignKeysSiteVisited, _indicesSiteVisited);
                     TableInfo _existingSiteVisited = TableInfo.read(_db, "site_visited");
                     if (!_infoSiteVisited.equals(_existingSiteVisited)) {
                        throw new IllegalStateException("Migration didn't properly handle site_visited(com.dradelix.mijisou.browser.privacy.db.SiteVisitedEntity).\n Expected:\n" + _infoSiteVisited + "\n" + " Found:\n" + _existingSiteVisited);
                     } else {
                        HashMap<String, TableInfo.Column> _columnsAppConfiguration = new HashMap(2);
                        _columnsAppConfiguration.put("key", new TableInfo.Column("key", "TEXT", true, 1));
                        // The flag is INTEGER NOT NULL, matching the DAO, which always binds 0 or
                        // 1.
                        _columnsAppConfiguration.put("appConfigurationDownloaded", new TableInfo.Column("appConfigurationDownloaded", "INTEGER", true, 0));
                        HashSet<TableInfo.ForeignKey> _foreignKeysAppConfiguration = new HashSet(0);
                        HashSet<TableInfo.Index> _indicesAppConfiguration = new HashSet(0);
                        TableInfo _infoAppConfiguration = new TableInfo("app_configuration", _columnsAppConfiguration, _foreignKeysAppConfiguration, _indicesAppConfiguration);
                        TableInfo _existingAppConfiguration = TableInfo.read(_db, "app_configuration");
                        if (!_infoAppConfiguration.equals(_existingAppConfiguration)) {
                           throw new IllegalStateException("Migration didn't properly handle app_configuration(com.dradelix.mijisou.browser.global.db.AppConfigurationEntity).\n Expected:\n" + _infoAppConfiguration + "\n" + " Found:\n" + _existingAppConfiguration);
                        } else {
                           HashMap<String, TableInfo.Column> _columnsTabs = new HashMap(3);
                           _columnsTabs.put("tabId", new TableInfo.Column("tabId", "TEXT", true, 1));
                           _columnsTabs.put("url", new TableInfo.Column("url", "TEXT", false, 0));
                           _columnsTabs.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                           HashSet<TableInfo.ForeignKey> _foreignKeysTabs = new HashSet(0);
                           HashSet<TableInfo.Index> _indicesTabs = new HashSet(1);
                           // The name, uniqueness flag and column list must match index_tabs_tabId
                           // exactly as it is created in createAllTables().
                           _indicesTabs.add(new TableInfo.Index("index_tabs_tabId", false, Arrays.asList("tabId")));
                           TableInfo _infoTabs = new TableInfo("tabs", _columnsTabs, _foreignKeysTabs, _indicesTabs);
                           TableInfo _existingTabs = TableInfo.read(_db, "tabs");
                           if (!_infoTabs.equals(_existingTabs)) {
                              throw new IllegalStateException("Migration didn't properly handle tabs(com.dradelix.mijisou.browser.tabs.session.Tab).\n Expected:\n" + _infoTabs + "\n" + " Found:\n" + _existingTabs);
                           } else {
                              HashMap<String, TableInfo.Column> _columnsTabSelection = new HashMap(2);
                              _columnsTabSelection.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                              _columnsTabSelection.put("tabId", new TableInfo.Column("tabId", "TEXT", false, 0));
                              HashSet<TableInfo.ForeignKey> _foreignKeysTabSelection = new HashSet(1);
                              // Arguments are referenced table, ON DELETE action, ON UPDATE
                              // action, local columns and referenced columns; all must match the
                              // FOREIGN KEY clause in createAllTables.
                              _foreignKeysTabSelection.add(new TableInfo.ForeignKey("tabs", "SET NULL", "NO ACTION", Arrays.asList("tabId"), Arrays.asList("tabId")));
                              HashSet<TableInfo.Index> _indicesTabSelection = new HashSet(1);
                              _indicesTabSelection.add(new TableInfo.Index("index_tab_selection_tabId", false, Arrays.asList("tabId")));
                              TableInfo _infoTabSelection = new TableInfo("tab_selection", _columnsTabSelection, _foreignKeysTabSelection, _indicesTabSelection);
                              TableInfo _existingTabSelection = TableInfo.read(_db, "tab_selection");
                              if (!_infoTabSelection.equals(_existingTabSelection)) {
                                 throw new IllegalStateException("Migration didn't properly handle tab_selection(com.dradelix.mijisou.browser.tabs.session.TabSelectionEntity).\n Expected:\n" + _infoTabSelection + "\n" + " Found:\n" + _existingTabSelection);
                              } else {
                                 HashMap<String, TableInfo.Column> _columnsBookmarks = new HashMap(3);
                                 _columnsBookmarks.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                                 _columnsBookmarks.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                                 _columnsBookmarks.put("url", new TableInfo.Column("url", "TEXT", true, 0));
                                 HashSet<TableInfo.ForeignKey> _foreignKeysBookmarks = new HashSet(0);
                                 HashSet<TableInfo.Index> _indicesBookmarks = new HashSet(0);
                                 TableInfo _infoBookmarks = new TableInfo("bookmarks", _columnsBookmarks, _foreignKeysBookmarks, _indicesBookmarks);
                                 TableInfo _existingBookmarks = TableInfo.read(_db, "bookmarks");
                                 // This is the last check; if it passes, the method returns
                                 // normally and the migrated file is accepted.
                                 if (!_infoBookmarks.equals(_existingBookmarks)) {
                                    throw new IllegalStateException("Migration didn't properly handle bookmarks(com.dradelix.mijisou.vault.bookmarks.dao.BookmarkEntity).\n Expected:\n" + _infoBookmarks + "\n" + " Found:\n" + _existingBookmarks);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase _db) {
         }
      }, "f04a52652bc2ea698d424d810255100d", "51d38b4978b0d42571d5f065292cff42");
      // The file name and context come from the configuration; the open callback is the
      // RoomOpenHelper built above.
      SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
      // The helper factory supplied in the configuration decides which SQLite implementation opens
      // the file.
      return config.sqliteOpenHelperFactory.create(configuration);
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      // The two empty maps mean no shadow tables and no views. Only the tables named here can
      // notify observers, so a table added to the schema must also be added to this list.
      return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "https_upgrade_domain", "disconnect_tracker", "network_leaderboard", "site_visited", "app_configuration", "tabs", "tab_selection", "bookmarks");
   }

   @Override
   public HttpsUpgradeDao getHttpsUpgradeDomainDao() {
      // Once the DAO exists, it is returned without taking the lock.
      if (this.httpsUpgradeDomainDao != null) {
         return this.httpsUpgradeDomainDao;
      } else {
         synchronized(this) {
            // Checked again under the lock so that two threads that both saw null still build only
            // one DAO.
            if (this.httpsUpgradeDomainDao == null) {
               this.httpsUpgradeDomainDao = new HttpsUpgradeDomainDaoImpl(this);
            }

            return this.httpsUpgradeDomainDao;
         }
      }
   }

   @Override
   public DisconnectTrackerDao getDisconnectTrackerDao() {
      // Same lazy, double-checked creation as getHttpsUpgradeDomainDao.
      if (this.disconnectTrackerDao != null) {
         return this.disconnectTrackerDao;
      } else {
         synchronized(this) {
            if (this.disconnectTrackerDao == null) {
               this.disconnectTrackerDao = new DisconnectTrackerDaoImpl(this);
            }

            return this.disconnectTrackerDao;
         }
      }
   }

   @Override
   public NetworkLeaderboardDao getNetworkLeaderboardDao() {
      // Same lazy, double-checked creation as getHttpsUpgradeDomainDao.
      if (this.networkLeaderboardDao != null) {
         return this.networkLeaderboardDao;
      } else {
         synchronized(this) {
            if (this.networkLeaderboardDao == null) {
               this.networkLeaderboardDao = new NetworkLeaderboardDaoImpl(this);
            }

            return this.networkLeaderboardDao;
         }
      }
   }

   @Override
   public AppConfigurationDao getAppConfigurationDao() {
      if (this.appConfigurationDao != null) {
         return this.appConfigurationDao;
      } else {
         synchronized(this) {
            if (this.appConfigurationDao == null) {
               // The DAO receives this database, so its inserts use this database's transactions
               // and its LiveData registers with this database's invalidation tracker.
               this.appConfigurationDao = new AppConfigurationDaoImpl(this);
            }

            return this.appConfigurationDao;
         }
      }
   }

   @Override
   public TabDao getTabDao() {
      // Same lazy, double-checked creation as getHttpsUpgradeDomainDao.
      if (this.tabDao != null) {
         return this.tabDao;
      } else {
         synchronized(this) {
            if (this.tabDao == null) {
               this.tabDao = new TabDaoImpl(this);
            }

            return this.tabDao;
         }
      }
   }

   @Override
   public BookmarkDao getBookmarkDao() {
      // Same lazy, double-checked creation as getHttpsUpgradeDomainDao.
      if (this.bookmarkDao != null) {
         return this.bookmarkDao;
      } else {
         synchronized(this) {
            if (this.bookmarkDao == null) {
               this.bookmarkDao = new BookmarkDaoImpl(this);
            }

            return this.bookmarkDao;
         }
      }
   }
}
