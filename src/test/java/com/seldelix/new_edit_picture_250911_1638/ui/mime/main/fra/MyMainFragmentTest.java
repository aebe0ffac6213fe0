package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CompoundButton;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.infolist.PersonalInformationListActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My tab: the personalised-ads switch is kept across starts; its rows open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {

    private static MainActivity openMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my).performClick();
        return main;
    }

    @Test
    public void adsSwitchKeptAndRowsOpenScreens() {
        MainActivity main = openMyTab();
        CompoundButton ads = main.findViewById(R.id.st_gxh);
        boolean before = ads.isChecked();
        ads.performClick();
        assertEquals(!before, ((CompoundButton) openMyTab().findViewById(R.id.st_gxh)).isChecked());

        main.findViewById(R.id.ll_personal_information_list).performClick();
        assertEquals(PersonalInformationListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.ll_mine_message).performClick();
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
