package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.FrameLayout;

import com.qygy.shzuolgj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Poster collage: a template choice fills the canvas with that template's cells. */
@RunWith(RobolectricTestRunner.class)
public class ImagePingJieTest {

    @Test
    public void chooseTemplate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImagePingJieActivity activity = Robolectric.buildActivity(ImagePingJieActivity.class).setup().get();
        activity.findViewById(R.id.v_model_three).performClick();
        FrameLayout canvas = activity.findViewById(R.id.layout_img);
        assertEquals(1, canvas.getChildCount());
        assertTrue(canvas.findViewById(R.id.item_pingjie_three) != null);

    }
}
