package app.spider.com.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.c;
import androidx.room.j_2;
import androidx.room.m_2;
import androidx.room.q;

import app.spider.com.data.model.PlayerImage;
import app.spider.com.data.model.favorite.FavoriteCategory;
import app.spider.com.data.model.lastUpdateModel;
import app.spider.com.data.model.liveCategories.LiveCategoryModel;
import app.spider.com.data.model.liveChannels.ChannelModel;
import app.spider.com.data.model.localChannels.LocalChannelModel;
import app.spider.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.spider.com.data.model.series.Episodes.EpisodeModel;
import app.spider.com.data.model.series.SeriesModel;
import app.spider.com.data.model.seriesCategory.SeriesCategoriesModel;

import f.v.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Read and write access to the channel, category, series, seriesCategory and playerImages tables.
 * Every query below ties its cursor to the statement and closes both in finally, so an exception
 * while mapping a row does not leave either open.
 */
public final class ContentDaoImpl implements ContentDao {
  private final j_2 __db;

  private final c<MoviesCategoriesModel> __insertionAdapterOfMoviesCategoriesModel;

  private final c<SeriesCategoriesModel> __insertionAdapterOfSeriesCategoriesModel;

  private final c<lastUpdateModel> __insertionAdapterOfLastUpdateModel;

  private final c<PlayerImage> __insertionAdapterOfPlayerImage;

  private final c<EpisodeModel> __insertionAdapterOfEpisodeModel;

  private final c<FavoriteCategory> __insertionAdapterOfFavoriteCategory;

  private final c<LocalChannelModel> __insertionAdapterOfLocalChannelModel;

  private final androidx.room.b<LiveCategoryModel> __updateAdapterOfLiveCategoryModel;

  private final androidx.room.b<ChannelModel> __deletionAdapterOfChannelModel;

  private final androidx.room.b<SeriesModel> __updateAdapterOfSeriesModel;

  private final q removeLiveCategories;

  private final q remove;

