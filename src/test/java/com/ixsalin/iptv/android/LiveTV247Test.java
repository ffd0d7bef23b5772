/*
 * Drives LiveTVActivity247 under Robolectric against a freshly seeded database and a local cloud
 * server. It checks the 24/7 channel cards, the long-press popup built by ClassicChannelAdapter,
 * and what each popup option writes to the database, syncs to the cloud or starts as an activity.
 * seed() inserts one portal connection, three channels (a plain one, a favourite whose stream id
 * is a URL, and a parental-locked one), two programmes around the current minute and two external
 * players. reset() clears the static cast, URL and popup state a test may leave behind. Tests call
 * open() first, then longPress() before choose(), because choose() reads the popup that
 * longPress() waited for.
 */
package com.ixsalin.iptv.android;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.activities.LiveTVActivity247;
import com.ixsalin.iptv.android.activities.SettingsFragmentActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.activities.VideoPlayerActivity;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.fragments.cat247.LiveFullScreenFragment247;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.utils.UtilMethods;
import com.mthree.two.seven.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import app.channels.PopupListAdapter;
import cast.CastContext;
import cloud.CloudServer;
import mn.ClassicChannelAdapter;
import util.constants.AppConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 24/7 list of LiveTVActivity247 (mn.ClassicChannelAdapter), its popup, and channel reports. */
@RunWith(RobolectricTestRunner.class)
public class LiveTV247Test {
    /**
     * Expected playback URL of Cartoons: server, the "247" path segment, the connection's
     * credentials, then the stream id with an .m3u8 suffix; URL_703 is the same pattern for Late
     * Movies.
     */
    private static final String URL_701 = "http://127.0.0.1:8081/247/alice/secret/701.m3u8";
    private static final String URL_703 = "http://127.0.0.1:8081/247/alice/secret/703.m3u8";
    /**
     * Stream id of the Sitcoms channel; because it is already a full URL, the tests expect it to
     * be played and reported exactly as stored, with no credentials added.
     */
    private static final String HTTP_ID = "http://127.0.0.1:8081/sitcoms.m3u8";
    /**
     * Current time rounded down to a whole minute: for example 90500 ms becomes 60000 because
     * integer division drops the remainder. The epg rows and every timeshift() start are offsets
     * from this one value, so the start time in an expected URL equals the start stored in the
     * table.
     */
    private final long now = System.currentTimeMillis() / 60000 * 60000;
    private CloudServer cloud;
    private DatabaseHelper db;
    private LiveTVActivity247 activity;
    private LiveFullScreenFragment247 fragment;

    @Before
    public void seed() throws Exception {
        // A new database and server per test, so favourites, archive flags and synced keys from
        // one test cannot be seen by the next.
        db = TestSupport.freshDatabase();
        cloud = TestSupport.startCloud();
        sql("INSERT INTO connections (uid, friendly_name, type, domain_url, username, password) VALUES (1, 'Home', 'portal', 'http://127.0.0.1:8081', 'alice', 'secret')");
        // Only Cartoons carries the epg_channel_id 'toons', so it is the only card expected to
        // show programme detail; the other two cards must hide the EPG panel.
        sql("INSERT INTO channels_247 (connection_id, stream_id, num, name, stream_type, epg_channel_id) VALUES (1, '701', 1, 'Cartoons', '247', 'toons')");
        // The stream id is bound as a parameter rather than written into the SQL text; this row
        // also starts out as a favourite, so card 1 shows the favourite icon from the first
        // layout.
        sql("INSERT INTO channels_247 (connection_id, stream_id, num, name, stream_type, favourite) VALUES (1, ?, 2, 'Sitcoms', '247', 1)", HTTP_ID);
        // parental_control = 1 is what makes starting a recording on this channel ask for the PIN
        // in otherPlayersAndRecordingThroughTheParentalPin.
        sql("INSERT INTO channels_247 (connection_id, stream_id, num, name, stream_type, parental_control) VALUES (1, '703', 3, 'Late Movies', '247', 1)");
        // Morning Toons ran from 60 to 10 minutes ago (50 minutes), so it is the past show in
        // catch-up; Toon Marathon began 10 minutes ago and ends in 30 (40 minutes), so it is the
        // running programme shown on the card and used by time shift.
        sql("INSERT INTO epg VALUES ('toons', 'Morning Toons', ?, ?)", now - 3600000, now - 600000);
        sql("INSERT INTO epg VALUES ('toons', 'Toon Marathon', ?, ?)", now - 600000, now + 1800000);
        // The connection's time zone; timeshift() formats start times with the same "UTC" zone so
        // the expected URL matches.
        sql("INSERT INTO xstream_user_info VALUES (1, 'UTC')");
        // These two rows become popup entries, in this order, between "Set as default channel" and
        // "Report this channel".
        sql("INSERT INTO external_players VALUES ('org.videolan.vlc'), ('System Player')");
    }

