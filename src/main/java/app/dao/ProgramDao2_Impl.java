/*
 * Caches search responses and category video lists in SQLite through suspend functions. Writes go
 * through CoroutinesRoom.execute with the transaction flag set, so each insert or delete runs on
 * Room's transaction executor inside an explicit transaction. Reads bind their argument first,
 * then run the query on Room's query executor with a cancellation signal. Both insert adapters use
 * INSERT OR REPLACE, so storing a conflicting search or category row again overwrites the earlier
 * one. getSearch matches the query text exactly, whereas getCategory matches any key that ends
 * with the given text.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.CategoryEntity;
import app.entity.SearchEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of ProgramDao2 over the tbl_search and tbl_category tables of AppDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgramDao2_Impl implements ProgramDao2 {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchEntity> __insertionAdapterOfSearchEntity;

  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSearches;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCategories;

  public ProgramDao2_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchEntity = new EntityInsertionAdapter<SearchEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The four SearchEntity strings are bound in this column order. A row that conflicts on a
        // key is replaced, so repeating a search refreshes its stored bodies.
        return "INSERT OR REPLACE INTO `tbl_search` (`search_query`,`search_videos_body`,`search_catchup_body`,`search_people_body`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SearchEntity entity) {
        statement.bindString(1, entity.getQuery());
        statement.bindString(2, entity.getVideosBody());
        statement.bindString(3, entity.getCatchupBody());
        statement.bindString(4, entity.getPeopleBody());
      }
    };
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A category's video ids are kept as one text column beside its key. An existing
        // conflicting row is replaced rather than kept.
        return "INSERT OR REPLACE INTO `tbl_category` (`category_key`,`category_video_ids`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CategoryEntity entity) {
        statement.bindString(1, entity.getKey());
        statement.bindString(2, entity.getVideoIds());
      }
    };
    // Neither DELETE statement has a WHERE clause, so each one empties its whole table.
    this.__preparedStmtOfDeleteSearches = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tbl_search";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCategories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tbl_category";
        return _query;
      }
    };
  }

  @Override
  public Object insertSearch(final SearchEntity search,
      final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable on its transaction executor. The returned Object
    // follows the Kotlin suspend convention: either the result or a suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The insert commits only if it returns normally. An exception skips
        // setTransactionSuccessful, and endTransaction then rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchEntity.insert(search);
          __db.setTransactionSuccessful();
          // The suspend function resumes with Kotlin's Unit value.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertCategory(final CategoryEntity category,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategoryEntity.insert(category);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSearches(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The compiled DELETE is shared, so it is released in the outer finally even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearches.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSearches.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCategories(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategories.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCategories.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getSearch(final String id, final Continuation<? super SearchEntity> $completion) {
    final String _sql = "SELECT * FROM tbl_search WHERE search_query = ?";
    // The pooled query is bound here, on the caller's side, but released only inside the
    // callable's finally, after the cursor is read. Releasing it earlier would return the bound
    // statement to the pool while it is still in use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // When the calling coroutine is cancelled, Room triggers this signal, which aborts the running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // With false, this is a plain read on Room's query executor, not run in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SearchEntity>() {
      @Override
      public SearchEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "search_query");
          final int _cursorIndexOfVideosBody = CursorUtil.getColumnIndexOrThrow(_cursor, "search_videos_body");
          final int _cursorIndexOfCatchupBody = CursorUtil.getColumnIndexOrThrow(_cursor, "search_catchup_body");
          final int _cursorIndexOfPeopleBody = CursorUtil.getColumnIndexOrThrow(_cursor, "search_people_body");
          final SearchEntity _result;
          // Only the first matching row is mapped. No match yields null, which the suspend caller
          // receives as a null SearchEntity.
          if (_cursor.moveToFirst()) {
            final String _tmpQuery;
            _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
            final String _tmpVideosBody;
            _tmpVideosBody = _cursor.getString(_cursorIndexOfVideosBody);
            final String _tmpCatchupBody;
            _tmpCatchupBody = _cursor.getString(_cursorIndexOfCatchupBody);
            final String _tmpPeopleBody;
            _tmpPeopleBody = _cursor.getString(_cursorIndexOfPeopleBody);
            _result = new SearchEntity(_tmpQuery, _tmpVideosBody, _tmpCatchupBody, _tmpPeopleBody);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCategory(final String key,
      final Continuation<? super CategoryEntity> $completion) {
    // A leading % is prepended to the bound key, so the pattern matches any key ending with it.
    // For example, key "news" matches both "sport_news" and "news". SQLite LIKE ignores ASCII case
    // by default, and a % or _ inside the key also acts as a wildcard.
    final String _sql = "SELECT * FROM tbl_category WHERE category_key LIKE ('%'||?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CategoryEntity>() {
      @Override
      public CategoryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "category_key");
          final int _cursorIndexOfVideoIds = CursorUtil.getColumnIndexOrThrow(_cursor, "category_video_ids");
          final CategoryEntity _result;
          // Several keys can share the same ending, but only the first row returned is used.
          // Without ORDER BY, SQLite guarantees no particular order.
          if (_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpVideoIds;
            _tmpVideoIds = _cursor.getString(_cursorIndexOfVideoIds);
            _result = new CategoryEntity(_tmpKey, _tmpVideoIds);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The DAO uses no type converters, so the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
