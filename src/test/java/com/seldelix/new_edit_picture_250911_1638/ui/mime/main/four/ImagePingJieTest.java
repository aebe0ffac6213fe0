/*
 * Drives the poster collage screen under Robolectric. Choosing template v_model_three is expected
 * to fill layout_img with one layout holding cell item_pingjie_three. Clicking that cell opens the
 * picker, and the title's right button saves. The first test saves through
 * EditorsTest.FakeMediaStore and expects RESULT_OK with a decodable "image". The second uses
 * FullMediaStore, whose insert returns null, and expects a failure toast with the screen left
 * open.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.EditorsTest;
import com.seldelix.new_edit_picture_250911_1638.TestHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Poster collage: a template choice fills the canvas with its cells, a picked picture goes into a cell, save returns the work. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePingJieTest {

    @Test
    public void templatePickIntoCellAndSave() throws Exception {
        // Robolectric has no media provider, so the fake stands in for saving. Storage permission
        // and a 40px picture in Pictures give the picker something to list.
        Robolectric.setupContentProvider(EditorsTest.FakeMediaStore.class, MediaStore.AUTHORITY);
        TestHelper.grantStorage();
        TestHelper.putPicture(40);
        ImagePingJieActivity activity = Robolectric.buildActivity(ImagePingJieActivity.class).setup().get();
        activity.findViewById(R.id.v_model_three).performClick();
        FrameLayout canvas = activity.findViewById(R.id.layout_img);
        // The chosen template is expected to be the canvas's only child.
        assertEquals(1, canvas.getChildCount());
        ImageView cell = canvas.findViewById(R.id.item_pingjie_three);
        assertTrue(cell != null);

        cell.performClick();
        // pickFirst ticks entry 0 and confirms, so the cell should now show that picture.
        TestHelper.pickFirst();
        assertNotNull(cell.getDrawable());

        activity.findViewById(R.id.iv_title_right).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String image = shadowOf(activity).getResultIntent().getStringExtra("image");
        // The returned path must decode as an image, not just exist.
        assertNotNull(BitmapFactory.decodeFile(image));
    }

    /** A media store that takes nothing, as when storage is full. */
    public static class FullMediaStore extends EditorsTest.FakeMediaStore {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A null insert is how a content resolver reports that it could not add the row.
            return null;
        }
    }

    @Test
    public void failedSaveKeepsTheScreenOpen() {
        Robolectric.setupContentProvider(FullMediaStore.class, MediaStore.AUTHORITY);
        TestHelper.grantStorage();
        // No picture is placed, so save runs with an empty cell and fails only because insert
        // returns null.
        ImagePingJieActivity activity = Robolectric.buildActivity(ImagePingJieActivity.class).setup().get();
        activity.findViewById(R.id.v_model_three).performClick();
        activity.findViewById(R.id.iv_title_right).performClick();
        // this screen's toasts are utilcode's, whose text sits in its own view
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // The failure toast is expected to carry this text.
        assertEquals("保存失败", toast.getText().toString());
        // A failed save must not finish the screen, so the user's work stays open.
        assertFalse(activity.isFinishing());
    }
}
