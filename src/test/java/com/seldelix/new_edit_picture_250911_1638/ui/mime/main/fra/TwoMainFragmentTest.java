/*
 * Follows tab two from picking a picture to showing the saved work. After the pick, the tab starts
 * LayoutJigsawActivity for a result, passing the chosen paths. The test sends back a cancel and
 * then an OK carrying the picture's path as the image, and expects exactly one stored image of the
 * tab's type. The see-more link then opens MyJigsawActivity, whose one tile opens
 * PhotoShowActivity, and that screen must end up showing a drawable.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.TestHelper;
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
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;

/** Tab 2: picked pictures go to the jigsaw editor, its result is kept as a work, listed and shown. */
@RunWith(RobolectricTestRunner.class)
public class TwoMainFragmentTest {

    @Test
    public void editorResultIsListedAmongWorksAndShown() throws Exception {
        // Cleared before the activity is built, so the works count starts at zero.
        DataBaseManager.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        TestHelper.grantStorage();
        // The returned file is also used as the editor's output, so the show screen has a real
        // image to decode.
        File picture = TestHelper.putPicture(4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_two).performClick();
        ShadowLooper.idleMainLooper();
        View tab = TestHelper.fragmentView(main, TwoMainFragment.class);
        tab.findViewById(R.id.ic_zypt).performClick();
        TestHelper.pickFirst();

        // The editor was started for a result, so its intent is read from that queue and reused to
        // route both results back.
        ShadowActivity.IntentForResult editor = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LayoutJigsawActivity.class.getName(), editor.intent.getComponent().getClassName());
        // One picked picture gives a one-element path list under this extra key.
        ArrayList<String> paths = editor.intent.getStringArrayListExtra("pathList");
        assertEquals(1, paths.size());
        // A cancel with no data comes first; the count of one after the OK shows the cancel stored
        // nothing.
        shadowOf(main).receiveResult(editor.intent, Activity.RESULT_CANCELED, null);
        shadowOf(main).receiveResult(editor.intent, Activity.RESULT_OK,
                new Intent().putExtra("image", picture.getAbsolutePath()));
        assertEquals(1, DataBaseManager.getInstance(main).getImageDao().queryByType("two").size());

        tab.findViewById(R.id.see_more).performClick();
        Intent works = shadowOf(main).getNextStartedActivity();
        MyJigsawActivity list = Robolectric.buildActivity(MyJigsawActivity.class, works).setup().get();
        RecyclerView rec = list.findViewById(R.id.data_rec);
        // Read without waiting, so the works list must already be filled during setup.
        assertEquals(1, rec.getAdapter().getItemCount());
        TestHelper.itemView(rec, 0).performClick();
        Intent show = shadowOf(list).getNextStartedActivity();
        assertEquals(PhotoShowActivity.class.getName(), show.getComponent().getClassName());
        PhotoShowActivity photo = Robolectric.buildActivity(PhotoShowActivity.class, show).setup().get();
        ImageView image = photo.findViewById(R.id.iv_photo);
        // Polls up to 40 times at 50 ms, about two seconds, because the image loads off the main
        // thread; the assertion after the loop reports a timeout.
        for (int t = 0; t < 40 && image.getDrawable() == null; t++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(image.getDrawable());
    }
}
