package com.seldelix.new_edit_picture_250911_1638.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A saved edit result: the image file path and the screen type that made it. */
@Entity
public class ImageEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String path;
    private String type;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
