/*
 * Shows one PictureBean received under "data" and lets the user toggle its favourite flag, toggle
 * its type between "私密" and "本地", or set its ishsz flag. Each action changes the bean and saves it
 * through the dao's update. initView sets the favourite icon and the lock label from the bean, and
 * each toggle updates them along with the bean, so the screen matches what was saved. Setting
 * ishsz shows a toast and closes the screen.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.three;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityPhotoSetShowBinding;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;
import com.viterbi.basecore.I1I;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;

public class PhotoSetShowActivity extends BaseActivity<ActivityPhotoSetShowBinding, BasePresenter> {

    /**
     * Read from the intent in initView; it is null when no "data" extra was passed, and the two
     * toggles then do nothing.
     */
    private PictureBean data;


    /**
     * An iscollect of 1 counts as favourite and any other value as not: 1 becomes 0 with the
     * ic_wsc icon, while 0 becomes 1 with ic_sc.
     */
    private void setScollect() {
        if (data != null) {
            if (data.getIscollect() == 1) {
                //取消收藏
                binding.iconSc.setImageResource(R.mipmap.ic_wsc);
                ToastUtils.showShort("取消收藏");

                data.setIscollect(0);
                DataBaseManager.getInstance(mContext).getPictureDao().update(data);
            } else {
                binding.iconSc.setImageResource(R.mipmap.ic_sc);
                ToastUtils.showShort("收藏成功");

                data.setIscollect(1);
                DataBaseManager.getInstance(mContext).getPictureDao().update(data);
            }
        }
    }

    /**
     * Only "私密" is treated as private: any other type becomes "私密", and leaving private always
     * gives "本地". So a "相册" picture that is locked and then unlocked ends up as "本地", which moves
     * it from PhotoListActivity's query to LocalAlbumActivity's.
     */
    private void setSuo() {
        if (data != null) {
            if (data.getType().equals("私密")) {

                // The label names the next action, so it reads "加密" once the picture is no longer
                // private.
                binding.textSuo.setText("加密");
                data.setType("本地");
                DataBaseManager.getInstance(mContext).getPictureDao().update(data);
            } else {
                //加密
                binding.textSuo.setText("取消加密");
                data.setType("私密");
                DataBaseManager.getInstance(mContext).getPictureDao().update(data);
            }
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr("照片");
        // "data" is the key that PhotoListActivity and LocalAlbumActivity put the tapped bean
        // under.
        data = (PictureBean) getIntent().getSerializableExtra("data");

        // Everything in this block needs the bean: the chain below takes its path and ends on
        // binding.imgPic, and then the icon and label are set to match the bean's current state.
        if (data != null) {
            Glide.with(mContext).load(data.getPath()).priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgPic);

            if (data.getIscollect() == 1) {
                binding.iconSc.setImageResource(R.mipmap.ic_sc);
            } else {
                binding.iconSc.setImageResource(R.mipmap.ic_wsc);
            }
            if (data.getType().equals("私密")) {
                binding.textSuo.setText("取消加密");
            } else {
                binding.textSuo.setText("加密");
            }

        }

        I1I.I丨L().ILL(PhotoSetShowActivity.this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:

                finish();
                break;

            case R.id.ic_sc:
                //收藏
                setScollect();
                break;
            case R.id.ic_suo:
                //加密
                setSuo();
                break;
            // Delete only sets ishsz to true and saves the bean, so the row is kept;
            // DeleteShowActivity can clear the flag again or remove the bean for good.
            case R.id.ic_delete:
                //删除
                data.setIshsz(true);
                DataBaseManager.getInstance(mContext).getPictureDao().update(data);
                ToastUtils.showShort("删除成功");

                // The screen closes right after saving, and the list screens query again in their
                // onResume.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_photo_set_show);
    }
}
