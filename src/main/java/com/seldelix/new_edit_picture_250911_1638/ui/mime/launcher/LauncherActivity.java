/*
 * The first screen: shows the app name over the launcher layout, opens the main screen and
 * finishes, so that going back from the main screen leaves the app.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.launcher;

import android.os.Bundle;
import android.view.View;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityLauncherBinding;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.MainActivity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        skipAct(MainActivity.class);
        finish();
    }

    @Override
    public void onClickCallback(View v) {
    }
}
