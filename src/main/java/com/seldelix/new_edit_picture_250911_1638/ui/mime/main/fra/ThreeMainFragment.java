/*
 * Shows a two-column grid of pictures stored in the local database under the type "本地", and guards
 * a private area behind a six-character password kept through SPutils. Database reads and the
 * MediaStore scan run on RxJava io threads and deliver results on the main thread. Every such
 * subscription is added to one CompositeDisposable that onDestroyView clears, so no result arrives
 * after the view is gone. onResume reloads the grid only while both storage permissions are
 * granted; otherwise the setXX prompt stays visible, and tapping it scans the device images into
 * the database and then reloads. The "again" flag decides whether the private-album entry opens
 * password setup or login, and login can switch to recovery, which rewrites "pwd" after checking
 * the stored answer.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.fra;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.ui.dialog.LoginDialog;
import com.seldelix.new_edit_picture_250911_1638.ui.dialog.MoreDialog;
import com.seldelix.new_edit_picture_250911_1638.ui.dialog.PasswordRecoveryDialog;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.databinding.FraMain03Binding;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;
import com.seldelix.new_edit_picture_250911_1638.ui.adapter.FimageAdapter;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.three.DeleteShowActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.three.LocalAlbumActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.three.PhotoListActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.three.PhotoSetShowActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.three.PrivateActivity;
import com.seldelix.new_edit_picture_250911_1638.utils.SPutils;
import com.seldelix.new_edit_picture_250911_1638.utils.VTBStringUtils;
import com.seldelix.new_edit_picture_250911_1638.utils.VTBTimeUtils;
import com.viterbi.basecore.I1I;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, BasePresenter> {
    /**
     * Created in initView with no data; bindEvent and showlist dereference it, so they rely on
     * initView having run first.
     */
    private FimageAdapter adapter;
    LoginDialog loginDialog;
    /**
     * Replaced by a new dialog on each showPasswordSetupDialog call; setQuestionTextByIndex writes
     * into it and would throw if no setup dialog had been created yet.
     */
    MoreDialog setupDialog;
    PasswordRecoveryDialog recoveryDialog;
    /**
     * The bottom list shows these entries in this order and returns a position into this same
     * array, so the order must stay aligned with questionIndex; the displayed text, not the index,
     * is what gets saved as "wenti".
     */
    private String[] questionArr = {"我的小名叫什么", "我小学班主任姓名", "我最喜欢的水果"};
    /**
     * Kept as a field, so a setup dialog opened again starts on the question picked last time
     * rather than the first.
     */
    private int questionIndex = 0; // 记录选择的问题索引
    // 列表加载与扫描，视图销毁时取消
    private final CompositeDisposable disposables = new CompositeDisposable();
    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }
    /**
     * Also clears the answer, so an answer typed for one question is never saved against another.
     */
    private void setQuestionTextByIndex() {
        setupDialog.getQuestionText().setText(questionArr[questionIndex]);
        // 选择新问题时清空之前的输入
        setupDialog.getAnswerInput().setText("");
    }
    private void showBottomList() {
        // The selected position indexes questionArr directly, for example picking the third entry
        // sets questionIndex to 2.
        new XPopup.Builder(mContext)
                .asBottomList("", questionArr, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // 更新问题和索引
                        questionIndex = position;
                        setQuestionTextByIndex(); // 更新相关UI
                    }
                }).show();
    }
    /**
     * Runs the "本地" query on an io thread and replaces the adapter contents on the main thread; an
     * empty result or a failed query both show icError, for example zero rows leaves an empty grid
     * with icError visible.
     */
    private void showlist(){
        disposables.add(Observable.create(new ObservableOnSubscribe<List<PictureBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PictureBean>> emitter) throws Exception {
                emitter.onNext(DataBaseManager.getInstance(mContext).getPictureDao().queryByType("本地"));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<PictureBean>>() {
            @Override
            public void accept(List<PictureBean> pictureList) throws Exception {
                adapter.addAllAndClear(pictureList);
                if (pictureList.size()>0){
                    binding.icError.setVisibility(View.GONE);
                }else{
                    binding.icError.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // 加载失败时显示空白提示
                binding.icError.setVisibility(View.VISIBLE);
            }
        }));
    }
    @Override
    public void onDestroyView() {
        // clear() disposes pending subscriptions but keeps the container usable, so the next view
        // can add new ones; dispose() would instead make every later add be disposed at once.
        disposables.clear();
        super.onDestroyView();
    }
    @Override
    public void bindEvent() {
        // Routes clicks from the layout's bound views to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // The cast assumes the adapter holds only PictureBean rows; the whole bean goes to
                // PhotoSetShowActivity under the key "data", which compiles only because
                // PictureBean is Serializable.
                PictureBean obj = (PictureBean) data;
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", obj);
                skipAct(PhotoSetShowActivity.class, bundle);
            }
        });
    }
    /**
     * Called on an io thread from the setXX path, since it queries MediaStore and writes the
     * database. Rows come newest-modified first; each becomes a PictureBean tagged "本地" and all
     * are inserted in a single call. A null cursor inserts nothing.
     */
    public void getAllImages(Context context) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        );
        if (cursor != null) {
            List<PictureBean> pictureBeanList = new ArrayList<>();
            while (cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                String imagePath = cursor.getString(columnIndex);
                PictureBean pictureBean = new PictureBean();
                pictureBean.setType("本地");
                pictureBean.setPath(imagePath);
                // The stored time is the moment of the scan, not the file's date, so all rows from
                // one scan carry nearly the same time.
                pictureBean.setTime(VTBTimeUtils.getCurrentTime());
                pictureBeanList.add(pictureBean);
            }
            // Closed before the insert so the cursor is released before the database write begins.
            cursor.close();
            DataBaseManager.getInstance(context).getPictureDao().insert(pictureBeanList);
        }
    }

    @Override
    public void initView() {
        // Two columns with 16 of spacing from ItemDecorationPading.
        binding.dataRec.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.dataRec.addItemDecoration(new ItemDecorationPading(16));
        adapter = new FimageAdapter(mContext, null, R.layout.rec_item_image);
        binding.dataRec.setAdapter(adapter);
        I1I.I丨L().Ll丨1(getActivity(),binding.container);
    }
    /**
     * Builds a new dialog on each call, so listeners never stack on an older instance.
     */
    public void showLoginDialog() {
        loginDialog = new LoginDialog(mContext, R.style.ActionSheetDialogStyle);
        loginDialog.show();
        loginDialog.getForgotPwdText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              loginDialog.dismiss();
              // Login is dismissed first so only the recovery dialog stays on screen.
              showPasswordRecoveryDialog();
            }
        });
        loginDialog.getCloseButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.dismiss();
            }
        });
        // Read once when the dialog opens; a password changed through recovery is seen by the next
        // login dialog, not this one.
        String pwd = SPutils.getString("pwd", "");
        loginDialog.getSureButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the toast or navigation so neither appears behind
                // it.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Exact string comparison; a match opens PrivateActivity and closes the dialog, a
                // mismatch keeps it open for another try.
                if (loginDialog.getPwdInput().getText().toString().equals(pwd)){
                    skipAct(PrivateActivity.class);
                    loginDialog.dismiss();
                }else {
                    Toast.makeText(mContext,"密码错误",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ic_smxc:
                // "again" becomes true only after setup succeeds, so the first tap opens setup and
                // later taps open login.
                if (SPutils.getBoolean("again", false)){
                    showLoginDialog();
                }else{
                    showPasswordSetupDialog();
                }
                break;
            case R.id.ic_wdxc:
                skipAct(PhotoListActivity.class);
                break;
            case R.id.see_more:
                // Both storage permissions are requested behind a confirmation popup; only a
                // granted result opens LocalAlbumActivity, and a denial does nothing.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(
                        this, true, true, "",
                        "当前功能需要使用存储权限,点击确定查看授权详细信息和服务的具体功能用途", true,
                        VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean isSuccessGetPersmissions) {
                                if (isSuccessGetPersmissions) {
                                    skipAct(LocalAlbumActivity.class);
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.linear1:
                skipAct(DeleteShowActivity.class);
                break;
            case R.id.setXX:
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(
                        this, true, true, "",
                        "当前功能需要使用存储权限,点击确定查看授权详细信息和服务的具体功能用途", true,
                        VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean isSuccessGetPersmissions) {
                                if (isSuccessGetPersmissions) {
                                    // The prompt is hidden at once, before the scan finishes, so
                                    // it cannot be tapped twice while scanning.
                                    binding.setXX.setVisibility(View.GONE);
                                    // 扫描与写库在io线程进行，完成后刷新列表
                                    disposables.add(Completable.fromAction(() -> getAllImages(mContext))
                                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(() -> showlist(), throwable -> binding.icError.setVisibility(View.VISIBLE)));
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the grid refreshes after returning from other screens and
        // the prompt follows the current permission state.
        if (XXPermissionManager.isGranted(mContext, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            binding.setXX.setVisibility(View.GONE);
            showlist();
        }else{
            binding.setXX.setVisibility(View.VISIBLE);
        }

        I1I.I丨L().iIi1(getActivity(), com.viterbi.basecore.IL1Iii_2.I1I);
    }
    /**
     * Validation runs in a fixed order: any empty field, then a mismatch between the two entries,
     * then length; only input passing all three is saved. For example "12345" entered twice with
     * an answer passes the first two checks and gets the six-digit toast.
     */
    public void showPasswordSetupDialog() {
        setupDialog = new MoreDialog(mContext, R.style.ActionSheetDialogStyle);
        setupDialog.show();
        // Must follow show(), because the dialog's text views are written here.
        setQuestionTextByIndex();
        setupDialog.getQuestionLayout().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showBottomList();
            }
        });
        setupDialog.getSureButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (setupDialog.getFirstPwdInput().getText().toString().equals("") ||
                        setupDialog.getSecondPwdInput().getText().toString().equals("")||
                        setupDialog.getAnswerInput().getText().toString().equals("")){
                    Toast.makeText(mContext,"请继续完善",Toast.LENGTH_SHORT).show();
                }else{
                    if (!setupDialog.getFirstPwdInput().getText().toString().equals(setupDialog.getSecondPwdInput().getText().toString())){

                        ToastUtils.showShort("两次密码不一致");
                    }else{
                        // Counts characters only; both entries must be exactly six long.
                        if (setupDialog.getFirstPwdInput().getText().length() == 6&&
                                setupDialog.getSecondPwdInput().getText().length()==6) {
                            if (setupDialog.getSecondPwdInput().getText().toString().equals(setupDialog.getFirstPwdInput().getText().toString())){
                                //输入密码
                                SPutils.putString("pwd",setupDialog.getFirstPwdInput().getText().toString());
                                //问题
                                SPutils.putString("wenti",setupDialog.getQuestionText().getText().toString());
                                //答案
                                SPutils.putString("daan",setupDialog.getAnswerInput().getText().toString());
                                // From now on the private-album entry opens the login dialog
                                // instead of setup.
                                SPutils.putBoolean("again", true);
                                Toast.makeText(mContext,"设置完成",Toast.LENGTH_SHORT).show();
                                setupDialog.dismiss();
                            }
                        }else{
                            Toast.makeText(mContext,"请设置6位数字密码",Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }
        });
        setupDialog.getCloseButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupDialog.dismiss();
            }
        });
    }
    /**
     * The stored question, answer and password are read once, when the dialog opens. Checks run in
     * order: empty fields, answer, length, matching entries, then difference from the old
     * password. For example a correct answer with "654321" entered twice while the old value is
     * "123456" saves and closes, while entering "123456" twice gets the "same as before" toast and
     * keeps the dialog open.
     */
    public void showPasswordRecoveryDialog() {
        recoveryDialog = new PasswordRecoveryDialog(mContext, R.style.ActionSheetDialogStyle);
        recoveryDialog.show();
        String wenti =  SPutils.getString("wenti", "");
        recoveryDialog.getQuestionText().setText(wenti);
        String daan = SPutils.getString("daan", "");
        String pwd = SPutils.getString("pwd", "");
        recoveryDialog.getSureButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (recoveryDialog.getFirstPwdInput().getText().toString().equals("") ||
                        recoveryDialog.getSecondPwdInput().getText().toString().equals("") ||
                        recoveryDialog.getAnswerInput().getText().toString().equals("")) {
                    Toast.makeText(mContext,"内容不能为空",Toast.LENGTH_SHORT).show();
                }else{
                    if (recoveryDialog.getAnswerInput().getText().toString().equals(daan)){
                        // Only the first entry's length is checked; the equality check below
                        // forces the second to the same length.
                        if (recoveryDialog.getFirstPwdInput().getText().length() == 6){
                            if (recoveryDialog.getFirstPwdInput().getText().toString().equals(recoveryDialog.getSecondPwdInput().getText().toString())){
                                if (recoveryDialog.getFirstPwdInput().getText().toString().equals(pwd)){
                                    Toast.makeText(mContext,"输入的密码与前密码一致",Toast.LENGTH_SHORT).show();
                                }else{
                                    SPutils.putString("pwd",recoveryDialog.getFirstPwdInput().getText().toString());
                                    Toast.makeText(mContext,"密码修改成功",Toast.LENGTH_SHORT).show();
                                    recoveryDialog.dismiss();
                                }
                            }else{
                                Toast.makeText(mContext,"两次密码输入不一致",Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(mContext,"请设置6位数字密码",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(mContext,"密保答案错误",Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
        recoveryDialog.getCloseButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoveryDialog.dismiss();
            }
        });
    }
    @Override
    public int onSetLayoutId() {
        // Layout whose bound views are used throughout, among them dataRec, icError, setXX and
        // container.
        return R.layout.fra_main_03;
    }
}
