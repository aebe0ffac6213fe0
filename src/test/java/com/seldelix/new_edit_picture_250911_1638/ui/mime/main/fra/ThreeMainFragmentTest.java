package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qygy.shzuolgj.R;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Tab 3: importing the device's pictures into the local album, and adding pictures to the phone album. */
@RunWith(RobolectricTestRunner.class)
public class ThreeMainFragmentTest {

    /** The device's image index: two pictures. */
    public static class TwoImages extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/sdcard/DCIM/a.jpg"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/b.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    private PictureDao dao;

    @Before
    public void setUp() {
        DataBaseManager.getLearningDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
        dao = DataBaseManager.getLearningDatabase(RuntimeEnvironment.getApplication()).getPictureDao();
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");
    }

    private static int shown(View root) throws Exception {
        RecyclerView rec = root.findViewById(R.id.data_rec);
        for (int t = 0; t < 40 && rec.getAdapter().getItemCount() == 0; t++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return rec.getAdapter().getItemCount();
    }

    @Test
    public void importFillsLocalAlbum() throws Exception {
        Robolectric.setupContentProvider(TwoImages.class, MediaStore.AUTHORITY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_three).performClick();
        ShadowLooper.idleMainLooper();
        View tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ThreeMainFragment) {
                tab = fragment.getView();
            }
        }
        assertEquals(View.VISIBLE, tab.findViewById(R.id.setXX).getVisibility());
        grantStorage();
        tab.findViewById(R.id.setXX).performClick();
        assertEquals(View.GONE, tab.findViewById(R.id.setXX).getVisibility());
        assertEquals(2, dao.queryByType("本地").size());

        tab.findViewById(R.id.see_more).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LocalAlbumActivity.class.getName(), next.getComponent().getClassName());
        LocalAlbumActivity local = Robolectric.buildActivity(LocalAlbumActivity.class, next).setup().get();
        assertEquals(2, shown(local.getWindow().getDecorView()));
    }

    @Test
    public void phoneAlbumAddsPickedPictures() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "p.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        grantStorage();
        PhotoListActivity activity = Robolectric.buildActivity(PhotoListActivity.class).setup().get();
        activity.findViewById(R.id.iv_title_right).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getListView().performItemClick(null, 0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.queryByType("相册").size());
        assertEquals(1, shown(activity.getWindow().getDecorView()));
    }
}
