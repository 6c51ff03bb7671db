package app.spider.com.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.c;
import androidx.room.j_2;
import androidx.room.m_2;
import androidx.room.q;

import app.spider.com.data.model.PlayerImage;
import app.spider.com.data.model.liveCategories.LiveCategoryModel;
import app.spider.com.data.model.liveChannels.ChannelModel;
import app.spider.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.spider.com.data.model.series.SeriesModel;
import app.spider.com.data.model.seriesCategory.SeriesCategoriesModel;

import f.v.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for categories, channels and series. Every query method builds its statement,
 * maps every cursor row to a model and returns a new list. A query that matches nothing returns an
 * empty list, not null.
 */
public final class ContentDaoImpl implements ContentDao {

    private final j_2 database;


    private final c<MoviesCategoriesModel> moviesCategoryInsertionAdapter;
    private final androidx.room.b<MoviesCategoriesModel> moviesCategoryUpdateAdapter;
    private final c<SeriesCategoriesModel> seriesCategoryInsertionAdapter;
    private final c<PlayerImage> playerImageInsertionAdapter;

    private final q __preparedStmtOfUpdateChannelStatus;
    private final q __preparedStmtOfDeleteAllLiveChannels;
    private final q __preparedStmtOfDeleteAllMovies;
    private final q __preparedStmtOfDeleteAllSeries;
    private final q __preparedStmtOfRemoveCategory;
    private final q __preparedStmtOfRemoveLiveCategories;
    private final q __preparedStmtOfClearCategories;
    private final q __preparedStmtOfClearMovies;
    private final q __preparedStmtOfClearSeries;
    private final q __preparedStmtOfClearEpisode;
    private final q __preparedStmtOfDeleteAllLastUpdate;

    /**
     * The adapter call sits between c() and t() inside the try. t() is reached only when the
     * adapter call returns normally, and g() in finally runs either way.
     */
    @Override
    public void insertMoviesCategories(final MoviesCategoriesModel... moviesCategoriesModels) {

        database.b();
        database.c();
        try {
            // The array is passed through as given, so the caller owns its contents.
            moviesCategoryUpdateAdapter.h(moviesCategoriesModels);
            database.t();
        } finally {
            database.g();
        }
    }

    /**
     * Same c(), try, t(), finally g() order as insertMoviesCategories.
     */
    @Override
    public void insertSeriesCategories(final SeriesCategoriesModel... seriesCategoriesModel) {

        database.b();
        database.c();
        try {
            seriesCategoryInsertionAdapter.h(seriesCategoriesModel);
            database.t();
        } finally {
            database.g();
        }
    }


    /**
     * Returns every live category, sorted by its order column. Rows with equal order values come
     * back in no fixed relative order.
     */
    @Override
    public List<LiveCategoryModel> getLiveCategories() {

        // The column named order must be quoted with backticks because ORDER is an SQL keyword.
        // Without the quotes the statement would not parse.
        final String sql = "SELECT * FROM category ORDER BY `order` ";
        final m_2 statement = m_2.f(sql, 0);

        database.b();
        final Cursor cursor = androidx.room.t.c.b(database, statement, false, null);
        try {
            // All column indices are looked up once, before the loop, and then reused for every
            // row.
            final int cursorIndexOfCategoryId = androidx.room.t.b.b(cursor, "categoryId");
            final int cursorIndexOfCategoryName = androidx.room.t.b.b(cursor, "categoryName");
            final int cursorIndexOfParentId = androidx.room.t.b.b(cursor, "parentId");
            final int cursorIndexOfIsLocked = androidx.room.t.b.b(cursor, "isLocked");

            final int cursorIndexOfOrder = androidx.room.t.b.b(cursor, "order");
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
            statement.Q();
        }
    }

    /**
     * stmt is taken before the try. It is passed back to the same q in finally, even when z()
     * throws, and g() runs before it is passed back.
     */
    @Override
    public void clearMoviesTables() {

        database.b();
        final f_2 stmt = __preparedStmtOfClearMovies.a();
        database.c();
        try {
            // t() follows only when z() returns normally.
            stmt.z();
            database.t();
        } finally {
            database.g();
            __preparedStmtOfClearMovies.f(stmt);

        }
    }

    /**
     * Same order as clearMoviesTables, using the clear-series statement.
     */
    @Override
    public void clearSeriesTables() {

        database.b();
        final f_2 stmt = __preparedStmtOfClearSeries.a();
        database.c();
        try {
            stmt.z();
            database.t();
        } finally {
            database.g();
            __preparedStmtOfClearSeries.f(stmt);

        }
    }

