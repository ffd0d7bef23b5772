/*
 * Tests start-up and DashBoardActivity's base behaviour. It covers onboarding on first run and its
 * skip on the next run, and spotting a recording path outside internal storage. It also covers the
 * base frame and window flags, storing a picked folder URI, replacing and disposing the focus
 * timer, and the grid column count by screen size.
 */
package com.ixsalin.iptv.android;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.leanback.app.OnboardingSupportFragment;
import org.robolectric.RuntimeEnvironment;

import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.SplashActivity;
import com.ixsalin.iptv.android.fragments.onboarding.OnboardingFragment;
import com.mthree.two.seven.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import android.net.Uri;
import android.os.Environment;

import util.constants.AppConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstRunShowsOnboardingAndExploreAppOpensTheDashboard() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        OnboardingFragment onboarding = (OnboardingFragment) splash.getSupportFragmentManager()
                .findFragmentById(R.id.onboarding_frame);
        assertNotNull(onboarding);
        assertEquals("Explore App", ((OnboardingSupportFragment) onboarding).getStartButtonText());
        onboarding.requireView().findViewById(androidx.leanback.R.id.button_start).performClick();
        // Explore App ends the splash and starts the dashboard directly.
        assertTrue(splash.isFinishing());
        assertEquals(DashBoardActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A second splash in the same test finishes at once and goes straight to the dashboard, so
        // finishing onboarding is remembered across launches.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(DashBoardActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otgPathIsARecordingFolderOutsideTheInternalVolume() {
        // A null path and a folder under the primary external storage directory both count as no
        // OTG folder. A path on another volume, as in the last case, counts as OTG.
        MyApplication.getInstance().getPrefManager().setRecordingPath(null);
        assertFalse(DashBoardActivity.isOtgPathSelected());
        MyApplication.getInstance().getPrefManager().setRecordingPath(Environment.getExternalStorageDirectory() + "/Movies");
        assertFalse(DashBoardActivity.isOtgPathSelected());
        MyApplication.getInstance().getPrefManager().setRecordingPath("/storage/1A2B-3C4D/Movies");
        assertTrue(DashBoardActivity.isOtgPathSelected());
    }

    @Test
    public void baseActivityHostsTheScreenInItsFrameWithWindowFlags() {
        // interstitialCount is static and shared, so the test reads it first and expects exactly
        // one more after one dashboard starts.
        int before = AppConstants.interstitialCount;
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        FrameLayout frame = activity.findViewById(R.id.sub_layout);
        // The frame must hold only the screen's own layout, added once.
        assertEquals(1, frame.getChildCount());
        assertNotNull(activity.getImageView());
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(before + 1, AppConstants.interstitialCount);
    }

    @Test
    public void pickedFolderBecomesTheExternalStorageUri() {
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class).setup();
        String uri = "content://com.android.externalstorage.documents/tree/primary%3ARec";
        // Request code 3 with result -1, which is Activity.RESULT_OK, stores the returned tree
        // URI.
        controller.get().onActivityResult(3, -1, new Intent().setData(Uri.parse(uri)));
        assertEquals(uri, MyApplication.getInstance().getPrefManager().getExternalStorageUri());
        // A different request code and a result without data both leave the stored URI unchanged.
        controller.get().onActivityResult(4, -1, new Intent().setData(Uri.parse("content://other")));
        controller.get().onActivityResult(3, -1, new Intent());
        assertEquals(uri, MyApplication.getInstance().getPrefManager().getExternalStorageUri());
    }

    @Test
    public void focusCheckKeepsOneTimerAndDestroyDisposesIt() {
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class).setup();
        DashBoardActivity activity = controller.get();
        // Scheduling again disposes the earlier timer before keeping the new one, so at most one
        // is live. Destroying the activity disposes the current one.
        activity.scheduleFocusCheck(activity);
        io.reactivex.disposables.Disposable first = activity.disposable;
        activity.scheduleFocusCheck(activity);
        assertTrue(first.isDisposed());
        io.reactivex.disposables.Disposable second = activity.disposable;
        controller.destroy();
        assertTrue(second.isDisposed());
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void largeScreensGetSixColumns() {
        assertEquals(6, AppConstants.computeColumnCount());
    }

    @Test
    public void otherScreensGetFourColumnsAndProfileIconsResolve() {
        assertEquals(4, AppConstants.computeColumnCount());
        // Each of the five profile icons must resolve to a drawable in the app's resources.
        assertEquals(5, AppConstants.PROFILE_ICONS.length);
        for (int icon : AppConstants.PROFILE_ICONS) {
            assertNotNull(RuntimeEnvironment.getApplication().getDrawable(icon));
        }
    }
}
