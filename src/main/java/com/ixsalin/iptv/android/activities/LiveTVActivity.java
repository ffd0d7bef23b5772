/*
 * Hosts a full-screen live channel fragment and tracks the channel it reports focused through
 * EventBus. The info key loads that channel's EPG on a background task and shows it in an overlay,
 * and further focus events refresh the overlay while it is open. The catch-up panel lists channels
 * with EPG, a chosen channel's playable shows, and starts playback of a show through a timeshift
 * URL. Back closes the overlay first, then the catch-up panel, and only then leaves the activity.
 */
package com.ixsalin.iptv.android.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.fragments.LiveFullScreenFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.CatchupShowModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.EPGModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;
import com.ixsalin.iptv.android.utils.UtilMethods;
import com.mthree.two.seven.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.channels.CatchupShowAdapter;
import app.channels.ChannelEpgAdapter;
import events.ChannelFocusEvent;
import helpers.DateFormatProvider;
import tasks.BackgroundTask;
import ui.base.BaseActivity;
import util.constants.AppConstants;

/**
 * Live TV: the connection's live channels in a LiveFullScreenFragment, an EPG overlay for the
 * focused channel (the info key opens it), and the cloud catch-up panel.
 */
public class LiveTVActivity extends BaseActivity {
    /**
     * Static, so it outlives this activity; openPlayerView clears it whenever the panel is closed,
     * and a mode 1 request does nothing until some other code sets it again.
     */
    public static boolean isCloudCatchup;
    public ConnectionInfoModel connectionInfoModel;
    public Fragment currentFragment;
    public LiveChannelModel focusedChannel;
    public View epgOverlay;
    public View catchupPanel;

