/*
 * The "my" tab: a switch plus rows that each open another screen, chosen by view id. The switch
 * stGxh gets its starting state from a value read through I1I and writes each change back through
 * I1I. The privacy-setting row is hidden in initView, so its click branch runs only if something
 * makes that row visible again. The agreement and privacy rows both open
 * UserPrivacyOrAgreementActivity. They differ in the type extra and in which URL and channel
 * extras they add.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.common.App;
import com.seldelix.new_edit_picture_250911_1638.databinding.FraMainMyBinding;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.infolist.PersonalInformationListActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.infolist.PersonalInformationListShareActivity;
import com.viterbi.basecore.I1I;
import com.viterbi.basecore.IL1Iii_2;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.JumpPermissionManagement;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The stored state is applied before the listener is attached. Because of this, setChecked
        // during setup does not fire onCheckedChanged or write the same value back.
        boolean checked = I1I.I丨L().ll丨L1ii(getActivity());
        binding.stGxh.setChecked(checked);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view1, boolean isChecked) {
                // Each toggle is passed on at once, with no confirmation and no batching.
                I1I.I丨L().LlLI1(getActivity(), isChecked);
            }
        });
        // Hiding the row makes the ll_yinsi_setting case below unreachable from the UI while it
        // stays GONE.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void onClickCallback(View v) {
        // View ids that no case matches are ignored.
        switch (v.getId()) {
            case R.id.ll_personal_information_list_share: {
                skipAct(PersonalInformationListShareActivity.class);
                break;
            }
            case R.id.ll_personal_information_list: {
                skipAct(PersonalInformationListActivity.class);
                break;
            }
            case R.id.ll_yinsi_setting: {
                // A new JumpPermissionManagement is built for the current activity on each click,
                // and that object opens the permission page.
                new JumpPermissionManagement(getActivity()).jumpPermissionPage();
                break;
            }
            case R.id.ll_mine_tiaokuan: {
                // The agreement screen gets the terms URL under "app_terms" and no channel extra,
                // unlike the privacy case below.
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "样例工作室");
                intent.putExtra("replayAppName", "清影制作");
                intent.putExtra("app_terms", App.TERMS_URL);
                startActivity(intent);
                break;
            }
            case R.id.ll_mine_yinsi: {
                // The privacy screen also receives App.CHANNEL under "channelType" along with the
                // privacy URL under "app_privacy".
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "样例工作室");
                intent.putExtra("replayAppName", "清影制作");
                intent.putExtra("channelType", App.CHANNEL);
                intent.putExtra("app_privacy", App.PRIVACY_URL);
                startActivity(intent);
                break;
            }
            case R.id.ll_mine_message: {
                skipAct(FeedbackActivity.class);
                break;
            }
            case R.id.ll_mine_about_us: {
                skipAct(AboutActivity.class);
                break;
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        I1I.I丨L().iIi1(getActivity(), IL1Iii_2.Ilil);
    }

}
