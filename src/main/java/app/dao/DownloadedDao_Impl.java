/*
 * Keeps download records per user in three tables. tbl_downloaded holds a body string per id and
 * user, tbl_downloaded_available holds an id, a user and an availability flag, and
 * tbl_downloaded_links holds a link per video, episode and user. Inserts, the update and the
 * deletes each run in their own transaction through suspend calls. Reads are cancellable suspend
 * queries that map each row to a new entity, and every query filters on a user id column. Adapters
 * and shared statements are created once in the constructor, and each shared statement is
 * acquired, bound, executed and released per call.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.DownloadedAvailableEntity;
import app.entity.DownloadedEntity;
import app.entity.DownloadedLinksEntity;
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
 * Room implementation of DownloadedDao over the tbl_downloaded, tbl_downloaded_available and
 * tbl_downloaded_links tables of AppDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadedDao_Impl implements DownloadedDao {
  // The database that every adapter and shared statement below is bound to.
  private final RoomDatabase __db;

  // Two adapters write tbl_downloaded_available: this one replaces on a conflict (insertSeasons),
  // and the _1 one ignores it (insertSeason).
  private final EntityInsertionAdapter<DownloadedAvailableEntity> __insertionAdapterOfDownloadedAvailableEntity;

  private final EntityInsertionAdapter<DownloadedLinksEntity> __insertionAdapterOfDownloadedLinksEntity;

  // Keeps an existing row, so a single insertSeason never overwrites a stored availability flag.
  private final EntityInsertionAdapter<DownloadedAvailableEntity> __insertionAdapterOfDownloadedAvailableEntity_1;

  private final EntityInsertionAdapter<DownloadedEntity> __insertionAdapterOfDownloadedEntity;

  // Compiled once and reused by every updateEpisodes call; acquire and release bracket each use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEpisodes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSeason;

  // deleteEpisodes and deleteVideo use separate shared statements on tbl_downloaded_links, one
  // filtering on the video id column and one on the episode id column.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEpisodes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVideo;

  // Builds every adapter and statement up front; nothing touches the database until one of the
  // methods runs.
  public DownloadedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadedAvailableEntity = new EntityInsertionAdapter<DownloadedAvailableEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row that clashes with a stored one on a key constraint is deleted and written again,
        // so the stored flag takes the list's value.
        return "INSERT OR REPLACE INTO `tbl_downloaded_available` (`downloaded_available_id`,`downloaded_available_user_id`,`downloaded_available`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DownloadedAvailableEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserid());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        // getSeasons reads any non-zero value back as true.
        final int _tmp = entity.getAvailable() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__insertionAdapterOfDownloadedLinksEntity = new EntityInsertionAdapter<DownloadedLinksEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE: a link that clashes with a stored row on a key constraint leaves the stored
        // row in place and raises no error, so repeating insertEpisode keeps one row.
        return "INSERT OR IGNORE INTO `tbl_downloaded_links` (`downloaded_links_link`,`downloaded_links_video_id`,`downloaded_links_episode_id`,`downloaded_links_user_id`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DownloadedLinksEntity entity) {
        // Indexes 1 to 4 follow the column list: link, video id, episode id, user id.
        statement.bindString(1, entity.getLink());
        statement.bindLong(2, entity.getVideoID());
        statement.bindLong(3, entity.getEpisodeID());
        statement.bindLong(4, entity.getUserID());
      }
    };
    this.__insertionAdapterOfDownloadedAvailableEntity_1 = new EntityInsertionAdapter<DownloadedAvailableEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same columns as the REPLACE adapter; only the conflict rule differs.
        return "INSERT OR IGNORE INTO `tbl_downloaded_available` (`downloaded_available_id`,`downloaded_available_user_id`,`downloaded_available`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DownloadedAvailableEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserid());
        // Same 1/0 encoding as the REPLACE adapter, so both adapters write identical rows.
        final int _tmp = entity.getAvailable() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__insertionAdapterOfDownloadedEntity = new EntityInsertionAdapter<DownloadedEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Replaces on a key clash, so the latest body saved for a row wins.
        return "INSERT OR REPLACE INTO `tbl_downloaded` (`downloaded_id`,`downloaded_user_id`,`downloaded_body`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DownloadedEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        statement.bindString(3, entity.getBody());
      }
    };
    this.__preparedStmtOfUpdateEpisodes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets updated_at to the current time in milliseconds. strftime('%s','now') gives whole
        // Unix seconds, so 1000 seconds become 1000000 and the last three digits are always 0.
        final String _query = "UPDATE tbl_downloaded_available SET updated_at = strftime('%s','now') * 1000 WHERE downloaded_available_id = ? AND downloaded_available_user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSeason = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every availability row whose user id column equals the bound value, across all
        // ids.
        final String _query = "DELETE FROM tbl_downloaded_available WHERE downloaded_available_user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEpisodes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes all links of one video for one user.
        final String _query = "DELETE FROM tbl_downloaded_links WHERE downloaded_links_video_id = ? AND downloaded_links_user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVideo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the links of one episode id for one user; the video's other episodes keep
        // theirs.
        final String _query = "DELETE FROM tbl_downloaded_links WHERE downloaded_links_episode_id = ? AND downloaded_links_user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertSeasons(final List<DownloadedAvailableEntity> entities, final Continuation<? super Unit> $completion) {
    // The true argument makes the write run on Room's transaction dispatcher, unless the caller is
    // already inside a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction. If any row fails, endTransaction runs
          // without setTransactionSuccessful and none of the rows stay.
          __insertionAdapterOfDownloadedAvailableEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertEpisode(final DownloadedLinksEntity episode, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A single link insert in its own transaction; a clashing row is skipped by OR IGNORE.
          __insertionAdapterOfDownloadedLinksEntity.insert(episode);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSeason(final DownloadedAvailableEntity season, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the IGNORE adapter, unlike insertSeasons, so an existing availability row stays
          // as it was.
          __insertionAdapterOfDownloadedAvailableEntity_1.insert(season);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertVideo(final DownloadedEntity video, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A second save of a row with a clashing key replaces its body.
          __insertionAdapterOfDownloadedEntity.insert(video);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateEpisodes(final long videoId, final int userId, final Continuation<? super Unit> $completion) {
    // The update runs in its own transaction. The row count from executeUpdateDelete is dropped,
    // so a call that matches no row looks the same as one that does.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Arguments are bound before the transaction opens: index 1 is videoId, matched against
        // downloaded_available_id, and index 2 is userId.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEpisodes.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, videoId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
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
          // Released in the outer finally, so the shared statement can be acquired again even when
          // the update or the commit throws.
          __preparedStmtOfUpdateEpisodes.release(_stmt);
        }
      }
    }, $completion);
  }

  // Each delete here follows the same steps: acquire the shared statement, bind the arguments, run
  // it in a transaction and release it in finally. Deleting rows that do not exist changes
  // nothing.
  @Override
  public Object deleteSeason(final int seasonId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSeason.acquire();
        int _argIndex = 1;
        // The int parameter is widened to a long for binding and compared with
        // downloaded_available_user_id.
        _stmt.bindLong(_argIndex, seasonId);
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
          __preparedStmtOfDeleteSeason.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteEpisodes(final long videoId, final int userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEpisodes.acquire();
        int _argIndex = 1;
        // Index 1 binds videoId against downloaded_links_video_id, and index 2 binds userId.
        _stmt.bindLong(_argIndex, videoId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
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
          __preparedStmtOfDeleteEpisodes.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteVideo(final long episodeId, final int userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideo.acquire();
        int _argIndex = 1;
        // The episodeId argument filters on downloaded_links_episode_id, and userId goes to index
        // 2.
        _stmt.bindLong(_argIndex, episodeId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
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
          __preparedStmtOfDeleteVideo.release(_stmt);
        }
      }
    }, $completion);
  }

  // Arguments are bound when the query is acquired, outside the callable, so the pooled query
  // carries them into the background block.
  @Override
  public Object getEpisodes(final long videoId, final int userId, final Continuation<? super List<DownloadedLinksEntity>> $completion) {
    // Both conditions must hold, so only link rows for this video and this user are returned.
    final String _sql = "SELECT * FROM tbl_downloaded_links WHERE downloaded_links_video_id = ? AND downloaded_links_user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    // Lets Room cancel the running query when the caller's coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadedLinksEntity>>() {
      @Override
      public List<DownloadedLinksEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_links_link");
          final int _cursorIndexOfVideoID = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_links_video_id");
          final int _cursorIndexOfEpisodeID = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_links_episode_id");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_links_user_id");
          // Sized from the row count; an empty result is an empty list, never null.
          final List<DownloadedLinksEntity> _result = new ArrayList<DownloadedLinksEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadedLinksEntity _item;
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final long _tmpVideoID;
            _tmpVideoID = _cursor.getLong(_cursorIndexOfVideoID);
            final long _tmpEpisodeID;
            _tmpEpisodeID = _cursor.getLong(_cursorIndexOfEpisodeID);
            final int _tmpUserID;
            // The user id is read with getInt, matching the int the entity takes.
            _tmpUserID = _cursor.getInt(_cursorIndexOfUserID);
            _item = new DownloadedLinksEntity(_tmpLink, _tmpVideoID, _tmpEpisodeID, _tmpUserID);
            _result.add(_item);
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
  public Object getEpisodesBySeason(final int seasonId, final Continuation<? super List<DownloadedLinksEntity>> $completion) {
    // Filters only on downloaded_links_user_id, with seasonId as the bound value.
    final String _sql = "SELECT * FROM tbl_downloaded_links WHERE downloaded_links_user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seasonId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadedLinksEntity>>() {
      @Override
      public List<DownloadedLinksEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_links_link");
          final int _cursorIndexOfVideoID = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_links_video_id");
          final int _cursorIndexOfEpisodeID = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_links_episode_id");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_links_user_id");
          // All matching rows are mapped in cursor order, and no ORDER BY fixes that order.
          final List<DownloadedLinksEntity> _result = new ArrayList<DownloadedLinksEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadedLinksEntity _item;
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final long _tmpVideoID;
            _tmpVideoID = _cursor.getLong(_cursorIndexOfVideoID);
            final long _tmpEpisodeID;
            _tmpEpisodeID = _cursor.getLong(_cursorIndexOfEpisodeID);
            final int _tmpUserID;
            _tmpUserID = _cursor.getInt(_cursorIndexOfUserID);
            _item = new DownloadedLinksEntity(_tmpLink, _tmpVideoID, _tmpEpisodeID, _tmpUserID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every availability row of one user, each mapped to a new DownloadedAvailableEntity.
  @Override
  public Object getSeasons(final int userId, final Continuation<? super List<DownloadedAvailableEntity>> $completion) {
    final String _sql = "SELECT * FROM tbl_downloaded_available WHERE downloaded_available_user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadedAvailableEntity>>() {
      @Override
      public List<DownloadedAvailableEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_available_id");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_available_user_id");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_available");
          final List<DownloadedAvailableEntity> _result = new ArrayList<DownloadedAvailableEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadedAvailableEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Read with getInt because the entity takes an int user id, although the insert binds
            // it with bindLong.
            final int _tmpUserid;
            _tmpUserid = _cursor.getInt(_cursorIndexOfUserid);
            final boolean _tmpAvailable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAvailable);
            // Any non-zero stored value reads as true, while the writers store only 1 or 0.
            _tmpAvailable = _tmp != 0;
            _item = new DownloadedAvailableEntity(_tmpId, _tmpUserid, _tmpAvailable);
            _result.add(_item);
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
  public Object getEpisode(final long id, final int userId, final Continuation<? super DownloadedEntity> $completion) {
    // The pair of id and user id selects the row; no match gives null rather than an exception.
    final String _sql = "SELECT * FROM tbl_downloaded WHERE downloaded_id = ? AND downloaded_user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DownloadedEntity>() {
      @Override
      public DownloadedEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_user_id");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_body");
          final DownloadedEntity _result;
          // Only the first row is read, and any further matches are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpBody;
            // The body comes back as the stored text, unparsed.
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            _result = new DownloadedEntity(_tmpId, _tmpUserId, _tmpBody);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Both the cursor and the pooled query are released in finally.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getVideosByIds(final List<Long> videoIds, final int userId, final Continuation<? super List<DownloadedEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tbl_downloaded WHERE downloaded_id IN (");
    final int _inputSize = videoIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The user filter follows the id list, so its placeholder comes after all the id placeholders.
    _stringBuilder.append(") AND downloaded_user_id = ?");
    final String _sql = _stringBuilder.toString();
    // One argument per id plus one for the user. Ids [4, 9] give "IN (?,?) AND downloaded_user_id
    // = ?", bound as 4, 9 and then the user id at index 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : videoIds) {
      if (_item == null) {
        // A null id binds NULL, which IN never matches.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Set directly to n + 1 instead of relying on the loop counter, which ends at the same value.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadedEntity>>() {
      @Override
      public List<DownloadedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_user_id");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_body");
          // The result follows SQLite's order, not that of videoIds, and ids with no row for this
          // user are left out.
          final List<DownloadedEntity> _result = new ArrayList<DownloadedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadedEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            _item_1 = new DownloadedEntity(_tmpId, _tmpUserId, _tmpBody);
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
    // No converters are registered: every field maps to a long, int or String column, with the
    // boolean stored as an int.
    return Collections.emptyList();
  }
}
