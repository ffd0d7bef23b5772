/*
 * Tests the movie and series poster grid and the recent-items grid of the history screen, both
 * driven from rows seeded by SQL into a fresh database. Each test opens an activity, waits on the
 * main looper for its background loading, then finds cards and works them by click, long press and
 * popup choice. Results are checked in four places: the views, the database, started intents and
 * the cloud server, whose sync sets are read back per user and type. EventBus favourite events are
 * counted through this instance, which setup registers and teardown unregisters.
 */
package com.ixsalin.iptv.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.activities.VideoPlayerActivity;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.utils.UtilMethods;
import com.mthree.two.seven.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;

import app.channels.PopupListAdapter;
import app.channels.VodSeriesListAdapter;
import cast.CastContext;
import cloud.CloudServer;
import events.FavouriteChangedEvent;
import util.constants.AppConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The movie and series grid (MovieSeriesActivity) and the recent movies and series of the history screen, through VodSeriesListAdapter. */
@RunWith(RobolectricTestRunner.class)
public class VodSeriesListTest {
    /**
     * Rebuilt for each test by freshDatabase, so seed rows from one test never reach the next.
     */
    private DatabaseHelper db;
    /**
     * Bound to the fixed port from startCloud, so it must be stopped after every test before the
     * next one binds again.
     */
    private CloudServer cloud;
    /**
     * Raised by onFavouriteChanged; each add or remove of a favourite is expected to post exactly
     * one event.
     */
    private int favouriteEvents;
    /**
     * The popup opened by the last longPress; choose acts on it and longPress compares against it
     * to spot a new one.
     */
    private PopupWindow popup;

    @Before
    public void seed() throws Exception {
        db = TestSupport.freshDatabase();
        cloud = TestSupport.startCloud();
        EventBus.getDefault().register(this);
        // Only connection row, so getConnections().get(0) in open and openHistory is this one; its
        // domain, username and password make up every playback URL checked below.
        sql("INSERT INTO connections (friendly_name, type, domain_url, username, password) VALUES ('Home', 'xstream', 'http://127.0.0.1:9', 'vod1', 'p1')");
        // Going by the first test's asserts, the last two values set the favourite and lock icons:
        // Bunny (1, 0) is a favourite and unlocked, Sintel (0, 1) is locked.
        sql("INSERT INTO vod VALUES (1, '101', 'Big Buck Bunny', 'Animation', '', 'mp4', 1, 0)");
        sql("INSERT INTO vod VALUES (1, '102', 'Sintel', 'Fantasy', '', 'mkv', 0, 1)");
        sql("INSERT INTO series VALUES (1, '201', 'Cosmos', 'Science', '', 0, 0)");
        sql("INSERT INTO episodes VALUES (1, '201', '301', 'Pilot', 1, '', 'mkv')");
        sql("INSERT INTO episodes VALUES (1, '201', '302', 'Second', 1, '', 'mkv')");
    }

    @After
    public void stop() {
        // Frees the fixed port; a server left running would make the next test's startCloud fail
        // to bind.
        cloud.stop();
        EventBus.getDefault().unregister(this);
        // Static fields, cleared so the cast test's context and URL do not leak into later tests.
        AppConstants.lastUrl = null;
        AppConstants.castContext = null;
    }

    @Subscribe
    public void onFavouriteChanged(FavouriteChangedEvent event) {
        favouriteEvents++;
    }

