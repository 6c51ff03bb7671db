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
import app.spider.com.data.model.lastUpdateModel;
import app.spider.com.data.model.liveCategories.LiveCategoryModel;
import app.spider.com.data.model.liveChannels.ChannelModel;
import app.spider.com.data.model.movies.MoviesModel;
import app.spider.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.spider.com.data.model.series.SeriesModel;
import app.spider.com.data.model.seriesCategory.SeriesCategoriesModel;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation. Blocking methods call assertNotSuspendingTransaction first, so they
 * must not run inside a coroutine-based transaction. Writes wrap their work in a transaction that
 * commits only if every step returns without throwing.
 */
public final class ContentDaoImpl implements ContentDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ChannelModel> __insertionAdapterOfChannelModel;

    private final EntityInsertionAdapter<MoviesModel> __insertionAdapterOfMoviesModel;

    private final EntityInsertionAdapter<MoviesCategoriesModel> __insertionAdapterOfMoviesCategoriesModel;

    private final EntityInsertionAdapter<SeriesCategoriesModel> __insertionAdapterOfSeriesCategoriesModel;

    private final EntityInsertionAdapter<SeriesModel> __insertionAdapterOfSeriesModel;

    private final EntityInsertionAdapter<lastUpdateModel> __insertionAdapterOflastUpdateModel;

    private final EntityInsertionAdapter<PlayerImage> __insertionAdapterOfPlayerImage;

    private final EntityDeletionOrUpdateAdapter<MoviesCategoriesModel> __updateAdapterOfMoviesCategoriesModel;

    /**
     * Shared statements are compiled once and reused across calls. Each caller acquires one and
     * must release it in finally, after endTransaction.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteChannels;

    private final SharedSQLiteStatement __preparedStmtOfUpdateChannel;

    private final SharedSQLiteStatement __preparedStmtOfClearChannels;

    private final SharedSQLiteStatement __preparedStmtOfUpdateMovie;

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
    public List<MoviesModel> findMoviesBySearch(String text, String lang) {
        // The placeholders are bound in order: text first, then lang. LIKE gets lang exactly as
        // passed, with no wildcards added here, so any % or _ must come from the caller. SQLite's
        // LIKE ignores case only for ASCII letters.
        final String _sql = "SELECT * FROM movies WHERE categoryId = ? AND lang LIKE ? AND categoryId NOT IN (SELECT categoryId FROM seriesCategory where isLocked != 0) ORDER BY reorder ASC";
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
            __updateAdapterOfMoviesCategoriesModel.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<lastUpdateModel>> observeLastUpdatesByType(String str) {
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
            __insertionAdapterOfChannelModel.insert(list);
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

            // Kept alive across refreshes; see the note in observeLastUpdatesByType.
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
    public LiveData<PlayerImage> observePlayerImages() {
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
}
