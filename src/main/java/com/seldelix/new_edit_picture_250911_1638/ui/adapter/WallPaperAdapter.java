/*
 * Binds each wallpaper by loading its image from the server address with Glide into the item's
 * iv_image.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/** Wallpapers from the wallpaper server (rec_item_wallpaper), loaded from their URL. */
public class WallPaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    public WallPaperAdapter(Context context, List<WallpaperEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, WallpaperEntity item, int position) {
        ImageView image = holder.getView(R.id.iv_image);
        // Cleared first so a recycled tile does not show another wallpaper while this remote image
        // downloads.
        image.setImageDrawable(null);
        Glide.with(context).load(item.getUrl()).into(image);
    }
}
