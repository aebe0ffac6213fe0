/*
 * My works: the saved jigsaw results (ImageEntity rows of type "two") in a two-column grid, on the
 * activity_photo_list layout (title, grid, empty text). Tapping one opens PhotoShowActivity.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.two;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityPhotoListBinding;
import com.seldelix.new_edit_picture_250911_1638.entitys.ImageEntity;
import com.seldelix.new_edit_picture_250911_1638.ui.adapter.ImageAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class MyJigsawActivity extends BaseActivity<ActivityPhotoListBinding, BasePresenter> {
    /**
     * Created empty in initView and refilled from the database on every onResume.
     */
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_photo_list);
    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr(getString(R.string.two_works_title));
        binding.dataRec.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.dataRec.addItemDecoration(new ItemDecorationPading(16));
        // Starts with an empty list, so nothing shows until onResume runs the query.
        adapter = new ImageAdapter(mContext, new ArrayList<>(), R.layout.rec_item_image);
        binding.dataRec.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The cast holds because the adapter is only filled with ImageEntity rows from
        // queryByType.
        adapter.setOnItemClickLitener((view, position, data) -> {
            Bundle bundle = new Bundle();
            bundle.putString("path", ((ImageEntity) data).getPath());
            // The key must match the "path" extra that PhotoShowActivity reads.
            skipAct(PhotoShowActivity.class, bundle);
        });
    }

    @Override
    protected void onResume() {
        // Reloading here, not in initView, makes works saved while this screen was hidden appear
        // on return; the query runs on the main thread.
        super.onResume();
        List<ImageEntity> list = DataBaseManager.getInstance(mContext).getImageDao().queryByType("two");
        adapter.addAllAndClear(list);
        // Redraws the whole grid after the list is replaced.
        adapter.notifyDataSetChanged();
        // The empty text shows only when the query returns no rows and is hidden again once any
        // exist.
        binding.icError.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}
