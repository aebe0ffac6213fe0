/*
 * Stand-in for XPopup's com.lxj.xpopup.impl.BottomListPopupView: show() opens an android.app.AlertDialog
 * listing the items (titled unless the title is empty); tapping row i closes it and calls
 * onSelect(i, data[i]).
 */
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView {

    private final Context context;
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener listener;
    private AlertDialog dialog;

    public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener listener) {
        this.context = context;
        this.title = title;
        this.data = data == null ? new String[0] : data;
        this.listener = listener;
    }

    public BottomListPopupView show() {
        // A centred AlertDialog with plain rows, not the library's bottom-sheet popup.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(data, (d, which) -> {
                    if (listener != null) {
                        listener.onSelect(which, data[which]);
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        dialog = builder.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
