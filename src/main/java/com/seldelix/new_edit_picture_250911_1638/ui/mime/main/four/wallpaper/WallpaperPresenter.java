/*
 * Presenter contract for the wallpaper screen; one call starts loading.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four.wallpaper;

import com.viterbi.common.base.BasePresenter;

public interface WallpaperPresenter extends BasePresenter {
    void requestDataUrl();
}
