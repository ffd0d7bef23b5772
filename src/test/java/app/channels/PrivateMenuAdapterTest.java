/*
 * Checks PrivateMenuAdapter in a six-column grid. Each cell must be square and show the app name,
 * fall back to a default icon when the model has none, and pass the clicked position to both the
 * click and the long-click listener. The models come from JSON holding only a name, so no icon is
 * set. Attaching under sub_layout and idling the main looper lays out the grid before the cells
 * are measured.
 */
package app.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.models.PrivateMenuModel;
import com.ixsalin.iptv.android.utils.UtilMethods;
import com.mthree.two.seven.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivateMenuAdapterTest {

    @Test
    public void showsSquareCellsWithNameAndIconAndReportsClicks() {
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        PrivateMenuModel[] apps = new Gson().fromJson(
                "[{\"addition_app_name\":\"Kodi\"},{\"addition_app_name\":\"VLC\"}]", PrivateMenuModel[].class);
        List<String> events = new ArrayList<>();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 6));
        recyclerView.setAdapter(new PrivateMenuAdapter(activity, Arrays.asList(apps), new PrivateMenuAdapter.OnMenuClickListener() {
            @Override
            public void onItemClick(PrivateMenuAdapter.MenuViewHolder holder, int position) {
                events.add("click " + position);
            }

            @Override
            public void onItemLongClick(PrivateMenuAdapter.MenuViewHolder holder, int position) {
                events.add("long " + position);
            }
        }));
        ((ViewGroup) activity.findViewById(R.id.sub_layout)).addView(recyclerView);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, recyclerView.getChildCount());
        View cell = recyclerView.getChildAt(1);
        // The expected side is the screen width minus 140 dp in pixels, split across six columns
        // with integer division. For example, 1000 px wide with 280 px of margin gives 720 / 6 =
        // 120 px.
        int size = (UtilMethods.getScreenWidth(activity) - UtilMethods.dpToPx(140)) / 6;
        assertEquals(size, cell.getWidth());
        assertEquals(size, cell.getHeight());
        assertEquals("VLC", ((TextView) cell.findViewById(R.id.app_name)).getText().toString());
        // No icon: Glide shows the default player icon.
        assertTrue(((ImageView) cell.findViewById(R.id.app_image)).getDrawable() instanceof GradientDrawable);
        cell.performClick();
        // performLongClick returns true only when a listener consumed it. The event list then
        // proves the order: the click first, then the long click, both at position 1.
        assertTrue(cell.performLongClick());
        assertEquals(Arrays.asList("click 1", "long 1"), events);
    }
}
