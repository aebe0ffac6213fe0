/*
 * Stand-in for Glide's com.bumptech.glide.Glide (not served under the names the app calls):
 * with(context) gives the request manager that starts loads of local files, resources and
 * http(s) URLs.
 */
package com.bumptech.glide;

import android.content.Context;

public final class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
