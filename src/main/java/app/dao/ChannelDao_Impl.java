/*
 * Keeps videos and collections in two tables. A video row holds an id, a slug and a body text, and
 * a collection row maps a key to a single string of video ids, which the caller must turn into ids
 * before asking getVideoEntities for them. Writes are suspend calls that run inside a transaction,
 * and reads are cancellable suspend queries that map each row to a new entity. The insertion,
 * deletion and clear statements are built once in the constructor and reused by every call.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.CollectionEntity;
import app.entity.VideoEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of ChannelDao over the tbl_collection and tbl_videos tables of AppDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelDao_Impl implements ChannelDao {
  // The database every statement and query here runs against; it owns the transactions that the
  // write methods open.
  private final RoomDatabase __db;

  // Shared by insertVideos and insertVideo.
  private final EntityInsertionAdapter<VideoEntity> __insertionAdapterOfVideoEntity;

  private final EntityInsertionAdapter<CollectionEntity> __insertionAdapterOfCollectionEntity;

  private final EntityDeletionOrUpdateAdapter<VideoEntity> __deletionAdapterOfVideoEntity;

  // Compiled once and shared; clearAll must release it after each use so that later calls can
  // acquire it again.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ChannelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoEntity = new EntityInsertionAdapter<VideoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE: a row that clashes with a stored row on a key constraint replaces that row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `tbl_videos` (`video_id`,`video_slug`,`video_body`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoEntity entity) {
        // Indexes 1 to 3 follow the order of the column list in the query, so changing one needs
        // the other changed too.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getSlug());
        statement.bindString(3, entity.getBody());
      }
    };
    this.__insertionAdapterOfCollectionEntity = new EntityInsertionAdapter<CollectionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A collection whose key clashes on a key constraint replaces the stored one, so the
        // newest id string for that key wins.
        return "INSERT OR REPLACE INTO `tbl_collection` (`collection_key`,`collection_videos`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CollectionEntity entity) {
        statement.bindString(1, entity.getKey());
        statement.bindString(2, entity.getVideoIds());
      }
    };
    this.__deletionAdapterOfVideoEntity = new EntityDeletionOrUpdateAdapter<VideoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes by id alone; the other fields of the passed entity play no part.
        return "DELETE FROM `tbl_videos` WHERE `video_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every collection row but leaves tbl_videos untouched.
        final String _query = "DELETE FROM tbl_collection";
        return _query;
      }
    };
  }

  @Override
  public Object insertVideos(final List<VideoEntity> videos,
      final Continuation<? super Unit> $completion) {
    // The true argument sends the block through Room's transaction path. beginTransaction and
    // endTransaction make the whole list land or none of it, because endTransaction without
    // setTransactionSuccessful rolls back when an insert throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVideoEntity.insert(videos);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertVideo(final VideoEntity video, final Continuation<? super Unit> $completion) {
    // Same flow as insertVideos, for a single entity.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVideoEntity.insert(video);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertCollection(final CollectionEntity collection,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCollectionEntity.insert(collection);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final VideoEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the id and runs the DELETE. An id with no row changes nothing and raises
          // no error.
          __deletionAdapterOfVideoEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it is handed back even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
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
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getCollectionEntity(final String key,
      final Continuation<? super CollectionEntity> $completion) {
    // LIKE '%' || ? matches every key that ends with the given text. For example, key "42" matches
    // "cat_42" and "42", and also "142". SQLite's LIKE ignores ASCII case, and a % or _ inside the
    // key acts as a wildcard.
    final String _sql = "SELECT * FROM tbl_collection WHERE collection_key LIKE '%'||?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    // The signal lets Room abort the query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read, run outside the transaction path.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CollectionEntity>() {
      @Override
      public CollectionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_key");
          final int _cursorIndexOfVideoIds = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_videos");
          final CollectionEntity _result;
          // Only the first matching row is read. With no ORDER BY, which of several matches comes
          // first is up to SQLite, and no match returns null.
          if (_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpVideoIds;
            _tmpVideoIds = _cursor.getString(_cursorIndexOfVideoIds);
            _result = new CollectionEntity(_tmpKey, _tmpVideoIds);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor and the acquired query object are both released in finally, even when
          // reading a row throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getVideoEntities(final List<Long> videoIds,
      final Continuation<? super List<VideoEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tbl_videos WHERE video_id IN (");
    final int _inputSize = videoIds.size();
    // One ? per id: three ids give "IN (?,?,?)" and three arguments, bound from index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : videoIds) {
      // A null id is bound as NULL, which IN never matches, so it adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VideoEntity>>() {
      @Override
      @NonNull
      public List<VideoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "video_slug");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "video_body");
          // Rows come back in SQLite's order, not the order of videoIds, and an id with no stored
          // video is simply absent.
          final List<VideoEntity> _result = new ArrayList<VideoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VideoEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            _item_1 = new VideoEntity(_tmpId, _tmpSlug, _tmpBody);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a long or a String.
    return Collections.emptyList();
  }
}
