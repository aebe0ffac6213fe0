package com.seldelix.new_edit_picture_250911_1638.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** One cell of a poster template: shows the picture put into it, cropped to fill the cell. */
public class ImgPingJieItemView extends AppCompatImageView {
    public ImgPingJieItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setClickable(true);
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
