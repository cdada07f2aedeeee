/*
 * Reads and parses the bundled wallpapers JSON resource anew on each call. It turns the elements
 * of one top-level array into model objects through the given constructor.
 */
package com.raldera.txt.utils;

import android.content.Context;

import com.raldera.txt.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.Function;

public class JsonUtils {

    // Items of the array named in res/raw/wallpapers.json, only those of catId unless it is null
    public static <T> List<T> load(Context context, String array, Function<JSONObject, T> item, String catId) {
        List<T> list = new ArrayList<>();
        // The \A delimiter matches only the start of input, so next() returns the whole file as
        // one token. An empty resource makes next() throw NoSuchElementException.
        try (Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.wallpapers))) {
            JSONArray items = new JSONObject(scanner.useDelimiter("\\A").next()).getJSONArray(array);
            for (int i = 0; i < items.length(); i++) {
                JSONObject json = items.getJSONObject(i);
                // The check short-circuits when catId is null. So each element needs a cat_id, and
                // getString can throw, only when filtering.
                if (catId == null || catId.equals(json.getString("cat_id"))) {
                    list.add(item.apply(json));
                }
            }
        } catch (JSONException e) {
            // JSON errors are rethrown unchecked, so callers need no catch block.
            throw new IllegalStateException(e);
        }
        return list;
    }
}
