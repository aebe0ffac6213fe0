package com.seldelix.new_edit_picture_250911_1638.widget.view.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws a view as it is shown into a bitmap of its size. */
public class StickerUtils {
    public static Bitmap createBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
