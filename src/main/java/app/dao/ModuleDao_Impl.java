/*
 * Reads and writes module rows in tbl_module on the caller's thread. save upserts one entity
 * through a prepared insert adapter, and clear empties the table with a shared DELETE statement.
 * load selects by module_id and maps the first row back to a ModuleEntity. Each write runs in its
 * own transaction, which commits only once setTransactionSuccessful is reached, so an exception
 * thrown mid-write rolls it back.
 */
package app.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.ModuleEntity;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ModuleDao over the tbl_module table of AppDatabase. Its calls are not
 * suspending and run on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModuleDao_Impl implements ModuleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ModuleEntity> __insertionAdapterOfModuleEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ModuleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModuleEntity = new EntityInsertionAdapter<ModuleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes save an upsert: a row that conflicts on a key or unique column is
        // removed, and the new values are written in its place.
        return "INSERT OR REPLACE INTO `tbl_module` (`module_id`,`module_data`,`watched_data`,`digest_data`,`banners_data`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ModuleEntity entity) {
        // Parameter indexes are 1-based and follow the column list in createQuery. The id is bound
        // as a long and the four data fields as text.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getModuleData());
        statement.bindString(3, entity.getWatchedData());
        statement.bindString(4, entity.getDigestData());
        statement.bindString(5, entity.getBannersData());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tbl_module";
        return _query;
      }
    };
  }

  @Override
  public void save(final ModuleEntity module) {
    // Fails fast when called inside a suspending Room transaction, because this method blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfModuleEntity.insert(module);
      // If insert throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE. The outer finally hands it back even when the
    // transaction fails, so the next clear can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public ModuleEntity load(final int module) {
    final String _sql = "SELECT * FROM tbl_module WHERE module_id = ?";
    // Takes a pooled query sized for one argument. It goes back to the pool in the finally block,
    // only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, module);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping does not depend on the order SELECT *
      // returns them; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      final int _cursorIndexOfModuleData = CursorUtil.getColumnIndexOrThrow(_cursor, "module_data");
      final int _cursorIndexOfWatchedData = CursorUtil.getColumnIndexOrThrow(_cursor, "watched_data");
      final int _cursorIndexOfDigestData = CursorUtil.getColumnIndexOrThrow(_cursor, "digest_data");
      final int _cursorIndexOfBannersData = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_data");
      final ModuleEntity _result;
      // Only the first row is read. When no row has the id, the result is null: load(7) on an
      // empty table gives null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpModuleData;
        _tmpModuleData = _cursor.getString(_cursorIndexOfModuleData);
        final String _tmpWatchedData;
        _tmpWatchedData = _cursor.getString(_cursorIndexOfWatchedData);
        final String _tmpDigestData;
        _tmpDigestData = _cursor.getString(_cursorIndexOfDigestData);
        final String _tmpBannersData;
        _tmpBannersData = _cursor.getString(_cursorIndexOfBannersData);
        _result = new ModuleEntity(_tmpId, _tmpModuleData, _tmpWatchedData, _tmpDigestData, _tmpBannersData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room asks this for the type converters the DAO needs, and none are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
