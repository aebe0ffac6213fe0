/*
 * Stand-in for the ad SDK's (obfuscated) entry class com.viterbi.basecore.I1I, not served by any
 * registry. I丨L() gives the single instance. The ad calls (Ll丨1 banner into a container, iIi1 page
 * shown, ILL interstitial) show nothing. ll丨L1ii reads and LlLI1 stores the personalised-ads
 * switch, kept in SharedPreferences (on until switched off).
 */
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class I1I {
    private static final String PREFS = "vtb_basecore";
    private static final String KEY_PERSONAL_ADS = "personal_ads";
    private static final I1I INSTANCE = new I1I();

    public static I1I I丨L() {
        return INSTANCE;
    }

    public void Ll丨1(Activity activity, View container) {
    }

    public void iIi1(Activity activity, String pageKey) {
    }

    public void ILL(Activity activity) {
    }

    public boolean ll丨L1ii(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PERSONAL_ADS, true);
    }

    public void LlLI1(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PERSONAL_ADS, enabled).apply();
    }
}
