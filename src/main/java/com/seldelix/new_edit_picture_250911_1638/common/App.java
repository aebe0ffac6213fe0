/*
 * The application: holds the addresses of the user agreement and the privacy policy (pages in the app's
 * assets) that the "my" tab hands to the agreement screen, and the channel name passed along with the privacy one.
 */
package com.seldelix.new_edit_picture_250911_1638.common;

import android.app.Application;

public class App extends Application {
    public static final String TERMS_URL = "file:///android_asset/terms.html";
    public static final String PRIVACY_URL = "file:///android_asset/privacy.html";
    public static final String CHANNEL = "official";
}
