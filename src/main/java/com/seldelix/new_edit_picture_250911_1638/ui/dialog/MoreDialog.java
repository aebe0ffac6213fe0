package com.seldelix.new_edit_picture_250911_1638.ui.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.databinding.MoreDialogBinding;

/**
 * First-time setup of the private album: the password twice, a security question (the caller
 * opens the question list from getQuestionLayout) and its answer.
 */
public class MoreDialog extends BaseSheetDialog<MoreDialogBinding> {

    public MoreDialog(Context context, int themeResId) {
        super(context, themeResId, R.layout.more_dialog);
    }

    public EditText getFirstPwdInput() {
        return binding.etFirstPwd;
    }

    public EditText getSecondPwdInput() {
        return binding.etSecondPwd;
    }

    public LinearLayout getQuestionLayout() {
        return binding.llQuestion;
    }

    public TextView getQuestionText() {
        return binding.tvQuestion;
    }

    public EditText getAnswerInput() {
        return binding.etAnswer;
    }

    public TextView getSureButton() {
        return binding.tvSure;
    }

    public TextView getCloseButton() {
        return binding.tvClose;
    }
}
