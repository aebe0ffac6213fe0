/*
 * Shows albums in a two-column grid and lets the user create an album or rename one through a
 * NameDialog. showAlbumList reads every album row on an io thread; it is called from onResume
 * and after each successful create or rename. Creating rejects an empty name or one that
 * queryByName already finds. Renaming rejects an empty or unchanged name, then moves every picture
 * whose type equals the old name over to the new name before updating the album row, so an album's
 * pictures follow it. Tapping an album opens AlbumShowActivity with only its name.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.one;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.ui.dialog.NameDialog;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityAlbumListBinding;
import com.seldelix.new_edit_picture_250911_1638.entitys.AlbumEntity;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;
import com.seldelix.new_edit_picture_250911_1638.ui.adapter.AlbumAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * @desc  相簿
 */
public class AlbumListActivity extends BaseActivity<ActivityAlbumListBinding, BasePresenter> {

    /**
     * Created in initView with null data. Rows arrive only through showAlbumList's
     * addAllAndClear.
     */
    private AlbumAdapter adapter;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                AlbumEntity entity = (AlbumEntity) data;
                Bundle bundle = new Bundle();
                // Only the name is passed. Album names are also what PictureBean type values are
                // matched against in setAlbumName.
                bundle.putString("name", entity.getName());
                skipAct(AlbumShowActivity.class, bundle);
            }
        });
        // The settings action on a row opens the rename dialog for that row's entity.
        adapter.setOnSetItemClickListener(new AlbumAdapter.OnSetItemClickListener() {
            @Override
            public void onSetItemClick(AlbumEntity entity, int position) {
                setAlbumName(entity);
            }
        });
    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr("相册");
        binding.dataRec.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.dataRec.addItemDecoration(new ItemDecorationPading(16));
        adapter = new AlbumAdapter(mContext, null, R.layout.rec_item_album);
        binding.dataRec.setAdapter(adapter);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ic_add:
                addAlbum();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_album_list);
    }

    /**
     * Shared by addAlbum and setAlbumName, and each call replaces it with a new dialog. The
     * listeners read this field at click time, so they act on whichever dialog was created last.
     */
    NameDialog nameDialog;

    private void addAlbum() {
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
                // The keyboard is hidden before validation, so it closes on every press of the
                // confirm button, including rejected ones.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The only check is length above zero, so a name of only spaces passes.
                if (nameDialog.getNameInput().getText().length() > 0) {
                    // The duplicate check is an exact name lookup. For example, entering "Trip"
                    // when "Trip" exists shows a toast and leaves the dialog open with the text in
                    // place.
                    AlbumEntity oldEntity = DataBaseManager.getInstance(mContext).getAlbumDao().queryByName(nameDialog.getNameInput().getText().toString());
                    if (oldEntity != null) {
                        ToastUtils.showShort("该名称已存在");
                    } else {
                        AlbumEntity entity = new AlbumEntity();
                        entity.setName(nameDialog.getNameInput().getText().toString());
                        DataBaseManager.getInstance(mContext).getAlbumDao().insert(entity);
                        // On success the dialog is dismissed and its input cleared, and the grid
                        // is reloaded so the new album shows.
                        nameDialog.dismiss();
                        ToastUtils.showShort("创建成功");
                        nameDialog.getNameInput().setText("");
                        showAlbumList();
                    }
                } else {
                    ToastUtils.showShort("请输入名称");
                }

            }
        });
    }

    /**
     * Renames the given album. The unchanged-name case is rejected before any database write.
     */
    private void setAlbumName(AlbumEntity entity) {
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
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (nameDialog.getNameInput().getText().length() > 0) {
                    if (entity.getName().equals(nameDialog.getNameInput().getText().toString())) {
                        ToastUtils.showShort("还未修改名称");
                    } else {
                        // Pictures are matched by the old name, so this query must run before
                        // entity.setName below changes it. For example, renaming "A" to "B" with 3
                        // pictures typed "A" performs 3 picture updates, then 1 album update.
                        List<PictureBean> list = DataBaseManager.getInstance(mContext).getPictureDao().queryByType(entity.getName());
                        for (PictureBean b : list) {
                            b.setType(nameDialog.getNameInput().getText().toString());
                            DataBaseManager.getInstance(mContext).getPictureDao().update(b);
                        }
                        // Setting the new name after the loop keeps getName() returning the old
                        // value for the query above.
                        entity.setName(nameDialog.getNameInput().getText().toString());
                        DataBaseManager.getInstance(mContext).getAlbumDao().update(entity);
                        nameDialog.dismiss();
                        ToastUtils.showShort("修改成功");
                        nameDialog.getNameInput().setText("");
                        showAlbumList();
                    }
                } else {
                    ToastUtils.showShort("请输入名称");
                }

            }
        });
    }

    /**
     * Reads all albums on an io thread and, on the main thread, replaces the adapter contents with
     * them.
     */
    private void showAlbumList() {
        Observable.create(new ObservableOnSubscribe<List<AlbumEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AlbumEntity>> emitter) throws Exception {
                emitter.onNext(DataBaseManager.getInstance(mContext).getAlbumDao().queryAll());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AlbumEntity>>() {
                               @Override
                               public void accept(List<AlbumEntity> list) throws Exception {
                                   adapter.addAllAndClear(list);
                                   adapter.notifyDataSetChanged();
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here also covers the first display, since initView leaves the adapter empty.
        showAlbumList();
    }
}
