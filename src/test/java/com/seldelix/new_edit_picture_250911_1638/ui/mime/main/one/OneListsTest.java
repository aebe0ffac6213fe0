/*
 * Tests the people, year and album screens on a cleared picture table, with one device picture
 * placed before each test for the picker. insert writes a row whose path is built from type and
 * time; shown waits for a screen's data_rec list to reach a count. The year test seeds rows of
 * several types and times and expects only this year's rows of ordinary types. The people test
 * adds a pick as a person. The album test checks that a denied permission adds nothing and that a
 * grant allows an add whose tile opens the picture's path. It also checks that the favourites
 * album lists marked pictures without an add button.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.one;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.TestHelper;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.dao.PictureDao;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

/** People, year and album screens: what each lists, and adding pictures behind the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class OneListsTest {

    private PictureDao dao;

    @Before
    public void setUp() throws Exception {
        DataBaseManager.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        dao = DataBaseManager.getInstance(RuntimeEnvironment.getApplication()).getPictureDao();
        TestHelper.putPicture(4);
    }

    /**
     * The path joins type and time, so two rows of the same type in different years get different
     * paths.
     */
    private void insert(String type, String time) {
        PictureBean bean = new PictureBean();
        bean.setPath("/sdcard/Pictures/" + type + time + ".jpg");
        bean.setType(type);
        bean.setTime(time);
        dao.insert(bean);
    }

    /**
     * Returns the count the helper reports, so callers assert on it rather than assuming the wait
     * succeeded.
     */
    private static int shown(Activity activity, int count) throws Exception {
        return TestHelper.waitForItems(activity.findViewById(R.id.data_rec), count);
    }

    @Test
    public void yearListKeepsThisYearsPicturesExceptLocalAndPrivate() throws Exception {
        // Read at run time, so the seeded rows are always from the current year.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        insert("人物系统", year + "-01-02 10:00:00");
        insert("旅行", year + "-03-04 10:00:00");
        insert("本地", year + "-01-02 10:00:00");
        insert("私密", year + "-01-02 10:00:00");
        insert("旅行", (year - 1) + "-01-02 10:00:00");
        insert("旅行", "20");
        YearListActivity activity = Robolectric.buildActivity(YearListActivity.class).setup().get();
        // Six rows seeded and two shown, the first two: the local and private types, last year's
        // row and the row whose time is just "20" are all left out.
        assertEquals(2, shown(activity, 2));
        assertEquals(View.GONE, activity.findViewById(R.id.ic_error).getVisibility());
    }

    @Test
    public void peopleListAddsPickedPicturesAsPeople() throws Exception {
        TestHelper.grantStorage();
        PeoplePhotoActivity activity = Robolectric.buildActivity(PeoplePhotoActivity.class).setup().get();
        // The empty marker is visible because setUp cleared the table and nothing has been added
        // yet.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ic_error).getVisibility());
        activity.findViewById(R.id.ic_add).performClick();
        TestHelper.pickFirst();
        assertEquals(1, shown(activity, 1));
        assertEquals(1, dao.queryByType("人物系统").size());
    }

    @Test
    public void albumShowAddsOnlyWithPermissionAndFavouritesHideAdd() throws Exception {
        Intent intent = new Intent().putExtra("name", "旅行");
        AlbumShowActivity activity = Robolectric.buildActivity(AlbumShowActivity.class, intent).setup().get();
        // Storage has not been granted yet, so the add goes through a confirm prompt and then a
        // permission request.
        activity.findViewById(R.id.ic_add).performClick();
        // the confirm prompt, then the system refuses
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The request is answered by calling the callback directly, with every requested
        // permission denied.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // The refusal stored nothing.
        assertEquals(0, dao.queryAll().size());

        TestHelper.grantStorage();
        activity.findViewById(R.id.ic_add).performClick();
        TestHelper.pickFirst();
        assertEquals(1, shown(activity, 1));
        assertEquals(1, dao.queryByType("旅行").size());
        // a tapped tile opens the picture itself
        TestHelper.itemView(activity.findViewById(R.id.data_rec), 0).performClick();
        // The tile passes the stored path in the path extra.
        assertEquals(dao.queryByType("旅行").get(0).getPath(),
                shadowOf(activity).getNextStartedActivity().getStringExtra("path"));

        PictureBean favourite = dao.queryAll().get(0);
        // Setting the collect flag to 1 and updating the row is what puts it in the favourites
        // album.
        favourite.setIscollect(1);
        dao.update(favourite);
        AlbumShowActivity favourites = Robolectric.buildActivity(AlbumShowActivity.class,
                new Intent().putExtra("name", "我的收藏")).setup().get();
        assertEquals(1, shown(favourites, 1));
        assertEquals(View.GONE, favourites.findViewById(R.id.ic_add).getVisibility());
    }
}
