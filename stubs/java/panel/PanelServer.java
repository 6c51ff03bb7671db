/*
 * Stand-in for the app's panel server: a test double, not the real service.
 * It answers the app's HTTP calls (activation, catalogue, player images, update check)
 * from a JSON data file, on 127.0.0.1 only. See stubs/panel/panel.json for the data.
 * Media (streams, movie and episode files, images) are small plain placeholders from stubs/panel/media.
 * EPG listings (get_short_epg) are laid out around the current time from the data's "epg" key.
 */
package panel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PanelServer {

    private static final String API = "/spider28273928";
    private static final DateTimeFormatter TIME_NOW =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    private final HttpServer http;
    private final JsonObject data;
    private File mediaDir = new File("stubs/panel/media");
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<String> requests = new CopyOnWriteArrayList<>();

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

    public void stop() {
        http.stop(0);
    }

    /** The paths asked for so far, in order. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: PanelServer <port> <dataFile>");
            System.exit(2);
        }
        PanelServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println(server.baseUrl());
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> params = params(ex);
            String path = ex.getRequestURI().getPath();
            System.err.println(ex.getRequestMethod() + " " + path
                    + " action=" + params.getOrDefault("action", ""));
            requests.add(path);
            if (path.matches("/(live|movie|series|images)/.*")) {
                media(ex, path.substring(1).split("/"));
                return;
            }
            switch (path) {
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

    private static boolean isExpired(JsonObject account) {
        JsonElement expired = account.get("expired");
        return expired != null && expired.getAsBoolean();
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
        if (allowed && action.equals("get_short_epg")) {
            return epg(params.getOrDefault("stream_id", ""));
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

    // ---------------------------------------------------------------- EPG

    /**
     * The EPG of a live stream: the data's "epg" key names its programmes (title, description) per
     * stream id; they follow each other in one-hour slots, round and round, so that three have
     * ended, one plays now and three come. Ended ones have an archive when the stream has one
     * (tv_archive) reaching back that far (tv_archive_duration days).
     */
    private JsonElement epg(String streamId) {
        JsonArray listings = new JsonArray();
        JsonElement programmes = data.has("epg") ? data.getAsJsonObject("epg").get(streamId) : null;
        JsonObject stream = null;
        for (JsonElement item : data.getAsJsonObject("catalogue").getAsJsonArray("get_live_streams")) {
            if (streamId.equals(text(item.getAsJsonObject(), "stream_id"))) stream = item.getAsJsonObject();
        }
        if (programmes != null && stream != null) {
            JsonArray list = programmes.getAsJsonArray();
            long now = Instant.now().getEpochSecond();
            long hour = now / 3600;
            boolean archive = "1".equals(text(stream, "tv_archive"));
            for (long slot = hour - 3; slot <= hour + 3; slot++) {
                JsonObject programme = list.get((int) (slot % list.size())).getAsJsonObject();
                long start = slot * 3600;
                long stop = start + 3600;
                JsonObject listing = new JsonObject();
                listing.addProperty("id", streamId + "-" + slot);
                listing.addProperty("epg_id", streamId);
                listing.addProperty("title", base64(text(programme, "title")));
                listing.addProperty("description", base64(text(programme, "description")));
                listing.addProperty("lang", text(programme, "lang"));
                listing.addProperty("start", TIME_NOW.format(Instant.ofEpochSecond(start)));
                listing.addProperty("end", TIME_NOW.format(Instant.ofEpochSecond(stop)));
                listing.addProperty("channel_id", text(stream, "name"));
                listing.addProperty("start_timestamp", String.valueOf(start));
                listing.addProperty("stop_timestamp", String.valueOf(stop));
                listing.addProperty("now_playing", start <= now && now < stop ? 1 : 0);
                listing.addProperty("has_archive", archive && stop <= now
                        && now - start <= 86400L * stream.get("tv_archive_duration").getAsLong() ? 1 : 0);
                listings.add(listing);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("epg_listings", listings);
        return answer;
    }

    private static String base64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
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
        if (kind.equals("images")) {
            boolean named = gson.toJson(data).contains("{panel}/images/" + file);
            sendFile(ex, named ? new File(mediaDir, "placeholder.png") : null, "image/png");
            return;
        }
        boolean account = parts.length == 4;
        if (account) {
            JsonObject found = findAccount("username", parts[1], parts[2]);
            account = found != null && !isExpired(found);
        }
        boolean known = knownMedia(kind, id) && (account || (parts.length == 2 && !kind.equals("live")));
        if (known && ext.equals("m3u8")) {
            byte[] list = ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n"
                    + "#EXTINF:4.0,\n" + id + ".ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8);
            sendBytes(ex, 200, list, "application/vnd.apple.mpegurl");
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
