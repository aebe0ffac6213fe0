package com.seldelix.new_edit_picture_250911_1638.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A named album; its pictures carry the album name as their type. */
@Entity
public class AlbumEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
