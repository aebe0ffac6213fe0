package com.seldelix.new_edit_picture_250911_1638.ui.mime.main.one;

import static org.junit.Assert.assertEquals;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.dao.DataBaseManager;
import com.seldelix.new_edit_picture_250911_1638.ui.dialog.NameDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Creating an album: an empty name and a name already taken are refused. */
@RunWith(RobolectricTestRunner.class)
public class AlbumListTest {

    private static String create(AlbumListActivity activity, String name) {
        activity.findViewById(R.id.ic_add).performClick();
        NameDialog dialog = (NameDialog) ShadowDialog.getLatestDialog();
        dialog.getPwdInput().setText(name);
        dialog.getSureButton().performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void createRefusesEmptyAndDuplicateNames() {
        AlbumListActivity activity = Robolectric.buildActivity(AlbumListActivity.class).setup().get();
        DataBaseManager.getLearningDatabase(activity).clearAllTables();
        assertEquals("请输入名称", create(activity, ""));
        assertEquals("创建成功", create(activity, "旅行"));
        assertEquals("该名称已存在", create(activity, "旅行"));
        assertEquals(1, DataBaseManager.getLearningDatabase(activity).getAlbumDao().queryAll().size());
    }
}
