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
import app.spider.com.data.model.lastUpdateModel;
import app.spider.com.data.model.liveCategories.LiveCategoryModel;
import app.spider.com.data.model.movies.MoviesModel;
import app.spider.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.spider.com.data.model.series.Episodes.EpisodeModel;
import app.spider.com.data.model.series.SeriesModel;
import app.spider.com.data.model.seriesCategory.SeriesCategoriesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over the content tables. Each synchronous query builds fresh model objects from a
 * cursor and must run off the main thread. Every acquired statement is handed back in a finally
 * block so it can be pooled or reused.
 */
public final class ContentDaoImpl implements ContentDao {
  private final RoomDatabase database;

  /**
   * Insertion adapters bind one entity per row of the matching table.
   */
  private final EntityInsertionAdapter<MoviesCategoriesModel> __insertionAdapterOfMoviesCategoriesModel;

  private final EntityInsertionAdapter<SeriesCategoriesModel> __insertionAdapterOfSeriesCategoriesModel;

  private final EntityInsertionAdapter<PlayerImage> __insertionAdapterOfPlayerImage;

  /**
   * One adapter, applied to each LiveCategoryModel passed to replaceLiveCategories.
   */
  private final EntityDeletionOrUpdateAdapter<LiveCategoryModel> __deletionOrUpdateAdapterOfLiveCategoryModel;

