/*
 * Stand-in for PictureSelector's SelectMimeType under its obfuscated name
 * com.luck.picture.lib.ILil.lu4e28Li1LL: I1I() is ofImage(), the choose mode for pictures.
 */
package com.luck.picture.lib.ILil;

public final class lu4e28Li1LL {

    /** Choose mode: pictures only. */
    public static final int TYPE_IMAGE = 1;

    private lu4e28Li1LL() {
    }

    /** ofImage() */
    public static int I1I() {
        return TYPE_IMAGE;
    }
}
