/*
 * Stand-in for com.viterbi.common.api.ApiWrapper (network layer of the library com.viterbi.common, not served by any
 * registry): GETs a URL with HttpURLConnection and parses the JSON body with Gson into plain maps and lists.
 * Requests for the wallpaper host https://resource.wallpaper-data.example go to the base URL given by the system
 * property "wallpaper.base.url" (e.g. http://127.0.0.1:8123), or by the key of the same name in the classpath
 * resource wallpaper.properties; scheme, host and port are replaced, path and query are kept.
 */
package com.viterbi.common.api;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import io.reactivex.rxjava3.core.Observable;

public class ApiWrapper {
    public static final String WALLPAPER_HOST = "resource.wallpaper-data.example";
    public static final String BASE_URL_KEY = "wallpaper.base.url";

    private final Gson gson = new Gson();

    public Observable<Object> commonRequest_get_object(String url) {
        return Observable.fromCallable(() -> {
            HttpURLConnection conn = (HttpURLConnection) new URL(rewrite(url)).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            try {
                int status = conn.getResponseCode();
                if (status < 200 || status >= 300) {
                    throw new IOException("HTTP " + status + " for " + url);
                }
                String body = readAll(conn.getInputStream());
                Object parsed = gson.fromJson(body, Object.class);
                if (parsed == null) {
                    throw new IOException("empty body for " + url);
                }
                return parsed;
            } finally {
                conn.disconnect();
            }
        });
    }

    /** Replaces scheme, host and port of URLs for the wallpaper host by the configured base URL, if any. */
    static String rewrite(String url) throws IOException {
        URL u = new URL(url);
        if (!WALLPAPER_HOST.equalsIgnoreCase(u.getHost())) {
            return url;
        }
        String base = baseUrl();
        if (base == null || base.trim().isEmpty()) {
            return url;
        }
        base = base.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String rest = u.getFile();
        if (u.getRef() != null) {
            rest += "#" + u.getRef();
        }
        return base + rest;
    }

    private static String baseUrl() throws IOException {
        String fromProperty = System.getProperty(BASE_URL_KEY);
        if (fromProperty != null) {
            return fromProperty;
        }
        try (InputStream in = ApiWrapper.class.getClassLoader().getResourceAsStream("wallpaper.properties")) {
            if (in == null) {
                return null;
            }
            Properties p = new Properties();
            p.load(in);
            return p.getProperty(BASE_URL_KEY);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
