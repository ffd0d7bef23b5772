package helpers;

import android.view.View;

/**
 * Scales a view, as a focused card grows.
 */
public class ViewScaleHelper {

    public static void scaleX(View view, float scale) {
        view.setScaleX(scale);
    }

    public static void scaleY(View view, float scale) {
        view.setScaleY(scale);
    }
}
