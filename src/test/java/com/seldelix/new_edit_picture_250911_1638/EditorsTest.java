/*
 * The three jigsaw editors end to end: real PNG files in, the save button, and RESULT_OK with an "image" extra
 * naming a saved picture of the expected size; the cut also saves its nine pieces. MediaStore has no provider under Robolectric, so a small one
 * stands in for it, writing inserts to Pictures/<relative path>/<display name> as a device does.
 */
package com.seldelix.new_edit_picture_250911_1638;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.two.ConcatActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.two.CutActivity;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.two.LayoutJigsawActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Native graphics mode makes bitmaps hold real pixels. Drawing, PNG encoding and decoding
 * therefore give real sizes and colours, and the size and colour checks below depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorsTest {

    /** Stand-in for the device's MediaStore: each insert becomes a file under external storage. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Keys are the URI strings that insert returns, and each maps to the file chosen for it.
         * openFile looks files up by the same string form, so both sides must build the key the
         * same way.
         */
        private final Map<String, File> files = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The root is the parent of the public Pictures folder, so RELATIVE_PATH is resolved
            // from the storage root and must name its top folder itself. For example, a relative
            // path of Pictures/jigsaw lands in the folder the cut test lists.
            File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile();
            File dir = new File(root,
                    values.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
            dir.mkdirs();
            // Ids count up from the number of earlier inserts, so the first insert returns <uri>/1
            // and the third returns <uri>/3. Because delete never removes an entry, ids are never
            // reused.
            Uri item = Uri.withAppendedPath(uri, String.valueOf(files.size() + 1));
            // Only the path is recorded here. The file is created later, when openFile opens it in
            // a mode such as "w", which parseMode turns into create and truncate flags.
            files.put(item.toString(), new File(dir, values.getAsString(MediaStore.Images.Media.DISPLAY_NAME)));
            return item;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(files.get(uri.toString()), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the same MIME type, whatever bytes were written to its file.
            return "image/jpeg";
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

    /**
     * This is the Robolectric application, and png writes the input pictures into its files
     * directory.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The fake is registered under the MediaStore authority before every test, so the editors'
        // MediaStore calls reach it. Each registration makes a new instance, so the map starts
        // empty and ids restart at 1.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    @Test
    public void layoutJigsawSavesGridOfThree() throws Exception {
        Intent intent = new Intent(context, LayoutJigsawActivity.class);
        // The three inputs differ in size and shape, yet the expected output size does not depend
        // on them. Per axis the size is gap + cell + gap + cell + gap: 8 + 360 + 8 + 360 + 8 =
        // 736.
        intent.putStringArrayListExtra("pathList", paths(png("a", 100, 50), png("b", 60, 60), png("c", 40, 80)));
        // three pictures: 2 columns by 2 rows of 360px cells with 8px gaps
        assertSaved(runAndSave(LayoutJigsawActivity.class, intent), 2 * 360 + 3 * 8, 2 * 360 + 3 * 8);
    }

    @Test
    public void concatStacksVerticallyForStAndSideBySideForHt() throws Exception {
        // The same two paths feed both modes: d is 100x50 and e is 50x50.
        ArrayList<String> list = paths(png("d", 100, 50), png("e", 50, 50));
        Intent st = new Intent(context, ConcatActivity.class).putExtra("type", "st");
        st.putStringArrayListExtra("EXTRA_FILE_PATH_LIST", list);
        // Vertical stacking is expected to match the wider width, 100. The 50x50 picture then
        // scales to 100x100, which gives a height of 50 + 100 = 150.
        assertSaved(runAndSave(ConcatActivity.class, st), 100, 50 + 100);
        Intent ht = new Intent(context, ConcatActivity.class).putExtra("type", "ht");
        ht.putStringArrayListExtra("EXTRA_FILE_PATH_LIST", list);
        // Side-by-side is expected to match the common height, 50. Both pictures keep their size,
        // which gives a width of 100 + 50 = 150.
        assertSaved(runAndSave(ConcatActivity.class, ht), 100 + 50, 50);
    }

    @Test
    public void cutSavesNinePiecesOfCentreSquareAndGrid() throws Exception {
        // 150x90: the centre square is x 30..120, cut into 30px pieces, each painted its own colour
        Bitmap picture = Bitmap.createBitmap(150, 90, Bitmap.Config.ARGB_8888);
        // Black fills the two 30px side margins, x 0..30 and 120..150. A piece cut from outside
        // the centre square would then read black and fail the colour check.
        picture.eraseColor(Color.BLACK);
        int[] colours = new int[9];
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint();
        for (int i = 0; i < 9; i++) {
            // Each of the nine colours differs from the others by far more than the tolerance of 8
            // per channel. For example, i = 4 gives red 120, green 155 and blue 120.
            colours[i] = Color.rgb(i * 30, 255 - i * 25, (i % 3) * 120);
            paint.setColor(colours[i]);
            // Piece i sits at column i % 3 and row i / 3, with its x offset by 30 for the centre
            // square. For example, i = 5 fills x 90..120 and y 30..60.
            canvas.drawRect(30 + (i % 3) * 30, (i / 3) * 30, 60 + (i % 3) * 30, 30 + (i / 3) * 30, paint);
        }
        Intent intent = new Intent(context, CutActivity.class).putExtra("path", png("f", picture));
        // A 3x3 grid has four gaps per axis: 3 * 360 + 4 * 8 = 1112.
        assertSaved(runAndSave(CutActivity.class, intent), 3 * 360 + 4 * 8, 3 * 360 + 4 * 8);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "jigsaw");
        for (int i = 0; i < 9; i++) {
            String prefix = "cut" + (i + 1) + "_";
            // The underscore keeps a prefix such as cut1_ from matching any longer number. Exactly
            // one file per prefix is expected.
            File[] found = dir.listFiles((d, name) -> name.startsWith(prefix));
            assertEquals(prefix, 1, found.length);
            Bitmap piece = BitmapFactory.decodeFile(found[0].getPath());
            assertEquals(30, piece.getWidth());
            assertEquals(30, piece.getHeight());
            // The centre pixel of each 30px piece lies away from its edges, so blending at the
            // borders cannot reach it. The tolerance allows small changes from encoding.
            int pixel = piece.getPixel(15, 15);
            // Matching piece i to colour i means pieces are expected to be numbered row by row,
            // left to right: cut1 is top-left and cut4 is middle-left.
            assertTrue(prefix + Integer.toHexString(pixel), Math.abs(Color.red(pixel) - Color.red(colours[i])) < 8
                    && Math.abs(Color.green(pixel) - Color.green(colours[i])) < 8
                    && Math.abs(Color.blue(pixel) - Color.blue(colours[i])) < 8);
        }
    }

    /**
     * Each pass polls up to 50 times. Each time it sleeps 100 ms so background work can finish,
     * then idles the main looper so posted results run, which gives about 5 s per pass. A pass
     * that times out ends silently, and the assertion below then fails.
     */
    private Activity runAndSave(Class<? extends Activity> cls, Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        for (int i = 0; i < 2; i++) {
            // first pass: wait for the picture to load; second: click save and wait for the result
            if (i == 1) {
                activity.findViewById(R.id.tv_save).performClick();
            }
            for (int t = 0; t < 50 && !done(activity, i); t++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
        }
        assertTrue("activity finished after save", activity.isFinishing());
        return activity;
    }

    /**
     * Pass 0 counts as done once the preview shows a drawable, and pass 1 once the activity is
     * finishing.
     */
    private static boolean done(Activity activity, int pass) {
        if (pass == 0) {
            return ((android.widget.ImageView) activity.findViewById(R.id.iv_preview)).getDrawable() != null;
        }
        return activity.isFinishing();
    }

    private static void assertSaved(Activity activity, int width, int height) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // decodeFile returns null for a missing or undecodable file, so that case fails at the
        // message naming the path.
        String path = shadowOf(activity).getResultIntent().getStringExtra("image");
        assertNotNull(path);
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertNotNull("decodable " + path, saved);
        assertEquals(width, saved.getWidth());
        assertEquals(height, saved.getHeight());
    }

    private String png(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The solid red fill does not matter, since these inputs are checked only for size.
        bitmap.eraseColor(Color.RED);
        return png(name, bitmap);
    }

    private String png(String name, Bitmap bitmap) throws Exception {
        File file = new File(context.getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so the written pixels match the
            // bitmap.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * This returns an ArrayList because putStringArrayListExtra accepts only that type.
     */
    private static ArrayList<String> paths(String... paths) {
        ArrayList<String> list = new ArrayList<>();
        for (String p : paths) {
            list.add(p);
        }
        return list;
    }
}