  /**
   * Shared statements are compiled once and reused. Each acquire must be paired with a release, or
   * the next acquire compiles a fresh statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteStatement;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatement;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFavoriteStatement;

  private final SharedSQLiteStatement __preparedStmtOfClearMoviesStatement;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLastUpdatesStatement;

  private final SharedSQLiteStatement __sharedStatement;

  private final SharedSQLiteStatement __preparedStmtOfClearStatement;

  /**
   * Returns movies that are favorites or have been played, built in full from every column.
   */
  @Override
  public List<MoviesModel> getRecentMovies() {
    // A movie qualifies if it is marked favorite (exactly 1) or has a non-zero playerTime. There
    // is no ORDER BY, so the row order is whatever SQLite produces.
    final String _sql = "SELECT * FROM movies WHERE favorite= 1 or playerTime!= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws IllegalStateException here when called on the main thread, unless the database
    // allows main-thread queries.
    database.assertNotMainThread();
    // false asks for the cursor as returned, without copying it into memory. null means the query
    // has no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column lookups throw if the movies table lacks any of these names. Renaming a column needs
      // this list changed too.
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
      // The list is sized up front from the row count, so an empty result allocates an empty list,
      // never null.
      final List<MoviesModel> _result = new ArrayList<MoviesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MoviesModel _item;
        final Integer _tmpNum;
        // Cursor.getInt has no null result, so NULL is checked first to keep num as null rather
        // than a number.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item = new MoviesModel();
        _item.setNum(_tmpNum);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setStreamType(_cursor.getString(_cursorIndexOfStreamType));
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        _item.setStreamIcon(_cursor.getString(_cursorIndexOfStreamIcon));
        _item.setRating(_cursor.getString(_cursorIndexOfRating));
        // rating5based is nullable, so it gets the same null check before getDouble.
        final Double _tmpRating5based;
        if (_cursor.isNull(_cursorIndexOfRating5based)) {
          _tmpRating5based = null;
        } else {
          _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
        }
        _item.setRating5based(_tmpRating5based);
        _item.setAdded(_cursor.getString(_cursorIndexOfAdded));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setVodUrl(_cursor.getString(_cursorIndexOfVodUrl));
        _item.setContainerExtension(_cursor.getString(_cursorIndexOfContainerExtension));
        _item.setCustomSid(_cursor.getString(_cursorIndexOfCustomSid));
        _item.setDirectSource(_cursor.getString(_cursorIndexOfDirectSource));
        _item.setGenre(_cursor.getString(_cursorIndexOfGenre));
        _item.setYear(_cursor.getString(_cursorIndexOfYear));
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _item.setLang(_cursor.getString(_cursorIndexOfLang));
        // These four columns are read without a null check and land in primitive int setters.
        _item.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
        _item.setPlayerTime(_cursor.getInt(_cursorIndexOfPlayerTime));
        _item.setFav_cat_id(_cursor.getInt(_cursorIndexOfFavCatId));
        _item.setReorder(_cursor.getInt(_cursorIndexOfReorder));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the RoomSQLiteQuery pool. After
      // release the statement may be handed to another query and must not be touched.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an episode list for one season of one series, ordered for playback.
   */
  @Override
  public List<EpisodeModel> getEpisodesBySeason(Integer seriesId, Integer season) {
    // Both arguments narrow the match. A null in either binds NULL and yields an empty list. Rows
    // come back ordered by episodeNum; rows with a NULL episodeNum sort first in SQLite.
    final String _sql = "SELECT * FROM episode WHERE seriesId = ? AND season = ? ORDER BY episodeNum";
    // The argument count passed to acquire must equal the number of ? placeholders, or binding
    // index 2 fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, seriesId);
    }
    _argIndex = 2;
    if (season == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, season);
    }
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfEpisodeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNum");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfPlayerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playerTime");
      // Same empty-list behavior as the movie queries: sized from the count, and never null.
      final List<EpisodeModel> _result = new ArrayList<EpisodeModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EpisodeModel _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContainerExtension;
        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        final Integer _tmpEpisodeNum;
        if (_cursor.isNull(_cursorIndexOfEpisodeNum)) {
          _tmpEpisodeNum = null;
        } else {
          _tmpEpisodeNum = _cursor.getInt(_cursorIndexOfEpisodeNum);
        }
        final Integer _tmpSeason;
        if (_cursor.isNull(_cursorIndexOfSeason)) {
          _tmpSeason = null;
        } else {
          _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
        }
        // The constructor takes nine fields. playerTime is not among them, so it is set right
        // after construction.
        _item = new EpisodeModel(_tmpId,_tmpSeriesId,_tmpName,_tmpCover,_tmpTitle,_tmpContainerExtension,_tmpLink,_tmpEpisodeNum,_tmpSeason);
        _item.setPlayerTime(_cursor.getInt(_cursorIndexOfPlayerTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns movies of one unlocked category whose genre matches a LIKE pattern, in reorder order.
   */
  @Override
  public List<MoviesModel> findMoviesByGenre(String categoryId, String genre) {
    // The NOT IN subquery drops movies whose category has a non-zero isLocked, so locked
    // categories never show up in genre results. Under SQL three-valued logic, a NULL categoryId
    // in moviesCategory makes NOT IN unknown for every row, and then no movie matches.
    final String _sql = "SELECT * FROM movies WHERE categoryId = ? AND Genre LIKE ? AND categoryId NOT IN (SELECT categoryId FROM moviesCategory where isLocked != 0) ORDER BY reorder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null categoryId binds NULL. "categoryId = NULL" is never true, so the result is then an
    // empty list, not all categories.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The genre is matched with LIKE, so any wildcards must come from the caller. Without % it
      // matches only the whole Genre value, case-insensitive for ASCII under SQLite's default
      // LIKE.
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (genre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genre);
    }
    database.assertNotMainThread();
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
      // Sized from the row count. No matches give an empty list.
      final List<MoviesModel> _result = new ArrayList<MoviesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MoviesModel _item;
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item = new MoviesModel();
        _item.setNum(_tmpNum);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setStreamType(_cursor.getString(_cursorIndexOfStreamType));
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        _item.setStreamIcon(_cursor.getString(_cursorIndexOfStreamIcon));
        _item.setRating(_cursor.getString(_cursorIndexOfRating));
        final Double _tmpRating5based;
        if (_cursor.isNull(_cursorIndexOfRating5based)) {
          _tmpRating5based = null;
        } else {
          _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
        }
        _item.setRating5based(_tmpRating5based);
        _item.setAdded(_cursor.getString(_cursorIndexOfAdded));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setVodUrl(_cursor.getString(_cursorIndexOfVodUrl));
        _item.setContainerExtension(_cursor.getString(_cursorIndexOfContainerExtension));
        _item.setCustomSid(_cursor.getString(_cursorIndexOfCustomSid));
        _item.setDirectSource(_cursor.getString(_cursorIndexOfDirectSource));
        _item.setGenre(_cursor.getString(_cursorIndexOfGenre));
        _item.setYear(_cursor.getString(_cursorIndexOfYear));
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _item.setLang(_cursor.getString(_cursorIndexOfLang));
        _item.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
        _item.setPlayerTime(_cursor.getInt(_cursorIndexOfPlayerTime));
        _item.setFav_cat_id(_cursor.getInt(_cursorIndexOfFavCatId));
        _item.setReorder(_cursor.getInt(_cursorIndexOfReorder));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the started episodes of one series, in episode order.
   */
  @Override
  public List<EpisodeModel> getEpisodesBySeries(Integer seriesId) {
    // Only episodes with a non-zero playerTime are returned, so episodes of the series that have
    // never been played are left out.
    final String _sql = "SELECT * FROM episode WHERE seriesId = ? and playerTime !=0 ORDER BY episodeNum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null seriesId binds NULL, which equals nothing, so the result is empty.
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, seriesId);
    }
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfEpisodeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNum");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfPlayerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playerTime");
      final List<EpisodeModel> _result = new ArrayList<EpisodeModel>(_cursor.getCount());
      // Rows are mapped the same way as in getEpisodesBySeason.
      while (_cursor.moveToNext()) {
        final EpisodeModel _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContainerExtension;
        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        final Integer _tmpEpisodeNum;
        if (_cursor.isNull(_cursorIndexOfEpisodeNum)) {
          _tmpEpisodeNum = null;
        } else {
          _tmpEpisodeNum = _cursor.getInt(_cursorIndexOfEpisodeNum);
        }
        final Integer _tmpSeason;
        if (_cursor.isNull(_cursorIndexOfSeason)) {
          _tmpSeason = null;
        } else {
          _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
        }
        _item = new EpisodeModel(_tmpId,_tmpSeriesId,_tmpName,_tmpCover,_tmpTitle,_tmpContainerExtension,_tmpLink,_tmpEpisodeNum,_tmpSeason);
        _item.setPlayerTime(_cursor.getInt(_cursorIndexOfPlayerTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData that re-queries on each change to lastUpdate and emits up to 10 random
   * rows.
   */
  @Override
  public LiveData<List<lastUpdateModel>> observeAllLastUpdates() {
    // RANDOM() with LIMIT 10 picks a new sample on every run. Observers get a different set of up
    // to 10 rows after each change to lastUpdate, not a stable list. An empty table yields an
    // empty list.
    final String _sql = "SELECT * FROM lastUpdate ORDER BY RANDOM() LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable whenever the lastUpdate table is invalidated, on its query
    // executor rather than the main thread. That is why there is no assertNotMainThread check
    // here. The false flag means the query does not run inside a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"lastUpdate"}, false, new Callable<List<lastUpdateModel>>() {
      @Override
      public List<lastUpdateModel> call() {
        final Cursor _cursor = DBUtil.query(ContentDaoImpl.this.database, _statement, false, null);
        // The cursor is closed on every run even if reading a column throws, so repeated
        // invalidations do not leak cursors.
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "container");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final List<lastUpdateModel> _result = new ArrayList<lastUpdateModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final lastUpdateModel _item;
            _item = new lastUpdateModel();
            // num is read without a null check. A NULL num comes back as whatever getInt returns
            // for NULL, not as null.
            _item.setNum(_cursor.getInt(_cursorIndexOfNum));
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setImg(_cursor.getString(_cursorIndexOfImg));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setDate(_cursor.getString(_cursorIndexOfDate));
            _item.setContainer(_cursor.getString(_cursorIndexOfContainer));
            _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
            _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement stays bound to this callable for
          // later invalidations and is released in finalize.
          _cursor.close();
        }
      }

      // The query is reused on every invalidation, so it is only released once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every movie category with its lock flag.
   */
  @Override
  public List<MoviesCategoriesModel> getMoviesCategoriesAll() {
    // No filter and no ORDER BY: locked categories are included, and the order is whatever SQLite
    // returns.
    final String _sql = "SELECT * FROM moviesCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
      final List<MoviesCategoriesModel> _result = new ArrayList<MoviesCategoriesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MoviesCategoriesModel _item;
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        // parentId is nullable and kept as null when the column is NULL.
        final Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        // isLocked is not a constructor argument, so it is set separately.
        _item = new MoviesCategoriesModel(_tmpCategoryId, _tmpCategoryName, _tmpParentId);
        _item.setIsLocked(_cursor.getInt(_cursorIndexOfIsLocked));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one series by id, or null if none exists.
   */
  @Override
  public SeriesModel getSeriesById(int id) {
    final String _sql = "SELECT * FROM series WHERE seriesId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotMainThread();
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
      final int _cursorIndexOfSelectedEpisod = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedEpisod");
      final int _cursorIndexOfFavCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_cat_id");
      final int _cursorIndexOfReorder = CursorUtil.getColumnIndexOrThrow(_cursor, "reorder");
      final SeriesModel _result;
      // moveToFirst fails on an empty cursor, which is the path that returns null.
      if (_cursor.moveToFirst()) {
        _result = new SeriesModel();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _result.setNum(_tmpNum);
        _result.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _result.setSeriesId(_tmpSeriesId);
        _result.setCover(_cursor.getString(_cursorIndexOfCover));
        _result.setPlot(_cursor.getString(_cursorIndexOfPlot));
        _result.setCast(_cursor.getString(_cursorIndexOfCast));
        _result.setDirector(_cursor.getString(_cursorIndexOfDirector));
        _result.setReleaseDate(_cursor.getString(_cursorIndexOfReleaseDate));
        _result.setLastModified(_cursor.getString(_cursorIndexOfLastModified));
        _result.setRating(_cursor.getString(_cursorIndexOfRating));
        final Double _tmpRating5based;
        if (_cursor.isNull(_cursorIndexOfRating5based)) {
          _tmpRating5based = null;
        } else {
          _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
        }
        _result.setRating5based(_tmpRating5based);
        _result.setYoutubeTrailer(_cursor.getString(_cursorIndexOfYoutubeTrailer));
        _result.setEpisodeRunTime(_cursor.getString(_cursorIndexOfEpisodeRunTime));
        _result.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _result.setGenre(_cursor.getString(_cursorIndexOfGenre));
        _result.setYear(_cursor.getString(_cursorIndexOfYear));
        _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _result.setLang(_cursor.getString(_cursorIndexOfLang));
        _result.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
        _result.setPlayerTime(_cursor.getInt(_cursorIndexOfPlayerTime));
        // selectedEpisod is read as a plain int.
        _result.setSelectedEpisod(_cursor.getInt(_cursorIndexOfSelectedEpisod));
        _result.setFav_cat_id(_cursor.getInt(_cursorIndexOfFavCatId));
        _result.setReorder(_cursor.getInt(_cursorIndexOfReorder));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All models go through the adapter inside one transaction. If any one throws, endTransaction
   * runs without setTransactionSuccessful and nothing is applied. An empty argument list commits a
   * transaction that changes nothing.
   */
  @Override
  public void replaceLiveCategories(LiveCategoryModel... liveCategoryModels) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // handleMultiple applies the adapter's statement once per model in argument order.
      __deletionOrUpdateAdapterOfLiveCategoryModel.handleMultiple(liveCategoryModels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs the shared clear statement once inside its own transaction.
   */
  @Override
  public void clearEpisodes() {
    database.assertNotMainThread();
    // The shared statement is acquired before the transaction begins. It is released in the
    // finally block after endTransaction so the next caller can reuse the compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStatement.acquire();
    database.beginTransaction();
    try {
      // The affected row count is discarded. Callers cannot tell whether anything was removed.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the change back.
      database.endTransaction();
      __preparedStmtOfClearStatement.release(_stmt);
    }
  }

  /**
   * Returns movies of one unlocked category whose year matches a LIKE pattern, in reorder order.
   */
  @Override
  public List<MoviesModel> findMoviesByYear(String categoryId, String year) {
    // Same filtering as findMoviesByGenre, but on the year column, which is stored and matched as
    // text. A pattern like "20%" matches every year starting with 20.
    final String _sql = "SELECT * FROM movies WHERE categoryId = ? AND year LIKE ? AND categoryId NOT IN (SELECT categoryId FROM moviesCategory where isLocked != 0) ORDER BY reorder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    // A null year binds NULL. "LIKE NULL" is never true, so no rows come back.
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    database.assertNotMainThread();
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
      final List<MoviesModel> _result = new ArrayList<MoviesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MoviesModel _item;
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item = new MoviesModel();
        _item.setNum(_tmpNum);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setStreamType(_cursor.getString(_cursorIndexOfStreamType));
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        _item.setStreamIcon(_cursor.getString(_cursorIndexOfStreamIcon));
        _item.setRating(_cursor.getString(_cursorIndexOfRating));
        final Double _tmpRating5based;
        if (_cursor.isNull(_cursorIndexOfRating5based)) {
          _tmpRating5based = null;
        } else {
          _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
        }
        _item.setRating5based(_tmpRating5based);
        _item.setAdded(_cursor.getString(_cursorIndexOfAdded));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setVodUrl(_cursor.getString(_cursorIndexOfVodUrl));
        _item.setContainerExtension(_cursor.getString(_cursorIndexOfContainerExtension));
        _item.setCustomSid(_cursor.getString(_cursorIndexOfCustomSid));
        _item.setDirectSource(_cursor.getString(_cursorIndexOfDirectSource));
        _item.setGenre(_cursor.getString(_cursorIndexOfGenre));
        _item.setYear(_cursor.getString(_cursorIndexOfYear));
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _item.setLang(_cursor.getString(_cursorIndexOfLang));
        _item.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
        _item.setPlayerTime(_cursor.getInt(_cursorIndexOfPlayerTime));
        _item.setFav_cat_id(_cursor.getInt(_cursorIndexOfFavCatId));
        _item.setReorder(_cursor.getInt(_cursorIndexOfReorder));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
