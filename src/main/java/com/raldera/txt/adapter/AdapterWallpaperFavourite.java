/*
 * Shows saved favourite wallpapers as a grid of images captioned with their category, and hands
 * taps back to the `FragmentWallpaperFavourite` passed in. It has no filter and keeps no copy of
 * the list, so it renders whatever the caller's list holds whenever the grid is rebound.
 */
package com.raldera.txt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.raldera.txt.R;
import com.raldera.txt.fragment.FragmentWallpaperFavourite;
import com.raldera.txt.model.ItemWallpaperFavourite;

import java.util.List;

public class AdapterWallpaperFavourite extends RecyclerView.Adapter<AdapterWallpaperFavourite.ViewHolder> {

    private Context context;
    private List<ItemWallpaperFavourite> arrayPojo;
    private FragmentWallpaperFavourite fragment;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llView;
        public ImageView imageView;
        public TextView tv_ad;
        public TextView tvView;
        public EmojiTextView txt_cat;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item);
            txt_cat = view.findViewById(R.id.txt_cat);
            tvView = view.findViewById(R.id.tvView);
            tv_ad = view.findViewById(R.id.tv_ad);
            llView = view.findViewById(R.id.llView);
        }
    }

    /**
     * The list is held by reference. Changes the caller makes appear on the next bind, after the
     * caller notifies the adapter.
     */
    public AdapterWallpaperFavourite(Context context, List<ItemWallpaperFavourite> arrayPojo, FragmentWallpaperFavourite fragment) {
        this.context = context;
        this.arrayPojo = arrayPojo;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lsv_item_wallpaper, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        final ItemWallpaperFavourite ri = arrayPojo.get(i);

        // Spaces in the image URL are percent-encoded as %20 before loading. Other characters pass
        // through unchanged.
        Picasso.with(context).load(ri.getImageUrl().replace(" ", "%20")).into(holder.imageView);
        holder.txt_cat.setText(ri.getImageCat());
        // The view-count row of the shared `lsv_item_wallpaper` layout is hidden on every bind, so
        // favourites never show a count even in recycled holders.
        holder.llView.setVisibility(View.GONE);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `i` is the position captured at bind time, and the fragment maps that index to a
                // wallpaper.
                fragment.openWallpaper(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayPojo.size();
    }

}
