/*
 * Stand-in for Glide's RequestBuilder under its obfuscated name com.bumptech.glide.u4e28il: holds
 * what to load (a path, URL, File or drawable resource id) and how, then into(..) or li() starts the
 * load on the loader's background threads. into(ImageView) (also iI丨1LI) sets the picture on the
 * main thread; a later request into the same view wins over an earlier one. into(target) calls
 * ILil(resource, null) on success and Ilil(null) on failure, on the main thread. li() (submit) gives a
 * Future whose get() blocks for the result.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.LlLI1.lIiu4e28I.Iu4e28iL;
import com.bumptech.glide.load.LlLI1.ILL;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class u4e28il<T> {

    /** The latest request started into each view (touched on the main thread only). */
    private static final Map<ImageView, Object> LATEST = new WeakHashMap<>();

    private final Context context;
    private final boolean asBitmap;
    private Object model;
    private Priority priority = Priority.NORMAL;
    private boolean cacheResult = true;

    u4e28il(Context context, boolean asBitmap) {
        this.context = context;
        this.asBitmap = asBitmap;
    }

    public u4e28il<T> load(String pathOrUrl) {
        this.model = pathOrUrl;
        return this;
    }

    public u4e28il<T> load(Integer resourceId) {
        this.model = resourceId;
        return this;
    }

    public u4e28il<T> load(File file) {
        this.model = file;
        return this;
    }

    public u4e28il<T> priority(Priority priority) {
        this.priority = priority;
        return this;
    }

    /** priority(..) under its obfuscated name. */
    public u4e28il<T> ILL丨Ii(Priority priority) {
        return priority(priority);
    }

    /** diskCacheStrategy(..): whether the result is kept in the memory cache. */
    public u4e28il<T> l丨Li1LL(ILL strategy) {
        this.cacheResult = strategy != null && strategy.cachesResult();
        return this;
    }

    /** into(ImageView) under its obfuscated name. */
    public void iI丨1LI(ImageView view) {
        into(view);
    }

    public void into(final ImageView view) {
        final Object token = new Object();
        runOnMain(() -> {
            LATEST.put(view, token);
            Bitmap hit = cacheResult ? Loader.cached(model) : null;
            if (hit != null) {
                LATEST.remove(view);
                view.setImageBitmap(hit);
                return;
            }
            final Loader.Job[] holder = new Loader.Job[1];
            holder[0] = new Loader.Job(this::load, priority, () -> Loader.MAIN.post(() -> {
                if (LATEST.get(view) != token) {
                    return;
                }
                LATEST.remove(view);
                Bitmap bitmap = result(holder[0]);
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
            }));
            Loader.start(holder[0]);
        });
    }

    public void into(final Iu4e28iL<T> target) {
        final Loader.Job[] holder = new Loader.Job[1];
        holder[0] = new Loader.Job(this::load, priority, () -> Loader.MAIN.post(() -> {
            Bitmap bitmap = result(holder[0]);
            if (bitmap != null) {
                target.ILil(convert(bitmap), null);
            } else {
                target.Ilil(null);
            }
        }));
        Loader.start(holder[0]);
    }

    /** submit(): a Future whose get() blocks until the picture is loaded. */
    public Future<T> li() {
        final Loader.Job job = Loader.start(new Loader.Job(this::load, priority, null));
        return new Future<T>() {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return job.cancel(mayInterruptIfRunning);
            }

            @Override
            public boolean isCancelled() {
                return job.isCancelled();
            }

            @Override
            public boolean isDone() {
                return job.isDone();
            }

            @Override
            public T get() throws ExecutionException, InterruptedException {
                return convert(job.get());
            }

            @Override
            public T get(long timeout, TimeUnit unit)
                    throws ExecutionException, InterruptedException, TimeoutException {
                return convert(job.get(timeout, unit));
            }
        };
    }

    private Bitmap load() throws Exception {
        Object what = model;
        Bitmap hit = cacheResult ? Loader.cached(what) : null;
        if (hit != null) {
            return hit;
        }
        Bitmap bitmap = Loader.decode(context, what);
        if (cacheResult) {
            Loader.remember(what, bitmap);
        }
        return bitmap;
    }

    private static Bitmap result(Loader.Job job) {
        try {
            return job.get();
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private T convert(Bitmap bitmap) {
        if (asBitmap) {
            return (T) bitmap;
        }
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        return (T) drawable;
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            Loader.MAIN.post(action);
        }
    }
}
