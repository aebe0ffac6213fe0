package com.seldelix.new_edit_picture_250911_1638.utils;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.entitys.ImageEntity;

/** Text helpers: the storage permission prompt, the path of a picked picture, and saving an edit result. */
public class VTBStringUtils {

    /** The prompt shown with the storage permission request. */
    public static String getPersmissionsPrompt(Context context) {
        return context.getString(R.string.utils_permission_prompt, context.getString(R.string.app_name));
    }

    /** The file path to use for a picked picture: its available (edited) path, else its real path. */
    public static String getPictureSelectorPath(Context context, LocalMedia localMedia) {
        String path = localMedia.getAvailablePath();
        if (TextUtils.isEmpty(path)) {
            path = localMedia.getRealPath();
        }
        return path;
    }

    /** Stores an edit result (its image path) under the given type. */
    public static void insert(Context context, String path, String type) {
        ImageEntity entity = new ImageEntity();
        entity.setPath(path);
        entity.setType(type);
        DataBaseManager.getInstance(context).getImageDao().insert(entity);
    }
}
