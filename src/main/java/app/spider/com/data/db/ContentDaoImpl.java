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

import app.spider.com.data.model.PlayerImage;
import app.spider.com.data.model.favorite.FavoriteCategory;
import app.spider.com.data.model.favorite.FavoriteItem;
import app.spider.com.data.model.lastUpdateModel;
import app.spider.com.data.model.liveCategories.LiveCategoryModel;
import app.spider.com.data.model.liveChannels.ChannelModel;
import app.spider.com.data.model.localChannels.LocalChannelModel;
import app.spider.com.data.model.movies.MoviesModel;
import app.spider.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.spider.com.data.model.series.Episodes.EpisodeModel;
import app.spider.com.data.model.series.SeriesModel;
import app.spider.com.data.model.seriesCategory.SeriesCategoriesModel;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Room DAO implementation: holds the database handle, the insertion and update adapters
// and the shared prepared statements.
public final class ContentDaoImpl implements ContentDao {
  /**
   * The database every adapter and shared statement below is compiled against; all writes in this
   * class go through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LiveCategoryModel> __insertionAdapterOfLiveCategoryModel;

  private final EntityInsertionAdapter<ChannelModel> __insertionAdapterOfChannelModel;

  private final EntityInsertionAdapter<MoviesCategoriesModel> __insertionAdapterOfMoviesCategoriesModel;

  private final EntityInsertionAdapter<MoviesModel> __insertionAdapterOfMoviesModel;

  private final EntityInsertionAdapter<SeriesCategoriesModel> __insertionAdapterOfSeriesCategoriesModel;

  private final EntityInsertionAdapter<SeriesModel> __insertionAdapterOfSeriesModel;

  private final EntityInsertionAdapter<lastUpdateModel> __insertionAdapterOflastUpdateModel;

  private final EntityInsertionAdapter<PlayerImage> __insertionAdapterOfPlayerImage;

  private final EntityInsertionAdapter<EpisodeModel> __insertionAdapterOfEpisodeModel;

  private final EntityInsertionAdapter<FavoriteCategory> __insertionAdapterOfFavoriteCategory;

  private final EntityInsertionAdapter<LocalChannelModel> __insertionAdapterOfLocalChannelModel;

  /**
   * Update adapters exist for only six entity types. lastUpdate, playerImages, episode,
   * fav_category and localChannels change only through insert-with-replace or the shared
   * statements.
   */
  private final EntityDeletionOrUpdateAdapter<LiveCategoryModel> __updateAdapterOfLiveCategoryModel;

  private final EntityDeletionOrUpdateAdapter<ChannelModel> __updateAdapterOfChannelModel;

  private final EntityDeletionOrUpdateAdapter<MoviesCategoriesModel> __updateAdapterOfMoviesCategoriesModel;

  private final EntityDeletionOrUpdateAdapter<MoviesModel> __updateAdapterOfMoviesModel;

  private final EntityDeletionOrUpdateAdapter<SeriesCategoriesModel> __updateAdapterOfSeriesCategoriesModel;

  private final EntityDeletionOrUpdateAdapter<SeriesModel> __updateAdapterOfSeriesModel;

  /**
   * Which table each shared statement touches is set by the SQL text in its createQuery below.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearChannelsQuery;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStatement;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSeriesStatement;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFavoriteStatement;

  private final SharedSQLiteStatement __preparedStmtOfClearCategoriesStatement;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatement;

  private final SharedSQLiteStatement __preparedStmtOfClearMoviesStatement;

  private final SharedSQLiteStatement __preparedStmtOfClearStatement;

  private final SharedSQLiteStatement __preparedStmtOfRemoveLiveCategoriesStatement;

  private final SharedSQLiteStatement __preparedStmtOfRemoveChannelsStatement;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEpisodesBySeriesStatement;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLastUpdatesStatement;

  private final SharedSQLiteStatement __preparedStmtOfClearFavoritesStatement;

  private final SharedSQLiteStatement __preparedStmtOfCategoryLockStatement;

  private final SharedSQLiteStatement __preparedStmtOfClearMoviesQuery;

    private final RoomDatabase database;


    private final EntityInsertionAdapter<MoviesCategoriesModel> moviesCategoryInsertionAdapter;
    private final EntityDeletionOrUpdateAdapter<MoviesCategoriesModel> moviesCategoryUpdateAdapter;
    private final EntityInsertionAdapter<SeriesCategoriesModel> seriesCategoryInsertionAdapter;
    private final EntityInsertionAdapter<PlayerImage> playerImageInsertionAdapter;

    private final SharedSQLiteStatement __preparedStmtOfUpdateChannelStatus;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllLiveChannels;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllMovies;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSeries;
    private final SharedSQLiteStatement __preparedStmtOfRemoveCategory;
    private final SharedSQLiteStatement __preparedStmtOfRemoveLiveCategories;
    private final SharedSQLiteStatement __preparedStmtOfClearCategories;
    private final SharedSQLiteStatement __preparedStmtOfClearMovies;
    private final SharedSQLiteStatement __preparedStmtOfClearSeries;
    private final SharedSQLiteStatement __preparedStmtOfClearEpisode;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllLastUpdate;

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
  private final EntityInsertionAdapter<lastUpdateModel> __upsertionAdapterOflastUpdateModel;
  private final SharedSQLiteStatement __preparedStmtBeforeSeriesProgress;
  private final SharedSQLiteStatement __preparedStmtOfUpdateSeriesProgress;
  private final SharedSQLiteStatement __preparedStmtAfterSeriesProgress;

    /**
     * Shared statements are compiled once and reused across calls. Each caller acquires one and
     * must release it in finally, after endTransaction.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteChannels;

    private final SharedSQLiteStatement __preparedStmtOfUpdateChannel;

    private final SharedSQLiteStatement __preparedStmtOfClearChannels;

    private final SharedSQLiteStatement __preparedStmtOfUpdateMovie;

  private final EntityInsertionAdapter<lastUpdateModel> __insertionAdapterOfLastUpdateModel;

  private final EntityDeletionOrUpdateAdapter<ChannelModel> __deletionAdapterOfChannelModel;

  private final SharedSQLiteStatement removeLiveCategories;

  private final SharedSQLiteStatement remove;

  private final EntityDeletionOrUpdateAdapter<MoviesModel> __deletionAdapterOfMoviesModel;

  private final EntityDeletionOrUpdateAdapter<SeriesModel> __deletionOrUpdateAdapterOfSeriesModel;

  private final SharedSQLiteStatement __preparedStmtOfRemoveChannels;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * One adapter, applied to each LiveCategoryModel passed to replaceLiveCategories.
   */
  private final EntityDeletionOrUpdateAdapter<LiveCategoryModel> __deletionOrUpdateAdapterOfLiveCategoryModel;

  private final SharedSQLiteStatement __sharedStatement;

  /**
   * Deletion adapters remove the rows whose primary key matches the given models.
   */
  private final EntityDeletionOrUpdateAdapter<LiveCategoryModel> __deletionAdapterOfLiveCategoryModel;

  private final EntityDeletionOrUpdateAdapter<MoviesCategoriesModel> __deletionAdapterOfMoviesCategoriesModel;

  private final EntityDeletionOrUpdateAdapter<SeriesCategoriesModel> __deletionAdapterOfSeriesCategoriesModel;

  private final EntityDeletionOrUpdateAdapter<SeriesModel> __deletionAdapterOfSeriesModel;

  private final EntityDeletionOrUpdateAdapter<FavoriteCategory> __deletionAdapterOfFavoriteCategory;

  private final EntityDeletionOrUpdateAdapter<LocalChannelModel> __deletionAdapterOfLocalChannelModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLiveChannelsByCategory;

  private final SharedSQLiteStatement __preparedStmtOfClearFavoriteCategories;

