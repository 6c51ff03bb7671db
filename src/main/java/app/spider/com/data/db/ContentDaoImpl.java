package app.spider.com.data.db;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.spider.com.data.model.PlayerImage;
import app.spider.com.data.model.favorite.FavoriteCategory;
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
  }

}
