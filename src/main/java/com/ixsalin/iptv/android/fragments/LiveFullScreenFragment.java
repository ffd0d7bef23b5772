/*
 * Loads the host connection's live channels with their EPG in a background task, then builds the
 * channel list adapter with the first channel selected and starts that channel in the VideoView. A
 * click in the list plays the clicked channel in the same VideoView through play. A menu option
 * hands the channel to playWithPlayer instead, which either passes the URL to an external app or
 * starts VideoPlayerActivity. The host must be LiveTVActivity, since every path casts
 * requireActivity() and reads its connectionInfoModel. The adapter and channels fields are set
 * only when the load finishes, and the adapter is what triggers the listener callbacks.
 */
package com.ixsalin.iptv.android.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.activities.LiveTVActivity;
import com.ixsalin.iptv.android.activities.VideoPlayerActivity;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.mthree.two.seven.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.channels.ClassicChannelAdapter;
import helpers.DateFormatProvider;
import tasks.BackgroundTask;

/**
 * LiveTVActivity's player: the selected channel plays in a VideoView, under the list of the
 * connection's live channels with their EPG (ClassicChannelAdapter, whose listener this is).
 */
public class LiveFullScreenFragment extends Fragment implements ClassicChannelAdapter.ChannelActionListener {
    public VideoView videoView;
    public VerticalGridView channelGrid;
    public ClassicChannelAdapter adapter;
    /**
     * Null until the background load delivers its result; onRecentRemoved removes from it by the
     * adapter position it is given.
     */
    public List<BaseModel> channels;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_live_full_screen, container, false);
    }

    /**
     * The anonymous task holds the fragment and activity until it finishes, which is why
     * onPostExecute checks isAdded before touching views.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoView = view.findViewById(R.id.video_view);
        channelGrid = view.findViewById(R.id.grid_channels);
        // Any other host activity makes this cast throw ClassCastException.
        LiveTVActivity activity = (LiveTVActivity) requireActivity();
        new BackgroundTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... params) {
                // The read is keyed by the connection's uid, so only that connection's channels
                // come back.
                return DatabaseHelper.getInstance(activity).getLiveChannelsWithEpg(activity.connectionInfoModel.getUid());
            }

            @Override
            public void onPostExecute(List<BaseModel> result) {
                // If the fragment was removed while the read ran, the result is dropped instead of
                // being bound to views that may be gone.
                if (!isAdded()) {
                    return;
                }
                channels = result;
                // The first channel becomes the selected row and starts playing; an empty result
                // leaves nothing selected and nothing playing.
                BaseModel selected = channels.isEmpty() ? null : channels.get(0);
                adapter = new ClassicChannelAdapter(activity, channels, selected, true, LiveFullScreenFragment.this, activity.connectionInfoModel);
                channelGrid.setAdapter(adapter);
                if (selected != null) {
                    // Each result item is cast to LiveChannelWithEpgModel, and its wrapped channel
                    // is what play receives.
                    play(((LiveChannelWithEpgModel) selected).getLiveTVModel());
                }
            }
        }.execute();
    }

    /** Plays the channel in the chosen player: an external app by its package, or VideoPlayerActivity for a built-in one. */
    public static void playWithPlayer(Context context, ConnectionInfoModel connection, LiveChannelModel channel, String player, boolean isExternalPlayer) {
        // Both branches use the same URL that DateFormatProvider.mediaUrl builds from the
        // connection and the channel.
        String url = DateFormatProvider.mediaUrl(context, connection, channel);
        if (isExternalPlayer) {
            DateFormatProvider.playOnExternalPlayer(context, player, url);
        } else {
            PlayerModel playerModel = new PlayerModel();
            playerModel.setMedia_name(channel.getName());
            playerModel.setMedia_url(url);
            playerModel.setWhat(player);
            playerModel.setUser_agent(channel.getUser_agent());
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("player_model", playerModel);
            // The "whatfrom" value of "live" marks the launch as coming from live TV, next to the
            // player model and the stream id.
            intent.putExtra("whatfrom", "live");
            intent.putExtra("Stream_ids", channel.getStream_id());
            context.startActivity(intent);
        }
    }

    /** Plays the channel in the VideoView, sending its user agent. */
    public void play(LiveChannelModel channel) {
        // When the channel has no user agent, the map stays empty and the stream is requested
        // without an extra header.
        Map<String, String> headers = new HashMap<>();
        if (channel.getUser_agent() != null) {
            headers.put("User-Agent", channel.getUser_agent());
        }
        // The connection is read from the host on each call, so a channel plays against whatever
        // connection the activity holds at that moment.
        videoView.setVideoURI(Uri.parse(DateFormatProvider.mediaUrl(requireContext(), ((LiveTVActivity) requireActivity()).connectionInfoModel, channel)), headers);
        videoView.start();
    }

    @Override
    public void onChannelClicked(RecyclerView.ViewHolder viewHolder, LiveChannelModel channelModel, int position) {
        play(channelModel);
    }

    @Override
    public void onChannelOptionSelected(RecyclerView.ViewHolder viewHolder, LiveChannelModel channel, int position, String selectedOption, boolean isExternalPlayer) {
        // The adapter's flag chooses the route: true sends the URL to the named external package,
        // false opens the built-in player.
        playWithPlayer(requireContext(), ((LiveTVActivity) requireActivity()).connectionInfoModel, channel, selectedOption, isExternalPlayer);
    }

    @Override
    public void onFavouriteUpdated(int position) {
        // Only that row is rebound, so its favourite state is redrawn without reloading the list.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onFavouriteRemoved(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onRecentRemoved(int position) {
        // The row is removed by position, and the whole list is refreshed because every following
        // row moves up by one.
        channels.remove(position);
        adapter.notifyDataSetChanged();
    }
}
