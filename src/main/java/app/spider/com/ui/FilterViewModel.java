package app.spider.com.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.spider.com.ZalApp;
import app.spider.com.data.db.ContentDao;
import app.spider.com.data.model.PlayerImage;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.TrailerModel;
import app.spider.com.data.model.filter.FilterModel;
import app.spider.com.data.model.guide.Epg;
import app.spider.com.data.model.liveCategories.LiveCategoryModel;
import app.spider.com.data.model.liveChannels.ChannelModel;
import app.spider.com.data.model.liveChannels.RecordResponse;
import app.spider.com.data.model.localChannels.LocalChannelModel;
import app.spider.com.data.model.login.LoginCodeBody;
import app.spider.com.data.model.login.LoginResponse;
import app.spider.com.prefs.PrefManager;
import app.spider.com.remote.AppRepository;

import com.thespidertv.app.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * The view model that the login, live, guide and VOD screens share. Each screen observes the
 * results it asks for; the work goes through AppRepository.
 */
public class FilterViewModel extends ViewModel {

    private final AppRepository repository = AppRepository.getInstance();
    private final PrefManager prefs = ZalApp.getPreferences();

    private final MediatorLiveData<Resource<LoginResponse>> loginResult = new MediatorLiveData<>();
    private LiveData<Resource<LoginResponse>> loginSource;

    public LiveData<Resource<LoginResponse>> getLoginResult() {
        return loginResult;
    }

    /**
     * Activates the device with the code on the panel that the base_url setting names. A new
     * request replaces the one before it.
     */
    public void loginWithCode(LoginCodeBody body) {
        if (loginSource != null) loginResult.removeSource(loginSource);
        loginSource = repository.loginWithCode(prefs.getBaseUrl() + "/spider28273928/activation.php?", body);
        loginResult.addSource(loginSource, loginResult::setValue);
    }

    // ---- live: categories and channels (DAO reads that return lists run on the caller's thread)

    private final ContentDao dao = ZalApp.getDatabase().getAppDao();
    private final MutableLiveData<String> channelCategory = new MutableLiveData<>();
    private final LiveData<List<ChannelModel>> channels = Transformations.switchMap(channelCategory, this::observeChannels);

    // "-1" is the favourites entry and "-2" the all-channels entry that the live screens add.
    private LiveData<List<ChannelModel>> observeChannels(String categoryId) {
        if (categoryId.equals("-1")) return dao.observeFavoriteChannels();
        if (categoryId.equals("-2")) return dao.observeAllChannels();
        return dao.observeChannelsByCategory(categoryId);
    }

    public LiveData<List<LiveCategoryModel>> getCategories() {
        return dao.observeLiveCategories();
    }

    public LiveData<List<LiveCategoryModel>> getCategoriesLiveData() {
        return getCategories();
    }

    /**
     * All categories, locked ones too, in their order, after the settings ("-3") and search ("-4")
     * entries that the live screen's own list begins with; off the main thread.
     */
    public List<LiveCategoryModel> getCategoryList() {
        List<LiveCategoryModel> list = new ArrayList<>();
        list.add(new LiveCategoryModel("-3", ZalApp.getContext().getString(R.string.settings), 0, 0, 0));
        list.add(new LiveCategoryModel("-4", ZalApp.getContext().getString(R.string.search), 0, 0, 0));
        list.addAll(dao.getLiveCategoriesSnapshot());
        return list;
    }

    public LiveCategoryModel findCategory(String categoryId) {
        return dao.getLiveCategory(categoryId);
    }

    public LiveData<Integer> getChannelsCount() {
        return dao.observeChannelCount();
    }

    /**
     * The number of stored channels, once there are some. It gives one value only: the live
     * screen picks its default category on it and must not do so again on each later write to
     * the channel table (a favourite toggle).
     */
    public LiveData<Integer> getChannelCount() {
        MediatorLiveData<Integer> count = new MediatorLiveData<>();
        LiveData<Integer> table = getChannelsCount();
        count.addSource(table, n -> {
            if (n != null && n > 0) {
                count.removeSource(table);
                count.setValue(n);
            }
        });
        return count;
    }

    /** The channels of the category last given to loadChannels. */
    public LiveData<List<ChannelModel>> getChannels() {
        return channels;
    }

    public void loadChannels(String categoryId) {
        channelCategory.setValue(categoryId);
    }

    public void setCategory(String categoryId) {
        loadChannels(categoryId);
    }

    /** Every channel outside locked categories; off the main thread. */
    public List<ChannelModel> getAllChannels() {
        return repository.getChannels();
    }

    /** Off the main thread. */
    public List<ChannelModel> getChannelsByCategory(String categoryId) {
        if (categoryId.equals("-1")) return dao.getFavoriteChannelsSnapshot();
        if (categoryId.equals("-2")) return dao.getUnlockedChannels();
        return dao.getChannelsByCategory(categoryId);
    }

