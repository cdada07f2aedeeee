/*
 * Recent screen, and base class of the popular one. onCreateView loads all wallpapers into list,
 * then calls the adapter hook, which subclasses override. The hook must also store the adapter's
 * filter, which onCreateOptionsMenu hands to the search field. The adapter calls openWallpaper
 * with a position into list.
 */
package com.raldera.txt.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldera.txt.activity.ActivityWallpaper;
import com.raldera.txt.activity.MainActivity;
import com.raldera.txt.adapter.AdapterWallpaperRecent;
import com.raldera.txt.model.ItemRecent;
import com.raldera.txt.utils.JsonUtils;

import java.util.List;
import java.util.function.Consumer;

public class FragmentRecentWallpaper extends Fragment {

    /**
     * Protected so a subclass can reorder it before building its adapter.
     */
    protected List<ItemRecent> list;
    protected Consumer<String> filter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // A null catId keeps every wallpaper, in file order.
        list = JsonUtils.load(getActivity(), "wallpapers", ItemRecent::new, null);
        // adapter() runs after list is assigned, because overrides read and sort it.
        return MainActivity.grid(getActivity(), adapter());
    }

    // The file lists the wallpapers newest first
    protected RecyclerView.Adapter<?> adapter() {
        AdapterWallpaperRecent adapter = new AdapterWallpaperRecent(getActivity(), list, this);
        filter = adapter::filter;
        return adapter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Passes the filter that adapter() stored. If it were null, the first keystroke would
        // fail.
        MainActivity.search(getActivity(), menu, filter);
    }

    public void openWallpaper(int position) {
        ActivityWallpaper.open(getActivity(), list.get(position).getImgUrl(), list.get(position).getImgCat());
    }
}
