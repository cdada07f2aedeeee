/*
 * Lists wallpaper categories, each with an image and a name, and can filter them by name. Tapping
 * a normal category opens `ActivityWallpaperByCategory` for it and advances the static
 * `Constant.AD_COUNT`; each time that count equals `Constant.inter_freq`, an interstitial is shown
 * through Admob. Rows whose type is "ads" instead open their link through an `ACTION_VIEW` intent.
 * The caller's list is the live data, and a copy taken at construction is the source for `filter`.
 */
package com.raldera.txt.adapter;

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
import com.raldera.txt.activity.ActivityWallpaperByCategory;
import com.raldera.txt.model.ItemWallpaperCategory;
import com.raldera.txt.utils.Admob;
import com.raldera.txt.utils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterWallpaperCategory extends RecyclerView.Adapter<AdapterWallpaperCategory.ViewHolder> {

    private Context context;
    private List<ItemWallpaperCategory> arrayItemRecent;
    private ArrayList<ItemWallpaperCategory> arraylist;


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public EmojiTextView txt_cat;
        public TextView tv_ad;
        public TextView tvView;
        public LinearLayout llView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.category_image);
            txt_cat = view.findViewById(R.id.category_name);
            tv_ad = view.findViewById(R.id.tv_ad);
        }
    }

    /**
     * The given list is the one shown and later rewritten in place by `filter`. The copy holds
     * only the items present now, so items added to the list afterwards are lost on the next
     * `filter` call.
     */
    public AdapterWallpaperCategory(Context context, List<ItemWallpaperCategory> arrayItemRecent) {
        this.context = context;
        this.arrayItemRecent = arrayItemRecent;
        arraylist = new ArrayList<>();
        arraylist.addAll(arrayItemRecent);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lsv_item_wallpaper_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        final ItemWallpaperCategory ri = arrayItemRecent.get(i);

        Picasso.with(context).load(ri.getCatImage()).into(holder.imageView);
        holder.txt_cat.setText(ri.getCatName());

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category id and name travel as the `CAT_ID` and `CAT_NAME` extras. The
                // activity is started before the ad counter is checked, so any interstitial is
                // requested after navigation begins.
                Intent intent = new Intent(context, ActivityWallpaperByCategory.class);
                intent.putExtra("CAT_ID", ri.getCatId());
                intent.putExtra("CAT_NAME", ri.getCatName());
                context.startActivity(intent);

                // `AD_COUNT` is static, so it keeps its value across binds and adapter instances.
                // It resets only when it equals `inter_freq` exactly: with `inter_freq` 3, the
                // third counted tap sets it back to 0 and calls Admob.
                Constant.AD_COUNT = Constant.AD_COUNT + 1;
                if (Constant.AD_COUNT == Constant.inter_freq) {
                    Constant.AD_COUNT = 0;
                    Admob.callInterstitialInAdapter(context);
                }
            }
        });

        // Holders are recycled, so the ad label is hidden on every bind before the type check.
        // Without this, a reused ad row would keep showing it.
        holder.tv_ad.setVisibility(View.GONE);
        // `getCatType` must be non-null or this throws. For an ad row, the name gains one extra
        // character built with `Character.toChars`, since that code point lies above the 16-bit
        // range and needs a surrogate pair. The tap listener set above is replaced, so ad taps
        // open `getCatAds` as a URI and never count toward `AD_COUNT`.
        if (ri.getCatType().equals("ads")) {
            holder.txt_cat.setText(ri.getCatName() + " " + new String(Character.toChars(0x1F496)));
            holder.tv_ad.setVisibility(View.VISIBLE);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ri.getCatAds()));
                    context.startActivity(viewIntent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return arrayItemRecent.size();
    }

    /**
     * Case-insensitive substring match on the category name in the default locale, always
     * searching the constructor-time copy. An empty query restores every copied item, and
     * `notifyDataSetChanged` redraws the whole grid.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        this.arrayItemRecent.clear();
        if (charText.length() == 0) {
            this.arrayItemRecent.addAll(this.arraylist);
        } else {
            for (ItemWallpaperCategory in : this.arraylist) {
                if (in.getCatName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    this.arrayItemRecent.add(in);
                }
            }
        }
        notifyDataSetChanged();
    }

}
