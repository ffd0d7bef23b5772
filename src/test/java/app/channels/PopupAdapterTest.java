/*
 * Checks that PopupAdapter renders each integer as its own row, in order, and reports the adapter
 * position of a clicked row. The RecyclerView is attached under the activity's sub_layout frame,
 * and the main looper is idled so a layout pass creates the rows before they are read.
 */
package app.channels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.mthree.two.seven.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopupAdapterTest {

    @Test
    public void showsOneRowPerIntegerAndReportsClicks() {
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        List<Integer> clicked = new ArrayList<>();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new PopupAdapter(activity, new ArrayList<>(Arrays.asList(15, 30)),
                (holder, position) -> clicked.add(position)));
        ((ViewGroup) activity.findViewById(R.id.sub_layout)).addView(recyclerView);
        shadowOf(Looper.getMainLooper()).idle();

        // The two values 15 and 30 give two rows. Clicking the second row reports position 1, not
        // the value 30.
        assertEquals(2, recyclerView.getChildCount());
        assertEquals("15", ((TextView) recyclerView.getChildAt(0).findViewById(R.id.text_popup_item)).getText().toString());
        assertEquals("30", ((TextView) recyclerView.getChildAt(1).findViewById(R.id.text_popup_item)).getText().toString());
        recyclerView.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), clicked);
    }
}
