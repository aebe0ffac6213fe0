package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.qygy.shzuolgj.R;
import com.viterbi.wallpaper.WallpaperServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Tab 4's wallpapers against the stand-in server on this machine, pointed at by the wallpaper.base.url setting. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WallpaperServer server;

    @Before
    public void startServer() throws Exception {
        for (String name : new String[]{"a.png", "b.png"}) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(new File(folder.getRoot(), name))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        server = new WallpaperServer("127.0.0.1", 0, folder.getRoot()).start();
        System.setProperty("wallpaper.base.url", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("wallpaper.base.url");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void listShowsTheServersWallpapers() throws Exception {
        WallpaperListActivity activity = Robolectric.buildActivity(WallpaperListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.data_rec);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
