/*
 * Shows wallpapers in a two-column grid on a main tab and links to other screens. initView creates
 * the presenter, grid and adapter before it asks the presenter to load, so the adapter exists when
 * toListData fills it. bindEvent relies on that same adapter, so it must run after initView.
 * Tapping an item opens WallpaperShowActivity with that entity. The banner starts
 * ImagePingJieActivity for a result, and the see-more view opens WallpaperListActivity.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.databinding.FraMain04Binding;
import com.seldelix.new_edit_picture_250911_1638.entitys.WallpaperEntity;
import com.seldelix.new_edit_picture_250911_1638.ui.adapter.WallPaperAdapter;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four.ImagePingJieActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four.WallpaperListActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four.WallpaperShowActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four.wallpaper.WallpaperListPresenter;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four.wallpaper.WallpaperPresenter;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four.wallpaper.WallpaperView;
import com.viterbi.basecore.I1I;
import com.viterbi.basecore.IL1Iii_2;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.List;

public class FourMainFragment extends BaseFragment<FraMain04Binding, WallpaperPresenter> implements WallpaperView {

    public static FourMainFragment newInstance() {
        return new FourMainFragment();
    }
    private WallPaperAdapter adapter;
    /**
     * Registered while the fragment is being constructed, because the Activity Result API needs
     * registration before the fragment starts. On an OK result with a non-empty "image" extra, the
     * path is only logged.
     */
    private ActivityResultLauncher<Intent> posterLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    String path = data.getStringExtra("image");
                    if (!StringUtils.isEmpty(path)) {
                        VtbLogUtil.e("----------------------", "存储路径" + path);
                    }
                }
            }
        }
    });

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Each item's data is cast to WallpaperEntity and passed under the key "data", so
        // WallpaperShowActivity must read it back with that key.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View itemView, int position, Object data) {
                WallpaperEntity wallpaperEntity = (WallpaperEntity) data;
                Bundle extras = new Bundle();
                extras.putSerializable("data", wallpaperEntity);
                skipAct(WallpaperShowActivity.class, extras);
            }
        });
    }


    @Override
    public void initView() {
        // The presenter has to exist before requestDataUrl is called on it below.
        createPresenter(new WallpaperListPresenter(this));
        binding.dataRec.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.dataRec.addItemDecoration(new ItemDecorationPading(10));
        // The adapter starts with no list. Items arrive later through toListData once the second
        // network step succeeds.
        adapter = new WallPaperAdapter(mContext, null, R.layout.rec_item_wallpaper);
        binding.dataRec.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so the callback always has a target.
        presenter.requestDataUrl();
        I1I.I丨L().Ll丨1(getActivity(), binding.container);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_04;
    }


    @Override
    public void onClickCallback(View view) {
        int vId = view.getId();
        // Clicks on any other view id fall through and do nothing.
        if (vId == R.id.ic_banner) {
            Intent intent = new Intent(mContext, ImagePingJieActivity.class);
            posterLauncher.launch(intent);
        } else if (vId == R.id.see_more) {
            skipAct(WallpaperListActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        I1I.I丨L().iIi1(getActivity(), IL1Iii_2.I丨L);
    }

    /**
     * Left empty, so any call to it has no effect on this screen.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void toListData(List<WallpaperEntity> wallpaperEntityList) {
        // Called from the presenter's callback, and only with a non-empty list.
        adapter.addAllAndClear(wallpaperEntityList);
    }
}
