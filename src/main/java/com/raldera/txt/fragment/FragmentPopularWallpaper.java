/*
 * Popular screen: reuses the recent screen's loading, search and opening, but overrides the
 * adapter hook to sort by views first.
 */
package com.raldera.txt.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.raldera.txt.adapter.AdapterWallpaperPopular;

public class FragmentPopularWallpaper extends FragmentRecentWallpaper {

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        // Sorts in place with views descending, so 2000000 comes before 88000. openWallpaper reads
        // this same list, so tapped positions stay matched to their items.
        list.sort((a, b) -> Integer.compare(b.getImgViews(), a.getImgViews()));
        AdapterWallpaperPopular adapter = new AdapterWallpaperPopular(getActivity(), list, this);
        filter = adapter::filter;
        return adapter;
    }
}
