/*
 * Shows the picture whose file path comes under the "path" extra.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.two;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityPhotoShowBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class PhotoShowActivity extends BaseActivity<ActivityPhotoShowBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_photo_show);
    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr(getString(R.string.two_photo_title));
        // Glide loads the file asynchronously and ties the request to this activity's lifecycle;
        // with no "path" extra the value passed is null.
        Glide.with(this).load(getIntent().getStringExtra("path")).into(binding.ivPhoto);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the back icon is handled; other clicks routed here do nothing.
        if (v.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}
