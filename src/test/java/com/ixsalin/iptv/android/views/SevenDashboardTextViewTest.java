/*
 * Checks that a dashboard item, inflated from the dashboard layout in a DashBoardActivity context,
 * shows the label and icon set by its attributes rather than the layout defaults.
 */
package com.ixsalin.iptv.android.views;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.mthree.two.seven.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.DashboardNineBinding;

@RunWith(RobolectricTestRunner.class)
public class SevenDashboardTextViewTest {

    @Test
    public void showsTheImageAndLabelOfItsAttributes() {
        // An activity supplies the themed inflater the binding needs.
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        SevenDashboardTextView liveTv = DashboardNineBinding.inflate(activity.getLayoutInflater()).llLiveTv;
        assertEquals("Live TV", ((TextView) liveTv.findViewById(R.id.text_dashboard_mastermind)).getText().toString());
        // app:dashboardIcon is bind_ph_teal (#00897B); the layout's own placeholder is amber.
        GradientDrawable icon = (GradientDrawable) ((ImageView) liveTv.findViewById(R.id.image_dashboard)).getDrawable();
        // The colour is read as ARGB, so 0xFF adds full alpha to 00897B.
        assertEquals(0xFF00897B, icon.getColor().getDefaultColor());
    }
}
