/*
 * Shows a connection's recently watched channels and, when opened as the history, also its
 * recently watched movies and series. onCreate reads the connection and openedFrom from the
 * intent. A background task then loads the recent live and 24/7 channels and joins their two
 * adapters in one grid. Channel clicks and menu picks all go to a fullscreen fragment's
 * playWithPlayer with this same connection. For the history a second panel is added; its grid's
 * list is shared by its adapter and a local loader, which refills it with the recents or with one
 * series' episodes.
 */
package com.ixsalin.iptv.android.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.fragments.LiveFullScreenFragment;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.fragments.cat247.LiveFullScreenFragment247;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.mthree.two.seven.R;

import java.util.ArrayList;
import java.util.List;

import app.channels.ClassicChannelAdapter;
import app.channels.VodSeriesListAdapter;
import helpers.DateFormatProvider;
import tasks.BackgroundTask;
import ui.base.BaseActivity;
import util.constants.AppConstants;

/**
 * Search and the recently watched items; openedFrom is "universal_history" for the history. Lists
 * the connection's recently watched live channels through ClassicChannelAdapter, then its 24/7
 * channels through mn.ClassicChannelAdapter, in one list.
 */
public class UniversalSearchHistoryLiveActivity extends BaseActivity implements ClassicChannelAdapter.ChannelActionListener, mn.ClassicChannelAdapter.ChannelActionListener {
    /**
     * Compared with "universal_history" at the end of onCreate; any other value, null included,
     * shows only the channel list.
     */
    public String openedFrom;
    public ConnectionInfoModel connectionInfoModel;
    public VerticalGridView recentGrid;
    public ClassicChannelAdapter adapter;
    /**
     * Set from the task's result in onPostExecute; onRecentRemoved edits it in place and then
     * refreshes adapter.
     */
    public List<BaseModel> channels;
    public mn.ClassicChannelAdapter adapter247;
    /**
     * Filled inside doInBackground before the live list is returned, so it is already set when
     * onPostExecute hands it to adapter247. onFavouriteChanged refills this same list object.
     */
    public List<BaseModel> channels247;

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The connection's uid keys every recent query in this activity, so the extra has to be
        // present.
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        openedFrom = getIntent().getStringExtra("openedFrom");
        setContentView(R.layout.activity_universal_history);
        recentGrid = findViewById(R.id.grid_recent);
        new BackgroundTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... params) {
                // Both reads are keyed by the connection uid, and each list comes back latest
                // first.
                channels247 = DatabaseHelper.getInstance(UniversalSearchHistoryLiveActivity.this).getRecent(connectionInfoModel.getUid(), "24_7");
                return DatabaseHelper.getInstance(UniversalSearchHistoryLiveActivity.this).getRecent(connectionInfoModel.getUid(), "live");
            }

            @Override
            public void onPostExecute(List<BaseModel> result) {
                channels = result;
                adapter = new ClassicChannelAdapter(UniversalSearchHistoryLiveActivity.this, channels, null, true, UniversalSearchHistoryLiveActivity.this, connectionInfoModel);
                adapter247 = new mn.ClassicChannelAdapter(UniversalSearchHistoryLiveActivity.this, channels247, null, true, UniversalSearchHistoryLiveActivity.this, connectionInfoModel);
                // ConcatAdapter puts all live rows before all 24/7 rows. With two live and three
                // 24/7 recents the grid shows five rows: positions 0–1 are live and 2–4 are 24/7.
                recentGrid.setAdapter(new ConcatAdapter(adapter, adapter247));
            }
        }.execute();
        // Runs straight away, without waiting for the channel task above; the movie and series
        // panel loads on its own.
        if ("universal_history".equals(openedFrom)) showRecentMoviesAndSeries();
    }

    @Override
    public void onChannelClicked(RecyclerView.ViewHolder viewHolder, LiveChannelModel channelModel, int position) {
        // A plain click plays with AppConstants.DEFAULT_PLAYER and false for the last flag, while
        // an option pick passes the chosen option and its flag through.
        LiveFullScreenFragment.playWithPlayer(this, connectionInfoModel, channelModel, AppConstants.DEFAULT_PLAYER, false);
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
        // Only the shown list loses the row. The full refresh that follows also moves every later
        // row up one place.
        channels.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChannelClicked(RecyclerView.ViewHolder viewHolder, LiveChannelModel247 channel, int position) {
        // The 24/7 counterpart of the live click, routed to LiveFullScreenFragment247 with the
        // default player.
        LiveFullScreenFragment247.playWithPlayer(this, connectionInfoModel, channel, AppConstants.DEFAULT_PLAYER, false);
    }

    @Override
    public void onMenuItemSelected(RecyclerView.ViewHolder viewHolder, LiveChannelModel247 channel, int position, String item, boolean isFromGoogleForm) {
        LiveFullScreenFragment247.playWithPlayer(this, connectionInfoModel, channel, item, isFromGoogleForm);
    }

    /** Also called once a 24/7 recent is removed: the list is read again, so that its row goes. */
    @Override
    public void onFavouriteChanged(int position) {
        // Cleared and refilled rather than replaced, so adapter247 keeps working on the list
        // object it was built with.
        channels247.clear();
        channels247.addAll(DatabaseHelper.getInstance(this).getRecent(connectionInfoModel.getUid(), "24_7"));
        adapter247.notifyDataSetChanged();
    }

    /**
     * The history's recently watched movies and series (latest first) as poster cards in a panel
     * of their own: a movie or an episode plays on a click, a series opens into its episodes.
     */
    @SuppressLint("StaticFieldLeak")
    public void showRecentMoviesAndSeries() {
        FrameLayout frame = findViewById(R.id.sub_layout);
        // Inflated without attaching and then added by hand, so the panel gets layout params
        // generated for sub_layout.
        View panel = getLayoutInflater().inflate(R.layout.layout_recent_vod, frame, false);
        frame.addView(panel);
        VerticalGridView grid = panel.findViewById(R.id.recent_vod_grid);
        // Matches the column count used by MovieSeriesListFragment.
        grid.setNumColumns(MovieSeriesListFragment.columnCount);
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this);
        // Shared by the adapter and every Loader. Each load clears and refills it, so the grid
        // shows either the recents or one series' episodes, never both.
        List<BaseModel> recentItems = new ArrayList<>();
        class Loader extends BackgroundTask<Void, List<BaseModel>> {
            final SeriesModel series;

            Loader(SeriesModel series) {
                this.series = series;
            }

            @Override
            protected List<BaseModel> doInBackground(Void... voids) {
                // With a series, the result is that series' episodes ordered by season, and they
                // replace the recents in the grid.
                if (series != null) return databaseHelper.getEpisodes(series.getConnection_id(), series.getSeries_id());
                List<BaseModel> list = databaseHelper.getRecent(connectionInfoModel.getUid(), "movie");
                // Movies come first, then series, each latest first; the two are not merged by
                // watch time. A series watched after a movie therefore still comes after every
                // recent movie.
                list.addAll(databaseHelper.getRecent(connectionInfoModel.getUid(), "series"));
                return list;
            }

            @Override
            protected void onPostExecute(List<BaseModel> result) {
                recentItems.clear();
                recentItems.addAll(result);
                // Every load ends in a full refresh, because the whole list has been replaced.
                grid.getAdapter().notifyDataSetChanged();
            }
        }
        grid.setAdapter(new VodSeriesListAdapter(this, recentItems, new VodSeriesListAdapter.VodItemListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position) {
                if (item instanceof SeriesModel) {
                    // A series opens into its episodes in this same grid, and a click on an
                    // episode then reaches the else branch.
                    new Loader((SeriesModel) item).execute();
                } else {
                    // A VodModel plays with the movie player package; anything else, such as an
                    // episode, plays with the episode player package.
                    DateFormatProvider.playMedia(UniversalSearchHistoryLiveActivity.this, connectionInfoModel, item, item instanceof VodModel
                            ? MyApplication.getInstance().getPrefManager().getMoviePlayerPackage() : MyApplication.getInstance().getPrefManager().getEpisodePlayerPackage(), null, false);
                }
            }

            @Override
            public void onFavouriteChanged(int position) {
                grid.getAdapter().notifyItemChanged(position);
            }

            @Override
            public void onRecentRemoved(int position) {
                // The row leaves only the shown list, and a full refresh redraws the grid.
                recentItems.remove(position);
                grid.getAdapter().notifyDataSetChanged();
            }
        }, connectionInfoModel));
        // Passing null selects the recents branch of doInBackground.
        new Loader(null).execute();
    }
}
