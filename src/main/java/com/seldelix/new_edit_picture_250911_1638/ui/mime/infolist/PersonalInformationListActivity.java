/*
 * Shows the personal-information list from its string-array resource (the list is set in the layout).
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.infolist;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityUserPersonalInformationListBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class PersonalInformationListActivity extends BaseActivity<ActivityUserPersonalInformationListBinding, BasePresenter> {

    @Override
    public void initView() {
        // The title is set through the included title bar's titleStr variable, from a string
        // resource.
        binding.includeTitle.setTitleStr(getString(R.string.info_list_title));
    }

    @Override
    public void bindEvent() {
        // Passes the click callback to the binding; onClickCallback then tells the views apart by
        // id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the back arrow is handled; clicks from any other id fall through and do nothing.
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set after super.onCreate, and this screen does no other work when it is
        // created.
        setDataBindingLayout(R.layout.activity_user_personal_information_list);
    }
}
