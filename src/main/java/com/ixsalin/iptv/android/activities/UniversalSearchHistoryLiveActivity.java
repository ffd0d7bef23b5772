package com.ixsalin.iptv.android.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.fragments.LiveFullScreenFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.mthree.two.seven.R;

import java.util.List;

import app.channels.ClassicChannelAdapter;
import tasks.BackgroundTask;
import ui.base.BaseActivity;
import util.constants.AppConstants2;

/**
 * Search and the recently watched items; openedFrom is "universal_history" for the history. Lists
 * the connection's recently watched live channels through ClassicChannelAdapter.
 */
public class UniversalSearchHistoryLiveActivity extends BaseActivity implements ClassicChannelAdapter.ChannelActionListener {
    public String openedFrom;
    public ConnectionInfoModel connectionInfoModel;
    public VerticalGridView recentGrid;
    public ClassicChannelAdapter adapter;
    public List<BaseModel> channels;

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        openedFrom = getIntent().getStringExtra("openedFrom");
        setContentView(R.layout.activity_universal_history);
        recentGrid = findViewById(R.id.grid_recent);
        new BackgroundTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... params) {
                return DatabaseHelper.getInstance(UniversalSearchHistoryLiveActivity.this).getRecent(connectionInfoModel.getUid(), "live");
            }

            @Override
            public void onPostExecute(List<BaseModel> result) {
                channels = result;
                adapter = new ClassicChannelAdapter(UniversalSearchHistoryLiveActivity.this, channels, null, true, UniversalSearchHistoryLiveActivity.this, connectionInfoModel);
                recentGrid.setAdapter(adapter);
            }
        }.execute();
    }

    @Override
    public void onChannelClicked(RecyclerView.ViewHolder viewHolder, LiveChannelModel channelModel, int position) {
        LiveFullScreenFragment.playWithPlayer(this, connectionInfoModel, channelModel, AppConstants2.DEFAULT_PLAYER, false);
    }

    @Override
    public void onChannelOptionSelected(RecyclerView.ViewHolder viewHolder, LiveChannelModel channel, int position, String selectedOption, boolean isExternalPlayer) {
        LiveFullScreenFragment.playWithPlayer(this, connectionInfoModel, channel, selectedOption, isExternalPlayer);
    }

    @Override
    public void onFavouriteUpdated(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onFavouriteRemoved(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onRecentRemoved(int position) {
        channels.remove(position);
        adapter.notifyDataSetChanged();
    }
}
