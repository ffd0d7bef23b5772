/*
 * Tests the dashboard's menu row, backed by a fresh database seeded with one connection. It checks
 * the default menus and the screen each one opens, the toast shown when no connection exists, and
 * the side panel that toggles a menu in both the database and the row. It also checks a launch
 * through the splash with one menu switched off. Menus load asynchronously, so every read of the
 * row waits through menuNames or TestSupport.await.
 */
package com.ixsalin.iptv.android;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.leanback.widget.VerticalGridView;

import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.LiveTVActivity;
import com.ixsalin.iptv.android.activities.LiveTVActivity247;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.RemainderTVActivity;
import com.ixsalin.iptv.android.activities.SplashActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.fragments.l19.MenuAddRemoveFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.MenuModel;
import com.mthree.two.seven.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private DatabaseHelper db;

    @Before
    public void seed() throws Exception {
        db = TestSupport.freshDatabase();
        // Adds one connection row, whose username u1 the tests later expect in every launched
        // intent.
        db.getWritableDatabase().execSQL("INSERT INTO connections (friendly_name, type, domain_url, username, password)"
                + " VALUES (?, ?, ?, ?, ?)", new Object[]{"Home", "portal", "http://127.0.0.1:8081", "u1", "p1"});
    }

    /**
     * Waits until the row shows at least one button, then returns the names, so it cannot serve a
     * test that expects an empty row.
     */
    private static List<String> menuNames(DashBoardActivity activity) throws Exception {
        TestSupport.await(() -> !menuNamesNow(activity).isEmpty());
        return menuNamesNow(activity);
    }

    @Test
    public void eachAddedMenuOpensItsScreenWithTheStoredConnection() throws Exception {
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // These are the six default menus in stored order. Entry i of screens is the activity
        // expected for button i.
        assertEquals(List.of("Live TV", "24/7", "Movies", "Series", "Recent", "Reminders"), menuNames(activity));
        Class<?>[] screens = {LiveTVActivity.class, LiveTVActivity247.class, MovieSeriesActivity.class,
                MovieSeriesActivity.class, UniversalSearchHistoryLiveActivity.class, RemainderTVActivity.class};
        LinearLayout list = activity.findViewById(R.id.menu_list);
        for (int i = 0; i < screens.length; i++) {
            list.getChildAt(i).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals("u1", ((ConnectionInfoModel) intent.getSerializableExtra("connectionInfoModel")).getUsername());
            // Movies and Series open the same activity and differ only by media_type. Recent also
            // carries openedFrom.
            if (i == 2 || i == 3) assertEquals(i == 2 ? "movie" : "series", intent.getStringExtra("media_type"));
            if (i == 4) assertEquals("universal_history", intent.getStringExtra("openedFrom"));
        }
    }

    @Test
    public void withNoStoredConnectionAMenuOpensNothingAndSaysSo() throws Exception {
        // Deleting the only connection before the activity starts leaves the menus in place but
        // nothing to open them with.
        db.getWritableDatabase().execSQL("DELETE FROM connections");
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Called only to wait for the row to fill, so the click below hits a real button.
        menuNames(activity);
        ((LinearLayout) activity.findViewById(R.id.menu_list)).getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.dashboard_no_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sidePanelTogglesAMenuInTheDatabaseAndOnTheDashboard() throws Exception {
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        menuNames(activity);
        // KEYCODE_MENU opens the side panel and is reported as handled. Idling the looper lets the
        // panel's fragment transaction run.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MenuAddRemoveFragment panel = (MenuAddRemoveFragment) activity.getSupportFragmentManager().findFragmentByTag(MenuAddRemoveFragment.TAG);
        VerticalGridView grid = panel.getGridView();
        TestSupport.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 6);
        // The grid is measured and laid out by hand at 600 by 900 px so that view holders exist
        // for the positions clicked below.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 900);

        // Position 2 is Movies. One click removes it from the row and stores it as not added, and
        // a second click restores both.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        TestSupport.await(() -> !menuNamesNow(activity).contains("Movies"));
        assertFalse(menuOf("Movies").isAdded());

        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        TestSupport.await(() -> menuNamesNow(activity).contains("Movies"));
        assertTrue(menuOf("Movies").isAdded());
    }

    @Test
    public void launcherOnboardingThenDashboardWithTheSeededMenus() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(androidx.leanback.R.id.button_start).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Between leaving the splash and starting the dashboard, 24/7 is stored as switched off,
        // so the dashboard built from the splash's intent shows the other five.
        db.updateMenu(new MenuModel("24/7", false));
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, next).setup().get();
        assertEquals(List.of("Live TV", "Movies", "Series", "Recent", "Reminders"), menuNames(dashboard));
    }

    private static List<String> menuNamesNow(DashBoardActivity activity) {
        List<String> names = new ArrayList<>();
        LinearLayout list = activity.findViewById(R.id.menu_list);
        // Each child of menu_list is read as a Button, in row order.
        for (int i = 0; i < list.getChildCount(); i++) names.add(((Button) list.getChildAt(i)).getText().toString());
        return names;
    }

    private MenuModel menuOf(String name) {
        // Looks the menu up in the database, not in the row, and fails with the menu's name when
        // it is absent.
        for (MenuModel menu : db.getMenus()) if (menu.getName().equals(name)) return menu;
        throw new AssertionError(name);
    }
}
