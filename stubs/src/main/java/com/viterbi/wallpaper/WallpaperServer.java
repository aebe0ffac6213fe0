/*
 * Stand-in for the wallpaper data server behind https://resource.wallpaper-data.example (not reachable from here):
 * a small HTTP server on this machine. Point the app at it with the system property wallpaper.base.url (read by
 * com.viterbi.common.api.ApiWrapper).
 *   GET /data/getOssUrlByDataId?dataId=RTFTQRFF1148599578904506368 -> {"code":10000,"msg":"ok","data":"<list url>"}
 *   GET /data/getOssUrlByDataId?dataId=<other>                     -> {"code":40004,"msg":"unknown dataId: ...","data":null}
 *   GET /wallpapers/list.json -> [{"url":"<image url>"}, ...], one row per image file in the folder, sorted by name
 *   GET /wallpapers/img/<file> -> the image file itself
 * Start: java -cp target/classes com.viterbi.wallpaper.WallpaperServer <port> <folder>
 */
package com.viterbi.wallpaper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WallpaperServer {
    public static final String DATA_ID = "RTFTQRFF1148599578904506368";
    public static final int CODE_OK = 10000;
    public static final int CODE_UNKNOWN_ID = 40004;

    private static final String LIST_PATH = "/wallpapers/list.json";
    private static final String IMG_PATH = "/wallpapers/img/";

    private final HttpServer server;
    private final File folder;
    private final Gson gson = new Gson();

    public WallpaperServer(String host, int port, File folder) throws IOException {
        this.folder = folder;
        this.server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/data/getOssUrlByDataId", this::dataUrl);
        server.createContext(LIST_PATH, this::list);
        server.createContext(IMG_PATH, this::image);
    }

    public WallpaperServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL of this server, e.g. http://127.0.0.1:8123 */
    public String getBaseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + getPort();
    }

    private void dataUrl(HttpExchange ex) throws IOException {
        String dataId = queryParam(ex.getRequestURI().getRawQuery(), "dataId");
        Map<String, Object> result = new LinkedHashMap<>();
        if (DATA_ID.equals(dataId)) {
            result.put("code", CODE_OK);
            result.put("msg", "ok");
            result.put("data", selfUrl(ex) + LIST_PATH);
        } else {
            result.put("code", CODE_UNKNOWN_ID);
            result.put("msg", "unknown dataId: " + (dataId == null ? "" : dataId));
            result.put("data", null);
        }
        sendJson(ex, gson.toJson(result));
    }

    private void list(HttpExchange ex) throws IOException {
        List<Map<String, String>> rows = new ArrayList<>();
        for (File f : imageFiles()) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("url", selfUrl(ex) + IMG_PATH + URLEncoder.encode(f.getName(), "UTF-8").replace("+", "%20"));
            rows.add(row);
        }
        sendJson(ex, gson.toJson(rows));
    }

    private void image(HttpExchange ex) throws IOException {
        String name = URLDecoder.decode(ex.getRequestURI().getRawPath().substring(IMG_PATH.length()), "UTF-8");
        File f = new File(folder, name);
        if (name.contains("/") || name.contains("\\") || !f.isFile() || !isImage(f)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, contentType(f), Files.readAllBytes(f.toPath()));
    }

    private List<File> imageFiles() {
        File[] files = folder.listFiles(f -> f.isFile() && isImage(f));
        if (files == null) {
            return new ArrayList<>();
        }
        Arrays.sort(files);
        return Arrays.asList(files);
    }

    private static boolean isImage(File f) {
        return contentType(f) != null;
    }

    private static String contentType(File f) {
        String n = f.getName().toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".bmp")) return "image/bmp";
        return null;
    }

    /** The address the client used to reach this server (its Host header), so handed-out URLs work for it. */
    private String selfUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            return getBaseUrl();
        }
        return "http://" + host;
    }

    private static String queryParam(String rawQuery, String key) throws IOException {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (k.equals(key)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: port [folder] [bind address]; the folder defaults to the current directory, the address to 127.0.0.1. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8123;
        File folder = new File(args.length > 1 ? args[1] : ".");
        String host = args.length > 2 ? args[2] : "127.0.0.1";
        if (!folder.isDirectory()) {
            System.err.println("not a folder: " + folder);
            System.exit(2);
        }
        WallpaperServer s = new WallpaperServer(host, port, folder).start();
        System.out.println("Wallpaper server on " + s.getBaseUrl() + " serving " + folder.getAbsolutePath()
                + "; start the app with -D" + "wallpaper.base.url=" + s.getBaseUrl());
    }
}
