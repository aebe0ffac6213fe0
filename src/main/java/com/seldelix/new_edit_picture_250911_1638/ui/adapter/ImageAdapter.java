/*
 * Binds each saved edit result by loading its stored file path with Glide into the item's
 * iv_image.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.entitys.ImageEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/** Saved edit results (rec_item_image), one image each. */
public class ImageAdapter extends BaseRecylerAdapter<ImageEntity> {

    public ImageAdapter(Context context, List<ImageEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, ImageEntity item, int position) {
        ImageView image = holder.getView(R.id.iv_image);
        // Cleared first so a recycled tile does not keep showing another result's image while this
        // one loads.
        image.setImageDrawable(null);
        Glide.with(context).load(item.getPath()).into(image);
    }
}
