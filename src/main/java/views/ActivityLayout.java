package views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.mthree.two.seven.R;

/**
 * The base view of every screen: a background image under the frame (R.id.sub_layout) that hosts
 * the screen's own layout.
 */
public class ActivityLayout {
    public final ImageView imageView;
    private final View contentLayout;

    public ActivityLayout(Context context) {
        contentLayout = LayoutInflater.from(context).inflate(R.layout.activity_base, null);
        imageView = contentLayout.findViewById(R.id.imageView);
    }

    public View getContentLayout() {
        return contentLayout;
    }
}
