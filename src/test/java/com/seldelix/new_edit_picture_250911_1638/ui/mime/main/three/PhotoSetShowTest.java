/*
 * Inserts one picture, opens PhotoSetShowActivity with that row as the "data" extra, and clicks
 * its favourite, lock and delete icons in turn. Each assert reads the DAO straight after a click
 * with no looper idling, so these writes must be done by the time performClick returns. The order
 * matters: the lock is toggled twice, so the picture is back under 本地 before delete moves it to
 * the recycle bin.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.three;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.dao.PictureDao;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Photo detail: favourite, lock into the private album and unlock, delete to the recycle bin. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSetShowTest {

    @Test
    public void favouriteLockAndDelete() {
        PictureDao dao = DataBaseManager.getInstance(RuntimeEnvironment.getApplication()).getPictureDao();
        // Clearing after fetching the DAO still affects it, since both calls reach the same
        // singleton database.
        DataBaseManager.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        PictureBean bean = new PictureBean();
        bean.setPath("/sdcard/Pictures/a.jpg");
        bean.setType("本地");
        dao.insert(bean);
        // The extra carries the row read back from queryAll rather than bean, so it holds whatever
        // the database filled in on insert.
        Intent intent = new Intent().putExtra("data", dao.queryAll().get(0));
        PhotoSetShowActivity activity = Robolectric.buildActivity(PhotoSetShowActivity.class, intent).setup().get();

        activity.findViewById(R.id.ic_sc).performClick();
        assertEquals(1, dao.queryFavorites().size());
        activity.findViewById(R.id.ic_suo).performClick();
        assertEquals(1, dao.queryByType("私密").size());
        // A second click reverses the first, moving the picture from 私密 back to 本地.
        activity.findViewById(R.id.ic_suo).performClick();
        assertEquals(1, dao.queryByType("本地").size());
        activity.findViewById(R.id.ic_delete).performClick();
        assertEquals(1, dao.queryRecycleBin().size());
        // Deleting from the detail page also closes the page.
        assertTrue(activity.isFinishing());
    }
}
