/*
 * Part of the Glide stand-in (com.bumptech.glide): the worker behind every request. Decodes local
 * files, file:// and content:// URIs and drawable resources with BitmapFactory, fetches http(s) URLs
 * with HttpURLConnection, on a small pool of background threads that starts the most urgent
 * (Priority) job first. Pictures larger than MAX_SIDE on their longer side are subsampled. Results
 * can be kept in a memory LRU cache.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

final class Loader {

    static final int MAX_SIDE = 2048;
    private static final int TIMEOUT_MS = 15000;
    private static final int MAX_REDIRECTS = 5;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final AtomicInteger THREADS = new AtomicInteger();

    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(), r -> {
                Thread t = new Thread(r, "glide-stand-in-" + THREADS.incrementAndGet());
                t.setDaemon(true);
                return t;
            });

    static {
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    private static final LruCache<String, Bitmap> CACHE =
            new LruCache<String, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return Math.max(1, value.getByteCount());
                }
            };

    private Loader() {
    }

    /** A queued load; the pool takes lower priority ordinals first, then older jobs first. */
    static final class Job extends FutureTask<Bitmap> implements Comparable<Job> {
        private final int priority;
        private final long order = SEQUENCE.incrementAndGet();
        private final Runnable whenDone;

        Job(Callable<Bitmap> work, Priority priority, Runnable whenDone) {
            super(work);
            this.priority = priority == null ? Priority.NORMAL.ordinal() : priority.ordinal();
            this.whenDone = whenDone;
        }

        @Override
        protected void done() {
            if (whenDone != null) {
                whenDone.run();
            }
        }

        @Override
        public int compareTo(Job other) {
            if (priority != other.priority) {
                return priority < other.priority ? -1 : 1;
            }
            return Long.compare(order, other.order);
        }
    }

    /** Starts job on the pool. */
    static Job start(Job job) {
        EXECUTOR.execute(job);
        return job;
    }

    static String key(Object model) {
        return model == null ? null : model.getClass().getName() + ":" + model;
    }

    static Bitmap cached(Object model) {
        String key = key(model);
        return key == null ? null : CACHE.get(key);
    }

    static void remember(Object model, Bitmap bitmap) {
        String key = key(model);
        if (key != null && bitmap != null) {
            CACHE.put(key, bitmap);
        }
    }

    /** Loads the model's picture on the calling thread; throws when it cannot be read or decoded. */
    static Bitmap decode(Context context, Object model) throws IOException {
        if (model == null) {
            throw new FileNotFoundException("no model to load");
        }
        Bitmap bitmap;
        if (model instanceof Integer) {
            bitmap = decodeBytes(readAll(context.getResources().openRawResource((Integer) model)));
        } else if (model instanceof File) {
            bitmap = decodeBytes(readAll(new java.io.FileInputStream((File) model)));
        } else if (model instanceof Uri) {
            bitmap = decodeUri(context, (Uri) model);
        } else {
            String text = model.toString();
            String lower = text.toLowerCase(java.util.Locale.ROOT);
            if (lower.startsWith("http://") || lower.startsWith("https://")) {
                bitmap = decodeBytes(fetch(text));
            } else if (lower.startsWith("file:") || lower.startsWith("content:")
                    || lower.startsWith("android.resource:")) {
                bitmap = decodeUri(context, Uri.parse(text));
            } else {
                bitmap = decodeBytes(readAll(new java.io.FileInputStream(new File(text))));
            }
        }
        if (bitmap == null) {
            throw new IOException("not a decodable picture: " + model);
        }
        return bitmap;
    }

    private static Bitmap decodeUri(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return decodeBytes(readAll(new java.io.FileInputStream(new File(uri.getPath()))));
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return decodeBytes(readAll(in));
    }

    private static byte[] fetch(String url) throws IOException {
        String current = url;
        for (int hop = 0; hop <= MAX_REDIRECTS; hop++) {
            HttpURLConnection connection = (HttpURLConnection) new URL(current).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setInstanceFollowRedirects(true);
            try {
                int code = connection.getResponseCode();
                if (code >= 300 && code < 400 && connection.getHeaderField("Location") != null) {
                    // Redirects between http and https are not followed by HttpURLConnection itself.
                    current = new URL(new URL(current), connection.getHeaderField("Location")).toString();
                    continue;
                }
                if (code < 200 || code >= 300) {
                    throw new IOException("HTTP " + code + " for " + current);
                }
                return readAll(connection.getInputStream());
            } finally {
                connection.disconnect();
            }
        }
        throw new IOException("too many redirects for " + url);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Decodes, halving the size until the longer side is at most MAX_SIDE. */
    private static Bitmap decodeBytes(byte[] data) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        int sample = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        while (longer / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
