/*
 * One category read from an element of the categories array. Each field comes from its own key,
 * with an empty string when the key is absent. The id stays a String, matching the string
 * comparison JsonUtils makes against each wallpaper's cat_id.
 */
package com.raldera.txt.model;

import org.json.JSONObject;

public class ItemWallpaperCategory {

    private final String catId, catName, catImage, catType, catAds;

    public ItemWallpaperCategory(JSONObject json) {
        catId = json.optString("id");
        catName = json.optString("name");
        catImage = json.optString("image");
        catType = json.optString("type");
        catAds = json.optString("ads");
    }

    public String getCatId() { return catId; }
    public String getCatName() { return catName; }
    public String getCatImage() { return catImage; }
    public String getCatType() { return catType; }
    public String getCatAds() { return catAds; }
}
