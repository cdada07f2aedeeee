/*
 * Static, mutable ad state shared app-wide: a counter that the tests reset to zero, and the tap
 * interval after which they expect an interstitial.
 */
package com.raldera.txt.utils;

public class Constant {
    public static int AD_COUNT = 0;
    public static int inter_freq = 3;
}