    public static boolean isEpgModel(BaseModel model) {
        return model instanceof LiveChannelWithEpgModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        setContentView(R.layout.activity_live_tv);
        epgOverlay = findViewById(R.id.layout_epg_overlay);
        catchupPanel = findViewById(R.id.layout_catchup);
        currentFragment = new LiveFullScreenFragment();
        // commitNow attaches the fragment before onCreate returns, so currentFragment is already
        // in place when later lifecycle calls run.
        getSupportFragmentManager().beginTransaction().replace(R.id.live_fragment_frame, currentFragment).commitNow();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so focus events posted while the activity is
        // hidden are not received and focusedChannel keeps its last value.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** The overlay follows the focused channel. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelFocus(ChannelFocusEvent event) {
        focusedChannel = event.getChannel();
        // A focus change reloads an open overlay for the new channel; a closed overlay stays
        // closed.
        if (isOverlayShown()) {
            showOverlay(focusedChannel);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumed only when a channel has already been focused; before the first focus event the
        // key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_INFO && focusedChannel != null) {
            showOverlay(focusedChannel);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (isOverlayShown()) {
            hideOverlay();
        } else if (catchupPanel.getVisibility() == View.VISIBLE) {
            // Mode 0 closes the catch-up panel and also clears isCloudCatchup.
            openPlayerView(0);
        } else {
            super.onBackPressed();
        }
    }

    public boolean isOverlayShown() {
        return epgOverlay.getVisibility() == View.VISIBLE;
    }

    public void hideOverlay() {
        epgOverlay.setVisibility(View.GONE);
    }

    /** Shows the channel's programmes, each with its start and end time. */
    @SuppressLint("StaticFieldLeak")
    public void showOverlay(LiveChannelModel channel) {
        // The formatter is given the time zone saved in preferences, so programme times follow
        // that setting rather than the device zone.
        SimpleDateFormat timeFormat = DateFormatProvider.getTimeFormat(this);
        timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
        new BackgroundTask<Void, List<EPGModel>>() {
            @Override
            public List<EPGModel> doInBackground(Void... params) {
                // The -1L arguments are passed to the database query as they are.
                return DatabaseHelper.getInstance(LiveTVActivity.this).getEpgForChannel(channel.getEpg_channel_id(), -1L, -1L);
            }

            @Override
            public void onPostExecute(List<EPGModel> programmes) {
                StringBuilder text = new StringBuilder();
                for (EPGModel programme : programmes) {
                    // One line per programme in the order the query returns them, as "start - end
                    // title"; the final trim drops the trailing newline.
                    text.append(timeFormat.format(programme.getStart_time())).append(" - ").append(timeFormat.format(programme.getEnd_time()))
                            .append("  ").append(programme.getProgramme_title()).append('\n');
                }
                ((TextView) findViewById(R.id.text_overlay_channel)).setText(channel.getName());
                ((TextView) findViewById(R.id.text_overlay_programmes)).setText(text.toString().trim());
                // The overlay becomes visible only after the query finishes, so isOverlayShown
                // stays false while a load is running.
                epgOverlay.setVisibility(View.VISIBLE);
            }
        }.execute();
    }

    /** 1 opens the cloud catch-up panel (when isCloudCatchup is set); any other mode returns to the player. */
    @SuppressLint("StaticFieldLeak")
    public void openPlayerView(int mode) {
        // Both conditions are required; mode 1 with the flag cleared takes the else branch and
        // closes the panel.
        if (mode == 1 && isCloudCatchup) {
            new BackgroundTask<Void, List<BaseModel>>() {
                @Override
                public List<BaseModel> doInBackground(Void... params) {
                    return DatabaseHelper.getInstance(LiveTVActivity.this).getLiveChannelsWithEpg(connectionInfoModel.getUid());
                }

                @Override
                public void onPostExecute(List<BaseModel> models) {
                    List<LiveChannelWithEpgModel> channels = new ArrayList<>();
                    for (BaseModel model : models) {
                        // Every model the query returns must be a LiveChannelWithEpgModel, or this
                        // cast throws.
                        channels.add((LiveChannelWithEpgModel) model);
                    }
                    RecyclerView channelList = findViewById(R.id.recycler_catchup_channels);
                    channelList.setLayoutManager(new LinearLayoutManager(LiveTVActivity.this));
                    channelList.setAdapter(new ChannelEpgAdapter(LiveTVActivity.this, channels,
                            (viewHolder, position) -> showCatchupShows(channels.get(position))));
                    ((RecyclerView) findViewById(R.id.recycler_catchup_shows)).setAdapter(null);
                    catchupPanel.setVisibility(View.VISIBLE);
                }
            }.execute();
        } else {
            isCloudCatchup = false;
            catchupPanel.setVisibility(View.GONE);
        }
    }

    /** The channel's programmes that can be played back: those that ended, then the running one (isLive). */
    public void showCatchupShows(LiveChannelWithEpgModel channel) {
        ArrayList<CatchupShowModel> pastShows = new ArrayList<>();
        ArrayList<CatchupShowModel> liveShows = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (EPGModel programme : channel.getEpg_list()) {
            // Programmes that have not started are skipped; a started one is live when its end is
            // still in the future and past otherwise, so a programme ending exactly now counts as
            // past.
            if (programme.getStart_time() <= now) {
                CatchupShowModel show = new CatchupShowModel();
                show.setProgramTitle(programme.getProgramme_title());
                // Times are stored as whole seconds in strings: a start of 3,600,000 ms becomes
                // "3600".
                show.setStart_timestamp(String.valueOf(programme.getStart_time() / 1000));
                show.setStop_timestamp(String.valueOf(programme.getEnd_time() / 1000));
                (programme.getEnd_time() > now ? liveShows : pastShows).add(show);
            }
        }
        RecyclerView showList = findViewById(R.id.recycler_catchup_shows);
        showList.setLayoutManager(new LinearLayoutManager(this));
        // Past shows come first and the running one follows; each listener looks positions up in
        // its own list.
        showList.setAdapter(new ConcatAdapter(new CatchupShowAdapter(this, pastShows, false, showClickListener(channel.getLiveTVModel(), pastShows)),
                new CatchupShowAdapter(this, liveShows, true, showClickListener(channel.getLiveTVModel(), liveShows))));
    }

    private CatchupShowAdapter.OnShowClickListener showClickListener(LiveChannelModel channel, List<CatchupShowModel> shows) {
        return new CatchupShowAdapter.OnShowClickListener() {
            @Override
            public void onItemClick(CatchupShowAdapter.ShowViewHolder showViewHolder, int position) {
                playCatchupShow(channel, shows.get(position));
            }

            @Override
            public void onItemLongClick(CatchupShowAdapter.ShowViewHolder showViewHolder, int position) {
            }
        };
    }

    /** Plays the show in VideoPlayerActivity through the timeshift URL, built as the channel list's catch-up builds it. */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupShow(LiveChannelModel channel, CatchupShowModel show) {
        new BackgroundTask<Void, XstreamUserInfoModel>() {
            @Override
            public XstreamUserInfoModel doInBackground(Void... params) {
                DatabaseHelper db = DatabaseHelper.getInstance(LiveTVActivity.this);
                // Which profile supplies the user info depends on
                // DateFormatProvider.useParentProfile; with no user info found, onPostExecute
                // returns and nothing plays.
                return DateFormatProvider.useParentProfile(remoteConfig) ? db.getXstreamUserInfo(connectionInfoModel.getParent_profile_id()) : db.getXstreamUserInfo(connectionInfoModel.getUid());
            }

            @Override
            public void onPostExecute(XstreamUserInfoModel userInfo) {
                if (userInfo == null) {
                    return;
                }
                long startTime = Long.parseLong(show.getStart_timestamp()) * 1000;
                // Duration is in whole minutes, truncated: stop "9000" and start "3600" give
                // 5,400,000 ms, which is 90; a span of 89.5 minutes gives 89.
                long duration = (Long.parseLong(show.getStop_timestamp()) * 1000 - startTime) / 60000L;
                // The start time is formatted in the time zone from the user info, and the stream
                // id comes from the channel.
                String playUrl = connectionInfoModel.getDomain_url() + "/streaming/timeshift.php" + "?username=" + connectionInfoModel.getUsername() + "&password=" + connectionInfoModel.getPassword() + "&stream=" + channel.getStream_id() + "&start=" + UtilMethods.formatStartTime(startTime, userInfo.getTimezone()) + "&duration=" + duration;
                PlayerModel playerModel = new PlayerModel();
                playerModel.setMedia_name(show.getProgramTitle());
                playerModel.setMedia_url(playUrl);
                playerModel.setWhat(AppConstants.DEFAULT_PLAYER);
                playerModel.setUser_agent(channel.getUser_agent());
                Intent intent = new Intent(LiveTVActivity.this, VideoPlayerActivity.class);
                intent.putExtra("player_model", playerModel);
                intent.putExtra("whatfrom", "catchup");
                Bundle b = new Bundle();
                // The connection also travels as Gson JSON in a bundle under
                // "connectionInfoModel1", beside the player model.
                b.putString("connectionInfoModel1", new Gson().toJson(connectionInfoModel));
                intent.putExtra("bundledata", b);
                intent.putExtra("Stream_ids", channel.getStream_id());
                startActivity(intent);
            }
        }.execute();
    }
}
