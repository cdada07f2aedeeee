/*
 * Shows one wallpaper in a full-window ImageView and keeps a favourites store in
 * SharedPreferences, keyed by image URL with the category as the value. open puts the URL and
 * category into the intent extras that onCreate reads back, and Picasso loads the image
 * asynchronously. The single action item is rebuilt from the store each time the menu is prepared.
 * A click toggles the entry and invalidates the menu, so the item's title flips.
 */
package com.raldera.txt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.raldera.txt.R;
import com.squareup.picasso.Picasso;

public class ActivityWallpaper extends Activity {

    /**
     * Opened once in onCreate, and every menu method relies on it being set by then.
     */
    private SharedPreferences favourites;
    private String url, cat;

    /**
     * The extra names must match the ones onCreate reads. A missing extra would reach onCreate as
     * null.
     */
    public static void open(Context context, String url, String cat) {
        context.startActivity(new Intent(context, ActivityWallpaper.class).putExtra("IMAGE_URL", url).putExtra("IMAGE_CAT", cat));
    }

    // The favourites: image URL to its category
    public static SharedPreferences favourites(Context context) {
        return context.getSharedPreferences("favourites", MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        favourites = favourites(this);
        url = getIntent().getStringExtra("IMAGE_URL");
        cat = getIntent().getStringExtra("IMAGE_CAT");
        setTitle(cat);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        Picasso.with(this).load(url).into(imageView);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared first because invalidateOptionsMenu makes the system call this
        // method again on the same menu. Without the clear, a further item would be added on every
        // toggle.
        menu.clear();
        menu.add(favourites.contains(url) ? R.string.remove_favourite : R.string.add_favourite).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // apply updates the in-memory map at once, so the contains check in the next
        // onPrepareOptionsMenu already sees the toggled state.
        SharedPreferences.Editor editor = favourites.edit();
        (favourites.contains(url) ? editor.remove(url) : editor.putString(url, cat)).apply();
        invalidateOptionsMenu();
        return true;
    }
}
