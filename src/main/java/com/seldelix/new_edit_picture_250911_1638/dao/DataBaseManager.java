/*
 * Defines the app's single Room database, stored as picture.db, with tables for pictures, albums
 * and saved edit results. getInstance builds it on the first call, and every later caller shares
 * that one instance and the three DAOs it hands out.
 */
package com.seldelix.new_edit_picture_250911_1638.dao;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.seldelix.new_edit_picture_250911_1638.entitys.AlbumEntity;
import com.seldelix.new_edit_picture_250911_1638.entitys.ImageEntity;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;

/**
 * The app's one database; callers query on the main thread, so main-thread queries are allowed.
 * When first created it holds the favourites album, 我的收藏.
 */
@Database(entities = {PictureBean.class, AlbumEntity.class, ImageEntity.class}, version = 1, exportSchema = false)
public abstract class DataBaseManager extends RoomDatabase {
    // Assigned once, under the class lock in getInstance, and returned as it is on every later
    // call.
    private static DataBaseManager instance;

    public abstract PictureDao getPictureDao();

    public abstract AlbumDao getAlbumDao();

    public abstract ImageDao getImageDao();

    public static synchronized DataBaseManager getInstance(Context context) {
        if (instance == null) {
            // The application context is used so that the long-lived shared database never holds
            // on to the activity that first asked for it.
            instance = Room.databaseBuilder(context.getApplicationContext(), DataBaseManager.class, "picture.db")
                    .allowMainThreadQueries()
                    .addCallback(new Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            // Runs only when the database file is first created, not on each open,
                            // so the favourites album is seeded once, with a generated id.
                            db.execSQL("INSERT INTO AlbumEntity (name) VALUES (?)", new Object[]{"我的收藏"});
                        }
                    })
                    .build();
        }
        return instance;
    }
}
