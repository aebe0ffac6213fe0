/*
 * Ticks are kept as a set of picture ids rather than positions, so they follow the pictures
 * through rebinding. convert reads the set to draw each tick box, the item click toggles an id in
 * edit mode, and getSelectedPictures maps the ids back onto the current list.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The recycle bin's pictures (rec_item_photo). In edit mode each item shows a tick box and a tap
 * ticks or unticks it; getSelectedPictures gives the ticked ones. Leaving edit mode or a new list
 * clears the ticks.
 */
public class RecycleBinAdapter extends BaseRecylerAdapter<PictureBean> {
    private boolean editMode;
    private final Set<Integer> selectedIds = new HashSet<>();

    public RecycleBinAdapter(Context context, List<PictureBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Every mode change empties the set, so entering edit mode again starts with nothing
        // ticked; the full redraw updates each tick box's visibility.
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public List<PictureBean> getSelectedPictures() {
        List<PictureBean> selected = new ArrayList<>();
        // With no list the result is an empty list, never null.
        if (mDatas != null) {
            for (PictureBean bean : mDatas) {
                // The result follows list order, not tap order: ticking the third item and then
                // the first returns the first, then the third.
                if (selectedIds.contains(bean.getId())) {
                    selected.add(bean);
                }
            }
        }
        return selected;
    }

    @Override
    public void addAllAndClear(List<PictureBean> data) {
        // Cleared before the new data goes in so ids from the old list do not stay ticked.
        selectedIds.clear();
        super.addAllAndClear(data);
    }

    @Override
    protected void convert(ViewHolder holder, PictureBean item, int position) {
        ImageView image = holder.getView(R.id.iv_image);
        image.setImageDrawable(null);
        Glide.with(context).load(item.getPath()).into(image);

        CheckBox tick = holder.getView(R.id.cb_select);
        tick.setVisibility(editMode ? View.VISIBLE : View.GONE);
        tick.setChecked(selectedIds.contains(item.getId()));
        // The whole item takes the click, so outside edit mode it forwards the tap to the item
        // click listener itself, with the position current at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    // remove returns false when the id was not ticked, so a single call either
                    // unticks it or signals that it must be added: a first tap ticks, a second
                    // unticks.
                    if (!selectedIds.remove(item.getId())) {
                        selectedIds.add(item.getId());
                    }
                    // Only this tick box is updated; the item is not rebound.
                    tick.setChecked(selectedIds.contains(item.getId()));
                } else if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, holder.getAdapterPosition(), item);
                }
            }
        });
    }
}
