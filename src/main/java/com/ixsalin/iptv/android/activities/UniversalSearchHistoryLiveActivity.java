package com.ixsalin.iptv.android.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.mthree.two.seven.R;

import java.util.ArrayList;
import java.util.List;

import app.channels.VodSeriesListAdapter;
import helpers.DateFormatProvider;
import tasks.BackgroundTask;
import ui.base.BaseActivity;

/**
 * Search and the recently watched items; openedFrom is "universal_history" for the history
 * (shell; the screens that list there fill it in).
 */
public class UniversalSearchHistoryLiveActivity extends BaseActivity {
    public String openedFrom;
    public ConnectionInfoModel connectionInfoModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openedFrom = getIntent().getStringExtra("openedFrom");
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        if ("universal_history".equals(openedFrom)) showRecentMoviesAndSeries();
    }

    /**
     * The history's recently watched movies and series (latest first) as poster cards in a panel
     * of their own: a movie or an episode plays on a click, a series opens into its episodes.
     */
    @SuppressLint("StaticFieldLeak")
    public void showRecentMoviesAndSeries() {
        FrameLayout frame = findViewById(R.id.sub_layout);
        View panel = getLayoutInflater().inflate(R.layout.layout_recent_vod, frame, false);
        frame.addView(panel);
        VerticalGridView grid = panel.findViewById(R.id.recent_vod_grid);
        grid.setNumColumns(MovieSeriesListFragment.columnCount);
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this);
        List<BaseModel> recentItems = new ArrayList<>();
        class Loader extends BackgroundTask<Void, List<BaseModel>> {
            final SeriesModel series;

            Loader(SeriesModel series) {
                this.series = series;
            }

            @Override
            protected List<BaseModel> doInBackground(Void... voids) {
                if (series != null) return databaseHelper.getEpisodes(series.getConnection_id(), series.getSeries_id());
                List<BaseModel> list = databaseHelper.getRecent(connectionInfoModel.getUid(), "movie");
                list.addAll(databaseHelper.getRecent(connectionInfoModel.getUid(), "series"));
                return list;
            }

            @Override
            protected void onPostExecute(List<BaseModel> result) {
                recentItems.clear();
                recentItems.addAll(result);
                grid.getAdapter().notifyDataSetChanged();
            }
        }
        grid.setAdapter(new VodSeriesListAdapter(this, recentItems, new VodSeriesListAdapter.VodItemListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position) {
                if (item instanceof SeriesModel) {
                    new Loader((SeriesModel) item).execute();
                } else {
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
                recentItems.remove(position);
                grid.getAdapter().notifyDataSetChanged();
            }
        }, connectionInfoModel));
        new Loader(null).execute();
    }
}
