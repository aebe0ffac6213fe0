/*
 * The private album, opened from the third tab after the password is entered: lists the pictures
 * typed "私密" and imports more with the add icon in the title, the same way PhotoListActivity does.
 * Tapping one opens PhotoSetShowActivity, where it can be moved out of the private album.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.three;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.ILil.lu4e28Li1LL;
import com.luck.picture.lib.Ilil.u4e28iIu4e28u4e28LLl;
import com.luck.picture.lib.basic.ILL;
import com.luck.picture.lib.entity.LocalMedia;
import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityPrivateBinding;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;
import com.seldelix.new_edit_picture_250911_1638.ui.adapter.PrivateAdapter;
import com.seldelix.new_edit_picture_250911_1638.utils.GlideEngine;
import com.seldelix.new_edit_picture_250911_1638.utils.VTBStringUtils;
import com.seldelix.new_edit_picture_250911_1638.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PrivateActivity extends BaseActivity<ActivityPrivateBinding, BasePresenter> {

    /**
     * Created in initView over the field list; showlist, bindEvent and the import callback all use
     * it.
     */
    private PrivateAdapter adapter;
    /**
     * Backing list shared with the adapter; showlist replaces its whole contents on each load.
     */
    private List<PictureBean> list;

    /**
     * Nothing happens when a permission is refused, because the picker opens only when
     * isAllSuccess is true.
     */
    private void addPhoto() {
        // The prompt tells the user the feature needs storage permission; the permissions actually
        // requested are the two named at the end of the call.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(PrivateActivity.this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean isAllSuccess) {
                if (isAllSuccess) {
                    ILL.IL1Iii(mContext)
                            .ILil(lu4e28Li1LL.I1I())
                            .I丨L(10)
                            .ILil(false)
                            .I1I(GlideEngine.createGlideEngine())
                            .IL1Iii(new u4e28iIu4e28u4e28LLl<LocalMedia>() {
                                // Receives the LocalMedia list and turns each item into one
                                // PictureBean, so picking 3 images adds 3 rows in a single insert.
                                @Override
                                public void IL1Iii(ArrayList<LocalMedia> result) {
                                    ArrayList<PictureBean> pictureList = new ArrayList<>();
                                    for (LocalMedia localMedia : result) {
                                        PictureBean bean = new PictureBean();
                                        // The stored path comes from
                                        // VTBStringUtils.getPictureSelectorPath, not straight from
                                        // the LocalMedia.
                                        String strPath = VTBStringUtils.getPictureSelectorPath(mContext, localMedia);
                                        bean.setPath(strPath);
                                        // This is the same value showlist passes to queryByType; change
                                        // the two together so that imported pictures still appear
                                        // on this screen.
                                        bean.setType("私密");
                                        // The saved time is the import time from VTBTimeUtils, not
                                        // a time read from the picture itself.
                                        bean.setTime(VTBTimeUtils.getCurrentTime());
                                        pictureList.add(bean);
                                    }
                                    //批量入库
                                    DataBaseManager.getInstance(mContext).getPictureDao().insert(pictureList);
                                    // The toast and reload come after the insert call, and
                                    // showlist queries again so the new rows appear.
                                    ToastUtils.showShort("添加成功");
                                    showlist();
                                }

                                // Closing the picker without a choice inserts nothing and leaves
                                // the list as it is.
                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Queries on io, applies the result on the main thread and ignores errors, so a failed query
     * leaves the grid with its previous items.
     */
    private void showlist() {
        Observable.create(new ObservableOnSubscribe<List<PictureBean>>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<PictureBean>> emitter) throws Exception {
                List<PictureBean> list = DataBaseManager.getInstance(mContext).getPictureDao().queryByType("私密");
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PictureBean>>() {
                    @Override
                    public void accept(@io.reactivex.rxjava3.annotations.NonNull List<PictureBean> result) throws Exception {
                        // Clearing first makes the field match the result exactly, even when the
                        // result is empty.
                        list.clear();
                        list.addAll(result);
                        adapter.addAllAndClear(list);
                        adapter.notifyDataSetChanged();

                        // icError is shown only for an empty result: 0 rows show it, and 2 rows
                        // hide it.
                        if (list.size() == 0) {
                            binding.icError.setVisibility(View.VISIBLE);
                        } else {
                            binding.icError.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) throws Exception {
                        // 忽略异常
                    }
                });

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // Item taps pass the tapped PictureBean to PhotoSetShowActivity under the key "data",
        // which that screen reads back.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View v, int position, Object bean) {
                PictureBean picture = (PictureBean) bean;
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", picture);
                skipAct(PhotoSetShowActivity.class, bundle);
            }
        });

    }

    @Override
    public void initView() {
        // The right title icon becomes the add icon; its clicks reach the iv_title_right case and
        // start addPhoto.
        binding.includeTitle.ivTitleRight.setImageResource(R.mipmap.ic_add);
        binding.includeTitle.ivTitleRight.setVisibility(View.VISIBLE);
        binding.includeTitle.setTitleStr(getString(R.string.private_title));

        list = new ArrayList<>();


        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);

        binding.dataRec.setLayoutManager(layoutManager);
        binding.dataRec.addItemDecoration(new ItemDecorationPading(16));

        adapter = new PrivateAdapter(mContext, list, R.layout.rec_item_image);
        binding.dataRec.setAdapter(adapter);



    }

    @Override
    public void onClickCallback(View v) {
        // Dispatches by view id; ids not listed are ignored.
        switch (v.getId()) {
            case R.id.iv_title_back:

                finish();
                break;
            case R.id.iv_title_right:
                //添加照片
                addPhoto();
                break;

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_private);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying again on each resume picks up changes saved from PhotoSetShowActivity, such as
        // a picture whose type was switched there.
        showlist();
    }
}
