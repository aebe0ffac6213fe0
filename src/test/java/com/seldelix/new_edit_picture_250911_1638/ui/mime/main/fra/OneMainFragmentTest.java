/*
 * Covers tab one of MainActivity on a cleared database. The add test picks a picture through the
 * picker helper and expects one person row in the database and one item in the people strip. It
 * expects one item in this year's grid once the activity pauses and resumes. The rename test seeds
 * an album and one picture of that album's type, then builds a second activity so the list loads
 * them. It then drives the name dialog: an unchanged name is refused with a toast, and a new name
 * renames the album and retypes its picture.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.TestHelper;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Tab 1: people added through the picker fill the strip and this year's grid; an album rename moves its pictures. */
@RunWith(RobolectricTestRunner.class)
public class OneMainFragmentTest {

    @Test
    public void addPeopleFillsStripAndThisYear() throws Exception {
        // Storage permission and a device picture are in place before the activity starts, so the
        // picker has one picture to offer.
        TestHelper.grantStorage();
        TestHelper.putPicture(4);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Cleared after setup, so nothing from the first load is counted; the counts below come
        // from the add alone.
        DataBaseManager.getInstance(main).clearAllTables();

        main.findViewById(R.id.ic_add).performClick();
        TestHelper.pickFirst();

        PictureDao dao = DataBaseManager.getInstance(main).getPictureDao();
        // The picked picture is stored with the person type string, which this query matches.
        assertEquals(1, dao.queryByType("人物系统").size());
        assertEquals(1, TestHelper.waitForItems(main.findViewById(R.id.rw_rec), 1));
        // this year's grid picks the person up when the tab resumes
        controller.pause().resume();
        assertEquals(1, TestHelper.waitForItems(main.findViewById(R.id.nd_rec), 1));
    }

    @Test
    public void renameMovesAlbumPicturesAndRefusesSameName() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DataBaseManager.getInstance(main).clearAllTables();
        AlbumEntity album = new AlbumEntity();
        album.setName("旅行");
        DataBaseManager.getInstance(main).getAlbumDao().insert(album);
        PictureBean bean = new PictureBean();
        bean.setPath("/sdcard/Pictures/a.jpg");
        bean.setType("旅行");
        PictureDao dao = DataBaseManager.getInstance(main).getPictureDao();
        dao.insert(bean);
        // The first activity loaded before these rows were inserted, so a new one is built to load
        // them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rec = main.findViewById(R.id.xc_rec);
        assertEquals(1, TestHelper.waitForItems(rec, 1));
        TestHelper.itemView(rec, 0).findViewById(R.id.tv_set).performClick();

        NameDialog dialog = (NameDialog) ShadowDialog.getLatestDialog();
        // Entering the current name is refused, and the database is left unchanged.
        dialog.getNameInput().setText("旅行");
        dialog.getSureButton().performClick();
        assertEquals("还未修改名称", ShadowToast.getTextOfLatestToast());
        dialog.getNameInput().setText("海边");
        dialog.getSureButton().performClick();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The picture's type has followed the album's new name.
        assertEquals(1, dao.queryByType("海边").size());
        assertEquals("海边", DataBaseManager.getInstance(main).getAlbumDao().queryAll().get(0).getName());
    }
}
