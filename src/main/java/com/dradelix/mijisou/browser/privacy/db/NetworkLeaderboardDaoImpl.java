/*
 * Stores and counts rows of the network_leaderboard and site_visited tables over a RoomDatabase.
 * Each insert runs in its own transaction through an adapter that binds the entity's fields to a
 * prepared statement. Because the statements use INSERT OR REPLACE, a row that clashes with a
 * unique key replaces the old one instead of failing. Both counts go through one cursor helper.
 */
package com.dradelix.mijisou.browser.privacy.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NetworkLeaderboardDaoImpl implements NetworkLeaderboardDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NetworkLeaderboardEntry> __insertionAdapterOfNetworkLeaderboardEntry;

  private final EntityInsertionAdapter<SiteVisitedEntity> __insertionAdapterOfSiteVisitedEntity;

  public NetworkLeaderboardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNetworkLeaderboardEntry = new EntityInsertionAdapter<NetworkLeaderboardEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `network_leaderboard`(`networkName`,`domainVisited`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NetworkLeaderboardEntry value) {
        stmt.bindString(1, value.getNetworkName());
        stmt.bindString(2, value.getDomainVisited());
      }
    };
    this.__insertionAdapterOfSiteVisitedEntity = new EntityInsertionAdapter<SiteVisitedEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `site_visited`(`domain`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SiteVisitedEntity value) {
        stmt.bindString(1, value.getDomain());
      }
    };
  }

  @Override
  public void insert(NetworkLeaderboardEntry leaderboardEntry) {
    // setTransactionSuccessful is reached only when the insert did not throw; otherwise
    // endTransaction in the finally block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNetworkLeaderboardEntry.insert(leaderboardEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(SiteVisitedEntity siteVisited) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSiteVisitedEntity.insert(siteVisited);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int count() {
    return queryCount("SELECT count(*) FROM network_leaderboard");
  }

  @Override
  public int sitesVisitedCount() {
    return queryCount("SELECT count(*) FROM site_visited");
  }

  /**
   * Runs a count query that takes no arguments, and releases both the cursor and the pooled
   * statement in finally, even when reading fails.
   */
  private int queryCount(String sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // count(*) yields one row, so moveToFirst normally succeeds; the 0 covers a cursor that came
      // back with no rows.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