    /**
     * Despite its name, this returns only channels whose favorite column equals 1. Unlike
     * observeLiveChannels, it applies no category lock filter. It has no ORDER BY, so row order is
     * not fixed.
     */
    @Override
    public List<ChannelModel> getLiveChannels() {

        final String sql = "SELECT * FROM channel WHERE favorite= 1";
        final m_2 statement = m_2.f(sql, 0);

        database.b();
        final Cursor cursor = androidx.room.t.c.b(database, statement, false, null);
        try {
            final int cursorIndexOfNum = androidx.room.t.b.b(cursor, "num");
            final int cursorIndexOfName = androidx.room.t.b.b(cursor, "name");
            final int cursorIndexOfFav = androidx.room.t.b.b(cursor, "favorite");
            final int cursorIndexOfStreamType = androidx.room.t.b.b(cursor, "streamType");
            final int cursorIndexOfStreamId = androidx.room.t.b.b(cursor, "streamId");
            final int cursorIndexOfStreamIcon = androidx.room.t.b.b(cursor, "streamIcon");
            final int cursorIndexOfAdded = androidx.room.t.b.b(cursor, "added");
            final int cursorIndexOfCategoryId = androidx.room.t.b.b(cursor, "categoryId");
            final int columnIndexOfCustomSid = androidx.room.t.b.b(cursor, "customSid");
            final int columnIndexOfTvArchive = androidx.room.t.b.b(cursor, "tvArchive");
            final int columnIndexOfDirectSource = androidx.room.t.b.b(cursor, "directSource");
            final int columnIndexOfTvArchiveDuration = androidx.room.t.b.b(cursor, "tvArchiveDuration");
            final int columnIndexOfLiveUrl = androidx.room.t.b.b(cursor, "live_url");
            final int cursorIndexOfLiveCatId = androidx.room.t.b.b(cursor, "fav_cat_id");

            // The mapping below must stay in step with the copy inside observeLiveChannels, which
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
            statement.Q();
        }
    }

    /**
     * Returns only movie categories whose isLocked is exactly 1. Any other value, including other
     * nonzero values, is left out.
     */
    @Override
    public List<MoviesCategoriesModel> getMoviesCategories() {

        final String sql = "SELECT * FROM moviesCategory WHERE isLocked = 1";
        final m_2 statement = m_2.f(sql, 0);

        database.b();
        final Cursor cursor = androidx.room.t.c.b(database, statement, false, null);
        try {
            final int cursorIndexOfCategoryId = androidx.room.t.b.b(cursor, "categoryId");
            final int cursorIndexOfCategoryName = androidx.room.t.b.b(cursor, "categoryName");
            final int cursorIndexOfParentId = androidx.room.t.b.b(cursor, "parentId");
            final int cursorIndexOfIsLocked = androidx.room.t.b.b(cursor, "isLocked");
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
            statement.Q();
        }
    }

    /**
     * Updates one channel row identified by num. The parameters arrive as fav, num, but the
     * binding below uses the opposite order.
     */
    @Override
    public void updateChannelStatus(final int fav, final int num) {

        database.b();
        final f_2 stmt = __preparedStmtOfUpdateChannelStatus.a();
        // Bind positions are 1-based. num fills the first placeholder and fav the second. Swapping
        // them would write the channel number into the status and the reverse.
        int argIndex = 1;
        stmt.W(argIndex, num);
        argIndex = 2;
        stmt.W(argIndex, fav);
        // Arguments are bound before c(), so c() is never reached when a bind fails.
        database.c();
        try {
            stmt.z();
            database.t();
        } finally {
            database.g();
            __preparedStmtOfUpdateChannelStatus.f(stmt);
        }
    }

