package com.ixsalin.iptv.android;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.activities.LiveTVActivity;
import com.ixsalin.iptv.android.activities.SettingsFragmentActivity;
import com.ixsalin.iptv.android.activities.SplashActivity;
import com.ixsalin.iptv.android.activities.VideoPlayerActivity;
import com.ixsalin.iptv.android.fragments.LiveFullScreenFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.EPGModel;
import com.ixsalin.iptv.android.models.PlayerModel;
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

import app.channels.CatchupShowAdapter;
import app.channels.ClassicChannelAdapter;
import cast.CastContext;
import cloud.CloudServer;
import util.constants.AppConstants;

import static com.ixsalin.iptv.android.LiveTvSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4: the popup actions that leave the channel list (recording, cloud time shift, cloud catch-up, cast). */
@RunWith(RobolectricTestRunner.class)
public class LiveTvActionsTest {
    private CloudServer cloud;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        seed();
        cloud = cloud();
        ClassicChannelAdapter.popupWindow = null;
        AppConstants.castContext = null;
        LiveTVActivity.isCloudCatchup = false;
    }

    @After
    public void tearDown() {
        cloud.stop();
        AppConstants.castContext = null;
    }

    private String s(int id) {
        return app.getString(id);
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The timeshift URL of a News One programme, as the code builds it (start in the account's time zone, duration in minutes). */
    private static String timeshift(int programme) {
        EPGModel epg = db.getEpgForChannel("news.one", -1L, -1L).get(programme);
        return "http://127.0.0.1:8080/streaming/timeshift.php?username=liveuser&password=pass1&stream=101&start="
                + UtilMethods.formatStartTime(epg.getStart_time(), "UTC") + "&duration=60";
    }

    private static Intent next(LiveFullScreenFragment live) throws Exception {
        TestSupport.await(() -> shadowOf(live.requireActivity()).peekNextStartedActivity() != null);
        return shadowOf(live.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void recordingWithThePluginAsksThePinThenSendsTheStreamToIt() throws Exception {
        install(AppConstants.PACKAGE_RECORD_PLUGIN);
        ResolveInfo share = new ResolveInfo();
        share.activityInfo = new ActivityInfo();
        share.activityInfo.packageName = AppConstants.PACKAGE_RECORD_PLUGIN;
        share.activityInfo.name = "RecordActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("*/*"), share);
        MyApplication.getInstance().getPrefManager().setRecordingPath("/mnt/usb/rec");
        LiveFullScreenFragment live = liveTv();

        // without the storage permission only the chooser opens
        pick(longPress(live.channelGrid, 1), s(R.string.dialog_start_recording));
        Intent chooser = next(live);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(AppConstants.PACKAGE_RECORD_PLUGIN, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(app).grantPermissions(SplashActivity.storagePermissions);
        pick(longPress(live.channelGrid, 1), s(R.string.dialog_start_recording));
        assertEquals(Intent.ACTION_CHOOSER, next(live).getAction());
        // the unwritable folder falls back to the default one; the parental channel asks for the PIN
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Recordings", MyApplication.getInstance().getPrefManager().getRecordingPath());
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.edit_password)).setText("1234");
        pin.findViewById(R.id.btn_ok).performClick();
        assertEquals(s(R.string.str_wrong_password), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(live.requireActivity()).getNextStartedActivity());
        ((EditText) pin.findViewById(R.id.edit_password)).setText("0000");
        pin.findViewById(R.id.btn_ok).performClick();

        Intent record = next(live);
        assertEquals(AppConstants.PACKAGE_RECORD_PLUGIN, record.getPackage());
        assertEquals("http://127.0.0.1:8080/live/liveuser/pass1/102.m3u8", record.getDataString());
        assertEquals("Kids Two", record.getStringExtra("name"));
        assertEquals(MyApplication.getInstance().getPrefManager().getRecordingPath(), record.getStringExtra("path"));
        assertTrue(MyApplication.getInstance().getPrefManager().getCurrentRecordings().contains("Kids Two"));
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
        assertEquals("Recording Plugin", ((TextView) page.findViewById(R.id.text_plugin_name)).getText().toString());
        page.findViewById(R.id.btn_install_plugin).performClick();
        assertEquals("market://details?id=" + AppConstants.PACKAGE_RECORD_PLUGIN, shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void cloudTimeShiftPlaysInTheMxPluginOrWarnsOnceThenUsesTheCatchupPlayer() throws Exception {
        LiveFullScreenFragment live = liveTv();
        // no plugin: the warning; OK leads to the plugins page for the MX plugin
        pick(longPress(live.channelGrid, 0), s(R.string.str_cloud_time_shift));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(s(R.string.external_plugin_warning), ((TextView) warning.findViewById(R.id.text_instruction)).getText().toString());
        warning.findViewById(R.id.btn_ok).performClick();
        assertEquals("Purple MX Plugin", next(live).getStringExtra("reqfor"));

        // warned once: the built-in catch-up player plays the running programme
        pick(longPress(live.channelGrid, 0), s(R.string.str_cloud_time_shift));
        Intent player = next(live);
        assertSame(warning, ShadowDialog.getLatestDialog());
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(timeshift(1), ((PlayerModel) player.getSerializableExtra("player_model")).getMedia_url());
        assertEquals("catchup", player.getStringExtra("whatfrom"));
        assertEquals("101", player.getStringExtra("Stream_ids"));
        assertEquals("liveuser", new Gson().fromJson(player.getBundleExtra("bundledata").getString("connectionInfoModel1"), ConnectionInfoModel.class).getUsername());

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
        assertEquals("World Report", ((TextView) channels.getChildAt(0).findViewById(R.id.text_show_name)).getText().toString());
        channels.getChildAt(0).performClick();

        RecyclerView shows = layout((RecyclerView) activity.findViewById(R.id.recycler_catchup_shows));
        assertEquals(2, shows.getChildCount());
        RecyclerView.ViewHolder past = shows.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder running = shows.findViewHolderForAdapterPosition(1);
        assertEquals("Morning News", ((TextView) past.itemView.findViewById(R.id.text_show_name)).getText().toString());
        assertFalse(((CatchupShowAdapter) past.getBindingAdapter()).isLive);
        assertEquals("World Report", ((TextView) running.itemView.findViewById(R.id.text_show_name)).getText().toString());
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
        assertEquals("http://127.0.0.1:8080/live/liveuser/pass1/101.m3u8", AppConstants.castContext.getSession().getLoadedUrl());
        assertEquals(AppConstants.castContext.getSession().getLoadedUrl(), AppConstants.lastUrl);
    }
}