  /**
   * Counts every row in channel with no filter on favorite. COUNT(*) always yields exactly one
   * non-NULL row, so the null branches below are never taken for this SQL.
   */
  @Override
  public LiveData<Integer> observeFavoriteCount() {
    final String _sql = "SELECT COUNT(*) FROM channel ";
    final m_2 _statement = m_2.f(_sql, 0);
    // The only table name listed is channel, the one table this query reads. Keep this list in
    // step with the SQL if the query ever reads other tables.
    return __db.i().d(new String[]{"channel"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = androidx.room.t.c.b(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same statement object serves every run of call(), so it is released only when the
      // callback object itself is collected. Releasing it in call()'s finally block would leave
      // any later run with a released statement.
      @Override
      protected void finalize() {
        _statement.Q();
      }
    });
  }

  @Override
  public void updateSeriesFavorite(int num, int favorite) {
    __db.b();
    final f_2 _stmt = remove.a();
    // Argument 1 is favorite and argument 2 is num. Swapping them would write the num value into
    // the favorite column of whichever row has that favorite value.
    int _argIndex = 1;
    _stmt.W(_argIndex, favorite);
    _argIndex = 2;
    _stmt.W(_argIndex, num);
    __db.c();
    try {
      _stmt.z();
      __db.t();
    } finally {
      __db.g();
      remove.f(_stmt);
    }
  }

  /**
   * Returns the series in one category whose Genre matches a LIKE pattern, excluding series in
   * locked series categories, sorted by reorder ascending. Series and series name the same table,
   * since SQLite table names ignore case.
   */
  @Override
  public List<SeriesModel> findSeriesByGenre(String categoryId, final String genre) {
    // The genre argument is bound as a LIKE pattern, so the caller supplies any wildcards. For
    // example, "%Drama%" matches "Action, Drama", but plain "Drama" matches only a Genre of
    // exactly that text, ignoring ASCII case.
    final String _sql = "SELECT * FROM Series WHERE categoryId = ? AND Genre LIKE ? AND categoryId NOT IN (SELECT categoryId FROM seriesCategory where isLocked != 0) ORDER BY reorder ASC";
        final m_2 _statement = m_2.f(_sql, 2);
        int _argIndex = 1;
        // A null argument binds SQL NULL. Neither "categoryId = NULL" nor "Genre LIKE NULL" is
        // ever true, so a null categoryId or genre gives an empty list rather than dropping that
        // filter.
        if (categoryId == null) {
          _statement.u0(_argIndex);
        } else {
          _statement.x(_argIndex, categoryId);
        }
        _argIndex = 2;
        if (genre == null) {
          _statement.u0(_argIndex);
        } else {
          _statement.x(_argIndex, genre);
        }
        __db.b();
        final Cursor _cursor = androidx.room.t.c.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = androidx.room.t.b.b(_cursor, "num");
          final int _cursorIndexOfName = androidx.room.t.b.b(_cursor, "name");
          final int _cursorIndexOfSeriesId = androidx.room.t.b.b(_cursor, "seriesId");
          final int _cursorIndexOfCover = androidx.room.t.b.b(_cursor, "cover");
          final int _cursorIndexOfPlot = androidx.room.t.b.b(_cursor, "plot");
          final int _cursorIndexOfCast = androidx.room.t.b.b(_cursor, "cast");
          final int _cursorIndexOfDirector = androidx.room.t.b.b(_cursor, "director");
          final int _cursorIndexOfReleaseDate = androidx.room.t.b.b(_cursor, "releaseDate");
          final int _cursorIndexOfLastModified = androidx.room.t.b.b(_cursor, "lastModified");
          final int _cursorIndexOfRating = androidx.room.t.b.b(_cursor, "rating");
          final int _cursorIndexOfRating5based = androidx.room.t.b.b(_cursor, "rating5based");
          final int _cursorIndexOfYoutubeTrailer = androidx.room.t.b.b(_cursor, "youtubeTrailer");
          final int _cursorIndexOfEpisodeRunTime = androidx.room.t.b.b(_cursor, "episodeRunTime");
          final int _cursorIndexOfCategoryId = androidx.room.t.b.b(_cursor, "categoryId");
          final int _cursorIndexOfGenre = androidx.room.t.b.b(_cursor, "Genre");
          final int _cursorIndexOfYear = androidx.room.t.b.b(_cursor, "year");
          final int _cursorIndexOfCountry = androidx.room.t.b.b(_cursor, "Country");
          final int _cursorIndexOfLang = androidx.room.t.b.b(_cursor, "lang");
          final int _cursorIndexOfFavorite = androidx.room.t.b.b(_cursor, "favorite");
          final int _cursorIndexOfPlayerTime = androidx.room.t.b.b(_cursor, "playerTime");
          final int _cursorIndexOfSelectedEpisod = androidx.room.t.b.b(_cursor, "selectedEpisod");
          final int _cursorIndexOfFavCatId = androidx.room.t.b.b(_cursor, "fav_cat_id");
          final int _cursorIndexOfReorder = androidx.room.t.b.b(_cursor, "reorder");
          // The list is sized from the row count up front. An empty result gives an empty list,
          // never null.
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
            // getInt returns 0 for a NULL column, so favorite, playerTime, selectedEpisod,
            // fav_cat_id and reorder read as 0 when unset. Only the Integer and Double fields keep
            // NULL distinct, via isNull.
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
          _statement.Q();
        }
  }

