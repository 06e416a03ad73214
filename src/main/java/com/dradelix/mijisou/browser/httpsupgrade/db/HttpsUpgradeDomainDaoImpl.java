/*
 * Implements HttpsUpgradeDao on Room with fixed SQL for the https_upgrade_domain table. Writes go
 * through a reusable insertion adapter and a shared delete statement, and each runs in its own
 * transaction. Reads acquire a pooled query, read one row, and release the cursor and query in a
 * finally block.
 */
package com.dradelix.mijisou.browser.httpsupgrade.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class HttpsUpgradeDomainDaoImpl implements HttpsUpgradeDao {
  private final RoomDatabase __db;

  /**
   * The insertion adapter reuses one compiled INSERT for every row that insertAll passes in.
   */
  private final EntityInsertionAdapter<HttpsUpgradeDomain> __insertionAdapterOfHttpsUpgradeDomain;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HttpsUpgradeDomainDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHttpsUpgradeDomain = new EntityInsertionAdapter<HttpsUpgradeDomain>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique key replaces the old one instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `https_upgrade_domain`(`domain`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HttpsUpgradeDomain value) {
        stmt.bindString(1, value.getDomain());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM https_upgrade_domain";
      }
    };
  }

  @Override
  public void insertAll(List<HttpsUpgradeDomain> domains) {
    // Inside HttpsUpgradeApi's runInTransaction, this transaction is nested and commits only with
    // the outer one.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHttpsUpgradeDomain.insert(domains);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally, so it goes
    // back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public boolean contains(String domain) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(1) > 0 FROM https_upgrade_domain WHERE domain = ?", 1);
    _statement.bindString(1, domain);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // If the cursor has no row, the result is false.
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM https_upgrade_domain", 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // If the cursor has no row, the result is 0, so an empty table and a missing result read the
      // same.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