    /**
     * Returns favorite channels, excluding any channel in a category whose isLocked is nonzero.
     */
    @Override
    public LiveData<List<ChannelModel>> observeLiveChannels() {

        // NOT IN has a NULL catch. If a locked category row has a NULL categoryId, the condition
        // is never true and no channel is returned. A channel with a NULL categoryId is kept only
        // when no category is locked.
        final String sql = "SELECT * FROM channel WHERE favorite= 1 AND categoryId NOT IN (SELECT categoryId FROM category where isLocked != 0)";
        final m_2 statement = m_2.f(sql, 0);
        // The array names both tables the query reads, including category from the subquery. Keep
        // it in step with the SQL when either changes.
        return database.i().d(new String[]{"channel", "category"}, false, new Callable<List<ChannelModel>>() {
            @Override
            public List<ChannelModel> call() {
                // The same statement object is queried on every call of the callable. That is why
                // it is not released in this finally, only the cursor.
                final Cursor cursor = androidx.room.t.c.b(database, statement, false, null);
                try {
                    final int cursorIndexOfNum = androidx.room.t.b.b(cursor, "num");
                    final int cursorIndexOfName = androidx.room.t.b.b(cursor, "name");
                    final int cursorIndexOfFav = androidx.room.t.b.b(cursor, "favorite");
                    final int cursorIndexOfStreamType = androidx.room.t.b.b(cursor, "streamType");
                    final int cursorIndexOfStreamId = androidx.room.t.b.b(cursor, "streamId");
                    final int cursorIndexOfStreamIcon = androidx.room.t.b.b(cursor, "streamIcon");
                    final int cursorIndexOfAdded = androidx.room.t.b.b(cursor, "added");
                    final int cursorIndexOfCategoryId = androidx.room.t.b.b(cursor, "categoryId");
                    final int columnIndexOfCustomSid = androidx.room.t.b.b(cursor, "customSid");
                    final int columnIndexOfTvArchive = androidx.room.t.b.b(cursor, "tvArchive");
                    final int columnIndexOfDirectSource = androidx.room.t.b.b(cursor, "directSource");
                    final int columnIndexOfTvArchiveDuration = androidx.room.t.b.b(cursor, "tvArchiveDuration");
                    final int columnIndexOfLiveUrl = androidx.room.t.b.b(cursor, "live_url");
                    final int cursorIndexOfLiveCatId = androidx.room.t.b.b(cursor, "fav_cat_id");

                    // This mapping duplicates getLiveChannels. A column added to ChannelModel has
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
                statement.Q();
            }
        });
    }

    /**
     * Same order as clearMoviesTables, using the delete-live-channels statement.
     */
    @Override
    public void deleteAllLiveChannels() {

        database.b();
        final f_2 stmt = __preparedStmtOfDeleteAllLiveChannels.a();
        database.c();
        try {
            stmt.z();
            database.t();
        } finally {
            database.g();
            __preparedStmtOfDeleteAllLiveChannels.f(stmt);
        }
    }

    /**
     * Same order as clearMoviesTables, using the delete-movies statement.
     */
    @Override
    public void deleteAllMovies() {

        database.b();
        final f_2 stmt = __preparedStmtOfDeleteAllMovies.a();
        database.c();
        try {
            stmt.z();
            database.t();
        } finally {
            database.g();
            __preparedStmtOfDeleteAllMovies.f(stmt);
        }
    }


    /**
     * Returns series categories whose categoryId compares greater than 0. Rows with a NULL
     * categoryId never pass this test.
     */
    @Override
    public List<SeriesCategoriesModel> getSeriesCategories() {

        final String sql = "SELECT * FROM seriesCategory WHERE categoryId > 0 ";
        final m_2 statement = m_2.f(sql, 0);

        database.b();
        final Cursor cursor = androidx.room.t.c.b(database, statement, false, null);
        try {
            final int cursorIndexOfCategoryId = androidx.room.t.b.b(cursor, "categoryId");
            final int cursorIndexOfCategoryName = androidx.room.t.b.b(cursor, "categoryName");
            final int cursorIndexOfParentId = androidx.room.t.b.b(cursor, "parentId");
            final int cursorIndexOfIsLocked = androidx.room.t.b.b(cursor, "isLocked");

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
            statement.Q();
        }
    }



    /**
     * Returns favorite series outside locked categories, sorted by reorder ascending. The same
     * NULL catch in NOT IN applies as in observeLiveChannels.
     */
    @Override
    public List<SeriesModel> getAllSeries() {

        final String sql = "SELECT * FROM series WHERE favorite= 1 AND categoryId NOT IN (SELECT categoryId FROM seriesCategory where isLocked != 0) ORDER BY reorder ASC";
        final m_2 statement = m_2.f(sql, 0);

        database.b();
        final Cursor cursor = androidx.room.t.c.b(database, statement, false, null);
        try {
            final int cursorIndexOfNum = androidx.room.t.b.b(cursor, "num");
            final int cursorIndexOfName = androidx.room.t.b.b(cursor, "name");
            final int cursorIndexOfSeriesId = androidx.room.t.b.b(cursor, "seriesId");
            final int cursorIndexOfCover = androidx.room.t.b.b(cursor, "cover");
            final int cursorIndexOfPlot = androidx.room.t.b.b(cursor, "plot");
            final int cursorIndexOfCast = androidx.room.t.b.b(cursor, "cast");
            final int cursorIndexOfDirector = androidx.room.t.b.b(cursor, "director");
            final int cursorIndexOfReleaseDate = androidx.room.t.b.b(cursor, "releaseDate");
            final int cursorIndexOfLastModified = androidx.room.t.b.b(cursor, "lastModified");
            final int cursorIndexOfRating = androidx.room.t.b.b(cursor, "rating");
            final int cursorIndexOfRating5based = androidx.room.t.b.b(cursor, "rating5based");
            final int cursorIndexOfYoutubeTrailer = androidx.room.t.b.b(cursor, "youtubeTrailer");
            final int cursorIndexOfEpisodeRunTime = androidx.room.t.b.b(cursor, "episodeRunTime");
            final int cursorIndexOfCategoryId = androidx.room.t.b.b(cursor, "categoryId");
            final int cursorIndexOfGenre = androidx.room.t.b.b(cursor, "Genre");
            final int cursorIndexOfYear = androidx.room.t.b.b(cursor, "year");
            final int cursorIndexOfCountry = androidx.room.t.b.b(cursor, "Country");
            final int cursorIndexOfLang = androidx.room.t.b.b(cursor, "lang");
            final int cursorIndexOfFav = androidx.room.t.b.b(cursor, "favorite");
            final int cursorIndexOfPlayerTime = androidx.room.t.b.b(cursor, "playerTime");
           // The column is named selectedEpisod. The name must match the column exactly, though
           // the index variable says season.
           final int cursorIndexOfSelectedSeason = androidx.room.t.b.b(cursor, "selectedEpisod");
            final int cursorIndexOfLiveCatId = androidx.room.t.b.b(cursor, "fav_cat_id");
            final int cursorIndexOfReorder = androidx.room.t.b.b(cursor, "reorder");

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
            statement.Q();
        }
    }


    /**
     * Returns series in one category whose year matches a LIKE pattern, excluding locked
     * categories, sorted by reorder ascending.
     */
    @Override
    public List<SeriesModel> findSeriesByCategory(final String catId, final String year) {

        // Table names are case-insensitive in SQLite, so Series here is the same table as series
        // elsewhere. year is matched with LIKE and the value is bound unchanged, so wildcards come
        // from the caller. For example, "%" keeps every row whose year is not NULL, while a value
        // without wildcards must match the whole year text.
        final String sql = "SELECT * FROM Series WHERE categoryId = ? AND year LIKE ? AND categoryId NOT IN (SELECT categoryId FROM seriesCategory where isLocked != 0) ORDER BY reorder ASC";
        // The count must equal the number of ? placeholders in the SQL, which is two.
        int argCount = 2;
        final m_2 statement = m_2.f(sql, argCount);
        int _argIndex = 1;
        // A null catId is bound as SQL NULL. categoryId = NULL is never true, so the result is
        // then empty.
        if (catId == null) {
            statement.u0(_argIndex);
        } else {
            statement.x(_argIndex, catId);
        }
        _argIndex = 2;
        // A null year is bound as SQL NULL. LIKE NULL never matches, so the result is then empty
        // as well.
        if (year == null) {
            statement.u0(_argIndex);
        } else {
            statement.x(_argIndex, year);
        }
        database.b();
        final Cursor cursor = androidx.room.t.c.b(database, statement, false, null);
        try {
            final int cursorIndexOfNum = androidx.room.t.b.b(cursor, "num");
            final int cursorIndexOfName = androidx.room.t.b.b(cursor, "name");
            final int cursorIndexOfSeriesId = androidx.room.t.b.b(cursor, "seriesId");
            final int cursorIndexOfCover = androidx.room.t.b.b(cursor, "cover");
            final int cursorIndexOfPlot = androidx.room.t.b.b(cursor, "plot");
            final int cursorIndexOfCast = androidx.room.t.b.b(cursor, "cast");
            final int cursorIndexOfDirector = androidx.room.t.b.b(cursor, "director");
            final int cursorIndexOfReleaseDate = androidx.room.t.b.b(cursor, "releaseDate");
            final int cursorIndexOfLastModified = androidx.room.t.b.b(cursor, "lastModified");
            final int cursorIndexOfRating = androidx.room.t.b.b(cursor, "rating");
            final int cursorIndexOfRating5based = androidx.room.t.b.b(cursor, "rating5based");
            final int cursorIndexOfYoutubeTrailer = androidx.room.t.b.b(cursor, "youtubeTrailer");
            final int cursorIndexOfEpisodeRunTime = androidx.room.t.b.b(cursor, "episodeRunTime");
            final int cursorIndexOfCategoryId = androidx.room.t.b.b(cursor, "categoryId");
            final int cursorIndexOfGenre = androidx.room.t.b.b(cursor, "Genre");
            final int cursorIndexOfYear = androidx.room.t.b.b(cursor, "year");
            final int cursorIndexOfCountry = androidx.room.t.b.b(cursor, "Country");
            final int cursorIndexOfLang = androidx.room.t.b.b(cursor, "lang");
            final int cursorIndexOfFav = androidx.room.t.b.b(cursor, "favorite");
            final int cursorIndexOfPlayerTime = androidx.room.t.b.b(cursor, "playerTime");
            final int cursorIndexOfSelectedSeason = androidx.room.t.b.b(cursor, "selectedEpisod");
            final int cursorIndexOfLiveCatId = androidx.room.t.b.b(cursor, "fav_cat_id");
            final int cursorIndexOfReorder = androidx.room.t.b.b(cursor, "reorder");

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
            statement.Q();
        }
    }

    /**
     * Returns every series outside locked categories, favorite or not. There is no ORDER BY, so
     * row order is whatever SQLite yields.
     */
    @Override
    public List<SeriesModel> getRecentSeries() {

        // The same NULL catch in NOT IN applies as in observeLiveChannels.
        final String sql = "SELECT * FROM series WHERE categoryId NOT IN (SELECT categoryId FROM seriesCategory where isLocked != 0)";
        final m_2 statement = m_2.f(sql, 0);

        database.b();
        final Cursor cursor = androidx.room.t.c.b(database, statement, false, null);
        try {
            final int cursorIndexOfNum = androidx.room.t.b.b(cursor, "num");
            final int cursorIndexOfName = androidx.room.t.b.b(cursor, "name");
            final int cursorIndexOfSeriesId = androidx.room.t.b.b(cursor, "seriesId");
            final int cursorIndexOfCover = androidx.room.t.b.b(cursor, "cover");
            final int cursorIndexOfPlot = androidx.room.t.b.b(cursor, "plot");
            final int cursorIndexOfCast = androidx.room.t.b.b(cursor, "cast");
            final int cursorIndexOfDirector = androidx.room.t.b.b(cursor, "director");
            final int cursorIndexOfReleaseDate = androidx.room.t.b.b(cursor, "releaseDate");
            final int cursorIndexOfLastModified = androidx.room.t.b.b(cursor, "lastModified");
            final int cursorIndexOfRating = androidx.room.t.b.b(cursor, "rating");
            final int cursorIndexOfRating5based = androidx.room.t.b.b(cursor, "rating5based");
            final int cursorIndexOfYoutubeTrailer = androidx.room.t.b.b(cursor, "youtubeTrailer");
            final int cursorIndexOfEpisodeRunTime = androidx.room.t.b.b(cursor, "episodeRunTime");
            final int cursorIndexOfCategoryId = androidx.room.t.b.b(cursor, "categoryId");
            final int cursorIndexOfGenre = androidx.room.t.b.b(cursor, "Genre");
            final int cursorIndexOfYear = androidx.room.t.b.b(cursor, "year");
            final int cursorIndexOfCountry = androidx.room.t.b.b(cursor, "Country");
            final int cursorIndexOfLang = androidx.room.t.b.b(cursor, "lang");
            final int cursorIndexOfFav = androidx.room.t.b.b(cursor, "favorite");
            final int cursorIndexOfPlayerTime = androidx.room.t.b.b(cursor, "playerTime");
            final int cursorIndexOfSelectedSeason = androidx.room.t.b.b(cursor, "selectedEpisod");
            final int cursorIndexOfLiveCatId = androidx.room.t.b.b(cursor, "fav_cat_id");
            final int cursorIndexOfReorder = androidx.room.t.b.b(cursor, "reorder");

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
            statement.Q();
        }
    }


}