    @After
    public void reset() {
        // The static fields below outlive the activity, so without clearing them a cast context or
        // stale popup set in one test would change the popup options and popupShown() in the next.
        cloud.stop();
        AppConstants.castContext = null;
        AppConstants.lastUrl = null;
        ClassicChannelAdapter.popupWindow = null;
    }

    @Test
    public void cardsShowThe247ChannelsWithEpgAndAClickPlays() throws Exception {
        open();
        View first = card(0);
        assertEquals("1", text(first, R.id.text_num));
        assertEquals("Cartoons", text(first, R.id.text_channel_name));
        TestSupport.await(() -> text(first, R.id.text_current_epg_programme).equals("Toon Marathon"));
        assertTrue(first.findViewById(R.id.relative_epg_detail).isShown());
        assertTrue(card(1).findViewById(R.id.img_favourite).isShown());
        assertTrue(card(2).findViewById(R.id.img_lock).isShown());
        TestSupport.await(() -> !card(2).findViewById(R.id.relative_epg_detail).isShown());
        assertTrue(first.isSelected());
        assertEquals(URL_701, shadowOf(fragment.videoView).getVideoURIString());

        // Clicking a card plays it in the embedded view and moves the selection: afterwards only
        // the clicked card is selected.
        card(2).performClick();
        assertEquals(URL_703, shadowOf(fragment.videoView).getVideoURIString());
        assertTrue(card(2).isSelected());
        assertFalse(first.isSelected());
        card(1).performClick();
        // Card 1's stream id is a URL, so the view receives it unchanged.
        assertEquals(HTTP_ID, shadowOf(fragment.videoView).getVideoURIString());
    }

    @Test
    public void favouriteArchiveAndDefaultChannelReachTheDatabaseAndTheCloud() throws Exception {
        open();
        List<String> options = longPress(0);
        assertEquals(List.of("Start recording", "Add to archive", "Add to favourites", "Cloud time shift", "Cloud catch-up",
                "Set as default channel", "org.videolan.vlc", "System Player", "Report this channel", "Close"), options);
        choose("Add to favourites");
        TestSupport.await(() -> cloud.synced("alice", "favorite").contains("favorite_701") && card(0).findViewById(R.id.img_favourite).isShown());
        assertEquals(1, column("favourite", "701"));

        longPress(0);
        choose("Remove from favourites");
        TestSupport.await(() -> cloud.synced("alice", "favorite").isEmpty() && !card(0).findViewById(R.id.img_favourite).isShown());
        assertEquals(0, column("favourite", "701"));

        longPress(0);
        choose("Add to archive");
        TestSupport.await(() -> card(0).findViewById(R.id.img_archive).isShown());
        assertEquals(1, column("channelarchive", "701"));
        longPress(0);
        // After archiving, the popup offers removal; the test then picks a different entry from
        // that same popup.
        assertTrue(longPressOptions().contains("Remove from archive"));
        choose("Set as default channel");
        TestSupport.await(() -> cloud.synced("alice", "defaultplay").contains("defaultplay_701") && column("default_channel", "701") == 1);
        // Only the chosen channel is flagged as default; 703 keeps 0.
        assertEquals(0, column("default_channel", "703"));
    }

