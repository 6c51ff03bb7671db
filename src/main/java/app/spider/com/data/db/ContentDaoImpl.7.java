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
import app.spider.com.data.model.liveCategories.LiveCategoryModel;
import app.spider.com.data.model.liveChannels.ChannelModel;
import app.spider.com.data.model.localChannels.LocalChannelModel;
import app.spider.com.data.model.movies.MoviesModel;
import app.spider.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.spider.com.data.model.series.SeriesModel;
import app.spider.com.data.model.seriesCategory.SeriesCategoriesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ContentDaoImpl implements ContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LiveCategoryModel> __insertionAdapterOfLiveCategoryModel;

  private final EntityInsertionAdapter<MoviesCategoriesModel> __insertionAdapterOfMoviesCategoriesModel;

  private final EntityInsertionAdapter<MoviesModel> __insertionAdapterOfMoviesModel;

  private final EntityInsertionAdapter<SeriesCategoriesModel> __insertionAdapterOfSeriesCategoriesModel;

  private final EntityInsertionAdapter<PlayerImage> __insertionAdapterOfPlayerImage;

  private final EntityInsertionAdapter<FavoriteCategory> __insertionAdapterOfFavoriteCategory;

  private final EntityDeletionOrUpdateAdapter<MoviesCategoriesModel> __updateAdapterOfMoviesCategoriesModel;

  private final EntityDeletionOrUpdateAdapter<MoviesModel> __deletionAdapterOfMoviesModel;

  private final EntityDeletionOrUpdateAdapter<SeriesCategoriesModel> __updateAdapterOfSeriesCategoriesModel;

  private final EntityDeletionOrUpdateAdapter<SeriesModel> __deletionOrUpdateAdapterOfSeriesModel;

  /**
   * Each shared statement is compiled once and reused. Only one caller holds it between acquire
   * and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSeries;

  private final SharedSQLiteStatement __preparedStmtOfClearChannels;

  private final SharedSQLiteStatement __preparedStmtOfRemoveChannels;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  @Override
  public List<SeriesModel> getSeriesByCategoryAndLang(final String categoryId, final String lang) {
    // Rows are excluded when their category is locked, meaning any nonzero isLocked. A locked
    // seriesCategory row with a NULL categoryId makes NOT IN unknown for every series row, and the
    // result is then empty.
    final String _sql = "SELECT * FROM Series WHERE categoryId = ? AND lang LIKE ? AND categoryId NOT IN (SELECT categoryId FROM seriesCategory where isLocked != 0) ORDER BY reorder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null categoryId binds NULL. "categoryId = NULL" is never true, so a null argument always
    // yields an empty list.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // lang is used as a LIKE pattern exactly as given. A partial match needs % wildcards from the
    // caller. Without them it is an equality test that ignores case only for ASCII letters.
    _argIndex = 2;
    // A null lang binds NULL. "LIKE NULL" is never true, so the result is empty.
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // Throws if this thread is inside a suspending transaction. A blocking query there would
    // bypass that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean the cursor is not copied into memory and cannot be
    // cancelled. It therefore stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each name must match a column of the Series table exactly as the entity declares it, for
      // example "Genre" and "Country". A missing column throws IllegalArgumentException before any
      // row is read.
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
      // getCount pre-sizes the list. This makes the cursor count all matching rows before the loop
      // starts.
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item = new SeriesModel();
        final Integer _tmpNum;
        // Nullable INTEGER columns are checked with isNull first. getInt on NULL returns 0, which
        // would be indistinguishable from a real 0.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        _item.setCover(_cursor.getString(_cursorIndexOfCover));
        _item.setPlot(_cursor.getString(_cursorIndexOfPlot));
        _item.setCast(_cursor.getString(_cursorIndexOfCast));
        _item.setDirector(_cursor.getString(_cursorIndexOfDirector));
        _item.setReleaseDate(_cursor.getString(_cursorIndexOfReleaseDate));
        _item.setLastModified(_cursor.getString(_cursorIndexOfLastModified));
        _item.setRating(_cursor.getString(_cursorIndexOfRating));
        final Double _tmpRating5based;
        // rating5based is read as a Double so that NULL stays null. getDouble would turn it into
        // 0.0.
        if (_cursor.isNull(_cursorIndexOfRating5based)) {
          _tmpRating5based = null;
        } else {
          _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
        }
        _item.setRating5based(_tmpRating5based);
        _item.setYoutubeTrailer(_cursor.getString(_cursorIndexOfYoutubeTrailer));
        _item.setEpisodeRunTime(_cursor.getString(_cursorIndexOfEpisodeRunTime));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setGenre(_cursor.getString(_cursorIndexOfGenre));
        _item.setYear(_cursor.getString(_cursorIndexOfYear));
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _item.setLang(_cursor.getString(_cursorIndexOfLang));
        // favorite, playerTime, selectedEpisod, fav_cat_id and reorder go to int setters without a
        // null check. A NULL in any of them arrives as 0.
        _item.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
        _item.setPlayerTime(_cursor.getInt(_cursorIndexOfPlayerTime));
        _item.setSelectedEpisod(_cursor.getInt(_cursorIndexOfSelectedEpisod));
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

  @Override
  public List<SeriesModel> getFavoriteAndWatchedSeries() {
    // A series is returned if it is a favorite (favorite exactly 1) or has a selected episode
    // (selectedEpisod nonzero). Unlike getSeriesByCategoryAndLang, locked categories are not
    // filtered out here.
    final String _sql = "SELECT * FROM series WHERE favorite= 1 or selectedEpisod != 0 ORDER BY reorder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item = new SeriesModel();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        _item.setCover(_cursor.getString(_cursorIndexOfCover));
        _item.setPlot(_cursor.getString(_cursorIndexOfPlot));
        _item.setCast(_cursor.getString(_cursorIndexOfCast));
        _item.setDirector(_cursor.getString(_cursorIndexOfDirector));
        _item.setReleaseDate(_cursor.getString(_cursorIndexOfReleaseDate));
        _item.setLastModified(_cursor.getString(_cursorIndexOfLastModified));
        _item.setRating(_cursor.getString(_cursorIndexOfRating));
        final Double _tmpRating5based;
        if (_cursor.isNull(_cursorIndexOfRating5based)) {
          _tmpRating5based = null;
        } else {
          _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
        }
        _item.setRating5based(_tmpRating5based);
        _item.setYoutubeTrailer(_cursor.getString(_cursorIndexOfYoutubeTrailer));
        _item.setEpisodeRunTime(_cursor.getString(_cursorIndexOfEpisodeRunTime));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setGenre(_cursor.getString(_cursorIndexOfGenre));
        _item.setYear(_cursor.getString(_cursorIndexOfYear));
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _item.setLang(_cursor.getString(_cursorIndexOfLang));
        // The same mapping as the other series query applies here. NULLs in these columns read
        // back as 0.
        _item.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
        _item.setPlayerTime(_cursor.getInt(_cursorIndexOfPlayerTime));
        _item.setSelectedEpisod(_cursor.getInt(_cursorIndexOfSelectedEpisod));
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

  @Override
  public LiveData<List<ChannelModel>> observeUnlockedChannels() {
    // Channels in a category whose isLocked is nonzero are hidden. Ascending order puts channels
    // with a NULL num first.
    final String _sql = "SELECT * FROM channel where categoryId NOT IN (SELECT categoryId FROM category where isLocked != 0) ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both "channel" and "category" are watched because the subquery reads category. Without
    // "category", locking or unlocking a category would not refresh the channel list. The false
    // flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"channel", "category"}, false, new Callable<List<ChannelModel>>() {
      @Override
      public List<ChannelModel> call() {
        final Cursor _cursor = DBUtil.query(ContentDaoImpl.this.__db, _statement, false, null);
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
          while(_cursor.moveToNext()) {
            final ChannelModel _item = new ChannelModel();
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            _item.setNum(_tmpNum);
            _item.setName(_cursor.getString(_cursorIndexOfName));
            // favorite and fav_cat_id have no null check and read back as 0 when NULL. num,
            // streamId, tvArchive and tvArchiveDuration keep NULL as null.
            _item.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
            _item.setStreamType(_cursor.getString(_cursorIndexOfStreamType));
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            _item.setStreamId(_tmpStreamId);
            _item.setStreamIcon(_cursor.getString(_cursorIndexOfStreamIcon));
            _item.setAdded(_cursor.getString(_cursorIndexOfAdded));
            _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
            _item.setCustomSid(_cursor.getString(_cursorIndexOfCustomSid));
            final Integer _tmpTvArchive;
            if (_cursor.isNull(_cursorIndexOfTvArchive)) {
              _tmpTvArchive = null;
            } else {
              _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            }
            _item.setTvArchive(_tmpTvArchive);
            _item.setDirectSource(_cursor.getString(_cursorIndexOfDirectSource));
            final Integer _tmpTvArchiveDuration;
            if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
              _tmpTvArchiveDuration = null;
            } else {
              _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
            }
            _item.setTvArchiveDuration(_tmpTvArchiveDuration);
            _item.setLive_url(_cursor.getString(_cursorIndexOfLiveUrl));
            _item.setFav_cat_id(_cursor.getInt(_cursorIndexOfFavCatId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. Closing the statement here would break the next
          // re-run.
          _cursor.close();
        }
      }

      // The statement is reused on every re-run of call(), so it cannot be released inside call().
      // It goes back to the pool only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void clearAll() {
    // The shared statement is acquired before the transaction begins. The finally block ends the
    // transaction first and then releases the statement.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the shared statement once inside a transaction. An exception skips
      // setTransactionSuccessful, so endTransaction rolls the change back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MoviesCategoriesModel>> observeUnlockedMoviesCategories() {
    // Only isLocked equal to 1 is excluded here, while the other lock checks exclude any nonzero
    // value. A category with isLocked = 2 is listed here but hidden from the series, channel and
    // movie queries.
    final String _sql = "SELECT * FROM moviesCategory where isLocked != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"moviesCategory"}, false, new Callable<List<MoviesCategoriesModel>>() {
      @Override
      public List<MoviesCategoriesModel> call() {
        final Cursor _cursor = DBUtil.query(ContentDaoImpl.this.__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final List<MoviesCategoriesModel> _result = new ArrayList<MoviesCategoriesModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            final MoviesCategoriesModel _item;
            // The constructor takes only id, name and parentId. isLocked is set afterwards and
            // reads NULL as 0.
            _item = new MoviesCategoriesModel(_tmpCategoryId,_tmpCategoryName,_tmpParentId);
            final int _tmpIsLocked;
            _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
            _item.setIsLocked(_tmpIsLocked);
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
  public LiveData<List<LocalChannelModel>> observeLocalChannels() {
    final String _sql = "SELECT * FROM localChannels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"localChannels"}, false, new Callable<List<LocalChannelModel>>() {
      @Override
      public List<LocalChannelModel> call() {
        final Cursor _cursor = DBUtil.query(ContentDaoImpl.this.__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
          final int _cursorIndexOfChannelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUrl");
          final List<LocalChannelModel> _result = new ArrayList<LocalChannelModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpChannelName;
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            final String _tmpChannelUrl;
            _tmpChannelUrl = _cursor.getString(_cursorIndexOfChannelUrl);
            final LocalChannelModel _item;
            // The model is built from name and url first. id is set afterwards, and a NULL id
            // stays null.
            _item = new LocalChannelModel(_tmpChannelName,_tmpChannelUrl);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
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
  public void deleteMovies(final MoviesModel... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given movies are deleted inside one transaction. If any delete throws, none of them
      // take effect. An empty array commits an empty transaction.
      __deletionAdapterOfMoviesModel.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFavoriteCategories(final FavoriteCategory... count) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are inserted in one transaction, so a failure on any row discards the whole
      // batch.
      __insertionAdapterOfFavoriteCategory.insert(count);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceMoviesCategories(final MoviesCategoriesModel... categoriesModelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts every category in one transaction. Whether existing rows are replaced is decided
      // by the insertion adapter, not by this method.
      __insertionAdapterOfMoviesCategoriesModel.insert(categoriesModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MoviesModel> getNetflixMovies() {
    // Each Genre pattern has % on both ends, so it matches anywhere in the text. The leading %
    // rules out index use, so the whole movies table is scanned. LIKE folds case only for ASCII,
    // so the second pattern matches its characters exactly as written. Movies in a locked category
    // (isLocked nonzero) are left out.
    final String _sql = "SELECT * FROM movies WHERE (Genre like '%Netflix%' or Genre like '%\u0646\u062a \u0641\u0644\u0643\u0633%') AND categoryId NOT IN (SELECT categoryId FROM moviesCategory where isLocked != 0) ORDER BY reorder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      while(_cursor.moveToNext()) {
        final MoviesModel _item = new MoviesModel();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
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

  @Override
  public List<SeriesCategoriesModel> getSeriesCategories() {
    final String _sql = "SELECT * FROM seriesCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Reads every series category, locked or not. isLocked is copied so callers can filter on it
      // themselves.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
      final List<SeriesCategoriesModel> _result = new ArrayList<SeriesCategoriesModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        final SeriesCategoriesModel _item;
        _item = new SeriesCategoriesModel(_tmpCategoryId,_tmpCategoryName,_tmpParentId);
        final int _tmpIsLocked;
        _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
        _item.setIsLocked(_tmpIsLocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertLiveCategories(final LiveCategoryModel... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All live categories go in under one transaction. A failure part way leaves none of them
      // stored.
      __insertionAdapterOfLiveCategoryModel.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMovies(final MoviesModel... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All movies go in under one transaction. A failure part way leaves none of them stored.
      __insertionAdapterOfMoviesModel.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Integer> getSeasons(final Integer seriesId) {
    // GROUP BY season yields one row per distinct season of the series. There is no ORDER BY, so
    // SQL does not promise any season order. A null seriesId binds NULL and matches nothing,
    // giving an empty list.
    final String _sql = "SELECT season FROM episode  WHERE seriesId = ? GROUP BY season ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // seriesId is widened to long for binding. Any int value fits without loss.
      _statement.bindLong(_argIndex, seriesId.intValue());
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Only season is selected, so it is column 0. A NULL season becomes a null element in the
        // list rather than 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateState(final int episodeId, final int player_id, final int season,
      final int playerTime, final int selectedEpisod) {
    __db.assertNotSuspendingTransaction();
    // The five binds must follow the placeholder order of the statement held by
    // __preparedStmtOfUpdate, not the parameter order. episodeId is the first parameter but fills
    // placeholder 5. Reordering either side writes values into the wrong columns.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, player_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, playerTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, season);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, selectedEpisod);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, episodeId);
    __db.beginTransaction();
    try {
      // If the update throws, setTransactionSuccessful is skipped. endTransaction then rolls the
      // change back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction and runs even on failure. This hands the cached
      // statement back so the next acquire reuses it instead of compiling a new one.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }
}
