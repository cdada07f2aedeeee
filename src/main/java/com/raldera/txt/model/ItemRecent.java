/*
 * One wallpaper parsed from a JSON element for the recent and popular screens. All fields are read
 * once in the constructor and never change.
 */
package com.raldera.txt.model;

import org.json.JSONObject;

public class ItemRecent {

    private final String imgUrl, imgCat, imgType, imgAds;
    private final int imgViews;

    public ItemRecent(JSONObject json) {
        // optString and optInt fall back to an empty string and 0 for a missing key rather than
        // throwing.
        imgUrl = json.optString("image");
        imgCat = json.optString("cat");
        imgViews = json.optInt("views");
        imgType = json.optString("type");
        imgAds = json.optString("ads");
    }

    public String getImgUrl() { return imgUrl; }
    public String getImgCat() { return imgCat; }
    public int getImgViews() { return imgViews; }
    public String getImgType() { return imgType; }
    public String getImgAds() { return imgAds; }
}
