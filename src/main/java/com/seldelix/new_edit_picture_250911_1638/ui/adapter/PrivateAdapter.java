/*
 * Binds each private-album picture by loading its stored file path with Glide into the item's
 * iv_image.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/** The phone album's pictures (rec_item_image), one image each. */
public class PrivateAdapter extends BaseRecylerAdapter<PictureBean> {

    public PrivateAdapter(Context context, List<PictureBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, PictureBean item, int position) {
        ImageView image = holder.getView(R.id.iv_image);
        // Cleared first so a recycled tile does not keep showing another picture while this one
        // loads.
        image.setImageDrawable(null);
        Glide.with(context).load(item.getPath()).into(image);
    }
}
