package com.seldelix.new_edit_picture_250911_1638.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;

import java.util.List;

@Dao
public interface PictureDao {
    @Insert
    void insert(PictureBean bean);

    @Insert
    void insert(List<PictureBean> list);

    @Update
    void update(PictureBean bean);

    @Delete
    void delete(PictureBean bean);

    /** Every picture not in the recycle bin. */
    @Query("SELECT * FROM PictureBean WHERE ishsz = 0")
    List<PictureBean> queryAll();

    /** Pictures of one type, leaving out those in the recycle bin. */
    @Query("SELECT * FROM PictureBean WHERE type = :type AND ishsz = 0")
    List<PictureBean> queryByType(String type);

    /** Favourites (iscollect 1) not in the recycle bin. */
    @Query("SELECT * FROM PictureBean WHERE iscollect = 1 AND ishsz = 0")
    List<PictureBean> queryFavorites();

    /** The recycle bin: pictures with ishsz set. */
    @Query("SELECT * FROM PictureBean WHERE ishsz = 1")
    List<PictureBean> queryRecycleBin();
}
