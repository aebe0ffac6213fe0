package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.three;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.dao.PictureDao;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** The private album lists only private pictures and adds picked ones as private. */
@RunWith(RobolectricTestRunner.class)
public class PrivateActivityTest {

    private static void waitForItems(RecyclerView list, int count) throws InterruptedException {
        for (int t = 0; t < 40 && list.getAdapter().getItemCount() != count; t++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void listsPrivatePicturesAndAddsPicked() throws Exception {
        DataBaseManager.getLearningDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
        PictureDao dao = DataBaseManager.getLearningDatabase(RuntimeEnvironment.getApplication()).getPictureDao();
        for (String type : new String[]{"私密", "本地"}) {
            PictureBean bean = new PictureBean();
            bean.setPath("/sdcard/" + type + ".jpg");
            bean.setType(type);
            dao.insert(bean);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "p.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PrivateActivity activity = Robolectric.buildActivity(PrivateActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.data_rec);
        waitForItems(list, 1);
        assertEquals(1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.iv_title_right).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getListView().performItemClick(null, 0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        waitForItems(list, 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, dao.queryByType("私密").size());
    }
}
