/*
 * Categories screen: loads every category from the JSON resource into a grid and adds a search
 * field that filters it.
 */
package com.raldera.txt.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldera.txt.activity.MainActivity;
import com.raldera.txt.adapter.AdapterWallpaperCategory;
import com.raldera.txt.model.ItemWallpaperCategory;
import com.raldera.txt.utils.JsonUtils;

public class FragmentCategory extends Fragment {

    private AdapterWallpaperCategory adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call, onCreateOptionsMenu is not invoked and no search field appears.
        setHasOptionsMenu(true);
        // A null catId keeps every element of the categories array.
        adapter = new AdapterWallpaperCategory(getActivity(), JsonUtils.load(getActivity(), "categories", ItemWallpaperCategory::new, null));
        return MainActivity.grid(getActivity(), adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // adapter::filter binds the adapter held at this moment, so onCreateView must already have
        // set it.
        MainActivity.search(getActivity(), menu, adapter::filter);
    }
}
