/*
 * Stores and watches app configuration in the app_configuration table through Room. insert writes
 * one entity through an insert-or-replace adapter inside a transaction. getAppConfiguration
 * returns LiveData that runs the read on the database's query executor. That LiveData re-runs the
 * read whenever the invalidation tracker reports a write to app_configuration, so inserts made
 * through this DAO reach its observers.
 */
package com.dradelix.mijisou.browser.global.db;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Set;

public final class AppConfigurationDaoImpl implements AppConfigurationDao {
   private final RoomDatabase database;
   /**
    * Built once per DAO; bind fills placeholders in the order the INSERT names them, key as 1 and
    * flag as 2.
    */
   private final EntityInsertionAdapter insertionAdapter;

   public AppConfigurationDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<AppConfigurationEntity>(database) {
         @Override
         public void bind(SupportSQLiteStatement stmt, AppConfigurationEntity value) {
            // A null key is bound as SQL NULL, but the table's key column is NOT NULL with no
            // default, so SQLite rejects such a row.
            if (value.getKey() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getKey());
            }

            // The boolean is stored as INTEGER: true becomes 1, false 0; loadAppConfiguration
            // reads any non-zero value back as true.
            stmt.bindLong(2, value.getAppConfigurationDownloaded() ? 1 : 0);
         }

         @Override
         public String createQuery() {
            // OR REPLACE means a second insert with an existing key overwrites that row instead of
            // failing.
            return "INSERT OR REPLACE INTO `app_configuration`(`key`,`appConfigurationDownloaded`) VALUES (?,?)";
         }
      };
   }

   @Override
   public void insert(final AppConfigurationEntity config) {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
      // back.
      this.database.beginTransaction();

      try {
         this.insertionAdapter.insert(config);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public LiveData<AppConfigurationEntity> getAppConfiguration() {
      // No bind arguments; only the row keyed 'SINGLETON_KEY' is ever returned. One statement is
      // reused for every recompute.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM app_configuration WHERE key='SINGLETON_KEY'", 0);
      return (new ComputableLiveData(this.database.getQueryExecutor()) {
         private InvalidationTracker.Observer _observer;

         @Override
         protected Object compute() {
            return loadAppConfiguration();
         }

         protected AppConfigurationEntity loadAppConfiguration() {
            // Registered once so that changes to app_configuration trigger a reload.
            if (this._observer == null) {
               this._observer = new InvalidationTracker.Observer("app_configuration") {
                  @Override
                  public void onInvalidated(Set<String> tables) {
                     invalidate();
                  }
               };
               AppConfigurationDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this._observer);
            }

            Cursor _cursor = DBUtil.query(AppConfigurationDaoImpl.this.database, _statement, false);
            AppConfigurationEntity _result;
            try {
               int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
               int _cursorIndexOfAppConfigurationDownloaded = _cursor.getColumnIndexOrThrow("appConfigurationDownloaded");
               // Only the first row is read; with no matching row observers receive null.
               if (_cursor.moveToFirst()) {
                  String _tmpKey = _cursor.getString(_cursorIndexOfKey);
                  boolean _tmpAppConfigurationDownloaded = _cursor.getInt(_cursorIndexOfAppConfigurationDownloaded) != 0;
                  _result = new AppConfigurationEntity(_tmpKey, _tmpAppConfigurationDownloaded);
               } else {
                  _result = null;
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      }).getLiveData();
   }
}
