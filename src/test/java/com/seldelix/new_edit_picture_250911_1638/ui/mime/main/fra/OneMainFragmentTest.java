package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.dao.PictureDao;
import com.seldelix.new_edit_picture_250911_1638.entitys.AlbumEntity;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;
import com.seldelix.new_edit_picture_250911_1638.ui.dialog.NameDialog;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Tab 1: people added through the picker fill the strip and this year's grid; an album rename moves its pictures. */
@RunWith(RobolectricTestRunner.class)
public class OneMainFragmentTest {

    private static int waitForCount(View root, int recId, int count) throws Exception {
        RecyclerView rec = root.findViewById(recId);
        for (int t = 0; t < 50 && rec.getAdapter().getItemCount() != count; t++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return rec.getAdapter().getItemCount();
    }

    @Test
    public void addPeopleFillsStripAndThisYear() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "p.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        DataBaseManager.getLearningDatabase(main).clearAllTables();

        main.findViewById(R.id.ic_add).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getListView().performItemClick(null, 0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        PictureDao dao = DataBaseManager.getLearningDatabase(main).getPictureDao();
        assertEquals(1, dao.queryByType("人物系统").size());
        View root = main.getWindow().getDecorView();
        assertEquals(1, waitForCount(root, R.id.rw_rec, 1));
        // this year's grid picks the person up when the tab resumes
        controller.pause().resume();
        assertEquals(1, waitForCount(root, R.id.nd_rec, 1));
    }

    @Test
    public void renameMovesAlbumPicturesAndRefusesSameName() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DataBaseManager.getLearningDatabase(main).clearAllTables();
        AlbumEntity album = new AlbumEntity();
        album.setName("旅行");
        DataBaseManager.getLearningDatabase(main).getAlbumDao().insert(album);
        PictureBean bean = new PictureBean();
        bean.setPath("/sdcard/Pictures/a.jpg");
        bean.setType("旅行");
        PictureDao dao = DataBaseManager.getLearningDatabase(main).getPictureDao();
        dao.insert(bean);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        assertEquals(1, waitForCount(root, R.id.xc_rec, 1));
        RecyclerView rec = root.findViewById(R.id.xc_rec);
        rec.measure(0, 0);
        rec.layout(0, 0, 1000, 1000);
        rec.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_set).performClick();

        NameDialog dialog = (NameDialog) ShadowDialog.getLatestDialog();
        dialog.getPwdInput().setText("旅行");
        dialog.getSureButton().performClick();
        assertEquals("还未修改名称", ShadowToast.getTextOfLatestToast());
        dialog.getPwdInput().setText("海边");
        dialog.getSureButton().performClick();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.queryByType("海边").size());
        assertEquals("海边", DataBaseManager.getLearningDatabase(main).getAlbumDao().queryAll().get(0).getName());
    }
}
