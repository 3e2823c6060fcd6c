// Stands in for an Xtream server (a server that can't be had): serves player_api.php for the catalogue in
// stubs/data/catalogue.json, a generated PNG for every /images/ path and a generated WAV tone for every
// stream path (/live/ for a day, as a channel does not end; /movie/, /series/, /streaming/timeshift.php
// for one second), on 127.0.0.1 only.
package xtream;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in Xtream server on 127.0.0.1 (com.sun.net.httpserver). The catalogue file is read from the
 * system property {@code xtream.catalogue}, else {@code stubs/data/catalogue.json} relative to the
 * working directory. Credentials are {@link #USER} / {@link #PASSWORD}.
 */
public final class XtreamServer {
    /**
     * Answers player_api.php from a JSON catalogue file and serves made-up media on 127.0.0.1.
     * handle routes each request by its path, api picks the player_api.php action, and tone and
     * png generate the response bodies. Unlike a real Xtream server, this one accepts a single
     * fixed login, and its streams carry a sine tone instead of the provider's video.
     */
    public static final String USER = "user", PASSWORD = "pass";

    private static final ObjectMapper JSON = new ObjectMapper();
    /** Samples a second of the generated tones. */
    private static final int RATE = 8000;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** [/live|/movie|/series]/user/password/id[.extension]; without a type it is a live stream without extension. */
    private static final Pattern STREAM = Pattern.compile("^(?:/(?:live|movie|series))?/([^/]+)/([^/]+)/(\\d+)(?:\\.\\w+)?$");

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonNode catalogue;
    private final ZoneId zone;

    private XtreamServer(HttpServer server, ExecutorService executor, JsonNode catalogue) {
        this.server = server;
        this.executor = executor;
        this.catalogue = catalogue;
        this.zone = ZoneId.of(catalogue.path("timezone").asText("UTC"));
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = any free port). */
    public static XtreamServer start(int port) {
        try {
            JsonNode catalogue = JSON.readTree(new File(System.getProperty("xtream.catalogue", "stubs/data/catalogue.json")));
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "xtream-stand-in");
                t.setDaemon(true);
                return t;
            });
            XtreamServer xtream = new XtreamServer(http, executor, catalogue);
            http.createContext("/", xtream::handle);
            http.setExecutor(executor);
            http.start();
            return xtream;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Port from args[0] (default 0 = any free port); prints the URL and runs until killed. */
    public static void main(String[] args) {
        XtreamServer xtream = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(xtream.url() + "  (user " + USER + ", password " + PASSWORD + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            Matcher stream = STREAM.matcher(path);
            if (path.equals("/player_api.php")) {
                // A real server gives absolute image URLs; here the catalogue keeps /images/
                // paths, and every quoted one is prefixed with this server's URL, its port
                // included.
                String json = JSON.writeValueAsString(api(query)).replace("\"/images/", "\"" + url() + "/images/");
                send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/images/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", png(path));
            } else if (path.equals("/streaming/timeshift.php")) {
                audio(exchange, allowed(query.get("username"), query.get("password")), query.getOrDefault("stream", "0"), 1);
            } else if (stream.matches()) {
                boolean live = !path.startsWith("/movie/") && !path.startsWith("/series/");
                audio(exchange, allowed(stream.group(1), stream.group(2)), stream.group(3), live ? 86400 : 1);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void audio(HttpExchange exchange, boolean allowed, String id, int seconds) throws IOException {
        if (!allowed) {
            send(exchange, 403, "text/plain", "wrong user name or password".getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        // The length is declared up front as 44 header bytes plus 2 bytes per sample, for example
        // 44 + 16000 for one second. So a live stream ends after a day instead of running on as a
        // real channel does.
        exchange.sendResponseHeaders(200, head ? -1 : 44 + 2L * RATE * seconds);
        if (!head)
            tone(exchange.getResponseBody(), id, seconds);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0)
            exchange.getResponseBody().write(body);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0)
                    query.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static boolean allowed(String user, String password) {
        return USER.equals(user) && PASSWORD.equals(password);
    }

    /** player_api.php: a wrong login answers user_info with auth 0 whatever the action. */
    private JsonNode api(Map<String, String> query) {
        if (!allowed(query.get("username"), query.get("password"))) {
            ObjectNode denied = JSON.createObjectNode();
            denied.putObject("user_info").put("auth", 0);
            return denied;
        }
        String category = query.get("category_id");
        switch (query.getOrDefault("action", "")) {
            case "":
                return login();
            case "get_live_categories":
                return catalogue.get("live_categories");
            case "get_vod_categories":
                return catalogue.get("vod_categories");
            case "get_series_categories":
                return catalogue.get("series_categories");
            case "get_live_streams":
                return list("live_streams", category);
            case "get_vod_streams":
                return list("vod_streams", category);
            case "get_series":
                return list("series", category);
            case "get_vod_info":
                return vodInfo(find("vod_streams", "stream_id", query.get("vod_id")));
            case "get_series_info":
                return seriesInfo(find("series", "series_id", query.get("series_id")));
            case "get_short_epg":
                return epg(query.get("stream_id"), Integer.parseInt(query.getOrDefault("limit", "4")), false);
            case "get_simple_data_table":
                return epg(query.get("stream_id"), Integer.MAX_VALUE, true);
            default:
                return JSON.createArrayNode();
        }
    }

    private JsonNode login() {
        ObjectNode root = JSON.createObjectNode();
        ObjectNode user = root.putObject("user_info");
        user.put("username", USER).put("password", PASSWORD).put("message", "").put("auth", 1);
        user.setAll((ObjectNode) catalogue.get("account"));
        long now = System.currentTimeMillis() / 1000;
        String port = String.valueOf(port());
        root.putObject("server_info").put("url", "127.0.0.1").put("port", port).put("https_port", port)
                .put("server_protocol", "http").put("rtmp_port", port).put("timezone", zone.getId())
                .put("timestamp_now", now).put("time_now", format(now)).put("process", true);
        return root;
    }

    private JsonNode find(String list, String idField, String id) {
        for (JsonNode item : catalogue.get(list))
            if (item.path(idField).asText().equals(id))
                return item;
        return null;
    }

    /** A stream list, optionally of one category, without the detail kept for the info actions. */
    private ArrayNode list(String list, String category) {
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode item : catalogue.get(list)) {
            if (category != null && !category.isEmpty() && !category.equals(item.path("category_id").asText()))
                continue;
            ObjectNode copy = item.deepCopy();
            copy.remove(List.of("info", "seasons", "episodes"));
            copy.put("num", out.size() + 1);
            if (list.equals("vod_streams"))
                copy.put("stream_type", "movie");
            out.add(copy);
        }
        return out;
    }

    private JsonNode vodInfo(JsonNode movie) {
        ObjectNode out = JSON.createObjectNode();
        if (movie == null)
            return out;
        ObjectNode info = out.putObject("info");
        info.put("name", movie.path("name").asText()).put("movie_image", movie.path("stream_icon").asText())
                .put("rating", movie.path("rating").asText());
        info.setAll((ObjectNode) movie.get("info"));
        ObjectNode data = out.putObject("movie_data");
        for (String field : new String[] {"stream_id", "name", "added", "category_id", "container_extension"})
            data.set(field, movie.get(field));
        return out;
    }

    private JsonNode seriesInfo(JsonNode series) {
        ObjectNode out = JSON.createObjectNode();
        if (series == null)
            return out;
        ArrayNode seasons = out.putArray("seasons");
        for (JsonNode season : series.get("seasons")) {
            int count = series.path("episodes").path(season.path("season_number").asText()).size();
            seasons.add(((ObjectNode) season.deepCopy()).put("episode_count", count).put("cover", series.path("cover").asText()));
        }
        ObjectNode info = out.putObject("info");
        info.setAll((ObjectNode) series);
        info.remove(List.of("seasons", "episodes"));
        out.set("episodes", series.get("episodes"));
        return out;
    }

    /**
     * EPG of a channel: its programmes repeat back to back from midnight (server timezone) a day
     * before today (or as many days as its archive keeps) up to two days ahead. The short EPG gives
     * the next {@code limit} listings not yet ended, the data table all of them.
     */
    private ObjectNode epg(String streamId, int limit, boolean table) {
        ObjectNode out = JSON.createObjectNode();
        ArrayNode listings = out.putArray("epg_listings");
        JsonNode stream = find("live_streams", "stream_id", streamId);
        if (stream == null)
            return out;
        String channel = stream.path("epg_channel_id").asText();
        JsonNode programmes = catalogue.path("epg").path(channel);
        if (programmes.isEmpty())
            return out;
        int archiveDays = stream.path("tv_archive").asInt() == 1 ? stream.path("tv_archive_duration").asInt() : 0;
        long now = System.currentTimeMillis() / 1000;
        long today = LocalDate.now(zone).atStartOfDay(zone).toEpochSecond();
        // Listings are made by repeating the catalogue programmes instead of coming from real
        // guide data. With tv_archive 1 and a duration of 3, they start at midnight three days
        // back; without an archive they start one day back.
        long start = today - Math.max(1, archiveDays) * 86400L;
        Base64.Encoder base64 = Base64.getEncoder();
        for (int i = 0; start < today + 2 * 86400L && listings.size() < limit; i++) {
            JsonNode programme = programmes.get(i % programmes.size());
            long end = start + programme.path("minutes").asLong(60) * 60;
            if (table || end > now) {
                listings.addObject().put("id", streamId + (start / 60)).put("epg_id", "1")
                        .put("title", base64.encodeToString(programme.path("title").asText().getBytes(StandardCharsets.UTF_8)))
                        .put("lang", "en").put("start", format(start)).put("end", format(end))
                        .put("description", base64.encodeToString(programme.path("description").asText().getBytes(StandardCharsets.UTF_8)))
                        .put("channel_id", channel).put("start_timestamp", String.valueOf(start)).put("stop_timestamp", String.valueOf(end))
                        .put("now_playing", start <= now && now < end ? 1 : 0)
                        .put("has_archive", end <= now && start >= now - archiveDays * 86400L ? 1 : 0);
            }
            start = end;
        }
        return out;
    }

    private String format(long epochSecond) {
        return TIME.format(Instant.ofEpochSecond(epochSecond).atZone(zone));
    }

    /**
     * A 16-bit mono sine tone as a WAV file of the given length, its pitch picked by the stream id so
     * channels differ. A second holds whole periods, so it is made once and written again each second
     * as the client reads, never held whole. Past the first two seconds it goes out no faster than it
     * plays, as a live channel's stream does.
     */
    private static void tone(OutputStream out, String id, int seconds) throws IOException {
        int samples = RATE * seconds;
        // The pitch is one of seven tones spaced 55 Hz apart from 330 Hz; for example, a hash mod
        // 7 of 2 gives 440 Hz.
        double frequency = 330 + Math.floorMod(id.hashCode(), 7) * 55;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * samples);
        ByteBuffer second = ByteBuffer.allocate(2 * RATE).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < RATE; i++)
            second.putShort((short) (Math.sin(2 * Math.PI * frequency * i / RATE) * 8000));
        out.write(header.array());
        long start = System.currentTimeMillis();
        for (int i = 0; i < seconds; i++) {
            long wait = start + (i - 2) * 1000L - System.currentTimeMillis();
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    throw new InterruptedIOException("server stopped");
                }
            }
            out.write(second.array());
            out.flush();
        }
    }

    /** A plain two-tone picture, coloured by its path; logos square, backdrops wide, covers tall. */
    private static byte[] png(String path) {
        String name = path.substring("/images/".length());
        int width = name.startsWith("logo") ? 96 : name.startsWith("backdrop") ? 320 : 120;
        int height = name.startsWith("logo") ? 96 : 180;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color colour = Color.getHSBColor(Math.floorMod(name.hashCode(), 360) / 360f, 0.5f, 0.6f);
        g.setColor(colour);
        g.fillRect(0, 0, width, height);
        g.setColor(colour.brighter());
        g.fillRect(width / 4, height / 4, width / 2, height / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
