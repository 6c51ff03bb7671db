/*
 * Stand-in for the app's panel server: a test double, not the real service.
 * It answers the app's HTTP calls (activation, catalogue, EPG, player images, update check)
 * from a JSON data file, on 127.0.0.1 only. See stubs/panel/panel.json for the data.
 * Media (streams, catch-up, movie and episode files, images) are small plain placeholders from stubs/panel/media.
 * It also stands in for the VPN list host (https://vpn-api.example/servers/getvpn.php): serveHttps
 * answers over TLS with the self-signed certificate of stubs/panel/tls.p12 (trusted by the JVM
 * through stubs/panel/trust.p12, password "panelpass", both made once with keytool).
 * For the movie screens: filters.php, get_vod_info, trailer.php and the trailers' clips, from the same data.
 * Also the recording service (listen(8081)): process.php copies the stream it serves into a file.
 */
package panel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PanelServer {

    private static final String API = "/spider28273928";
    private static final DateTimeFormatter TIME_NOW =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    private final HttpServer http;
    private HttpServer extra;
    private final JsonObject data;
    private File mediaDir = new File("stubs/panel/media");
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Recorder recorder = new Recorder(this::baseUrl);
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private PanelServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) serving the given data file. */
    public static PanelServer start(int port, File dataFile) throws IOException {
        JsonObject data;
        try (Reader in = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        PanelServer server = new PanelServer(http, data);
        server.mediaDir = new File(dataFile.getAbsoluteFile().getParentFile(), "media");
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The paths asked for so far, oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        http.stop(0);
        httpsTarget().compareAndSet(ownHandler, null);
        if (extra != null) {
            extra.stop(0);
        }
    }

    private static final char[] TLS_PASSWORD = "panelpass".toCharArray();
    private final HttpHandler ownHandler = this::handle;

    /**
     * Also answers over HTTPS on 127.0.0.1:port with the certificate of the given PKCS12 key store.
     * One listener serves the whole JVM and hands each request to the newest panel that asked for it.
     */
    public void serveHttps(int port, File keyStore) throws Exception {
        synchronized (System.class) {
            if (System.getProperties().get("panel.https") == null) {
                KeyStore keys = KeyStore.getInstance("PKCS12");
                try (InputStream in = Files.newInputStream(keyStore.toPath())) {
                    keys.load(in, TLS_PASSWORD);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keys, TLS_PASSWORD);
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(kmf.getKeyManagers(), null, null);
                HttpsServer https = HttpsServer.create(
                        new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(tls));
                AtomicReference<HttpHandler> target = new AtomicReference<>();
                https.createContext("/", ex -> {
                    HttpHandler panel = target.get();
                    if (panel != null) {
                        panel.handle(ex);
                    } else {
                        ex.sendResponseHeaders(503, -1);
                        ex.close();
                    }
                });
                https.start();
                // kept in the system properties: Robolectric loads this class again in each sandbox
                System.getProperties().put("panel.https", target);
            }
        }
        httpsTarget().set(ownHandler);
    }

    @SuppressWarnings("unchecked")
    private static AtomicReference<HttpHandler> httpsTarget() {
        Object target = System.getProperties().get("panel.https");
        return target == null ? new AtomicReference<>() : (AtomicReference<HttpHandler>) target;
    }

    /** Answers on 127.0.0.1:port as well (the recording hosts name port 8081). */
    public void listen(int port) throws IOException {
        extra = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        extra.createContext("/", this::handle);
        extra.start();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: PanelServer <port> <dataFile> [<recording port, e.g. 8081>]");
            System.exit(2);
        }
        PanelServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        if (args.length > 2) {
            server.listen(Integer.parseInt(args[2]));
        }
        System.out.println(server.baseUrl());
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> params = params(ex);
            String path = ex.getRequestURI().getPath();
            requests.add(path);
            System.err.println(ex.getRequestMethod() + " " + path
                    + " action=" + params.getOrDefault("action", ""));
            if (path.startsWith("/timeshift/")) {
                timeshift(ex, path.substring(1).split("/"));
                return;
            }
            if (path.matches("/(live|movie|series|images|trailer)/.*")) {
                media(ex, path.substring(1).split("/"));
                return;
            }
            if (path.startsWith("/recordings/")) {
                sendFile(ex, recorder.file(path.substring(12)), "video/mp2t");
                return;
            }
            switch (path) {
                case "/recorder/process.php":
                case "/rec/process.php":
                    send(ex, 200, recorder.process(params, "http://" + ex.getRequestHeaders().getFirst("Host")));
                    break;
                case "/update.php":
                    send(ex, 200, data.get("update"));
                    break;
                case API + "/activation.php":
                    send(ex, 200, activate(params.getOrDefault("activecode", "")));
                    break;
                case API + "/player_api4k.php":
                    send(ex, 200, playerApi(params));
                    break;
                case API + "/getanimation.php":
                    send(ex, 200, data.get("player_images"));
                    break;
                case "/servers/getvpn.php":
                    send(ex, 200, vpnServers(params));
                    break;
                case API + "/filters.php":
                    send(ex, 200, filters(params.getOrDefault("type", "")));
                    break;
                case API + "/trailer.php":
                    send(ex, 200, trailer(params.getOrDefault("id", "")));
                    break;
                case API + "/episodes.php":
                    send(ex, 200, episodes(params));
                    break;
                default:
                    JsonObject error = new JsonObject();
                    error.addProperty("error", "not found");
                    send(ex, 404, error);
            }
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- activation

    private JsonElement activate(String code) {
        JsonObject account = findAccount("code", code, null);
        if (code.isEmpty() || account == null) {
            return refused("Invalid activation code");
        }
        if (isExpired(account)) {
            return refused("Code Expired Please renew");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        loginInfo(account).entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
        return answer;
    }

    /** An account expires at its exp_date (epoch seconds). */
    private static boolean isExpired(JsonObject account) {
        return account.get("exp_date").getAsLong() * 1000 < System.currentTimeMillis();
    }

    private static JsonObject refused(String status) {
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("auth", 0);
        JsonObject answer = new JsonObject();
        if (status != null) {
            answer.addProperty("status", status);
        }
        answer.add("user_info", userInfo);
        return answer;
    }

    /** The user_info and server_info pair the app reads after a successful login. */
    private JsonObject loginInfo(JsonObject account) {
        JsonObject user = new JsonObject();
        user.addProperty("auth", 1);
        user.addProperty("status", "Active");
        user.addProperty("username", account.get("username").getAsString());
        user.addProperty("password", account.get("password").getAsString());
        user.addProperty("exp_date", account.get("exp_date").getAsString());
        user.addProperty("message", text(account, "message"));
        user.addProperty("max_connections", "1");
        user.addProperty("is_trial", "0");
        user.addProperty("active_cons", "0");
        user.addProperty("created_at", text(account, "created_at"));

        Instant now = Instant.now();
        JsonObject server = new JsonObject();
        server.addProperty("url", "127.0.0.1");
        server.addProperty("port", String.valueOf(port()));
        server.addProperty("server_protocol", "http");
        server.addProperty("https_port", "");
        server.addProperty("rtmp_port", "");
        server.addProperty("timezone", "UTC");
        server.addProperty("timestamp_now", now.getEpochSecond());
        server.addProperty("time_now", TIME_NOW.format(now));

        JsonObject answer = new JsonObject();
        answer.add("user_info", user);
        answer.add("server_info", server);
        return answer;
    }

    // ---------------------------------------------------------------- catalogue

    private JsonElement playerApi(Map<String, String> params) {
        String action = params.getOrDefault("action", "");
        JsonObject account = findAccount("username", params.getOrDefault("username", ""),
                params.getOrDefault("password", ""));
        boolean allowed = account != null && !isExpired(account);
        if (action.isEmpty()) {
            return allowed ? loginInfo(account) : refused(null);
        }
        if (action.equals("get_vod_info")) {
            return allowed ? vodInfo(params.getOrDefault("vod_id", "")) : new JsonObject();
        }
        if (action.equals("get_series_info")) {
            return allowed ? seriesInfo(params.getOrDefault("series_id", "")) : new JsonObject();
        }
        if (action.equals("get_short_epg")) {
            return shortEpg(allowed ? params.getOrDefault("stream_id", "") : "");
        }
        JsonElement list = data.getAsJsonObject("catalogue").get(action);
        if (!allowed || list == null || !list.isJsonArray()) {
            return new JsonArray();
        }
        String categoryId = params.get("category_id");
        if (categoryId == null || categoryId.isEmpty()) {
            return list;
        }
        JsonArray filtered = new JsonArray();
        for (JsonElement item : list.getAsJsonArray()) {
            if (categoryId.equals(text(item.getAsJsonObject(), "category_id"))) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    // ---------------------------------------------------------------- VPN servers

    /** The VPN server list ([{country, flag_url}]) for a known, unexpired account; else an empty list. */
    private JsonElement vpnServers(Map<String, String> params) {
        return isActive(params.getOrDefault("username", ""), params.getOrDefault("password", ""))
                ? data.get("vpn_servers") : new JsonArray();
    }

    // ---------------------------------------------------------------- series

    /**
     * get_series_info: the series' texts under "info" (the VodInfo shape the app reads) and its
     * episodes by season; an unknown series has no info.
     */
    private JsonElement seriesInfo(String seriesId) {
        JsonObject answer = new JsonObject();
        for (JsonElement e : data.getAsJsonObject("catalogue").getAsJsonArray("get_series")) {
            JsonObject series = e.getAsJsonObject();
            if (seriesId.equals(text(series, "series_id"))) {
                JsonObject info = new JsonObject();
                info.addProperty("name", text(series, "name"));
                info.addProperty("cover", text(series, "cover"));
                info.addProperty("releasedate", text(series, "releaseDate"));
                info.addProperty("genre", text(series, "Genre"));
                info.addProperty("plot", text(series, "plot"));
                info.addProperty("cast", text(series, "cast"));
                info.addProperty("director", text(series, "director"));
                info.addProperty("rating", text(series, "rating"));
                info.addProperty("duration", text(series, "episode_run_time"));
                info.addProperty("youtube_trailer", text(series, "youtube_trailer"));
                answer.add("info", info);
            }
        }
        JsonObject bySeason = new JsonObject();
        for (JsonElement e : seriesEpisodes(seriesId)) {
            String season = text(e.getAsJsonObject(), "season");
            if (!bySeason.has(season)) {
                bySeason.add(season, new JsonArray());
            }
            bySeason.getAsJsonArray(season).add(e);
        }
        answer.add("episodes", bySeason);
        return answer;
    }

    /** episodes.php (user, pass, ser): the series' episodes for an active account, else none. */
    private JsonElement episodes(Map<String, String> params) {
        return isActive(params.getOrDefault("user", ""), params.getOrDefault("pass", ""))
                ? seriesEpisodes(params.getOrDefault("ser", "")) : new JsonArray();
    }

    /** The episodes of the data (key "episodes") whose series_id is seriesId. */
    private JsonArray seriesEpisodes(String seriesId) {
        JsonArray found = new JsonArray();
        JsonElement all = data.get("episodes");
        if (all != null) {
            for (JsonElement e : all.getAsJsonArray()) {
                if (seriesId.equals(text(e.getAsJsonObject(), "series_id"))) {
                    found.add(e);
                }
            }
        }
        return found;
    }

    /** Whether user and password name an account that has not expired. */
    private boolean isActive(String user, String password) {
        JsonObject account = findAccount("username", user, password);
        return account != null && !isExpired(account);
    }

    /** The account whose field equals value (and whose password matches, when one is given). */
    private JsonObject findAccount(String field, String value, String password) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (value.equals(text(account, field))
                    && (password == null || password.equals(text(account, "password")))) {
                return account;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- movies: filters, info, trailer

    /**
     * The filter lists (FilterModel) of the movies, or of the series for type "series": each
     * distinct comma-separated value of the items' Genre, Country and lang, those in Arabic script
     * under the "_ar" key, the others under the plain key; quality likewise; Year newest first.
     */
    private JsonObject filters(String type) {
        JsonArray items = data.getAsJsonObject("catalogue")
                .getAsJsonArray(type.equals("series") ? "get_series" : "get_vod_streams");
        String[][] keys = {{"genre", "Genre"}, {"country", "Country"}, {"lang", "lang"}, {"quality", "quality"}};
        JsonObject answer = new JsonObject();
        for (String[] key : keys) {
            Set<String> plain = new TreeSet<>();
            Set<String> arabic = new TreeSet<>();
            for (JsonElement item : items) {
                for (String value : text(item.getAsJsonObject(), key[1]).split(",")) {
                    if (!value.trim().isEmpty()) {
                        (isArabic(value) ? arabic : plain).add(value.trim());
                    }
                }
            }
            answer.add(key[0], gson.toJsonTree(plain));
            if (!key[0].equals("quality")) {
                answer.add(key[0] + "_ar", gson.toJsonTree(arabic));
            }
        }
        Set<String> years = new TreeSet<>(Comparator.reverseOrder());
        for (JsonElement item : items) {
            String year = text(item.getAsJsonObject(), "year");
            if (!year.isEmpty()) {
                years.add(year);
            }
        }
        answer.add("Year", gson.toJsonTree(years));
        return answer;
    }

    private static boolean isArabic(String value) {
        return value.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.ARABIC);
    }

    /**
     * get_vod_info: {"info": {...}} for a movie of the data: genre, rating and (by default) the
     * year as release date from the movie, the rest (plot, cast, director, duration,
     * youtube_trailer) from the data key "vod_info" under the movie's id; {} for an unknown id.
     */
    private JsonObject vodInfo(String vodId) {
        JsonObject answer = new JsonObject();
        for (JsonElement e : data.getAsJsonObject("catalogue").getAsJsonArray("get_vod_streams")) {
            JsonObject movie = e.getAsJsonObject();
            if (vodId.equals(text(movie, "stream_id"))) {
                JsonObject info = new JsonObject();
                info.addProperty("genre", text(movie, "Genre"));
                info.addProperty("rating", text(movie, "rating"));
                info.addProperty("releasedate", text(movie, "year"));
                JsonObject more = data.has("vod_info") ? data.getAsJsonObject("vod_info").getAsJsonObject(vodId) : null;
                if (more != null) {
                    more.entrySet().forEach(m -> info.add(m.getKey(), m.getValue()));
                }
                answer.add("info", info);
            }
        }
        return answer;
    }

    /** trailer.php: {"data": true, "video": URL of the trailer's clip} for a trailer id that the data names. */
    private JsonObject trailer(String id) {
        JsonObject answer = new JsonObject();
        boolean known = knownTrailer(id);
        answer.addProperty("data", known);
        answer.addProperty("video", known ? "{panel}/trailer/" + id + ".mp4" : "");
        return answer;
    }

    /** Whether some item of the data names this id as its youtube_trailer. */
    private boolean knownTrailer(String id) {
        return !id.isEmpty() && gson.toJson(data).contains("\"youtube_trailer\":\"" + id + "\"");
    }

    // ---------------------------------------------------------------- EPG and catch-up

    /** The zone of the start time in catch-up paths (yyyy-MM-dd:HH-mm), as the app writes it. */
    private static final DateTimeFormatter TIMESHIFT_START =
            DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm").withZone(ZoneOffset.ofHours(2));

    /** get_short_epg: {"epg_listings": [...]} of the channel's programmes. */
    private JsonObject shortEpg(String streamId) {
        JsonArray listings = new JsonArray();
        programmes(streamId).forEach(listings::add);
        JsonObject answer = new JsonObject();
        answer.add("epg_listings", listings);
        return answer;
    }

    /**
     * A channel's programmes: its schedule in the data (key "epg", by stream id: title, description,
     * minutes) repeated back to back from midnight UTC two days ago until a day from now. Titles and
     * descriptions go out base64-encoded, as the panel sends them. A programme that has ended within
     * the channel's tv_archive_duration (days) is archived when the channel has tv_archive.
     */
    private List<JsonObject> programmes(String streamId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject channel = liveStream(streamId);
        JsonElement schedule = data.has("epg") ? data.getAsJsonObject("epg").get(streamId) : null;
        if (channel == null || schedule == null || schedule.getAsJsonArray().size() == 0) {
            return out;
        }
        JsonArray items = schedule.getAsJsonArray();
        long now = Instant.now().getEpochSecond();
        long archiveFrom = now - 86400L * channel.get("tv_archive_duration").getAsLong();
        boolean archive = channel.get("tv_archive").getAsInt() == 1;
        Base64.Encoder b64 = Base64.getEncoder();
        long start = (now / 86400 - 2) * 86400;
        for (int n = 0; start < now + 86400; n++) {
            JsonObject item = items.get(n % items.size()).getAsJsonObject();
            long stop = start + 60 * item.get("minutes").getAsLong();
            JsonObject p = new JsonObject();
            p.addProperty("id", streamId + "-" + n);
            p.addProperty("epg_id", streamId);
            p.addProperty("channel_id", streamId);
            p.addProperty("lang", "en");
            p.addProperty("title", b64.encodeToString(text(item, "title").getBytes(StandardCharsets.UTF_8)));
            p.addProperty("description", b64.encodeToString(text(item, "description").getBytes(StandardCharsets.UTF_8)));
            p.addProperty("start", TIME_NOW.format(Instant.ofEpochSecond(start)));
            p.addProperty("end", TIME_NOW.format(Instant.ofEpochSecond(stop)));
            p.addProperty("start_timestamp", String.valueOf(start));
            p.addProperty("stop_timestamp", String.valueOf(stop));
            p.addProperty("now_playing", start <= now && now < stop ? 1 : 0);
            p.addProperty("has_archive", archive && stop <= now && start >= archiveFrom ? 1 : 0);
            out.add(p);
            start = stop;
        }
        return out;
    }

    private JsonObject liveStream(String streamId) {
        for (JsonElement item : data.getAsJsonObject("catalogue").getAsJsonArray("get_live_streams")) {
            if (streamId.equals(text(item.getAsJsonObject(), "stream_id"))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Catch-up: timeshift/{user}/{pass}/{minutes}/{start}/{stream_id}.m3u8 (an HLS playlist of the
     * placeholder clip, its .ts beside it) for an archived programme of the EPG with that start and
     * length, with an active account; 404 otherwise.
     */
    private void timeshift(HttpExchange ex, String[] parts) throws IOException {
        String file = parts[parts.length - 1];
        String id = file.replaceAll("\\.[^.]*$", "");
        boolean archived = false;
        if (parts.length == 6 && isActive(parts[1], parts[2])) {
            for (JsonObject p : programmes(id)) {
                long start = p.get("start_timestamp").getAsLong();
                long minutes = (p.get("stop_timestamp").getAsLong() - start) / 60;
                archived |= p.get("has_archive").getAsInt() == 1 && parts[3].equals(String.valueOf(minutes))
                        && parts[4].equals(TIMESHIFT_START.format(Instant.ofEpochSecond(start)));
            }
        }
        if (archived && file.endsWith(".m3u8")) {
            sendPlaylist(ex, id);
        } else {
            sendFile(ex, archived && file.endsWith(".ts") ? new File(mediaDir, "clip.ts") : null, "video/mp2t");
        }
    }

    // ---------------------------------------------------------------- media

    /**
     * Serves the placeholder clip for a stream, movie or episode that the data knows, and the
     * placeholder image for an image that the data names; 404 otherwise. Paths with user and
     * password ({kind}/{user}/{pass}/{id}.{ext}) need an active account; live streams always do.
     * A live ".m3u8" is an HLS playlist of the same stream's ".ts".
     */
    private void media(HttpExchange ex, String[] parts) throws IOException {
        String kind = parts[0];
        String file = parts[parts.length - 1];
        int dot = file.lastIndexOf('.');
        String id = dot < 0 ? file : file.substring(0, dot);
        String ext = dot < 0 ? "" : file.substring(dot + 1);
        if (kind.equals("trailer")) {
            sendFile(ex, knownTrailer(id) ? new File(mediaDir, "clip.mp4") : null, "video/mp4");
            return;
        }
        if (kind.equals("images")) {
            boolean named = gson.toJson(data).contains("{panel}/images/" + file);
            sendFile(ex, named ? new File(mediaDir, "placeholder.png") : null, "image/png");
            return;
        }
        boolean account = parts.length == 4 && isActive(parts[1], parts[2]);
        boolean known = knownMedia(kind, id) && (account || (parts.length == 2 && !kind.equals("live")));
        if (known && ext.equals("m3u8")) {
            sendPlaylist(ex, id);
        } else {
            sendFile(ex, known ? new File(mediaDir, ext.equals("ts") ? "clip.ts" : "clip.mp4") : null,
                    ext.equals("ts") ? "video/mp2t" : "video/mp4");
        }
    }

    /** Whether the data holds a live stream, movie or episode (data key "episodes") with this id. */
    private boolean knownMedia(String kind, String id) {
        JsonObject catalogue = data.getAsJsonObject("catalogue");
        JsonElement list = kind.equals("live") ? catalogue.get("get_live_streams")
                : kind.equals("movie") ? catalogue.get("get_vod_streams") : data.get("episodes");
        String key = kind.equals("series") ? "id" : "stream_id";
        if (list == null) {
            return false;
        }
        for (JsonElement item : list.getAsJsonArray()) {
            if (id.equals(text(item.getAsJsonObject(), key))) {
                return true;
            }
        }
        return false;
    }

    /** An HLS playlist of the stream's one ".ts" segment, the placeholder clip. */
    private static void sendPlaylist(HttpExchange ex, String id) throws IOException {
        byte[] list = ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:4.0,\n" + id + ".ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8);
        sendBytes(ex, 200, list, "application/vnd.apple.mpegurl");
    }

    private void sendFile(HttpExchange ex, File file, String type) throws IOException {
        if (file == null) {
            sendBytes(ex, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
        } else {
            sendBytes(ex, 200, Files.readAllBytes(file.toPath()), type);
        }
    }

    private static void sendBytes(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Query-string parameters, plus those of an application/x-www-form-urlencoded body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> out = new HashMap<>();
        parseInto(out, ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            try (InputStream in = ex.getRequestBody()) {
                parseInto(out, new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static void parseInto(Map<String, String> out, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        // "{panel}" in the data stands for this server's own base URL (stream and image links)
        byte[] bytes = gson.toJson(body == null ? new JsonArray() : body).replace("{panel}", baseUrl())
                .getBytes(StandardCharsets.UTF_8);
        sendBytes(ex, status, bytes, "application/json; charset=utf-8");
    }
}
