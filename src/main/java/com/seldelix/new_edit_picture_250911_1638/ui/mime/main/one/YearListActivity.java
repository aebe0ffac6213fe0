/*
 * Shows a read-only grid titled "年度记忆" of pictures whose stored time starts with the current
 * calendar year, leaving out those typed "本地" or "私密". Each onResume reads the whole picture table
 * and filters it on an io thread. The result then replaces the adapter rows on the main thread and
 * toggles the empty placeholder. Only the back button is handled, and tapping a tile sends its
 * PictureBean under "data" to PhotoSetShowActivity.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.one;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityAlbumListBinding;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;
import com.seldelix.new_edit_picture_250911_1638.ui.adapter.FimageAdapter;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.three.PhotoSetShowActivity;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class YearListActivity extends BaseActivity<ActivityAlbumListBinding, BasePresenter> {
    /**
     * Created in initView; bindEvent attaches its click listener to it.
     */
    private FimageAdapter adapter;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(YearListActivity.this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object entity) {
                PictureBean bean= (PictureBean) entity;
                Bundle bundle=new Bundle();
                bundle.putSerializable("data",bean);
                skipAct(PhotoSetShowActivity.class,bundle);
            }
        });

    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr("年度记忆");
        binding.dataRec.setLayoutManager(new GridLayoutManager(mContext,2));
        binding.dataRec.addItemDecoration(new ItemDecorationPading(16));
        adapter=new FimageAdapter(mContext,null,R.layout.rec_item_image);
        binding.dataRec.setAdapter(adapter);
        // Nothing can be added here: the add button is hidden, and onClickCallback has no branch
        // for it.
        binding.icAdd.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_title_back) {
            finish();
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
        // Rebuilds the list on every resume, so pictures added elsewhere this year show up on
        // return.
        showYearList();
    }


    private void showYearList() {
        Observable.create(new ObservableOnSubscribe<List<PictureBean>>() {//创建被观察者Observable
                    @Override
                    public void subscribe(ObservableEmitter<List<PictureBean>> emitter) throws Exception {
                        // No year query is used; the whole table is loaded and filtered in memory
                        // below.
                        List<PictureBean> targetList = DataBaseManager.getInstance(mContext).getPictureDao().queryAll();
                        // The year comes from the device clock and is compared as a plain decimal
                        // string with a row time's first four characters.
                        int year = Calendar.getInstance().get(Calendar.YEAR);
                        String curYear=String.valueOf(year);
                        List<PictureBean> targets=new ArrayList<>();
                        // keep this year's pictures, excluding local and private ones
                        for (PictureBean bean:targetList){
                           String time = bean.getTime();
                           String type = bean.type;
                           // Rows with a null time or a time shorter than four characters are
                           // skipped before substring(0, 4), which would otherwise throw.
                           if (time==null||time.length()<4){
                               continue;
                           }
                           String substring = time.substring(0, 4);
                           // A row needs the matching year and a non-null type other than "本地" or
                           // "私密". For example, a current-year row typed "人物系统" is kept, while the
                           // same row typed "本地" is dropped.
                           if (substring.equals(curYear)&&type!=null&&!type.equals("本地")&&!type.equals("私密")){
                               targets.add(bean);
                           }
                        }
                        emitter.onNext(targets);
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
                        // With an empty result the icError placeholder is shown over the empty
                        // grid; otherwise it is hidden.
                        if(data.size()>0){
                            binding.icError.setVisibility(View.GONE);
                        }else{
                            binding.icError.setVisibility(View.VISIBLE);

                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failing query reaches this empty handler, so the grid and placeholder keep
                    // their previous state.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

}
