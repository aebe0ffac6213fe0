/*
 * The private album's rules on the third tab: the first tap sets a 6-digit password with a security
 * question; after that a wrong password is refused and the right one opens PrivateActivity; password
 * recovery refuses a wrong security answer.
 */
package com.seldelix.new_edit_picture_250911_1638;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.ui.dialog.LoginDialog;
import com.seldelix.new_edit_picture_250911_1638.ui.dialog.MoreDialog;
import com.seldelix.new_edit_picture_250911_1638.ui.dialog.PasswordRecoveryDialog;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.MainActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.three.PrivateActivity;
import com.seldelix.new_edit_picture_250911_1638.utils.SPutils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode gives the dialogs and screens real drawing under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivateAlbumTest {

    @Test
    public void setPasswordThenLoginAndRecover() {
        // Robolectric starts each test with empty shared preferences, so no password is stored
        // yet. The first tap on ic_smxc therefore takes the set-password path.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_three).performClick();
        // Idling runs work posted by the tab switch before the tab's views are used.
        ShadowLooper.idleMainLooper();

        // first time: set password and security answer
        main.findViewById(R.id.ic_smxc).performClick();
        // This takes the last dialog shown. If the tap had shown any other dialog, the cast would
        // throw.
        MoreDialog setup = (MoreDialog) ShadowDialog.getLatestDialog();
        setup.getFirstPwdInput().setText("123456");
        // The second entry differs only in its last digit. The test expects a refusal, with
        // nothing stored under "pwd".
        setup.getSecondPwdInput().setText("123457");
        setup.getAnswerInput().setText("apple");
        setup.getSureButton().performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPutils.getString("pwd", ""));
        setup.getSecondPwdInput().setText("123456");
        setup.getSureButton().performClick();
        ShadowLooper.idleMainLooper();
        // The "again" flag marks that a password exists. Every later tap is expected to open
        // LoginDialog instead of the setup dialog.
        assertTrue(SPutils.getBoolean("again", false));
        assertEquals("123456", SPutils.getString("pwd", ""));

        // wrong password refused, right one opens the private album
        main.findViewById(R.id.ic_smxc).performClick();
        LoginDialog login = (LoginDialog) ShadowDialog.getLatestDialog();
        login.getPwdInput().setText("654321");
        login.getSureButton().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes what it returns. Null here means the wrong password
        // started nothing, so the next call returns the intent from the correct login.
        assertNull(shadowOf(main).getNextStartedActivity());
        login.getPwdInput().setText("123456");
        login.getSureButton().performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivateActivity.class.getName(), started.getComponent().getClassName());

        // recovery: a wrong security answer leaves the password as it was
        main.findViewById(R.id.ic_smxc).performClick();
        // "again" is still true, so this third tap again shows LoginDialog.
        login = (LoginDialog) ShadowDialog.getLatestDialog();
        login.getForgotPwdText().performClick();
        ShadowLooper.idleMainLooper();
        PasswordRecoveryDialog recovery = (PasswordRecoveryDialog) ShadowDialog.getLatestDialog();
        // The question is not set by the test. It is whatever the setup dialog stored under
        // "wenti", and recovery is expected to show that text.
        assertEquals(SPutils.getString("wenti", ""), recovery.getQuestionText().getText().toString());
        // "pear" differs from the stored answer, "apple", so the password must stay 123456.
        recovery.getAnswerInput().setText("pear");
        recovery.getFirstPwdInput().setText("111111");
        recovery.getSecondPwdInput().setText("111111");
        recovery.getSureButton().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("密保答案错误", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", SPutils.getString("pwd", ""));
        // Only the answer changes, while both password fields still hold 111111 from the refused
        // attempt. The same dialog is then expected to succeed.
        recovery.getAnswerInput().setText("apple");
        recovery.getSureButton().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("111111", SPutils.getString("pwd", ""));
    }
}
