package com.ixsalin.iptv.android;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.activities.LiveTVActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.activities.VideoPlayerActivity;
import com.ixsalin.iptv.android.fragments.LiveFullScreenFragment;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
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
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.channels.ClassicChannelAdapter;
import app.channels.ClassicChannelAdapter.ChannelViewHolder;
import app.channels.ClassicChannelAdapter2;
import cloud.CloudServer;
import events.FavouriteChangedEvent;

import static com.ixsalin.iptv.android.LiveTvSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3 (the channel list in LiveTVActivity, the recent list) and issue 8e (ClassicChannelAdapter2 in LiveTVActivity). */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    private static final String NEWS_URL = "http://127.0.0.1:8080/live/liveuser/pass1/101.m3u8";
    private CloudServer cloud;
    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onFavourite(FavouriteChangedEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        seed();
        cloud = cloud();
        ClassicChannelAdapter.popupWindow = null;
        ClassicChannelAdapter2.popupWindow = null;
    }

    @After
    public void tearDown() {
        cloud.stop();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    private static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String playing(VideoView video) {
        return String.valueOf(ReflectionHelpers.<Uri>getField(video, "mUri"));
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private static boolean favouriteInDb(int index) {
        return ((LiveChannelWithEpgModel) db.getLiveChannelsWithEpg(1).get(index)).getLiveTVModel().isFavourite();
    }

    @Test
    public void cardsShowTheChannelsWithEpgFocusFollowsTheOverlayAndAClickPlays() throws Exception {
        db.addRecording(1, "Music Three", "http://127.0.0.1:8080/hls/music.m3u8");
        MyApplication.getInstance().getPrefManager().addCurrentRecording("Music Three");
        LiveFullScreenFragment live = liveTv();
        LiveTVActivity activity = (LiveTVActivity) live.requireActivity();
        ChannelViewHolder news = row(live.channelGrid, 0);
        assertEquals("1", news.channelNum.getText().toString());
        assertEquals("News One", news.channelName.getText().toString());
        assertEquals("World Report", news.currentProgramme.getText().toString());
        assertTrue(shown(news.epgDetail) && news.epgProgress.getProgress() > 0 && news.epgProgress.getProgress() < news.epgProgress.getMax());
        assertNotNull(news.channelLogo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        assertFalse(shown(news.favouriteIcon) || shown(news.archiveIcon) || shown(news.lockIcon) || shown(news.recordingIcon));
        assertTrue(shown(row(live.channelGrid, 1).lockIcon));
        assertTrue(shown(row(live.channelGrid, 2).recordingIcon) && shown(row(live.channelGrid, 2).catchUpIcon));
        // the first channel is selected and plays, with its user agent
        assertTrue(news.itemView.isSelected());
        assertEquals(NEWS_URL, playing(live.videoView));
        assertEquals("LiveAgent/1.0", ReflectionHelpers.<Map<String, String>>getField(live.videoView, "mHeaders").get("User-Agent"));

        // focus posts ChannelFocusEvent; the info key opens the overlay, which follows the focus
        ChannelViewHolder kids = row(live.channelGrid, 1);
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
        assertEquals(NEWS_URL, playing(live.videoView));
        kids.itemView.performClick();
        assertEquals("http://127.0.0.1:8080/live/liveuser/pass1/102.m3u8", playing(live.videoView));
        assertTrue(kids.itemView.isSelected() && !news.itemView.isSelected());
    }

    @Test
    public void popupOffersTheOptionsAndFavouriteReachesDbIconEventAndCloud() throws Exception {
        EventBus.getDefault().register(this);
        LiveFullScreenFragment live = liveTv();
        PopupWindow popup = longPress(live.channelGrid, 0);
        assertEquals(Arrays.asList(s(R.string.dialog_start_recording), s(R.string.str_addarchive), s(R.string.str_add_to_favourite),
                s(R.string.str_cloud_time_shift), s(R.string.str_cloud_catchup), s(R.string.str_default_channel), s(R.string.popup_close)), labels(popup));
        pick(popup, s(R.string.str_add_to_favourite));
        TestSupport.await(() -> events.size() == 1 && cloud.synced("liveuser", "favorite").contains("favorite_101"));
        assertTrue(favouriteInDb(0));
        assertTrue(shown(row(live.channelGrid, 0).favouriteIcon));

        pick(longPress(live.channelGrid, 0), s(R.string.str_remove_from_favourite));
        TestSupport.await(() -> events.size() == 2 && cloud.synced("liveuser", "favorite").isEmpty());
        assertFalse(favouriteInDb(0));
        assertFalse(shown(row(live.channelGrid, 0).favouriteIcon));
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
        assertTrue(favouriteInDb(0) && favouriteInDb(1));
        assertTrue(cloud.synced("liveuser", "favorite").isEmpty() && cloud.synced("liveuser", "defaultplay").isEmpty());
    }

    @Test
    public void archiveAddAndRemove() throws Exception {
        LiveFullScreenFragment live = liveTv();
        pick(longPress(live.channelGrid, 0), s(R.string.str_addarchive));
        TestSupport.await(() -> shown(row(live.channelGrid, 0).archiveIcon));
        assertTrue(((LiveChannelWithEpgModel) db.getLiveChannelsWithEpg(1).get(0)).getLiveTVModel().isChannelarchive());
        pick(longPress(live.channelGrid, 0), s(R.string.str_removearchive));
        TestSupport.await(() -> !shown(row(live.channelGrid, 0).archiveIcon));
        assertFalse(((LiveChannelWithEpgModel) db.getLiveChannelsWithEpg(1).get(0)).getLiveTVModel().isChannelarchive());
    }

    private static String defaultChannel() {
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
        db.getWritableDatabase().execSQL("INSERT INTO external_players (player_package_name) VALUES ('org.videolan.vlc'), ('System Player')");
        LiveFullScreenFragment live = liveTv();
        pick(longPress(live.channelGrid, 0), "org.videolan.vlc");
        Intent external = shadowOf(live.requireActivity()).getNextStartedActivity();
        assertEquals("org.videolan.vlc", external.getPackage());
        assertEquals(NEWS_URL, external.getDataString());

        pick(longPress(live.channelGrid, 0), "System Player");
        Intent builtIn = shadowOf(live.requireActivity()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), builtIn.getComponent().getClassName());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, builtIn).setup().get();
        assertEquals("News One", ((TextView) player.findViewById(R.id.text_media_name)).getText().toString());
        assertEquals(NEWS_URL, playing(player.videoView));
        assertEquals("LiveAgent/1.0", ReflectionHelpers.<Map<String, String>>getField(player.videoView, "mHeaders").get("User-Agent"));
    }

    @Test
    public void httpStreamIdIsTheUrlItself() throws Exception {
        db.getWritableDatabase().execSQL("INSERT INTO external_players (player_package_name) VALUES ('System Player')");
        LiveFullScreenFragment live = liveTv();
        row(live.channelGrid, 2).itemView.performClick();
        assertEquals("http://127.0.0.1:8080/hls/music.m3u8", playing(live.videoView));
        pick(longPress(live.channelGrid, 2), "System Player");
        PlayerModel model = (PlayerModel) shadowOf(live.requireActivity()).getNextStartedActivity().getSerializableExtra("player_model");
        assertEquals("http://127.0.0.1:8080/hls/music.m3u8", model.getMedia_url());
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
        assertEquals("102", ((LiveChannelModel) db.getRecent(1, "live").get(0)).getStream_id());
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
            public void onRemovedFromRecent(int pos) { }
            public void onPlayWithPlayer(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position, String clickText, boolean external) { }
            public void onFavouriteRemoved(int pos) { }
            public void onChannelClicked(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position) { }
            public void onFavouriteChanged(int pos) { favouriteChanged.add(pos); }
        }, connection, parent);
        parent.setAdapter(adapter);
        layout(parent);
        assertEquals(3, parent.getChildCount());
        View card = parent.getChildAt(1);
        assertEquals((1200 - UtilMethods.dpToPx(1)) / 6, card.getLayoutParams().width);
        assertEquals("Kids Two", ((TextView) card.findViewById(R.id.text_channel_name)).getText().toString());
        pick(longPress(card, () -> ClassicChannelAdapter2.popupWindow), s(R.string.str_add_to_favourite));
        TestSupport.await(() -> favouriteChanged.contains(1) && cloud.synced("liveuser", "favorite").contains("favorite_102"));
        assertTrue(favouriteInDb(1));
    }
}
