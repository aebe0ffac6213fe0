/*
 * Shows, in a two-column grid, the pictures the dao's queryRecycleBin call returns, and reloads them on each
 * resume through showlist, which queries on an io thread and applies the result on the main
 * thread. The title's right text, the bottom bar and the adapter's edit mode change together: "选择"
 * goes with the bar hidden and edit mode off, and "取消" goes with the bar shown and edit mode on.
 * In edit mode the restore button sets ishsz to false on each selected bean and saves it with the
 * dao's update. The delete button, after a confirm dialog, passes each selected bean to the dao's
 * delete. Both actions then reload the grid and leave edit mode.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.three;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityDeleteShowBinding;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;
import com.seldelix.new_edit_picture_250911_1638.ui.adapter.RecycleBinAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DeleteShowActivity extends BaseActivity<ActivityDeleteShowBinding, BasePresenter> {

    /**
     * Created in initView; showlist and the click handlers call it, so they rely on initView
     * having run first.
     */
    private RecycleBinAdapter adapter;
    /**
     * Backing list handed to the adapter in initView; showlist empties and refills it with each
     * query result before passing it to addAllAndClear.
     */
    private List<PictureBean> list;

    /**
     * Loads pictures off the main thread and swaps them into the grid; a failing query reaches the
     * empty error consumer, so the grid keeps whatever it showed before.
     */
    private void showlist() {
        Observable.create(new ObservableOnSubscribe<List<PictureBean>>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<PictureBean>> emitter) throws Exception {
                // This local list shadows the field of the same name and holds only the raw query
                // result.
                List<PictureBean> list = DataBaseManager.getInstance(mContext).getPictureDao().queryRecycleBin();
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PictureBean>>() {
                    @Override
                    public void accept(@io.reactivex.rxjava3.annotations.NonNull List<PictureBean> result) throws Exception {
                        // Clearing and then adding all makes the field an exact copy of the
                        // result, so a query that returns nothing leaves it empty instead of
                        // keeping old items.
                        list.clear();
                        list.addAll(result);
                        adapter.addAllAndClear(list);
                        adapter.notifyDataSetChanged();

                        // The error view shows exactly when nothing came back: 0 results make
                        // icError visible, and 3 results hide it.
                        if (list.size() > 0) {
                            binding.icError.setVisibility(View.GONE);
                        } else {
                            binding.icError.setVisibility(View.VISIBLE);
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
        // Gives onClickCallback to the binding, so the clicks the layout routes through it land in
        // the switch below.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The right text starts as "选择", the non-edit state; onClickCallback compares against this
        // exact string to pick the toggle direction, so both must change together.
        binding.includeTitle.setTitleStr("最近删除");
        binding.includeTitle.tvTitleRight.setVisibility(View.VISIBLE);
        binding.includeTitle.tvTitleRight.setText("选择");

        list = new ArrayList<>();

        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);

        binding.dataRec.setLayoutManager(layoutManager);
        binding.dataRec.addItemDecoration(new ItemDecorationPading(16));

        adapter = new RecycleBinAdapter(mContext, list, R.layout.rec_item_photo);
        binding.dataRec.setAdapter(adapter);

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ic_hf:
                //从回收站恢复
                List<PictureBean> selected = adapter.getSelectedPictures();
                if (selected.isEmpty()) {
                    ToastUtils.showShort("你还没有选择图片");

                } else {
                    // Each selected bean is updated in turn, and the reload starts only after the
                    // loop.
                    for (PictureBean bean : selected) {
                        bean.setIshsz(false);
                        DataBaseManager.getInstance(mContext).getPictureDao().update(bean);
                    }

                    // Reload, then return the title text, bottom bar and adapter to the non-edit
                    // state, the same three steps as the cancel branch of the toggle.
                    showlist();
                    binding.includeTitle.tvTitleRight.setText("选择");
                    binding.linearBottom.setVisibility(View.GONE);

                    adapter.setEditMode(false);
                }
                break;
            case R.id.tv_title_right:
                // The current text decides the direction: "选择" enters edit mode and shows the
                // bottom bar, and any other text, normally "取消", leaves it.
                if (binding.includeTitle.tvTitleRight.getText().toString().equals("选择")) {
                    binding.includeTitle.tvTitleRight.setText("取消");
                    binding.linearBottom.setVisibility(View.VISIBLE);
                    adapter.setEditMode(true);
                } else {
                    binding.includeTitle.tvTitleRight.setText("选择");
                    binding.linearBottom.setVisibility(View.GONE);
                    adapter.setEditMode(false);
                }

                break;
            case R.id.ic_delete:
                // Permanent deletion runs only from confirm; cancel does nothing, so the selection
                // and edit mode stay as they were.
                DialogUtil.showConfirmRreceiptDialog(mContext, "删除照片", "点击删除之后将彻底清除记录，是否继续?", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // The selection is read when the user confirms, not when the delete button
                        // was tapped.
                        List<PictureBean> selected = adapter.getSelectedPictures();
                        if (selected.isEmpty()) {
                            ToastUtils.showShort("你还没有选择图片");

                        } else {
                            //彻底删除
                            for (PictureBean bean : selected) {
                                // Unlike restore, each bean is handed to delete instead of being
                                // updated and saved.
                                DataBaseManager.getInstance(mContext).getPictureDao().delete(bean);
                            }

                            showlist();
                            binding.includeTitle.tvTitleRight.setText("选择");
                            binding.linearBottom.setVisibility(View.GONE);
                            adapter.setEditMode(false);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set after super.onCreate.
        setDataBindingLayout(R.layout.activity_delete_show);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not just once, makes the grid reflect changes saved on other
        // screens such as PhotoSetShowActivity.
        showlist();
    }
}
