/*
 * Shows the wallpapers of one category as a grid of images and can narrow that grid with a text
 * query. The constructor keeps the caller's list as the displayed data and copies it into a second
 * list, which `filter` reads from so it can rebuild the displayed list from the full set. Each
 * bound cell loads its image with Picasso. A tap passes the cell's bind-time position to
 * `ActivityWallpaperByCategory.openWallpaper`.
 */
package com.raldera.txt.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.raldera.txt.R;
import com.raldera.txt.activity.ActivityWallpaperByCategory;
import com.raldera.txt.model.ItemWallpaperByCategory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterWallpaperByCategory extends RecyclerView.Adapter<AdapterWallpaperByCategory.ViewHolder> {

    private Context context;
    private Activity activity;
    private List<ItemWallpaperByCategory> arrayItemRecent;
    private ArrayList<ItemWallpaperByCategory> arraylist;



    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item);
        }
    }

    /**
     * The given list is used directly as the displayed list, and `filter` clears and refills it,
     * so the caller's own list changes too. Only items present at this point go into the snapshot
     * that `filter` searches.
     */
    public AdapterWallpaperByCategory(Context context, List<ItemWallpaperByCategory> arrayItemRecent) {
        this.context = context;
        this.arrayItemRecent = arrayItemRecent;
        arraylist = new ArrayList<>();
        arraylist.addAll(arrayItemRecent);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lsv_item_wallpaper_by_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final ItemWallpaperByCategory ri = arrayItemRecent.get(position);

        Picasso.with(context).load(ri.getImgUrl()).into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `position` is the index in the displayed list when the cell was bound. After a
                // `filter` call it can differ from the item's index in the full set.
                ActivityWallpaperByCategory.openWallpaper(position, context);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayItemRecent.size();
    }

    // Shortens large counts, e.g. 1500 -> "1.5K", 2000000 -> "2M"
    public static String coolNumberFormat(long value) {
        if (value < 1000){
            return "" + value;
        }
        double d = value;
        // `magnitude` counts the whole powers of 1000 in `value`. For example, 2500000 gives a log
        // ratio of about 2.13, so 2; then 2500000 / 1000^2 = 2.5 and `charAt(1)` yields "2.5M".
        // Index magnitude - 1 maps magnitude 1 to K, and negative input never reaches here because
        // it is below 1000.
        int magnitude = (int) (Math.log(d) / Math.log(1000));
        DecimalFormat format = new DecimalFormat("0.#");
        return String.format("%s%c", format.format(d / Math.pow(1000, magnitude)), "KMBTPE".charAt(magnitude - 1));
    }

    /**
     * Matching is a case-insensitive substring test on the image category, using the default
     * locale. An empty query restores every snapshot item in its original order. A null query
     * throws before the list is touched.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        this.arrayItemRecent.clear();
        if (charText.length() == 0) {
            this.arrayItemRecent.addAll(this.arraylist);
        } else {
            for (ItemWallpaperByCategory in : this.arraylist) {
                if (in.getImgCat().toLowerCase(Locale.getDefault()).contains(charText)) {
                    this.arrayItemRecent.add(in);
                }
            }
        }
        notifyDataSetChanged();
    }

}
