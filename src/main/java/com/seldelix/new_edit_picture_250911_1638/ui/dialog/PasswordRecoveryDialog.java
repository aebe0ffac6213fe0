package com.seldelix.new_edit_picture_250911_1638.ui.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.databinding.WjpwdDialogBinding;

/**
 * Resets the private album's password: shows the stored security question, takes the answer and
 * the new password twice. The caller checks them.
 */
public class PasswordRecoveryDialog extends BaseSheetDialog<WjpwdDialogBinding> {

    public PasswordRecoveryDialog(Context context, int themeResId) {
        super(context, themeResId, R.layout.wjpwd_dialog);
    }

    public TextView getQuestionText() {
        return binding.tvQuestion;
    }

    public EditText getAnswerInput() {
        return binding.etAnswer;
    }

    public EditText getFirstPwdInput() {
        return binding.etFirstPwd;
    }

    public EditText getSecondPwdInput() {
        return binding.etSecondPwd;
    }

    public TextView getSureButton() {
        return binding.tvSure;
    }

    public TextView getCloseButton() {
        return binding.tvClose;
    }
}
