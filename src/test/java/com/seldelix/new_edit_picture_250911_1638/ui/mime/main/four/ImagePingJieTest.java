package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.EditorsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** Poster collage: a template choice fills the canvas with its cells, a picked picture goes into a cell, save returns the work. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePingJieTest {

    @Test
    public void templatePickIntoCellAndSave() throws Exception {
        Robolectric.setupContentProvider(EditorsTest.FakeMediaStore.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "p.png"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImagePingJieActivity activity = Robolectric.buildActivity(ImagePingJieActivity.class).setup().get();
        activity.findViewById(R.id.v_model_three).performClick();
        FrameLayout canvas = activity.findViewById(R.id.layout_img);
        assertEquals(1, canvas.getChildCount());
        ImageView cell = canvas.findViewById(R.id.item_pingjie_three);
        assertTrue(cell != null);

        cell.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getListView().performItemClick(null, 0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(cell.getDrawable());

        activity.findViewById(R.id.iv_title_right).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String image = shadowOf(activity).getResultIntent().getStringExtra("image");
        assertNotNull(BitmapFactory.decodeFile(image));
    }
}
