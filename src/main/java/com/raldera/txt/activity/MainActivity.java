/*
 * Hosts four screens as fragments in the content area, switched from the options menu, and
 * supplies the grid and search helpers that the other screens reuse. SCREENS holds the titles, and
 * show builds the fragments in the same order, so one index picks both. Each menu item id is
 * Menu.FIRST plus its index, and a selection subtracts Menu.FIRST to get the index back.
 */
package com.raldera.txt.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldera.txt.R;
import com.raldera.txt.fragment.FragmentCategory;
import com.raldera.txt.fragment.FragmentPopularWallpaper;
import com.raldera.txt.fragment.FragmentRecentWallpaper;
import com.raldera.txt.fragment.FragmentWallpaperFavourite;

import java.util.function.Consumer;

public class MainActivity extends Activity {

    private static final int[] SCREENS = {R.string.categories, R.string.recent, R.string.popular, R.string.favourites};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // that was shown, and calling show here would reset the screen to categories.
        if (savedInstanceState == null) {
            show(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < SCREENS.length; i++) {
            menu.add(Menu.NONE, Menu.FIRST + i, i, SCREENS[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu.FIRST is 1, so the third item has id 3 and shows index 2, the popular screen.
        show(item.getItemId() - Menu.FIRST);
        return true;
    }

    private void show(int screen) {
        // Fresh fragments are built on each call, in SCREENS order. Adding a screen means adding
        // it to both arrays at the same index.
        Fragment[] fragments = {new FragmentCategory(), new FragmentRecentWallpaper(), new FragmentPopularWallpaper(), new FragmentWallpaperFavourite()};
        setTitle(SCREENS[screen]);
        // commit is asynchronous, so the new fragment's view appears only after the main looper
        // runs.
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragments[screen]).commit();
    }

    public static RecyclerView grid(Context context, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(context);
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    // A search field in the action bar whose text goes to filter as it is typed
    public static void search(Context context, Menu menu, Consumer<String> filter) {
        SearchView searchView = new SearchView(context);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling. The filtering
                // has already happened as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Called on every edit, including with an empty string when the field is cleared.
                filter.accept(newText);
                return true;
            }
        });
        menu.add(R.string.search).setActionView(searchView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
}
