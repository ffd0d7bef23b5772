/*
 * Builds one LiveChannel247WithEpgModel per 24/7 channel in a background task, then sets the
 * channel adapter, focuses the grid and plays the first channel in the VideoView. showCatchup
 * reads the focused channel's programmes up to now and the user-info time zone in the background.
 * It then splits those programmes into past and running shows and lists them as two
 * CatchupShowAdapters joined in a ConcatAdapter, past shows first. A show click builds a timeshift
 * URL and goes through openPlayer, the same VideoPlayerActivity launch that playWithPlayer uses
 * for built-in players. The host must be LiveTVActivity247, and its connectionInfo is read afresh
 * on each call.
 */
package com.ixsalin.iptv.android.fragments.cat247;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.LiveTVActivity247;
import com.ixsalin.iptv.android.activities.VideoPlayerActivity;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.CatchupShowModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.EPGModel;
import com.ixsalin.iptv.android.models.LiveChannel247WithEpgModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;
import com.ixsalin.iptv.android.utils.UtilMethods;
import com.mthree.two.seven.R;

import java.util.ArrayList;
import java.util.List;

import app.channels.CatchupShowAdapter;
import helpers.DateFormatProvider;
import mn.ClassicChannelAdapter;
import tasks.BackgroundTask;
import util.constants.AppConstants;

/**
 * LiveTVActivity247's player with the channel list: the selected 24/7 channel plays in the
 * VideoView, beside the connection's 24/7 channels with their EPG (mn.ClassicChannelAdapter). The
 * catch-up panel lists the chosen channel's shows that have started (CatchupShowAdapter; the
 * running one on the live background), and a show plays from its start through the timeshift URL.
 */
