/*
 * Drives the wallpaper list and detail screens against a local HTTP server on a free port, with
 * the wallpaper.base.url system property set before each test and cleared after it. startServer
 * writes two 8x8 PNGs into a temporary folder and serves that folder, so a loaded list has two
 * entries. The WallpaperManager shadow keeps the bitmap last handed to setBitmap, so the set path
 * can be checked by its size. The failure test runs its own JDK HttpServer, which answers with a
 * code-500 JSON body, to see which toast the list shows for a message and for an empty one.
 * waitFor polls because loading happens off the main thread.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.four;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.EditorsTest;
import com.seldelix.new_edit_picture_250911_1638.TestHelper;
import com.sun.net.httpserver.HttpServer;
import com.viterbi.wallpaper.WallpaperServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

/** Tab 4's wallpapers against the stand-in server on this machine, pointed at by the wallpaper.base.url setting. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperTest.RecordingWallpaperManager.class)
public class WallpaperTest {
    /** Robolectric's own WallpaperManager shadow can't load on SDK 35 (it names a later SDK's class); this records setBitmap. */
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager {
        /**
         * Static, so the test can read it without reaching the shadow instance; it is never reset
         * between tests, so only a read that follows a set in the same test means anything.
         */
        static Bitmap wallpaper;

        @Implementation
        public void setBitmap(Bitmap bitmap) {
            wallpaper = bitmap;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WallpaperServer server;

    @Before
    public void startServer() throws Exception {
        // Two files give the item count of 2 that the list tests wait for; the 8x8 size gives the
        // width checked after the wallpaper is set.
        for (String name : new String[]{"a.png", "b.png"}) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(new File(folder.getRoot(), name))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Port 0 lets the OS pick a free port, so the real address is only known through
        // getBaseUrl; that is why the property is set after start.
        server = new WallpaperServer("127.0.0.1", 0, folder.getRoot()).start();
        System.setProperty("wallpaper.base.url", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        // Clearing the property keeps a later test from reaching a stopped server.
        server.stop();
        System.clearProperty("wallpaper.base.url");
    }

    /**
     * Polls up to 200 times at 25 ms, about five seconds, idling the main looper each round so
     * callbacks posted by background work can run. On timeout it returns without error, leaving
     * the following assertion to report the failure.
     */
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

    @Test
    public void detailSetsAndSavesTheWallpaper() throws Exception {
        // Saving writes through MediaStore, so a fake provider is registered under its authority
        // before the screen is built, and storage is granted so the save can go ahead.
        Robolectric.setupContentProvider(EditorsTest.FakeMediaStore.class, MediaStore.AUTHORITY);
        TestHelper.grantStorage();
        WallpaperListActivity activity = Robolectric.buildActivity(WallpaperListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.data_rec);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The click only records the intent and does not start the detail screen, so the screen is
        // built from that intent.
        TestHelper.itemView(list, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        WallpaperShowActivity show = Robolectric.buildActivity(WallpaperShowActivity.class, intent).setup().get();

        // Setting runs asynchronously; the success toast is the signal that setBitmap has been
        // reached.
        show.findViewById(R.id.ic_set).performClick();
        waitFor(() -> "壁纸设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("壁纸设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(8, RecordingWallpaperManager.wallpaper.getWidth());

        // Save first asks for confirmation; pressing the positive button of the latest dialog lets
        // it go on.
        show.findViewById(R.id.ic_save).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "已保存至相册".equals(ShadowToast.getTextOfLatestToast()));
        // The saved file lands in a subfolder of the public Pictures directory; exactly one entry
        // there means one save.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "sample_user");
        assertEquals(1, saved.list().length);
    }

    @Test
    public void failureCodeShowsTheServersMessage() throws Exception {
        // The handler answers HTTP 200 with a body code of 500, so the failure is signalled inside
        // the JSON and not by the status.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A one-element array, so the handler lambda sees the message change made later in the
        // test.
        String[] msg = {"维护中"};
        failing.createContext("/", ex -> {
            byte[] body = ("{\"code\":500,\"msg\":\"" + msg[0] + "\",\"data\":null}").getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        failing.start();
        System.setProperty("wallpaper.base.url", "http://127.0.0.1:" + failing.getAddress().getPort());
        try {
            Robolectric.buildActivity(WallpaperListActivity.class).setup();
            waitFor(() -> "维护中".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("维护中", ShadowToast.getTextOfLatestToast());
            // With an empty message the list falls back to its generic failure text; the wait ends
            // once the toast has moved away from the first message.
            msg[0] = "";
            Robolectric.buildActivity(WallpaperListActivity.class).setup();
            waitFor(() -> !"维护中".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("数据请求失败,请重新打开app", ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopped in finally so a failed assertion does not leave the port bound; the property
            // is cleared by stopServer.
            failing.stop(0);
        }
    }
}
