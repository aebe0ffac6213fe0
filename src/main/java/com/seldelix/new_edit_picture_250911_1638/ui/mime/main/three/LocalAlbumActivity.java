/*
 * Shows, in a two-column grid, the pictures the dao's queryByType returns for "本地". The list is queried
 * again on every resume, using the same pattern as the other list screens: the query runs on an io
 * thread and the grid is updated on the main thread. Tapping an item puts that PictureBean in a
 * Bundle under "data" and opens PhotoSetShowActivity, which reads that key. The add button is
 * hidden, and back is the only click handled.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.three;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityAlbumListBinding;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;
import com.seldelix.new_edit_picture_250911_1638.ui.adapter.FimageAdapter;
import com.viterbi.basecore.I1I;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class LocalAlbumActivity extends BaseActivity<ActivityAlbumListBinding, BasePresenter> {

    /**
     * Built in initView with a null list, so it has no items until showlist hands it the first
     * query result.
     */
    private FimageAdapter adapter;

    private void showlist() {
        Observable.create(new ObservableOnSubscribe<List<PictureBean>>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<PictureBean>> emitter) throws Exception {
                // "本地" is also the type that setSuo in PhotoSetShowActivity writes when a picture
                // leaves "私密", so pictures switched back there can come up in this query.
                List<PictureBean> list = DataBaseManager.getInstance(mContext).getPictureDao().queryByType("本地");
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PictureBean>>() {
                    @Override
                    public void accept(@io.reactivex.rxjava3.annotations.NonNull List<PictureBean> result) throws Exception {
                        // The result goes straight to the adapter; unlike the other list screens,
                        // this one keeps no list field of its own.
                        adapter.addAllAndClear(result);
                        // icError is shown exactly when the result is empty.
                        if (result.size() > 0) {
                            binding.icError.setVisibility(View.GONE);
                        } else {
                            binding.icError.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();

                    }
                }, new Consumer<Throwable>() {
                    // Errors are dropped, so a failed query leaves the grid as it was.
                    @Override
                    public void accept(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) throws Exception {
                        // 忽略异常
                    }
                });

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View v, int position, Object bean) {
                PictureBean picture = (PictureBean) bean;
                Bundle bundle = new Bundle();
                // The key "data" must match getSerializableExtra("data") in PhotoSetShowActivity,
                // or that screen gets null and skips filling in the picture.
                bundle.putSerializable("data", picture);
                skipAct(PhotoSetShowActivity.class, bundle);
            }
        });

    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr("本地相册");


        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);

        binding.dataRec.setLayoutManager(layoutManager);
        binding.dataRec.addItemDecoration(new ItemDecorationPading(16));

        adapter = new FimageAdapter(mContext, null, R.layout.rec_item_image);
        binding.dataRec.setAdapter(adapter);

        // This screen only views pictures; icAdd is hidden so none can be added here.
        binding.icAdd.setVisibility(View.GONE);

        I1I.I丨L().Ll丨1(LocalAlbumActivity.this, binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the back button is handled; other ids fall through with no effect.
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_album_list);
    }


    @Override
    public void onResume() {
        // Querying again on each resume means a picture whose type or flags were changed in
        // PhotoSetShowActivity is fetched fresh on return.
        super.onResume();
        //读取本地图片
        showlist();
    }


}
