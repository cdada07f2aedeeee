/*
 * Shows popular wallpapers as a grid of images with a category caption and a shortened view count,
 * and filters them by category text. Taps on normal items call
 * `FragmentPopularWallpaper.openWallpaper` with the bind-time position. Items whose type is "ads"
 * hide the count, show an ad label and open their ad link instead. The caller's list is the
 * displayed data, and a copy taken in the constructor is what `filter` searches.
 */
package com.raldera.txt.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.raldera.txt.fragment.FragmentPopularWallpaper;
import com.raldera.txt.model.ItemRecent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterWallpaperPopular extends RecyclerView.Adapter<AdapterWallpaperPopular.ViewHolder> {

    private Context context;
    private Activity activity;
    private List<ItemRecent> arrayItemRecent;
    private ArrayList<ItemRecent> arraylist;
    private FragmentPopularWallpaper fragment;

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_ad;
        public LinearLayout llView;
        public ImageView imageView;
        public EmojiTextView txt_cat;
        public TextView tvView;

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
     * The given list becomes the displayed list and is cleared and refilled by `filter`, so the
     * caller sees the same changes. The snapshot covers only the items present during
     * construction.
     */
    public AdapterWallpaperPopular(Context context, List<ItemRecent> arrayItemRecent, FragmentPopularWallpaper fragment) {
        this.context = context;
        this.arrayItemRecent = arrayItemRecent;
        arraylist = new ArrayList<>();
        arraylist.addAll(arrayItemRecent);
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

        final ItemRecent ri = arrayItemRecent.get(i);

        Picasso.with(context).load(ri.getImgUrl()).into(holder.imageView);
        holder.txt_cat.setText(ri.getImgCat());
        // The view count goes through `coolNumberFormat`, so 999 stays "999" while 1000 gives a
        // log ratio of exactly 1 and becomes "1K".
        holder.tvView.setText(coolNumberFormat(ri.getImgViews()));

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.openWallpaper(i);
            }
        });

        // Both visibilities are reset before the type check because holders are recycled.
        // Otherwise an ad row reused for a normal item would keep its count row hidden and its ad
        // label shown.
        holder.llView.setVisibility(View.VISIBLE);
        holder.tv_ad.setVisibility(View.GONE);
        // `getImgType` must be non-null or this throws. Ad rows get one extra supplementary
        // character after the category, built as a surrogate pair by `Character.toChars`. Their
        // tap listener replaces the one above, so ad taps open `getImgAds` as a URI with
        // `ACTION_VIEW` instead of reaching the fragment.
        if (ri.getImgType().equals("ads")) {
            holder.llView.setVisibility(View.GONE);
            holder.tv_ad.setVisibility(View.VISIBLE);
            holder.txt_cat.setText(ri.getImgCat() + " " + new String(Character.toChars(0x1F496)));
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ri.getImgAds()));
                    context.startActivity(viewIntent);
                }
            });
        }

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
        // `magnitude` is the whole number of powers of 1000 in `value`. The largest long, about
        // 9.2e18, gives about 6.3 and so 6, which picks 'E', the last letter. For example, 1500
        // gives 1, and 1500 / 1000 = 1.5 is printed with at most one decimal by "0.#".
        int magnitude = (int) (Math.log(d) / Math.log(1000));
        DecimalFormat format = new DecimalFormat("0.#");
        return String.format("%s%c", format.format(d / Math.pow(1000, magnitude)), "KMBTPE".charAt(magnitude - 1));
    }

    /**
     * Lowercases the query and each category with the default locale and keeps snapshot items
     * whose category contains the query. An empty query restores all of them, and the displayed
     * list is rebuilt in place before the whole grid is redrawn.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        this.arrayItemRecent.clear();
        if (charText.length() == 0) {
            this.arrayItemRecent.addAll(this.arraylist);
        } else {
            for (ItemRecent in : this.arraylist) {
                if (in.getImgCat().toLowerCase(Locale.getDefault()).contains(charText)) {
                    this.arrayItemRecent.add(in);
                }
            }
        }
        notifyDataSetChanged();
    }
}
