/*
 * One favourite, built from a favourites store entry: the key becomes the image URL and the stored
 * value the category.
 */
package com.raldera.txt.model;

public class ItemWallpaperFavourite {

    private final String imageUrl, imageCat;

    public ItemWallpaperFavourite(String imageUrl, String imageCat) {
        this.imageUrl = imageUrl;
        this.imageCat = imageCat;
    }

    public String getImageUrl() { return imageUrl; }
    public String getImageCat() { return imageCat; }
}
