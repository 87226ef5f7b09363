/*
 * Stores JWT strings in tbl_token under an integer id and reads them back through suspend
 * functions. insert upserts a row inside a transaction on Room's transaction executor, and clear
 * deletes the row whose id is 0. getToken selects only the JWT column for an id on the query
 * executor, and the query can be cancelled along with the calling coroutine.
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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.TokenEntity;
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
 * Room implementation of TokenStore over the tbl_token table of AppDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TokenStore_Impl implements TokenStore {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TokenEntity> __insertionAdapterOfTokenEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TokenStore_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTokenEntity = new EntityInsertionAdapter<TokenEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row that conflicts on a key is replaced, so saving again under the same id overwrites
        // the stored JWT instead of failing.
        return "INSERT OR REPLACE INTO `tbl_token` (`token_id`,`toke_jwt`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TokenEntity entity) {
        // The integer id goes to parameter 1 and the JWT text to parameter 2, matching the column
        // list above.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getJwt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the row with token_id 0 is deleted; tokens saved under any other id stay in the
        // table.
        final String _query = "DELETE FROM tbl_token WHERE token_id = 0";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final TokenEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTokenEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The compiled DELETE is shared and is returned in the outer finally whether or not the
        // transaction commits.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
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
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getToken(final int id, final Continuation<? super String> $completion) {
    // The query selects a single column, so the cursor below reads it at index 0 instead of
    // looking it up by name.
    final String _sql = "SELECT toke_jwt FROM tbl_token WHERE token_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Cancelling the calling coroutine triggers this signal and aborts the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            // A stored SQL NULL and an id with no row both resolve to null; for example,
            // getToken(0) right after clear returns null.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released only after the read has finished, inside the callable.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Room expects this list, and it is empty because no type converters are required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
