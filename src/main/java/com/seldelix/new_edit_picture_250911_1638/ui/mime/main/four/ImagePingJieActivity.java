/*
 * Builds a collage from one of seven poster templates, with three tappable image cells in each.
 * Tapping a cell records its position in addImageToIndex and asks for storage permission. Once
 * permission is granted, a single image is picked and setImage() decodes it into that cell, then
 * resets the index. Choosing another thumbnail swaps the template in layoutImg. Saving draws
 * either imageEditor or layoutImg (whichever is visible) to a bitmap, stores it in the album as
 * JPEG, and returns the file path to the caller.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.ILil.lu4e28Li1LL;
import com.luck.picture.lib.Ilil.u4e28iIu4e28u4e28LLl;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityImagePingJieBinding;
import com.seldelix.new_edit_picture_250911_1638.utils.GlideEngine;
import com.seldelix.new_edit_picture_250911_1638.utils.VTBStringUtils;
import com.seldelix.new_edit_picture_250911_1638.widget.view.ImgPingJieItemView;
import com.seldelix.new_edit_picture_250911_1638.widget.view.sticker.StickerUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;

import java.io.File;
import java.util.ArrayList;

public class ImagePingJieActivity extends BaseActivity<ActivityImagePingJieBinding, BasePresenter> {

    /**
     * Cell views of the template currently shown in layoutImg; addImagePingJieView() reassigns
     * them each time the template changes.
     */
    private ImgPingJieItemView imgPingJieItemView_one,
            imgPingJieItemView_two,
            imgPingJieItemView_three;

    /**
     * Thumbnails for the template picker, index-aligned with haibaoLayoutRes: both hold seven
     * entries, and onClickModel's index 0–6 selects the same position in each.
     */
    private int[] haibaoRes = {
            R.mipmap.aa_haibao_one,
            R.mipmap.aa_haibao_two,
            R.mipmap.aa_haibao_three,
            R.mipmap.aa_haibao_four,
            R.mipmap.aa_haibao_five,
            R.mipmap.aa_haibao_six,
            R.mipmap.aa_haibao_seven
    };

    private int[] haibaoLayoutRes = {
            R.layout.layout_img_pingjie_haibao_1,
            R.layout.layout_img_pingjie_haibao_2,
            R.layout.layout_img_pingjie_haibao_3,
            R.layout.layout_img_pingjie_haibao_4,
            R.layout.layout_img_pingjie_haibao_5,
            R.layout.layout_img_pingjie_haibao_6,
            R.layout.layout_img_pingjie_haibao_7
    };

    private void addImagePingJieView(int layout){
        // The view is inflated without attaching so the container can be cleared and refilled
        // below. Every template layout must contain all three item ids, otherwise findViewById
        // returns null and setOnClickListener throws.
        View viewHaiBao = getLayoutInflater().inflate(layout, binding.layoutImg, false);
        imgPingJieItemView_one = viewHaiBao.findViewById(R.id.item_pingjie_one);
        imgPingJieItemView_two = viewHaiBao.findViewById(R.id.item_pingjie_two);
        imgPingJieItemView_three = viewHaiBao.findViewById(R.id.item_pingjie_three);
        imgPingJieItemView_one.setOnClickListener(this::onClickMoBanView);
        imgPingJieItemView_two.setOnClickListener(this::onClickMoBanView);
        imgPingJieItemView_three.setOnClickListener(this::onClickMoBanView);
        // Drops the previous template's views, so images already placed in its cells are gone
        // after a template switch.
        binding.layoutImg.removeAllViews();
        binding.layoutImg.addView(viewHaiBao);
    }

    /**
     * 添加用户选择的图片
     */
    private void setImage(ArrayList<LocalMedia> result){
        if (result == null || result.size() ==0){ return;}
        try {
            // Integer.MAX_VALUE routes every selected image into imageEditor. Any other value
            // places only the first image into one template cell.
            if (addImageToIndex == Integer.MAX_VALUE){
                for (int i = 0; i < result.size(); i++) {
                    Bitmap bitmap = ImageUtils.getBitmap(VTBStringUtils.getPictureSelectorPath(mContext,result.get(i)));
                    binding.imageEditor.addBitmap(bitmap);
                }
            }else {
                // Only the first result is used. An index outside 0–2, such as -1, matches no
                // branch, so the decoded bitmap is discarded.
                Bitmap bitmap = ImageUtils.getBitmap(VTBStringUtils.getPictureSelectorPath(mContext,result.get(0)));
                if (addImageToIndex == 0){
                    imgPingJieItemView_one.setBitmap(bitmap);
                }else if ( addImageToIndex == 1){
                    imgPingJieItemView_two.setBitmap(bitmap);
                }else if (addImageToIndex ==2){
                    imgPingJieItemView_three.setBitmap(bitmap);
                }
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }finally {
            // Runs on every outcome, so each recorded target is used by only one selection.
            addImageToIndex = -1;
        }
    }



    @Override
    public void initView() {
        //添加按钮
        binding.includeTitle.ivTitleRight.setVisibility(View.VISIBLE);
        binding.includeTitle.ivTitleRight.setImageResource(R.mipmap.ic_save);

        //默认底部第一个选中状态
        binding.setFuncationIndex(0);

        //加载海报模板
        binding.setModelRes(haibaoRes);
        binding.setModelIndex(0);
        // Shows template 0 by default, matching modelIndex 0 set just above.
        addImagePingJieView(haibaoLayoutRes[0]);

        binding.setOnClickListener(this::onClickCallback);
        binding.setOnClickModel(this::onClickModel);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_title_back){
            onBackPressed();
        }if (v.getId() == R.id.tv_title_right || v.getId() == R.id.iv_title_right){
            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext, true, true, "", "当前功能需要使用存储权限,点击确定获取", true,
                    VTBStringUtils.getPersmissionsPrompt(mContext),
                    new XXPermissionManager.PermissionListener() {
                        @Override
                        public void requestResult(boolean isAllGranted) {
                            if (isAllGranted) {
                                Bitmap outputBitmap;
                                // Saves whichever surface is visible. onClickModel hides
                                // imageEditor, so after any template choice the template container
                                // is captured.
                                if (binding.imageEditor.getVisibility() == View.VISIBLE){
                                    // Hides the selection before drawing the editor into the
                                    // output bitmap.
                                    binding.imageEditor.hideSelection();
                                    outputBitmap = StickerUtils.createBitmap(binding.imageEditor);
                                }else {
                                    outputBitmap = StickerUtils.createBitmap(binding.layoutImg);
                                }
                                File file = ImageUtils.save2Album(outputBitmap, Bitmap.CompressFormat.JPEG);
                                // A failed save returns null: the screen stays open with the work.
                                if (file == null) {
                                    ToastUtils.showShort("保存失败");
                                    return;
                                }
                                ToastUtils.showShort("作品已保存到相册");
                                //返回上一页
                                Intent intent = new Intent();
                                // The caller receives the saved file's path under the key "image",
                                // together with RESULT_OK, and this screen closes.
                                intent.putExtra("image", file.getPath());
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtils.showShort("获取存储权限失败，请手动授予");
                            }
                        }
                    },
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * 选中图片的放置位置（0-2：模板格子，Integer.MAX_VALUE：编辑器，-1：无）
     */
    private int addImageToIndex = -1;
    /**
     * Each of the three cells maps to a position 0–2. The value stays set while the permission
     * prompt and image picker are open, and setImage() later reads and clears it. Cancelling the
     * picker leaves it set, but the next cell tap overwrites it.
     */
    public void onClickMoBanView(View view){
        switch (view.getId()){
            case R.id.item_pingjie_one:
                addImageToIndex = 0;
                break;
            case R.id.item_pingjie_two:
                addImageToIndex = 1;
                break;
            case R.id.item_pingjie_three:
                addImageToIndex = 2;
                break;
        }

        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext, true, true, "", "当前功能需要使用存储权限,点击确定获取", true,
                VTBStringUtils.getPersmissionsPrompt(mContext),
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isAllGranted) {
                        if (isAllGranted) {
                            PictureSelector.create(mContext)
                                    .ILil(lu4e28Li1LL.I1I())
                                    .I1I(GlideEngine.createGlideEngine())
                                    .I丨L(1)
                                    .ILil(false)
                                    .IL1Iii(new u4e28iIu4e28u4e28LLl<LocalMedia>() {
                                        @Override
                                        public void onCancel() {
                                        }

                                        @Override
                                        public void IL1Iii(ArrayList<LocalMedia> result) {
                                            // Hands the picked media to setImage(), which applies
                                            // it to the cell recorded when this picker was opened.
                                            setImage(result);
                                        }
                                    });
                        } else {
                            ToastUtils.showShort("获取存储权限失败，请手动授予");
                        }
                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Maps the seven thumbnail ids to indexes 0–6; for example, v_model_three gives 2 and loads
     * haibaoLayoutRes[2]. Any other id leaves -1, and nothing changes.
     */
    public void onClickModel(View view){
        int index =-1;
        if (view.getId() == R.id.v_model_one ){
            index=0;
        }else if (view.getId() == R.id.v_model_two){
            index=1;
        }else if (view.getId() == R.id.v_model_three){
            index=2;
        }else if (view.getId() == R.id.v_model_four){
            index=3;
        }else if (view.getId() == R.id.v_model_five){
            index=4;
        }else if (view.getId() == R.id.v_model_six){
            index=5;
        }else if (view.getId() == R.id.v_model_seven){
            index=6;
        }

        if (index != -1){
            binding.setModelIndex(index);
            // Switching templates hides the free editor and shows the template container, so
            // saving captures the template.
            binding.imageEditor.setVisibility(View.GONE);
            binding.layoutImg.setVisibility(View.VISIBLE);
            addImagePingJieView(haibaoLayoutRes[index]);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_image_ping_jie);
    }
}