  /**
   * Only builds the adapter objects; each query string is compiled when its statement is first
   * acquired.
   */
  public ContentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveCategoryModel = new EntityInsertionAdapter<LiveCategoryModel>(__db) {
      @Override
      public String createQuery() {
        // `order` is backticked because ORDER is an SQL keyword. The five placeholders map by
        // position to bind indexes 1 through 5, so a new column needs both a name here and a bind
        // at the matching index.
        return "INSERT OR REPLACE INTO `category` (`categoryId`,`categoryName`,`parentId`,`isLocked`,`order`) VALUES (?,?,?,?,?)";
      }

      // Bind indexes are 1-based. Nullable String and Long getters become NULL when null. isLocked
      // and order are bound without a check, so this adapter always writes a number there.
      @Override
      public void bind(SupportSQLiteStatement stmt, LiveCategoryModel value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getParentId());
        }
        // Always bound, so a replaced category also resets its lock state to the model's value.
        stmt.bindLong(4, value.getIsLocked());
        stmt.bindLong(5, value.getOrder());
      }
    };
    this.__insertionAdapterOfChannelModel = new EntityInsertionAdapter<ChannelModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row with the same key and inserts the new one, so every
        // listed column takes the model's value. Re-inserting a channel therefore also overwrites
        // favorite and fav_cat_id with whatever the incoming model carries.
        return "INSERT OR REPLACE INTO `channel` (`num`,`name`,`favorite`,`streamType`,`streamId`,`streamIcon`,`added`,`categoryId`,`customSid`,`tvArchive`,`directSource`,`tvArchiveDuration`,`live_url`,`fav_cat_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelModel value) {
        if (value.getNum() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNum());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // favorite is bound without a null check, so this column always receives a number from
        // this adapter.
        stmt.bindLong(3, value.getFavorite());
        if (value.getStreamType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreamType());
        }
        if (value.getStreamId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStreamId());
        }
        if (value.getStreamIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStreamIcon());
        }
        if (value.getAdded() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAdded());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoryId());
        }
        if (value.getCustomSid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomSid());
        }
        if (value.getTvArchive() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTvArchive());
        }
        if (value.getDirectSource() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDirectSource());
        }
        if (value.getTvArchiveDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTvArchiveDuration());
        }
        if (value.getLive_url() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLive_url());
        }
        // fav_cat_id is always written, even when the channel belongs to no favourite category.
        stmt.bindLong(14, value.getFav_cat_id());
      }
    };
    this.__insertionAdapterOfMoviesCategoriesModel = new EntityInsertionAdapter<MoviesCategoriesModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `moviesCategory` (`categoryId`,`categoryName`,`parentId`,`isLocked`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoviesCategoriesModel value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getParentId());
        }
        stmt.bindLong(4, value.getIsLocked());
      }
    };
    this.__insertionAdapterOfMoviesModel = new EntityInsertionAdapter<MoviesModel>(__db) {
      @Override
      public String createQuery() {
        // Twenty-one names and twenty-one placeholders; bind index n fills the n-th name. A
        // replace also overwrites favorite, playerTime, fav_cat_id and reorder, so saved progress
        // and favourites survive only if the model being inserted still holds them.
        return "INSERT OR REPLACE INTO `movies` (`num`,`name`,`streamType`,`streamId`,`streamIcon`,`rating`,`rating5based`,`added`,`categoryId`,`vodUrl`,`containerExtension`,`customSid`,`directSource`,`Genre`,`year`,`Country`,`lang`,`favorite`,`playerTime`,`fav_cat_id`,`reorder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoviesModel value) {
        if (value.getNum() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNum());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getStreamType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStreamType());
        }
        if (value.getStreamId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStreamId());
        }
        if (value.getStreamIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStreamIcon());
        }
        if (value.getRating() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRating());
        }
        if (value.getRating5based() == null) {
          stmt.bindNull(7);
        } else {
          // rating5based goes in as a REAL through bindDouble while rating stays text; both
          // columns are kept side by side.
          stmt.bindDouble(7, value.getRating5based());
        }
        if (value.getAdded() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdded());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryId());
        }
        if (value.getVodUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVodUrl());
        }
        if (value.getContainerExtension() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContainerExtension());
        }
        if (value.getCustomSid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustomSid());
        }
        if (value.getDirectSource() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDirectSource());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGenre());
        }
        if (value.getYear() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getYear());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCountry());
        }
        if (value.getLang() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLang());
        }
        // These four values are bound without a null check, so an inserted movie never leaves them
        // NULL.
        stmt.bindLong(18, value.getFavorite());
        stmt.bindLong(19, value.getPlayerTime());
        stmt.bindLong(20, value.getFav_cat_id());
        stmt.bindLong(21, value.getReorder());
      }
    };
    this.__insertionAdapterOfSeriesCategoriesModel = new EntityInsertionAdapter<SeriesCategoriesModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `seriesCategory` (`categoryId`,`categoryName`,`parentId`,`isLocked`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesCategoriesModel value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getParentId());
        }
        stmt.bindLong(4, value.getIsLocked());
      }
    };
    this.__insertionAdapterOfSeriesModel = new EntityInsertionAdapter<SeriesModel>(__db) {
      @Override
      public String createQuery() {
        // `cast` is backticked because CAST is an SQL keyword. Twenty-three placeholders map by
        // position to the bind calls below. A replace overwrites playerTime, selectedEpisod and
        // favourite state from the model.
        return "INSERT OR REPLACE INTO `series` (`num`,`name`,`seriesId`,`cover`,`plot`,`cast`,`director`,`releaseDate`,`lastModified`,`rating`,`rating5based`,`youtubeTrailer`,`episodeRunTime`,`categoryId`,`Genre`,`year`,`Country`,`lang`,`favorite`,`playerTime`,`selectedEpisod`,`fav_cat_id`,`reorder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesModel value) {
        if (value.getNum() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNum());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSeriesId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSeriesId());
        }
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
        if (value.getPlot() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlot());
        }
        if (value.getCast() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCast());
        }
        if (value.getDirector() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDirector());
        }
        if (value.getReleaseDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReleaseDate());
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastModified());
        }
        if (value.getRating() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRating());
        }
        if (value.getRating5based() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getRating5based());
        }
        if (value.getYoutubeTrailer() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getYoutubeTrailer());
        }
        if (value.getEpisodeRunTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEpisodeRunTime());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCategoryId());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGenre());
        }
        if (value.getYear() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getYear());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCountry());
        }
        if (value.getLang() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLang());
        }
        // Bound without null checks, like the movie counterparts; each replace writes all five.
        stmt.bindLong(19, value.getFavorite());
        stmt.bindLong(20, value.getPlayerTime());
        stmt.bindLong(21, value.getSelectedEpisod());
        stmt.bindLong(22, value.getFav_cat_id());
        stmt.bindLong(23, value.getReorder());
      }
    };
    this.__insertionAdapterOflastUpdateModel = new EntityInsertionAdapter<lastUpdateModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `lastUpdate` (`num`,`id`,`name`,`img`,`type`,`date`,`container`,`category`,`url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, lastUpdateModel value) {
        // Bound as a plain number with no null branch; the 0 case is handled by nullif in the SQL,
        // not here.
        stmt.bindLong(1, value.getNum());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImg());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        if (value.getContainer() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContainer());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategory());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUrl());
        }
      }
    };
    this.__insertionAdapterOfPlayerImage = new EntityInsertionAdapter<PlayerImage>(__db) {
      @Override
      public String createQuery() {
        // Same key rule as lastUpdate: a num of 0 gets a fresh key, and a non-zero num overwrites
        // the stored image row with that key.
        return "INSERT OR REPLACE INTO `playerImages` (`num`,`url`,`x`,`status`,`y`,`type`,`position`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayerImage value) {
        stmt.bindLong(1, value.getNum());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        stmt.bindLong(3, value.getX());
        // status is a nullable Boolean stored as 1, 0 or NULL. The three states stay distinct on
        // disk, and reading it back as a plain boolean would lose the NULL case.
        final Integer _tmp;
        if (value.getStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        stmt.bindLong(5, value.getY());
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPosition());
        }
      }
    };
    this.__insertionAdapterOfEpisodeModel = new EntityInsertionAdapter<EpisodeModel>(__db) {
      @Override
      public String createQuery() {
        // Unlike lastUpdate and playerImages, the id is taken exactly as given, with no mapping of
        // 0 to NULL.
        return "INSERT OR REPLACE INTO `episode` (`id`,`seriesId`,`name`,`cover`,`title`,`containerExtension`,`link`,`episodeNum`,`season`,`playerTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSeriesId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSeriesId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getContainerExtension() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContainerExtension());
        }
        if (value.getLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLink());
        }
        if (value.getEpisodeNum() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEpisodeNum());
        }
        if (value.getSeason() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSeason());
        }
        // playerTime is always written, so replacing an episode overwrites stored progress with
        // the model's value.
        stmt.bindLong(10, value.getPlayerTime());
      }
    };
    this.__insertionAdapterOfFavoriteCategory = new EntityInsertionAdapter<FavoriteCategory>(__db) {
      @Override
      public String createQuery() {
        // A categoryId of 0 is stored as NULL and so gets a new key. An existing id replaces that
        // favourite category row, name and type together.
        return "INSERT OR REPLACE INTO `fav_category` (`categoryId`,`categoryName`,`type`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteCategory value) {
        stmt.bindLong(1, value.getCategoryId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
      }
    };
    this.__insertionAdapterOfLocalChannelModel = new EntityInsertionAdapter<LocalChannelModel>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as given; a null id is stored as NULL.
        return "INSERT OR REPLACE INTO `localChannels` (`id`,`channelName`,`channelUrl`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalChannelModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getChannelName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelName());
        }
        if (value.getChannelUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelUrl());
        }
      }
    };
    this.__updateAdapterOfLiveCategoryModel = new EntityDeletionOrUpdateAdapter<LiveCategoryModel>(__db) {
      @Override
      public String createQuery() {
        // The key is bound twice from the same getter, as the new categoryId at 1 and the WHERE
        // value at 6, so this update can never move a row to a different key. A null categoryId
        // makes the WHERE compare against NULL, which matches no row, so nothing changes and no
        // error is raised.
        return "UPDATE OR REPLACE `category` SET `categoryId` = ?,`categoryName` = ?,`parentId` = ?,`isLocked` = ?,`order` = ? WHERE `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveCategoryModel value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getParentId());
        }
        stmt.bindLong(4, value.getIsLocked());
        stmt.bindLong(5, value.getOrder());
        // Must read the same value as position 1. If the key column changes, both bindings and the
        // WHERE clause change together.
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryId());
        }
      }
    };
    this.__updateAdapterOfChannelModel = new EntityDeletionOrUpdateAdapter<ChannelModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are found by num, not by streamId. With OR REPLACE, if the new values clash with a
        // unique constraint held by another row, that other row is deleted instead of the update
        // failing.
        return "UPDATE OR REPLACE `channel` SET `num` = ?,`name` = ?,`favorite` = ?,`streamType` = ?,`streamId` = ?,`streamIcon` = ?,`added` = ?,`categoryId` = ?,`customSid` = ?,`tvArchive` = ?,`directSource` = ?,`tvArchiveDuration` = ?,`live_url` = ?,`fav_cat_id` = ? WHERE `num` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelModel value) {
        if (value.getNum() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNum());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getFavorite());
        if (value.getStreamType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreamType());
        }
        if (value.getStreamId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStreamId());
        }
        if (value.getStreamIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStreamIcon());
        }
        if (value.getAdded() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAdded());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoryId());
        }
        if (value.getCustomSid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomSid());
        }
        if (value.getTvArchive() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTvArchive());
        }
        if (value.getDirectSource() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDirectSource());
        }
        if (value.getTvArchiveDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTvArchiveDuration());
        }
        if (value.getLive_url() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLive_url());
        }
        stmt.bindLong(14, value.getFav_cat_id());
        // Position 15 is the WHERE num value. A null num updates no row.
        if (value.getNum() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getNum());
        }
      }
    };
    this.__updateAdapterOfMoviesCategoriesModel = new EntityDeletionOrUpdateAdapter<MoviesCategoriesModel>(__db) {
      @Override
      public String createQuery() {
        // The key is bound both as the new value and as the WHERE value, so the row's key stays
        // fixed.
        return "UPDATE OR REPLACE `moviesCategory` SET `categoryId` = ?,`categoryName` = ?,`parentId` = ?,`isLocked` = ? WHERE `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoviesCategoriesModel value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getParentId());
        }
        stmt.bindLong(4, value.getIsLocked());
        if (value.getCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryId());
        }
      }
    };
    this.__updateAdapterOfMoviesModel = new EntityDeletionOrUpdateAdapter<MoviesModel>(__db) {
      @Override
      public String createQuery() {
        // Keyed by num like the channel update, and with the same OR REPLACE effect on conflicting
        // rows.
        return "UPDATE OR REPLACE `movies` SET `num` = ?,`name` = ?,`streamType` = ?,`streamId` = ?,`streamIcon` = ?,`rating` = ?,`rating5based` = ?,`added` = ?,`categoryId` = ?,`vodUrl` = ?,`containerExtension` = ?,`customSid` = ?,`directSource` = ?,`Genre` = ?,`year` = ?,`Country` = ?,`lang` = ?,`favorite` = ?,`playerTime` = ?,`fav_cat_id` = ?,`reorder` = ? WHERE `num` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoviesModel value) {
        if (value.getNum() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNum());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getStreamType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStreamType());
        }
        if (value.getStreamId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStreamId());
        }
        if (value.getStreamIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStreamIcon());
        }
        if (value.getRating() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRating());
        }
        if (value.getRating5based() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getRating5based());
        }
        if (value.getAdded() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdded());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryId());
        }
        if (value.getVodUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVodUrl());
        }
        if (value.getContainerExtension() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContainerExtension());
        }
        if (value.getCustomSid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustomSid());
        }
        if (value.getDirectSource() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDirectSource());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGenre());
        }
        if (value.getYear() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getYear());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCountry());
        }
        if (value.getLang() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLang());
        }
        stmt.bindLong(18, value.getFavorite());
        stmt.bindLong(19, value.getPlayerTime());
        stmt.bindLong(20, value.getFav_cat_id());
        stmt.bindLong(21, value.getReorder());
        // Position 22 is the WHERE value; it must come from the same getter as position 1.
        if (value.getNum() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getNum());
        }
      }
    };
    this.__updateAdapterOfSeriesCategoriesModel = new EntityDeletionOrUpdateAdapter<SeriesCategoriesModel>(__db) {
      @Override
      public String createQuery() {
        // Same double binding of categoryId as the movie categories update.
        return "UPDATE OR REPLACE `seriesCategory` SET `categoryId` = ?,`categoryName` = ?,`parentId` = ?,`isLocked` = ? WHERE `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesCategoriesModel value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getParentId());
        }
        stmt.bindLong(4, value.getIsLocked());
        if (value.getCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryId());
        }
      }
    };
    this.__updateAdapterOfSeriesModel = new EntityDeletionOrUpdateAdapter<SeriesModel>(__db) {
      @Override
      public String createQuery() {
        // Unlike movies and channels, a series row is found by seriesId. num is rewritten with
        // whatever the model holds.
        return "UPDATE OR REPLACE `series` SET `num` = ?,`name` = ?,`seriesId` = ?,`cover` = ?,`plot` = ?,`cast` = ?,`director` = ?,`releaseDate` = ?,`lastModified` = ?,`rating` = ?,`rating5based` = ?,`youtubeTrailer` = ?,`episodeRunTime` = ?,`categoryId` = ?,`Genre` = ?,`year` = ?,`Country` = ?,`lang` = ?,`favorite` = ?,`playerTime` = ?,`selectedEpisod` = ?,`fav_cat_id` = ?,`reorder` = ? WHERE `seriesId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesModel value) {
        if (value.getNum() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNum());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSeriesId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSeriesId());
        }
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
        if (value.getPlot() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlot());
        }
        if (value.getCast() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCast());
        }
        if (value.getDirector() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDirector());
        }
        if (value.getReleaseDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReleaseDate());
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastModified());
        }
        if (value.getRating() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRating());
        }
        if (value.getRating5based() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getRating5based());
        }
        if (value.getYoutubeTrailer() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getYoutubeTrailer());
        }
        if (value.getEpisodeRunTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEpisodeRunTime());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCategoryId());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGenre());
        }
        if (value.getYear() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getYear());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCountry());
        }
        if (value.getLang() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLang());
        }
        stmt.bindLong(19, value.getFavorite());
        stmt.bindLong(20, value.getPlayerTime());
        stmt.bindLong(21, value.getSelectedEpisod());
        stmt.bindLong(22, value.getFav_cat_id());
        stmt.bindLong(23, value.getReorder());
        // Position 24 is the WHERE seriesId. A null value updates no row.
        if (value.getSeriesId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getSeriesId());
        }
      }
    };
    // Room compiles a shared statement once and hands it out through acquire and release, so
    // repeated calls reuse the same prepared SQL.
    this.__preparedStmtOfClearChannelsQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every channel row is removed.
        final String _query = "DELETE FROM channel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category";
        return _query;
      }
    };
    // Parameters bind in order: playerTime at 1, then streamId at 2. Every movie row with that
    // streamId is changed, not one row by num. A null streamId matches none.
    this.__preparedStmtOfUpdateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE movies SET playerTime = ? WHERE streamId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFavoriteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Four parameters bind by position: playerTime, favorite, fav_cat_id, then streamId at 4.
        final String _query = "UPDATE movies SET playerTime = ?, favorite = ?, fav_cat_id = ? WHERE streamId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearMoviesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every movie row, including favourite flags and playback progress stored in it.
        final String _query = "DELETE FROM movies";
        return _query;
      }
    };
    this.__preparedStmtOfClearCategoriesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM moviesCategory";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSeriesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM series";
        return _query;
      }
    };
    this.__preparedStmtOfClearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM seriesCategory";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveLiveCategoriesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so Series here reaches the `series`
        // table the adapters write. Parameters bind in order: selectedEpisod at 1, then seriesId
        // at 2.
        final String _query = "UPDATE Series SET  selectedEpisod =? WHERE seriesId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveChannelsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Five parameters bind by position: favorite, playerTime, selectedEpisod, fav_cat_id, then
        // seriesId at 5. A null seriesId matches no row.
        final String _query = "UPDATE Series SET favorite =?, playerTime = ?, selectedEpisod =?,fav_cat_id =?  WHERE seriesId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEpisodesBySeriesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the episodes of a single series. A null seriesId compares as unknown and deletes
        // nothing.
        final String _query = "DELETE FROM episode WHERE seriesId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllLastUpdatesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the whole lastUpdate table.
        final String _query = "DELETE FROM lastUpdate";
        return _query;
      }
    };
    this.__preparedStmtOfClearFavoritesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the playerImages table.
        final String _query = "DELETE FROM playerImages";
        return _query;
      }
    };
    this.__preparedStmtOfCategoryLockStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameters bind in order: playerTime at 1, then the episode id at 2. Only the progress
        // column is touched; the rest of the episode row is kept.
        final String _query = "UPDATE episode SET playerTime = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearMoviesQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the episodes of every series at once, unlike the per-series delete above.
        final String _query = "DELETE FROM episode";
        return _query;
      }
    };
    this.channelDeleter = new EntityDeletionOrUpdateAdapter<ChannelModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `channel` WHERE `num` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelModel value) {
        if (value.getNum() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNum());
        }
      }
    };
    this.__deletionAdapterOfMoviesModel = new EntityDeletionOrUpdateAdapter<MoviesModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `movies` WHERE `num` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoviesModel value) {
        if (value.getNum() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNum());
        }
      }
    };
    this.__deletionAdapterOfSeriesModel = new EntityDeletionOrUpdateAdapter<SeriesModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `series` WHERE `seriesId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesModel value) {
        if (value.getSeriesId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSeriesId());
        }
      }
    };
    this.__deletionAdapterOfLiveCategoryModel = new EntityDeletionOrUpdateAdapter<LiveCategoryModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `category` WHERE `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveCategoryModel value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
      }
    };
    this.__deletionAdapterOfMoviesCategoriesModel = new EntityDeletionOrUpdateAdapter<MoviesCategoriesModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `moviesCategory` WHERE `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoviesCategoriesModel value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
      }
    };
    this.__deletionAdapterOfSeriesCategoriesModel = new EntityDeletionOrUpdateAdapter<SeriesCategoriesModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `seriesCategory` WHERE `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesCategoriesModel value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
      }
    };
    this.__deletionAdapterOfFavoriteCategory = new EntityDeletionOrUpdateAdapter<FavoriteCategory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `fav_category` WHERE `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteCategory value) {
        stmt.bindLong(1, value.getCategoryId());
      }
    };
    this.__deletionAdapterOfLocalChannelModel = new EntityDeletionOrUpdateAdapter<LocalChannelModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `localChannels` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalChannelModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateChannelStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channel SET favorite = ? WHERE num = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMovie = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE movies SET favorite = ? WHERE streamId = ?";
        return _query;
      }
    };
    this.remove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE series SET favorite = ? WHERE seriesId = ?";
        return _query;
      }
    };
    this.clearChannelsQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM localChannels";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLiveChannelsByCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channel WHERE categoryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearFavoriteCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fav_category";
        return _query;
      }
    };
    // The names below are the ones the DAO methods use; each points at an adapter or shared
    // statement built above, so its SQL is the one noted beside it.
    this.database = __db;
    this.moviesCategoryInsertionAdapter = __insertionAdapterOfMoviesCategoriesModel;
    this.moviesCategoryUpdateAdapter = __updateAdapterOfMoviesCategoriesModel;
    this.seriesCategoryInsertionAdapter = __insertionAdapterOfSeriesCategoriesModel;
    this.playerImageInsertionAdapter = __insertionAdapterOfPlayerImage;
    this.seriesCategoryUpdateAdapter = __updateAdapterOfSeriesCategoriesModel;
    this.__upsertionAdapterOflastUpdateModel = __insertionAdapterOflastUpdateModel;
    this.__insertionAdapterOfLastUpdateModel = __insertionAdapterOflastUpdateModel;
    this.__deletionAdapterOfChannelModel = channelDeleter;
    this.__deletionOrUpdateAdapterOfSeriesModel = __deletionAdapterOfSeriesModel;
    // UPDATE OR REPLACE `category` ... WHERE `categoryId` = ?
    this.__deletionOrUpdateAdapterOfLiveCategoryModel = __updateAdapterOfLiveCategoryModel;
    // DELETE FROM channel
    this.__preparedStmtOfDeleteAllLiveChannels = __preparedStmtOfClearChannelsQuery;
    this.__preparedStmtOfDeleteChannels = __preparedStmtOfClearChannelsQuery;
    // DELETE FROM movies
    this.__preparedStmtOfDeleteAllMovies = __preparedStmtOfClearMoviesStatement;
    // DELETE FROM series
    this.__preparedStmtOfDeleteAllSeries = __preparedStmtOfDeleteAllSeriesStatement;
    this.__preparedStmtOfClearAll = __preparedStmtOfDeleteAllSeriesStatement;
    // DELETE FROM category
    this.__preparedStmtOfRemoveCategory = __preparedStmtOfDeleteStatement;
    this.__preparedStmtOfRemoveLiveCategories = __preparedStmtOfDeleteStatement;
    this.__preparedStmtOfClearChannels = __preparedStmtOfDeleteStatement;
    this.deleteStatement = __preparedStmtOfDeleteStatement;
    // DELETE FROM moviesCategory
    this.__preparedStmtOfClearCategories = __preparedStmtOfClearCategoriesStatement;
    this.__preparedStmtOfClearMovies = __preparedStmtOfClearCategoriesStatement;
    // DELETE FROM seriesCategory
    this.__preparedStmtOfClearSeries = __preparedStmtOfClearStatement;
    // DELETE FROM episode
    this.__preparedStmtOfClearEpisode = __preparedStmtOfClearMoviesQuery;
    this.__sharedStatement = __preparedStmtOfClearMoviesQuery;
    // DELETE FROM lastUpdate
    this.__preparedStmtOfDeleteAllLastUpdate = __preparedStmtOfDeleteAllLastUpdatesStatement;
    // DELETE FROM playerImages
    this.clearMoviesQuery = __preparedStmtOfClearFavoritesStatement;
    // UPDATE movies SET playerTime = ? WHERE streamId = ?
    this.updateStatement = __preparedStmtOfUpdateStatement;
    // DELETE FROM episode WHERE seriesId = ?
    this.deleteEpisodesBySeriesStatement = __preparedStmtOfDeleteEpisodesBySeriesStatement;
    // UPDATE movies SET playerTime = ?, favorite = ?, fav_cat_id = ? WHERE streamId = ?
    this.__preparedStmtBeforeSeriesProgress = __preparedStmtOfUpdateFavoriteStatement;
    this.__preparedStmtOfUpdateSeriesProgress = __preparedStmtOfUpdateFavoriteStatement;
    this.__preparedStmtAfterSeriesProgress = __preparedStmtOfUpdateFavoriteStatement;
    // UPDATE channel SET favorite = ? WHERE num = ?
    this.__preparedStmtOfUpdateChannel = __preparedStmtOfUpdateChannelStatus;
    // UPDATE Series SET selectedEpisod =? WHERE seriesId = ?
    this.removeLiveCategories = __preparedStmtOfRemoveLiveCategoriesStatement;
    // UPDATE Series SET favorite =?, playerTime = ?, selectedEpisod =?,fav_cat_id =? WHERE seriesId = ?
    this.__preparedStmtOfRemoveChannels = __preparedStmtOfRemoveChannelsStatement;
    this.__preparedStmtOfUpdate = __preparedStmtOfRemoveChannelsStatement;
  }

    /**
     * The adapter call sits between beginTransaction() and setTransactionSuccessful() inside the try. setTransactionSuccessful() is reached only when the
     * adapter call returns normally, and endTransaction() in finally runs either way.
     */
    @Override
    public void insertMoviesCategories(final MoviesCategoriesModel... moviesCategoriesModels) {

        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The array is passed through as given, so the caller owns its contents.
            moviesCategoryInsertionAdapter.insert(moviesCategoriesModels);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same beginTransaction(), try, setTransactionSuccessful(), finally endTransaction() order as insertMoviesCategories.
     */
    @Override
    public void insertSeriesCategories(final SeriesCategoriesModel... seriesCategoriesModel) {

        database.assertNotMainThread();
        database.beginTransaction();
        try {
            seriesCategoryInsertionAdapter.insert(seriesCategoriesModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }


    /**
     * Returns every live category, sorted by its order column. Rows with equal order values come
     * back in no fixed relative order.
     */
    @Override
    public List<LiveCategoryModel> getLiveCategoriesSnapshot() {

        // The column named order must be quoted with backticks because ORDER is an SQL keyword.
        // Without the quotes the statement would not parse.
        final String sql = "SELECT * FROM category ORDER BY `order` ";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);

        database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // All column indices are looked up once, before the loop, and then reused for every
            // row.
            final int cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            final int cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            final int cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");

            final int cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            // The list is presized to the row count, so it does not grow while rows are added.
            final List<LiveCategoryModel> liveCategoryModels = new ArrayList<LiveCategoryModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String sid;

                sid = cursor.getString(cursorIndexOfCategoryId);

                final String categoryName;
                categoryName = cursor.getString(cursorIndexOfCategoryName);
                final Integer parentId;
                // parentId is nullable. Checking isNull keeps a NULL as null instead of reading it
                // as a number.
                if (cursor.isNull(cursorIndexOfParentId)) {
                    parentId = null;
                } else {
                    parentId = cursor.getInt(cursorIndexOfParentId);
                }
                final int isLocked;
                // isLocked and order are read as plain int, so a NULL in these columns is not kept
                // as null.
                isLocked = cursor.getInt(cursorIndexOfIsLocked);


                final int order;
                order = cursor.getInt(cursorIndexOfOrder);
                final LiveCategoryModel item = new LiveCategoryModel(sid, categoryName, parentId, isLocked,  order);

                liveCategoryModels.add(item);
            }
            return liveCategoryModels;
        } finally {
            // Both calls sit in finally, so they run whether the mapping loop finishes or throws.
            cursor.close();
            statement.release();
        }
    }

    /**
     * stmt is taken before the try. It is passed back to the same SharedSQLiteStatement in finally, even when executeUpdateDelete()
     * throws, and endTransaction() runs before it is passed back.
     */
    @Override
    public void clearMoviesCategories() {

        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = __preparedStmtOfClearMovies.acquire();
        database.beginTransaction();
        try {
            // setTransactionSuccessful() follows only when executeUpdateDelete() returns normally.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            __preparedStmtOfClearMovies.release(stmt);

        }
    }

    /**
     * Same order as clearMoviesCategories, using the clear-series-categories statement.
     */
    @Override
    public void clearSeriesCategories() {

        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = __preparedStmtOfClearSeries.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            __preparedStmtOfClearSeries.release(stmt);

        }
    }

    /**
     * Despite its name, this returns only channels whose favorite column equals 1. Unlike
     * observeFavoriteChannels, it applies no category lock filter. It has no ORDER BY, so row order is
     * not fixed.
     */
    @Override
    public List<ChannelModel> getAllFavoriteChannels() {

        final String sql = "SELECT * FROM channel WHERE favorite= 1";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);

        database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
            final int cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            final int cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
            final int cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
            final int cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            final int cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            final int columnIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
            final int columnIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
            final int columnIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
            final int columnIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
            final int columnIndexOfLiveUrl = CursorUtil.getColumnIndexOrThrow(cursor, "live_url");
            final int cursorIndexOfLiveCatId = CursorUtil.getColumnIndexOrThrow(cursor, "fav_cat_id");

            // The mapping below must stay in step with the copy inside observeFavoriteChannels, which
            // reads the same columns into ChannelModel.
            final List<ChannelModel> channelModels = new ArrayList<ChannelModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ChannelModel item = new ChannelModel();
                final Integer num;
                // num, streamId, tvArchive and tvArchiveDuration are nullable and checked with
                // isNull. favorite and fav_cat_id are read as plain int.
                if (cursor.isNull(cursorIndexOfNum)) {
                    num = null;
                } else {
                    num = cursor.getInt(cursorIndexOfNum);
                }
                item.setNum(num);
                final String name;
                name = cursor.getString(cursorIndexOfName);
                item.setName(name);
                final int favorite;
                favorite = cursor.getInt(cursorIndexOfFav);
                item.setFavorite(favorite);
                final String streamType;
                streamType = cursor.getString(cursorIndexOfStreamType);
                item.setStreamType(streamType);
                final Integer streamId;
                if (cursor.isNull(cursorIndexOfStreamId)) {
                    streamId = null;
                } else {
                    streamId = cursor.getInt(cursorIndexOfStreamId);
                }
                item.setStreamId(streamId);
                final String streamIcon;
                streamIcon = cursor.getString(cursorIndexOfStreamIcon);
                item.setStreamIcon(streamIcon);
                final String added;
                added = cursor.getString(cursorIndexOfAdded);
                item.setAdded(added);
                final String categoryId;
                categoryId = cursor.getString(cursorIndexOfCategoryId);
                item.setCategoryId(categoryId);

                final String customSid;
                customSid = cursor.getString(columnIndexOfCustomSid);
                item.setCustomSid(customSid);
                final Integer tvArchive;
                if (cursor.isNull(columnIndexOfTvArchive)) {
                    tvArchive = null;
                } else {
                    tvArchive = cursor.getInt(columnIndexOfTvArchive);
                }
                item.setTvArchive(tvArchive);
                final String  directSource;
                directSource = cursor.getString(columnIndexOfDirectSource);
                item.setDirectSource(directSource);
                final Integer tvArchiveDuration;
                if (cursor.isNull(columnIndexOfTvArchiveDuration)) {
                    tvArchiveDuration = null;
                } else {
                    tvArchiveDuration = cursor.getInt(columnIndexOfTvArchiveDuration);
                }
                item.setTvArchiveDuration(tvArchiveDuration);
                final String  liveUrl;
                liveUrl = cursor.getString(columnIndexOfLiveUrl);
                item.setLive_url(liveUrl);

                // The fav_cat_id column is read into a local named live_cat_id and stored through
                // setFav_cat_id.
                final int live_cat_id;
                live_cat_id = cursor.getInt(cursorIndexOfLiveCatId);
                item.setFav_cat_id(live_cat_id);



                channelModels.add(item);
            }
            return channelModels;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns only movie categories whose isLocked is exactly 1. Any other value, including other
     * nonzero values, is left out.
     */
    @Override
    public List<MoviesCategoriesModel> getMoviesCategories() {

        final String sql = "SELECT * FROM moviesCategory WHERE isLocked = 1";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);

        database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            final int cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            final int cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
            final List<MoviesCategoriesModel> moviesCategoriesList = new ArrayList<MoviesCategoriesModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String categoryId;
                categoryId = cursor.getString(cursorIndexOfCategoryId);
                final String categoryName;
                categoryName = cursor.getString(cursorIndexOfCategoryName);
                final Integer parentId;
                if (cursor.isNull(cursorIndexOfParentId)) {
                    parentId = null;
                } else {
                    parentId = cursor.getInt(cursorIndexOfParentId);
                }

                // isLocked is not a constructor argument, so it is set after construction.
                final MoviesCategoriesModel item = new MoviesCategoriesModel(categoryId, categoryName, parentId);

                int isLocked;
                isLocked = cursor.getInt(cursorIndexOfIsLocked);
                item.setIsLocked(isLocked);

                moviesCategoriesList.add(item);
            }
            return moviesCategoriesList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Updates one channel row identified by num. The parameters arrive as num, fav, but the
     * binding below uses the opposite order.
     */
    @Override
    public void updateChannelFavorite(final int num, final int fav) {

        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = __preparedStmtOfUpdateChannelStatus.acquire();
        // Bind positions are 1-based. fav fills the first placeholder and num the second. Swapping
        // them would write the channel number into the status and the reverse.
        int argIndex = 1;
        stmt.bindLong(argIndex, fav);
        argIndex = 2;
        stmt.bindLong(argIndex, num);
        // Arguments are bound before beginTransaction(), so beginTransaction() is never reached when a bind fails.
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            __preparedStmtOfUpdateChannelStatus.release(stmt);
        }
    }

    /**
     * Returns favorite channels, excluding any channel in a category whose isLocked is nonzero.
     */
    @Override
    public LiveData<List<ChannelModel>> observeFavoriteChannels() {

        // NOT IN has a NULL catch. If a locked category row has a NULL categoryId, the condition
        // is never true and no channel is returned. A channel with a NULL categoryId is kept only
        // when no category is locked.
        final String sql = "SELECT * FROM channel WHERE favorite= 1 AND categoryId NOT IN (SELECT categoryId FROM category where isLocked != 0)";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // The array names both tables the query reads, including category from the subquery. Keep
        // it in step with the SQL when either changes.
        return database.getInvalidationTracker().createLiveData(new String[]{"channel", "category"}, false, new Callable<List<ChannelModel>>() {
            @Override
            public List<ChannelModel> call() {
                // The same statement object is queried on every call of the callable. That is why
                // it is not released in this finally, only the cursor.
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    final int cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
                    final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                    final int cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
                    final int cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
                    final int cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
                    final int cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(cursor, "added");
                    final int cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    final int columnIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
                    final int columnIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
                    final int columnIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
                    final int columnIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
                    final int columnIndexOfLiveUrl = CursorUtil.getColumnIndexOrThrow(cursor, "live_url");
                    final int cursorIndexOfLiveCatId = CursorUtil.getColumnIndexOrThrow(cursor, "fav_cat_id");

                    // This mapping duplicates getAllFavoriteChannels. A column added to ChannelModel has
                    // to be read in both places.
                    final List<ChannelModel> channelModels = new ArrayList<ChannelModel>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final ChannelModel item = new ChannelModel();
                        final Integer num;
                        if (cursor.isNull(cursorIndexOfNum)) {
                            num = null;
                        } else {
                            num = cursor.getInt(cursorIndexOfNum);
                        }
                        item.setNum(num);
                        final String name;
                        name = cursor.getString(cursorIndexOfName);
                        item.setName(name);
                        final int favorite;
                        favorite = cursor.getInt(cursorIndexOfFav);
                        item.setFavorite(favorite);
                        final String streamType;
                        streamType = cursor.getString(cursorIndexOfStreamType);
                        item.setStreamType(streamType);
                        final Integer streamId;
                        if (cursor.isNull(cursorIndexOfStreamId)) {
                            streamId = null;
                        } else {
                            streamId = cursor.getInt(cursorIndexOfStreamId);
                        }
                        item.setStreamId(streamId);
                        final String streamIcon;
                        streamIcon = cursor.getString(cursorIndexOfStreamIcon);
                        item.setStreamIcon(streamIcon);
                        final String added;
                        added = cursor.getString(cursorIndexOfAdded);
                        item.setAdded(added);
                        final String categoryId;
                        categoryId = cursor.getString(cursorIndexOfCategoryId);
                        item.setCategoryId(categoryId);

                        final String customSid;
                        customSid = cursor.getString(columnIndexOfCustomSid);
                        item.setCustomSid(customSid);
                        final Integer tvArchive;
                        if (cursor.isNull(columnIndexOfTvArchive)) {
                            tvArchive = null;
                        } else {
                            tvArchive = cursor.getInt(columnIndexOfTvArchive);
                        }
                        item.setTvArchive(tvArchive);
                        final String  directSource;
                        directSource = cursor.getString(columnIndexOfDirectSource);
                        item.setDirectSource(directSource);
                        final Integer tvArchiveDuration;
                        if (cursor.isNull(columnIndexOfTvArchiveDuration)) {
                            tvArchiveDuration = null;
                        } else {
                            tvArchiveDuration = cursor.getInt(columnIndexOfTvArchiveDuration);
                        }
                        item.setTvArchiveDuration(tvArchiveDuration);
                        final String  liveUrl;
                        liveUrl = cursor.getString(columnIndexOfLiveUrl);
                        item.setLive_url(liveUrl);

                        final int live_cat_id;
                        live_cat_id = cursor.getInt(cursorIndexOfLiveCatId);
                        item.setFav_cat_id(live_cat_id);

                        channelModels.add(item);
                    }
                    return channelModels;
                } finally {
                    // The cursor is closed on every call, including when mapping throws.
                    cursor.close();
                }
            }

            // The query is released only once the observing callable is collected.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Same order as clearMoviesCategories, using the delete-live-channels statement.
     */
    @Override
    public void deleteAllLiveChannels() {

        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = __preparedStmtOfDeleteAllLiveChannels.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            __preparedStmtOfDeleteAllLiveChannels.release(stmt);
        }
    }

    /**
     * Same order as clearMoviesCategories, using the delete-movies statement.
     */
    @Override
    public void deleteAllMovies() {

        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = __preparedStmtOfDeleteAllMovies.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            __preparedStmtOfDeleteAllMovies.release(stmt);
        }
    }


    /**
     * Returns series categories whose categoryId compares greater than 0. Rows with a NULL
     * categoryId never pass this test.
     */
    @Override
    public List<SeriesCategoriesModel> getSeriesCategoriesSnapshot() {

        final String sql = "SELECT * FROM seriesCategory WHERE categoryId > 0 ";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);

        database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            final int cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            final int cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");

            final List<SeriesCategoriesModel> seriesCategoriesModels = new ArrayList<SeriesCategoriesModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String categoryId;
                categoryId = cursor.getString(cursorIndexOfCategoryId);
                final String categoryName;
                categoryName = cursor.getString(cursorIndexOfCategoryName);
                final Integer parentId;
                if (cursor.isNull(cursorIndexOfParentId)) {
                    parentId = null;
                } else {
                    parentId = cursor.getInt(cursorIndexOfParentId);
                }
                // isLocked is not a constructor argument, so it is set after construction.
                final SeriesCategoriesModel item = new SeriesCategoriesModel(categoryId, categoryName, parentId);

                final int isLocked;
                isLocked = cursor.getInt(cursorIndexOfIsLocked);
                item.setIsLocked(isLocked);

                seriesCategoriesModels.add(item);
            }
            return seriesCategoriesModels;
        } finally {
            cursor.close();
            statement.release();
        }
    }



    /**
     * Returns favorite series outside locked categories, sorted by reorder ascending. The same
     * NULL catch in NOT IN applies as in observeFavoriteChannels.
     */
    @Override
    public List<SeriesModel> getAllSeries() {

        final String sql = "SELECT * FROM series WHERE favorite= 1 AND categoryId NOT IN (SELECT categoryId FROM seriesCategory where isLocked != 0) ORDER BY reorder ASC";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);

        database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(cursor, "seriesId");
            final int cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            final int cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            final int cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            final int cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(cursor, "director");
            final int cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            final int cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            final int cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            final int cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(cursor, "rating5based");
            final int cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeTrailer");
            final int cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(cursor, "episodeRunTime");
            final int cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            final int cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "Genre");
            final int cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            final int cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "Country");
            final int cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            final int cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
            final int cursorIndexOfPlayerTime = CursorUtil.getColumnIndexOrThrow(cursor, "playerTime");
           // The column is named selectedEpisod. The name must match the column exactly, though
           // the index variable says season.
           final int cursorIndexOfSelectedSeason = CursorUtil.getColumnIndexOrThrow(cursor, "selectedEpisod");
            final int cursorIndexOfLiveCatId = CursorUtil.getColumnIndexOrThrow(cursor, "fav_cat_id");
            final int cursorIndexOfReorder = CursorUtil.getColumnIndexOrThrow(cursor, "reorder");

            final List<SeriesModel> seriesModels = new ArrayList<SeriesModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                final SeriesModel item = new SeriesModel();
                final Integer num;
                if (cursor.isNull(cursorIndexOfNum)) {
                    num = null;
                } else {
                    num = cursor.getInt(cursorIndexOfNum);
                }
                item.setNum(num);
                final String name;
                name = cursor.getString(cursorIndexOfName);
                item.setName(name);
                final Integer seriesId;
                if (cursor.isNull(cursorIndexOfSeriesId)) {
                    seriesId = null;
                } else {
                    seriesId = cursor.getInt(cursorIndexOfSeriesId);
                }
                item.setSeriesId(seriesId);
                final String cover;
                cover = cursor.getString(cursorIndexOfCover);
                item.setCover(cover);
                final String plot;
                plot = cursor.getString(cursorIndexOfPlot);
                item.setPlot(plot);
                final String cast;
                cast = cursor.getString(cursorIndexOfCast);
                item.setCast(cast);
                final String director;
                director = cursor.getString(cursorIndexOfDirector);
                item.setDirector(director);
                final String releaseDate;
                releaseDate = cursor.getString(cursorIndexOfReleaseDate);
                item.setReleaseDate(releaseDate);
                final String lastModified;
                lastModified = cursor.getString(cursorIndexOfLastModified);
                item.setLastModified(lastModified);
                final String rating;
                rating = cursor.getString(cursorIndexOfRating);
                item.setRating(rating);
                Double rating5based;
                // rating5based is nullable and read as a double. The other rating column is kept
                // as text.
                if (cursor.isNull(cursorIndexOfRating5based)) {
                    rating5based = null;
                } else {
                    rating5based = cursor.getDouble(cursorIndexOfRating5based);
                }
                item.setRating5based(rating5based);
                final String youtubeTrailer;
                youtubeTrailer = cursor.getString(cursorIndexOfYoutubeTrailer);
                item.setYoutubeTrailer(youtubeTrailer);
                final String episodeRunTime;
                episodeRunTime = cursor.getString(cursorIndexOfEpisodeRunTime);
                item.setEpisodeRunTime(episodeRunTime);
                final String categoryId;
                categoryId = cursor.getString(cursorIndexOfCategoryId);
                item.setCategoryId(categoryId);
                final String genre;
                genre = cursor.getString(cursorIndexOfGenre);
                item.setGenre(genre);
                final String year;
                year = cursor.getString(cursorIndexOfYear);
                item.setYear(year);
                final String country;
                country = cursor.getString(cursorIndexOfCountry);
                item.setCountry(country);
                final String lang;
                lang = cursor.getString(cursorIndexOfLang);
                item.setLang(lang);
                final int fav;
                fav = cursor.getInt(cursorIndexOfFav);
                item.setFavorite(fav);

                // playerTime, selectedEpisod, favorite, fav_cat_id and reorder are read as plain
                // int, so a NULL in them is not kept as null.
                final int time;
                time = cursor.getInt(cursorIndexOfPlayerTime);
                item.setPlayerTime(time);
                final int se;
                se = cursor.getInt(cursorIndexOfSelectedSeason);
                item.setSelectedEpisod(se);

                final int live_cat_id;
                live_cat_id = cursor.getInt(cursorIndexOfLiveCatId);
                item.setFav_cat_id(live_cat_id);

                item.setReorder(cursor.getInt(cursorIndexOfReorder));

                seriesModels.add(item);
            }
            return seriesModels;
        } finally {
            cursor.close();
            statement.release();
        }
    }


    /**
     * Returns series in one category whose year matches a LIKE pattern, excluding locked
     * categories, sorted by reorder ascending.
     */
    @Override
    public List<SeriesModel> searchSeriesByYear(final String catId, final String year) {

        // Table names are case-insensitive in SQLite, so Series here is the same table as series
        // elsewhere. year is matched with LIKE and the value is bound unchanged, so wildcards come
        // from the caller. For example, "%" keeps every row whose year is not NULL, while a value
        // without wildcards must match the whole year text.
        final String sql = "SELECT * FROM Series WHERE categoryId = ? AND year LIKE ? AND categoryId NOT IN (SELECT categoryId FROM seriesCategory where isLocked != 0) ORDER BY reorder ASC";
        // The count must equal the number of ? placeholders in the SQL, which is two.
        int argCount = 2;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, argCount);
        int _argIndex = 1;
        // A null catId is bound as SQL NULL. categoryId = NULL is never true, so the result is
        // then empty.
        if (catId == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, catId);
        }
        _argIndex = 2;
        // A null year is bound as SQL NULL. LIKE NULL never matches, so the result is then empty
        // as well.
        if (year == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, year);
        }
        database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(cursor, "seriesId");
            final int cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            final int cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            final int cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            final int cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(cursor, "director");
            final int cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            final int cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            final int cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            final int cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(cursor, "rating5based");
            final int cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeTrailer");
            final int cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(cursor, "episodeRunTime");
            final int cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            final int cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "Genre");
            final int cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            final int cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "Country");
            final int cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            final int cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
            final int cursorIndexOfPlayerTime = CursorUtil.getColumnIndexOrThrow(cursor, "playerTime");
            final int cursorIndexOfSelectedSeason = CursorUtil.getColumnIndexOrThrow(cursor, "selectedEpisod");
            final int cursorIndexOfLiveCatId = CursorUtil.getColumnIndexOrThrow(cursor, "fav_cat_id");
            final int cursorIndexOfReorder = CursorUtil.getColumnIndexOrThrow(cursor, "reorder");

            final List<SeriesModel> seriesModels = new ArrayList<SeriesModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                final SeriesModel item = new SeriesModel();
                final Integer num;
                if (cursor.isNull(cursorIndexOfNum)) {
                    num = null;
                } else {
                    num = cursor.getInt(cursorIndexOfNum);
                }
                item.setNum(num);
                final String name;
                name = cursor.getString(cursorIndexOfName);
                item.setName(name);
                final Integer seriesId;
                if (cursor.isNull(cursorIndexOfSeriesId)) {
                    seriesId = null;
                } else {
                    seriesId = cursor.getInt(cursorIndexOfSeriesId);
                }
                item.setSeriesId(seriesId);
                final String cover;
                cover = cursor.getString(cursorIndexOfCover);
                item.setCover(cover);
                final String plot;
                plot = cursor.getString(cursorIndexOfPlot);
                item.setPlot(plot);
                final String cast;
                cast = cursor.getString(cursorIndexOfCast);
                item.setCast(cast);
                final String director;
                director = cursor.getString(cursorIndexOfDirector);
                item.setDirector(director);
                final String releaseDate;
                releaseDate = cursor.getString(cursorIndexOfReleaseDate);
                item.setReleaseDate(releaseDate);
                final String lastModified;
                lastModified = cursor.getString(cursorIndexOfLastModified);
                item.setLastModified(lastModified);
                final String rating;
                rating = cursor.getString(cursorIndexOfRating);
                item.setRating(rating);
                Double rating5based;
                if (cursor.isNull(cursorIndexOfRating5based)) {
                    rating5based = null;
                } else {
                    rating5based = cursor.getDouble(cursorIndexOfRating5based);
                }
                item.setRating5based(rating5based);
                final String youtubeTrailer;
                youtubeTrailer = cursor.getString(cursorIndexOfYoutubeTrailer);
                item.setYoutubeTrailer(youtubeTrailer);
                final String episodeRunTime;
                episodeRunTime = cursor.getString(cursorIndexOfEpisodeRunTime);
                item.setEpisodeRunTime(episodeRunTime);
                final String categoryId;
                categoryId = cursor.getString(cursorIndexOfCategoryId);
                item.setCategoryId(categoryId);
                final String genre;
                genre = cursor.getString(cursorIndexOfGenre);
                item.setGenre(genre);
                // Named itemYear so it does not shadow the year parameter.
                final String itemYear;
                itemYear = cursor.getString(cursorIndexOfYear);
                item.setYear(itemYear);
                final String country;
                country = cursor.getString(cursorIndexOfCountry);
                item.setCountry(country);
                final String lang;
                lang = cursor.getString(cursorIndexOfLang);
                item.setLang(lang);
                final int fav;
                fav = cursor.getInt(cursorIndexOfFav);
                item.setFavorite(fav);

                final int time;
                time = cursor.getInt(cursorIndexOfPlayerTime);
                item.setPlayerTime(time);
                final int se;
                se = cursor.getInt(cursorIndexOfSelectedSeason);
                item.setSelectedEpisod(se);

                final int live_cat_id;
                live_cat_id = cursor.getInt(cursorIndexOfLiveCatId);
                item.setFav_cat_id(live_cat_id);

                item.setReorder(cursor.getInt(cursorIndexOfReorder));

                seriesModels.add(item);
            }
            return seriesModels;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns every series outside locked categories, favorite or not. There is no ORDER BY, so
     * row order is whatever SQLite yields.
     */
    @Override
    public List<SeriesModel> getRecentSeries() {

        // The same NULL catch in NOT IN applies as in observeFavoriteChannels.
        final String sql = "SELECT * FROM series WHERE categoryId NOT IN (SELECT categoryId FROM seriesCategory where isLocked != 0)";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);

        database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(cursor, "seriesId");
            final int cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            final int cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            final int cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            final int cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(cursor, "director");
            final int cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            final int cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            final int cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            final int cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(cursor, "rating5based");
            final int cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeTrailer");
            final int cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(cursor, "episodeRunTime");
            final int cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            final int cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "Genre");
            final int cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            final int cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "Country");
            final int cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            final int cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
            final int cursorIndexOfPlayerTime = CursorUtil.getColumnIndexOrThrow(cursor, "playerTime");
            final int cursorIndexOfSelectedSeason = CursorUtil.getColumnIndexOrThrow(cursor, "selectedEpisod");
            final int cursorIndexOfLiveCatId = CursorUtil.getColumnIndexOrThrow(cursor, "fav_cat_id");
            final int cursorIndexOfReorder = CursorUtil.getColumnIndexOrThrow(cursor, "reorder");

            final List<SeriesModel> seriesModels = new ArrayList<SeriesModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                final SeriesModel item = new SeriesModel();
                final Integer num;
                if (cursor.isNull(cursorIndexOfNum)) {
                    num = null;
                } else {
                    num = cursor.getInt(cursorIndexOfNum);
                }
                item.setNum(num);
                final String name;
                name = cursor.getString(cursorIndexOfName);
                item.setName(name);
                final Integer seriesId;
                if (cursor.isNull(cursorIndexOfSeriesId)) {
                    seriesId = null;
                } else {
                    seriesId = cursor.getInt(cursorIndexOfSeriesId);
                }
                item.setSeriesId(seriesId);
                final String cover;
                cover = cursor.getString(cursorIndexOfCover);
                item.setCover(cover);
                final String plot;
                plot = cursor.getString(cursorIndexOfPlot);
                item.setPlot(plot);
                final String cast;
                cast = cursor.getString(cursorIndexOfCast);
                item.setCast(cast);
                final String director;
                director = cursor.getString(cursorIndexOfDirector);
                item.setDirector(director);
                final String releaseDate;
                releaseDate = cursor.getString(cursorIndexOfReleaseDate);
                item.setReleaseDate(releaseDate);
                final String lastModified;
                lastModified = cursor.getString(cursorIndexOfLastModified);
                item.setLastModified(lastModified);
                final String rating;
                rating = cursor.getString(cursorIndexOfRating);
                item.setRating(rating);
                Double rating5based;
                if (cursor.isNull(cursorIndexOfRating5based)) {
                    rating5based = null;
                } else {
                    rating5based = cursor.getDouble(cursorIndexOfRating5based);
                }
                item.setRating5based(rating5based);
                final String youtubeTrailer;
                youtubeTrailer = cursor.getString(cursorIndexOfYoutubeTrailer);
                item.setYoutubeTrailer(youtubeTrailer);
                final String episodeRunTime;
                episodeRunTime = cursor.getString(cursorIndexOfEpisodeRunTime);
                item.setEpisodeRunTime(episodeRunTime);
                final String categoryId;
                categoryId = cursor.getString(cursorIndexOfCategoryId);
                item.setCategoryId(categoryId);
                final String genre;
                genre = cursor.getString(cursorIndexOfGenre);
                item.setGenre(genre);
                final String year;
                year = cursor.getString(cursorIndexOfYear);
                item.setYear(year);
                final String country;
                country = cursor.getString(cursorIndexOfCountry);
                item.setCountry(country);
                final String lang;
                lang = cursor.getString(cursorIndexOfLang);
                item.setLang(lang);
                final int fav;
                fav = cursor.getInt(cursorIndexOfFav);
                item.setFavorite(fav);

                final int time;
                time = cursor.getInt(cursorIndexOfPlayerTime);
                item.setPlayerTime(time);
                final int se;
                se = cursor.getInt(cursorIndexOfSelectedSeason);
                item.setSelectedEpisod(se);

                final int live_cat_id;
                live_cat_id = cursor.getInt(cursorIndexOfLiveCatId);
                item.setFav_cat_id(live_cat_id);

                item.setReorder(cursor.getInt(cursorIndexOfReorder));

                seriesModels.add(item);
            }
            return seriesModels;
        } finally {
            cursor.close();
            statement.release();
        }
    }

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
  public List<MoviesModel> searchMoviesByCategory(String categoryId, String country) {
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
  public void clearPlayerImages() {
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
  public List<SeriesModel> searchSeriesByCategory(String categoryId, String country) {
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
  public List<ChannelModel> getChannelsByCategory(String categoryId) {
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
      __insertionAdapterOfChannelModel.insert(channels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clearLocalChannels() {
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
      __deletionAdapterOfSeriesCategoriesModel.handleMultiple(seriesCategories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteLiveChannelsByCategory(Integer categoryId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLiveChannelsByCategory.acquire();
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
      __preparedStmtOfDeleteLiveChannelsByCategory.release(_stmt);
    }
  }

  @Override
  public LiveData<List<lastUpdateModel>> observeLastUpdates(final String type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM lastUpdate WHERE type = ?", 1);
    int _argIndex = 1;
    // Binding NULL makes the filter "type = NULL", which SQL never treats as true. A null type
    // therefore produces an empty list, not the rows whose type is null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The callable re-runs whenever the lastUpdate table is invalidated. It holds the same bound
    // statement across runs, which is why the statement is not released after each run. Passing
    // false means the query does not run inside a transaction. A table written by this query but
    // not listed in the array would not trigger a refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"lastUpdate"}, false, new Callable<List<lastUpdateModel>>() {
      @Override
      public List<lastUpdateModel> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          // The list is sized from the row count. It is empty, never null, when nothing matches.
          final List<lastUpdateModel> _result = new ArrayList<lastUpdateModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final lastUpdateModel _item;
            _item = new lastUpdateModel();
            final int _tmpNum;
            // num is read as a primitive without a null check, unlike the nullable Integer columns
            // in the other models.
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            _item.setNum(_tmpNum);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpImg;
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
            _item.setImg(_tmpImg);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final String _tmpContainer;
            _tmpContainer = _cursor.getString(_cursorIndexOfContainer);
            _item.setContainer(_tmpContainer);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query stays bound for the LiveData's lifetime and is released once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<MoviesModel> getAllMovies() {
    // Returns only favorites whose category is not locked. Any nonzero isLocked counts as locked.
    // A movie with a NULL categoryId drops out as soon as at least one category is locked, because
    // NULL NOT IN a non-empty list is not true. With no locked categories, the subquery is empty
    // and every favorite passes.
    final String _sql = "SELECT * FROM movies WHERE favorite= 1 AND categoryId NOT IN (SELECT categoryId FROM moviesCategory where isLocked != 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A blocking query must not run inside a suspending transaction. This throws if it does.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied (false), and no cancellation signal is passed (null).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if SELECT * no longer returns that column. The
      // mixed-case names such as "Genre" and "Country" must match the schema exactly.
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
        final MoviesModel _item;
        _item = new MoviesModel();
        final Integer _tmpNum;
        // Nullable Integer columns are checked with isNull first because getInt cannot report
        // NULL. This keeps a missing value distinct from 0.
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
        // favorite, playerTime, fav_cat_id and reorder are primitives read without a null check,
        // so a NULL in these columns cannot be told apart from whatever getInt returns for it.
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
      // The cursor is closed before the statement goes back to the pool. The released statement
      // must not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChannelModel> getFavoriteChannelsSnapshot() {
    // This is the same favorite-and-unlocked rule as the movie list, applied to channels and live
    // categories (the category table). The NULL behaviour of NOT IN applies here too.
    final String _sql = "SELECT * FROM channel WHERE favorite= 1 AND categoryId NOT IN (SELECT categoryId FROM category where isLocked != 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // Returns an empty list, not null, when there are no unlocked favorites.
      final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        // tvArchive and tvArchiveDuration stay null when the column is NULL, so callers must
        // handle a missing archive value.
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
  public List<SeriesModel> findSeriesByName(final String categoryId) {
    // Rows are sorted by reorder ascending. Rows with equal reorder values come back in no
    // guaranteed order.
    final String _sql = "SELECT * FROM series WHERE categoryId = ? ORDER BY reorder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId binds NULL, and "categoryId = NULL" never matches, so the result is an
    // empty list.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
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
      // The column name "selectedEpisod" is spelled as stored. The lookup must use this exact name
      // or it throws.
      final int _cursorIndexOfSelectedEpisod = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedEpisod");
      final int _cursorIndexOfFavCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_cat_id");
      final int _cursorIndexOfReorder = CursorUtil.getColumnIndexOrThrow(_cursor, "reorder");
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
  public MoviesModel getMovieById(final int streamId) {
    final String _sql = "SELECT * FROM movies WHERE streamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to a long for binding, so every int value binds exactly.
    _statement.bindLong(_argIndex, streamId);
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
      final MoviesModel _result;
      // Only the first row is mapped. Without ORDER BY, which row comes first is unspecified if
      // several rows share a streamId.
      if(_cursor.moveToFirst()) {
        _result = new MoviesModel();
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
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _result.setRating(_tmpRating);
        final Double _tmpRating5based;
        if (_cursor.isNull(_cursorIndexOfRating5based)) {
          _tmpRating5based = null;
        } else {
          _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
        }
        _result.setRating5based(_tmpRating5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _result.setAdded(_tmpAdded);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpVodUrl;
        _tmpVodUrl = _cursor.getString(_cursorIndexOfVodUrl);
        _result.setVodUrl(_tmpVodUrl);
        final String _tmpContainerExtension;
        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
        _result.setContainerExtension(_tmpContainerExtension);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _result.setCustomSid(_tmpCustomSid);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _result.setDirectSource(_tmpDirectSource);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _result.setGenre(_tmpGenre);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _result.setYear(_tmpYear);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpLang;
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        _result.setLang(_tmpLang);
        final int _tmpFavorite;
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
        _result.setFavorite(_tmpFavorite);
        final int _tmpPlayerTime;
        _tmpPlayerTime = _cursor.getInt(_cursorIndexOfPlayerTime);
        _result.setPlayerTime(_tmpPlayerTime);
        final int _tmpFav_cat_id;
        _tmpFav_cat_id = _cursor.getInt(_cursorIndexOfFavCatId);
        _result.setFav_cat_id(_tmpFav_cat_id);
        final int _tmpReorder;
        _tmpReorder = _cursor.getInt(_cursorIndexOfReorder);
        _result.setReorder(_tmpReorder);
      } else {
        // Returns null, not an empty model, when no movie has this streamId.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertLastUpdates(final lastUpdateModel... updates) {
    // Throws if called from within a suspending transaction, before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // All rows in the varargs are written in one transaction: either every row is stored or none
    // is. An empty array opens and commits a transaction that writes nothing.
    __db.beginTransaction();
    try {
      __upsertionAdapterOflastUpdateModel.insert(updates);
      // Marking success before endTransaction is what commits the writes. If insert throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MoviesCategoriesModel> getAllMoviesCategories() {
    // Only categories whose categoryId compares greater than 0 are returned. The id is read back
    // as a String whatever its stored form.
    final String _sql = "SELECT * FROM moviesCategory WHERE categoryId > 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
      final List<MoviesCategoriesModel> _result = new ArrayList<MoviesCategoriesModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MoviesCategoriesModel _item;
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
        // The constructor takes only id, name and parent. isLocked is applied afterwards through
        // its setter.
        _item = new MoviesCategoriesModel(_tmpCategoryId,_tmpCategoryName,_tmpParentId);
        final int _tmpIsLocked;
        _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
        // isLocked is read without a null check. Any nonzero value is what the movie and channel
        // queries treat as locked.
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
  public void updateMovie(final int streamId, final int playerTime,
      final int favorite, final int favCatId) {
    __db.assertNotSuspendingTransaction();
    // The shared prepared statement is reused across calls. Each acquire must be matched by the
    // release in finally, or later callers cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeriesProgress.acquire();
    // Parameters are bound by position: playerTime, favorite and favCatId first, then
    // streamId fourth. The statement's placeholders must appear in that same order.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playerTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, favorite);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, favCatId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, streamId);
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so a streamId that matches no row is a silent no-op.
      _stmt.executeUpdateDelete();
      // Without this call, endTransaction rolls the update back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even when the update throws.
      __preparedStmtOfUpdateSeriesProgress.release(_stmt);
    }
  }

  @Override
  public List<LiveCategoryModel> getAllLiveCategories() {
    // There is no ORDER BY, so rows come back in storage order rather than by the "order" column.
    final String _sql = "SELECT * FROM category ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
      // "order" is an SQL keyword used as a column name. The lookup here is by name only, so no
      // quoting is needed at this point.
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final List<LiveCategoryModel> _result = new ArrayList<LiveCategoryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        // Every field, including isLocked and order, goes through the constructor. A NULL parentId
        // stays null.
        _item = new LiveCategoryModel(_tmpCategoryId,_tmpCategoryName,_tmpParentId,_tmpIsLocked,_tmpOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveCategoryModel getLiveCategory(final String categoryId) {
    // The match is on categoryId. A null argument binds NULL, which never matches, so the method
    // returns null.
    final String _sql = "SELECT * FROM category WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final LiveCategoryModel _result;
      // Only the first matching row is used. Any further rows with the same categoryId are
      // ignored.
      if(_cursor.moveToFirst()) {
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
        _result = new LiveCategoryModel(_tmpCategoryId,_tmpCategoryName,_tmpParentId,_tmpIsLocked,_tmpOrder);
      } else {
        // Returns null, not an empty model, when no category matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    @Override
    public List<MoviesModel> findMoviesByName(String categoryId) {
        // Rows are sorted by reorder. Rows with equal reorder values come back in no fixed order.
        final String _sql = "SELECT * FROM movies WHERE categoryId = ? ORDER BY reorder ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Passing null binds SQL NULL. "categoryId = NULL" matches nothing, so the result is an
        // empty list, not every movie.
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        // Throws if called from inside a suspending transaction, where a blocking query could
        // deadlock the transaction thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once per query rather than per row.
            // getColumnIndexOrThrow fails at once if the table lacks a column, so renaming an
            // entity field without updating these names breaks the read.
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
            // Pre-sized from the row count. An empty result returns an empty list, never null.
            final List<MoviesModel> _result = new ArrayList<MoviesModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MoviesModel _item;
                _item = new MoviesModel();
                final Integer _tmpNum;
                // getInt yields 0 for NULL, so the nullable Integer fields are checked with isNull
                // first.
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
                // rating5based is nullable, so a NULL column stays null instead of becoming 0.0.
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
                // These are primitive ints, so a NULL in favorite, playerTime, fav_cat_id or
                // reorder is read as 0.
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
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertPlayerImages(PlayerImage... playerImage) {
        // Must not be called inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // All given images are inserted in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An
        // empty array commits nothing.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPlayerImage.insert(playerImage);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<MoviesModel> findMoviesByDescription(String text, String lang) {
        // The placeholders are bound in order: text first, then lang. LIKE gets lang exactly as
        // passed, with no wildcards added here, so any % or _ must come from the caller. SQLite's
        // LIKE ignores case only for ASCII letters.
        final String _sql = "SELECT * FROM movies WHERE categoryId = ? AND lang LIKE ? AND categoryId NOT IN (SELECT categoryId FROM moviesCategory where isLocked != 0) ORDER BY reorder ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null text or lang binds NULL, and both "= NULL" and "LIKE NULL" are never true, so
        // either null gives an empty list.
        if (text == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, text);
        }
        _argIndex = 2;
        if (lang == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lang);
        }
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
                final MoviesModel _item;
                _item = new MoviesModel();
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
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteMoviesCategories(MoviesCategoriesModel... list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfMoviesCategoriesModel.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<lastUpdateModel>> observeLastUpdatesForType(String str) {
        // There is no ORDER BY, so which ten rows come back, and in what order, is left to SQLite.
        // Add an ordering before relying on "latest" or "first".
        final String _sql = "SELECT * FROM lastUpdate WHERE type = ? LIMIT 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL, and "type = NULL" is never true. A null str
        // therefore yields an empty list, not every type.
        if (str == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, str);
        }
        // Only writes to the "lastUpdate" table make this LiveData query again. If the SQL ever
        // reads another table, add it to this array too, or changes there will not be seen. The
        // false flag means each run is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"lastUpdate"}, false, new Callable<List<lastUpdateModel>>() {
            @Override
            public List<lastUpdateModel> call() throws Exception {
                // This runs on Room's query executor each time the data is refreshed. The cursor
                // is closed after every run, but the statement is kept for later runs.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
                    while(_cursor.moveToNext()) {
                        final lastUpdateModel _item;
                        _item = new lastUpdateModel();
                        final int _tmpNum;
                        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                        _item.setNum(_tmpNum);
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpImg;
                        _tmpImg = _cursor.getString(_cursorIndexOfImg);
                        _item.setImg(_tmpImg);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        _item.setDate(_tmpDate);
                        final String _tmpContainer;
                        _tmpContainer = _cursor.getString(_cursorIndexOfContainer);
                        _item.setContainer(_tmpContainer);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        _item.setCategory(_tmpCategory);
                        final String _tmpUrl;
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        _item.setUrl(_tmpUrl);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The bound statement outlives each call() because the LiveData runs the query again
            // every time the tracked table changes. Releasing it inside call() would hand it back
            // to Room's pool while it is still needed for the next refresh, so it is released only
            // when this Callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void clearLiveCategories() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins and released only after
        // it ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearChannels.acquire();
        __db.beginTransaction();
        try {
            // Runs the shared statement's delete or update inside its own transaction, so a
            // failure leaves the table unchanged.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearChannels.release(_stmt);
        }
    }

    @Override
    public List<LiveCategoryModel> getLiveCategoriesList() {
        // Only rows whose categoryId compares greater than 0 are returned.
        final String _sql = "SELECT * FROM category  WHERE categoryId > 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final List<LiveCategoryModel> _result = new ArrayList<LiveCategoryModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LiveCategoryModel _item;
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                final Integer _tmpParentId;
                // parentId is nullable, so NULL stays null instead of becoming 0.
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                }
                final int _tmpIsLocked;
                _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                // LiveCategoryModel is built through its constructor, so every column is read
                // before the object exists. Keep the argument order in step with the constructor.
                _item = new LiveCategoryModel(_tmpCategoryId,_tmpCategoryName,_tmpParentId,_tmpIsLocked,_tmpOrder);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteChannels(ChannelModel... list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            channelDeleter.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<MoviesModel> getFavoriteMovies() {
        // Leaves out movies whose categoryId appears in a locked row of moviesCategory (isLocked
        // not 0). If that subquery returns any NULL categoryId, NOT IN is never true, and the list
        // comes back empty.
        final String _sql = "SELECT * FROM movies WHERE categoryId NOT IN (SELECT categoryId FROM moviesCategory where isLocked != 0) ORDER BY reorder ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Must not be called inside a suspending transaction.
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
                final MoviesModel _item;
                _item = new MoviesModel();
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
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<ChannelModel>> observeChannelsByCategory(String str) {
        final String _sql = "SELECT * FROM channel WHERE categoryId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null str never matches "categoryId = ?", so the LiveData then emits an empty list.
        if (str == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, str);
        }
        // Re-queries whenever the "channel" table is invalidated. The statement stays bound to the
        // same str for the life of this LiveData.
        return __db.getInvalidationTracker().createLiveData(new String[] {"channel"}, false, new Callable<List<ChannelModel>>() {
            @Override
            public List<ChannelModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
                        final ChannelModel _item;
                        _item = new ChannelModel();
                        final Integer _tmpNum;
                        // getInt returns 0 for NULL, so nullable columns are checked first to keep
                        // null distinct from a real 0. Primitive int columns such as favorite and
                        // fav_cat_id read NULL as 0.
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
                }
            }

            // Kept alive across refreshes; see the note in observeLastUpdatesForType.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void updateMovieFavorite(int id, int category) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before binding and released in finally, so it goes back to the
        // pool on both success and failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMovie.acquire();
        int _argIndex = 1;
        // Index 1 is category and index 2 is id. This order must match the placeholders in the
        // shared UPDATE statement, or the values swap roles. Both are widened from int to long for
        // binding.
        _stmt.bindLong(_argIndex, category);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // Runs in its own transaction, so the update either commits whole or rolls back when
            // it throws.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateMovie.release(_stmt);
        }
    }

    @Override
    public void insertSeries(SeriesModel... seriesModels) {
        __db.assertNotSuspendingTransaction();
        // All series are inserted in one transaction. If any insert throws, the whole batch rolls
        // back, and an empty array commits nothing.
        __db.beginTransaction();
        try {
            __insertionAdapterOfSeriesModel.insert(seriesModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<PlayerImage> observeDefaultPlayerImage() {
        // SQLite treats a bare column as a truth test. Rows whose status is 0 or NULL are left
        // out.
        final String _sql = "SELECT * FROM playerImages WHERE type = 'series' AND status ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only changes to "playerImages" cause a refresh.
        return __db.getInvalidationTracker().createLiveData(new String[] {"playerImages"}, false, new Callable<PlayerImage>() {
            @Override
            public PlayerImage call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final PlayerImage _result;
                    // Only the first matching row is mapped, and any others are ignored. When no
                    // row matches, the LiveData emits null, so observers must handle null.
                    if (_cursor.moveToFirst()) {
                        final PlayerImage _tmp;
                        _tmp = new PlayerImage();
                        final int _tmpNum;
                        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                        _tmp.setNum(_tmpNum);
                        final String _tmpUrl;
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        _tmp.setUrl(_tmpUrl);
                        final int _tmpX;
                        _tmpX = _cursor.getInt(_cursorIndexOfX);
                        _tmp.setX(_tmpX);
                        final Boolean _tmpStatus;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        // Turns the nullable integer column into a three-state Boolean. NULL gives
                        // null, 0 gives false, and any other value gives true. For example, 1 and
                        // 2 both map to true.
                        _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
                        _tmp.setStatus(_tmpStatus);
                        final int _tmpY;
                        _tmpY = _cursor.getInt(_cursorIndexOfY);
                        _tmp.setY(_tmpY);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _tmp.setType(_tmpType);
                        final String _tmpPosition;
                        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                        _tmp.setPosition(_tmpPosition);
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released here, not after each call(), because later refreshes reuse the same bound
            // statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

  /**
   * Counts every row in channel with no filter on favorite. COUNT(*) always yields exactly one
   * non-NULL row, so the null branches below are never taken for this SQL.
   */
  @Override
  public LiveData<Integer> observeChannelCount() {
    final String _sql = "SELECT COUNT(*) FROM channel ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The only table name listed is channel, the one table this query reads. Keep this list in
    // step with the SQL if the query ever reads other tables.
    return __db.getInvalidationTracker().createLiveData(new String[]{"channel"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
        _statement.release();
      }
    });
  }

  @Override
  public void updateSeriesFavorite(int num, int favorite) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = remove.acquire();
    // Argument 1 is favorite and argument 2 is num. Swapping them would write the num value into
    // the favorite column of whichever row has that favorite value.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, favorite);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, num);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      remove.release(_stmt);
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null argument binds SQL NULL. Neither "categoryId = NULL" nor "Genre LIKE NULL" is
        // ever true, so a null categoryId or genre gives an empty list rather than dropping that
        // filter.
        if (categoryId == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, categoryId);
        }
        _argIndex = 2;
        if (genre == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, genre);
        }
        __db.assertNotMainThread();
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
          _statement.release();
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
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
      _statement.release();
    }
  }

  /**
   * The whole varargs batch goes through one adapter call inside the beginTransaction()/endTransaction() bracket. endTransaction() runs in
   * finally even if an insert throws, and setTransactionSuccessful() is reached only when every item was handled.
   */
  @Override
  public void insertEpisodes(final EpisodeModel... episodes) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEpisodeModel.insert(episodes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every channel outside locked categories, whatever its favorite value.
   */
  @Override
  public List<ChannelModel> getUnlockedChannels() {
    // Channels in any category whose isLocked is non-zero are left out. If a locked category row
    // has a NULL categoryId, NOT IN yields NULL for every channel and the list is empty.
    final String _sql = "SELECT * FROM channel WHERE categoryId NOT IN (SELECT categoryId FROM category where isLocked != 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
  public ChannelModel getChannelById(int num) {
    // LIMIT 1 with the single moveToFirst below means at most one channel is read. A num whose
    // category is locked returns null, just like a num that does not exist.
    final String _sql = "SELECT * FROM channel WHERE num = ? and categoryId NOT IN (SELECT categoryId FROM category where isLocked != 0) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, num);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      _statement.release();
    }
  }

  /**
   * Same bracket as insertEpisodes: endTransaction() always runs, and setTransactionSuccessful() follows only a batch that did not
   * throw.
   */
  @Override
  public void insertLocalChannels(final LocalChannelModel... channels) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalChannelModel.insert(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SeriesCategoriesModel> getFavoriteSeriesCategories() {
    // Like the live category query, this keeps only isLocked equal to 1, not every non-zero value.
    final String _sql = "SELECT * FROM seriesCategory WHERE isLocked = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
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
      _statement.release();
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"playerImages"}, false, new Callable<PlayerImage>() {
      @Override
      public PlayerImage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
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
        _statement.release();
      }
    });
  }

  @Override
  public List<SeriesModel> getFavoriteSeries() {
    // A row is kept when Genre contains either of the two literal substrings. LIKE ignores case
    // only for ASCII letters, so the second pattern must match exactly. Locked series categories
    // are excluded, and rows are sorted by reorder, lowest first.
    final String _sql = "SELECT * FROM series WHERE (Genre like '%Netflix%' or Genre like '%نت فلكس%') AND categoryId NOT IN (SELECT categoryId FROM seriesCategory where isLocked != 0) ORDER BY reorder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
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

  /**
   * All given series are updated in one adapter call inside the same beginTransaction()/setTransactionSuccessful()/endTransaction() bracket as the
   * inserts.
   */
  @Override
  public void updateSeries(final SeriesModel... series) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __updateAdapterOfSeriesModel.handleMultiple(series);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All given live categories are updated in one adapter call inside the same beginTransaction()/setTransactionSuccessful()/endTransaction() bracket
   * as the inserts.
   */
  @Override
  public void updateLiveCategories(final LiveCategoryModel... liveCategory) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __updateAdapterOfLiveCategoryModel.handleMultiple(liveCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SeriesModel> findSeriesByDescription(final String categoryId, final String lang) {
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
  public List<SeriesModel> getSeriesSnapshot() {
    // A series is returned if it is a favorite (favorite exactly 1) or has a selected episode
    // (selectedEpisod nonzero). Unlike findSeriesByDescription, locked categories are not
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
  public LiveData<List<ChannelModel>> observeAllChannels() {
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
  public void deleteAllSeries() {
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
  public LiveData<List<MoviesCategoriesModel>> observeMoviesCategories() {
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
  public List<MoviesModel> getMovieSnapshot() {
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
  public void updateSeries(final int seriesId, final int favorite, final int selectedEpisod,
      final int playerTime, final int favCatId) {
    __db.assertNotSuspendingTransaction();
    // The five binds must follow the placeholder order of the statement held by
    // __preparedStmtOfUpdate, not the parameter order. seriesId is the first parameter but fills
    // placeholder 5. Reordering either side writes values into the wrong columns.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, favorite);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, playerTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, selectedEpisod);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, favCatId);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, seriesId);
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
  public List<MoviesCategoriesModel> getFavoriteMoviesCategories() {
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
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMoviesQuery.acquire();
    database.beginTransaction();
    try {
      // The affected row count is discarded. Callers cannot tell whether anything was removed.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the change back.
      database.endTransaction();
      __preparedStmtOfClearMoviesQuery.release(_stmt);
    }
  }

  /**
   * Returns movies of one unlocked category whose year matches a LIKE pattern, in reorder order.
   */
  @Override
  public List<MoviesModel> searchMoviesByYear(String categoryId, String year) {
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

  @Override
  public void deleteLiveCategories(final LiveCategoryModel... categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLiveCategoryModel.handleMultiple(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSeries(final SeriesModel... series) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSeriesModel.handleMultiple(series);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Integer> getChannelIdsByCategory(final Integer categoryId) {
    final String _sql = "SELECT num FROM channel WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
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
  public void updateChannels(final ChannelModel... channels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChannelModel.handleMultiple(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMovies(final MoviesModel... movies) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMoviesModel.handleMultiple(movies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMoviesCategories(final MoviesCategoriesModel... categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMoviesCategoriesModel.handleMultiple(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSeriesCategories(final SeriesCategoriesModel... categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSeriesCategoriesModel.handleMultiple(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavoriteCategories(final FavoriteCategory... categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoriteCategory.handleMultiple(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocalChannels(final LocalChannelModel... channels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalChannelModel.handleMultiple(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllLastUpdates() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLastUpdatesStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLastUpdatesStatement.release(_stmt);
    }
  }

  @Override
  public void clearFavoriteCategories() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFavoriteCategories.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFavoriteCategories.release(_stmt);
    }
  }

  @Override
  public void updateMoviePlayerTime(final int streamId, final int playerTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playerTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, streamId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatement.release(_stmt);
    }
  }

  @Override
  public void updateSeriesEpisode(final int seriesId, final int selectedEpisod) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveLiveCategoriesStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, selectedEpisod);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, seriesId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveLiveCategoriesStatement.release(_stmt);
    }
  }

  @Override
  public void updateEpisodePlayerTime(final int episodeId, final int playerTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCategoryLockStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playerTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, episodeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCategoryLockStatement.release(_stmt);
    }
  }

  @Override
  public void deleteEpisodesBySeries(final Integer seriesId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEpisodesBySeriesStatement.acquire();
    int _argIndex = 1;
    if (seriesId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, seriesId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEpisodesBySeriesStatement.release(_stmt);
    }
  }
}
