/*
 * Opens LiveTVActivity, the recent-history screen and the two channel adapters under Robolectric
 * over a database loaded from seed-live.sql and a local cloud server. The tests press rows,
 * long-press for the popup and pick labels, then check playback, stored flags, EventBus events,
 * cloud sync, started intents and dialogs. The static db and connection are rebuilt by seed()
 * before each test. setUp also clears the static popups, cast context and catch-up flag, and
 * tearDown stops the server and unregisters this test from EventBus. layout() forces a 1200 by
 * 1000 measure and layout so RecyclerViews bind holders. longPress() waits for a new popup, and
 * labels() and pick() read and click its rows by label text.
 */
package com.ixsalin.iptv.android;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.activities.LiveTVActivity;
import com.ixsalin.iptv.android.activities.SettingsFragmentActivity;
import com.ixsalin.iptv.android.activities.SplashActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.activities.VideoPlayerActivity;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.fragments.LiveFullScreenFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.EPGModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.utils.PrefManager;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import app.channels.CatchupShowAdapter;
import app.channels.ClassicChannelAdapter;
import app.channels.ClassicChannelAdapter.ChannelViewHolder;
import app.channels.ClassicChannelAdapter2;
import app.channels.PopupListAdapter;
import cast.CastContext;
import cloud.CloudServer;
import events.FavouriteChangedEvent;
import util.constants.AppConstants;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live channel lists as a user reaches them: seed-live.sql in the database, LiveTVActivity (or the
 * recent list) opened with its connection, rows pressed, popup items picked.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    /**
     * NEWS is what playing() reports for News One: the URL, a "|" separator, and the User-Agent
     * header the app sets for that channel.
     */
    private static final String NEWS_URL = "http://127.0.0.1:8080/live/liveuser/pass1/101.m3u8", NEWS = NEWS_URL + "|LiveAgent/1.0";
    private final Application app = RuntimeEnvironment.getApplication();
    private CloudServer cloud;
    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onFavourite(FavouriteChangedEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // The database is seeded before the server starts and before any screen opens. The popups
        // are nulled because longPress() waits for a popup different from the previous one.
        seed();
        cloud = TestSupport.startCloud();
        ClassicChannelAdapter.popupWindow = null;
        ClassicChannelAdapter2.popupWindow = null;
        AppConstants.castContext = null;
        LiveTVActivity.isCloudCatchup = false;
    }

    @After
    public void tearDown() {
        cloud.stop();
        AppConstants.castContext = null;
        AppConstants.lastUrl = null;
        // Only tests that registered are unregistered; unregistering an unregistered subscriber is
        // not attempted.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Test
    public void cardsShowTheChannelsWithEpgFocusFollowsTheOverlayAndAClickPlays() throws Exception {
        // A recording stored for Music Three (row 2) makes that row show the recording icon
        // alongside its catch-up icon.
        db.addRecording(1, "Music Three", "http://127.0.0.1:8080/hls/music.m3u8");
        prefs().addCurrentRecording("Music Three");
        LiveFullScreenFragment live = liveTv();
        LiveTVActivity activity = (LiveTVActivity) live.requireActivity();
        ChannelViewHolder news = row(live.channelGrid, 0);
        assertEquals("1 News One World Report", news.channelNum.getText() + " " + news.channelName.getText() + " " + news.currentProgramme.getText());
        // A running programme gives a progress bar strictly between 0 and its maximum; the Glide
        // tag on the logo shows a load was started for it.
        assertTrue(news.epgDetail.isShown() && news.epgProgress.getProgress() > 0 && news.epgProgress.getProgress() < news.epgProgress.getMax());
        assertNotNull(news.channelLogo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        assertFalse(news.favouriteIcon.isShown() || news.archiveIcon.isShown() || news.lockIcon.isShown() || news.recordingIcon.isShown());
        assertTrue(row(live.channelGrid, 1).lockIcon.isShown());
        assertTrue(row(live.channelGrid, 2).recordingIcon.isShown() && row(live.channelGrid, 2).catchUpIcon.isShown());
        assertTrue(news.itemView.isSelected());
        assertEquals(NEWS, playing(live.videoView));

        // focus posts ChannelFocusEvent; the info key opens the overlay, which follows the focus
        ChannelViewHolder kids = row(live.channelGrid, 1);
        // Focus alone updates the activity's focusedChannel without playing anything.
        kids.itemView.requestFocus();
        assertEquals("Kids Two", activity.focusedChannel.getName());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_INFO));
        TestSupport.await(activity::isOverlayShown);
        TextView programmes = activity.findViewById(R.id.text_overlay_programmes);
        assertTrue(programmes.getText().toString().contains("Cartoon Hour"));
        news.itemView.requestFocus();
        TestSupport.await(() -> programmes.getText().toString().contains("Evening News"));

        // a click first closes the overlay, the next one plays and moves the selection
        kids.itemView.performClick();
        assertFalse(activity.isOverlayShown());
        assertEquals(NEWS, playing(live.videoView));
        kids.itemView.performClick();
        // Kids Two has no User-Agent header, so playing() reports "null" after the separator.
        assertEquals("http://127.0.0.1:8080/live/liveuser/pass1/102.m3u8|null", playing(live.videoView));
        assertTrue(kids.itemView.isSelected() && !news.itemView.isSelected());
    }

    @Test
    public void popupOffersTheOptionsAndFavouriteReachesDbIconEventAndCloud() throws Exception {
        EventBus.getDefault().register(this);
        LiveFullScreenFragment live = liveTv();
        PopupWindow popup = longPress(live.channelGrid, 0);
        assertEquals(Arrays.asList(s(R.string.dialog_start_recording), s(R.string.str_addarchive), s(R.string.str_add_to_favourite),
                s(R.string.str_cloud_time_shift), s(R.string.str_cloud_catchup), s(R.string.str_default_channel), "org.videolan.vlc", "System Player", s(R.string.popup_close)), labels(popup));
        pick(popup, s(R.string.str_add_to_favourite));
        TestSupport.await(() -> events.size() == 1 && cloud.synced("liveuser", "favorite").contains("favorite_101"));
        assertTrue(stored(0).isFavourite());
        assertTrue(row(live.channelGrid, 0).favouriteIcon.isShown());
        assertKeepsItsProgramme(row(live.channelGrid, 0));

        pick(longPress(live.channelGrid, 0), s(R.string.str_remove_from_favourite));
        TestSupport.await(() -> events.size() == 2 && cloud.synced("liveuser", "favorite").isEmpty());
        assertFalse(stored(0).isFavourite());
        assertFalse(row(live.channelGrid, 0).favouriteIcon.isShown());
        assertKeepsItsProgramme(row(live.channelGrid, 0));
    }

    private static void assertKeepsItsProgramme(ChannelViewHolder news) {
        // Rebinding the row after a favourite change must keep the current programme and progress;
        // World Report is the running programme.
        assertEquals("World Report", news.currentProgramme.getText().toString());
        assertTrue(news.epgDetail.isShown() && news.epgProgress.getProgress() > 0);
    }

    @Test
    public void syncOffOrNoSyncUrlKeepsChangesLocal() throws Exception {
        EventBus.getDefault().register(this);
        LiveFullScreenFragment live = liveTv();
        live.adapter.remoteConfig = new Gson().fromJson("{\"cloud_recent_fav\":\"false\",\"cloud_recent_fav_url\":\"http://127.0.0.1:8080/sync\"}", RemoteConfigModel.class);
        pick(longPress(live.channelGrid, 0), s(R.string.str_add_to_favourite));
        TestSupport.await(() -> events.size() == 1);
        live.adapter.remoteConfig = new Gson().fromJson("{\"cloud_recent_fav\":\"true\",\"cloud_recent_fav_url\":\"\"}", RemoteConfigModel.class);
        pick(longPress(live.channelGrid, 1), s(R.string.str_add_to_favourite));
        pick(longPress(live.channelGrid, 1), s(R.string.str_default_channel));
        TestSupport.await(() -> events.size() == 2 && defaultChannel().equals("102"));
        Thread.sleep(300);
        assertTrue(stored(0).isFavourite() && stored(1).isFavourite());
        assertTrue(cloud.synced("liveuser", "favorite").isEmpty() && cloud.synced("liveuser", "defaultplay").isEmpty());
    }

    @Test
    public void archiveAddAndRemove() throws Exception {
        LiveFullScreenFragment live = liveTv();
        pick(longPress(live.channelGrid, 0), s(R.string.str_addarchive));
        TestSupport.await(() -> row(live.channelGrid, 0).archiveIcon.isShown());
        assertTrue(stored(0).isChannelarchive());
        pick(longPress(live.channelGrid, 0), s(R.string.str_removearchive));
        TestSupport.await(() -> !row(live.channelGrid, 0).archiveIcon.isShown());
        assertFalse(stored(0).isChannelarchive());
    }

    private static String defaultChannel() {
        // Returns "" when no channel is flagged, so the await conditions can call equals without a
        // null check.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT stream_id FROM live_channels WHERE default_channel = 1", null)) {
            return c.moveToFirst() ? c.getString(0) : "";
        }
    }

    @Test
    public void defaultChannelIsStoredAndSynced() throws Exception {
        LiveFullScreenFragment live = liveTv();
        pick(longPress(live.channelGrid, 0), s(R.string.str_default_channel));
        TestSupport.await(() -> defaultChannel().equals("101") && cloud.synced("liveuser", "defaultplay").contains("defaultplay_101"));
    }

    @Test
    public void playWithAnotherPlayerExternalOrBuiltIn() throws Exception {
        LiveFullScreenFragment live = liveTv();
        pick(longPress(live.channelGrid, 0), "org.videolan.vlc");
        Intent external = shadowOf(live.requireActivity()).getNextStartedActivity();
        assertEquals("org.videolan.vlc", external.getPackage());
        assertEquals(NEWS_URL, external.getDataString());

        pick(longPress(live.channelGrid, 0), "System Player");
        Intent builtIn = shadowOf(live.requireActivity()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), builtIn.getComponent().getClassName());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, builtIn).setup().get();
        assertEquals("News One", text(player.getWindow().getDecorView(), R.id.text_media_name));
        assertEquals(NEWS, playing(player.videoView));
    }

    @Test
    public void httpStreamIdIsTheUrlItself() throws Exception {
        LiveFullScreenFragment live = liveTv();
        row(live.channelGrid, 2).itemView.performClick();
        assertEquals("http://127.0.0.1:8080/hls/music.m3u8|null", playing(live.videoView));
        pick(longPress(live.channelGrid, 2), "System Player");
        PlayerModel model = (PlayerModel) shadowOf(live.requireActivity()).getNextStartedActivity().getSerializableExtra("player_model");
        assertEquals("http://127.0.0.1:8080/hls/music.m3u8", model.getMedia_url());
        // time shift needs the connection, which such a channel leaves out: nothing starts
        pick(longPress(live.channelGrid, 2), s(R.string.str_cloud_time_shift));
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(live.requireActivity()).getNextStartedActivity());
    }

    @Test
    public void removeFromRecentInTheHistory() throws Exception {
        UniversalSearchHistoryLiveActivity history = open(UniversalSearchHistoryLiveActivity.class, new Intent().putExtra("openedFrom", "universal_history"));
        assertEquals("universal_history", history.openedFrom);
        TestSupport.await(() -> history.adapter != null && layout(history.recentGrid).getChildCount() == 2);
        PopupWindow popup = longPress(row(history.recentGrid, 0).itemView, () -> ClassicChannelAdapter.popupWindow);
        assertFalse(labels(popup).contains(s(R.string.str_cloud_time_shift)));
        pick(popup, s(R.string.longpressed_popup_remove_from_recent));
        TestSupport.await(() -> layout(history.recentGrid).getChildCount() == 1);
        assertEquals("Kids Two", row(history.recentGrid, 0).channelName.getText().toString());
        assertEquals(1, db.getRecent(1, "live").size());
    }

    @Test
    public void classicChannelAdapter2CardsTakeASixthOfTheMeasuredParent() throws Exception {
        LiveTVActivity activity = open(LiveTVActivity.class, new Intent());
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        layout(parent);
        List<Integer> favouriteChanged = new ArrayList<>();
        ClassicChannelAdapter2 adapter = new ClassicChannelAdapter2(activity, db.getLiveChannelsWithEpg(1), null, true, new ClassicChannelAdapter2.ChannelActionListener() {
            public void onRemovedFromRecent(int p) { }
            public void onPlayWithPlayer(RecyclerView.ViewHolder h, LiveChannelModel c, int p, String player, boolean external) { }
            public void onFavouriteRemoved(int p) { }
            public void onChannelClicked(RecyclerView.ViewHolder h, LiveChannelModel c, int p) { }
            public void onFavouriteChanged(int p) { favouriteChanged.add(p); }
        }, connection, parent);
        parent.setAdapter(adapter);
        layout(parent);
        assertEquals(3, parent.getChildCount());
        View card = parent.getChildAt(1);
        assertEquals((1200 - UtilMethods.dpToPx(1)) / 6, card.getLayoutParams().width);
        assertEquals("Kids Two", text(card, R.id.text_channel_name));
        pick(longPress(card, () -> ClassicChannelAdapter2.popupWindow), s(R.string.str_add_to_favourite));
        // The listener receives onFavouriteChanged with the card's position; notifyItemChanged
        // then rebinds card 1, which must show Cartoon Hour with a visible EPG panel.
        TestSupport.await(() -> favouriteChanged.contains(1) && cloud.synced("liveuser", "favorite").contains("favorite_102"));
        assertTrue(stored(1).isFavourite());
        adapter.notifyItemChanged(1);
        TestSupport.await(() -> text(layout(parent).findViewHolderForAdapterPosition(1).itemView, R.id.text_current_epg_programme).equals("Cartoon Hour")
                && parent.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.relative_epg_detail).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bothChannelListsShowTheirRowsWithTheCardViewOff() throws Exception {
        LiveTVActivity activity = open(LiveTVActivity.class, new Intent());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new ClassicChannelAdapter(activity, db.getLiveChannelsWithEpg(1), null, false, null, connection));
        assertEquals("Kids Two", text(layout(list).getChildAt(1), R.id.text_channel_name));
        RecyclerView cards = layout(new RecyclerView(activity));
        cards.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        cards.setAdapter(new ClassicChannelAdapter2(activity, db.getLiveChannelsWithEpg(1), null, false, null, connection, cards));
        assertEquals("Kids Two", text(layout(cards).getChildAt(1), R.id.text_channel_name));
    }

    // ── recording, time shift, catch-up and cast ──

    @Test
    public void recordingWithThePluginAsksThePinThenSendsTheStreamToIt() throws Exception {
        install(AppConstants.PACKAGE_RECORD_PLUGIN);
        ResolveInfo share = new ResolveInfo();
        share.activityInfo = new ActivityInfo();
        share.activityInfo.packageName = AppConstants.PACKAGE_RECORD_PLUGIN;
        share.activityInfo.name = "RecordActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("*/*"), share);
        prefs().setRecordingPath("/mnt/usb/rec");
        LiveFullScreenFragment live = liveTv();

        // the chooser offers the plugin; without the storage permission nothing more happens
        pick(longPress(live.channelGrid, 1), s(R.string.dialog_start_recording));
        // Without storage permission, the chooser's EXTRA_INTENT targets the plugin, but no PIN
        // dialog follows.
        assertEquals(AppConstants.PACKAGE_RECORD_PLUGIN, ((Intent) next(live).getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(app).grantPermissions(SplashActivity.storagePermissions);
        pick(longPress(live.channelGrid, 1), s(R.string.dialog_start_recording));
        assertEquals(Intent.ACTION_CHOOSER, next(live).getAction());
        // the unwritable folder falls back to the default one; the parental channel asks for the PIN
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Recordings", prefs().getRecordingPath());
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.edit_password)).setText("1234");
        pin.findViewById(R.id.btn_ok).performClick();
        // A wrong PIN shows the error toast and keeps the dialog; no activity starts until the PIN
        // entered next is accepted.
        assertEquals(s(R.string.str_wrong_password), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(live.requireActivity()).getNextStartedActivity());
        ((EditText) pin.findViewById(R.id.edit_password)).setText("0000");
        pin.findViewById(R.id.btn_ok).performClick();

        Intent record = next(live);
        // The recording intent carries the plugin package, the stream URL as data, the channel
        // name and the fallback recording path as extras.
        assertEquals(AppConstants.PACKAGE_RECORD_PLUGIN + " http://127.0.0.1:8080/live/liveuser/pass1/102.m3u8 Kids Two " + prefs().getRecordingPath(),
                record.getPackage() + " " + record.getDataString() + " " + record.getStringExtra("name") + " " + record.getStringExtra("path"));
        assertTrue(prefs().getCurrentRecordings().contains("Kids Two"));
        assertTrue(db.isChannelRecording(1, "Kids Two"));
    }

    @Test
    public void recordingWithoutThePluginOpensThePluginsPageThatOffersTheInstall() throws Exception {
        LiveFullScreenFragment live = liveTv();
        pick(longPress(live.channelGrid, 0), s(R.string.dialog_start_recording));
        Intent settings = next(live);
        assertEquals(SettingsFragmentActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("plugins", settings.getStringExtra("req_name"));
        SettingsFragmentActivity page = Robolectric.buildActivity(SettingsFragmentActivity.class, settings).setup().get();
        assertEquals("Recording Plugin", text(page.getWindow().getDecorView(), R.id.text_plugin_name));
        page.findViewById(R.id.btn_install_plugin).performClick();
        assertEquals("market://details?id=" + AppConstants.PACKAGE_RECORD_PLUGIN, shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void cloudTimeShiftPlaysInTheMxPluginOrWarnsOnceThenUsesTheCatchupPlayer() throws Exception {
        LiveFullScreenFragment live = liveTv();
        // no plugin: the warning; OK leads to the plugins page for the MX plugin
        pick(longPress(live.channelGrid, 0), s(R.string.str_cloud_time_shift));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(s(R.string.external_plugin_warning), text(warning.getWindow().getDecorView(), R.id.text_instruction));
        warning.findViewById(R.id.btn_ok).performClick();
        // The plugins page is asked for the MX plugin entry through the "reqfor" extra.
        assertEquals("Purple MX Plugin", next(live).getStringExtra("reqfor"));

        // warned once: the built-in catch-up player plays the running programme
        pick(longPress(live.channelGrid, 0), s(R.string.str_cloud_time_shift));
        Intent player = next(live);
        // No new dialog appears on the second time shift: the warning is shown only once.
        assertSame(warning, ShadowDialog.getLatestDialog());
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // timeshift(1) is the running programme; the player is also told it was opened from
        // catch-up and which stream id it plays.
        assertEquals(timeshift(1), ((PlayerModel) player.getSerializableExtra("player_model")).getMedia_url());
        assertEquals("catchup 101", player.getStringExtra("whatfrom") + " " + player.getStringExtra("Stream_ids"));

        // an external catch-up player, then the MX plugin once it is installed
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("catchup_player", "org.videolan.vlc").commit();
        pick(longPress(live.channelGrid, 0), s(R.string.str_cloud_time_shift));
        Intent external = next(live);
        assertEquals("org.videolan.vlc", external.getPackage());
        assertEquals(timeshift(1), external.getDataString());
        install(AppConstants.PACKAGE_MX_PLAYER_PLUGIN);
        pick(longPress(live.channelGrid, 0), s(R.string.str_cloud_time_shift));
        assertEquals(AppConstants.PACKAGE_MX_PLAYER_PLUGIN, next(live).getPackage());
    }

    @Test
    public void cloudCatchupPanelListsChannelsAndShowsAndPlaysTheChosenShow() throws Exception {
        LiveFullScreenFragment live = liveTv();
        LiveTVActivity activity = (LiveTVActivity) live.requireActivity();
        pick(longPress(live.channelGrid, 0), s(R.string.str_cloud_catchup));
        assertTrue(LiveTVActivity.isCloudCatchup);
        RecyclerView channels = activity.findViewById(R.id.recycler_catchup_channels);
        TestSupport.await(() -> layout(channels).getChildCount() == 3);
        assertEquals("World Report", text(channels.getChildAt(0), R.id.text_show_name));
        channels.getChildAt(0).performClick();

        RecyclerView shows = layout((RecyclerView) activity.findViewById(R.id.recycler_catchup_shows));
        assertEquals(2, shows.getChildCount());
        RecyclerView.ViewHolder past = shows.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder running = shows.findViewHolderForAdapterPosition(1);
        assertEquals("Morning News", text(past.itemView, R.id.text_show_name));
        assertFalse(((CatchupShowAdapter) past.getBindingAdapter()).isLive);
        assertEquals("World Report", text(running.itemView, R.id.text_show_name));
        assertTrue(((CatchupShowAdapter) running.getBindingAdapter()).isLive);
        past.itemView.performClick();
        Intent player = next(live);
        assertEquals(timeshift(0), ((PlayerModel) player.getSerializableExtra("player_model")).getMedia_url());

        activity.onBackPressed();
        assertFalse(LiveTVActivity.isCloudCatchup);
        assertFalse(activity.findViewById(R.id.layout_catchup).isShown());
    }

    @Test
    public void playWithCastOnlyWhileADeviceIsConnected() throws Exception {
        LiveFullScreenFragment live = liveTv();
        assertFalse(labels(longPress(live.channelGrid, 0)).contains(s(R.string.longpressed_popup_play_with_cast)));
        AppConstants.castContext = new CastContext();
        pick(longPress(live.channelGrid, 0), s(R.string.longpressed_popup_play_with_cast));
        assertEquals(NEWS_URL, AppConstants.castContext.getSession().getLoadedUrl());
        assertEquals(AppConstants.castContext.getSession().getLoadedUrl(), AppConstants.lastUrl);
    }

    private static PrefManager prefs() {
        return MyApplication.getInstance().getPrefManager();
    }

    private void install(String packageName) {
        // Registers the package with the shadow package manager so the app's installed-package
        // checks find it.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** News One's timeshift URL as the code builds it. */
    private static String timeshift(int programme) {
        // Index 0 of News One's programme list is the past show and index 1 the running one, as
        // the catch-up test shows. The regex checks the formatted start: four digits, two, two,
        // then two digits on each side of a dash after the colon. The duration is fixed at 60 in
        // these expectations.
        EPGModel epg = db.getEpgForChannel("news.one", -1L, -1L).get(programme);
        String start = UtilMethods.formatStartTime(epg.getStart_time(), "UTC");
        assertTrue(start.matches("\\d{4}-\\d{2}-\\d{2}:\\d{2}-\\d{2}"));
        return "http://127.0.0.1:8080/streaming/timeshift.php?username=liveuser&password=pass1&stream=101&start="
                + start + "&duration=60";
    }

    private static Intent next(LiveFullScreenFragment live) throws Exception {
        // Waits without consuming, then takes the intent, so successive calls return successive
        // starts.
        TestSupport.await(() -> shadowOf(live.requireActivity()).peekNextStartedActivity() != null);
        return shadowOf(live.requireActivity()).getNextStartedActivity();
    }

    /**
     * Static so the static helpers can reach them; seed() replaces both before every test.
     */
    private static DatabaseHelper db;
    private static ConnectionInfoModel connection;

    /** seed-live.sql: a connection, channels 101, 102 (parental) and an "http" one, EPG around now, recent, players. */
    private static void seed() throws Exception {
        db = TestSupport.freshDatabase();
        SQLiteDatabase sql = db.getWritableDatabase();
        try (InputStream in = LiveTvTest.class.getResourceAsStream("/seed-live.sql")) {
            // Statements are split at a semicolon followed by whitespace that reaches a newline,
            // so a semicolon inside a line is not a split point; blank pieces, such as the one
            // after the last statement, are skipped.
            for (String statement : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";\\s*\n")) {
                if (!statement.trim().isEmpty()) sql.execSQL(statement);
            }
        }
        // The first seeded connection is what every screen and adapter in these tests receives.
        connection = db.getConnections().get(0);
    }

    /** The cloud stand-in (another suite on this machine may hold its port for a while). */
    private static <T extends Activity> T open(Class<T> screen, Intent extras) {
        // The given extras are copied first and the connection is put last, so it replaces any
        // connection extra the caller passed.
        Intent intent = new Intent().putExtras(extras).putExtra("connectionInfoModel", connection);
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    private static LiveFullScreenFragment liveTv() throws Exception {
        LiveTVActivity activity = open(LiveTVActivity.class, new Intent());
        // Returns once the adapter exists and a 1200 by 1000 layout binds all three rows, so row()
        // can find holders for positions 0 to 2.
        LiveFullScreenFragment fragment = (LiveFullScreenFragment) activity.currentFragment;
        TestSupport.await(() -> fragment.adapter != null && layout(fragment.channelGrid).getChildCount() == 3);
        return fragment;
    }

    private static String s(int id) {
        return MyApplication.getContext().getString(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** What the VideoView was given: "url|user agent". */
    private static String playing(VideoView video) {
        // VideoView keeps its URI and headers in the private fields mUri and mHeaders, read here
        // through reflection; a missing User-Agent appears as "null".
        Map<String, String> headers = ReflectionHelpers.getField(video, "mHeaders");
        return ReflectionHelpers.getField(video, "mUri") + "|" + headers.get("User-Agent");
    }

    private static LiveChannelModel stored(int index) {
        // Reads from the database by list order, so it sees what was stored rather than what the
        // adapter holds.
        return ((LiveChannelWithEpgModel) db.getLiveChannelsWithEpg(1).get(index)).getLiveTVModel();
    }

    private static <V extends View> V layout(V view) {
        // An exact spec makes the view 1200 by 1000 whatever its layout params, so RecyclerViews
        // bind holders without being attached to a shown window; the view is returned for
        // chaining.
        view.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1200, 1000);
        return view;
    }

    private static ClassicChannelAdapter.ChannelViewHolder row(RecyclerView grid, int position) {
        // Lays out the grid first, since findViewHolderForAdapterPosition returns null for rows
        // not yet bound.
        return (ClassicChannelAdapter.ChannelViewHolder) layout(grid).findViewHolderForAdapterPosition(position);
    }

    private static PopupWindow longPress(View item, Supplier<PopupWindow> popup) throws Exception {
        // The popup instance before the press is kept so a popup still showing from an earlier
        // press cannot satisfy the wait; the supplier lets this work with either adapter's static
        // popup field.
        PopupWindow before = popup.get();
        item.performLongClick();
        TestSupport.await(() -> popup.get() != before && popup.get() != null && popup.get().isShowing());
        return popup.get();
    }

    private static PopupWindow longPress(RecyclerView grid, int position) throws Exception {
        return longPress(row(grid, position).itemView, () -> ClassicChannelAdapter.popupWindow);
    }

    private static List<String> labels(PopupWindow popup) {
        // Labels in popup order, taken from the adapter's items rather than from the views.
        return ((PopupListAdapter) ((RecyclerView) popup.getContentView().findViewById(R.id.recycler_popup)).getAdapter()).items;
    }

    private static void pick(PopupWindow popup, String label) {
        RecyclerView list = layout((RecyclerView) popup.getContentView().findViewById(R.id.recycler_popup));
        int index = labels(popup).indexOf(label);
        // A missing label gives index -1, so this assertion fails with the label named rather than
        // failing later on a null holder.
        assertTrue(label + " not offered", index >= 0);
        // No scrolling is done here, so the row must be bound by the 1200 by 1000 layout above.
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
    }
}
