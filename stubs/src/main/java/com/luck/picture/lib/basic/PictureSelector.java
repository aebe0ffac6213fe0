/*
 * Stand-in for PictureSelector's com.luck.picture.lib.basic.PictureSelector: create(context) starts a
 * selection; ILil(chooseMode) (openGallery) gives the model to configure and open.
 */
package com.luck.picture.lib.basic;

import android.content.Context;

public class PictureSelector {

    private final Context context;

    protected PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    /** openGallery(chooseMode) */
    public PictureSelectionModel ILil(int chooseMode) {
        return new PictureSelectionModel(context, chooseMode);
    }
}
