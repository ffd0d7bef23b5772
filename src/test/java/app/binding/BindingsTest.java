/*
 * Checks generated view bindings against the layouts they inflate, using a set-up
 * DashBoardActivity's inflater so the app theme applies. assertBound reads every public field by
 * reflection. For each field that is not the root, it requires an id, and findViewById from the
 * root must return that very view. Single tests add checks for a texture view id from another
 * package's R, for attaching to a parent, for a root that is itself a field, and for bind()'s
 * error when a required view is gone.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.mthree.two.seven.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private DashBoardActivity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        inflater = activity.getLayoutInflater();
    }

    /** Every field is the root or the view of the layout that carries the field's id. */
    private static void assertBound(ViewBinding binding) throws Exception {
        View root = binding.getRoot();
        // getFields returns only public fields. If two views share an id and the field points to
        // one after the first match, that field fails.
        for (Field field : binding.getClass().getFields()) {
            View view = (View) field.get(binding);
            // The root is skipped because it need not carry an id.
            if (view != root) {
                assertNotEquals(field.getName(), View.NO_ID, view.getId());
                assertSame(field.getName(), view, root.findViewById(view.getId()));
            }
        }
    }

    @Test
    public void dashboardNine() throws Exception {
        DashboardNineBinding binding = DashboardNineBinding.inflate(inflater);
        assertBound(binding);
        assertSame(binding.textureView, binding.getRoot().findViewById(com.vastads.vastads.R.id.texture_view));
    }

    @Test
    public void fourteen() throws Exception {
        assertBound(FourteenDashboardBinding.inflate(inflater));
    }

    @Test
    public void eighteenInflatesAndAttaches() throws Exception {
        FrameLayout parent = new FrameLayout(activity);
        // With attach set to true, the inflated root is added to parent, as the last assertion
        // confirms.
        FragmentEighteenDashboardBinding binding = FragmentEighteenDashboardBinding.inflateAndAttach(inflater, parent, true);
        assertBound(binding);
        assertSame(parent, binding.getRoot().getParent());
    }

    @Test
    public void movieSeriesList() throws Exception {
        MovieSeriesListBinding binding = MovieSeriesListBinding.inflate(inflater);
        assertBound(binding);
        // Here the root is itself a field, which assertBound skips, so this assertion pins it.
        assertSame(binding.getRoot(), binding.browseFrameLayout);
    }

    @Test
    public void purple() throws Exception {
        assertBound(PurpleDashboardBinding.inflate(inflater));
    }

    @Test
    public void sevenDashboardText() throws Exception {
        assertBound(SevenDashboardTextBinding.inflate(inflater));
    }

    @Test
    public void streamFormatSettings() throws Exception {
        assertBound(StreamFormatSettingsBinding.inflate(inflater));
    }

    @Test
    public void sixteen() throws Exception {
        assertBound(SixteenDashboardBinding.inflate(inflater));
    }

    @Test
    public void bindNamesTheMissingId() {
        View root = inflater.inflate(R.layout.fragment_dashboard_nine, null);
        View textureView = root.findViewById(com.vastads.vastads.R.id.texture_view);
        ((ViewGroup) textureView.getParent()).removeView(textureView);
        NullPointerException e = assertThrows(NullPointerException.class, () -> DashboardNineBinding.bind(root));
        assertEquals("Missing required view with ID: com.mthree.two.seven:id/texture_view", e.getMessage());
    }
}
