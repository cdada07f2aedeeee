/*
 * Lists the wallpapers of one category in a two-column grid with a search field. The title comes
 * from the CAT_NAME extra and the filter from CAT_ID. The loaded list is held in a static field,
 * so the static openWallpaper can map a tapped position to its URL and category.
 */
package com.raldera.txt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;

import com.raldera.txt.adapter.AdapterWallpaperByCategory;
import com.raldera.txt.model.ItemWallpaperByCategory;
import com.raldera.txt.utils.JsonUtils;

import java.util.List;

public class ActivityWallpaperByCategory extends Activity {

    private static List<ItemWallpaperByCategory> list;
    private AdapterWallpaperByCategory adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("CAT_NAME"));
        // Only items whose cat_id equals the extra are kept. A missing CAT_ID extra arrives as
        // null, which keeps every wallpaper.
        list = JsonUtils.load(this, "wallpapers", ItemWallpaperByCategory::new, getIntent().getStringExtra("CAT_ID"));
        adapter = new AdapterWallpaperByCategory(this, list);
        setContentView(MainActivity.grid(this, adapter));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MainActivity.search(this, menu, adapter::filter);
        return true;
    }

    /**
     * Reads the list from the most recent onCreate, so an instance must have been created first.
     */
    public static void openWallpaper(int position, Context context) {
        ActivityWallpaper.open(context, list.get(position).getImgUrl(), list.get(position).getImgCat());
    }
}
