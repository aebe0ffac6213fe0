/*
 * Stand-in for the obfuscated PictureSelector entry com.luck.picture.lib.basic.ILL: IL1Iii(context) is
 * PictureSelector.create(context) under a second name.
 */
package com.luck.picture.lib.basic;

import android.content.Context;

public final class ILL {

    private ILL() {
    }

    public static PictureSelector IL1Iii(Context context) {
        return PictureSelector.create(context);
    }
}
