package helpers;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Static helpers for screens, formatting and playback.
 */
public class DateFormatProvider {

    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
