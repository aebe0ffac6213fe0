/*
 * Shows one album's pictures in a two-column grid, taking its title and query key from the "name"
 * intent extra. initView stores that extra, and each onResume reloads the grid from the picture
 * database. The "我的收藏" album uses the favorites query; any other name is queried as a picture
 * type. Adding pictures goes through a storage-permission prompt and the picture selector, stores
 * each picked item tagged with the album name, then reloads the by-type list. Tapping a tile opens
 * PhotoShowActivity with that tile's path.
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
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityAlbumShowBinding;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;
import com.seldelix.new_edit_picture_250911_1638.ui.adapter.FimageAdapter;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.two.PhotoShowActivity;
import com.seldelix.new_edit_picture_250911_1638.utils.GlideEngine;
import com.seldelix.new_edit_picture_250911_1638.utils.VTBStringUtils;
import com.seldelix.new_edit_picture_250911_1638.utils.VTBTimeUtils;
import com.viterbi.basecore.I1I;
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

public class AlbumShowActivity extends BaseActivity<ActivityAlbumShowBinding, BasePresenter> {
    /**
     * Created in initView with no rows; bindEvent attaches its click listener to it, so bindEvent
     * relies on initView having run first.
     */
    private FimageAdapter adapter;
    /**
     * Album key from the launching intent. It is used as the title, as the type stored on added
     * pictures and as the query key. onResume calls equals on it, so the intent must supply the
     * extra.
     */
    private String name;
    @Override
    public void bindEvent() {
        // Routes clicks from views wired in the layout binding to onClickCallback, where the back
        // and add buttons are told apart by id.
        binding.setOnClickListener(AlbumShowActivity.this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object entity) {
                PictureBean entity1= (PictureBean) entity;
                Bundle bundle=new Bundle();
                // Only the path string is handed on, under the "path" key, rather than the whole
                // row.
                bundle.putString("path",entity1.getPath());
                skipAct(PhotoShowActivity.class,bundle);
            }
        });
    }

    @Override
    public void initView() {
        name = getIntent().getStringExtra("name");
        binding.includeTitle.setTitleStr(name);
        // Two tiles per row, with ItemDecorationPading(16) spacing them.
        binding.dataRec.setLayoutManager(new GridLayoutManager(mContext,2));
        binding.dataRec.addItemDecoration(new ItemDecorationPading(16));
        // Starts with null data; rows arrive only when onResume runs a query.
        adapter=new FimageAdapter(mContext,null,R.layout.rec_item_image);
        binding.dataRec.setAdapter(adapter);
        I1I.I丨L().ILL(this);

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
        setDataBindingLayout(R.layout.activity_album_show);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "我的收藏" album comes from queryFavorites rather than from a type, and its add button
        // is hidden. Every other name is queried by type and can be added to.
        if(name.equals("我的收藏")){
            showScollectList();
            binding.icAdd.setVisibility(View.GONE);
        }else{
            showNameList();
            binding.icAdd.setVisibility(View.VISIBLE);
        }

    }

    private void addPhoto() {
        // The picker opens only when the storage permission request succeeds; a denial does
        // nothing.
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
                                                    // Stamps each picked item with the current time.
                                                    // YearListActivity later keeps a row only when the
                                                    // first four characters of this time match the
                                                    // current year.
                                                    pictureBean.setTime(VTBTimeUtils.getCurrentTime());
                                                    pictureBean.setPath(pictureSelectorPath);
                                                    // Tagging the row with the album name is what lets
                                                    // showNameList's queryByType(name) return it.
                                                    pictureBean.setType(name);
                                                    DataBaseManager.getInstance(mContext).getPictureDao().insert(pictureBean);

                                                }
                                                // One reload after all inserts, so three picked
                                                // images cause three inserts and a single query.
                                                showNameList();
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

    private void showNameList() {
        // Loads the rows whose type equals name and hands the whole list to the adapter through
        // addAllAndClear, then asks the grid to redraw.
        Observable.create(new ObservableOnSubscribe<List<PictureBean>>() {//创建被观察者Observable
                    @Override
                    public void subscribe(ObservableEmitter<List<PictureBean>> emitter) throws Exception {
                        List<PictureBean> targetList = DataBaseManager.getInstance(mContext).getPictureDao().queryByType(name);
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
                    }
                }, new Consumer<Throwable>() {
                    // A failing query reaches this empty handler, so the grid keeps whatever it
                    // showed before.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
    /**
     * Same pipeline as showNameList, but the rows come from queryFavorites with no type filter.
     */
    private void showScollectList() {
        Observable.create(new ObservableOnSubscribe<List<PictureBean>>() {//创建被观察者Observable
                    @Override
                    public void subscribe(ObservableEmitter<List<PictureBean>> emitter) throws Exception {
                        List<PictureBean> targetList = DataBaseManager.getInstance(mContext).getPictureDao().queryFavorites();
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
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