    @Test
    public void posterGridBindsMoviesWithNamesIconsSizeAndFocusScale() throws Exception {
        MovieSeriesActivity activity = open("movie");
        RecyclerView grid = activity.findViewById(R.id.list_recycler);
        assertTrue(grid.getAdapter() instanceof VodSeriesListAdapter);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        View bunny = card(grid, 0), sintel = card(grid, 1);
        assertEquals("Big Buck Bunny", text(bunny, R.id.text_name));
        assertEquals("Animation", text(bunny, R.id.text_description));
        assertEquals(View.VISIBLE, bunny.findViewById(R.id.img_favourite).getVisibility());
        assertEquals(View.GONE, bunny.findViewById(R.id.img_lock).getVisibility());
        assertEquals(View.VISIBLE, sintel.findViewById(R.id.img_lock).getVisibility());
        // Expected card width: screen width less dpToPx(50), split over the column count, with
        // integer division.
        int width = (UtilMethods.getScreenWidth(activity) - UtilMethods.dpToPx(50)) / MovieSeriesListFragment.columnCount;
        assertEquals(width, bunny.getLayoutParams().width);
        // Height follows width at 231/154, integer division: a 300 px wide card is 300 * 231 / 154
        // = 450 px high.
        assertEquals(width * 231 / 154, bunny.getLayoutParams().height);
        bunny.getOnFocusChangeListener().onFocusChange(bunny, true);
        assertEquals(1.16f, bunny.getScaleX(), 0.001f);
        // Bunny gets no focus-lost call here, so its return to 1.0 shows the focus change on
        // Sintel resets the previous card.
        sintel.getOnFocusChangeListener().onFocusChange(sintel, true);
        assertEquals(1.0f, bunny.getScaleY(), 0.001f);
        assertEquals(1.16f, sintel.getScaleY(), 0.001f);

        // With no series rows the grid has nothing to show, so the empty-state text must be
        // visible.
        sql("DELETE FROM series");
        MovieSeriesActivity empty = open("series");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.text_no_data_found).getVisibility());
    }

    @Test
    public void seriesOpenIntoEpisodesWhichPlay() throws Exception {
        MovieSeriesActivity activity = open("series");
        RecyclerView grid = activity.findViewById(R.id.list_recycler);
        card(grid, 0).performClick();
        // Clicking a series loads its episodes in the background; the header switching to the
        // series name marks that the grid now holds episodes.
        TestSupport.await(() -> "Cosmos".equals(text(activity.getWindow().getDecorView(), R.id.page_header_view)));
        assertEquals(2, grid.getAdapter().getItemCount());
        View pilot = card(grid, 0);
        assertEquals("Pilot", text(pilot, R.id.text_name));
        assertEquals("Season 1", text(pilot, R.id.text_description));
        pilot.performClick();
        assertEquals("http://127.0.0.1:9/series/vod1/p1/301.mkv", played(activity).getMedia_url());
    }

    @Test
    public void longPressPopupOffersActionsByTypeWithMediaInfoAndOtherPlayers() throws Exception {
        // Each row here adds one player option to the movie popup, shown by its package name and
        // launched with that package set on the intent.
        sql("INSERT INTO external_players VALUES ('org.videolan.vlc')");
        MovieSeriesActivity activity = open("movie");
        RecyclerView grid = activity.findViewById(R.id.list_recycler);
        // Bunny is a favourite, so the popup offers removal; the VLC row sits between the fixed
        // actions and Close.
        assertEquals(List.of("Play", "Movie info", "Remove from favourites", "org.videolan.vlc", "Close"), longPress(card(grid, 0)));
        choose("Play");
        assertEquals("Big Buck Bunny", played(activity).getMedia_name());
        longPress(card(grid, 0));
        choose("org.videolan.vlc");
        Intent external = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.videolan.vlc", external.getPackage());
        assertEquals("http://127.0.0.1:9/movie/vod1/p1/101.mp4", external.getDataString());
        longPress(card(grid, 1));
        choose("Movie info");
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Sintel", text(info.getWindow().getDecorView(), R.id.text_info_name));
        assertEquals("Fantasy", text(info.getWindow().getDecorView(), R.id.text_info_category));
        info.findViewById(R.id.btn_info_play).performClick();
        assertEquals("http://127.0.0.1:9/movie/vod1/p1/102.mkv", played(activity).getMedia_url());

        MovieSeriesActivity series = open("series");
        // Series popups have no Play or player rows, and Cosmos is not a favourite, so it offers
        // adding.
        assertEquals(List.of("Series info", "Add to favourites", "Close"), longPress(card(series.findViewById(R.id.list_recycler), 0)));
    }

    @Test
    public void playOnTheHistoryScreenAsksForTheParentalPin() throws Exception {
        // Sintel is locked, so playing it from history must go through the PIN dialog.
        sql("INSERT INTO recent VALUES (1, '102', 'movie', 1000)");
        UniversalSearchHistoryLiveActivity history = openHistory();
        longPress(card(history.findViewById(R.id.recent_vod_grid), 0));
        choose("Play");
        // Nothing starts before the PIN is entered, so the started-activity queue is still empty.
        assertEquals(null, shadowOf(history).getNextStartedActivity());
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.edit_password)).setText("0000");
        pin.findViewById(R.id.btn_ok).performClick();
        assertEquals("Sintel", played(history).getMedia_name());
    }

    @Test
    public void favouriteAddAndRemoveReachDatabaseIconEventAndCloud() throws Exception {
        MovieSeriesActivity activity = open("movie");
        RecyclerView grid = activity.findViewById(R.id.list_recycler);
        longPress(card(grid, 1));
        choose("Add to favourites");
        // The cloud set for user vod1 and type favorite must end holding only Sintel's key.
        TestSupport.await(() -> cloud.synced("vod1", "favorite").equals(Set.of("favorite_102")));
        // Index 1 of getMovies(1) is Sintel, the second seeded movie.
        assertTrue(((VodModel) db.getMovies(1).get(1)).isFavourite());
        assertEquals(View.VISIBLE, card(grid, 1).findViewById(R.id.img_favourite).getVisibility());
        assertEquals(1, favouriteEvents);
        longPress(card(grid, 1));
        choose("Remove from favourites");
        TestSupport.await(() -> cloud.synced("vod1", "favorite").isEmpty());
        assertFalse(((VodModel) db.getMovies(1).get(1)).isFavourite());
        assertEquals(View.GONE, card(grid, 1).findViewById(R.id.img_favourite).getVisibility());
        // One event per change, so two after an add and a remove.
        assertEquals(2, favouriteEvents);
    }

    @Test
    public void seriesFavouritesAreKeptPerSeriesOnTheCloud() throws Exception {
        sql("INSERT INTO series VALUES (1, '202', 'Planet', 'Nature', '', 0, 0)");
        RecyclerView grid = open("series").findViewById(R.id.list_recycler);
        assertEquals("Planet", text(card(grid, 1), R.id.text_name));
        longPress(card(grid, 0));
        choose("Add to favourites");
        // Series keys grow one at a time and removing Cosmos leaves Planet, so each series is held
        // apart.
        TestSupport.await(() -> cloud.synced("vod1", "favorite").equals(Set.of("favorite_201")));
        longPress(card(grid, 1));
        choose("Add to favourites");
        TestSupport.await(() -> cloud.synced("vod1", "favorite").equals(Set.of("favorite_201", "favorite_202")));
        longPress(card(grid, 0));
        choose("Remove from favourites");
        TestSupport.await(() -> cloud.synced("vod1", "favorite").equals(Set.of("favorite_202")));
    }

    @Test
    public void noCloudSyncWhenTheRemoteConfigTurnsItOff() throws Exception {
        // Sets the remote config flag cloud_recent_fav to the string "false" by reflection before
        // the activity opens.
        Field field = MyApplication.getRemoteConfig().getClass().getDeclaredField("cloud_recent_fav");
        field.setAccessible(true);
        field.set(MyApplication.getRemoteConfig(), "false");
        MovieSeriesActivity activity = open("movie");
        longPress(card(activity.findViewById(R.id.list_recycler), 1));
        choose("Add to favourites");
        // The local change still happens and posts its event with sync turned off.
        TestSupport.await(() -> favouriteEvents == 1);
        assertTrue(((VodModel) db.getMovies(1).get(1)).isFavourite());
        // await cannot wait for something that never comes, so a fixed pause plus a looper run
        // gives any late sync a chance to arrive before checking the set is empty.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(cloud.synced("vod1", "favorite").isEmpty());
    }

    @Test
    public void castIsOfferedOnceACastUrlIsKnownAndLoadsTheMovie() throws Exception {
        MovieSeriesActivity activity = open("movie");
        RecyclerView grid = activity.findViewById(R.id.list_recycler);
        // With no cast context and no last URL the cast option is absent.
        assertFalse(longPress(card(grid, 0)).contains("Play with cast"));
        AppConstants.castContext = new CastContext();
        // Set to Sintel's URL so the asserts below can tell it was replaced by Bunny's.
        AppConstants.lastUrl = "http://127.0.0.1:9/movie/vod1/p1/102.mkv";
        assertTrue(longPress(card(grid, 0)).contains("Play with cast"));
        choose("Play with cast");
        // Casting loads the chosen movie's URL into the session and records it as lastUrl.
        assertEquals("http://127.0.0.1:9/movie/vod1/p1/101.mp4", AppConstants.castContext.getSession().getLoadedUrl());
        assertEquals("http://127.0.0.1:9/movie/vod1/p1/101.mp4", AppConstants.lastUrl);
    }

    @Test
    public void removeFromRecentOnTheHistoryScreen() throws Exception {
        // Bunny, with 2000, comes before Cosmos, with 1000, on the grid, as the asserts show.
        sql("INSERT INTO recent VALUES (1, '101', 'movie', 2000)");
        sql("INSERT INTO recent VALUES (1, '201', 'series', 1000)");
        UniversalSearchHistoryLiveActivity history = openHistory();
        RecyclerView grid = history.findViewById(R.id.recent_vod_grid);
        assertEquals("Cosmos", text(card(grid, 1), R.id.text_name));
        // The history screen adds "Remove from recent" to the movie actions.
        assertEquals(List.of("Play", "Movie info", "Remove from favourites", "Remove from recent", "Close"), longPress(card(grid, 0)));
        choose("Remove from recent");
        // Removal is done in the background; the grid shrinking to one item marks its end.
        TestSupport.await(() -> grid.getAdapter().getItemCount() == 1);
        assertTrue(db.getRecent(1, "movie").isEmpty());
        assertEquals("Cosmos", text(card(grid, 0), R.id.text_name));
    }

    /** Suites of other work trees on this machine may hold the cloud port for a moment. */
    private void sql(String statement) {
        // Runs raw SQL on the test's database, so seed columns must match each table's column
        // order.
        db.getWritableDatabase().execSQL(statement);
    }

    /**
     * Opens the grid for "movie" or "series" and returns once the progress bar is gone, meaning
     * loading has ended.
     */
    private MovieSeriesActivity open(String mediaType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieSeriesActivity.class)
                .putExtra("connectionInfoModel", db.getConnections().get(0)).putExtra("media_type", mediaType);
        MovieSeriesActivity activity = Robolectric.buildActivity(MovieSeriesActivity.class, intent).setup().visible().get();
        TestSupport.await(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Waits for at least one recent item, so every caller must seed a recent row first or the
     * await fails.
     */
    private UniversalSearchHistoryLiveActivity openHistory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UniversalSearchHistoryLiveActivity.class)
                .putExtra("connectionInfoModel", db.getConnections().get(0)).putExtra("openedFrom", "universal_history");
        UniversalSearchHistoryLiveActivity activity = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent).setup().visible().get();
        RecyclerView grid = activity.findViewById(R.id.recent_vod_grid);
        TestSupport.await(() -> grid.getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * Exact measure specs plus a layout pass make the RecyclerView create view holders.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /**
     * Lays the whole window out at 960 x 1080 first; without it, or for a position off that area,
     * findViewHolderForAdapterPosition gives null and itemView throws.
     */
    private static View card(RecyclerView grid, int position) {
        layout(grid.getRootView(), 960, 1080);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The options of the popup a long press opens (the players are read off the main thread first). */
    private List<String> longPress(View card) throws Exception {
        // Keeps the old popup so the await waits for a new one rather than returning the previous
        // popup.
        PopupWindow before = popup;
        card.performLongClick();
        TestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = popup.getContentView().findViewById(R.id.recycler_popup);
        return ((PopupListAdapter) rows.getAdapter()).items;
    }

    /**
     * An option not in the list gives indexOf -1, no view holder and a NullPointerException; after
     * the click the popup must have closed.
     */
    private void choose(String option) {
        RecyclerView rows = popup.getContentView().findViewById(R.id.recycler_popup);
        layout(popup.getContentView(), 600, 1200);
        rows.findViewHolderForAdapterPosition(((PopupListAdapter) rows.getAdapter()).items.indexOf(option)).itemView.performClick();
        assertFalse(popup.isShowing());
    }

    /**
     * Takes the next started intent off the queue, so each call consumes one launch; it must
     * target VideoPlayerActivity and carry a PlayerModel under "player_model".
     */
    private static PlayerModel played(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        return (PlayerModel) intent.getSerializableExtra("player_model");
    }
}
