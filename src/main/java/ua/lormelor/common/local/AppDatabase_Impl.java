/*
 * Supplies the concrete Room database behind AppDatabase: it creates, validates, clears and drops
 * a fixed set of fourteen SQLite tables, and hands out one lazily built DAO instance per DAO
 * interface. Room's open helper drives the schema lifecycle through the delegate built in
 * createOpenHelper. createAllTables runs on a fresh file and onValidateSchema compares the live
 * schema with the expected one. dropAllTables runs on a destructive migration, and onOpen attaches
 * the database handle and starts the invalidation tracker. The same table list appears in
 * clearAllTables, createInvalidationTracker, createAllTables, dropAllTables and onValidateSchema,
 * so adding or renaming a table means changing all five. All six DAO accessors share this object's
 * monitor for their one-time construction.
 */
package ua.lormelor.common.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.ChannelDao;
import app.dao.ChannelDao_Impl;
import app.dao.DownloadedDao;
import app.dao.DownloadedDao_Impl;
import app.dao.ModuleDao;
import app.dao.ModuleDao_Impl;
import app.dao.ProgramDao;
import app.dao.ProgramDao2;
import app.dao.ProgramDao2_Impl;
import app.dao.ProgramDao_Impl;
import app.dao.TokenStore;
import app.dao.TokenStore_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the abstract DAO accessors of AppDatabase and uses the inherited mCallbacks,
 * mDatabase and transaction helpers directly from the delegate and from clearAllTables.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and, inside this class, is assigned at most once, under this
   * object's monitor. Volatile makes the fully built instance visible to threads that read the
   * field without taking the lock.
   */
  private volatile ChannelDao channelDao;

  /**
   * Backs programsDao(), which stores a ProgramDao_Impl here.
   */
  private volatile ProgramDao collectionDao;

  /**
   * Backs searchDao(), which stores a ProgramDao2_Impl here.
   */
  private volatile ProgramDao2 programDao;

  /**
   * Backs moduleDao(), which stores a ModuleDao_Impl here.
   */
  private volatile ModuleDao categoryDao;

  /**
   * Backs userDao(), which stores a TokenStore_Impl here.
   */
  private volatile TokenStore videoDao;

  /**
   * Backs downloadDao(), which stores a DownloadedDao_Impl here.
   */
  private volatile DownloadedDao downloadedDao;

  /**
   * Double-checked lazy creation: the unlocked read returns the cached ChannelDao on the common
   * path. On a miss, the second null check inside synchronized(this) stops two threads that both
   * saw null from each building a ChannelDao_Impl, so every caller receives the same instance. The
   * next five accessors repeat this pattern, each with its own field.
   */
  @Override
  public ChannelDao collectionDao() {
    if (channelDao != null) {
      return channelDao;
    } else {
      synchronized(this) {
        if(channelDao == null) {
          channelDao = new ChannelDao_Impl(this);
        }
        // Returning from inside the lock means a thread that lost the race reads the instance the
        // winning thread stored.
        return channelDao;
      }
    }
  }

  /**
   * Lazily builds a DownloadedDao_Impl and caches it in downloadedDao, with the same unlocked
   * check followed by a locked recheck.
   */
  @Override
  public DownloadedDao downloadDao() {
    if (downloadedDao != null) {
      return downloadedDao;
    } else {
      synchronized(this) {
        if(downloadedDao == null) {
          downloadedDao = new DownloadedDao_Impl(this);
        }
        return downloadedDao;
      }
    }
  }

  /**
   * Caches the ModuleDao in the field named categoryDao. Because every accessor locks on this, a
   * first call here may briefly wait behind another accessor's first call.
   */
  @Override
  public ModuleDao moduleDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new ModuleDao_Impl(this);
        }
        return categoryDao;
      }
    }
  }

  /**
   * Returns the ProgramDao_Impl cached in collectionDao. The ChannelDao returned by
   * collectionDao() lives in the separate channelDao field, so these two accessors never share an
   * instance.
   */
  @Override
  public ProgramDao programsDao() {
    if (collectionDao != null) {
      return collectionDao;
    } else {
      synchronized(this) {
        if(collectionDao == null) {
          collectionDao = new ProgramDao_Impl(this);
        }
        return collectionDao;
      }
    }
  }

  /**
   * Declared as ProgramDao2 and backed by ProgramDao2_Impl; callers get only what that interface
   * exposes.
   */
  @Override
  public ProgramDao2 searchDao() {
    if (programDao != null) {
      return programDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock because another thread may have set programDao between the
        // unlocked read and entering the synchronized block.
        if(programDao == null) {
          programDao = new ProgramDao2_Impl(this);
        }
        return programDao;
      }
    }
  }

  /**
   * Declared as TokenStore and backed by TokenStore_Impl; all calls share one instance for the
   * lifetime of this database object.
   */
  @Override
  public TokenStore userDao() {
    if (videoDao != null) {
      return videoDao;
    } else {
      synchronized(this) {
        if(videoDao == null) {
          videoDao = new TokenStore_Impl(this);
        }
        return videoDao;
      }
    }
  }

  /**
   * Empties every table, then shrinks the file. Each DELETE has no WHERE clause, so all rows go
   * while the tables, their keys and the channel index stay in place.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed in the
    // configuration, since the deletes, checkpoint and VACUUM can all take a long time.
    super.assertNotMainThread();
    // The database is opened before the try, so a failure to open skips the finally block and no
    // checkpoint or VACUUM is attempted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // A single transaction makes the deletes all-or-nothing. If any execSQL throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every delete already
      // run.
      super.beginTransaction();
      // None of the CREATE statements declares a foreign key, so the order of these deletes
      // carries no constraint.
      _db.execSQL("DELETE FROM `tbl_channels`");
      _db.execSQL("DELETE FROM `tbl_top_channels`");
      _db.execSQL("DELETE FROM `tbl_collection`");
      _db.execSQL("DELETE FROM `tbl_category`");
      _db.execSQL("DELETE FROM `tbl_full_programs`");
      _db.execSQL("DELETE FROM `tbl_programs`");
      _db.execSQL("DELETE FROM `tbl_videos`");
      _db.execSQL("DELETE FROM `tbl_search`");
      _db.execSQL("DELETE FROM `tbl_filter`");
      _db.execSQL("DELETE FROM `tbl_module`");
      _db.execSQL("DELETE FROM `tbl_token`");
      _db.execSQL("DELETE FROM `tbl_downloaded`");
      _db.execSQL("DELETE FROM `tbl_downloaded_available`");
      _db.execSQL("DELETE FROM `tbl_downloaded_links`");
      // Only marks the transaction for commit; the commit itself happens when endTransaction runs
      // in the finally block.
      super.setTransactionSuccessful();
    } finally {
      // The finally block also runs after a rollback, so the checkpoint and the VACUUM check below
      // happen whether or not the deletes committed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an enclosing transaction is
      // still open, such as one the caller began before calling clearAllTables.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is released and the file shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that lets observers follow writes to these tables. Both maps are empty
   * because the schema declares no shadow tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These fourteen names must match the tables created below; observers cannot follow changes to
    // a table left out of this list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_channels","tbl_top_channels","tbl_collection","tbl_category","tbl_full_programs","tbl_programs","tbl_videos","tbl_search","tbl_filter","tbl_module","tbl_token","tbl_downloaded","tbl_downloaded_available","tbl_downloaded_links");
  }

  /**
   * Builds the SQLite open helper whose callback is a RoomOpenHelper. That helper calls the
   * delegate's methods to create, validate or drop the schema and to notify registered callbacks.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate reports schema version 7. The first hash passed after it is the identity hash
    // that createAllTables writes into room_master_table, and RoomOpenHelper compares it with the
    // stored value when an existing file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses IF NOT EXISTS, so running createAllTables against a file that
        // already holds some of these tables does not fail. The index on channel_id plus
        // channel_slug is separate from the primary key on channel_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_channels` (`channel_id` INTEGER NOT NULL, `channel_slug` TEXT NOT NULL, `channels_body` TEXT NOT NULL, PRIMARY KEY(`channel_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbl_channels_channel_id_channel_slug` ON `tbl_channels` (`channel_id`, `channel_slug`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_top_channels` (`top_channel_id` INTEGER NOT NULL, PRIMARY KEY(`top_channel_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_collection` (`collection_key` TEXT NOT NULL, `collection_videos` TEXT NOT NULL, PRIMARY KEY(`collection_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_category` (`category_key` TEXT NOT NULL, `category_video_ids` TEXT NOT NULL, PRIMARY KEY(`category_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_full_programs` (`full_programs_id` INTEGER NOT NULL, `full_programs_ttl` TEXT NOT NULL, `full_proprams_ids` TEXT NOT NULL, PRIMARY KEY(`full_programs_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_programs` (`program_id` INTEGER NOT NULL, `program_image` TEXT NOT NULL, `program_title` TEXT NOT NULL, `program_description` TEXT NOT NULL, `program_start` TEXT NOT NULL, `program_stop` TEXT NOT NULL, `program_channel_id` INTEGER NOT NULL, `program_has_archive` INTEGER NOT NULL, PRIMARY KEY(`program_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_videos` (`video_id` INTEGER NOT NULL, `video_slug` TEXT NOT NULL, `video_body` TEXT NOT NULL, PRIMARY KEY(`video_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_search` (`search_query` TEXT NOT NULL, `search_videos_body` TEXT NOT NULL, `search_catchup_body` TEXT NOT NULL, `search_people_body` TEXT NOT NULL, PRIMARY KEY(`search_query`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_filter` (`filter_id` INTEGER NOT NULL, `filter_body` TEXT NOT NULL, PRIMARY KEY(`filter_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_module` (`module_id` INTEGER NOT NULL, `module_data` TEXT NOT NULL, `watched_data` TEXT NOT NULL, `digest_data` TEXT NOT NULL, `banners_data` TEXT NOT NULL, PRIMARY KEY(`module_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_token` (`token_id` INTEGER NOT NULL, `toke_jwt` TEXT NOT NULL, PRIMARY KEY(`token_id`))");
        // tbl_downloaded and tbl_downloaded_available key on the pair of item id and user id, so
        // the same id may appear once per user. tbl_downloaded_links, below, keys on the link text
        // alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_downloaded` (`downloaded_id` INTEGER NOT NULL, `downloaded_user_id` INTEGER NOT NULL, `downloaded_body` TEXT NOT NULL, PRIMARY KEY(`downloaded_id`, `downloaded_user_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_downloaded_available` (`downloaded_available_id` INTEGER NOT NULL, `downloaded_available_user_id` INTEGER NOT NULL, `downloaded_available` INTEGER NOT NULL, PRIMARY KEY(`downloaded_available_id`, `downloaded_available_user_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_downloaded_links` (`downloaded_links_link` TEXT NOT NULL, `downloaded_links_video_id` INTEGER NOT NULL, `downloaded_links_episode_id` INTEGER NOT NULL, `downloaded_links_user_id` INTEGER NOT NULL, PRIMARY KEY(`downloaded_links_link`))");
        // room_master_table keeps one row under a fixed id. INSERT OR REPLACE overwrites that row
        // rather than adding a second one, leaving a single row that carries this schema's hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c0452b912f7f21053703fe1384a98d31')");
      }

      // Drops all fourteen tables for a destructive migration, with SQLite removing each table's
      // indexes along with it, then lets every registered callback react to the wipe. Nothing in
      // this method recreates the tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tbl_channels`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_top_channels`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_collection`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_category`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_full_programs`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_programs`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_videos`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_search`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_filter`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_module`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_token`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_downloaded`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_downloaded_available`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_downloaded_links`");
        // mCallbacks is null when no callbacks were registered. The size is read once and the
        // callbacks run in list order.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Creates nothing itself, since table creation is done in createAllTables; it only forwards
      // the new database to the registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker and the callbacks run, so anything they do through
        // this database object sees the opened handle.
        AppDatabase_Impl.this.mDatabase = _db;
        // Initializing the tracker on every open, before the callbacks run, prepares change
        // tracking for the tables listed in createInvalidationTracker before any callback can
        // write.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after migrations and removes Room's FTS content-sync triggers. This schema declares
      // no FTS tables.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks each table in turn by building the expected TableInfo and comparing it with what
      // TableInfo.read finds in the file. The first mismatch returns a failed result, so tables
      // after it are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count. Each Column gives the name, the declared type,
        // NOT NULL, the primary-key position (0 when the column is not part of the key) and no
        // default value.
        final HashMap<String, TableInfo.Column> _columnsTblChannels = new HashMap<String, TableInfo.Column>(3);
        // channel_id takes position 1 as the only key column, agreeing with PRIMARY
        // KEY(`channel_id`) in createAllTables.
        _columnsTblChannels.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 1, null, 1));
        _columnsTblChannels.put("channel_slug", new TableInfo.Column("channel_slug", "TEXT", true, 0, null, 1));
        _columnsTblChannels.put("channels_body", new TableInfo.Column("channels_body", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblChannels = new HashSet<TableInfo.ForeignKey>(0);
        // The expected index names its uniqueness (false), its columns in order and the sort order
        // of each. These must agree with the CREATE INDEX statement in createAllTables.
        final HashSet<TableInfo.Index> _indicesTblChannels = new HashSet<TableInfo.Index>(1);
        _indicesTblChannels.add(new TableInfo.Index("index_tbl_channels_channel_id_channel_slug", false, Arrays.asList("channel_id", "channel_slug"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTblChannels = new TableInfo("tbl_channels", _columnsTblChannels, _foreignKeysTblChannels, _indicesTblChannels);
        // Reads the table as it exists on disk. A table missing from the file yields no columns,
        // so it fails the comparison.
        final TableInfo _existingTblChannels = TableInfo.read(_db, "tbl_channels");
        if (!_infoTblChannels.equals(_existingTblChannels)) {
          // The failure message names the table and its entity class and prints both the expected
          // and the found description, so a mismatch can be diagnosed from the text alone.
          return new RoomOpenHelper.ValidationResult(false, "tbl_channels(ua.lormelor.common.local.entities.ChannelEntity).\n"
                  + " Expected:\n" + _infoTblChannels + "\n"
                  + " Found:\n" + _existingTblChannels);
        }
        // Single-column table: top_channel_id is both the only column and the whole primary key.
        final HashMap<String, TableInfo.Column> _columnsTblTopChannels = new HashMap<String, TableInfo.Column>(1);
        _columnsTblTopChannels.put("top_channel_id", new TableInfo.Column("top_channel_id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblTopChannels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblTopChannels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblTopChannels = new TableInfo("tbl_top_channels", _columnsTblTopChannels, _foreignKeysTblTopChannels, _indicesTblTopChannels);
        final TableInfo _existingTblTopChannels = TableInfo.read(_db, "tbl_top_channels");
        if (!_infoTblTopChannels.equals(_existingTblTopChannels)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_top_channels(ua.lormelor.common.local.entities.TopChannelsEntity).\n"
                  + " Expected:\n" + _infoTblTopChannels + "\n"
                  + " Found:\n" + _existingTblTopChannels);
        }
        // collection_key here and category_key below are TEXT primary keys at position 1, unlike
        // the INTEGER ids of most other tables.
        final HashMap<String, TableInfo.Column> _columnsTblCollection = new HashMap<String, TableInfo.Column>(2);
        _columnsTblCollection.put("collection_key", new TableInfo.Column("collection_key", "TEXT", true, 1, null, 1));
        _columnsTblCollection.put("collection_videos", new TableInfo.Column("collection_videos", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblCollection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblCollection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblCollection = new TableInfo("tbl_collection", _columnsTblCollection, _foreignKeysTblCollection, _indicesTblCollection);
        final TableInfo _existingTblCollection = TableInfo.read(_db, "tbl_collection");
        if (!_infoTblCollection.equals(_existingTblCollection)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_collection(ua.lormelor.common.local.entities.CollectionEntity).\n"
                  + " Expected:\n" + _infoTblCollection + "\n"
                  + " Found:\n" + _existingTblCollection);
        }
        final HashMap<String, TableInfo.Column> _columnsTblCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsTblCategory.put("category_key", new TableInfo.Column("category_key", "TEXT", true, 1, null, 1));
        _columnsTblCategory.put("category_video_ids", new TableInfo.Column("category_video_ids", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblCategory = new TableInfo("tbl_category", _columnsTblCategory, _foreignKeysTblCategory, _indicesTblCategory);
        final TableInfo _existingTblCategory = TableInfo.read(_db, "tbl_category");
        if (!_infoTblCategory.equals(_existingTblCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_category(ua.lormelor.common.local.entities.CategoryEntity).\n"
                  + " Expected:\n" + _infoTblCategory + "\n"
                  + " Found:\n" + _existingTblCategory);
        }
        // Columns are matched by name, so these names, full_proprams_ids included, must match the
        // CREATE statement character for character.
        final HashMap<String, TableInfo.Column> _columnsTblFullPrograms = new HashMap<String, TableInfo.Column>(3);
        _columnsTblFullPrograms.put("full_programs_id", new TableInfo.Column("full_programs_id", "INTEGER", true, 1, null, 1));
        _columnsTblFullPrograms.put("full_programs_ttl", new TableInfo.Column("full_programs_ttl", "TEXT", true, 0, null, 1));
        _columnsTblFullPrograms.put("full_proprams_ids", new TableInfo.Column("full_proprams_ids", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblFullPrograms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblFullPrograms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblFullPrograms = new TableInfo("tbl_full_programs", _columnsTblFullPrograms, _foreignKeysTblFullPrograms, _indicesTblFullPrograms);
        final TableInfo _existingTblFullPrograms = TableInfo.read(_db, "tbl_full_programs");
        if (!_infoTblFullPrograms.equals(_existingTblFullPrograms)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_full_programs(ua.lormelor.common.local.entities.FullProgramsEntity).\n"
                  + " Expected:\n" + _infoTblFullPrograms + "\n"
                  + " Found:\n" + _existingTblFullPrograms);
        }
        // Eight columns, so the map is sized to eight. program_channel_id and program_has_archive
        // are INTEGER, and the remaining non-key columns are TEXT.
        final HashMap<String, TableInfo.Column> _columnsTblPrograms = new HashMap<String, TableInfo.Column>(8);
        _columnsTblPrograms.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 1, null, 1));
        _columnsTblPrograms.put("program_image", new TableInfo.Column("program_image", "TEXT", true, 0, null, 1));
        _columnsTblPrograms.put("program_title", new TableInfo.Column("program_title", "TEXT", true, 0, null, 1));
        _columnsTblPrograms.put("program_description", new TableInfo.Column("program_description", "TEXT", true, 0, null, 1));
        _columnsTblPrograms.put("program_start", new TableInfo.Column("program_start", "TEXT", true, 0, null, 1));
        _columnsTblPrograms.put("program_stop", new TableInfo.Column("program_stop", "TEXT", true, 0, null, 1));
        _columnsTblPrograms.put("program_channel_id", new TableInfo.Column("program_channel_id", "INTEGER", true, 0, null, 1));
        _columnsTblPrograms.put("program_has_archive", new TableInfo.Column("program_has_archive", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblPrograms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblPrograms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblPrograms = new TableInfo("tbl_programs", _columnsTblPrograms, _foreignKeysTblPrograms, _indicesTblPrograms);
        final TableInfo _existingTblPrograms = TableInfo.read(_db, "tbl_programs");
        if (!_infoTblPrograms.equals(_existingTblPrograms)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_programs(ua.lormelor.common.local.entities.ProgramEntity).\n"
                  + " Expected:\n" + _infoTblPrograms + "\n"
                  + " Found:\n" + _existingTblPrograms);
        }
        final HashMap<String, TableInfo.Column> _columnsTblVideos = new HashMap<String, TableInfo.Column>(3);
        _columnsTblVideos.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 1, null, 1));
        _columnsTblVideos.put("video_slug", new TableInfo.Column("video_slug", "TEXT", true, 0, null, 1));
        _columnsTblVideos.put("video_body", new TableInfo.Column("video_body", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblVideos = new TableInfo("tbl_videos", _columnsTblVideos, _foreignKeysTblVideos, _indicesTblVideos);
        final TableInfo _existingTblVideos = TableInfo.read(_db, "tbl_videos");
        if (!_infoTblVideos.equals(_existingTblVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_videos(ua.lormelor.common.local.entities.VideoEntity).\n"
                  + " Expected:\n" + _infoTblVideos + "\n"
                  + " Found:\n" + _existingTblVideos);
        }
        // search_query is the TEXT primary key, so the table keeps one row per query string, and
        // all three body columns are required.
        final HashMap<String, TableInfo.Column> _columnsTblSearch = new HashMap<String, TableInfo.Column>(4);
        _columnsTblSearch.put("search_query", new TableInfo.Column("search_query", "TEXT", true, 1, null, 1));
        _columnsTblSearch.put("search_videos_body", new TableInfo.Column("search_videos_body", "TEXT", true, 0, null, 1));
        _columnsTblSearch.put("search_catchup_body", new TableInfo.Column("search_catchup_body", "TEXT", true, 0, null, 1));
        _columnsTblSearch.put("search_people_body", new TableInfo.Column("search_people_body", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblSearch = new TableInfo("tbl_search", _columnsTblSearch, _foreignKeysTblSearch, _indicesTblSearch);
        final TableInfo _existingTblSearch = TableInfo.read(_db, "tbl_search");
        if (!_infoTblSearch.equals(_existingTblSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_search(ua.lormelor.common.local.entities.SearchEntity).\n"
                  + " Expected:\n" + _infoTblSearch + "\n"
                  + " Found:\n" + _existingTblSearch);
        }
        final HashMap<String, TableInfo.Column> _columnsTblFilter = new HashMap<String, TableInfo.Column>(2);
        _columnsTblFilter.put("filter_id", new TableInfo.Column("filter_id", "INTEGER", true, 1, null, 1));
        _columnsTblFilter.put("filter_body", new TableInfo.Column("filter_body", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblFilter = new TableInfo("tbl_filter", _columnsTblFilter, _foreignKeysTblFilter, _indicesTblFilter);
        final TableInfo _existingTblFilter = TableInfo.read(_db, "tbl_filter");
        if (!_infoTblFilter.equals(_existingTblFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_filter(ua.lormelor.common.local.entities.FilterEntity).\n"
                  + " Expected:\n" + _infoTblFilter + "\n"
                  + " Found:\n" + _existingTblFilter);
        }
        final HashMap<String, TableInfo.Column> _columnsTblModule = new HashMap<String, TableInfo.Column>(5);
        _columnsTblModule.put("module_id", new TableInfo.Column("module_id", "INTEGER", true, 1, null, 1));
        _columnsTblModule.put("module_data", new TableInfo.Column("module_data", "TEXT", true, 0, null, 1));
        _columnsTblModule.put("watched_data", new TableInfo.Column("watched_data", "TEXT", true, 0, null, 1));
        _columnsTblModule.put("digest_data", new TableInfo.Column("digest_data", "TEXT", true, 0, null, 1));
        _columnsTblModule.put("banners_data", new TableInfo.Column("banners_data", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblModule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblModule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblModule = new TableInfo("tbl_module", _columnsTblModule, _foreignKeysTblModule, _indicesTblModule);
        final TableInfo _existingTblModule = TableInfo.read(_db, "tbl_module");
        if (!_infoTblModule.equals(_existingTblModule)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_module(ua.lormelor.common.local.entities.ModuleEntity).\n"
                  + " Expected:\n" + _infoTblModule + "\n"
                  + " Found:\n" + _existingTblModule);
        }
        // tbl_token has one INTEGER key and one TEXT column; like every column in this schema,
        // both are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTblToken = new HashMap<String, TableInfo.Column>(2);
        _columnsTblToken.put("token_id", new TableInfo.Column("token_id", "INTEGER", true, 1, null, 1));
        _columnsTblToken.put("toke_jwt", new TableInfo.Column("toke_jwt", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblToken = new TableInfo("tbl_token", _columnsTblToken, _foreignKeysTblToken, _indicesTblToken);
        final TableInfo _existingTblToken = TableInfo.read(_db, "tbl_token");
        if (!_infoTblToken.equals(_existingTblToken)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_token(ua.lormelor.common.local.entities.TokenEntity).\n"
                  + " Expected:\n" + _infoTblToken + "\n"
                  + " Found:\n" + _existingTblToken);
        }
        // Composite key, traced: downloaded_id has position 1 and downloaded_user_id has position
        // 2, following their order in PRIMARY KEY(`downloaded_id`, `downloaded_user_id`).
        // downloaded_body has position 0.
        final HashMap<String, TableInfo.Column> _columnsTblDownloaded = new HashMap<String, TableInfo.Column>(3);
        _columnsTblDownloaded.put("downloaded_id", new TableInfo.Column("downloaded_id", "INTEGER", true, 1, null, 1));
        _columnsTblDownloaded.put("downloaded_user_id", new TableInfo.Column("downloaded_user_id", "INTEGER", true, 2, null, 1));
        _columnsTblDownloaded.put("downloaded_body", new TableInfo.Column("downloaded_body", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblDownloaded = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblDownloaded = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblDownloaded = new TableInfo("tbl_downloaded", _columnsTblDownloaded, _foreignKeysTblDownloaded, _indicesTblDownloaded);
        final TableInfo _existingTblDownloaded = TableInfo.read(_db, "tbl_downloaded");
        if (!_infoTblDownloaded.equals(_existingTblDownloaded)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_downloaded(ua.lormelor.common.local.entities.DownloadedEntity).\n"
                  + " Expected:\n" + _infoTblDownloaded + "\n"
                  + " Found:\n" + _existingTblDownloaded);
        }
        // Same two-part key as tbl_downloaded, with downloaded_available as a required INTEGER
        // value for each id and user pair.
        final HashMap<String, TableInfo.Column> _columnsTblDownloadedAvailable = new HashMap<String, TableInfo.Column>(3);
        _columnsTblDownloadedAvailable.put("downloaded_available_id", new TableInfo.Column("downloaded_available_id", "INTEGER", true, 1, null, 1));
        _columnsTblDownloadedAvailable.put("downloaded_available_user_id", new TableInfo.Column("downloaded_available_user_id", "INTEGER", true, 2, null, 1));
        _columnsTblDownloadedAvailable.put("downloaded_available", new TableInfo.Column("downloaded_available", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblDownloadedAvailable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblDownloadedAvailable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblDownloadedAvailable = new TableInfo("tbl_downloaded_available", _columnsTblDownloadedAvailable, _foreignKeysTblDownloadedAvailable, _indicesTblDownloadedAvailable);
        final TableInfo _existingTblDownloadedAvailable = TableInfo.read(_db, "tbl_downloaded_available");
        if (!_infoTblDownloadedAvailable.equals(_existingTblDownloadedAvailable)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_downloaded_available(ua.lormelor.common.local.entities.DownloadedAvailableEntity).\n"
                  + " Expected:\n" + _infoTblDownloadedAvailable + "\n"
                  + " Found:\n" + _existingTblDownloadedAvailable);
        }
        // Only the TEXT link is the key, so video, episode and user ids may repeat across rows as
        // long as each link is distinct.
        final HashMap<String, TableInfo.Column> _columnsTblDownloadedLinks = new HashMap<String, TableInfo.Column>(4);
        _columnsTblDownloadedLinks.put("downloaded_links_link", new TableInfo.Column("downloaded_links_link", "TEXT", true, 1, null, 1));
        _columnsTblDownloadedLinks.put("downloaded_links_video_id", new TableInfo.Column("downloaded_links_video_id", "INTEGER", true, 0, null, 1));
        _columnsTblDownloadedLinks.put("downloaded_links_episode_id", new TableInfo.Column("downloaded_links_episode_id", "INTEGER", true, 0, null, 1));
        _columnsTblDownloadedLinks.put("downloaded_links_user_id", new TableInfo.Column("downloaded_links_user_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblDownloadedLinks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblDownloadedLinks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblDownloadedLinks = new TableInfo("tbl_downloaded_links", _columnsTblDownloadedLinks, _foreignKeysTblDownloadedLinks, _indicesTblDownloadedLinks);
        final TableInfo _existingTblDownloadedLinks = TableInfo.read(_db, "tbl_downloaded_links");
        if (!_infoTblDownloadedLinks.equals(_existingTblDownloadedLinks)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_downloaded_links(ua.lormelor.common.local.entities.DownloadedLinksEntity).\n"
                  + " Expected:\n" + _infoTblDownloadedLinks + "\n"
                  + " Found:\n" + _existingTblDownloadedLinks);
        }
        // Reached only when all fourteen tables matched; success carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c0452b912f7f21053703fe1384a98d31", "b2113f937e018e952f174514fb6b8ec0");
    // The configuration supplies the file name and the factory, so which SQLite implementation
    // backs the helper is decided by whoever built the configuration, not here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No auto-migrations are declared, so the spec map is ignored and an empty list is returned.
   */
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> _autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Returns a new empty set: the configuration does not have to supply any AutoMigrationSpec
   * class.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each of the six DAO interfaces to the converter classes its implementation reports, so
   * the base class can check that every required type converter was provided in the configuration.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChannelDao.class, ChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgramDao.class, ProgramDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgramDao2.class, ProgramDao2_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModuleDao.class, ModuleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TokenStore.class, TokenStore_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadedDao.class, DownloadedDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
