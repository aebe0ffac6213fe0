/*
 * Room access to the album table: it inserts or updates one album, lists every album, and looks
 * one up by exact name, giving one row even when several albums share the name.
 */
package com.seldelix.new_edit_picture_250911_1638.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.seldelix.new_edit_picture_250911_1638.entitys.AlbumEntity;

import java.util.List;

@Dao
public interface AlbumDao {
    @Insert
    void insert(AlbumEntity entity);

    @Update
    void update(AlbumEntity entity);

    @Query("SELECT * FROM AlbumEntity")
    List<AlbumEntity> queryAll();

    /** The album with this name, or null. */
    @Query("SELECT * FROM AlbumEntity WHERE name = :name LIMIT 1")
    AlbumEntity queryByName(String name);
}
