/*
 * Stand-in for PictureSelector's OnResultCallbackListener under its obfuscated name
 * com.luck.picture.lib.Ilil.u4e28iIu4e28u4e28LLl: IL1Iii(result) gets the chosen items when the user
 * confirms, onCancel() is called when the picker is closed without a choice.
 */
package com.luck.picture.lib.Ilil;

import java.util.ArrayList;

public interface u4e28iIu4e28u4e28LLl<T> {

    /** onResult */
    void IL1Iii(ArrayList<T> result);

    void onCancel();
}