    @Test
    public void theRecentScreenLists247ChannelsAfterTheLiveOnesThatPlayAndLeaveIt() throws Exception {
        sql("INSERT INTO live_channels (connection_id, stream_id, num, name, stream_type) VALUES (1, '101', 1, 'News', 'live')");
        sql("INSERT INTO recent VALUES (1, '101', 'live', 9), (1, '701', '24_7', 5), (1, '703', '24_7', 4), (2, '701', '24_7', 3)");
        UniversalSearchHistoryLiveActivity history = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, new Intent()
                .putExtra("openedFrom", "universal_history").putExtra("connectionInfoModel", db.getConnections().get(0))).setup().visible().get();
        RecyclerView grid = history.recentGrid;
        TestSupport.await(() -> grid.getChildCount() == 3);
        assertEquals("News", text(grid.getChildAt(0), R.id.text_channel_name));
        View cartoons = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Cartoons", text(cartoons, R.id.text_channel_name));
        cartoons.performClick();
        // In the history screen a click starts a separate player activity carrying a PlayerModel,
        // instead of playing in an embedded view.
        assertEquals(URL_701, player(shadowOf(history).getNextStartedActivity()).getMedia_url());

        cartoons.performLongClick();
        TestSupport.await(this::popupShown);
        choose("org.videolan.vlc");
        assertEquals(URL_701, shadowOf(history).getNextStartedActivity().getDataString());
        cartoons.performLongClick();
        TestSupport.await(this::popupShown);
        // The history popup leaves out cloud catch-up.
        assertFalse(longPressOptions().contains("Cloud catch-up"));
        // Removal deletes only connection 1's Cartoons row: one live row stays, and the cursor
        // below finds connection 2's 701 row (watched_at 3) followed by 703 and nothing else.
        choose("Remove from recent");
        TestSupport.await(() -> grid.getChildCount() == 2);
        assertEquals("Late Movies", text(grid.findViewHolderForAdapterPosition(1).itemView, R.id.text_channel_name));
        assertEquals(1, db.getRecent(1, "live").size());
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT connection_id, stream_id FROM recent WHERE type = '24_7' ORDER BY watched_at", null)) {
            assertTrue(c.moveToNext() && c.getLong(0) == 2 && c.moveToNext() && c.getString(1).equals("703") && !c.moveToNext());
        }
    }

    @Test
    public void aChannelWhoseStreamIdIsAUrlSkipsTimeShiftAndItsReportSaysSomethingWentWrong() throws Exception {
        open();
        longPress(1);
        choose("Cloud time shift");
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        longPress(1);
        choose("Report this channel");
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherPlayersAndRecordingThroughTheParentalPin() throws Exception {
        open();
        longPress(0);
        choose("org.videolan.vlc");
        // An external player is started by package name with the bare stream URL as data; "System
        // Player" instead starts the app's own player with a PlayerModel.
        Intent external = next();
        assertEquals("org.videolan.vlc", external.getPackage());
        assertEquals(URL_701, external.getDataString());
        longPress(0);
        choose("System Player");
        assertEquals(URL_701, player(next()).getMedia_url());

        longPress(2);
        // With no recording plugin installed, the plugins page of settings opens with the plugin
        // to offer.
        choose("Start recording");
        Intent settings = next();
        assertEquals(SettingsFragmentActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("plugins", settings.getStringExtra("req_name"));
        assertEquals("Recording Plugin", settings.getStringExtra("reqfor"));

        // With the plugin present and storage permission granted, recording a parental channel
        // first shows the PIN dialog. The PIN entered here is accepted, and the recording is then
        // sent to the plugin and stored by channel name both in the database and in the
        // preferences.
        install(AppConstants.PACKAGE_RECORD_PLUGIN);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        longPress(2);
        choose("Start recording");
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.edit_password)).setText("0000");
        pin.findViewById(R.id.btn_ok).performClick();
        Intent record = next();
        assertEquals(AppConstants.PACKAGE_RECORD_PLUGIN, record.getPackage());
        assertEquals(URL_703, record.getDataString());
        assertEquals("Late Movies", record.getStringExtra("name"));
        assertTrue(db.isChannelRecording(1, "Late Movies"));
        assertTrue(MyApplication.getInstance().getPrefManager().getCurrentRecordings().contains("Late Movies"));
    }

    @Test
    public void cloudTimeShiftCloudCatchupAndCast() throws Exception {
        open();
        String running = timeshift(now - 600000, 40);
        longPress(0);
        choose("Cloud time shift");
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        warning.findViewById(R.id.btn_cancel).performClick();
        assertEquals(running, player(next()).getMedia_url());
        install(AppConstants.PACKAGE_MX_PLAYER_PLUGIN);
        longPress(0);
        choose("Cloud time shift");
        Intent mx = next();
        assertEquals(AppConstants.PACKAGE_MX_PLAYER_PLUGIN, mx.getPackage());
        assertEquals(running, mx.getDataString());

        longPress(0);
        // Catch-up lists both programmes in the fragment's panel and sets the activity's static
        // catchupRequested flag; clicking Morning Toons plays a 50-minute timeshift starting an
        // hour ago, and back closes the panel.
        choose("Cloud catch-up");
        TestSupport.await(() -> fragment.catchupGrid.getChildCount() == 2);
        assertTrue(LiveTVActivity247.catchupRequested);
        assertEquals("Morning Toons", text(fragment.catchupGrid.getChildAt(0), R.id.text_show_name));
        fragment.catchupGrid.getChildAt(0).performClick();
        Intent show = next();
        assertEquals(VideoPlayerActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(timeshift(now - 3600000, 50), player(show).getMedia_url());
        activity.onBackPressed();
        assertFalse(fragment.catchupPanel.isShown());

        // "Play with cast" appears only while AppConstants.castContext is set. Playing replaces
        // the previous lastUrl with the channel's URL and loads that URL into the cast session.
        assertFalse(longPress(0).contains("Play with cast"));
        AppConstants.castContext = new CastContext();
        AppConstants.lastUrl = "http://127.0.0.1:8081/live/alice/secret/1.m3u8";
        longPress(0);
        choose("Play with cast");
        assertEquals(URL_701, AppConstants.castContext.getSession().getLoadedUrl());
        assertEquals(URL_701, AppConstants.lastUrl);
    }

    @Test
    public void channelReportReachesTheServerWithTheIssuePicked() throws Exception {
        open();
        longPress(0);
        choose("Report this channel");
        Dialog report = ShadowDialog.getLatestDialog();
        TextView issue = report.findViewById(R.id.text_select_issue);
        issue.performClick();
        TestSupport.await(this::popupShown);
        choose("Audio sync is off");
        assertEquals("Audio sync is off", issue.getText().toString());
        report.findViewById(R.id.btn_ok).performClick();
        TestSupport.await(() -> cloud.reports().size() == 1);
        Map<String, String> sent = cloud.reports().get(0);
        assertEquals(AppConstants.CHANNEL_REPORT, sent.get("type"));
        assertEquals("701", sent.get("stream_id"));
        assertEquals("Cartoons", sent.get("name"));
        assertEquals("alice", sent.get("user"));
        assertEquals("Audio sync is off", sent.get("message"));
    }

    @Test
    public void channelReportIsOfferedOnlyWhenEnabledAndForPortalConnections() throws Exception {
        Field reporting = RemoteConfigModel.class.getDeclaredField("channel_reporting");
        reporting.setAccessible(true);
        reporting.set(MyApplication.getRemoteConfig(), "false");
        open();
        assertFalse(longPress(0).contains("Report this channel"));
        reporting.set(MyApplication.getRemoteConfig(), "true");
        sql("UPDATE connections SET type = 'xtream'");
        open();
        assertFalse(longPress(0).contains("Report this channel"));
    }

    private void open() throws Exception {
        // The first (only) connection is passed as the extra the activity reads; open() returns
        // once all three cards are laid out, so card() can find holders for positions 0 to 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTVActivity247.class)
                .putExtra("connectionInfoModel", db.getConnections().get(0));
        activity = Robolectric.buildActivity(LiveTVActivity247.class, intent).setup().visible().get();
        fragment = (LiveFullScreenFragment247) activity.fullScreenFragment;
        TestSupport.await(() -> fragment.channelGrid.getChildCount() == 3);
    }

    private View card(int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // this relies on open() having waited for the cards.
        return fragment.channelGrid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Long-press on the focused card, as the remote does; the options of the popup that opens. */
    private List<String> longPress(int position) throws Exception {
        // Cleared first so popupShown() cannot be satisfied by a popup left from an earlier press.
        ClassicChannelAdapter.popupWindow = null;
        card(position).requestFocus();
        card(position).performLongClick();
        TestSupport.await(this::popupShown);
        return longPressOptions();
    }

    private boolean popupShown() {
        // True only while a popup exists and is still showing; choose() asserts it is dismissed
        // after a pick.
        return ClassicChannelAdapter.popupWindow != null && ClassicChannelAdapter.popupWindow.isShowing();
    }

    private List<String> longPressOptions() {
        // The labels in popup order, read from the adapter rather than the views, so entries that
        // are scrolled out of sight are included.
        return popupAdapter().items;
    }

    private PopupListAdapter popupAdapter() {
        RecyclerView rows = ClassicChannelAdapter.popupWindow.getContentView().findViewById(R.id.recycler_popup);
        return (PopupListAdapter) rows.getAdapter();
    }

    /** Scrolls to the popup row with that text and clicks it. */
    private void choose(String option) throws Exception {
        RecyclerView rows = ClassicChannelAdapter.popupWindow.getContentView().findViewById(R.id.recycler_popup);
        int index = popupAdapter().items.indexOf(option);
        // Rows outside the visible part have no holder, so the list is scrolled and the holder
        // awaited before clicking.
        rows.scrollToPosition(index);
        TestSupport.await(() -> rows.findViewHolderForAdapterPosition(index) != null);
        rows.findViewHolderForAdapterPosition(index).itemView.performClick();
        // Each pick dismisses the popup; idling the main looper then runs work posted by the
        // click, such as showing dialogs or starting activities, before the test asserts.
        assertFalse(ClassicChannelAdapter.popupWindow.isShowing());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private Intent next() throws Exception {
        // peek leaves the intent queued until it is seen; get then takes it off, so consecutive
        // calls return successive started activities.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static PlayerModel player(Intent intent) {
        // The built-in player receives its URL inside the serializable "player_model" extra.
        return (PlayerModel) intent.getSerializableExtra("player_model");
    }

    /**
     * Expected timeshift URL for Cartoons, for example timeshift(now - 600000, 40) for the running
     * Toon Marathon; "UTC" matches the zone in xstream_user_info.
     */
    private String timeshift(long start, int minutes) {
        return "http://127.0.0.1:8081/streaming/timeshift.php?username=alice&password=secret&stream=701&start="
                + UtilMethods.formatStartTime(start, "UTC") + "&duration=" + minutes;
    }

    private static void install(String packageName) {
        // Registering the package with the shadow package manager makes code that checks for the
        // plugin find it installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private int column(String column, String streamId) {
        // The column name is joined into the SQL because only values can be bound as parameters;
        // the stream id is bound. The cursor is expected to have a row for the given stream id.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT " + column + " FROM channels_247 WHERE stream_id = ?", new String[]{streamId})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private void sql(String sql, Object... args) {
        // Arguments are bound to the ? placeholders of the statement in order.
        db.getWritableDatabase().execSQL(sql, args);
    }
}
