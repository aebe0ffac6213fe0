/*
 * Checks the album list screen and album naming. create drives the add button and the name dialog
 * and returns the latest toast, so each call's outcome is read as text. The favourites test resets
 * the database singleton by reflection and deletes the database file, so the screen starts as on a
 * first launch and must show the favourites album alone. Marking a local picture as favourite from
 * PhotoSetShowActivity then makes it appear inside that album. The rename test renames a created
 * album and expects its picture to be retyped.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.one;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.TestHelper;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.dao.PictureDao;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;
import com.seldelix.new_edit_picture_250911_1638.ui.dialog.NameDialog;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.three.PhotoSetShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Albums: 我的收藏 is there from the first start and shows what is marked 收藏; an empty name and a name already
 * taken are refused; a rename takes the album's pictures along.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumListTest {

    /**
     * Idles the main looper after confirming, so posted work finishes before the toast is read.
     */
    private static String create(AlbumListActivity activity, String name) {
        activity.findViewById(R.id.ic_add).performClick();
        NameDialog dialog = (NameDialog) ShadowDialog.getLatestDialog();
        dialog.getNameInput().setText(name);
        dialog.getSureButton().performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void createRefusesEmptyAndDuplicateNames() {
        AlbumListActivity activity = Robolectric.buildActivity(AlbumListActivity.class).setup().get();
        // Cleared after the activity is up, so the count at the end covers only albums made by
        // create.
        DataBaseManager.getInstance(activity).clearAllTables();
        assertEquals("请输入名称", create(activity, ""));
        assertEquals("创建成功", create(activity, "旅行"));
        assertEquals("该名称已存在", create(activity, "旅行"));
        // One row: of the three calls, only the second succeeded.
        assertEquals(1, DataBaseManager.getInstance(activity).getAlbumDao().queryAll().size());
    }

    @Test
    public void favouritesAlbumIsThereFromTheStartAndListsWhatIsMarked() throws Exception {
        // a fresh database, as on the first start
        DataBaseManager.getInstance(RuntimeEnvironment.getApplication()).close();
        // Nulling the singleton field makes the next getInstance open a new database. Closing
        // first and deleting the file by name means that database is built from scratch, so
        // whatever seeds a new database runs again.
        Field field = DataBaseManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        RuntimeEnvironment.getApplication().deleteDatabase("picture.db");
        AlbumListActivity activity = Robolectric.buildActivity(AlbumListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.data_rec);
        assertEquals(1, TestHelper.waitForItems(list, 1));
        assertEquals("我的收藏", ((TextView) TestHelper.itemView(list, 0).findViewById(R.id.tv_name)).getText());

        PictureDao dao = DataBaseManager.getInstance(activity).getPictureDao();
        PictureBean bean = new PictureBean();
        bean.setPath("/sdcard/Pictures/a.jpg");
        bean.setType("本地");
        dao.insert(bean);
        // The stored bean is passed as the data extra, and tapping the favourite icon on that
        // screen marks it.
        Robolectric.buildActivity(PhotoSetShowActivity.class, new Intent().putExtra("data", dao.queryAll().get(0)))
                .setup().get().findViewById(R.id.ic_sc).performClick();
        // The list was built before the picture was marked; its first tile is still the favourites
        // album.
        TestHelper.itemView(list, 0).performClick();
        AlbumShowActivity favourites = Robolectric.buildActivity(AlbumShowActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(1, TestHelper.waitForItems(favourites.findViewById(R.id.data_rec), 1));
    }

    @Test
    public void renameMovesTheAlbumsPictures() throws Exception {
        // cleared first, so the list's first load can't show an album left by another test
        DataBaseManager.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        AlbumListActivity activity = Robolectric.buildActivity(AlbumListActivity.class).setup().get();
        create(activity, "旅行");
        PictureBean bean = new PictureBean();
        bean.setPath("/sdcard/a.jpg");
        bean.setType("旅行");
        PictureDao dao = DataBaseManager.getInstance(activity).getPictureDao();
        dao.insert(bean);
        RecyclerView list = activity.findViewById(R.id.data_rec);
        // Waits for the created album to show after the async load; the count is not checked here.
        TestHelper.waitForItems(list, 1);
        TestHelper.itemView(list, 0).findViewById(R.id.tv_set).performClick();
        NameDialog dialog = (NameDialog) ShadowDialog.getLatestDialog();
        dialog.getNameInput().setText("海边");
        dialog.getSureButton().performClick();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.queryByType("海边").size());
        assertEquals("海边", DataBaseManager.getInstance(activity).getAlbumDao().queryAll().get(0).getName());
    }
}
