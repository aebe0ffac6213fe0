/*
 * Room access to saved edit results: it adds one, or lists those made by a given screen type, with
 * an empty list when none match.
 */
package com.seldelix.new_edit_picture_250911_1638.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.seldelix.new_edit_picture_250911_1638.entitys.ImageEntity;

import java.util.List;

@Dao
public interface ImageDao {
    @Insert
    void insert(ImageEntity entity);

    @Query("SELECT * FROM ImageEntity WHERE type = :type")
    List<ImageEntity> queryByType(String type);
}
