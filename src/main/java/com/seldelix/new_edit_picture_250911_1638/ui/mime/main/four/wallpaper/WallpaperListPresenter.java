/*
 * Loads the wallpaper list in two network steps. requestDataUrl asks a fixed endpoint for a result
 * whose data field holds the list address, and on success passes that address to loadWallpapers,
 * which fetches the list and hands it to the view. Both replies arrive as untyped objects, so each
 * is turned back into JSON with Gson and read again as a typed value. Errors go to the base
 * callback's own handling.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four.wallpaper;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.seldelix.new_edit_picture_250911_1638.entitys.VtbBaseResult;
import com.seldelix.new_edit_picture_250911_1638.entitys.WallpaperEntity;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

import java.util.List;

public class WallpaperListPresenter extends BaseCommonPresenter<WallpaperView> implements WallpaperPresenter{
    public WallpaperListPresenter(WallpaperView view) {
        super(view);
    }

    // Fetches the address of the wallpaper list first, then loads the list from it
    @Override
    public void requestDataUrl() {
        newMyConsumer(mApiWrapper.commonRequest_get_object("https://resource.wallpaper-data.example/data/getOssUrlByDataId?dataId=RTFTQRFF1148599578904506368"), new SimpleMyCallBack() {
            @Override
            public void onError(APIException e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object data) {
                // Turning the untyped reply back into JSON and reading it again gives a typed
                // VtbBaseResult with code, msg and data.
                VtbBaseResult vtbBaseResult = mGson.fromJson(mGson.toJson(data), VtbBaseResult.class);
                // Only code 10000 counts as success. Any other code shows the server message, or a
                // fixed prompt to reopen the app when that message is empty.
                if (vtbBaseResult.getCode() == 10000) {
                    // The string form of the data field is used directly as the address of the
                    // list.
                    loadWallpapers(vtbBaseResult.getData().toString());
                } else {
                    ToastUtils.showShort(StringUtils.isEmpty(vtbBaseResult.getMsg())?"数据请求失败,请重新打开app":vtbBaseResult.getMsg());
                }
            }
        });
    }

    public void loadWallpapers(String urls) {
        newMyConsumer(mApiWrapper.commonRequest_get_object(urls), new SimpleMyCallBack() {
            @Override
            public void onError(APIException e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object data) {
                // The TypeToken keeps the generic element type, so Gson builds WallpaperEntity
                // objects rather than generic maps.
                List<WallpaperEntity> templateEntities = mGson.fromJson(mGson.toJson(data), new TypeToken<List<WallpaperEntity>>() {
                }.getType());
                // A null or empty list leaves the view untouched, so any items it already shows
                // stay in place.
                if (templateEntities != null && templateEntities.size() > 0) {
                    view.toListData(templateEntities);
                }
            }
        });
    }
}
