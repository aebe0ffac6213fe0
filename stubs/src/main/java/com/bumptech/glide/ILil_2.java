/*
 * Stand-in for the obfuscated Glide entry point com.bumptech.glide.ILil_2: I11li1(context) gives the
 * same request manager as Glide.with(context).
 */
package com.bumptech.glide;

import android.content.Context;

public final class ILil_2 {

    private ILil_2() {
    }

    public static RequestManager I11li1(Context context) {
        return Glide.with(context);
    }
}
