/*
 * Tests tab three's import and the phone-album screen on a cleared database. TwoImages replaces
 * the MediaStore provider, so a scan of device images finds two paths. Importing hides the import
 * button and fills both the tab's list and the database with two local pictures. The see-more link
 * then opens LocalAlbumActivity showing the same two. The phone-album test adds one picked picture
 * and expects the success toast, one database row of the album type and one list item.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.EditorsTest;
import com.seldelix.new_edit_picture_250911_1638.TestHelper;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.dao.PictureDao;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.MainActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.three.LocalAlbumActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.three.PhotoListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Tab 3: importing the device's pictures into the local album, and adding pictures to the phone album. */
@RunWith(RobolectricTestRunner.class)
public class ThreeMainFragmentTest {

    /** The device's image index: two pictures. */
    public static class TwoImages extends EditorsTest.FakeMediaStore {
        /**
         * Ignores the URI, selection and order and returns the same two rows every time.
         * MatrixCursor.addRow throws unless the projection has exactly one column, matching the
         * single path value per row.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/sdcard/DCIM/a.jpg"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/b.jpg"});
            return cursor;
        }
    }

    /**
     * Recreated in setUp after the tables are cleared, so each test starts with an empty picture
     * table.
     */
    private PictureDao dao;

    @Before
    public void setUp() {
        DataBaseManager.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        dao = DataBaseManager.getInstance(RuntimeEnvironment.getApplication()).getPictureDao();
    }

    @Test
    public void importFillsLocalAlbum() throws Exception {
        Robolectric.setupContentProvider(TwoImages.class, MediaStore.AUTHORITY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_three).performClick();
        // The tab switch posts its work, so idling lets the fragment's view exist before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        View tab = TestHelper.fragmentView(main, ThreeMainFragment.class);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.setXX).getVisibility());
        // Granted after the button is seen visible but before it is clicked, so the click goes
        // straight to the scan.
        TestHelper.grantStorage();
        tab.findViewById(R.id.setXX).performClick();
        // Hidden as soon as the click is handled, before any scan result arrives.
        assertEquals(View.GONE, tab.findViewById(R.id.setXX).getVisibility());
        // the scan runs off the main thread, and the tab's list shows what it found
        assertEquals(2, TestHelper.waitForItems(tab.findViewById(R.id.data_rec), 2));
        assertEquals(2, dao.queryByType("本地").size());

        tab.findViewById(R.id.see_more).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LocalAlbumActivity.class.getName(), next.getComponent().getClassName());
        LocalAlbumActivity local = Robolectric.buildActivity(LocalAlbumActivity.class, next).setup().get();
        assertEquals(2, TestHelper.waitForItems(local.findViewById(R.id.data_rec), 2));
    }

    @Test
    public void phoneAlbumAddsPickedPictures() throws Exception {
        TestHelper.putPicture(4);
        TestHelper.grantStorage();
        PhotoListActivity activity = Robolectric.buildActivity(PhotoListActivity.class).setup().get();
        activity.findViewById(R.id.iv_title_right).performClick();
        TestHelper.pickFirst();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // One picked picture gives exactly one row of the album type.
        assertEquals(1, dao.queryByType("相册").size());
        assertEquals(1, TestHelper.waitForItems(activity.findViewById(R.id.data_rec), 1));
    }
}
