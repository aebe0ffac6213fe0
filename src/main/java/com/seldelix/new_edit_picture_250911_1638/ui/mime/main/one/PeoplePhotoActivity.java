/*
 * Shows the pictures stored under the fixed type "人物系统" in a two-column grid, with the icError
 * view shown when there are none. Each resume and each successful add re-runs that query on an io
 * thread and replaces the adapter rows on the main thread. Adding asks for storage permission,
 * opens the picture selector and stores each picked item as a PictureBean of that type, stamped
 * with the current time. Tapping a tile passes the whole PictureBean to PhotoSetShowActivity.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.one;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.ILil.lu4e28Li1LL;
import com.luck.picture.lib.Ilil.u4e28iIu4e28u4e28LLl;
import com.luck.picture.lib.basic.ILL;
import com.luck.picture.lib.entity.LocalMedia;
import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityAlbumListBinding;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;
import com.seldelix.new_edit_picture_250911_1638.ui.adapter.FimageAdapter;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.three.PhotoSetShowActivity;
import com.seldelix.new_edit_picture_250911_1638.utils.GlideEngine;
import com.seldelix.new_edit_picture_250911_1638.utils.VTBStringUtils;
import com.seldelix.new_edit_picture_250911_1638.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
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

public class PeoplePhotoActivity extends BaseActivity<ActivityAlbumListBinding, BasePresenter> {
    /**
     * Created in initView with no rows; bindEvent attaches its click listener to it, so it relies
     * on initView having run first.
     */
    private FimageAdapter adapter;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(PeoplePhotoActivity.this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object entity) {
                // Unlike AlbumShowActivity, the whole row is sent as a Serializable under "data",
                // not just its path.
                PictureBean bean= (PictureBean) entity;
                Bundle bundle=new Bundle();
                bundle.putSerializable("data",bean);
                skipAct(PhotoSetShowActivity.class,bundle);
            }
        });

    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr("人物");
        binding.dataRec.setLayoutManager(new GridLayoutManager(mContext,2));
        binding.dataRec.addItemDecoration(new ItemDecorationPading(16));
        // Starts empty; showRwList fills it from the database on each resume.
        adapter=new FimageAdapter(mContext,null,R.layout.rec_item_image);
        binding.dataRec.setAdapter(adapter);
    }

    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_title_back) {
            finish();
        }else if (viewId == R.id.ic_add) {
            addPhoto();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_album_list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-querying on every resume also picks up rows changed in the database while this screen
        // was paused.
        showRwList();
    }

    private void addPhoto() {
        // The picker opens only when the storage permission request succeeds.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this,
                true, true, "", "当前功能需要使用存储权限,点击确定获取", true,
                VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isSuccess) {
                        if (isSuccess) {
                            ILL.IL1Iii(mContext).ILil(lu4e28Li1LL.I1I()).I1I(GlideEngine.createGlideEngine())
                                    .I丨L(9)
                                    .ILil(false)
                                    .IL1Iii(new u4e28iIu4e28u4e28LLl<LocalMedia>() {
                                        @Override
                                        public void IL1Iii(ArrayList<LocalMedia> result) {
                                            // A null or empty result inserts nothing and skips the
                                            // reload.
                                            if(result!=null&&result.size()>0){
                                                for (LocalMedia lm:result){
                                                    String pictureSelectorPath = VTBStringUtils.getPictureSelectorPath(mContext, lm);
                                                    PictureBean pictureBean=new PictureBean();
                                                    pictureBean.setTime(VTBTimeUtils.getCurrentTime());
                                                    pictureBean.setPath(pictureSelectorPath);
                                                    // This literal must match the one queried in
                                                    // showRwList, or added pictures would not appear on
                                                    // this screen.
                                                    pictureBean.setType("人物系统");
                                                    DataBaseManager.getInstance(mContext).getPictureDao().insert(pictureBean);

                                                }
                                                // A single reload after all inserts, however many
                                                // items were picked.
                                                showRwList();
                                            }

                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    /**
     * Reads every row of type "人物系统" off the main thread, then swaps the adapter contents and
     * updates the empty placeholder on the main thread.
     */
    private void showRwList() {
        Observable.create(new ObservableOnSubscribe<List<PictureBean>>() {//创建被观察者Observable
                    @Override
                    public void subscribe(ObservableEmitter<List<PictureBean>> emitter) throws Exception {
                        List<PictureBean> targetList = DataBaseManager.getInstance(mContext).getPictureDao().queryByType("人物系统");
                        emitter.onNext(targetList);
                        emitter.onComplete();
                    }
                })//下面是一种线程的调度
                .subscribeOn(Schedulers.io())//上面的代码（被观察者）运行在io线程
                .observeOn(AndroidSchedulers.mainThread())//下面的代码（观察者）运行在主线程
                .subscribe(new Consumer<List<PictureBean>>() {
                    @Override
                    public void accept(List<PictureBean> data) throws Exception {
                        adapter.addAllAndClear(data);
                        adapter.notifyDataSetChanged();
                        // The placeholder follows the row count: 0 rows shows icError, while 3
                        // rows hides it and leaves the grid showing three tiles.
                        if(data.size()>0){
                            binding.icError.setVisibility(View.GONE);
                        }else{
                            binding.icError.setVisibility(View.VISIBLE);

                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failing query reaches this empty handler, so neither the grid nor the
                    // placeholder changes.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
