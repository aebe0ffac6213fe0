/*
 * Each bind sets the album name, wires the rename taps, clears the cover, and then runs one
 * picture query on the calling thread. The first path that query returns is loaded with Glide. The
 * shared DataBaseManager allows main-thread queries, so every row shown costs a database read.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.dao.PictureDao;
import com.seldelix.new_edit_picture_250911_1638.entitys.AlbumEntity;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * Albums (rec_item_album): the first picture filed under the album's name as its cover (for 我的收藏, the
 * first favourite), and the name.
 * A tap on the name or on the rename label goes to OnSetItemClickListener; a tap elsewhere opens the album.
 */
public class AlbumAdapter extends BaseRecylerAdapter<AlbumEntity> {
    /**
     * Stays null until setOnSetItemClickListener is called, and rename taps are ignored while it
     * is null.
     */
    private OnSetItemClickListener onSetItemClickListener;

    public interface OnSetItemClickListener {
        void onSetItemClick(AlbumEntity entity, int position);
    }

    public AlbumAdapter(Context context, List<AlbumEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setOnSetItemClickListener(OnSetItemClickListener listener) {
        this.onSetItemClickListener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, AlbumEntity item, int position) {
        TextView name = holder.getView(R.id.tv_name);
        name.setText(item.getName());
        // One listener serves both views. It reads getAdapterPosition() when tapped rather than
        // the bind-time position, so the index stays current after items move.
        View.OnClickListener rename = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSetItemClickListener != null) {
                    onSetItemClickListener.onSetItemClick(item, holder.getAdapterPosition());
                }
            }
        };
        name.setOnClickListener(rename);
        holder.getView(R.id.tv_set).setOnClickListener(rename);

        ImageView image = holder.getView(R.id.iv_image);
        // Cleared first because holders are recycled; without this, an album with no pictures
        // would keep the previous album's cover.
        image.setImageDrawable(null);
        PictureDao dao = DataBaseManager.getInstance(context).getPictureDao();
        // The favourites album is recognised only by its exact name, the one DataBaseManager
        // seeds, and its cover comes from iscollect; every other album uses its name as the
        // picture type.
        List<PictureBean> pictures = "我的收藏".equals(item.getName()) ? dao.queryFavorites() : dao.queryByType(item.getName());
        // An empty result leaves the cover blank.
        if (!pictures.isEmpty()) {
            Glide.with(context).load(pictures.get(0).getPath()).into(image);
        }
    }
}
