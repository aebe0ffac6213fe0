/*
 * Opens MainActivity on the My tab and works through its rows. For each row it reads the started
 * intent from the shadow and builds the target activity from it, because the click does not launch
 * that screen. One test flips the personalised-ads switch and opens a second MainActivity to check
 * that the new state is kept, then checks the information list and feedback rows. The other checks
 * that the terms and privacy WebViews load bundled asset pages and that those assets contain two
 * expected names. It also checks the share list, the about screen, and that the permission row
 * opens the system details page for this package.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.infolist.PersonalInformationListActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.infolist.PersonalInformationListShareActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * My tab: the personalised-ads switch is kept across starts; its rows open their screens with their pages, the
 * agreement and privacy pages being the app's own; about shows the version.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {

    /**
     * Builds a new MainActivity on each call, so a second call only sees state kept outside the
     * first activity.
     */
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
        // The second openMyTab starts from a new activity, so matching the flipped value shows
        // that the switch state is stored, not just held in the view.
        assertEquals(!before, ((CompoundButton) openMyTab().findViewById(R.id.st_gxh)).isChecked());

        main.findViewById(R.id.ll_personal_information_list).performClick();
        PersonalInformationListActivity info = Robolectric.buildActivity(PersonalInformationListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Only a non-empty list is required; its rows are not checked.
        assertTrue(((ListView) info.findViewById(R.id.list_info)).getCount() > 0);
        main.findViewById(R.id.ll_mine_message).performClick();
        // Feedback is checked by target class name only and is never built.
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementPrivacyInfoListsAboutAndPermissionSettings() throws Exception {
        MainActivity main = openMyTab();
        main.findViewById(R.id.ll_mine_tiaokuan).performClick();
        UserPrivacyOrAgreementActivity terms = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The loaded URL points into the APK's assets folder, so both pages come from the app
        // itself and not from the network.
        assertEquals("file:///android_asset/terms.html",
                shadowOf((WebView) terms.findViewById(R.id.vtb_web)).getLastLoadedUrl());
        main.findViewById(R.id.ll_mine_yinsi).performClick();
        UserPrivacyOrAgreementActivity privacy = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("file:///android_asset/privacy.html",
                shadowOf((WebView) privacy.findViewById(R.id.vtb_web)).getLastLoadedUrl());
        // Reads the same two assets directly and requires both names in each. The page name is the
        // assertion message, so a failure shows which page is missing them.
        for (String page : new String[]{"terms.html", "privacy.html"}) {
            try (InputStream in = main.getAssets().open(page)) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(page, text.contains("清影制作") && text.contains("样例工作室"));
            }
        }

        main.findViewById(R.id.ll_personal_information_list_share).performClick();
        PersonalInformationListShareActivity share = Robolectric.buildActivity(
                PersonalInformationListShareActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(((ListView) share.findViewById(R.id.list_info)).getCount() > 0);

        main.findViewById(R.id.ll_mine_about_us).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.vtb_about_name)).getText().length() > 0);
        // Only the end of the version text is checked, so any label in front of it passes.
        assertTrue(((TextView) about.findViewById(R.id.vtb_about_version)).getText().toString().endsWith("1.0"));

        main.findViewById(R.id.ll_yinsi_setting).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The details-settings action carries a package: URI, whose scheme-specific part is the
        // package name.
        assertEquals(main.getPackageName(), settings.getData().getSchemeSpecificPart());
    }
}
