/*
 * Keeps bookmark rows in the bookmarks table of a RoomDatabase. Insert, update and delete each run
 * a statement prepared once in the constructor, inside their own transaction. All reads go through
 * read, which maps each cursor row to a BookmarkEntity. observeAll runs its query on the
 * database's query executor and runs it again whenever the invalidation tracker reports a change
 * to bookmarks.
 */
package com.dradelix.mijisou.vault.bookmarks.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class BookmarkDaoImpl implements BookmarkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookmarkEntity> __insertionAdapterOfBookmarkEntity;

  private final EntityDeletionOrUpdateAdapter<BookmarkEntity> __deletionAdapterOfBookmarkEntity;

  private final EntityDeletionOrUpdateAdapter<BookmarkEntity> __updateAdapterOfBookmarkEntity;

  public BookmarkDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkEntity = new EntityInsertionAdapter<BookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `bookmarks`(`id`,`title`,`url`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkEntity value) {
        // Binds id, title and url to positions 1 to 3.
        bindBookmark(stmt, value);
      }
    };
    this.__deletionAdapterOfBookmarkEntity = new EntityDeletionOrUpdateAdapter<BookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bookmarks` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkEntity value) {
        // Rows match by id alone; title and url don't matter for a delete.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBookmarkEntity = new EntityDeletionOrUpdateAdapter<BookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `bookmarks` SET `id` = ?,`title` = ?,`url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkEntity value) {
        bindBookmark(stmt, value);
        // The WHERE clause gets the same id as the SET clause, so the id itself never changes. If
        // no row has that id, nothing is updated.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  private static void bindBookmark(SupportSQLiteStatement stmt, BookmarkEntity value) {
    stmt.bindLong(1, value.getId());
    // A null title is stored as SQL NULL, while url is always bound as a string.
    if (value.getTitle() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTitle());
    }
    stmt.bindString(3, value.getUrl());
  }

  @Override
  public void insert(BookmarkEntity bookmark) {
    // setTransactionSuccessful is reached only if the write doesn't throw. Otherwise
    // endTransaction rolls the write back, and the exception goes on to the caller, as with an
    // existing id under OR ABORT.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkEntity.insert(bookmark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(BookmarkEntity bookmark) {
    __db.beginTransaction();
    try {
      __updateAdapterOfBookmarkEntity.handle(bookmark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(BookmarkEntity bookmark) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfBookmarkEntity.handle(bookmark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<BookmarkEntity>> observeAll() {
    // One statement serves every recompute of this LiveData, so it is released in finalize instead
    // of after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from bookmarks", 0);
    return new ComputableLiveData<List<BookmarkEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<BookmarkEntity> compute() {
        // The observer is registered on the first compute and is kept in this field, because the
        // tracker holds it only weakly.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("bookmarks") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the data stale, so the query runs again on the executor.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The statement is not released here, because later recomputes reuse it.
        return read(_statement, false);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<BookmarkEntity> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from bookmarks", 0);
    return read(_statement, true);
  }

  @Override
  public BookmarkEntity findById(int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from bookmarks where id = ?", 1);
    _statement.bindLong(1, id);
    final List<BookmarkEntity> _result = read(_statement, true);
    // Returns the first row, or null when no bookmark has that id.
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * Reads every row of the query; a statement of a one-off query is released afterwards.
   */
  private List<BookmarkEntity> read(RoomSQLiteQuery _statement, boolean release) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name, so the table's column order doesn't matter.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new BookmarkEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfUrl)));
      }
      return _result;
    } finally {
      _cursor.close();
      // Only one-off reads release the statement; observeAll keeps its own.
      if (release) {
        _statement.release();
      }
    }
  }
}
