/*
 * Room entity for one stored picture, also Serializable so a screen can pass it whole through a
 * Bundle; the DAO queries filter on its type, iscollect and ishsz columns.
 */
package com.seldelix.new_edit_picture_250911_1638.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** One stored picture: its file path, album type, time added, favourite flag and recycle-bin flag. */
@Entity
public class PictureBean implements Serializable {
    /**
     * Room's autoGenerate treats 0 as unset, so a new bean left at 0 gets a fresh id when
     * inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String path;
    public String type;
    private String time;
    /**
     * queryFavorites matches iscollect = 1 exactly, so any other value counts as not a favourite.
     */
    private int iscollect;
    /**
     * Room stores this flag as 1 or 0, and those are the values the DAO queries compare against.
     */
    private boolean ishsz;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public int getIscollect() { return iscollect; }
    public void setIscollect(int iscollect) { this.iscollect = iscollect; }
    public boolean isIshsz() { return ishsz; }
    public void setIshsz(boolean ishsz) { this.ishsz = ishsz; }
}
