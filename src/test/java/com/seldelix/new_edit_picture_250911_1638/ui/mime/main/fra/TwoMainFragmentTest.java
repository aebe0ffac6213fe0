package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.MainActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.two.LayoutJigsawActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.two.MyJigsawActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.two.PhotoShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Tab 2: picked pictures go to the jigsaw editor, its result is kept as a work, listed and shown. */
@RunWith(RobolectricTestRunner.class)
public class TwoMainFragmentTest {

    @Test
    public void editorResultIsListedAmongWorksAndShown() throws Exception {
        DataBaseManager.getLearningDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File picture = new File(dir, "p.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_two).performClick();
        ShadowLooper.idleMainLooper();
        View tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TwoMainFragment) {
                tab = fragment.getView();
            }
        }
        tab.findViewById(R.id.ic_zypt).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getListView().performItemClick(null, 0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        ShadowActivity.IntentForResult editor = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LayoutJigsawActivity.class.getName(), editor.intent.getComponent().getClassName());
        ArrayList<String> paths = editor.intent.getStringArrayListExtra("pathList");
        assertEquals(1, paths.size());
        shadowOf(main).receiveResult(editor.intent, Activity.RESULT_CANCELED, null);
        shadowOf(main).receiveResult(editor.intent, Activity.RESULT_OK,
                new Intent().putExtra("image", picture.getAbsolutePath()));
        assertEquals(1, DataBaseManager.getLearningDatabase(main).getImageDao().queryByType("two").size());

        tab.findViewById(R.id.see_more).performClick();
        Intent works = shadowOf(main).getNextStartedActivity();
        MyJigsawActivity list = Robolectric.buildActivity(MyJigsawActivity.class, works).setup().get();
        RecyclerView rec = list.findViewById(R.id.data_rec);
        rec.measure(0, 0);
        rec.layout(0, 0, 1000, 1000);
        assertEquals(1, rec.getAdapter().getItemCount());
        rec.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent show = shadowOf(list).getNextStartedActivity();
        assertEquals(PhotoShowActivity.class.getName(), show.getComponent().getClassName());
        PhotoShowActivity photo = Robolectric.buildActivity(PhotoShowActivity.class, show).setup().get();
        ImageView image = photo.findViewById(R.id.iv_photo);
        for (int t = 0; t < 40 && image.getDrawable() == null; t++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(image.getDrawable());
    }
}
