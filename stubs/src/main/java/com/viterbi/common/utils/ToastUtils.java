/*
 * Stand-in for com.viterbi.common.utils.ToastUtils (the maker's base library, not served by any
 * registry): a short android Toast, shown on the main thread with the application context.
 */
package com.viterbi.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtils {
    private static Context appContext;

    /** Called by BaseActivity and BaseFragment so toasts do not depend on utilcode's lookup. */
    public static void init(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static void showShort(CharSequence text) {
        if (text == null) {
            return;
        }
        final Context context = appContext != null ? appContext : Utils.getApp();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
