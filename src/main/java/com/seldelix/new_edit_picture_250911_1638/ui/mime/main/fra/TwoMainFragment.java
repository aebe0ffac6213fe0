/*
 * Lets the user pick images from storage, hands them to one of several editing activities, records
 * each saved result, and shows those results in a two-column grid. A button click goes through
 * onClickCallback to start or startList. Both ask for storage permission and, once it is granted,
 * run the ILL chain with a count. The chosen media become path strings, which are put in an Intent
 * and launched through editorLauncher. When a launched activity returns RESULT_OK with a non-empty
 * "image" extra, that path is inserted under type "two", and showlist, called from onResume,
 * reloads every "two" row into list and adapter.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.ILil.lu4e28Li1LL;
import com.luck.picture.lib.Ilil.u4e28iIu4e28u4e28LLl;
import com.luck.picture.lib.basic.ILL;
import com.luck.picture.lib.entity.LocalMedia;
import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.databinding.FraMain02Binding;
import com.seldelix.new_edit_picture_250911_1638.entitys.ImageEntity;
import com.seldelix.new_edit_picture_250911_1638.ui.adapter.ImageAdapter;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.two.ConcatActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.two.CutActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.two.LayoutJigsawActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.two.MyJigsawActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.two.PhotoShowActivity;
import com.seldelix.new_edit_picture_250911_1638.utils.GlideEngine;
import com.seldelix.new_edit_picture_250911_1638.utils.VTBStringUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.CorePageKeys;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.VtbLogUtil;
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

/**
 * @desc  拼图页面
 */
public class TwoMainFragment extends BaseFragment<FraMain02Binding, BasePresenter> {

