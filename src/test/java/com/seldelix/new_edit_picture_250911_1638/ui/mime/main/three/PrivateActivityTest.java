/*
 * Seeds one 私密 and one 本地 picture, prepares storage through TestHelper, and opens PrivateActivity,
 * whose list must show only the 私密 row. Clicking the title-right icon starts a pick;
 * TestHelper.pickFirst takes the first entry, and both the list and the 私密 query must then reach
 * 2. TestHelper.waitForItems returns the child count it ended with, and that count is what the
 * asserts compare.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.three;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.TestHelper;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.dao.PictureDao;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The private album lists only private pictures and adds picked ones as private. */
@RunWith(RobolectricTestRunner.class)
public class PrivateActivityTest {

    @Test
    public void listsPrivatePicturesAndAddsPicked() throws Exception {
        DataBaseManager.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        PictureDao dao = DataBaseManager.getInstance(RuntimeEnvironment.getApplication()).getPictureDao();
        // One row of each type, so a list of exactly 1 shows that the 本地 row is filtered out.
        for (String type : new String[]{"私密", "本地"}) {
            PictureBean bean = new PictureBean();
            bean.setPath("/sdcard/" + type + ".jpg");
            bean.setType(type);
            dao.insert(bean);
        }
        TestHelper.grantStorage();
        TestHelper.putPicture(4);
        PrivateActivity activity = Robolectric.buildActivity(PrivateActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.data_rec);
        assertEquals(1, TestHelper.waitForItems(list, 1));

        activity.findViewById(R.id.iv_title_right).performClick();
        TestHelper.pickFirst();
        // 1 seeded plus 1 picked: the picked file is stored as 私密, so the list and the query both
        // count 2.
        assertEquals(2, TestHelper.waitForItems(list, 2));
        assertEquals(2, dao.queryByType("私密").size());
    }
}
