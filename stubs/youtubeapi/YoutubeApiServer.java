// Stand-in for the YouTube Data API v3 server: a small local HTTP server that computes every
// answer (/playlistItems, /videos, /search) from a JSON data file (channel, playlists, videos).
package youtubeapi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Serves the data file on 127.0.0.1 at a free port, from daemon threads. */
public final class YoutubeApiServer {
    private static final Gson GSON = new Gson();

    private final Map<String, JsonObject> videos = new HashMap<>();
    private final Map<String, List<String>> playlists = new LinkedHashMap<>();
    private final String channelId;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "youtube-api-stub");
        t.setDaemon(true);
        return t;
    });

    /** A failed request, answered with the API's error body. */
    @SuppressWarnings("serial")
    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Reads and checks the data file, then starts serving it. */
    private YoutubeApiServer(String dataFile) throws IOException {
        byte[] text = Files.readAllBytes(Paths.get(dataFile));
        try {
            JsonObject data = GSON.fromJson(new String(text, StandardCharsets.UTF_8), JsonObject.class);
            channelId = data.getAsJsonObject("channel").get("id").getAsString();
            for (JsonElement e : data.getAsJsonArray("videos")) {
                JsonObject v = e.getAsJsonObject();
                for (String field : new String[] {"title", "description", "publishedAt", "duration", "viewCount"}) {
                    v.get(field).getAsString(); // fails if it is missing
                }
                videos.put(v.get("id").getAsString(), v);
            }
            for (JsonElement e : data.getAsJsonArray("playlists")) {
                String id = e.getAsJsonObject().get("id").getAsString();
                List<String> ids = Arrays.asList(GSON.fromJson(e.getAsJsonObject().get("videoIds"), String[].class));
                if (!videos.keySet().containsAll(ids)) {
                    throw new IOException("unknown video in playlist " + id + " of " + dataFile);
                }
                playlists.put(id, ids);
            }
        } catch (RuntimeException e) { // bad JSON, a missing field, an empty file
            throw new IOException("malformed data file " + dataFile + ": " + e, e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static YoutubeApiServer start(String dataFile) throws IOException {
        return new YoutubeApiServer(dataFile);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Answers a request with the path's JSON response, or with the API's error body. */
    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject body;
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.matches("/(playlistItems|videos|search)")) {
                throw new ApiError(404, "Not Found: " + path);
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            List<String> part = Arrays.asList(require(q, "part").split(","));
            if (path.equals("/playlistItems")) {
                body = playlistItems(q, part);
            } else if (path.equals("/videos")) {
                body = videos(q, part);
            } else {
                body = search(q, part);
            }
        } catch (ApiError e) {
            code = e.code;
            JsonObject error = obj("domain", "youtube", "reason", code == 404 ? "notFound" : "badRequest",
                    "message", e.getMessage());
            body = obj("error", obj("code", code, "message", e.getMessage(), "errors", Arrays.asList(error)));
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** The decoded parameters (the server itself refuses malformed escapes). */
    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
        }
        return q;
    }

    /** A parameter's value; 400 if it is missing (or, for part, empty). */
    private static String require(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null || (v.isEmpty() && name.equals("part"))) {
            throw new ApiError(400, "Required parameter: " + name);
        }
        return v;
    }

    /** A whole-number parameter, dflt if it is absent or empty; 400 if it is not a number. */
    private static int number(Map<String, String> q, String name, int dflt) {
        String v = q.get(name);
        try {
            return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Invalid " + name + ": " + v);
        }
    }

    /** maxResults, 5 by default, held to 0..50. */
    private static int maxResults(Map<String, String> q) {
        return Math.max(0, Math.min(50, number(q, "maxResults", 5)));
    }

    /** Builds a JSON object from key/value pairs; null values are left out. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
            }
        }
        return o;
    }

    /** Drops the sections of an item (all but kind and id) that part does not ask for. */
    private static JsonObject only(List<String> part, JsonObject item) {
        item.entrySet().removeIf(e -> !e.getKey().matches("kind|id") && !part.contains(e.getKey()));
        return item;
    }

    private static JsonObject list(String kind, int total, int perPage, List<JsonObject> items) {
        return obj("kind", kind, "pageInfo", obj("totalResults", total, "resultsPerPage", perPage), "items", items);
    }

    /** Whether a video exists and is public (the default). */
    private static boolean isPublic(JsonObject v) {
        return v != null && (!v.has("privacyStatus") || "public".equals(v.get("privacyStatus").getAsString()));
    }

    /** A video's snippet; a private one is titled "Private video" and has no description. */
    private JsonObject snippet(String id, String playlistId) {
        JsonObject v = videos.get(id);
        boolean pub = isPublic(v);
        return obj("publishedAt", v.get("publishedAt"), "playlistId", playlistId,
                "title", pub ? v.get("title") : "Private video",
                "description", pub ? v.get("description") : null,
                "thumbnails", obj("medium", obj("url", baseUrl() + "/thumbnails/" + id + ".jpg")));
    }

    /** A page of a playlist's items, private ones included; nextPageToken while more remain. */
    private JsonObject playlistItems(Map<String, String> q, List<String> part) {
        String pid = require(q, "playlistId");
        List<String> ids = playlists.get(pid);
        if (ids == null) {
            throw new ApiError(404, "Playlist not found: " + pid);
        }
        int max = maxResults(q);
        int start = number(q, "pageToken", 0); // a nextPageToken: the offset of its page
        if (start < 0 || start > ids.size()) {
            throw new ApiError(400, "Invalid pageToken: " + start);
        }
        int end = Math.min(ids.size(), start + max);
        List<JsonObject> items = new ArrayList<>();
        for (int i = start; i < end; i++) {
            String vid = ids.get(i);
            boolean pub = isPublic(videos.get(vid));
            items.add(only(part, obj("kind", "youtube#playlistItem", "id", pid + "." + i,
                    "snippet", snippet(vid, pid),
                    "contentDetails", obj("videoId", vid),
                    "status", obj("privacyStatus", pub ? "public" : "private"))));
        }
        JsonObject resp = list("youtube#playlistItemListResponse", ids.size(), max, items);
        if (end < ids.size()) {
            resp.addProperty("nextPageToken", String.valueOf(end));
        }
        return resp;
    }

    /** The public videos among the comma-separated ids, in the order asked, each once. */
    private JsonObject videos(Map<String, String> q, List<String> part) {
        List<JsonObject> items = new ArrayList<>();
        for (String id : new LinkedHashSet<>(Arrays.asList(require(q, "id").split(",")))) {
            JsonObject v = videos.get(id);
            if (isPublic(v)) {
                items.add(only(part, obj("kind", "youtube#video", "id", id,
                        "snippet", snippet(id, null),
                        "contentDetails", obj("duration", v.get("duration")),
                        "statistics", obj("viewCount", v.get("viewCount").getAsString()))));
            }
        }
        return list("youtube#videoListResponse", items.size(), items.size(), items);
    }

    /**
     * Related videos: the channel's other public videos sharing a playlist with relatedToVideoId,
     * in playlist order, the first maxResults only.
     */
    private JsonObject search(Map<String, String> q, List<String> part) {
        int max = maxResults(q);
        String rel = q.get("relatedToVideoId");
        boolean asked = q.getOrDefault("channelId", channelId).equals(channelId)
                && q.getOrDefault("type", "video").contains("video") && isPublic(videos.get(rel));
        List<String> found = new ArrayList<>();
        for (List<String> pl : playlists.values()) {
            if (asked && pl.contains(rel)) {
                for (String id : pl) {
                    if (!id.equals(rel) && isPublic(videos.get(id)) && !found.contains(id)) {
                        found.add(id);
                    }
                }
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (String id : found.subList(0, Math.min(max, found.size()))) {
            items.add(only(part, obj("kind", "youtube#searchResult", "id", obj("kind", "youtube#video", "videoId", id),
                    "snippet", snippet(id, null))));
        }
        return list("youtube#searchListResponse", found.size(), max, items);
    }
}
