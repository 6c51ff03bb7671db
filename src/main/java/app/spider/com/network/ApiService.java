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

import m.h0;

import p.a0.f_2;
import p.a0.k_2;
import p.a0.o_2;
import p.a0.t;
import p.a0.y;
import p.d;

/**
 * The strings in the parameter annotations do not always match the Java parameter names, and they
 * differ between methods for similar values. Copy them per method, not from a neighbour.
 */
public interface ApiService {

    @k_2("Cache-control: no-cache")
    @o_2()
    d<MacResponse> getMacInfo(
            @y String url,
            @t("uid") String uid);

    @k_2("Cache-control: no-cache")
    @o_2()
    d<List<VPNServer>> getVpnServers(
            @y String url,
            @t("username") String username,
            @t("password") String password);

    @k_2("Cache-control: no-cache")
    @o_2()
    d<UpdateModel> checkUpdate(
            @y String url);

    /**
     * This method and getPlayerImages send a Content-Type header instead of the Cache-control
     * header the other methods send.
     */
    @k_2("Content-Type: application/json")
    @o_2()
    d<List<lastUpdateModel>> getLastUpdates(
            @y String url);

    @k_2("Content-Type: application/json")
    @o_2()
    d<List<PlayerImage>> getPlayerImages(
            @y String url);

    /**
     * Marked f_2 instead of o_2, like fetchRawPlaylist, getTrailer and getRecordedChannels.
     */
    @f_2
    @k_2("Cache-control: no-cache")
    d<RecordResponse> getRecords(
            @y String url);

    /**
     * The value passed as userName goes out under "uid", the same string getMacInfo uses. It is
     * not sent under "username".
     */
    @k_2("Cache-control: no-cache")
    @o_2()
    d<LoginResponse> activateDevice(
            @y String url,
            @t("activecode") String activecode,
            @t("macAddress") String macAddress,
            @t("uid") String userName,
            @t("token") String token);

    /**
     * The argument named Password is annotated "mac".
     */
    @k_2("Cache-control: no-cache")
    @o_2()
    d<LoginResponse> loginWithMac(
            @y String url,
            @t("mac") String Password);

    @k_2("Cache-control: no-cache")
    @o_2()
    d<LoginResponse> loginUser(
            @y String url,
            @t("username") String userName,
            @t("password") String password,
            @t("number") int number);

    @f_2
    @k_2("Cache-control: no-cache")
    d<h0> fetchRawPlaylist(
            @y String url);

    @f_2
    @k_2("Cache-control: no-cache")
    d<TrailerModel> getTrailer(
            @y String url,
            @t("id") String Id);

    /**
     * Unlike the list methods, this takes a stream_id string and no int number.
     */
    @k_2("Cache-control: no-cache")
    @o_2()
    d<Epg> getEpg(
            @y String url,
            @t("username") String userName,
            @t("password") String password,
            @t("action") String action,
            @t("stream_id") String stream_id);

    @k_2("Cache-control: no-cache")
    @o_2()
    d<FilterModel> getFilters(
            @y String url,
            @t("type") String type);

    @f_2
    @k_2("Cache-control: no-cache")
    d<List<RecordedChannel>> getRecordedChannels(
            @y String url);

    /**
     * This method, getLiveChannels and the movie and series list methods share one parameter set:
     * username, password, action and an int number. Only the return type differs.
     */
    @k_2("Cache-control: no-cache")
    @o_2()
    d<List<LiveCategoryModel>> getLiveCategories(
            @y String url,
            @t("username") String username,
            @t("password") String password,
            @t("action") String action,
            @t("number") int number);

    @k_2("Cache-control: no-cache")
    @o_2()
    d<List<ChannelModel>> getLiveChannels(
            @y String url,
            @t("username") String username,
            @t("password") String password,
            @t("action") String action,
            @t("number") int number);

    @k_2("Cache-control: no-cache")
    @o_2()
    d<List<MoviesCategoriesModel>> getMoviesCategories(
            @y String url,
            @t("username") String username,
            @t("password") String password,
            @t("action") String action,
            @t("number") int number);

    @k_2("Cache-control: no-cache")
    @o_2()
    d<List<MoviesModel>> getMovies(
            @y String url,
            @t("username") String username,
            @t("password") String password,
            @t("action") String action,
            @t("number") int number);

    /**
     * Takes a vod_id string instead of number; getSeriesInfo follows the same shape with
     * series_id.
     */
    @k_2("Cache-control: no-cache")
    @o_2()
    d<VodInfo> getVodInfo(
            @y String url,
            @t("username") String username,
            @t("password") String password,
            @t("action") String action,
            @t("vod_id") String vod_id
    );

    @k_2("Cache-control: no-cache")
    @o_2()
    d<List<SeriesModel>> getSeriesList(
            @y String url,
            @t("username") String username,
            @t("password") String password,
            @t("action") String action,
            @t("number") int number);

    @k_2("Cache-control: no-cache")
    @o_2()
    d<List<SeriesCategoriesModel>> getSeriesCategories(
            @y String url,
            @t("username") String username,
            @t("password") String password,
            @t("action") String action,
            @t("number") int number);

    @k_2("Cache-control: no-cache")
    @o_2()
    d<VodInfo> getSeriesInfo(
            @y String url,
            @t("username") String username,
            @t("password") String password,
            @t("action") String action,
            @t("series_id") String series_id
    );

    /**
     * Uses the short strings "user", "pass", "cat" and "ser" instead of the ones the other methods
     * use. The action argument travels as "cat" and series_id as "ser".
     */
    @k_2("Cache-control: no-cache")
    @o_2()
    d<List<EpisodeModel>> getEpisodes(
            @y String url,
            @t("user") String username,
            @t("pass") String password,
            @t("cat") String action,
            @t("ser") String series_id,
            @t("number") int number
    );
}
