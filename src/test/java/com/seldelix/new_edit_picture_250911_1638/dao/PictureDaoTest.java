/*
 * Checks the picture and album queries against the app's database under Robolectric. Each test
 * starts from emptied tables, inserts rows, changes them through update, and reads them back
 * through the type, favourite, recycle-bin and name queries.
 */
package com.seldelix.new_edit_picture_250911_1638.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.seldelix.new_edit_picture_250911_1638.entitys.AlbumEntity;
import com.seldelix.new_edit_picture_250911_1638.entitys.PictureBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The queries the albums, favourites and recycle bin rest on, on the app's real database. */
@RunWith(RobolectricTestRunner.class)
public class PictureDaoTest {
    private DataBaseManager db;

    @Before
    public void openDatabase() {
        // The shared instance keeps its rows between tests, so every table is emptied first to
        // make the counts start from zero.
        db = DataBaseManager.getInstance(RuntimeEnvironment.getApplication());
        db.clearAllTables();
    }

    private static PictureBean picture(String path, String type) {
        PictureBean bean = new PictureBean();
        bean.setPath(path);
        bean.setType(type);
        return bean;
    }

    @Test
    public void typeFavouritesAndRecycleBin() {
        PictureDao dao = db.getPictureDao();
        dao.insert(Arrays.asList(picture("/a.jpg", "人物"), picture("/b.jpg", "人物"), picture("/c.jpg", "旅行")));
        // Index 1 is expected to be /b.jpg, the second 人物 insert. The row is read back, not
        // reused, so it carries what the database stored.
        PictureBean b = dao.queryByType("人物").get(1);
        b.setIscollect(1);
        dao.update(b);
        assertEquals("/b.jpg", dao.queryFavorites().get(0).getPath());

        // to the recycle bin: gone from its album, the favourites and all pictures
        b.setIshsz(true);
        dao.update(b);
        assertEquals(1, dao.queryByType("人物").size());
        assertEquals(0, dao.queryFavorites().size());
        assertEquals(2, dao.queryAll().size());
        List<PictureBean> bin = dao.queryRecycleBin();
        assertEquals("/b.jpg", bin.get(0).getPath());

        // restore puts it back; delete for good removes it from the bin
        b.setIshsz(false);
        dao.update(b);
        assertEquals(2, dao.queryByType("人物").size());
        // A permanent delete empties the bin and leaves one 人物 picture, /a.jpg.
        dao.delete(b);
        assertEquals(0, dao.queryRecycleBin().size());
        assertEquals(1, dao.queryByType("人物").size());
    }

    @Test
    public void albumByName() {
        AlbumEntity album = new AlbumEntity();
        album.setName("旅行");
        db.getAlbumDao().insert(album);
        AlbumEntity found = db.getAlbumDao().queryByName("旅行");
        found.setName("家人");
        db.getAlbumDao().update(found);
        // After the rename the old name finds nothing, yet the count stays 1, so update changes
        // the row in place and adds none.
        assertNull(db.getAlbumDao().queryByName("旅行"));
        assertEquals(1, db.getAlbumDao().queryAll().size());
    }
}
