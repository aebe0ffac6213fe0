/*
 * Stand-in for PictureSelector's com.luck.picture.lib.basic.PictureSelectionModel: the selection's
 * settings (I1I engine, I丨L max count, ILil camera entry) and IL1Iii(listener) (forResult), which opens
 * a plain picker: an android.app.AlertDialog with a multi-choice list of the picture files
 * (jpg, jpeg, png, webp) found under the shared Pictures and DCIM folders, newest first. At most
 * max items can be ticked; OK hands the ticked files on as LocalMedia, in list order; OK with nothing
 * ticked, Cancel, back or a tap outside call onCancel(). With no pictures found it says so, and
 * closing that calls onCancel(). This picker has no camera entry, whatever ILil(boolean) says.
 */
package com.luck.picture.lib.basic;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.luck.picture.lib.Ilil.u4e28iIu4e28u4e28LLl;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PictureSelectionModel {

    private static final String[] EXTENSIONS = {".jpg", ".jpeg", ".png", ".webp"};

    private final Context context;
    private final int chooseMode;
    private ImageEngine imageEngine;
    private int maxSelectNum = 9;
    private boolean displayCamera;

    PictureSelectionModel(Context context, int chooseMode) {
        this.context = context;
        this.chooseMode = chooseMode;
    }

    /** setImageEngine */
    public PictureSelectionModel I1I(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    /** setMaxSelectNum; less than 1 counts as 1. */
    public PictureSelectionModel I丨L(int max) {
        this.maxSelectNum = Math.max(1, max);
        return this;
    }

    /** isDisplayCamera; kept, but this picker offers no camera entry. */
    public PictureSelectionModel ILil(boolean displayCamera) {
        this.displayCamera = displayCamera;
        return this;
    }

    /** forResult: opens the picker; the listener hears OK (IL1Iii) or onCancel(). */
    public void IL1Iii(final u4e28iIu4e28u4e28LLl<LocalMedia> listener) {
        final List<File> files = findPictures();
        final boolean[] answered = new boolean[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setOnCancelListener(dialog -> answer(answered, listener, null));
        if (files.isEmpty()) {
            builder.setTitle("选择图片")
                    .setMessage("没有找到图片")
                    .setPositiveButton("确定", (dialog, which) -> answer(answered, listener, null));
            builder.show();
            return;
        }

        String[] names = new String[files.size()];
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            File parent = file.getParentFile();
            names[i] = parent == null ? file.getName() : parent.getName() + "/" + file.getName();
        }
        final boolean[] checked = new boolean[files.size()];
        builder.setTitle("选择图片（最多 " + maxSelectNum + " 张）")
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> {
                    if (isChecked && count(checked) > maxSelectNum) {
                        checked[which] = false;
                        ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                        Toast.makeText(context, "最多选择 " + maxSelectNum + " 张", Toast.LENGTH_SHORT).show();
                    }
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    ArrayList<LocalMedia> result = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            result.add(new LocalMedia(files.get(i)));
                        }
                    }
                    answer(answered, listener, result.isEmpty() ? null : result);
                })
                .setNegativeButton("取消", (dialog, which) -> answer(answered, listener, null));
        builder.show();
    }

    /** Tells the listener once: the result, or onCancel() when result is null. */
    private static void answer(boolean[] answered, u4e28iIu4e28u4e28LLl<LocalMedia> listener,
                               ArrayList<LocalMedia> result) {
        if (answered[0] || listener == null) {
            return;
        }
        answered[0] = true;
        if (result == null) {
            listener.onCancel();
        } else {
            listener.IL1Iii(result);
        }
    }

    private static int count(boolean[] checked) {
        int n = 0;
        for (boolean c : checked) {
            if (c) {
                n++;
            }
        }
        return n;
    }

    /** Picture files under the shared Pictures and DCIM folders (hidden folders skipped), newest first. */
    private List<File> findPictures() {
        Map<String, File> found = new LinkedHashMap<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), found);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), found);
        List<File> files = new ArrayList<>(found.values());
        Collections.sort(files, (a, b) -> {
            int byTime = Long.compare(b.lastModified(), a.lastModified());
            return byTime != 0 ? byTime : a.getAbsolutePath().compareTo(b.getAbsolutePath());
        });
        return files;
    }

    private static void collect(File dir, Map<String, File> found) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, found);
            } else if (isPicture(child.getName())) {
                found.put(canonical(child), child);
            }
        }
    }

    private static boolean isPicture(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    private static String canonical(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }
}
