package com.seldelix.new_edit_picture_250911_1638.entitys;

import java.io.Serializable;

/** One wallpaper of the server's list: the address of its image. */
public class WallpaperEntity implements Serializable {
    private String url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