  /**
   * Returns the live categories whose isLocked is exactly 1, in table order, since there is no
   * ORDER BY.
   */
  @Override
  public List<LiveCategoryModel> getFavoriteLiveCategories() {
    // Only isLocked equal to exactly 1 is kept, while the channel and series queries treat any
    // non-zero value as locked. A value such as 2 is excluded here yet still hides that category's
    // rows elsewhere.
    final String _sql = "SELECT * FROM category WHERE isLocked = 1";
    final m_2 _statement = m_2.f(_sql, 0);
    __db.b();
    final Cursor _cursor = androidx.room.t.c.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = androidx.room.t.b.b(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = androidx.room.t.b.b(_cursor, "categoryName");
      final int _cursorIndexOfParentId = androidx.room.t.b.b(_cursor, "parentId");
      final int _cursorIndexOfIsLocked = androidx.room.t.b.b(_cursor, "isLocked");
      final int _cursorIndexOfOrder = androidx.room.t.b.b(_cursor, "order");
      final List<LiveCategoryModel> _result = new ArrayList<LiveCategoryModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveCategoryModel _item;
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
        // LiveCategoryModel takes all five values through its constructor, so a new column needs a
        // constructor change as well as a new index lookup.
        _item = new LiveCategoryModel(_tmpCategoryId,_tmpCategoryName,_tmpParentId,_tmpIsLocked,_tmpOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.Q();
    }
  }

  /**
   * The whole varargs batch goes through one adapter call inside the c()/g() bracket. g() runs in
   * finally even if an insert throws, and t() is reached only when every item was handled.
   */
  @Override
  public void insertEpisodes(final EpisodeModel... episodes) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfEpisodeModel.h(episodes);
      __db.t();
    } finally {
      __db.g();
    }
  }

  /**
   * Returns every channel outside locked categories, whatever its favorite value.
   */
  @Override
  public List<ChannelModel> getFavoriteChannels() {
    // Channels in any category whose isLocked is non-zero are left out. If a locked category row
    // has a NULL categoryId, NOT IN yields NULL for every channel and the list is empty.
    final String _sql = "SELECT * FROM channel WHERE categoryId NOT IN (SELECT categoryId FROM category where isLocked != 0)";
    final m_2 _statement = m_2.f(_sql, 0);
    __db.b();
    final Cursor _cursor = androidx.room.t.c.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = androidx.room.t.b.b(_cursor, "num");
      final int _cursorIndexOfName = androidx.room.t.b.b(_cursor, "name");
      final int _cursorIndexOfFavorite = androidx.room.t.b.b(_cursor, "favorite");
      final int _cursorIndexOfStreamType = androidx.room.t.b.b(_cursor, "streamType");
      final int _cursorIndexOfStreamId = androidx.room.t.b.b(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = androidx.room.t.b.b(_cursor, "streamIcon");
      final int _cursorIndexOfAdded = androidx.room.t.b.b(_cursor, "added");
      final int _cursorIndexOfCategoryId = androidx.room.t.b.b(_cursor, "categoryId");
      final int _cursorIndexOfCustomSid = androidx.room.t.b.b(_cursor, "customSid");
      final int _cursorIndexOfTvArchive = androidx.room.t.b.b(_cursor, "tvArchive");
      final int _cursorIndexOfDirectSource = androidx.room.t.b.b(_cursor, "directSource");
      final int _cursorIndexOfTvArchiveDuration = androidx.room.t.b.b(_cursor, "tvArchiveDuration");
      final int _cursorIndexOfLiveUrl = androidx.room.t.b.b(_cursor, "live_url");
      final int _cursorIndexOfFavCatId = androidx.room.t.b.b(_cursor, "fav_cat_id");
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
      _statement.Q();
    }
  }

  @Override
  public ChannelModel getChannelById(int num) {
    // LIMIT 1 with the single moveToFirst below means at most one channel is read. A num whose
    // category is locked returns null, just like a num that does not exist.
    final String _sql = "SELECT * FROM channel WHERE num = ? and categoryId NOT IN (SELECT categoryId FROM category where isLocked != 0) LIMIT 1";
    final m_2 _statement = m_2.f(_sql, 1);
    int _argIndex = 1;
    _statement.W(_argIndex, num);
    __db.b();
    final Cursor _cursor = androidx.room.t.c.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = androidx.room.t.b.b(_cursor, "num");
      final int _cursorIndexOfName = androidx.room.t.b.b(_cursor, "name");
      final int _cursorIndexOfFavorite = androidx.room.t.b.b(_cursor, "favorite");
      final int _cursorIndexOfStreamType = androidx.room.t.b.b(_cursor, "streamType");
      final int _cursorIndexOfStreamId = androidx.room.t.b.b(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = androidx.room.t.b.b(_cursor, "streamIcon");
      final int _cursorIndexOfAdded = androidx.room.t.b.b(_cursor, "added");
      final int _cursorIndexOfCategoryId = androidx.room.t.b.b(_cursor, "categoryId");
      final int _cursorIndexOfCustomSid = androidx.room.t.b.b(_cursor, "customSid");
      final int _cursorIndexOfTvArchive = androidx.room.t.b.b(_cursor, "tvArchive");
      final int _cursorIndexOfDirectSource = androidx.room.t.b.b(_cursor, "directSource");
      final int _cursorIndexOfTvArchiveDuration = androidx.room.t.b.b(_cursor, "tvArchiveDuration");
      final int _cursorIndexOfLiveUrl = androidx.room.t.b.b(_cursor, "live_url");
      final int _cursorIndexOfFavCatId = androidx.room.t.b.b(_cursor, "fav_cat_id");
      final ChannelModel _result;
      // No matching row gives null, so callers must check before use.
      if (_cursor.moveToFirst()) {
        _result = new ChannelModel();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _result.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpFavorite;
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
        _result.setFavorite(_tmpFavorite);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _result.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _result.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _result.setStreamIcon(_tmpStreamIcon);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _result.setAdded(_tmpAdded);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _result.setCustomSid(_tmpCustomSid);
        final Integer _tmpTvArchive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
        }
        _result.setTvArchive(_tmpTvArchive);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _result.setDirectSource(_tmpDirectSource);
        final Integer _tmpTvArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        _result.setTvArchiveDuration(_tmpTvArchiveDuration);
        final String _tmpLive_url;
        _tmpLive_url = _cursor.getString(_cursorIndexOfLiveUrl);
        _result.setLive_url(_tmpLive_url);
        final int _tmpFav_cat_id;
        _tmpFav_cat_id = _cursor.getInt(_cursorIndexOfFavCatId);
        _result.setFav_cat_id(_tmpFav_cat_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.Q();
    }
  }

  /**
   * Same bracket as insertEpisodes: g() always runs, and t() follows only a batch that did not
   * throw.
   */
  @Override
  public void insertLocalChannels(final LocalChannelModel... channels) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfLocalChannelModel.h(channels);
      __db.t();
    } finally {
      __db.g();
    }
  }

  @Override
  public List<SeriesCategoriesModel> getSeriesCategoriesList() {
    // Like the live category query, this keeps only isLocked equal to 1, not every non-zero value.
    final String _sql = "SELECT * FROM seriesCategory WHERE isLocked = 1";
    final m_2 _statement = m_2.f(_sql, 0);
    __db.b();
    final Cursor _cursor = androidx.room.t.c.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = androidx.room.t.b.b(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = androidx.room.t.b.b(_cursor, "categoryName");
      final int _cursorIndexOfParentId = androidx.room.t.b.b(_cursor, "parentId");
      final int _cursorIndexOfIsLocked = androidx.room.t.b.b(_cursor, "isLocked");
      final List<SeriesCategoriesModel> _result = new ArrayList<SeriesCategoriesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SeriesCategoriesModel _item;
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
        // This constructor takes only three values, so isLocked is set afterwards. A column added
        // to seriesCategory must be mapped by hand in the same way.
        _item = new SeriesCategoriesModel(_tmpCategoryId,_tmpCategoryName,_tmpParentId);
        final int _tmpIsLocked;
        _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
        _item.setIsLocked(_tmpIsLocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.Q();
    }
  }

  /**
   * Observes the first playerImages row of type 'live' with a truthy status. The table list holds
   * only playerImages, matching the SQL.
   */
  @Override
  public LiveData<PlayerImage> observeCurrentPlayerImage() {
    // The bare "AND status" keeps only rows whose status is non-zero and not NULL, and type must
    // equal 'live' exactly, case included. There is no ORDER BY, so when several rows match, which
    // one comes first is unspecified.
    final String _sql = "SELECT * FROM playerImages WHERE type = 'live' AND status ";
    final m_2 _statement = m_2.f(_sql, 0);
    return __db.i().d(new String[]{"playerImages"}, false, new Callable<PlayerImage>() {
      @Override
      public PlayerImage call() throws Exception {
        final Cursor _cursor = androidx.room.t.c.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = androidx.room.t.b.b(_cursor, "num");
          final int _cursorIndexOfUrl = androidx.room.t.b.b(_cursor, "url");
          final int _cursorIndexOfX = androidx.room.t.b.b(_cursor, "x");
          final int _cursorIndexOfStatus = androidx.room.t.b.b(_cursor, "status");
          final int _cursorIndexOfY = androidx.room.t.b.b(_cursor, "y");
          final int _cursorIndexOfType = androidx.room.t.b.b(_cursor, "type");
          final int _cursorIndexOfPosition = androidx.room.t.b.b(_cursor, "position");
          final PlayerImage _result;
          // With no matching row the observed value is null.
          if (_cursor.moveToFirst()) {
            _result = new PlayerImage();
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            _result.setNum(_tmpNum);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _result.setUrl(_tmpUrl);
            final int _tmpX;
            _tmpX = _cursor.getInt(_cursorIndexOfX);
            _result.setX(_tmpX);
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            // NULL maps to null, 0 to false and anything else to true. The WHERE clause already
            // drops NULL and 0, so false or null can only appear if the query changes.
            final Boolean _tmp;
            if (_tmpStatus == null) {
              _tmp = null;
            } else {
              _tmp = _tmpStatus != 0;
            }
            _result.setStatus(_tmp);
            final int _tmpY;
            _tmpY = _cursor.getInt(_cursorIndexOfY);
            _result.setY(_tmpY);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            _result.setPosition(_tmpPosition);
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
        _statement.Q();
      }
    });
  }

  @Override
  public List<SeriesModel> getFavoriteSeries() {
    // A row is kept when Genre contains either of the two literal substrings. LIKE ignores case
    // only for ASCII letters, so the second pattern must match exactly. Locked series categories
    // are excluded, and rows are sorted by reorder, lowest first.
    final String _sql = "SELECT * FROM series WHERE (Genre like '%Netflix%' or Genre like '%نت فلكس%') AND categoryId NOT IN (SELECT categoryId FROM seriesCategory where isLocked != 0) ORDER BY reorder ASC";
    final m_2 _statement = m_2.f(_sql, 0);
    __db.b();
    final Cursor _cursor = androidx.room.t.c.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = androidx.room.t.b.b(_cursor, "num");
      final int _cursorIndexOfName = androidx.room.t.b.b(_cursor, "name");
      final int _cursorIndexOfSeriesId = androidx.room.t.b.b(_cursor, "seriesId");
      final int _cursorIndexOfCover = androidx.room.t.b.b(_cursor, "cover");
      final int _cursorIndexOfPlot = androidx.room.t.b.b(_cursor, "plot");
      final int _cursorIndexOfCast = androidx.room.t.b.b(_cursor, "cast");
      final int _cursorIndexOfDirector = androidx.room.t.b.b(_cursor, "director");
      final int _cursorIndexOfReleaseDate = androidx.room.t.b.b(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = androidx.room.t.b.b(_cursor, "lastModified");
      final int _cursorIndexOfRating = androidx.room.t.b.b(_cursor, "rating");
      final int _cursorIndexOfRating5based = androidx.room.t.b.b(_cursor, "rating5based");
      final int _cursorIndexOfYoutubeTrailer = androidx.room.t.b.b(_cursor, "youtubeTrailer");
      final int _cursorIndexOfEpisodeRunTime = androidx.room.t.b.b(_cursor, "episodeRunTime");
      final int _cursorIndexOfCategoryId = androidx.room.t.b.b(_cursor, "categoryId");
      final int _cursorIndexOfGenre = androidx.room.t.b.b(_cursor, "Genre");
      final int _cursorIndexOfYear = androidx.room.t.b.b(_cursor, "year");
      final int _cursorIndexOfCountry = androidx.room.t.b.b(_cursor, "Country");
      final int _cursorIndexOfLang = androidx.room.t.b.b(_cursor, "lang");
      final int _cursorIndexOfFavorite = androidx.room.t.b.b(_cursor, "favorite");
      final int _cursorIndexOfPlayerTime = androidx.room.t.b.b(_cursor, "playerTime");
      final int _cursorIndexOfSelectedEpisod = androidx.room.t.b.b(_cursor, "selectedEpisod");
      final int _cursorIndexOfFavCatId = androidx.room.t.b.b(_cursor, "fav_cat_id");
      final int _cursorIndexOfReorder = androidx.room.t.b.b(_cursor, "reorder");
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
      _statement.Q();
    }
  }

  /**
   * All given series are updated in one adapter call inside the same c()/t()/g() bracket as the
   * inserts.
   */
  @Override
  public void updateSeries(final SeriesModel... series) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfSeriesModel.h(series);
      __db.t();
    } finally {
      __db.g();
    }
  }

  /**
   * All given live categories are updated in one adapter call inside the same c()/t()/g() bracket
   * as the inserts.
   */
  @Override
  public void updateLiveCategories(final LiveCategoryModel... liveCategory) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfLiveCategoryModel.h(liveCategory);
      __db.t();
    } finally {
      __db.g();
    }
  }
}
