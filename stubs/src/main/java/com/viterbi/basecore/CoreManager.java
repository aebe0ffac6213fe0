/*
 * Stand-in for the maker's ad SDK (com.viterbi.basecore, not served by any registry): shows no ads.
 * The show calls do nothing, and execute runs the guarded action at once, as the SDK does when no
 * ad has to be watched first.
 */
package com.viterbi.basecore;

import android.app.Activity;
import android.view.View;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public interface OnActionListener {
        void onAction();
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, CoreScene scene) {
    }

    public void showInContainer(Activity activity, View container) {
    }

    public void showForPage(Activity activity, String pageKey) {
    }

    public void attach(Activity activity) {
    }

    public void execute(Activity activity, OnActionListener listener) {
        if (listener != null) {
            listener.onAction();
        }
    }
}