    /**
     * Registered as a field initializer, so registration happens at construction, before the
     * fragment is created, as the AndroidX result API requires. Every editor launched from this
     * fragment shares this one callback, so results are handled the same way whichever button
     * started them.
     */
    private ActivityResultLauncher editorLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A result code other than RESULT_OK, a null Intent or an empty "image" extra is
            // ignored, so backing out of an editor stores nothing.
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData()!=null){
                    String image = result.getData().getStringExtra("image");
                    if (!StringUtils.isEmpty(image)){
                        VtbLogUtil.e("----------------------","存储路径"+image);
                        // The row is stored with type "two", the same key showlist queries. The
                        // grid is not refreshed here; showlist reloads it from onResume.
                        VTBStringUtils.insert(mContext,image,"two");
                    }
                }
            }
        }
    });

    /**
     * Set only inside startList's granted-permission branch and read in its selection callback to
     * choose the next activity. Only "LayoutJigsaw" has a case, so any other key does nothing
     * after selection.
     */
    private String startKey;
    /**
     * This is the same list object handed to ImageAdapter in initView. showlist clears and refills
     * it, then passes it to addAllAndClear.
     */
    private List<ImageEntity> list;
    private ImageAdapter adapter;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    /**
     * Runs the query for type "two" on an io thread and applies the rows on the main thread. For
     * example, 3 rows hide icError and 0 rows show it.
     */
    private void   showlist(){
        Observable.create(new ObservableOnSubscribe<List<ImageEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ImageEntity>> emitter) throws Exception {
                // The query sits inside subscribe, so subscribeOn(Schedulers.io()) keeps the
                // database work off the main thread. The whole list is emitted once, then the
                // stream completes.
                emitter.onNext(DataBaseManager.getInstance(mContext).getImageDao().queryByType("two"));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ImageEntity>>() {
                               @Override
                               public void accept(List<ImageEntity> imageEntities) throws Exception {
                                   // Clearing first makes each reload from onResume replace the
                                   // rows instead of appending duplicates of rows already shown.
                                   list.clear();
                                   list.addAll(imageEntities);
                                   adapter.addAllAndClear(list);
                                   adapter.notifyDataSetChanged();
                                   // icError is visible exactly when the query returned no rows.
                                   if (list.size() > 0) {
                                       binding.icError.setVisibility(View.GONE);
                                   } else {
                                       binding.icError.setVisibility(View.VISIBLE);
                                   }
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });

    }

    /**
     * Goes through XXPermissionManager with read and write external storage plus the prompt texts.
     * Only when requestResult gets true is the ILL chain built, with count passed to I丨L and the
     * caller's listener passed to IL1Iii, which then receives the chosen LocalMedia list. When the
     * request is refused, nothing further is called.
     */
    private void start(int count, u4e28iIu4e28u4e28LLl<LocalMedia> listener){
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true,
                "", "当前功能需要使用存储权限,点击确定获取", true,
                VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isOk) {
                        if (isOk){
                            ILL.IL1Iii(mContext)
                                    .ILil(lu4e28Li1LL.I1I())
                                    .I1I(GlideEngine.createGlideEngine())
                                    .I丨L(count)
                                    .ILil(false)
                                    .IL1Iii(listener);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * Uses the same permission gate as start, but supplies its own listener, which converts only
     * result.get(0) to a path and dispatches on startKey. From the ic_ggqt button the key is
     * "LayoutJigsaw" with count 1, so the path goes to CutActivity as "path" through editorLauncher.
     */
    private void startList(String key, int count) {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true,
                "", "当前功能需要使用存储权限,点击确定获取", true,
                VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isOk) {
                        if (isOk) {
                            // The key is stored only after permission is granted, so a refused
                            // request leaves startKey as it was.
                            startKey = key;
                            ILL.IL1Iii(mContext)
                                    .ILil(lu4e28Li1LL.I1I())
                                    .I丨L(count)// 最大选择数量
                                    .ILil(false)
                                    .I1I(GlideEngine.createGlideEngine())
                                    .IL1Iii(new u4e28iIu4e28u4e28LLl<LocalMedia>() {
                                        @Override
                                        public void IL1Iii(ArrayList<LocalMedia> result) {
                                            String path = VTBStringUtils.getPictureSelectorPath(mContext, result.get(0));

                                            // For a key with no case, the selected path is dropped
                                            // and nothing is launched.
                                            switch (startKey) {
                                                case "LayoutJigsaw":
                                                    Intent intent = new Intent(mContext, CutActivity.class);
                                                    intent.putExtra("path", path);
                                                    editorLauncher.launch(intent);
                                                    break;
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

    @Override
    public void bindEvent() {
        // Routes clicks from the bound layout's views to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // The cast relies on the adapter being built over ImageEntity rows in initView.
                // The row's stored path goes to PhotoShowActivity under "path".
                ImageEntity entity = (ImageEntity) data;
                Bundle bundle = new Bundle();
                bundle.putString("path", entity.getPath());
                skipAct(PhotoShowActivity.class, bundle);
            }
        });
    }


    @Override
    public void initView() {
        // Creates list and adapter once. showlist and bindEvent both use them, so they rely on
        // this having run first.
        list = new ArrayList<>();
        // Sets a two-column grid with a spacing decoration of 16.
        binding.dataRec.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.dataRec.addItemDecoration(new ItemDecorationPading(16));
        adapter = new ImageAdapter(mContext, list, R.layout.rec_item_image);
        binding.dataRec.setAdapter(adapter);
        CoreManager.getInstance().showInContainer(getActivity(), binding.container);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    @Override
    public void onClickCallback(View v) {
        // ic_zypt passes 9 to start and sends the paths as "pathList" to LayoutJigsawActivity.
        // ic_sjpj and ic_ctpj share one branch that passes 6 and sends type "st" to
        // ConcatActivity, and ic_hjpj does the same with type "ht". see_more opens
        // MyJigsawActivity through skipAct, not editorLauncher, so nothing returned from it is
        // recorded.
        switch (v.getId()) {
            case R.id.ic_zypt:
                start(9, new u4e28iIu4e28u4e28LLl<LocalMedia>() {
                    @Override
                    public void IL1Iii(ArrayList<LocalMedia> result) {
                        // A null or empty selection launches nothing. Paths are added in result
                        // order, so the editor receives them in the order the media were returned.
                        if (result != null && result.size() > 0) {
                            ArrayList<String> filePathList = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                filePathList.add(VTBStringUtils.getPictureSelectorPath(mContext, result.get(i)));
                            }
                            Intent intent = new Intent(mContext, LayoutJigsawActivity.class);
                            intent.putStringArrayListExtra("pathList", filePathList);
                            editorLauncher.launch(intent);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.ic_sjpj:
            case R.id.ic_ctpj:
                start(6, new u4e28iIu4e28u4e28LLl<LocalMedia>() {
                    @Override
                    public void IL1Iii(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            ArrayList<String> filePathList = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                filePathList.add(VTBStringUtils.getPictureSelectorPath(mContext, result.get(i)));
                            }
                            Intent intent = new Intent(mContext, ConcatActivity.class);
                            // Type "st" here versus "ht" in the ic_hjpj branch is the only
                            // difference between the two ConcatActivity launches. Both use the key
                            // "EXTRA_FILE_PATH_LIST", not the "pathList" key that
                            // LayoutJigsawActivity receives.
                            intent.putExtra("type", "st");
                            intent.putStringArrayListExtra("EXTRA_FILE_PATH_LIST", filePathList);
                            editorLauncher.launch(intent);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                break;
            case R.id.ic_hjpj:
                start(6, new u4e28iIu4e28u4e28LLl<LocalMedia>() {
                    @Override
                    public void IL1Iii(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            ArrayList<String> filePathList = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                filePathList.add(VTBStringUtils.getPictureSelectorPath(mContext, result.get(i)));
                            }
                            Intent intent = new Intent(mContext, ConcatActivity.class);
                            intent.putExtra("type", "ht");
                            intent.putStringArrayListExtra("EXTRA_FILE_PATH_LIST", filePathList);
                            editorLauncher.launch(intent);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.ic_ggqt:
                startList("LayoutJigsaw",1);
                break;
            case R.id.see_more:
                skipAct(MyJigsawActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume is what makes rows inserted by editorLauncher appear once the user
        // returns from an editor.
        showlist();
        CoreManager.getInstance().showForPage(getActivity(), CorePageKeys.MAIN_TWO);
    }

}
