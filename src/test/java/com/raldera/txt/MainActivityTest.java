/*
 * Robolectric tests that drive the app through its screens against the bundled JSON data. They
 * cover counts, labels, ad rows, search, sort order, number formatting, favourites and the intents
 * that taps start. Helpers find a screen's RecyclerView, reach a row's view by adapter position,
 * click it and read back the next started intent. Expected image URLs are the IMAGES prefix plus a
 * drawable name.
 */
package com.raldera.txt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldera.txt.activity.ActivityWallpaper;
import com.raldera.txt.activity.ActivityWallpaperByCategory;
import com.raldera.txt.activity.MainActivity;
import com.raldera.txt.adapter.AdapterWallpaperRecent;
import com.raldera.txt.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String IMAGES = "android.resource://com.raldera.txt/drawable/";
    /**
     * JUnit makes a new instance per test, so each test starts from a freshly created and resumed
     * MainActivity on the categories screen.
     */
    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

    private static RecyclerView list(Activity activity) {
        // Idling lets pending fragment transactions and layout run. The RecyclerView built by grid
        // is then the content view's only child.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private RecyclerView screen(int screen) {
        // clickMenuItem takes an item id, which is Menu.FIRST plus the index. So 2 is the recent
        // screen, 3 the popular screen and 4 favourites.
        shadowOf(main.get()).clickMenuItem(screen);
        return list(main.get());
    }

    private static View row(RecyclerView list, int position, int id) {
        // Only positions already bound have a view holder. For any other position this returns
        // null and the lookup fails.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    private static Intent tap(RecyclerView list, int position, int id) {
        row(list, position, id).performClick();
        // The shadow records started activities, so this returns the intent the click started, or
        // null if it started none.
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }

    /**
     * Checks the target activity and both extras that ActivityWallpaper.open sets.
     */
    private static void assertOpens(Intent intent, String image, String cat) {
        assertEquals(ActivityWallpaper.class.getName(), intent.getComponent().getClassName());
        assertEquals(IMAGES + image, intent.getStringExtra("IMAGE_URL"));
        assertEquals(cat, intent.getStringExtra("IMAGE_CAT"));
    }

    /**
     * Ad rows open their link with a plain ACTION_VIEW intent instead of a wallpaper.
     */
    private static void assertOpensAd(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/sponsor", intent.getDataString());
    }

    private static void search(Activity activity, String query) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // SearchView's inner text field has a framework id. Setting its text fires
        // onQueryTextChange and so the shown screen's filter.
        int field = Resources.getSystem().getIdentifier("search_src_text", "id", "android");
        ((EditText) activity.getWindow().getDecorView().findViewById(field)).setText(query);
    }

    /**
     * The second category has id 2. Building the category activity from the tapped intent shows
     * its three wallpapers, and the third of them opens city1.
     */
    @Test
    public void categoryOpensItsWallpapersOnly() {
        RecyclerView categories = list(main.get());
        assertEquals(4, categories.getAdapter().getItemCount());
        assertEquals("Nature", text(categories, 0, R.id.category_name));
        Intent intent = tap(categories, 1, R.id.category_image);
        assertEquals("2", intent.getStringExtra("CAT_ID"));
        Activity city = Robolectric.buildActivity(ActivityWallpaperByCategory.class, intent).setup().get();
        assertEquals("City", city.getTitle());
        RecyclerView wallpapers = list(city);
        assertEquals(3, wallpapers.getAdapter().getItemCount());
        assertOpens(tap(wallpapers, 2, R.id.item), "city1", "City");
    }

    /**
     * AD_COUNT is static and carries over between tests, so it is reset first. With inter_freq at
     * 3, the loop taps twice with no toast, and the third tap shows the interstitial toast.
     */
    @Test
    public void everyInterFreqthTapShowsTheInterstitial() {
        Constant.AD_COUNT = 0;
        RecyclerView categories = list(main.get());
        for (int i = 1; i < Constant.inter_freq; i++) {
            tap(categories, 0, R.id.category_image);
        }
        assertEquals(null, ShadowToast.getLatestToast());
        tap(categories, 0, R.id.category_image);
        assertEquals("An interstitial ad shows here", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Of the four categories, the first has its ad label hidden. The last shows the label and
     * opens its link.
     */
    @Test
    public void adsCategoryShowsItsLabelAndOpensItsUrl() {
        RecyclerView categories = list(main.get());
        assertEquals(View.GONE, row(categories, 0, R.id.tv_ad).getVisibility());
        assertEquals(View.VISIBLE, row(categories, 3, R.id.tv_ad).getVisibility());
        assertOpensAd(tap(categories, 3, R.id.category_image));
    }

    /**
     * screen(2) is the recent screen. The first row is a City wallpaper with 999 views and the
     * second shows 2M. The third is an ad row whose view count is hidden, and tapping it opens the
     * ad link.
     */
    @Test
    public void recentShowsNewestFirstAndOpensWallpapersAndAds() {
        RecyclerView recent = screen(2);
        assertEquals("City", text(recent, 0, R.id.txt_cat));
        assertEquals("999", text(recent, 0, R.id.tvView));
        assertEquals("2M", text(recent, 1, R.id.tvView));
        assertEquals(View.VISIBLE, row(recent, 2, R.id.tv_ad).getVisibility());
        assertEquals(View.GONE, row(recent, 2, R.id.llView).getVisibility());
        assertOpensAd(tap(recent, 2, R.id.item));
        assertOpens(tap(recent, 1, R.id.item), "nature3", "Nature");
    }

    /**
     * The popular screen lists view counts descending, 2M, 88K, 42K, and the third row opens
     * city2.
     */
    @Test
    public void popularShowsMostViewedFirstAndOpensTheOneTapped() {
        RecyclerView popular = screen(3);
        assertEquals("2M", text(popular, 0, R.id.tvView));
        assertEquals("88K", text(popular, 1, R.id.tvView));
        assertEquals("42K", text(popular, 2, R.id.tvView));
        assertOpens(tap(popular, 2, R.id.item), "city2", "City");
    }

    /**
     * A count below 1000 stays unchanged, 1500 becomes 1.5K, and 2000000 becomes 2M with no
     * decimal.
     */
    @Test
    public void coolNumberFormatShortensLargeCounts() {
        assertEquals("999", AdapterWallpaperRecent.coolNumberFormat(999));
        assertEquals("1.5K", AdapterWallpaperRecent.coolNumberFormat(1500));
        assertEquals("2M", AdapterWallpaperRecent.coolNumberFormat(2000000));
    }

    /**
     * The RoboMenu is prepared once, before the click, so the returned title is the one shown
     * before the toggle. Add means the wallpaper was just added; Remove means it was just removed.
     * menu.add with only a title gives item id 0, which clickMenuItem(0) selects.
     */
    private static String toggleFavourite(Intent intent) {
        ActivityWallpaper wallpaper = Robolectric.buildActivity(ActivityWallpaper.class, intent).setup().get();
        RoboMenu menu = new RoboMenu(wallpaper);
        wallpaper.onPrepareOptionsMenu(menu);
        shadowOf(wallpaper).clickMenuItem(0);
        return menu.getItem(0).getTitle().toString();
    }

    /**
     * Adds the newest recent wallpaper and finds it on favourites as city3. It removes the
     * wallpaper from there, and after pause and resume reload the list, the favourites screen is
     * empty.
     */
    @Test
    public void favouriteIsMarkedShownAndTakenOut() {
        assertEquals("Add to favourites", toggleFavourite(tap(screen(2), 0, R.id.item)));
        RecyclerView favourites = screen(4);
        assertEquals("City", text(favourites, 0, R.id.txt_cat));
        Intent intent = tap(favourites, 0, R.id.item);
        assertOpens(intent, "city3", "City");
        assertEquals("Remove from favourites", toggleFavourite(intent));
        main.pause().resume();
        assertEquals(0, list(main.get()).getAdapter().getItemCount());
    }

    /**
     * Picasso loads off the main thread, so the loop polls up to twenty times, sleeping and idling
     * the looper, until the drawable arrives.
     */
    @Test
    public void openedWallpaperShowsItsImage() throws InterruptedException {
        ImageView image = (ImageView) ((ViewGroup) Robolectric.buildActivity(ActivityWallpaper.class, tap(screen(3), 0, R.id.item))
                .setup().get().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 20 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        assertNotNull(image.getDrawable());
    }

    /**
     * On categories, SPONS leaves one category, and an empty query brings back all four with row
     * 0's ad label hidden again. On the recent screen, space leaves two rows, and tapping the
     * second opens space1, so taps follow the filtered list.
     */
    @Test
    public void searchNarrowsTheShownScreenAndTapsOpenTheNarrowedList() {
        search(main.get(), "SPONS");
        assertEquals(1, list(main.get()).getAdapter().getItemCount());
        search(main.get(), "");
        assertEquals(4, list(main.get()).getAdapter().getItemCount());
        assertEquals(View.GONE, row(list(main.get()), 0, R.id.tv_ad).getVisibility());
        screen(2);
        search(main.get(), "space");
        RecyclerView recent = list(main.get());
        assertEquals(2, recent.getAdapter().getItemCount());
        assertEquals(View.GONE, row(recent, 1, R.id.tv_ad).getVisibility());
        assertOpens(tap(recent, 1, R.id.item), "space1", "Space");
    }
}
