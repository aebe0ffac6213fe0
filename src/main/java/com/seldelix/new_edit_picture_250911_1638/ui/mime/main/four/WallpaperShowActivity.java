/*
 * Shows one wallpaper taken from the intent's "data" extra and offers two actions, each started
 * through CoreManager.execute. "Set" loads the image URL with Glide into a callback that hands the
 * bitmap to WallpaperManager, with a loading dialog open meanwhile. "Save" asks for storage
 * permission and a confirmation, then fetches the bitmap on a worker thread and writes it to the
 * gallery on the main thread.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four;

import android.Manifest;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityWallpaperShowBinding;
import com.seldelix.new_edit_picture_250911_1638.entitys.WallpaperEntity;
import com.seldelix.new_edit_picture_250911_1638.utils.VTBStringUtils;
import com.seldelix.new_edit_picture_250911_1638.utils.VTBTimeUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public class WallpaperShowActivity extends BaseActivity<ActivityWallpaperShowBinding, BasePresenter> {

    /**
     * Set in initView from the intent; if the "data" extra is missing it is null, and the getUrl()
     * calls throw.
     */
    private WallpaperEntity data;

    /**
     * 保存网络图片到相册
     */
    private void saveWallpaper() {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true,
                VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isAllGranted) {
                        if (isAllGranted) {
                            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始保存壁纸", new ConfirmDialog.OnDialogClickListener() {
                                @Override
                                public void confirm() {
                                    // Glide's synchronous get() blocks and is not allowed on the
                                    // main thread, so the download runs on a new thread.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Bitmap bitmap = Glide.with(mContext).asBitmap()
                                                        .load(data.getUrl())
                                                        .submit()
                                                        .get();
                                                // Gallery writing and the toast are posted back to
                                                // the main thread; a null bitmap skips both.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (bitmap != null) {
                                                            // The file name is built from the current time plus
                                                            // ".jpg" and saved under the "sample_user" folder.
                                                            // The result of the save is only logged.
                                                            VtbLogUtil.e("-------------", "" + VtbFileUtil.saveImageToGalleryJPG(mContext, bitmap, "sample_user", (VTBTimeUtils.currentDateParserLong() + ".jpg"), true));
                                                            ToastUtils.showShort("已保存至相册");
                                                        }
                                                    }
                                                });
                                            } catch (ExecutionException e) {
                                                e.printStackTrace();
                                                runOnUiThread(() -> ToastUtils.showShort("保存失败"));
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }).start();
                                }

                                @Override
                                public void cancel() {

                                }
                            });

                        }
                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * 将图片设置为壁纸
     */
    private void setWallpaperFromUrlWithoutSaving(String imageUrl) {
        // Every path through the target callbacks below closes this dialog again: load failure,
        // success and IOException.
        showLoadingDialog();
        Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        System.out.println("图片加载失败！");
                        ToastUtils.showShort("图片加载失败");
                        hideLoadingDialog();
                    }
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            WallpaperManager wallpaperManager = WallpaperManager.getInstance(mContext);
                            // Applies the loaded bitmap directly as the system wallpaper without
                            // writing a file. setBitmap can throw IOException, which is caught
                            // below.
                            wallpaperManager.setBitmap(resource);
                            ToastUtils.showShort("壁纸设置成功");
                            hideLoadingDialog();
                        } catch (IOException e) {
                            e.printStackTrace();
                            System.out.println("设置壁纸失败：" + e.getMessage());
                            hideLoadingDialog();
                        }
                    }
                });
    }


    @Override
    public void initView() {
        // The entity comes from WallpaperListActivity's item click.
        data = (WallpaperEntity) getIntent().getSerializableExtra("data");
        Glide.with(mContext).load(data.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .into(binding.wallImg);
        CoreManager.getInstance().attach(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_title_back) {
            finish();
        } else if (v.getId() == R.id.ic_set) {
            CoreManager.getInstance().execute(this, new CoreManager.OnActionListener() {
                @Override
                public void onAction() {
                    setWallpaperFromUrlWithoutSaving(data.getUrl());
                }
            });

        } else if (v.getId() == R.id.ic_save) {
            CoreManager.getInstance().execute(this, new CoreManager.OnActionListener() {
                @Override
                public void onAction() {
                    saveWallpaper();
                }
            });

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_show);
    }

}
