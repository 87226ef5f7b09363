/*
 * Supplies the concrete Room database for LormelorDatabese: it builds the SQLite open helper that
 * creates, validates and drops the single tbl_cache table at schema version 2, sets up an
 * invalidation tracker watching that table, and hands out one shared CacheDao. Room calls
 * createOpenHelper and createInvalidationTracker while it initializes the database. The delegate's
 * callbacks then run as the underlying SQLite helper creates, migrates or opens the file, and
 * onOpen has to run before queries so that mDatabase and the tracker are ready.
 */
package ua.lormelor.common.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.CacheDao;
import dao.CacheDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LormelorDatabese_Impl extends LormelorDatabese {
    // Created lazily by getCacheDao; volatile so a DAO published by one thread is seen fully built
    // by the others.
    private volatile CacheDao _cacheDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version; the hash strings passed at the end identify this schema,
        // and the first of them is also written into room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is NOT NULL and id is the text primary key, so a second row with an
                // existing id conflicts with the stored one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_cache` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `death_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash that is passed to RoomOpenHelper, so a later open
                // can compare the two.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '276a1061fbbfd68dff06069a59a6c9f4')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // The table is dropped first, and only then is each registered callback told about
                // the destructive migration.
                _db.execSQL("DROP TABLE IF EXISTS `tbl_cache`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker initialized before user
                // callbacks run, so those callbacks can already query and observe changes.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before any migration steps run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected table description: id has primary key position 1, the other
                // columns 0, and there are no foreign keys or indices.
                final HashMap<String, TableInfo.Column> _columnsTblCache = new HashMap<String, TableInfo.Column>(3);
                _columnsTblCache.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTblCache.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTblCache.put("death_time", new TableInfo.Column("death_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTblCache = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTblCache = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTblCache = new TableInfo("tbl_cache", _columnsTblCache, _foreignKeysTblCache, _indicesTblCache);
                final TableInfo _existingTblCache = TableInfo.read(_db, "tbl_cache");
                // Any difference from the table read from disk, such as a missing column or
                // another column type, yields a failed result whose message lists both
                // descriptions.
                if (!_infoTblCache.equals(_existingTblCache)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_cache(ua.lormelor.common.cache.CacheEntity).\n"
                            + " Expected:\n" + _infoTblCache + "\n"
                            + " Found:\n" + _existingTblCache);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "276a1061fbbfd68dff06069a59a6c9f4", "f4b17b050fb2abee94e659815d296fcb");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The helper type comes from the factory in the configuration; this class supplies only
        // the context, the name and the callback.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow tables or views, and only tbl_cache is tracked, so observers are
        // notified when that table is written.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_cache");
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list because no automatic migrations are declared, which matches the
        // empty spec set below.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Registers whatever CacheDaoImpl.getDependencies returns as the converters CacheDao
        // needs, so Room can match them against the converters supplied when the database is
        // built.
        _typeConvertersMap.put(CacheDao.class, CacheDaoImpl.getDependencies());
        return _typeConvertersMap;
    }

    @Override
    public CacheDao getCacheDao() {
        // Double-checked locking: the unsynchronized read serves the common case, and the second
        // check inside the lock stops two racing threads from each creating a DAO.
        if (_cacheDao != null) {
            return _cacheDao;
        } else {
            synchronized(this) {
                if(_cacheDao == null) {
                    _cacheDao = new CacheDaoImpl(this);
                }
                return _cacheDao;
            }
        }
    }
}
