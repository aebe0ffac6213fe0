package com.seldelix.new_edit_picture_250911_1638.ui.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.databinding.LoginDialogBinding;

/**
 * Asks for the private album's password, with a link to password recovery. The caller checks it.
 */
public class LoginDialog extends BaseSheetDialog<LoginDialogBinding> {

    public LoginDialog(Context context, int themeResId) {
        super(context, themeResId, R.layout.login_dialog);
    }

    public TextView getForgotPwdText() {
        return binding.tvForgotPwd;
    }

    public TextView getCloseButton() {
        return binding.tvClose;
    }

    public TextView getSureButton() {
        return binding.tvSure;
    }

    public EditText getPwdInput() {
        return binding.etPwd;
    }
}
