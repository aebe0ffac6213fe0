/*
 * Shows wallpapers in a two-column grid and opens the chosen one full-screen. initView() creates
 * the adapter and WallpaperListPresenter, then asks the presenter for data, which returns through
 * toListData(). An item tap puts the WallpaperEntity into a Bundle under "data" for
 * WallpaperShowActivity.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityWallpaperListBinding;
import com.seldelix.new_edit_picture_250911_1638.entitys.WallpaperEntity;
import com.seldelix.new_edit_picture_250911_1638.ui.adapter.WallPaperAdapter;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four.wallpaper.WallpaperListPresenter;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four.wallpaper.WallpaperPresenter;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four.wallpaper.WallpaperView;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.List;

public class WallpaperListActivity extends BaseActivity<ActivityWallpaperListBinding, WallpaperPresenter> implements WallpaperView {
    /**
     * Created with no initial data; rows arrive only through toListData().
     */
    private WallPaperAdapter adapter;
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Uses the adapter built in initView, so that adapter must exist before this listener is
        // attached.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                // The adapter delivers the row object untyped; it is cast here and passed on as a
                // Serializable.
                WallpaperEntity entity = (WallpaperEntity) o;
                Bundle bundle = new Bundle();
                // WallpaperShowActivity.initView reads the entity back under this same "data" key.
                bundle.putSerializable("data",entity);
                skipAct(WallpaperShowActivity.class,bundle);
            }
        });
    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr("壁纸列表");
        // The presenter must be created before requestDataUrl() at the end of this method uses it.
        createPresenter(new WallpaperListPresenter(this));
        binding.dataRec.setLayoutManager(new GridLayoutManager(mContext,2));
        binding.dataRec.addItemDecoration(new ItemDecorationPading(10));
        adapter = new WallPaperAdapter(mContext, null, R.layout.rec_item_wallpaper);
        binding.dataRec.setAdapter(adapter);
        presenter.requestDataUrl();
    }


    @Override
    public void onClickCallback(View v) {
        if (v.getId()==R.id.iv_title_back){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_list);
    }

    @Override
    public void toListData(List<WallpaperEntity> entities) {
        // Every list delivered by the presenter is passed to the adapter through addAllAndClear.
        adapter.addAllAndClear(entities);
    }

    @Override
    public void hideLoading() {
    }
}
