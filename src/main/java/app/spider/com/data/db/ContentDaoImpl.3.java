package app.spider.com.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.spider.com.data.model.PlayerImage;
import app.spider.com.data.model.favorite.FavoriteCategory;
import app.spider.com.data.model.favorite.FavoriteItem;
import app.spider.com.data.model.liveCategories.LiveCategoryModel;
import app.spider.com.data.model.liveChannels.ChannelModel;
import app.spider.com.data.model.movies.MoviesModel;
import app.spider.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.spider.com.data.model.series.SeriesModel;
import app.spider.com.data.model.seriesCategory.SeriesCategoriesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over one RoomDatabase. Reads return plain lists for one-off calls and LiveData for
 * observed queries. Writes run inside explicit transactions.
 */
public final class ContentDaoImpl implements ContentDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<MoviesCategoriesModel> moviesCategoryInsertionAdapter;

  private final EntityInsertionAdapter<SeriesCategoriesModel> seriesCategoryInsertionAdapter;

  private final EntityInsertionAdapter<PlayerImage> playerImageInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ChannelModel> channelDeleter;

  private final EntityDeletionOrUpdateAdapter<SeriesCategoriesModel> seriesCategoryUpdateAdapter;

  /**
   * Each SharedSQLiteStatement keeps one compiled statement for reuse. Every acquire must be
   * paired with a release in a finally block, or later calls fall back to compiling a new
   * statement each time.
   */
  private final SharedSQLiteStatement clearChannelsQuery;

  private final SharedSQLiteStatement deleteStatement;

  private final SharedSQLiteStatement updateStatement;

  private final SharedSQLiteStatement deleteEpisodesBySeriesStatement;

  private final SharedSQLiteStatement clearMoviesQuery;

  @Override
  public int countLiveChannels() {
    // MAX over an empty table still returns one row holding NULL, and getInt reads that NULL as 0.
    // An empty category table therefore yields 0. The result is the largest `order` value, not a
    // row count: orders 1, 4 and 9 return 9.
    final String _sql = "SELECT MAX(`order`) FROM category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if this blocking read is made inside a suspending Room transaction on the same
    // thread, where it could deadlock.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // An aggregate query always yields exactly one row, so the else branch is only a guard.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MoviesModel> findMoviesByCategory(String categoryId, String country) {
    // categoryId = ? never matches when null is bound, because NULL = NULL is not true, so a null
    // categoryId returns an empty list. The same holds for a null country. The country is a LIKE
    // pattern: callers may pass % or _ wildcards, and SQLite's LIKE ignores case for ASCII
    // letters. A NULL categoryId in a locked row of moviesCategory makes NOT IN exclude every
    // movie.
    final String _sql = "SELECT * FROM movies WHERE categoryId = ? AND Country LIKE ? AND categoryId NOT IN (SELECT categoryId FROM moviesCategory where isLocked != 0) ORDER BY reorder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfVodUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vodUrl");
      final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "Genre");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "Country");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfPlayerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playerTime");
      final int _cursorIndexOfFavCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_cat_id");
      final int _cursorIndexOfReorder = CursorUtil.getColumnIndexOrThrow(_cursor, "reorder");
      // Presized from the row count. An empty cursor gives an empty list, never null.
      final List<MoviesModel> _result = new ArrayList<MoviesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MoviesModel _item;
        _item = new MoviesModel();
        final Integer _tmpNum;
        // Columns mapped to Integer or Double are checked with isNull so that NULL survives as
        // null. Columns mapped to int, such as favorite, playerTime, fav_cat_id and reorder, are
        // read directly, and a NULL there becomes 0.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStreamIcon(_tmpStreamIcon);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final Double _tmpRating5based;
        if (_cursor.isNull(_cursorIndexOfRating5based)) {
          _tmpRating5based = null;
        } else {
          _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
        }
        _item.setRating5based(_tmpRating5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpVodUrl;
        _tmpVodUrl = _cursor.getString(_cursorIndexOfVodUrl);
        _item.setVodUrl(_tmpVodUrl);
        final String _tmpContainerExtension;
        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainerExtension(_tmpContainerExtension);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustomSid(_tmpCustomSid);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirectSource(_tmpDirectSource);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpLang;
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        _item.setLang(_tmpLang);
        final int _tmpFavorite;
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
        _item.setFavorite(_tmpFavorite);
        final int _tmpPlayerTime;
        _tmpPlayerTime = _cursor.getInt(_cursorIndexOfPlayerTime);
        _item.setPlayerTime(_tmpPlayerTime);
        final int _tmpFav_cat_id;
        _tmpFav_cat_id = _cursor.getInt(_cursorIndexOfFavCatId);
        _item.setFav_cat_id(_tmpFav_cat_id);
        final int _tmpReorder;
        _tmpReorder = _cursor.getInt(_cursorIndexOfReorder);
        _item.setReorder(_tmpReorder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. A released RoomSQLiteQuery goes
      // back to a shared pool and may be rebound by another query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearFavorites() {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after
    // endTransaction, so it is never returned to the pool while it is executing.
    final SupportSQLiteStatement _stmt = clearMoviesQuery.acquire();
    database.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the change
      // back.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearMoviesQuery.release(_stmt);
    }
  }

  @Override
  public LiveData<PlayerImage> observePlayerImage() {
    // The bare `status` in the WHERE clause is a truth test: rows with status 0 or NULL are
    // excluded.
    final String _sql = "SELECT * FROM playerImages WHERE type = 'movies' AND status ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call() runs once when the LiveData becomes active and again whenever playerImages is
    // invalidated. It runs outside a transaction (false), so no assertNotSuspendingTransaction
    // check is made here.
    return database.getInvalidationTracker().createLiveData(new String[] {"playerImages"}, false, new Callable<PlayerImage>() {
      @Override
      public PlayerImage call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final PlayerImage _result;
          // Only the first matching row is mapped, and with no ORDER BY it is not fixed which row
          // that is when several match. No match gives null to observers.
          if (_cursor.moveToFirst()) {
            _result = new PlayerImage();
            _result.setNum(_cursor.getInt(_cursorIndexOfNum));
            _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
            _result.setX(_cursor.getInt(_cursorIndexOfX));
            final Boolean _tmpStatus;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfStatus);
            }
            // A NULL column stays a null Boolean. Any non-zero integer maps to true, not only 1.
            _tmpStatus = _tmp == null ? null : _tmp != 0;
            _result.setStatus(_tmpStatus);
            _result.setY(_cursor.getInt(_cursorIndexOfY));
            _result.setType(_cursor.getString(_cursorIndexOfType));
            _result.setPosition(_cursor.getString(_cursorIndexOfPosition));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SeriesModel> findSeriesBySearch(String categoryId, String country) {
    // Same filter rules as the movies query: a null categoryId or country returns nothing, country
    // is a LIKE pattern, and series in a locked seriesCategory are left out.
    final String _sql = "SELECT * FROM Series WHERE categoryId = ? AND Country LIKE ? AND categoryId NOT IN (SELECT categoryId FROM seriesCategory where isLocked != 0) ORDER BY reorder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "Genre");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "Country");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfPlayerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playerTime");
      // The column name is used exactly as spelled in the table, so this lookup must match it.
      final int _cursorIndexOfSelectedEpisod = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedEpisod");
      final int _cursorIndexOfFavCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_cat_id");
      final int _cursorIndexOfReorder = CursorUtil.getColumnIndexOrThrow(_cursor, "reorder");
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLastModified;
        _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLastModified(_tmpLastModified);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final Double _tmpRating5based;
        if (_cursor.isNull(_cursorIndexOfRating5based)) {
          _tmpRating5based = null;
        } else {
          _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
        }
        _item.setRating5based(_tmpRating5based);
        final String _tmpYoutubeTrailer;
        _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutubeTrailer(_tmpYoutubeTrailer);
        final String _tmpEpisodeRunTime;
        _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisodeRunTime(_tmpEpisodeRunTime);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpLang;
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        _item.setLang(_tmpLang);
        final int _tmpFavorite;
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
        _item.setFavorite(_tmpFavorite);
        final int _tmpPlayerTime;
        _tmpPlayerTime = _cursor.getInt(_cursorIndexOfPlayerTime);
        _item.setPlayerTime(_tmpPlayerTime);
        final int _tmpSelectedEpisod;
        _tmpSelectedEpisod = _cursor.getInt(_cursorIndexOfSelectedEpisod);
        _item.setSelectedEpisod(_tmpSelectedEpisod);
        final int _tmpFav_cat_id;
        _tmpFav_cat_id = _cursor.getInt(_cursorIndexOfFavCatId);
        _item.setFav_cat_id(_tmpFav_cat_id);
        final int _tmpReorder;
        _tmpReorder = _cursor.getInt(_cursorIndexOfReorder);
        _item.setReorder(_tmpReorder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChannelModel> findChannelsByCategory(String categoryId) {
    // No locked-category filter here, unlike the other list queries. A null categoryId matches no
    // rows.
    final String _sql = "SELECT * FROM channel WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
      final int _cursorIndexOfLiveUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "live_url");
      final int _cursorIndexOfFavCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_cat_id");
      final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChannelModel _item;
        _item = new ChannelModel();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpFavorite;
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
        _item.setFavorite(_tmpFavorite);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStreamIcon(_tmpStreamIcon);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustomSid(_tmpCustomSid);
        final Integer _tmpTvArchive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
        }
        _item.setTvArchive(_tmpTvArchive);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirectSource(_tmpDirectSource);
        final Integer _tmpTvArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        _item.setTvArchiveDuration(_tmpTvArchiveDuration);
        final String _tmpLive_url;
        _tmpLive_url = _cursor.getString(_cursorIndexOfLiveUrl);
        _item.setLive_url(_tmpLive_url);
        final int _tmpFav_cat_id;
        _tmpFav_cat_id = _cursor.getInt(_cursorIndexOfFavCatId);
        _item.setFav_cat_id(_tmpFav_cat_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<LiveCategoryModel>> observeLiveCategories() {
    // Only rows whose isLocked is exactly 1 are hidden. A NULL isLocked is also hidden, since NULL
    // != 1 is not true. Values such as 2 still appear here, even though the favorites query
    // excludes them with != 0.
    final String _sql = "SELECT * FROM category where isLocked != 1 ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"category"}, false, new Callable<List<LiveCategoryModel>>() {
      @Override
      public List<LiveCategoryModel> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<LiveCategoryModel> _result = new ArrayList<LiveCategoryModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final Integer _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            final int _tmpIsLocked;
            _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            // This model is built through its constructor, so the argument order must follow its
            // parameter order.
            final LiveCategoryModel _item_1 = new LiveCategoryModel(_tmpCategoryId,_tmpCategoryName,_tmpParentId,_tmpIsLocked,_tmpOrder);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<FavoriteCategory>> observeFavoriteCategories(String type) {
    // A null type binds SQL NULL and the list stays empty.
    final String _sql = "SELECT * FROM fav_category WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return database.getInvalidationTracker().createLiveData(new String[] {"fav_category"}, false, new Callable<List<FavoriteCategory>>() {
      @Override
      public List<FavoriteCategory> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<FavoriteCategory> _result = new ArrayList<FavoriteCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteCategory _item;
            _item = new FavoriteCategory();
            final int _tmpCategoryId;
            // categoryId is read as int here, so a NULL becomes 0, while other tables read
            // categoryId as a String.
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            _item.setCategoryName(_tmpCategoryName);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SeriesCategoriesModel>> observeSeriesCategories() {
    // Same rule as the live categories: a NULL isLocked is hidden as well as 1. The rows have no
    // ORDER BY, so their order is not fixed.
    final String _sql = "SELECT * FROM seriesCategory WHERE isLocked !=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"seriesCategory"}, false, new Callable<List<SeriesCategoriesModel>>() {
      @Override
      public List<SeriesCategoriesModel> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final List<SeriesCategoriesModel> _result = new ArrayList<SeriesCategoriesModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final Integer _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            final SeriesCategoriesModel _item_1 = new SeriesCategoriesModel(_tmpCategoryId,_tmpCategoryName,_tmpParentId);
            // isLocked is not a constructor argument, so it is set after construction. Dropping
            // this line would leave the model's own default in place.
            _item_1.setIsLocked(_cursor.getInt(_cursorIndexOfIsLocked));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<FavoriteItem>> observeFavoriteItems(final String type,
      final int categoryId) {
    // One list of favorites drawn from three tables. UNION takes its column names from the first
    // SELECT, so every branch aliases into the same seven columns (id, num, name, img, categoryId,
    // type, containerExtension). The output `type` is a literal per branch, while the WHERE clause
    // filters on each table's own `type` column. UNION also removes rows that are identical in all
    // seven columns. With no ORDER BY, row order is not fixed.
    final String _sql = "SELECT streamId id, num, name, streamIcon img,categoryId, 'live' type, '' containerExtension FROM channel WHERE type = ? and fav_cat_id =? and favorite = 1 AND categoryId NOT IN (SELECT categoryId FROM category where isLocked != 0)UNION SELECT streamId id, streamId, name, streamIcon img,categoryId, 'movies' type, containerExtension FROM movies WHERE type = ? and fav_cat_id =? and favorite = 1 AND categoryId NOT IN (SELECT categoryId FROM moviesCategory where isLocked != 0)UNION SELECT seriesId id, seriesId, name, cover img,categoryId, 'series' type, '' containerExtension FROM series WHERE type = ? AND categoryId NOT IN (SELECT categoryId FROM seriesCategory where isLocked != 0) AND fav_cat_id =? and favorite = 1 ";
    // Six placeholders, because each of the three branches takes its own type and fav_cat_id. The
    // count passed here must match the number of ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // Placeholders are numbered by where they appear in the text: type, fav_cat_id, type,
    // fav_cat_id, type, fav_cat_id. In the series branch the type test comes before the
    // locked-category filter and fav_cat_id comes after it, so the same pair still binds as 5 then
    // 6.
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // categoryId is bound as a long and matched against fav_cat_id, not against the categoryId
    // column.
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 5;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, categoryId);
    // The query re-runs when any of these six tables changes, including the three category tables
    // read only by the NOT IN subqueries. Locking or unlocking a category therefore refreshes the
    // list even if no favorite row changed.
    return database.getInvalidationTracker().createLiveData(new String[] {"channel","category","movies","moviesCategory","series","seriesCategory"}, false, new Callable<List<FavoriteItem>>() {
      @Override
      public List<FavoriteItem> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final List<FavoriteItem> _result = new ArrayList<FavoriteItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteItem _item;
            _item = new FavoriteItem();
            final String _tmpId;
            // All seven columns are read as strings. getString on an integer column returns its
            // decimal text, so a streamId of 42 becomes "42".
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpNum;
            // The meaning of num differs by branch: it is channel.num for live rows, streamId for
            // movies and seriesId for series.
            _tmpNum = _cursor.getString(_cursorIndexOfNum);
            _item.setNum(_tmpNum);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpImg;
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
            _item.setImg(_tmpImg);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpContainerExtension;
            _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            _item.setContainerExtension(_tmpContainerExtension);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is collected, not after each call(). The
      // LiveData runs call() again on every invalidation and needs the bound arguments each time.
      // Releasing earlier would return the statement to the shared pool while it is still in use.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertChannels(ChannelModel... channels) {
    database.assertNotSuspendingTransaction();
    // All entries go through one transaction, so a failure partway leaves none of them applied.
    // Passing an empty array commits an empty transaction.
    database.beginTransaction();
    try {
      channelDeleter.handleMultiple(channels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAllFavorites() {
    // The shared statement holds no bound arguments here, so acquire and release only manage
    // reuse.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearChannelsQuery.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearChannelsQuery.release(_stmt);
    }
  }

  @Override
  public void deleteSeriesCategories(SeriesCategoriesModel... seriesCategories) {
    database.assertNotSuspendingTransaction();
    // All entries are handled in one transaction and roll back together on failure.
    database.beginTransaction();
    try {
      seriesCategoryUpdateAdapter.handleMultiple(seriesCategories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteLiveChannelsByCategory(Integer categoryId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteEpisodesBySeriesStatement.acquire();
    // The argument is bound before the transaction begins. A null categoryId binds SQL NULL.
    int _argIndex = 1;
    // A null Integer cannot go through bindLong, so it is sent as SQL NULL instead.
    if (categoryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, categoryId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteEpisodesBySeriesStatement.release(_stmt);
    }
  }
}
