/*
 * A wallpaper of one category: only the image URL and the category name are read from its JSON
 * element. A missing key gives an empty string.
 */
package com.raldera.txt.model;

import org.json.JSONObject;

public class ItemWallpaperByCategory {

    private final String imgUrl, imgCat;

    public ItemWallpaperByCategory(JSONObject json) {
        imgUrl = json.optString("image");
        imgCat = json.optString("cat");
    }

    public String getImgUrl() { return imgUrl; }
    public String getImgCat() { return imgCat; }
}
