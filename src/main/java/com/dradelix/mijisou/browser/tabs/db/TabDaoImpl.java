/*
 * Backs TabDao with Room over the tabs and tab_selection tables. Adapters and shared statements
 * are built once in the constructor and reused by every call. Each write runs inside a database
 * transaction. insertTabAndSelect puts the interface's two-step default body inside one outer
 * transaction. Reads come back as LiveData that queries again whenever Room's invalidation tracker
 * reports a change to a table the query reads.
 */
package com.dradelix.mijisou.browser.tabs.db;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradelix.mijisou.browser.tabs.session.Tab;
import com.dradelix.mijisou.browser.tabs.session.TabSelectionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class TabDaoImpl implements TabDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Tab> __insertionAdapterOfTab;

  private final EntityInsertionAdapter<TabSelectionEntity> __insertionAdapterOfTabSelectionEntity;

  private final EntityDeletionOrUpdateAdapter<Tab> __deletionAdapterOfTab;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUrlAndTitle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTabs;

  public TabDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // With OR ABORT, a row that breaks a constraint of tabs makes the insert throw, so insertTab
    // never marks its transaction successful and the row is not kept.
    this.__insertionAdapterOfTab = new EntityInsertionAdapter<Tab>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tabs`(`tabId`,`url`,`title`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tab value) {
        stmt.bindString(1, value.getTabId());
        bindNullable(stmt, 2, value.getUrl());
        bindNullable(stmt, 3, value.getTitle());
      }
    };
    // With OR REPLACE, a row whose key clashes is replaced instead of failing.
    // TabSelectionEntity's id defaults to 1, so a selection normally writes over that one row.
    this.__insertionAdapterOfTabSelectionEntity = new EntityInsertionAdapter<TabSelectionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tab_selection`(`id`,`tabId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabSelectionEntity value) {
        stmt.bindLong(1, value.getId());
        bindNullable(stmt, 2, value.getTabId());
      }
    };
    // The delete matches on tabId alone; the url and title of the Tab passed in play no part.
    this.__deletionAdapterOfTab = new EntityDeletionOrUpdateAdapter<Tab>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tabs` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tab value) {
        stmt.bindString(1, value.getTabId());
      }
    };
    this.__preparedStmtOfUpdateUrlAndTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE tabs SET url = ?, title = ? WHERE tabId = ?";
      }
    };
    this.__preparedStmtOfDeleteAllTabs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tabs";
      }
    };
  }

  /**
   * Android's bindString does not take null, so a null url, title or selected tabId is bound as
   * SQL NULL instead.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertTab(Tab tab) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTab.insert(tab);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTabSelection(TabSelectionEntity tabSelectionEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTabSelectionEntity.insert(tabSelectionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTabAndSelect(Tab tab) {
    __db.beginTransaction();
    try {
      // Runs the interface's default body, insertTab and then insertTabSelection, inside this
      // outer transaction. Their own begin and end calls nest within it, so if either one throws,
      // neither row is kept.
      TabDao.DefaultImpls.insertTabAndSelect(this, tab);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTab(Tab tab) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTab.handle(tab);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUrlAndTitle(String tabId, String url, String title) {
    // The shared statement is acquired and bound before the transaction starts. It is released in
    // the finally block, so it goes back for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUrlAndTitle.acquire();
    bindNullable(_stmt, 1, url);
    bindNullable(_stmt, 2, title);
    // Binding order follows the placeholders in the SQL: url at 1, title at 2, tabId at 3. A tabId
    // that matches no row updates nothing and raises no error.
    _stmt.bindString(3, tabId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUrlAndTitle.release(_stmt);
    }
  }

  @Override
  public void deleteAllTabs() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTabs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTabs.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Tab>> liveTabs() {
    return liveQuery("SELECT * FROM tabs", "tabs");
  }

  @Override
  public LiveData<Tab> liveSelectedTab() {
    // Joins the selection rows to their tabs and keeps only the row with the highest selection id.
    // A selection whose tabId is null or names no tab joins nothing, which leaves the list empty.
    // Both tables are watched, so a change to either one runs the query again.
    final LiveData<List<Tab>> _tabs = liveQuery("SELECT tabs.* FROM tabs INNER JOIN tab_selection ON tabs.tabId = tab_selection.tabId ORDER BY tab_selection.id DESC LIMIT 1", "tabs", "tab_selection");
    // Turns the zero-or-one-row list into a single value: an empty list becomes null, otherwise
    // its first row.
    return Transformations.map(_tabs, _list -> _list.isEmpty() ? null : _list.get(0));
  }

  /**
   * Reads every row of the query, again whenever one of the tables changes.
   */
  private LiveData<List<Tab>> liveQuery(String sql, final String... tables) {
    // The query takes no arguments, so this one statement serves every time compute runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    return new ComputableLiveData<List<Tab>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Tab> compute() {
        // The observer is made and registered only on the first compute of this LiveData. The
        // tracker holds it weakly; this field keeps it alive as long as the ComputableLiveData
        // lives.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the data stale; ComputableLiveData then runs compute again on the query
              // executor.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name on each run. getColumnIndexOrThrow throws if
          // the result lacks a column; both queries select all of tabs' columns.
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          // The row count sizes the list up front; for liveSelectedTab it is 0 or 1.
          final List<Tab> _result = new ArrayList<Tab>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new Tab(_cursor.getString(_cursorIndexOfTabId), _cursor.getString(_cursorIndexOfUrl), _cursor.getString(_cursorIndexOfTitle)));
          }
          return _result;
        } finally {
          // The cursor is closed even if building a Tab from a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
