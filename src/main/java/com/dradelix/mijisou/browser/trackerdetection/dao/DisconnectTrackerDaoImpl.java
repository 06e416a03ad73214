/*
 * Room implementation of DisconnectTrackerDao over the disconnect_tracker table, whose four text
 * columns map onto the url, category, networkName and networkUrl of a TrackerEntry. The
 * constructor prepares one insertion adapter and one shared delete statement bound to the given
 * database, while the read methods build a fresh query on each call. Writes run inside database
 * transactions. deleteAll, getAll and count release their statement or cursor in a finally block,
 * so an exception does not leave them held.
 */
package com.dradelix.mijisou.browser.trackerdetection.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerEntry;

import java.util.ArrayList;
import java.util.List;

public final class DisconnectTrackerDaoImpl implements DisconnectTrackerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrackerEntry> __insertionAdapterOfTrackerEntry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DisconnectTrackerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackerEntry = new EntityInsertionAdapter<TrackerEntry>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means an entry that conflicts with an existing row on a unique or
        // primary key replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `disconnect_tracker`(`url`,`category`,`networkName`,`networkUrl`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackerEntry value) {
        // Placeholder indexes 1 to 4 follow the column order in the INSERT. Each null field takes
        // bindNull, so a TrackerEntry with missing fields is stored with NULL in those columns.
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        if (value.getNetworkName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNetworkName());
        }
        if (value.getNetworkUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNetworkUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM disconnect_tracker";
      }
    };
  }

  @Override
  public void insertAll(List<TrackerEntry> trackers) {
    // The whole list goes through one beginTransaction()/endTransaction() pair. setTransactionSuccessful() is reached only if every insert returned
    // without throwing, and endTransaction() runs either way.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackerEntry.insert(trackers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released only after
    // endTransaction, in the finally block, so it is handed back for reuse even when the delete
    // throws.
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
  public List<TrackerEntry> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from disconnect_tracker", 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up once by name, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing from the result.
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfNetworkName = _cursor.getColumnIndexOrThrow("networkName");
      final int _cursorIndexOfNetworkUrl = _cursor.getColumnIndexOrThrow("networkUrl");
      // Sized to the row count, so an empty table yields an empty list, never null.
      final List<TrackerEntry> _result = new ArrayList<TrackerEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackerEntry _item;
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpNetworkName;
        _tmpNetworkName = _cursor.getString(_cursorIndexOfNetworkName);
        final String _tmpNetworkUrl;
        _tmpNetworkUrl = _cursor.getString(_cursorIndexOfNetworkUrl);
        _item = new TrackerEntry(_tmpUrl,_tmpCategory,_tmpNetworkName,_tmpNetworkUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select count(*) from disconnect_tracker", 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // If the cursor has no first row, the method returns 0 instead of reading column 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
