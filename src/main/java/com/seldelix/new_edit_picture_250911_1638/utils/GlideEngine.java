/*
 * Supplies the picture picker's image loading through one lazily created shared instance: the
 * constructor is private, so createGlideEngine is the way to get it, and loadImage hands each url
 * straight to Glide for the target view.
 */
package com.seldelix.new_edit_picture_250911_1638.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/** The picture picker's image engine: draws pictures with Glide. */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
