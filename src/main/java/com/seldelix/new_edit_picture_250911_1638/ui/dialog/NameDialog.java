package com.seldelix.new_edit_picture_250911_1638.ui.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.databinding.NameDialogBinding;

/**
 * Asks for an album name (new album or rename). The caller wires the buttons and reads the input.
 */
public class NameDialog extends BaseSheetDialog<NameDialogBinding> {

    public NameDialog(Context context, int themeResId) {
        super(context, themeResId, R.layout.name_dialog);
    }

    public TextView getCloseButton() {
        return binding.tvClose;
    }

    public TextView getSureButton() {
        return binding.tvSure;
    }

    public EditText getNameInput() {
        return binding.etInput;
    }
}
