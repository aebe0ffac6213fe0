/*
 * Runs the main picture tab, which shows three lists filled from the local database: an
 * eight-column grid of this year's pictures, a horizontal strip of pictures added through the
 * people picker, and a two-column grid of albums. onResume reloads all three lists. Each reload is
 * an RxJava chain that queries the database on the io scheduler and hands the result to its
 * adapter on the main thread. Adding people needs storage permission, runs a picture picker and
 * saves each chosen item as a PictureBean. Renaming an album rewrites the album row and the type
 * of every picture filed under it, and header clicks open the full list activities.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.fra;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.luck.picture.lib.ILil.lu4e28Li1LL;
import com.luck.picture.lib.Ilil.u4e28iIu4e28u4e28LLl;
import com.luck.picture.lib.basic.ILL;
import com.luck.picture.lib.entity.LocalMedia;
import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.databinding.FraMain01Binding;
import com.seldelix.new_edit_picture_250911_1638.entitys.AlbumEntity;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;
import com.seldelix.new_edit_picture_250911_1638.ui.adapter.AlbumAdapter;
import com.seldelix.new_edit_picture_250911_1638.ui.adapter.FimageAdapter;
import com.seldelix.new_edit_picture_250911_1638.ui.adapter.YearAdapter;
import com.seldelix.new_edit_picture_250911_1638.ui.dialog.NameDialog;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.one.AlbumListActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.one.AlbumShowActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.one.PeoplePhotoActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.one.YearListActivity;
import com.seldelix.new_edit_picture_250911_1638.utils.GlideEngine;
import com.seldelix.new_edit_picture_250911_1638.utils.VTBStringUtils;
import com.seldelix.new_edit_picture_250911_1638.utils.VTBTimeUtils;
import com.viterbi.basecore.CoreScene;
import com.viterbi.common.base.BaseFragment;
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
import java.util.Calendar;
import java.util.List;

//图片
public class OneMainFragment extends BaseFragment<FraMain01Binding, BasePresenter> {
    private YearAdapter yearAdapter;
    private FimageAdapter fimageAdapter;
    private AlbumAdapter adapter;
    /**
     * A new dialog is created and stored here on each rename request, and the button listeners
     * read this field rather than a local copy.
     */
    NameDialog nameDialog;

    //添加人物
    private void addPhoto() {
        // The picker is only built inside requestResult when success is true, so a refused
        // permission stores nothing and reloads nothing.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this,
                true,
                true,
                "",
                "当前功能需要使用存储权限,点击确定获取",
                true,
                VTBStringUtils.getPersmissionsPrompt(mContext),
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean success) {
                        if (success) {
                            ILL.IL1Iii(mContext)
                                    .ILil(lu4e28Li1LL.I1I())
                                    .I1I(GlideEngine.createGlideEngine())
                                    .I丨L(9)
                                    .ILil(false)
                                    .IL1Iii(new u4e28iIu4e28u4e28LLl<LocalMedia>() {
                                        @Override
                                        public void IL1Iii(ArrayList<LocalMedia> list) {
                                            // A null or empty selection does nothing. Otherwise
                                            // each item's path is resolved through
                                            // getPictureSelectorPath and stamped with the current
                                            // time, then inserted as its own row.
                                            if (list != null && list.size() > 0) {
                                                for (LocalMedia localMedia : list) {
                                                    String path = VTBStringUtils.getPictureSelectorPath(mContext, localMedia);
                                                    PictureBean bean = new PictureBean();
                                                    bean.setTime(VTBTimeUtils.getCurrentTime());
                                                    bean.setPath(path);
                                                    //人物系统
                                                    bean.setType("人物系统");
                                                    DataBaseManager.getInstance(mContext).getPictureDao().insert(bean);
                                                }

                                                // The strip is reloaded once after the whole loop
                                                // rather than once per inserted item.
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

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }


    @Override
    public void onClickCallback(View view) {
        // ic_rw and see_more2 fall through to the same activity, and ic_ndhy and see_more do the
        // same for the yearly list.
        switch (view.getId()) {
            case R.id.ic_add://添加人物
                addPhoto();
                break;
            case R.id.ic_rw:
            case R.id.see_more2://人物查看更多
                skipAct(PeoplePhotoActivity.class);
                break;
            case R.id.ic_ndhy:
            case R.id.see_more://年度回忆查看更多
                skipAct(YearListActivity.class);
                break;
            case R.id.see_more3://合集更多
                skipAct(AlbumListActivity.class);
                break;

        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    @Override
    public void initView() {
        // All three adapters start with null data and stay empty until the onResume reloads fill
        // them.
        binding.ndRec.setLayoutManager(new GridLayoutManager(mContext, 8));
        binding.ndRec.addItemDecoration(new ItemDecorationPading(2));
        yearAdapter = new YearAdapter(mContext, null, R.layout.rec_item_img_small);
        binding.ndRec.setAdapter(yearAdapter);

        binding.rwRec.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        fimageAdapter = new FimageAdapter(mContext, null, R.layout.rec_item_rw);
        binding.rwRec.setAdapter(fimageAdapter);


        binding.xcRec.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.xcRec.addItemDecoration(new ItemDecorationPading(16));
        adapter = new AlbumAdapter(mContext, null, R.layout.rec_item_album);
        binding.xcRec.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        // The layout binding forwards view clicks to onClickCallback, which dispatches on the view
        // id.
        binding.setOnClickListener(this::onClickCallback);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                // The clicked item object is cast to AlbumEntity, and only its name is passed on
                // under the key "name".
                AlbumEntity entity = (AlbumEntity) o;
                Bundle bundle = new Bundle();

                bundle.putString("name", entity.getName());
                skipAct(AlbumShowActivity.class, bundle);

            }
        });

        // AlbumAdapter's second listener opens the rename dialog for the entity it reports.
        adapter.setOnSetItemClickListener(new AlbumAdapter.OnSetItemClickListener() {
            @Override
            public void onSetItemClick(AlbumEntity entity, int position) {
                setAlbumName(entity);
            }
        });


    }

    private void setAlbumName(AlbumEntity albumEntity) {
        nameDialog = new NameDialog(mContext, R.style.ActionSheetDialogStyle);
        nameDialog.show();
        nameDialog.getCloseButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameDialog.dismiss();

            }
        });

        nameDialog.getSureButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before validation, so it also closes when the dialog
                // stays open after a rejected name.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // Empty input only shows a toast, and so does a name equal to the current one; the
                // dialog stays open in both cases.
                if (nameDialog.getNameInput().getText().length() > 0) {


                    if (albumEntity.getName().equals(nameDialog.getNameInput().getText().toString())) {
                        ToastUtils.showShort("还未修改名称");
                    } else {

                        // Pictures are looked up by the old name before setName at the album
                        // update below. Reversing the order would search under the new name and
                        // miss the pictures filed under the old one.
                        List<PictureBean> list = DataBaseManager.getInstance(mContext).getPictureDao().queryByType(albumEntity.getName());
                        for (PictureBean pictureBean : list) {
                            pictureBean.setType(nameDialog.getNameInput().getText().toString());
                            DataBaseManager.getInstance(mContext).getPictureDao().update(pictureBean);
                        }

                        albumEntity.setName(nameDialog.getNameInput().getText().toString());
                        DataBaseManager.getInstance(mContext).getAlbumDao().update(albumEntity);

                        ToastUtils.showShort("修改成功");
                        // After saving, the input is cleared and the album grid is reloaded from
                        // the database, then the dialog closes.
                        nameDialog.getNameInput().setText("");
                        showAlbumList();
                        nameDialog.dismiss();
                    }


                } else {
                    ToastUtils.showShort("请输入名称");
                }
            }
        });
    }


    //人物
    private void showRwList() {
        // The DAO query runs on the io scheduler and the adapter is updated on the main thread.
        // The result replaces the strip's contents instead of adding to them.
        Observable.create(new ObservableOnSubscribe<List<PictureBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<PictureBean>> emitter) throws Exception {
                        emitter.onNext(DataBaseManager.getInstance(mContext).getPictureDao().queryByType("人物系统"));
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PictureBean>>() {
                               @Override
                               public void accept(List<PictureBean> data) throws Exception {
                                   fimageAdapter.addAllAndClear(data);
                                   fimageAdapter.notifyDataSetChanged();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                               }
                           }
                );
    }

    //合集
    private void showAlbumList() {
        Observable.create(new ObservableOnSubscribe<List<AlbumEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<AlbumEntity>> emitter) throws Exception {
                        // Every album row is read, with no filtering.
                        emitter.onNext(DataBaseManager.getInstance(mContext).getAlbumDao().queryAll());
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AlbumEntity>>() {
                               @Override
                               public void accept(List<AlbumEntity> data) throws Exception {
                                   adapter.addAllAndClear(data);
                                   adapter.notifyDataSetChanged();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                               }
                           }
                );
    }

    //年度回忆
    private void showYearList() {

        Observable.create(new ObservableOnSubscribe<List<PictureBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PictureBean>> emitter) throws Exception {
                // All pictures are read and then filtered in memory against the current calendar
                // year, which is taken as a string such as "2024" for comparison.
                List<PictureBean> list = DataBaseManager.getInstance(mContext).getPictureDao().queryAll();
                Calendar calendar = Calendar.getInstance();
                String value = String.valueOf(calendar.get(Calendar.YEAR));
                List<PictureBean> beans = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    PictureBean bean = list.get(i);
                    String time = bean.getTime();
                    String type = bean.type;
                    // A null time, or one shorter than four characters such as "123", is skipped,
                    // so substring never runs on too short a string.
                    if (time != null && time.length() >= 4) {
                        String result = time.substring(0, 4);

                        // A row is kept when its first four characters equal the current year
                        // string and its type is non-null and neither of the two excluded type
                        // strings. People-picker rows therefore count when added this year.
                        if (result.equals(value) && type != null && !type.equals("本地") && !type.equals("私密")) {
                            beans.add(bean);
                        }

                    }
                }

                emitter.onNext(beans);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PictureBean>>() {
                               @Override
                               public void accept(List<PictureBean> data) throws Exception {
                                   yearAdapter.addAllAndClear(data);
                                   yearAdapter.notifyDataSetChanged();

                                   // The error image shows only when no picture matched. INVISIBLE
                                   // keeps its space in the layout when it is hidden.
                                   if (data.size() > 0) {
                                       binding.icError.setVisibility(View.INVISIBLE);
                                   } else {
                                       binding.icError.setVisibility(View.VISIBLE);
                                   }

                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                               }
                           }
                );
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume reloads all three lists, so changes made in the activities opened from this
        // tab appear on return. After the reloads start, the host activity and the default scene
        // are passed to CoreManager.
        showAlbumList();
        showYearList();
        showRwList();

        com.viterbi.basecore.CoreManager.getInstance().show(getActivity(), CoreScene.DEFAULT);

    }
}
