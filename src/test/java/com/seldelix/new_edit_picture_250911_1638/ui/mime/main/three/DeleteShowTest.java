/*
 * Seeds two recycled pictures, opens DeleteShowActivity, and drives it as a user would: the
 * title-right button, taps on list rows, and the restore and delete icons. After each step it
 * checks both the DAO queries and the RecyclerView's child count. The database is a shared
 * singleton, so its tables are cleared first. The list is filled after setup returns, so
 * waitForItems polls between steps, and the steps build on each other in the order shown.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.three;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Recycle bin: restoring needs a selection; a selected picture goes back to its album, another is deleted for good. */
@RunWith(RobolectricTestRunner.class)
public class DeleteShowTest {

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s). Each round sleeps so background work can
     * post its result, then idles the main looper to deliver it. On timeout it returns without
     * error, so the asserts that follow are what fail.
     */
    private static void waitForItems(RecyclerView list, int count) throws InterruptedException {
        for (int i = 0; i < 200 && list.getChildCount() != count; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void restoreAndDeleteSelectedPictures() throws Exception {
        DataBaseManager db = DataBaseManager.getInstance(RuntimeEnvironment.getApplication());
        // DataBaseManager hands out one instance per process, so rows left by another test would
        // shift every count below.
        db.clearAllTables();
        PictureDao dao = db.getPictureDao();
        for (String path : new String[]{"/a.jpg", "/b.jpg"}) {
            PictureBean bean = new PictureBean();
            bean.setPath(path);
            bean.setType("本地");
            // Both rows carry this flag and type 本地. That is why they start as the two list items,
            // and why a restored one shows up in queryByType("本地").
            bean.setIshsz(true);
            dao.insert(bean);
        }
        DeleteShowActivity activity = Robolectric.buildActivity(DeleteShowActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.data_rec);
        waitForItems(list, 2);

        activity.findViewById(R.id.tv_title_right).performClick();
        activity.findViewById(R.id.ic_hf).performClick();
        // With no row selected, the restore icon only raises a toast; no row is changed.
        assertEquals("你还没有选择图片", ShadowToast.getTextOfLatestToast());

        list.getChildAt(0).performClick();
        activity.findViewById(R.id.ic_hf).performClick();
        // The restored row leaves the list asynchronously. Afterwards 1 row stays in the recycle
        // bin and 1 is back under 本地.
        waitForItems(list, 1);
        assertEquals(1, dao.queryRecycleBin().size());
        assertEquals(1, dao.queryByType("本地").size());
        assertEquals(1, list.getChildCount());

        // delete for good, after the confirm dialog
        activity.findViewById(R.id.tv_title_right).performClick();
        list.getChildAt(0).performClick();
        // Delete shows an AlertDialog first; nothing is removed until its positive button is
        // clicked.
        activity.findViewById(R.id.ic_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs main-looper work queued by the dialog click before the DAO is read.
        ShadowLooper.idleMainLooper();
        assertEquals(0, dao.queryRecycleBin().size());
        // 2 rows minus the 1 deleted for good leaves only the restored picture.
        assertEquals(1, dao.queryAll().size());
    }
}
