package com.seldelix.new_edit_picture_250911_1638.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The common part of the app's dialogs: binds the given layout as the content and places the
 * window at the bottom of the screen, full width.
 */
abstract class BaseSheetDialog<B extends ViewDataBinding> extends Dialog {
    protected final B binding;

    BaseSheetDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
