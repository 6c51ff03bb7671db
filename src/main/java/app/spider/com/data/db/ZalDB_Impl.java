/*
 * Implements the Room database for an eleven-table schema covering categories, live channels,
 * movies, series, episodes, favourites, player images and local channels. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops and validates these tables against the hash stored
 * in room_master_table. The delegate's onOpen keeps the database handle, starts the invalidation
 * tracker, then notifies callbacks. clearAllTables empties every table in one transaction, then
 * checkpoints and vacuums the file. getAppDao lazily builds one shared ContentDaoImpl behind a
 * volatile field with double-checked locking.
 */
package app.spider.com.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The RoomDatabase base class calls createInvalidationTracker and createOpenHelper while it sets
 * up, so the table list and schema in both must describe the same eleven tables.
 */
public final class ZalDB_Impl extends ZalDB {
  /**
   * Stays null until the first getAppDao call and is never reset afterwards. It is volatile so a
   * thread that reads it without the lock sees a fully built instance.
   */
  private volatile ContentDao dao;

  /**
   * Builds the tracker that reports table changes to observers. The database handle is not needed
   * yet; it is attached later in onOpen.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker(
      ) {
    // Both maps are empty because the schema has no FTS shadow tables and no views, so each name
    // below stands for itself.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables created in createAllTables. Changes to a table left out
    // here would not be reported to observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category","channel","moviesCategory","movies","seriesCategory","series","episode","lastUpdate","fav_category","playerImages","localChannels");
  }

  /**
   * Combines the Room-level delegate with the SQLite open helper supplied by the configuration, so
   * Room's create, migrate and validate hooks run inside the platform open sequence.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(
      DatabaseConfiguration configuration) {
    // The 9 passed to the delegate is the schema version compared with the stored database version
    // to decide between creating, migrating or opening. The first hash argument below must equal
    // the value written into room_master_table by createAllTables. On an existing file
    // RoomOpenHelper reads the stored hash and, if it differs and validation does not pass,
    // refuses to open.
    RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Creates every table and stores the schema identity hash.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The `order` column is quoted because ORDER is an SQL keyword. categoryId is TEXT NOT
        // NULL, so each row needs an explicit key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, `parentId` INTEGER, `isLocked` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        // num is declared INTEGER and is the sole primary key, which makes it an alias of SQLite's
        // rowid. An insert with num left null gets the next rowid instead of storing null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel` (`num` INTEGER, `name` TEXT, `favorite` INTEGER NOT NULL, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `added` TEXT, `categoryId` TEXT, `customSid` TEXT, `tvArchive` INTEGER, `directSource` TEXT, `tvArchiveDuration` INTEGER, `live_url` TEXT, `fav_cat_id` INTEGER NOT NULL, PRIMARY KEY(`num`))");
        // Same layout as `category` but without the `order` column; validation below expects
        // exactly these four columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `moviesCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, `parentId` INTEGER, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        // Keyed by num like `channel`, so a null num also becomes a rowid here. favorite,
        // playerTime, fav_cat_id and reorder are NOT NULL, so inserts must supply a value for each
        // of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `movies` (`num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `rating` TEXT, `rating5based` REAL, `added` TEXT, `categoryId` TEXT, `vodUrl` TEXT, `containerExtension` TEXT, `customSid` TEXT, `directSource` TEXT, `Genre` TEXT, `year` TEXT, `Country` TEXT, `lang` TEXT, `favorite` INTEGER NOT NULL, `playerTime` INTEGER NOT NULL, `fav_cat_id` INTEGER NOT NULL, `reorder` INTEGER NOT NULL, PRIMARY KEY(`num`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seriesCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, `parentId` INTEGER, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        // Unlike movies and channels, series rows are keyed by seriesId, which is NOT NULL. num
        // here is an ordinary nullable column with no key role.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `series` (`num` INTEGER, `name` TEXT, `seriesId` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `rating5based` REAL, `youtubeTrailer` TEXT, `episodeRunTime` TEXT, `categoryId` TEXT, `Genre` TEXT, `year` TEXT, `Country` TEXT, `lang` TEXT, `favorite` INTEGER NOT NULL, `playerTime` INTEGER NOT NULL, `selectedEpisod` INTEGER NOT NULL, `fav_cat_id` INTEGER NOT NULL, `reorder` INTEGER NOT NULL, PRIMARY KEY(`seriesId`))");
        // seriesId links episodes to a series only by value. No foreign key is declared, so
        // deleting a series leaves its episodes in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `episode` (`id` INTEGER NOT NULL, `seriesId` INTEGER, `name` TEXT, `cover` TEXT, `title` TEXT, `containerExtension` TEXT, `link` TEXT, `episodeNum` INTEGER, `season` INTEGER, `playerTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite record the highest num in sqlite_sequence and never reuse a
        // number, even after rows are deleted or the table is cleared with DELETE.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lastUpdate` (`num` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `name` TEXT, `img` TEXT, `type` TEXT, `date` TEXT, `container` TEXT, `category` TEXT, `url` TEXT)");
        // fav_category's key is an auto-assigned INTEGER, while the other category tables use TEXT
        // keys. fav_cat_id columns in channel, movies and series are INTEGER NOT NULL to hold
        // these numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fav_category` (`categoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryName` TEXT, `type` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playerImages` (`num` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `x` INTEGER NOT NULL, `status` INTEGER, `y` INTEGER NOT NULL, `type` TEXT, `position` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `localChannels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelName` TEXT, `channelUrl` TEXT)");
        // Room's bookkeeping table. It holds one row, id 42, whose identity_hash is compared on
        // later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single row instead of failing on a second run. The
        // literal must stay identical to the first hash passed to RoomOpenHelper, or the next open
        // reports a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c96a3467e6db0b630d6da3b1b4372cf7')");
      }

      // Drops every table, then notifies the registered callbacks.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // With no foreign keys between the tables, the drop order does not matter. IF EXISTS lets
        // a partial schema be dropped without errors.
        _db.execSQL("DROP TABLE IF EXISTS `category`");
        _db.execSQL("DROP TABLE IF EXISTS `channel`");
        _db.execSQL("DROP TABLE IF EXISTS `moviesCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `movies`");
        _db.execSQL("DROP TABLE IF EXISTS `seriesCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `series`");
        _db.execSQL("DROP TABLE IF EXISTS `episode`");
        _db.execSQL("DROP TABLE IF EXISTS `lastUpdate`");
        _db.execSQL("DROP TABLE IF EXISTS `fav_category`");
        _db.execSQL("DROP TABLE IF EXISTS `playerImages`");
        _db.execSQL("DROP TABLE IF EXISTS `localChannels`");
        // mCallbacks comes from the base class and may be null when no callbacks were registered,
        // so the loop is skipped rather than failing.
        if (ZalDB_Impl.this.mCallbacks != null) {
          int _size = ZalDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) ZalDB_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the database file is first created, after createAllTables has built the
      // schema.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Same null guard as in the drop step. Each registered callback's onCreate method is called in
        // list order.
        if (ZalDB_Impl.this.mCallbacks != null) {
          // The size is read once, so the loop covers exactly the callbacks present when it
          // starts.
          int _size = ZalDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) ZalDB_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      // Keeps the opened database, then notifies the registered callbacks.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is assigned before internalInitInvalidationTracker runs and before any callback is notified, so it is
        // already set when they run.
        ZalDB_Impl.this.mDatabase = _db;
        ZalDB_Impl.this.internalInitInvalidationTracker(_db);
        // Callbacks run last, after the handle and invalidation tracking are in place, so they can
        // use this database through the normal paths.
        if (ZalDB_Impl.this.mCallbacks != null) {
          int _size = ZalDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) ZalDB_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Left empty: no FTS tables exist, so there are no sync triggers to rebuild after a
      // migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Called before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any leftover FTS content-sync triggers so migration SQL can alter tables without
        // firing them. Nothing recreates them, which matches a schema with no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table in the database with the expected schema.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 5 equals the column count. Each Column takes name, type affinity, not-null
        // flag, primary-key position, default value and origin. For example, categoryId is TEXT,
        // not null, key position 1, no default; non-key columns use position 0.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
        _columnsCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, 1));
        _columnsCategory.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are expected, so the existing table must not have any either,
        // or equals fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        // Reads the live table definition from SQLite. A missing table yields an info with no
        // columns, which never equals the expected one.
        final TableInfo _existingCategory = TableInfo.read(_db, "category");
        // Checks stop at the first mismatching table and return a failure naming the table and its
        // model class, with the expected and found definitions. Later tables are not checked.
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "category(app.spider.com.data.model.liveCategories.LiveCategoryModel).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // Capacity 14 matches the fourteen columns declared for `channel` in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(14);
        // num is expected to be nullable yet key position 1, mirroring the CREATE TABLE. Changing
        // either side alone makes validation fail.
        _columnsChannel.put("num", new TableInfo.Column("num", "INTEGER", false, 1, null, 1));
        _columnsChannel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        // favorite and fav_cat_id are the only NOT NULL columns of `channel`; every other flag
        // here is false, matching the SQL.
        _columnsChannel.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsChannel.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
        _columnsChannel.put("streamId", new TableInfo.Column("streamId", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1));
        _columnsChannel.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
        _columnsChannel.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsChannel.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0, null, 1));
        _columnsChannel.put("tvArchive", new TableInfo.Column("tvArchive", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0, null, 1));
        _columnsChannel.put("tvArchiveDuration", new TableInfo.Column("tvArchiveDuration", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("live_url", new TableInfo.Column("live_url", "TEXT", false, 0, null, 1));
        _columnsChannel.put("fav_cat_id", new TableInfo.Column("fav_cat_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannel = new TableInfo("channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
        final TableInfo _existingChannel = TableInfo.read(_db, "channel");
        if (!_infoChannel.equals(_existingChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "channel(app.spider.com.data.model.liveChannels.ChannelModel).\n"
                  + " Expected:\n" + _infoChannel + "\n"
                  + " Found:\n" + _existingChannel);
        }
        // moviesCategory has no `order` column, so a copy of the category map would fail this
        // check.
        final HashMap<String, TableInfo.Column> _columnsMoviesCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsMoviesCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
        _columnsMoviesCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsMoviesCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, 1));
        _columnsMoviesCategory.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoviesCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoviesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoviesCategory = new TableInfo("moviesCategory", _columnsMoviesCategory, _foreignKeysMoviesCategory, _indicesMoviesCategory);
        final TableInfo _existingMoviesCategory = TableInfo.read(_db, "moviesCategory");
        if (!_infoMoviesCategory.equals(_existingMoviesCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "moviesCategory(app.spider.com.data.model.moviesCategories.MoviesCategoriesModel).\n"
                  + " Expected:\n" + _infoMoviesCategory + "\n"
                  + " Found:\n" + _existingMoviesCategory);
        }
        // 21 columns. Names are compared exactly, so the capitalised Genre and Country must stay
        // as written in the CREATE TABLE.
        final HashMap<String, TableInfo.Column> _columnsMovies = new HashMap<String, TableInfo.Column>(21);
        _columnsMovies.put("num", new TableInfo.Column("num", "INTEGER", false, 1, null, 1));
        _columnsMovies.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMovies.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
        _columnsMovies.put("streamId", new TableInfo.Column("streamId", "INTEGER", false, 0, null, 1));
        _columnsMovies.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1));
        _columnsMovies.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
        // REAL affinity for rating5based, while rating itself is TEXT. Both must match what SQLite
        // reports for the live table.
        _columnsMovies.put("rating5based", new TableInfo.Column("rating5based", "REAL", false, 0, null, 1));
        _columnsMovies.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
        _columnsMovies.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsMovies.put("vodUrl", new TableInfo.Column("vodUrl", "TEXT", false, 0, null, 1));
        _columnsMovies.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", false, 0, null, 1));
        _columnsMovies.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0, null, 1));
        _columnsMovies.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0, null, 1));
        _columnsMovies.put("Genre", new TableInfo.Column("Genre", "TEXT", false, 0, null, 1));
        _columnsMovies.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
        _columnsMovies.put("Country", new TableInfo.Column("Country", "TEXT", false, 0, null, 1));
        _columnsMovies.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, 1));
        _columnsMovies.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsMovies.put("playerTime", new TableInfo.Column("playerTime", "INTEGER", true, 0, null, 1));
        _columnsMovies.put("fav_cat_id", new TableInfo.Column("fav_cat_id", "INTEGER", true, 0, null, 1));
        _columnsMovies.put("reorder", new TableInfo.Column("reorder", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovies = new TableInfo("movies", _columnsMovies, _foreignKeysMovies, _indicesMovies);
        final TableInfo _existingMovies = TableInfo.read(_db, "movies");
        if (!_infoMovies.equals(_existingMovies)) {
          return new RoomOpenHelper.ValidationResult(false, "movies(app.spider.com.data.model.movies.MoviesModel).\n"
                  + " Expected:\n" + _infoMovies + "\n"
                  + " Found:\n" + _existingMovies);
        }
        final HashMap<String, TableInfo.Column> _columnsSeriesCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsSeriesCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
        _columnsSeriesCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsSeriesCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, 1));
        _columnsSeriesCategory.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeriesCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeriesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeriesCategory = new TableInfo("seriesCategory", _columnsSeriesCategory, _foreignKeysSeriesCategory, _indicesSeriesCategory);
        final TableInfo _existingSeriesCategory = TableInfo.read(_db, "seriesCategory");
        if (!_infoSeriesCategory.equals(_existingSeriesCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "seriesCategory(app.spider.com.data.model.seriesCategory.SeriesCategoriesModel).\n"
                  + " Expected:\n" + _infoSeriesCategory + "\n"
                  + " Found:\n" + _existingSeriesCategory);
        }
        // Capacity 23 matches the series table, the widest in the schema.
        final HashMap<String, TableInfo.Column> _columnsSeries = new HashMap<String, TableInfo.Column>(23);
        // num has key position 0 here because seriesId is the key, the reverse of movies and
        // channels.
        _columnsSeries.put("num", new TableInfo.Column("num", "INTEGER", false, 0, null, 1));
        _columnsSeries.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        // seriesId is both not null and key position 1, matching `seriesId` INTEGER NOT NULL with
        // PRIMARY KEY(`seriesId`).
        _columnsSeries.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 1, null, 1));
        _columnsSeries.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsSeries.put("plot", new TableInfo.Column("plot", "TEXT", false, 0, null, 1));
        _columnsSeries.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, 1));
        _columnsSeries.put("director", new TableInfo.Column("director", "TEXT", false, 0, null, 1));
        _columnsSeries.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, 1));
        _columnsSeries.put("lastModified", new TableInfo.Column("lastModified", "TEXT", false, 0, null, 1));
        _columnsSeries.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
        _columnsSeries.put("rating5based", new TableInfo.Column("rating5based", "REAL", false, 0, null, 1));
        _columnsSeries.put("youtubeTrailer", new TableInfo.Column("youtubeTrailer", "TEXT", false, 0, null, 1));
        _columnsSeries.put("episodeRunTime", new TableInfo.Column("episodeRunTime", "TEXT", false, 0, null, 1));
        _columnsSeries.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsSeries.put("Genre", new TableInfo.Column("Genre", "TEXT", false, 0, null, 1));
        _columnsSeries.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
        _columnsSeries.put("Country", new TableInfo.Column("Country", "TEXT", false, 0, null, 1));
        _columnsSeries.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, 1));
        _columnsSeries.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsSeries.put("playerTime", new TableInfo.Column("playerTime", "INTEGER", true, 0, null, 1));
        // selectedEpisod is checked under this exact spelling; renaming it in either place alone
        // breaks validation.
        _columnsSeries.put("selectedEpisod", new TableInfo.Column("selectedEpisod", "INTEGER", true, 0, null, 1));
        _columnsSeries.put("fav_cat_id", new TableInfo.Column("fav_cat_id", "INTEGER", true, 0, null, 1));
        _columnsSeries.put("reorder", new TableInfo.Column("reorder", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeries = new TableInfo("series", _columnsSeries, _foreignKeysSeries, _indicesSeries);
        final TableInfo _existingSeries = TableInfo.read(_db, "series");
        if (!_infoSeries.equals(_existingSeries)) {
          return new RoomOpenHelper.ValidationResult(false, "series(app.spider.com.data.model.series.SeriesModel).\n"
                  + " Expected:\n" + _infoSeries + "\n"
                  + " Found:\n" + _existingSeries);
        }
        final HashMap<String, TableInfo.Column> _columnsEpisode = new HashMap<String, TableInfo.Column>(10);
        // episode's key id is not null, unlike the nullable num keys of movies and channels, so no
        // rowid fallback applies on insert.
        _columnsEpisode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEpisode.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("episodeNum", new TableInfo.Column("episodeNum", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("season", new TableInfo.Column("season", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("playerTime", new TableInfo.Column("playerTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpisode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpisode = new TableInfo("episode", _columnsEpisode, _foreignKeysEpisode, _indicesEpisode);
        final TableInfo _existingEpisode = TableInfo.read(_db, "episode");
        if (!_infoEpisode.equals(_existingEpisode)) {
          return new RoomOpenHelper.ValidationResult(false, "episode(app.spider.com.data.model.series.Episodes.EpisodeModel).\n"
                  + " Expected:\n" + _infoEpisode + "\n"
                  + " Found:\n" + _existingEpisode);
        }
        final HashMap<String, TableInfo.Column> _columnsLastUpdate = new HashMap<String, TableInfo.Column>(9);
        // The AUTOINCREMENT key num is declared NOT NULL in SQL, so it is expected as not null
        // with key position 1.
        _columnsLastUpdate.put("num", new TableInfo.Column("num", "INTEGER", true, 1, null, 1));
        _columnsLastUpdate.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("container", new TableInfo.Column("container", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastUpdate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastUpdate = new TableInfo("lastUpdate", _columnsLastUpdate, _foreignKeysLastUpdate, _indicesLastUpdate);
        final TableInfo _existingLastUpdate = TableInfo.read(_db, "lastUpdate");
        if (!_infoLastUpdate.equals(_existingLastUpdate)) {
          return new RoomOpenHelper.ValidationResult(false, "lastUpdate(app.spider.com.data.model.lastUpdateModel).\n"
                  + " Expected:\n" + _infoLastUpdate + "\n"
                  + " Found:\n" + _existingLastUpdate);
        }
        // fav_category's key is INTEGER here, while the other category tables use TEXT keys.
        final HashMap<String, TableInfo.Column> _columnsFavCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsFavCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, 1));
        _columnsFavCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsFavCategory.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavCategory = new TableInfo("fav_category", _columnsFavCategory, _foreignKeysFavCategory, _indicesFavCategory);
        final TableInfo _existingFavCategory = TableInfo.read(_db, "fav_category");
        if (!_infoFavCategory.equals(_existingFavCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "fav_category(app.spider.com.data.model.favorite.FavoriteCategory).\n"
                  + " Expected:\n" + _infoFavCategory + "\n"
                  + " Found:\n" + _existingFavCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayerImages = new HashMap<String, TableInfo.Column>(7);
        _columnsPlayerImages.put("num", new TableInfo.Column("num", "INTEGER", true, 1, null, 1));
        _columnsPlayerImages.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        // x and y are not null and status is nullable, matching the column flags in the CREATE
        // TABLE for playerImages.
        _columnsPlayerImages.put("x", new TableInfo.Column("x", "INTEGER", true, 0, null, 1));
        _columnsPlayerImages.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsPlayerImages.put("y", new TableInfo.Column("y", "INTEGER", true, 0, null, 1));
        _columnsPlayerImages.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsPlayerImages.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayerImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayerImages = new TableInfo("playerImages", _columnsPlayerImages, _foreignKeysPlayerImages, _indicesPlayerImages);
        final TableInfo _existingPlayerImages = TableInfo.read(_db, "playerImages");
        if (!_infoPlayerImages.equals(_existingPlayerImages)) {
          return new RoomOpenHelper.ValidationResult(false, "playerImages(app.spider.com.data.model.PlayerImage).\n"
                  + " Expected:\n" + _infoPlayerImages + "\n"
                  + " Found:\n" + _existingPlayerImages);
        }
        // The last of the eleven tables checked; its key id is INTEGER NOT NULL with AUTOINCREMENT
        // in the SQL.
        final HashMap<String, TableInfo.Column> _columnsLocalChannels = new HashMap<String, TableInfo.Column>(3);
        _columnsLocalChannels.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLocalChannels.put("channelName", new TableInfo.Column("channelName", "TEXT", false, 0, null, 1));
        _columnsLocalChannels.put("channelUrl", new TableInfo.Column("channelUrl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalChannels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalChannels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalChannels = new TableInfo("localChannels", _columnsLocalChannels, _foreignKeysLocalChannels, _indicesLocalChannels);
        final TableInfo _existingLocalChannels = TableInfo.read(_db, "localChannels");
        if (!_infoLocalChannels.equals(_existingLocalChannels)) {
          return new RoomOpenHelper.ValidationResult(false, "localChannels(app.spider.com.data.model.localChannels.LocalChannelModel).\n"
                  + " Expected:\n" + _infoLocalChannels + "\n"
                  + " Found:\n" + _existingLocalChannels);
        }
        // Reached only when all eleven tables matched. The null message is only read on failure.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c96a3467e6db0b630d6da3b1b4372cf7", "707d54f4f1bf8d0c390eb852d61686c9");
    // The open helper is built from the Room configuration's context and name, with the
    // RoomOpenHelper above as its callback.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    // A null name gives an in-memory database that is not kept on disk.
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory comes from the configuration, so the SQLite implementation is chosen by whoever
    // built the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // The writable database is opened here, so this call may first run the create, migrate or
    // validate steps above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every table.
      super.beginTransaction();
      // Order is free because no table references another through a foreign key. DELETE keeps
      // sqlite_sequence, so AUTOINCREMENT tables continue numbering after the cleared rows.
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `channel`");
      _db.execSQL("DELETE FROM `moviesCategory`");
      _db.execSQL("DELETE FROM `movies`");
      _db.execSQL("DELETE FROM `seriesCategory`");
      _db.execSQL("DELETE FROM `series`");
      _db.execSQL("DELETE FROM `episode`");
      _db.execSQL("DELETE FROM `lastUpdate`");
      _db.execSQL("DELETE FROM `fav_category`");
      _db.execSQL("DELETE FROM `playerImages`");
      _db.execSQL("DELETE FROM `localChannels`");
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is always closed before the cleanup
      // below.
      super.endTransaction();
      // Forces write-ahead log pages into the main file so the VACUUM that follows can shrink it.
      // The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If the caller had an outer transaction open,
      // endTransaction only closed the inner level, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the one shared ContentDaoImpl, creating it on the first call.
   */
  @Override
  public ContentDao getAppDao() {
    // Fast path with no lock once the DAO exists; the volatile read keeps it correct across
    // threads.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        // Checked again under the lock. If two threads both saw null above, only the first creates
        // the instance and the second returns that same one.
        if(dao == null) {
          dao = new ContentDaoImpl(this);
        }
        return dao;
      }
    }
  }
}
