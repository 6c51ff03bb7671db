package app.spider.com.data.db;

import androidx.room.g_2;
import androidx.room.j_2;
import androidx.room.l_2;
import androidx.room.t.e_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database implementation over eleven tables. It builds the open helper that creates, drops
 * and checks those tables, and it builds the DAO lazily.
 */
public final class ZalDB_Impl extends ZalDB {
  /**
   * This field is volatile because getAppDao reads it without a lock. Without volatile, another
   * thread could see the reference before the ContentDaoImpl it points to is fully built.
   */
  private volatile ContentDao dao;

  @Override
  protected g_2 e(
      ) {
    // Both maps are sized zero and stay empty, so no shadow tables or views are declared.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // This list must name the same eleven tables that the create step makes, the drop step removes
    // and the check step compares. Adding a table means editing all four places.
    return new g_2(this, _shadowTablesMap, _viewTables, "category","channel","moviesCategory","movies","seriesCategory","series","episode","lastUpdate","fav_category","playerImages","localChannels");
  }

  @Override
  protected f.v.a.c f(
      androidx.room.a configuration) {
    // The first hash string passed with this callback is the same literal the create step writes
    // into room_master_table. The two must be changed together whenever a table definition
    // changes.
    l_2 _openCallback = new l_2(configuration, new l_2.a(9) {
      // Creates every table and stores the schema identity hash.
      @Override
      public void a(f.v.a.b _db) {
        // IF NOT EXISTS makes a rerun harmless when a table is already present. The `order` column
        // must stay backtick-quoted because ORDER is an SQL keyword and the statement fails
        // without the quotes.
        _db.w("CREATE TABLE IF NOT EXISTS `category` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, `parentId` INTEGER, `isLocked` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        // `num` is a nullable INTEGER primary key, so SQLite treats it as the rowid. An insert
        // with a null num gets a fresh number instead of failing.
        _db.w("CREATE TABLE IF NOT EXISTS `channel` (`num` INTEGER, `name` TEXT, `favorite` INTEGER NOT NULL, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `added` TEXT, `categoryId` TEXT, `customSid` TEXT, `tvArchive` INTEGER, `directSource` TEXT, `tvArchiveDuration` INTEGER, `live_url` TEXT, `fav_cat_id` INTEGER NOT NULL, PRIMARY KEY(`num`))");
        _db.w("CREATE TABLE IF NOT EXISTS `moviesCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, `parentId` INTEGER, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        _db.w("CREATE TABLE IF NOT EXISTS `movies` (`num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `rating` TEXT, `rating5based` REAL, `added` TEXT, `categoryId` TEXT, `vodUrl` TEXT, `containerExtension` TEXT, `customSid` TEXT, `directSource` TEXT, `Genre` TEXT, `year` TEXT, `Country` TEXT, `lang` TEXT, `favorite` INTEGER NOT NULL, `playerTime` INTEGER NOT NULL, `fav_cat_id` INTEGER NOT NULL, `reorder` INTEGER NOT NULL, PRIMARY KEY(`num`))");
        _db.w("CREATE TABLE IF NOT EXISTS `seriesCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, `parentId` INTEGER, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        // Unlike channel and movies, series is keyed on the NOT NULL `seriesId`. `num` here is a
        // plain nullable column, so two rows with the same seriesId conflict even when their num
        // differs.
        _db.w("CREATE TABLE IF NOT EXISTS `series` (`num` INTEGER, `name` TEXT, `seriesId` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `rating5based` REAL, `youtubeTrailer` TEXT, `episodeRunTime` TEXT, `categoryId` TEXT, `Genre` TEXT, `year` TEXT, `Country` TEXT, `lang` TEXT, `favorite` INTEGER NOT NULL, `playerTime` INTEGER NOT NULL, `selectedEpisod` INTEGER NOT NULL, `fav_cat_id` INTEGER NOT NULL, `reorder` INTEGER NOT NULL, PRIMARY KEY(`seriesId`))");
        _db.w("CREATE TABLE IF NOT EXISTS `episode` (`id` INTEGER NOT NULL, `seriesId` INTEGER, `name` TEXT, `cover` TEXT, `title` TEXT, `containerExtension` TEXT, `link` TEXT, `episodeNum` INTEGER, `season` INTEGER, `playerTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT keeps SQLite from reusing the numbers of deleted rows. New rows always get
        // a number higher than any issued before.
        _db.w("CREATE TABLE IF NOT EXISTS `lastUpdate` (`num` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `name` TEXT, `img` TEXT, `type` TEXT, `date` TEXT, `container` TEXT, `category` TEXT, `url` TEXT)");
        _db.w("CREATE TABLE IF NOT EXISTS `fav_category` (`categoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryName` TEXT, `type` TEXT)");
        _db.w("CREATE TABLE IF NOT EXISTS `playerImages` (`num` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `x` INTEGER NOT NULL, `status` INTEGER, `y` INTEGER NOT NULL, `type` TEXT, `position` TEXT)");
        _db.w("CREATE TABLE IF NOT EXISTS `localChannels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelName` TEXT, `channelUrl` TEXT)");
        // room_master_table is created in the same step as the data tables. It is never dropped by
        // the drop step.
        _db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps this table at one row. INSERT OR REPLACE overwrites that row on a
        // rerun instead of adding a second one.
        _db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c96a3467e6db0b630d6da3b1b4372cf7')");
      }

      // Drops every table, then notifies the registered callbacks.
      @Override
      public void b(f.v.a.b _db) {
        // Drops run before the callbacks are notified, so callbacks see the database with all
        // eleven tables already gone. IF EXISTS lets this run even when some tables were never
        // created.
        _db.w("DROP TABLE IF EXISTS `category`");
        _db.w("DROP TABLE IF EXISTS `channel`");
        _db.w("DROP TABLE IF EXISTS `moviesCategory`");
        _db.w("DROP TABLE IF EXISTS `movies`");
        _db.w("DROP TABLE IF EXISTS `seriesCategory`");
        _db.w("DROP TABLE IF EXISTS `series`");
        _db.w("DROP TABLE IF EXISTS `episode`");
        _db.w("DROP TABLE IF EXISTS `lastUpdate`");
        _db.w("DROP TABLE IF EXISTS `fav_category`");
        _db.w("DROP TABLE IF EXISTS `playerImages`");
        _db.w("DROP TABLE IF EXISTS `localChannels`");
        // The callback list may be null, so every notification loop checks it first. The size is
        // read once before looping.
        if (ZalDB_Impl.this.h != null) {
          int _size = ZalDB_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((j_2.b) ZalDB_Impl.this.h.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void c(f.v.a.b _db) {
        // Same null guard as in the drop step. Each registered callback's a method is called in
        // list order.
        if (ZalDB_Impl.this.h != null) {
          int _size = ZalDB_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((j_2.b) ZalDB_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      // Keeps the opened database, then notifies the registered callbacks.
      @Override
      public void d(f.v.a.b _db) {
        // The handle is assigned before o runs and before any callback is notified, so it is
        // already set when they run.
        ZalDB_Impl.this.a_4 = _db;
        ZalDB_Impl.this.o(_db);
        if (ZalDB_Impl.this.h != null) {
          int _size = ZalDB_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((j_2.b) ZalDB_Impl.this.h.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void e(f.v.a.b _db) {
      }

      @Override
      public void f(f.v.a.b _db) {
        androidx.room.t.c.a(_db);
      }

      // Compares each table in the database with the expected schema.
      @Override
      protected l_2.b g(f.v.a.b _db) {
        // Tables are checked in a fixed order and the method returns at the first mismatch. A
        // failure message therefore names only the first differing table, even if later ones
        // differ too. Each column entry mirrors its CREATE statement. The second argument is the
        // SQL type. The third is true exactly for NOT NULL columns. The fourth is 1 only on the
        // column named in PRIMARY KEY and 0 elsewhere. Any drift between these entries and the
        // CREATE text makes this check fail on a freshly created database.
        final HashMap<String, e_2.a> _columnsCategory = new HashMap<String, e_2.a>(5);
        _columnsCategory.put("categoryId", new e_2.a("categoryId", "TEXT", true, 1, null, 1));
        _columnsCategory.put("categoryName", new e_2.a("categoryName", "TEXT", false, 0, null, 1));
        _columnsCategory.put("parentId", new e_2.a("parentId", "INTEGER", false, 0, null, 1));
        _columnsCategory.put("isLocked", new e_2.a("isLocked", "INTEGER", true, 0, null, 1));
        // The keyword-named `order` column is checked like any other column, so removing it from
        // the CREATE statement alone fails validation.
        _columnsCategory.put("order", new e_2.a("order", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b> _foreignKeysCategory = new HashSet<e_2.b>(0);
        final HashSet<e_2.d> _indicesCategory = new HashSet<e_2.d>(0);
        final e_2 _infoCategory = new e_2("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final e_2 _existingCategory = e_2.a(_db, "category");
        // A mismatch returns false with both the expected and the found description, so the
        // message shows exactly where the two differ.
        if (!_infoCategory.equals(_existingCategory)) {
          return new l_2.b(false, "category(app.spider.com.data.model.liveCategories.LiveCategoryModel).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, e_2.a> _columnsChannel = new HashMap<String, e_2.a>(14);
        // The third argument is false because num is nullable in the CREATE statement, even though
        // it is the key column.
        _columnsChannel.put("num", new e_2.a("num", "INTEGER", false, 1, null, 1));
        _columnsChannel.put("name", new e_2.a("name", "TEXT", false, 0, null, 1));
        _columnsChannel.put("favorite", new e_2.a("favorite", "INTEGER", true, 0, null, 1));
        _columnsChannel.put("streamType", new e_2.a("streamType", "TEXT", false, 0, null, 1));
        _columnsChannel.put("streamId", new e_2.a("streamId", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("streamIcon", new e_2.a("streamIcon", "TEXT", false, 0, null, 1));
        _columnsChannel.put("added", new e_2.a("added", "TEXT", false, 0, null, 1));
        _columnsChannel.put("categoryId", new e_2.a("categoryId", "TEXT", false, 0, null, 1));
        _columnsChannel.put("customSid", new e_2.a("customSid", "TEXT", false, 0, null, 1));
        _columnsChannel.put("tvArchive", new e_2.a("tvArchive", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("directSource", new e_2.a("directSource", "TEXT", false, 0, null, 1));
        _columnsChannel.put("tvArchiveDuration", new e_2.a("tvArchiveDuration", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("live_url", new e_2.a("live_url", "TEXT", false, 0, null, 1));
        _columnsChannel.put("fav_cat_id", new e_2.a("fav_cat_id", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b> _foreignKeysChannel = new HashSet<e_2.b>(0);
        final HashSet<e_2.d> _indicesChannel = new HashSet<e_2.d>(0);
        final e_2 _infoChannel = new e_2("channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
        final e_2 _existingChannel = e_2.a(_db, "channel");
        if (!_infoChannel.equals(_existingChannel)) {
          return new l_2.b(false, "channel(app.spider.com.data.model.liveChannels.ChannelModel).\n"
                  + " Expected:\n" + _infoChannel + "\n"
                  + " Found:\n" + _existingChannel);
        }
        final HashMap<String, e_2.a> _columnsMoviesCategory = new HashMap<String, e_2.a>(4);
        _columnsMoviesCategory.put("categoryId", new e_2.a("categoryId", "TEXT", true, 1, null, 1));
        _columnsMoviesCategory.put("categoryName", new e_2.a("categoryName", "TEXT", false, 0, null, 1));
        _columnsMoviesCategory.put("parentId", new e_2.a("parentId", "INTEGER", false, 0, null, 1));
        _columnsMoviesCategory.put("isLocked", new e_2.a("isLocked", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b> _foreignKeysMoviesCategory = new HashSet<e_2.b>(0);
        final HashSet<e_2.d> _indicesMoviesCategory = new HashSet<e_2.d>(0);
        final e_2 _infoMoviesCategory = new e_2("moviesCategory", _columnsMoviesCategory, _foreignKeysMoviesCategory, _indicesMoviesCategory);
        final e_2 _existingMoviesCategory = e_2.a(_db, "moviesCategory");
        if (!_infoMoviesCategory.equals(_existingMoviesCategory)) {
          return new l_2.b(false, "moviesCategory(app.spider.com.data.model.moviesCategories.MoviesCategoriesModel).\n"
                  + " Expected:\n" + _infoMoviesCategory + "\n"
                  + " Found:\n" + _existingMoviesCategory);
        }
        // The capacity only sizes the map to its column count. This table has 21 columns, matching
        // the 21 put calls, and it is not a limit.
        final HashMap<String, e_2.a> _columnsMovies = new HashMap<String, e_2.a>(21);
        _columnsMovies.put("num", new e_2.a("num", "INTEGER", false, 1, null, 1));
        _columnsMovies.put("name", new e_2.a("name", "TEXT", false, 0, null, 1));
        _columnsMovies.put("streamType", new e_2.a("streamType", "TEXT", false, 0, null, 1));
        _columnsMovies.put("streamId", new e_2.a("streamId", "INTEGER", false, 0, null, 1));
        _columnsMovies.put("streamIcon", new e_2.a("streamIcon", "TEXT", false, 0, null, 1));
        _columnsMovies.put("rating", new e_2.a("rating", "TEXT", false, 0, null, 1));
        _columnsMovies.put("rating5based", new e_2.a("rating5based", "REAL", false, 0, null, 1));
        _columnsMovies.put("added", new e_2.a("added", "TEXT", false, 0, null, 1));
        _columnsMovies.put("categoryId", new e_2.a("categoryId", "TEXT", false, 0, null, 1));
        _columnsMovies.put("vodUrl", new e_2.a("vodUrl", "TEXT", false, 0, null, 1));
        _columnsMovies.put("containerExtension", new e_2.a("containerExtension", "TEXT", false, 0, null, 1));
        _columnsMovies.put("customSid", new e_2.a("customSid", "TEXT", false, 0, null, 1));
        _columnsMovies.put("directSource", new e_2.a("directSource", "TEXT", false, 0, null, 1));
        _columnsMovies.put("Genre", new e_2.a("Genre", "TEXT", false, 0, null, 1));
        _columnsMovies.put("year", new e_2.a("year", "TEXT", false, 0, null, 1));
        _columnsMovies.put("Country", new e_2.a("Country", "TEXT", false, 0, null, 1));
        _columnsMovies.put("lang", new e_2.a("lang", "TEXT", false, 0, null, 1));
        _columnsMovies.put("favorite", new e_2.a("favorite", "INTEGER", true, 0, null, 1));
        _columnsMovies.put("playerTime", new e_2.a("playerTime", "INTEGER", true, 0, null, 1));
        _columnsMovies.put("fav_cat_id", new e_2.a("fav_cat_id", "INTEGER", true, 0, null, 1));
        _columnsMovies.put("reorder", new e_2.a("reorder", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b> _foreignKeysMovies = new HashSet<e_2.b>(0);
        final HashSet<e_2.d> _indicesMovies = new HashSet<e_2.d>(0);
        final e_2 _infoMovies = new e_2("movies", _columnsMovies, _foreignKeysMovies, _indicesMovies);
        final e_2 _existingMovies = e_2.a(_db, "movies");
        if (!_infoMovies.equals(_existingMovies)) {
          return new l_2.b(false, "movies(app.spider.com.data.model.movies.MoviesModel).\n"
                  + " Expected:\n" + _infoMovies + "\n"
                  + " Found:\n" + _existingMovies);
        }
        final HashMap<String, e_2.a> _columnsSeriesCategory = new HashMap<String, e_2.a>(4);
        _columnsSeriesCategory.put("categoryId", new e_2.a("categoryId", "TEXT", true, 1, null, 1));
        _columnsSeriesCategory.put("categoryName", new e_2.a("categoryName", "TEXT", false, 0, null, 1));
        _columnsSeriesCategory.put("parentId", new e_2.a("parentId", "INTEGER", false, 0, null, 1));
        _columnsSeriesCategory.put("isLocked", new e_2.a("isLocked", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b> _foreignKeysSeriesCategory = new HashSet<e_2.b>(0);
        final HashSet<e_2.d> _indicesSeriesCategory = new HashSet<e_2.d>(0);
        final e_2 _infoSeriesCategory = new e_2("seriesCategory", _columnsSeriesCategory, _foreignKeysSeriesCategory, _indicesSeriesCategory);
        final e_2 _existingSeriesCategory = e_2.a(_db, "seriesCategory");
        if (!_infoSeriesCategory.equals(_existingSeriesCategory)) {
          return new l_2.b(false, "seriesCategory(app.spider.com.data.model.seriesCategory.SeriesCategoriesModel).\n"
                  + " Expected:\n" + _infoSeriesCategory + "\n"
                  + " Found:\n" + _existingSeriesCategory);
        }
        final HashMap<String, e_2.a> _columnsSeries = new HashMap<String, e_2.a>(23);
        // The fourth argument is 0 here because the series key is seriesId, shown with 1 two lines
        // below.
        _columnsSeries.put("num", new e_2.a("num", "INTEGER", false, 0, null, 1));
        _columnsSeries.put("name", new e_2.a("name", "TEXT", false, 0, null, 1));
        _columnsSeries.put("seriesId", new e_2.a("seriesId", "INTEGER", true, 1, null, 1));
        _columnsSeries.put("cover", new e_2.a("cover", "TEXT", false, 0, null, 1));
        _columnsSeries.put("plot", new e_2.a("plot", "TEXT", false, 0, null, 1));
        _columnsSeries.put("cast", new e_2.a("cast", "TEXT", false, 0, null, 1));
        _columnsSeries.put("director", new e_2.a("director", "TEXT", false, 0, null, 1));
        _columnsSeries.put("releaseDate", new e_2.a("releaseDate", "TEXT", false, 0, null, 1));
        _columnsSeries.put("lastModified", new e_2.a("lastModified", "TEXT", false, 0, null, 1));
        _columnsSeries.put("rating", new e_2.a("rating", "TEXT", false, 0, null, 1));
        _columnsSeries.put("rating5based", new e_2.a("rating5based", "REAL", false, 0, null, 1));
        _columnsSeries.put("youtubeTrailer", new e_2.a("youtubeTrailer", "TEXT", false, 0, null, 1));
        _columnsSeries.put("episodeRunTime", new e_2.a("episodeRunTime", "TEXT", false, 0, null, 1));
        _columnsSeries.put("categoryId", new e_2.a("categoryId", "TEXT", false, 0, null, 1));
        _columnsSeries.put("Genre", new e_2.a("Genre", "TEXT", false, 0, null, 1));
        _columnsSeries.put("year", new e_2.a("year", "TEXT", false, 0, null, 1));
        _columnsSeries.put("Country", new e_2.a("Country", "TEXT", false, 0, null, 1));
        _columnsSeries.put("lang", new e_2.a("lang", "TEXT", false, 0, null, 1));
        _columnsSeries.put("favorite", new e_2.a("favorite", "INTEGER", true, 0, null, 1));
        _columnsSeries.put("playerTime", new e_2.a("playerTime", "INTEGER", true, 0, null, 1));
        _columnsSeries.put("selectedEpisod", new e_2.a("selectedEpisod", "INTEGER", true, 0, null, 1));
        _columnsSeries.put("fav_cat_id", new e_2.a("fav_cat_id", "INTEGER", true, 0, null, 1));
        _columnsSeries.put("reorder", new e_2.a("reorder", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b> _foreignKeysSeries = new HashSet<e_2.b>(0);
        final HashSet<e_2.d> _indicesSeries = new HashSet<e_2.d>(0);
        final e_2 _infoSeries = new e_2("series", _columnsSeries, _foreignKeysSeries, _indicesSeries);
        final e_2 _existingSeries = e_2.a(_db, "series");
        if (!_infoSeries.equals(_existingSeries)) {
          return new l_2.b(false, "series(app.spider.com.data.model.series.SeriesModel).\n"
                  + " Expected:\n" + _infoSeries + "\n"
                  + " Found:\n" + _existingSeries);
        }
        final HashMap<String, e_2.a> _columnsEpisode = new HashMap<String, e_2.a>(10);
        _columnsEpisode.put("id", new e_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsEpisode.put("seriesId", new e_2.a("seriesId", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("name", new e_2.a("name", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("cover", new e_2.a("cover", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("title", new e_2.a("title", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("containerExtension", new e_2.a("containerExtension", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("link", new e_2.a("link", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("episodeNum", new e_2.a("episodeNum", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("season", new e_2.a("season", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("playerTime", new e_2.a("playerTime", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b> _foreignKeysEpisode = new HashSet<e_2.b>(0);
        final HashSet<e_2.d> _indicesEpisode = new HashSet<e_2.d>(0);
        final e_2 _infoEpisode = new e_2("episode", _columnsEpisode, _foreignKeysEpisode, _indicesEpisode);
        final e_2 _existingEpisode = e_2.a(_db, "episode");
        if (!_infoEpisode.equals(_existingEpisode)) {
          return new l_2.b(false, "episode(app.spider.com.data.model.series.Episodes.EpisodeModel).\n"
                  + " Expected:\n" + _infoEpisode + "\n"
                  + " Found:\n" + _existingEpisode);
        }
        final HashMap<String, e_2.a> _columnsLastUpdate = new HashMap<String, e_2.a>(9);
        // Unlike num in channel and movies, this num is declared NOT NULL in its CREATE statement,
        // so the third argument is true.
        _columnsLastUpdate.put("num", new e_2.a("num", "INTEGER", true, 1, null, 1));
        _columnsLastUpdate.put("id", new e_2.a("id", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("name", new e_2.a("name", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("img", new e_2.a("img", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("type", new e_2.a("type", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("date", new e_2.a("date", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("container", new e_2.a("container", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("category", new e_2.a("category", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("url", new e_2.a("url", "TEXT", false, 0, null, 1));
        final HashSet<e_2.b> _foreignKeysLastUpdate = new HashSet<e_2.b>(0);
        final HashSet<e_2.d> _indicesLastUpdate = new HashSet<e_2.d>(0);
        final e_2 _infoLastUpdate = new e_2("lastUpdate", _columnsLastUpdate, _foreignKeysLastUpdate, _indicesLastUpdate);
        final e_2 _existingLastUpdate = e_2.a(_db, "lastUpdate");
        if (!_infoLastUpdate.equals(_existingLastUpdate)) {
          return new l_2.b(false, "lastUpdate(app.spider.com.data.model.lastUpdateModel).\n"
                  + " Expected:\n" + _infoLastUpdate + "\n"
                  + " Found:\n" + _existingLastUpdate);
        }
        final HashMap<String, e_2.a> _columnsFavCategory = new HashMap<String, e_2.a>(3);
        // fav_category keys on an INTEGER categoryId. The other category tables key on a TEXT
        // categoryId, and the two kinds must not be mixed up when copying column entries.
        _columnsFavCategory.put("categoryId", new e_2.a("categoryId", "INTEGER", true, 1, null, 1));
        _columnsFavCategory.put("categoryName", new e_2.a("categoryName", "TEXT", false, 0, null, 1));
        _columnsFavCategory.put("type", new e_2.a("type", "TEXT", false, 0, null, 1));
        final HashSet<e_2.b> _foreignKeysFavCategory = new HashSet<e_2.b>(0);
        final HashSet<e_2.d> _indicesFavCategory = new HashSet<e_2.d>(0);
        final e_2 _infoFavCategory = new e_2("fav_category", _columnsFavCategory, _foreignKeysFavCategory, _indicesFavCategory);
        final e_2 _existingFavCategory = e_2.a(_db, "fav_category");
        if (!_infoFavCategory.equals(_existingFavCategory)) {
          return new l_2.b(false, "fav_category(app.spider.com.data.model.favorite.FavoriteCategory).\n"
                  + " Expected:\n" + _infoFavCategory + "\n"
                  + " Found:\n" + _existingFavCategory);
        }
        final HashMap<String, e_2.a> _columnsPlayerImages = new HashMap<String, e_2.a>(7);
        _columnsPlayerImages.put("num", new e_2.a("num", "INTEGER", true, 1, null, 1));
        _columnsPlayerImages.put("url", new e_2.a("url", "TEXT", false, 0, null, 1));
        _columnsPlayerImages.put("x", new e_2.a("x", "INTEGER", true, 0, null, 1));
        _columnsPlayerImages.put("status", new e_2.a("status", "INTEGER", false, 0, null, 1));
        _columnsPlayerImages.put("y", new e_2.a("y", "INTEGER", true, 0, null, 1));
        _columnsPlayerImages.put("type", new e_2.a("type", "TEXT", false, 0, null, 1));
        _columnsPlayerImages.put("position", new e_2.a("position", "TEXT", false, 0, null, 1));
        final HashSet<e_2.b> _foreignKeysPlayerImages = new HashSet<e_2.b>(0);
        final HashSet<e_2.d> _indicesPlayerImages = new HashSet<e_2.d>(0);
        final e_2 _infoPlayerImages = new e_2("playerImages", _columnsPlayerImages, _foreignKeysPlayerImages, _indicesPlayerImages);
        final e_2 _existingPlayerImages = e_2.a(_db, "playerImages");
        if (!_infoPlayerImages.equals(_existingPlayerImages)) {
          return new l_2.b(false, "playerImages(app.spider.com.data.model.PlayerImage).\n"
                  + " Expected:\n" + _infoPlayerImages + "\n"
                  + " Found:\n" + _existingPlayerImages);
        }
        final HashMap<String, e_2.a> _columnsLocalChannels = new HashMap<String, e_2.a>(3);
        _columnsLocalChannels.put("id", new e_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsLocalChannels.put("channelName", new e_2.a("channelName", "TEXT", false, 0, null, 1));
        _columnsLocalChannels.put("channelUrl", new e_2.a("channelUrl", "TEXT", false, 0, null, 1));
        final HashSet<e_2.b> _foreignKeysLocalChannels = new HashSet<e_2.b>(0);
        final HashSet<e_2.d> _indicesLocalChannels = new HashSet<e_2.d>(0);
        final e_2 _infoLocalChannels = new e_2("localChannels", _columnsLocalChannels, _foreignKeysLocalChannels, _indicesLocalChannels);
        final e_2 _existingLocalChannels = e_2.a(_db, "localChannels");
        if (!_infoLocalChannels.equals(_existingLocalChannels)) {
          return new l_2.b(false, "localChannels(app.spider.com.data.model.localChannels.LocalChannelModel).\n"
                  + " Expected:\n" + _infoLocalChannels + "\n"
                  + " Found:\n" + _existingLocalChannels);
        }
        // This point is reached only when all eleven tables matched their expected definitions.
        return new l_2.b(true, null);
      }
    }, "c96a3467e6db0b630d6da3b1b4372cf7", "707d54f4f1bf8d0c390eb852d61686c9");
    final f.v.a.c.b.a _sqliteConfigBuilder = f.v.a.c.b.a(configuration.b);
    _sqliteConfigBuilder.c(configuration.c);
    _sqliteConfigBuilder.b(_openCallback);
    final f.v.a.c.b _sqliteConfig = _sqliteConfigBuilder.a();
    final f.v.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public ContentDao getAppDao() {
    // This fast path takes no lock once the DAO exists. It is safe only because the field is
    // volatile.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        // The check is repeated under the lock so that two threads that both saw null do not each
        // build a DAO. The second thread reuses the first one's instance.
        if(dao == null) {
          dao = new ContentDaoImpl(this);
        }
        // Returning inside the lock hands back the instance that this thread or an earlier one
        // stored.
        return dao;
      }
    }
  }
}
