/*
 * View contract through which the presenter delivers a loaded, non-empty list of wallpapers to the
 * screen.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four.wallpaper;

import com.seldelix.new_edit_picture_250911_1638.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface WallpaperView  extends BaseView {
    void toListData(List<WallpaperEntity> wallpaperEntityList);
}
