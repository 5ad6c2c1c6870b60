// Stand-in for the YouTube Data API v3 server: a small local HTTP server that computes every
// answer (/playlistItems, /videos, /search) from a JSON data file (channel, playlists, videos).
package youtubeapi;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;

public final class YoutubeApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final Map<String, List<String>> playlists = new LinkedHashMap<>();
    private final String channelId, channelTitle;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "youtube-api-stub"); t.setDaemon(true); return t; });

    @SuppressWarnings("serial")
    private static final class ApiError extends Exception {
        final int code; final String reason;
        ApiError(int code, String reason, String message) { super(message); this.code = code; this.reason = reason; }
    }

    private YoutubeApiServer(JsonObject data) throws IOException {
        try {
            channelId = data.getAsJsonObject("channel").get("id").getAsString();
            channelTitle = data.getAsJsonObject("channel").get("title").getAsString();
            for (JsonElement e : data.getAsJsonArray("videos")) {
                JsonObject v = e.getAsJsonObject();
                for (String f : new String[] {"title", "description", "publishedAt", "duration", "viewCount"})
                    v.get(f).getAsString(); // fails early if a field is missing
                videos.put(v.get("id").getAsString(), v);
            }
            for (JsonElement e : data.getAsJsonArray("playlists")) {
                List<String> ids = new ArrayList<>();
                for (JsonElement id : e.getAsJsonObject().getAsJsonArray("videoIds")) {
                    if (!videos.containsKey(id.getAsString())) throw new IOException("unknown video " + id);
                    ids.add(id.getAsString());
                }
                playlists.put(e.getAsJsonObject().get("id").getAsString(), ids);
            }
        } catch (RuntimeException e) { // includes a null (empty) document
            throw new IOException("malformed data file: " + e, e);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    public static YoutubeApiServer start(String dataFile) throws IOException {
        YoutubeApiServer s;
        try (Reader r = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            s = new YoutubeApiServer(GSON.fromJson(r, JsonObject.class));
        } catch (JsonParseException e) {
            throw new IOException("cannot parse " + dataFile, e);
        }
        s.server.start();
        return s;
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200; JsonObject body;
        try {
            if (!"GET".equals(ex.getRequestMethod())) throw new ApiError(405, "methodNotAllowed", "Only GET is supported");
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/youtube/v3/")) path = path.substring("/youtube/v3".length());
            while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.equals("/playlistItems")) body = playlistItems(q);
            else if (path.equals("/videos")) body = videos(q);
            else if (path.equals("/search")) body = search(q);
            else throw new ApiError(404, "notFound", "Not Found: " + path);
        } catch (ApiError e) {
            code = e.code;
            JsonArray errors = new JsonArray();
            errors.add(obj("domain", "youtube", "reason", e.reason, "message", e.getMessage()));
            body = obj("error", obj("errors", errors, "code", code, "message", e.getMessage()));
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { if (!head) os.write(bytes); }
    }

    /** Builds a JSON object from key/value pairs; null values are left out. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    private static Map<String, String> query(String raw) throws ApiError {
        Map<String, String> q = new HashMap<>();
        try {
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            throw new ApiError(400, "badRequest", "Malformed query string");
        }
        return q;
    }

    private static String require(Map<String, String> q, String name) throws ApiError {
        String v = q.get(name);
        if (v == null || (v.isEmpty() && name.equals("part"))) throw new ApiError(400, "required", "Required parameter: " + name);
        return v;
    }

    private static Set<String> parts(Map<String, String> q) throws ApiError {
        return new HashSet<>(Arrays.asList(require(q, "part").replace(" ", "").split(",")));
    }

    /** Computes the [start, end) window of this page; adds page tokens (offsets, base64) and pageInfo to resp. */
    private static int[] page(Map<String, String> q, int total, int defaultMax, JsonObject resp) throws ApiError {
        int max, start = 0;
        try {
            max = q.containsKey("maxResults") ? Math.max(0, Math.min(50, Integer.parseInt(q.get("maxResults")))) : defaultMax;
            String token = q.get("pageToken");
            if (token != null && !token.isEmpty()) {
                String s = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8);
                start = Integer.parseInt(s.startsWith("offset:") ? s.substring(7) : "x");
                if (start < 0 || start > total) throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException e) {
            throw new ApiError(400, "invalidParameter", "Invalid maxResults or pageToken");
        }
        int end = Math.min(total, start + max);
        if (end < total) resp.addProperty("nextPageToken", encode("offset:" + end));
        if (start > 0) resp.addProperty("prevPageToken", encode("offset:" + Math.max(0, start - max)));
        resp.add("pageInfo", obj("totalResults", total, "resultsPerPage", max));
        return new int[] {start, end};
    }

    private static String encode(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static boolean isPublic(JsonObject v) {
        return v != null && (!v.has("privacyStatus") || "public".equals(v.get("privacyStatus").getAsString()));
    }

    private JsonObject snippet(String id, JsonObject v, boolean pub) {
        JsonObject medium = obj("url", baseUrl() + "/thumbnails/" + id + ".jpg", "width", 320, "height", 180);
        return obj("publishedAt", v.get("publishedAt").getAsString(), "channelId", channelId,
                "title", pub ? v.get("title").getAsString() : "Private video",
                "description", pub ? v.get("description").getAsString() : null,
                "thumbnails", obj("medium", medium), "channelTitle", channelTitle);
    }

    private JsonObject playlistItems(Map<String, String> q) throws ApiError {
        Set<String> part = parts(q);
        String pid = require(q, "playlistId");
        List<String> ids = playlists.get(pid);
        if (ids == null) throw new ApiError(404, "playlistNotFound", "The playlist identified with the request's playlistId parameter cannot be found.");
        JsonObject resp = obj("kind", "youtube#playlistItemListResponse");
        int[] w = page(q, ids.size(), 5, resp);
        JsonArray items = new JsonArray();
        for (int i = w[0]; i < w[1]; i++) {
            String vid = ids.get(i);
            JsonObject v = videos.get(vid), it = obj("kind", "youtube#playlistItem", "id", encode(pid + "." + i));
            boolean pub = isPublic(v);
            if (part.contains("snippet")) {
                JsonObject sn = snippet(vid, v, pub);
                sn.addProperty("playlistId", pid);
                sn.addProperty("position", i);
                sn.add("resourceId", obj("kind", "youtube#video", "videoId", vid));
                it.add("snippet", sn);
            }
            if (part.contains("contentDetails"))
                it.add("contentDetails", obj("videoId", vid, "videoPublishedAt", pub ? v.get("publishedAt").getAsString() : null));
            if (part.contains("status")) it.add("status", obj("privacyStatus", pub ? "public" : "private"));
            items.add(it);
        }
        resp.add("items", items);
        return resp;
    }

    private JsonObject videos(Map<String, String> q) throws ApiError {
        Set<String> part = parts(q), asked = new LinkedHashSet<>();
        for (String id : require(q, "id").split(",")) if (isPublic(videos.get(id.trim()))) asked.add(id.trim());
        JsonArray items = new JsonArray();
        for (String id : asked) {
            JsonObject v = videos.get(id), it = obj("kind", "youtube#video", "id", id);
            if (part.contains("snippet")) it.add("snippet", snippet(id, v, true));
            if (part.contains("contentDetails")) it.add("contentDetails", obj("duration", v.get("duration").getAsString()));
            if (part.contains("statistics")) it.add("statistics", obj("viewCount", v.get("viewCount").getAsString()));
            items.add(it);
        }
        return obj("kind", "youtube#videoListResponse",
                "pageInfo", obj("totalResults", items.size(), "resultsPerPage", items.size()), "items", items);
    }

    /** Related videos: the channel's public videos sharing a playlist with relatedToVideoId, in playlist order. */
    private JsonObject search(Map<String, String> q) throws ApiError {
        Set<String> part = parts(q), found = new LinkedHashSet<>();
        String ch = q.get("channelId"), rel = q.get("relatedToVideoId"), type = q.get("type");
        if ((ch == null || ch.equals(channelId)) && (rel == null || isPublic(videos.get(rel)))
                && (type == null || type.contains("video")))
            for (List<String> pl : playlists.values())
                if (rel == null || pl.contains(rel))
                    for (String id : pl) if (!id.equals(rel) && isPublic(videos.get(id))) found.add(id);
        JsonObject resp = obj("kind", "youtube#searchListResponse");
        int[] w = page(q, found.size(), 5, resp);
        JsonArray items = new JsonArray();
        for (String id : new ArrayList<>(found).subList(w[0], w[1])) {
            JsonObject it = obj("kind", "youtube#searchResult", "id", obj("kind", "youtube#video", "videoId", id));
            if (part.contains("snippet")) it.add("snippet", snippet(id, videos.get(id), true));
            items.add(it);
        }
        resp.add("items", items);
        return resp;
    }
}
