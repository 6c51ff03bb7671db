/*
 * Retrofit interface for the app's server calls: login and activation, update checks, VPN server
 * lists, live, movie and series catalogues, EPG, trailers, filters and recordings. Every method
 * takes the full request address as its @Url argument, which replaces the Retrofit base URL, and
 * sends the other arguments as query-string parameters, even on POST. Each returns a Call that
 * does nothing until the caller executes or enqueues it. The JSON is mapped to the model classes
 * by the converter registered on the Retrofit instance.
 */
package app.spider.com.network;

import app.spider.com.data.model.PlayerImage;
import app.spider.com.data.model.TrailerModel;
import app.spider.com.data.model.VPNServer;
import app.spider.com.data.model.filter.FilterModel;
import app.spider.com.data.model.guide.Epg;
import app.spider.com.data.model.lastUpdateModel;
import app.spider.com.data.model.liveCategories.LiveCategoryModel;
import app.spider.com.data.model.liveChannels.ChannelModel;
import app.spider.com.data.model.liveChannels.RecordResponse;
import app.spider.com.data.model.login.LoginResponse;
import app.spider.com.data.model.login.MacResponse;
import app.spider.com.data.model.movies.MoviesModel;
import app.spider.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.spider.com.data.model.recordedChannel.RecordedChannel;
import app.spider.com.data.model.series.Episodes.EpisodeModel;
import app.spider.com.data.model.series.SeriesModel;
import app.spider.com.data.model.seriesCategory.SeriesCategoriesModel;
import app.spider.com.data.model.update.UpdateModel;
import app.spider.com.data.model.vodInfo.VodInfo;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * The no-cache header asks HTTP caches to revalidate instead of returning a stored response.
     * For url U and uid "7", this posts to U?uid=7 with no body.
     */
    @Headers("Cache-control: no-cache")
    @POST()
    Call<MacResponse> getMacInfo(
            @Url String url,
            @Query("uid") String uid);

    @Headers("Cache-control: no-cache")
    @POST()
    Call<List<VPNServer>> getVpnServers(
            @Url String url,
            @Query("username") String username,
            @Query("password") String password);

    @Headers("Cache-control: no-cache")
    @POST()
    Call<UpdateModel> checkUpdate(
            @Url String url);

    /**
     * This call and getPlayerImages send a JSON Content-Type header instead of the no-cache header
     * used by the other calls.
     */
    @Headers("Content-Type: application/json")
    @POST()
    Call<List<lastUpdateModel>> getLastUpdates(
            @Url String url);

    @Headers("Content-Type: application/json")
    @POST()
    Call<List<PlayerImage>> getPlayerImages(
            @Url String url);

    @GET
    @Headers("Cache-control: no-cache")
    Call<RecordResponse> getRecords(
            @Url String url);

    /**
     * The Java parameter userName is sent as uid. Retrofit leaves out any query parameter whose
     * value is null.
     */
    @Headers("Cache-control: no-cache")
    @POST()
    Call<LoginResponse> activateDevice(
            @Url String url,
            @Query("activecode") String activecode,
            @Query("macAddress") String macAddress,
            @Query("uid") String userName,
            @Query("token") String token);

    /**
     * The argument named Password is sent as the mac parameter.
     */
    @Headers("Cache-control: no-cache")
    @POST()
    Call<LoginResponse> loginWithMac(
            @Url String url,
            @Query("mac") String Password);

    /**
     * number is an int, so it is always sent, as its decimal text.
     */
    @Headers("Cache-control: no-cache")
    @POST()
    Call<LoginResponse> loginUser(
            @Url String url,
            @Query("username") String userName,
            @Query("password") String password,
            @Query("number") int number);

    /**
     * Returns the undecoded body. The caller must close the ResponseBody after reading it, or the
     * connection is not released.
     */
    @GET
    @Headers("Cache-control: no-cache")
    Call<ResponseBody> fetchRawPlaylist(
            @Url String url);

    @GET
    @Headers("Cache-control: no-cache")
    Call<TrailerModel> getTrailer(
            @Url String url,
            @Query("id") String Id);

    /**
     * For example, getEpg(U, "a", "b", "c", "9") posts to
     * U?username=a&password=b&action=c&stream_id=9.
     */
    @Headers("Cache-control: no-cache")
    @POST()
    Call<Epg> getEpg(
            @Url String url,
            @Query("username") String userName,
            @Query("password") String password,
            @Query("action") String action,
            @Query("stream_id") String stream_id);

    @Headers("Cache-control: no-cache")
    @POST()
    Call<FilterModel> getFilters(
            @Url String url,
            @Query("type") String type);

    @GET
    @Headers("Cache-control: no-cache")
    Call<List<RecordedChannel>> getRecordedChannels(
            @Url String url);

    /**
     * getLiveCategories, getLiveChannels, getMoviesCategories, getMovies, getSeriesList and
     * getSeriesCategories send the same username, password, action and number parameters. They
     * differ only in the address and the result type.
     */
    @Headers("Cache-control: no-cache")
    @POST()
    Call<List<LiveCategoryModel>> getLiveCategories(
            @Url String url,
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            @Query("number") int number);

    @Headers("Cache-control: no-cache")
    @POST()
    Call<List<ChannelModel>> getLiveChannels(
            @Url String url,
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            @Query("number") int number);

    @Headers("Cache-control: no-cache")
    @POST()
    Call<List<MoviesCategoriesModel>> getMoviesCategories(
            @Url String url,
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            @Query("number") int number);

    @Headers("Cache-control: no-cache")
    @POST()
    Call<List<MoviesModel>> getMovies(
            @Url String url,
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            @Query("number") int number);

    /**
     * Takes vod_id in place of number. getSeriesInfo does the same with series_id and reads the
     * same VodInfo model.
     */
    @Headers("Cache-control: no-cache")
    @POST()
    Call<VodInfo> getVodInfo(
            @Url String url,
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            @Query("vod_id") String vod_id
    );

    @Headers("Cache-control: no-cache")
    @POST()
    Call<List<SeriesModel>> getSeriesList(
            @Url String url,
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            @Query("number") int number);

    @Headers("Cache-control: no-cache")
    @POST()
    Call<List<SeriesCategoriesModel>> getSeriesCategories(
            @Url String url,
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            @Query("number") int number);

    @Headers("Cache-control: no-cache")
    @POST()
    Call<VodInfo> getSeriesInfo(
            @Url String url,
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            @Query("series_id") String series_id
    );

    /**
     * Unlike the other list calls, the parameters go out as user, pass, cat and ser, and the Java
     * argument action is sent as cat.
     */
    @Headers("Cache-control: no-cache")
    @POST()
    Call<List<EpisodeModel>> getEpisodes(
            @Url String url,
            @Query("user") String username,
            @Query("pass") String password,
            @Query("cat") String action,
            @Query("ser") String series_id,
            @Query("number") int number
    );
}
