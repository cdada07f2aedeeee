// Stand-in for the AdMob interstitial ads, which are not rebuilt here: a short Toast marks where the ad shows.
package com.raldera.txt.utils;

import android.content.Context;
import android.widget.Toast;

public class Admob {
    public static void callInterstitialInAdapter(Context context) {
        Toast.makeText(context, "An interstitial ad shows here", Toast.LENGTH_SHORT).show();
    }
}
