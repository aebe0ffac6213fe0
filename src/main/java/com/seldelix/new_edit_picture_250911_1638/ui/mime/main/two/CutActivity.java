/*
 * Cuts the centre square of the picture under "path" into a 3×3 grid of nine equal pieces, previewed as a grid.
 * Saving writes the nine pieces to the gallery in reading order, then the grid picture, and returns RESULT_OK
 * with the grid picture's path under "image".
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.two;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityCutBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;

import java.util.List;


public class CutActivity extends BaseActivity<ActivityCutBinding, BasePresenter> {
    /**
     * The nine cut pieces in reading order, set together with result, so pieces is non-null
     * whenever result is.
     */
    private List<Bitmap> pieces;
    private Bitmap result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_cut);
    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr(getString(R.string.two_cut_title));
        String path = getIntent().getStringExtra("path");
        showLoadingDialog();
        new Thread(() -> {
            List<Bitmap> list = JigsawUtil.cutOf(path);
            // With nine pieces grid picks 3 columns and 3 rows, so the preview is 3 × 360 + 4 × 8
            // = 1112 pixels square.
            Bitmap bitmap = list == null ? null : JigsawUtil.grid(list);
            runOnUiThread(() -> {
                hideLoadingDialog();
                // Both fields are assigned in one step on the main thread, which save relies on
                // when it reads pieces after checking result.
                pieces = list;
                result = bitmap;
                if (bitmap == null) {
                    ToastUtils.showShort(getString(R.string.two_load_failed));
                } else {
                    binding.ivPreview.setImageBitmap(bitmap);
                }
            });
        }).start();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_back) {
            finish();
        } else if (id == R.id.tv_save && result != null) {
            // The result check also guarantees that pieces has been loaded.
            save();
        }
    }

    private void save() {
        Bitmap bitmap = result;
        showLoadingDialog();
        new Thread(() -> {
            boolean ok = true;
            // Because ok is part of the loop condition, saving stops at the first failed piece;
            // pieces saved before it stay in the gallery. Names run "cut1" to "cut9".
            for (int i = 0; i < pieces.size() && ok; i++) {
                ok = JigsawUtil.save(mContext, pieces.get(i), "cut" + (i + 1)) != null;
            }
            // The grid picture is saved only when all nine pieces were saved, and its path is the
            // only one returned to the caller.
            String path = ok ? JigsawUtil.save(mContext, bitmap, "cut") : null;
            runOnUiThread(() -> {
                hideLoadingDialog();
                // A failed piece and a failed grid save give the same toast.
                if (path == null) {
                    ToastUtils.showShort(getString(R.string.two_save_failed));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("image", path);
                setResult(RESULT_OK, intent);
                finish();
            });
        }).start();
    }
}