public class LiveFullScreenFragment247 extends Fragment implements ClassicChannelAdapter.ChannelActionListener {
    public VideoView videoView;
    public VerticalGridView channelGrid;
    public ClassicChannelAdapter adapter;
    public List<BaseModel> channels;
    public View catchupPanel;
    public TextView catchupTitle;
    public VerticalGridView catchupGrid;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are found before loadChannels runs, so they are already assigned when its
        // result is bound.
        View view = inflater.inflate(R.layout.fragment_live_full_screen_247, container, false);
        videoView = view.findViewById(R.id.video_view_247);
        channelGrid = view.findViewById(R.id.grid_channels_247);
        catchupPanel = view.findViewById(R.id.layout_catchup_247);
        catchupTitle = view.findViewById(R.id.text_catchup_channel_247);
        catchupGrid = view.findViewById(R.id.grid_catchup_shows_247);
        // The load starts while the view is still being created; the fragment is already attached,
        // so host() and requireContext() succeed.
        loadChannels();
        return view;
    }

    public LiveTVActivity247 host() {
        // Any other host activity makes this cast throw ClassCastException.
        return (LiveTVActivity247) requireActivity();
    }

    /** Reads the connection's 24/7 channels, each with its EPG, then lists them and plays the first. */
    @SuppressLint("StaticFieldLeak")
    public void loadChannels() {
        ConnectionInfoModel connection = host().connectionInfo;
        DatabaseHelper db = DatabaseHelper.getInstance(requireContext());
        new BackgroundTask<Void, Void>() {
            // Kept as a field of the task so that onPostExecute can read what doInBackground
            // filled; the task itself returns nothing.
            final List<BaseModel> list = new ArrayList<>();

            @Override
            public Void doInBackground(Void[] params) {
                // One channel read plus one EPG read per channel: N channels cost N+1 database
                // reads.
                for (BaseModel model : db.get247Channels(connection.getUid())) {
                    LiveChannelModel247 channel = (LiveChannelModel247) model;
                    LiveChannel247WithEpgModel withEpg = new LiveChannel247WithEpgModel();
                    withEpg.setLiveTVModel(channel);
                    // The wrapper carries the channel's whole EPG list, read by its EPG channel
                    // id.
                    withEpg.setEpg_list(db.getEpgForChannel(channel.getEpg_channel_id(), -1L, -1L));
                    list.add(withEpg);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                channels = list;
                BaseModel selected = channels.isEmpty() ? null : channels.get(0);
                // The connection captured when the load started is the one handed to the adapter.
                adapter = new ClassicChannelAdapter(requireActivity(), channels, selected, true, LiveFullScreenFragment247.this, connection);
                channelGrid.setAdapter(adapter);
                // Focus moves to the channel grid so that remote-control navigation starts in the
                // list.
                channelGrid.requestFocus();
                if (selected != null) {
                    // The first channel plays at once; an empty result leaves the VideoView idle.
                    play(((LiveChannel247WithEpgModel) selected).getLiveTVModel());
                }
            }
        }.execute();
    }

    public void play(LiveChannelModel247 channel) {
        // The stream is set without request headers, using the URL that mediaUrl builds.
        videoView.setVideoURI(Uri.parse(DateFormatProvider.mediaUrl(requireContext(), host().connectionInfo, channel)));
        videoView.start();
    }

    /** Plays the channel with that player: an external player's package gets the URL, a built-in one opens VideoPlayerActivity. */
    public static void playWithPlayer(Context context, ConnectionInfoModel connection, LiveChannelModel247 channel, String player, boolean isExternalPlayer) {
        String url = DateFormatProvider.mediaUrl(context, connection, channel);
        if (isExternalPlayer) {
            DateFormatProvider.playOnExternalPlayer(context, player, url);
        } else {
            // The built-in player is launched with "247" as its whatfrom value.
            openPlayer(context, connection, channel, url, player, "247");
        }
    }

    /** Opens the built-in player on the url, with the extras the adapters send. */
    public static void openPlayer(Context context, ConnectionInfoModel connection, LiveChannelModel247 channel, String url, String player, String whatFrom) {
        PlayerModel playerModel = new PlayerModel();
        playerModel.setMedia_name(channel.getName());
        playerModel.setMedia_url(url);
        playerModel.setWhat(player);
        playerModel.setUser_agent(channel.getUser_agent());
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("player_model", playerModel);
        intent.putExtra("whatfrom", whatFrom);
        Bundle bundle = new Bundle();
        // The connection also travels as Gson JSON inside a nested bundle under "bundledata", next
        // to the player model and the stream id.
        bundle.putString("connectionInfoModel1", new Gson().toJson(connection));
        intent.putExtra("bundledata", bundle);
        intent.putExtra("Stream_ids", channel.getStream_id());
        context.startActivity(intent);
    }

    @Override
    public void onChannelClicked(RecyclerView.ViewHolder viewHolder, LiveChannelModel247 liveChannelModel, int position) {
        play(liveChannelModel);
    }

    @Override
    public void onMenuItemSelected(RecyclerView.ViewHolder viewHolder, LiveChannelModel247 liveChannelModel, int position, String item, boolean isFromGoogleForm) {
        // The adapter's boolean is passed on as isExternalPlayer, so it alone chooses between the
        // external app and the built-in player.
        playWithPlayer(requireContext(), host().connectionInfo, liveChannelModel, item, isFromGoogleForm);
    }

    @Override
    public void onFavouriteChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    /** Shows the catch-up panel of the channel chosen in the list (the focused row), or hides it. */
    @SuppressLint("StaticFieldLeak")
    public void showCatchup(boolean show) {
        if (!show) {
            // Hiding the panel gives focus back to the channel grid, so navigation returns to the
            // list.
            catchupPanel.setVisibility(View.GONE);
            channelGrid.requestFocus();
            return;
        }
        // Uses the grid's selected position as an index into channels, so channels must already be
        // loaded and that row must exist.
        LiveChannelModel247 channel = ((LiveChannel247WithEpgModel) channels.get(channelGrid.getSelectedPosition())).getLiveTVModel();
        ConnectionInfoModel connection = host().connectionInfo;
        DatabaseHelper db = DatabaseHelper.getInstance(requireContext());
        new BackgroundTask<Void, Void>() {
            List<EPGModel> started;
            XstreamUserInfoModel userInfo;

            @Override
            public Void doInBackground(Void[] params) {
                // Now is the upper time bound, which yields the programmes that have already
                // started.
                started = db.getEpgForChannel(channel.getEpg_channel_id(), -1L, System.currentTimeMillis());
                // The time zone comes from the parent profile's user info when the remote config
                // selects it, otherwise from the connection's own.
                userInfo = DateFormatProvider.useParentProfile(MyApplication.getRemoteConfig()) ? db.getXstreamUserInfo(connection.getParent_profile_id()) : db.getXstreamUserInfo(connection.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                // Missing user info leaves the time zone null, and that null is passed on to the
                // URL's start-time formatting.
                String timeZone = userInfo == null ? null : userInfo.getTimezone();
                List<EPGModel> past = new ArrayList<>();
                List<EPGModel> running = new ArrayList<>();
                // A programme ending after now counts as running and any other as past: at 10:00,
                // a 9:30 to 10:30 show is running and a 9:00 to 9:30 show is past.
                for (EPGModel epg : started) {
                    (epg.getEnd_time() > System.currentTimeMillis() ? running : past).add(epg);
                }
                catchupTitle.setText(getString(R.string.str_catchup_of, channel.getName()));
                // Past shows come first and running ones after; each sub-adapter numbers its rows
                // from zero, and that local position is what its click listener receives.
                catchupGrid.setAdapter(new ConcatAdapter(showAdapter(channel, past, false, timeZone), showAdapter(channel, running, true, timeZone)));
                catchupPanel.setVisibility(View.VISIBLE);
                catchupGrid.requestFocus();
            }
        }.execute();
    }

    /**
     * Turns programmes into adapter rows, with millisecond times divided down to whole seconds as
     * text: 3,600,500 ms becomes "3600".
     */
    public CatchupShowAdapter showAdapter(LiveChannelModel247 channel, List<EPGModel> epgs, boolean isLive, String timeZone) {
        ArrayList<CatchupShowModel> shows = new ArrayList<>();
        for (EPGModel epg : epgs) {
            CatchupShowModel show = new CatchupShowModel();
            show.setProgramTitle(epg.getProgramme_title());
            show.setStart_timestamp(String.valueOf(epg.getStart_time() / 1000));
            show.setStop_timestamp(String.valueOf(epg.getEnd_time() / 1000));
            shows.add(show);
        }
        return new CatchupShowAdapter(requireContext(), shows, isLive, new CatchupShowAdapter.OnShowClickListener() {
            @Override
            public void onItemClick(CatchupShowAdapter.ShowViewHolder showViewHolder, int position) {
                // The position indexes the same epgs list the rows were built from, in the same
                // order, so it picks the programme that was clicked.
                playCatchup(channel, epgs.get(position), timeZone);
            }

            @Override
            public void onItemLongClick(CatchupShowAdapter.ShowViewHolder showViewHolder, int position) {
            }
        });
    }

    /** Plays the show from its start, through the timeshift URL built as the adapter's playCatchup builds it. */
    public void playCatchup(LiveChannelModel247 channel, EPGModel show, String timeZone) {
        ConnectionInfoModel connection = host().connectionInfo;
        // Whole minutes, truncated: a show from 10:00:00 to 11:30:30 lasts 5,430,000 ms, which
        // becomes 90.
        long durationInMinutes = (show.getEnd_time() - show.getStart_time()) / (60 * 1000);
        // The start is formatted with the account's time zone, and the credentials go into the
        // query string as they are stored.
        String url = connection.getDomain_url() + "/streaming/timeshift.php?username=" + connection.getUsername() + "&password=" + connection.getPassword()
                + "&stream=" + channel.getStream_id() + "&start=" + UtilMethods.formatStartTime(show.getStart_time(), timeZone) + "&duration=" + durationInMinutes;
        // Catch-up always opens the built-in default player, marked "catchup".
        openPlayer(requireContext(), connection, channel, url, AppConstants.DEFAULT_PLAYER, "catchup");
    }
}
