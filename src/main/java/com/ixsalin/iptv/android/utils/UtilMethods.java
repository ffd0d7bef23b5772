/*
 * Stateless static helpers for logging, screen measurement, time formatting and one remote-config
 * check. No method keeps state, so they can be called in any order.
 */
package com.ixsalin.iptv.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.ixsalin.iptv.android.models.RemoteConfigModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Small static helpers shared by the screens.
 */
public class UtilMethods {

    public static void log(String tag, String message) {
        // Logs at info level, while logDebug logs at debug level.
        Log.i(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static int getScreenWidth(Context context) {
        // Width in physical pixels, taken from the context's resources, so it reflects the current
        // orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(int dp) {
        // Uses the system-wide display density, not a context's. With density 2.0, 8 dp gives 16
        // px; with density 1.5, 3 dp gives 4.5, which Math.round turns into 5.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * A programme's start time (milliseconds) as the timeshift URL's start, "yyyy-MM-dd:HH-mm", in
     * the given time zone (the device's when null).
     */
    public static String formatStartTime(long millis, String timeZone) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. Locale.US
        // keeps the digits ASCII, so a time of 14:05 always shows as "14-05" after the date part.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US);
        if (timeZone != null) {
            // An id that TimeZone does not know falls back to GMT rather than failing.
            format.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return format.format(new Date(millis));
    }

    public static boolean isChannelReportingEnabled(RemoteConfigModel remoteConfig) {
        // True only for the text "true" in any letter case. A null config or a null or missing
        // value gives false.
        return remoteConfig != null && "true".equalsIgnoreCase(remoteConfig.getChannel_reporting());
    }
}
