/*
 * Favourites screen: a grid over the entries of the favourites store. The list object is shared
 * with the adapter and refilled in onResume. Returning from a wallpaper whose favourite was
 * toggled therefore shows the store as it is now. The screen adds no options menu, so it has no
 * search field.
 */
package com.raldera.txt.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldera.txt.activity.ActivityWallpaper;
import com.raldera.txt.activity.MainActivity;
import com.raldera.txt.adapter.AdapterWallpaperFavourite;
import com.raldera.txt.model.ItemWallpaperFavourite;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FragmentWallpaperFavourite extends Fragment {

    /**
     * Final and shared with the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<ItemWallpaperFavourite> list = new ArrayList<>();
    private AdapterWallpaperFavourite adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new AdapterWallpaperFavourite(getActivity(), list, this);
        return MainActivity.grid(getActivity(), adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        list.clear();
        for (Map.Entry<String, ?> favourite : ActivityWallpaper.favourites(getActivity()).getAll().entrySet()) {
            // Values are written with putString, so the cast holds. A value of any other type
            // would throw ClassCastException.
            list.add(new ItemWallpaperFavourite(favourite.getKey(), (String) favourite.getValue()));
        }
        // Without this notification, the grid keeps showing the old rows.
        adapter.notifyDataSetChanged();
    }

    public void openWallpaper(int position) {
        ActivityWallpaper.open(getActivity(), list.get(position).getImageUrl(), list.get(position).getImageCat());
    }
}
