/*
 * Bitmap work shared by the jigsaw screens: decode a file at a bounded size, lay pictures out in a
 * grid, join them top to bottom or side by side, cut the centre square into a 3×3 grid, and save a
 * result to the gallery, giving back the saved file's path.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.two;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;

import com.viterbi.common.utils.VtbFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class JigsawUtil {
    static final String FOLDER = "jigsaw";
    private static final int MAX_SIDE = 1080;
    private static final int CELL = 360;
    private static final int GAP = 8;

    /** Decodes a file, sampled down so its longer side is near MAX_SIDE; null when it cannot. */
    static Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    static List<Bitmap> decodeAll(List<String> paths) {
        List<Bitmap> list = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                Bitmap bitmap = decode(path);
                if (bitmap != null) {
                    list.add(bitmap);
                }
            }
        }
        return list;
    }

    /** The grid of the pictures that decode, or null when none does. */
    static Bitmap gridOf(List<String> paths) {
        List<Bitmap> bitmaps = decodeAll(paths);
        return bitmaps.isEmpty() ? null : grid(bitmaps);
    }

    /** The join of the pictures that decode, or null when none does. */
    static Bitmap concatOf(List<String> paths, boolean vertical) {
        List<Bitmap> bitmaps = decodeAll(paths);
        return bitmaps.isEmpty() ? null : concat(bitmaps, vertical);
    }

    /** The picture's centre square cut into nine equal pieces in reading order, or null when it does not decode. */
    static List<Bitmap> cutOf(String path) {
        Bitmap bitmap = decode(path);
        if (bitmap == null) {
            return null;
        }
        Rect r = centreSquare(bitmap);
        int piece = r.width() / 3;
        List<Bitmap> pieces = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            pieces.add(Bitmap.createBitmap(bitmap, r.left + (i % 3) * piece, r.top + (i / 3) * piece, piece, piece));
        }
        return pieces;
    }

    /** Square cells, 1, 2 or 3 columns by count, each picture centre-cropped into its cell. */
    static Bitmap grid(List<Bitmap> bitmaps) {
        int n = bitmaps.size();
        int cols = n <= 1 ? 1 : (n <= 4 ? 2 : 3);
        int rows = (n + cols - 1) / cols;
        Bitmap out = Bitmap.createBitmap(cols * CELL + (cols + 1) * GAP, rows * CELL + (rows + 1) * GAP,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i < n; i++) {
            int left = GAP + (i % cols) * (CELL + GAP);
            int top = GAP + (i / cols) * (CELL + GAP);
            Bitmap b = bitmaps.get(i);
            canvas.drawBitmap(b, centreSquare(b), new Rect(left, top, left + CELL, top + CELL), paint);
        }
        return out;
    }

    /** Joins pictures top to bottom (vertical) at the first one's width, or side by side at its height. */
    static Bitmap concat(List<Bitmap> bitmaps, boolean vertical) {
        Bitmap first = bitmaps.get(0);
        int side = vertical ? Math.min(first.getWidth(), MAX_SIDE) : Math.min(first.getHeight(), MAX_SIDE);
        int total = 0;
        int[] sizes = new int[bitmaps.size()];
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap b = bitmaps.get(i);
            sizes[i] = vertical ? Math.max(1, b.getHeight() * side / b.getWidth())
                    : Math.max(1, b.getWidth() * side / b.getHeight());
            total += sizes[i];
        }
        Bitmap out = vertical ? Bitmap.createBitmap(side, total, Bitmap.Config.ARGB_8888)
                : Bitmap.createBitmap(total, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        int offset = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            Rect dst = vertical ? new Rect(0, offset, side, offset + sizes[i])
                    : new Rect(offset, 0, offset + sizes[i], side);
            canvas.drawBitmap(bitmaps.get(i), null, dst, paint);
            offset += sizes[i];
        }
        return out;
    }

    private static Rect centreSquare(Bitmap b) {
        int side = Math.min(b.getWidth(), b.getHeight());
        int left = (b.getWidth() - side) / 2;
        int top = (b.getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    /** Saves as JPEG in Pictures/jigsaw; the saved file's path, or null when saving failed. */
    static String save(Context context, Bitmap bitmap, String prefix) {
        String fileName = prefix + "_" + System.currentTimeMillis() + ".jpg";
        if (!VtbFileUtil.saveImageToGalleryJPG(context, bitmap, FOLDER, fileName, true)) {
            return null;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER);
        return new File(dir, fileName).getAbsolutePath();
    }
}
