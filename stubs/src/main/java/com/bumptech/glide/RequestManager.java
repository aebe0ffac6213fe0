/*
 * Stand-in for Glide's com.bumptech.glide.RequestManager: makes request builders (u4e28il). load(..)
 * and lI丨lii(path) build a Drawable request; l丨Li1LL() (asBitmap) builds a Bitmap request.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class RequestManager {

    private final Context context;

    RequestManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** asBitmap(): the request hands on the decoded Bitmap itself. */
    public u4e28il<Bitmap> l丨Li1LL() {
        return new u4e28il<>(context, true);
    }

    public u4e28il<Drawable> load(String pathOrUrl) {
        return new u4e28il<Drawable>(context, false).load(pathOrUrl);
    }

    public u4e28il<Drawable> load(Integer resourceId) {
        return new u4e28il<Drawable>(context, false).load(resourceId);
    }

    public u4e28il<Drawable> load(File file) {
        return new u4e28il<Drawable>(context, false).load(file);
    }

    /** load(String) under its obfuscated name. */
    public u4e28il<Drawable> lI丨lii(String pathOrUrl) {
        return load(pathOrUrl);
    }
}
