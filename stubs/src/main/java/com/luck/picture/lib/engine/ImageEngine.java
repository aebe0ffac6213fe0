/*
 * Stand-in for PictureSelector's com.luck.picture.lib.engine.ImageEngine: how the picker draws a
 * picture into a view (the app's utils.GlideEngine implements it with Glide). The plain list picker
 * of this stand-in shows file names, so it keeps the engine but draws no thumbnails with it.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