    /** Off the main thread. */
    public ChannelModel getChannelByNumber(int number) {
        return dao.getChannelById(number);
    }

    public ChannelModel findChannelByNumber(int number) {
        return getChannelByNumber(number);
    }

    public void lockCategory(LiveCategoryModel category) {
        category.setIsLocked(1);
        new Thread(() -> dao.updateLiveCategories(category)).start();
    }

    public void unlockCategory(LiveCategoryModel category) {
        category.setIsLocked(0);
        new Thread(() -> dao.updateLiveCategories(category)).start();
    }

    public void addFavorite(ChannelModel channel) {
        repository.addFavorite(channel);
    }

    public void addToFavorites(ChannelModel channel) {
        addFavorite(channel);
    }

    public void removeFavorite(ChannelModel channel) {
        repository.removeFavorite(channel);
    }

    public void removeFromFavorites(ChannelModel channel) {
        removeFavorite(channel);
    }

    public LiveData<PlayerImage> getPlayerImage() {
        return dao.observeCurrentPlayerImage();
    }

    public void clearData() {
        repository.clearData();
    }

    // ---- local channels

    public LiveData<List<LocalChannelModel>> getLocalChannels() {
        return repository.getLocalChannels();
    }

    public void addLocalChannel(LocalChannelModel channel) {
        new Thread(() -> dao.insertLocalChannels(channel)).start();
    }

    // ---- EPG of one channel

    private final MutableLiveData<String> epgStreamId = new MutableLiveData<>();
    private final LiveData<Resource<Epg>> epg = Transformations.switchMap(epgStreamId, this::fetchEpg);

    private LiveData<Resource<Epg>> fetchEpg(String streamId) {
        // AppRepository.getEpg hands its 4th and 5th arguments to ApiService.getEpg's action and
        // stream_id, whatever its own parameter names say.
        return repository.getEpg(apiUrl(), prefs.getUserName(), prefs.getPassword(), "get_short_epg", streamId);
    }

    public LiveData<Resource<Epg>> getEpg() {
        return epg;
    }

    public LiveData<Resource<Epg>> getEpgLiveData() {
        return getEpg();
    }

    public void loadEpg(String streamId) {
        epgStreamId.setValue(streamId);
    }

    private String apiUrl() {
        return prefs.getBaseUrl() + "/spider28273928/player_api4k.php?";
    }

    // ---- recording: the caller passes the whole process.php URL

    private final MutableLiveData<String> recordUrl = new MutableLiveData<>();
    private final LiveData<Resource<RecordResponse>> recordResult = Transformations.switchMap(recordUrl, repository::getRecord);
    private final MutableLiveData<String> recordFileUrl = new MutableLiveData<>();
    private final LiveData<ResponseBody> recordedStream = Transformations.switchMap(recordFileUrl, repository::getStreamInfo);

    public LiveData<Resource<RecordResponse>> getRecordResult() {
        return recordResult;
    }

    public LiveData<Resource<RecordResponse>> getRecordResponse() {
        return getRecordResult();
    }

    public void requestRecord(String url) {
        recordUrl.setValue(url);
    }

    public void startRecording(String url) {
        requestRecord(url);
    }

    /** The fetched file; the observer saves it with ZalApp.saveStream. */
    public LiveData<ResponseBody> getRecordedStream() {
        return recordedStream;
    }

    public LiveData<ResponseBody> getRecordFile() {
        return getRecordedStream();
    }

    public void downloadRecord(String url) {
        recordFileUrl.setValue(url);
    }

    // ---- VOD filters: the caller sets the content type ("movies" or "series") first

    public String type;
    public String filterType;
    public String contentType;
    private LiveData<Resource<FilterModel>> filters;

    /** Loads once, on the first call. */
    public LiveData<Resource<FilterModel>> getFilters() {
        if (filters == null) {
            String t = type != null ? type : filterType != null ? filterType : contentType;
            filters = repository.getFilters(prefs.getBaseUrl() + "/spider28273928/filters.php?", t);
        }
        return filters;
    }

    public LiveData<Resource<FilterModel>> getFilter() {
        return getFilters();
    }

    // ---- trailer: the caller sets the YouTube trailer id on trailerRequest

    public String trailerId;
    public String youtubeTrailerUrl;
    public final MutableLiveData<String> trailerRequest = new MutableLiveData<>();
    public final MutableLiveData<String> trailerEvent = trailerRequest;
    private final LiveData<Resource<TrailerModel>> trailer = Transformations.switchMap(trailerRequest,
            id -> repository.getTrailer(prefs.getBaseUrl() + "/spider28273928/trailer.php", id));

    public LiveData<Resource<TrailerModel>> getTrailer() {
        return trailer;
    }
}
