/*
 * The README's start command: starts the app as a new user would under Robolectric (its host here), lands on the
 * main screen, opens each of its five tabs, prints the text of the visible views and writes a screenshot of each
 * to target/start-<tab>.png.
 */
package com.seldelix.new_edit_picture_250911_1638;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.launcher.LauncherActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void startReachesMainScreenWithFiveTabs() throws Exception {
        // Setting up the launcher is expected to start MainActivity straight away. Robolectric
        // only records started activities, so the main screen is built by hand from the recorded
        // intent.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // getCurrentTab is expected to return 0 to 4 in this array's order.
        int[] tabs = {R.id.tab_one, R.id.tab_two, R.id.tab_three, R.id.tab_four, R.id.tab_my};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i, main.getCurrentTab());
            // The decor view covers the whole window, so the text and screenshot include
            // everything shown.
            View root = main.getWindow().getDecorView();
            StringBuilder text = new StringBuilder();
            collectText(root, text);
            System.out.println("tab " + (i + 1) + ":" + text);
            // Every tab must show at least one non-empty text.
            assertTrue(text.length() > 0);
            // The relative path resolves against the test run's working directory.
            screenshot(root, new File("target/start-tab" + (i + 1) + ".png"));
        }
    }

    /**
     * INVISIBLE and GONE views are skipped along with their whole subtree. Any non-empty TextView,
     * which includes buttons and edit fields, adds its text in tree order.
     */
    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }

    private static void screenshot(View root, File file) throws Exception {
        // createBitmap rejects zero sizes, so an unlaid-out view still gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/ if it is missing, since FileOutputStream does not create folders.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
