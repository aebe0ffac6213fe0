/*
 * Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia: one picked picture file.
 * The plain picker neither crops nor compresses, so every path getter gives the file's absolute path.
 */
package com.luck.picture.lib.entity;

import java.io.File;
import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    private final String fileName;
    private final long size;

    public LocalMedia(File file) {
        this.path = file.getAbsolutePath();
        this.fileName = file.getName();
        this.size = file.length();
    }

    /** The path as the picker gives it. */
    public String getPath() {
        return path;
    }

    /** The file's absolute path on storage. */
    public String getRealPath() {
        return path;
    }

    /** The path to use: the cropped or compressed copy if there were one, else the file itself. */
    public String getAvailablePath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public long getSize() {
        return size;
    }

    @Override
    public String toString() {
        return path;
    }
}
