/*
 * Reads movies, series, or one series' episodes from the database in a background task into a
 * single items list that the grid adapter is built on. Each load shows a progress bar and
 * afterwards a no-data text. onViewCreated reads the arguments, sets the title and column count,
 * builds the adapter and starts the first load. A click on a series calls loadItems again with
 * that series, replacing the grid's contents in place. Clicks on movies and episodes go to
 * DateFormatProvider.playMedia with the player package from preferences. media_type must be
 * present, or the equals calls throw.
 */
package com.ixsalin.iptv.android.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.mthree.two.seven.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.MovieSeriesListBinding;
import app.channels.VodSeriesListAdapter;
import helpers.DateFormatProvider;
import tasks.BackgroundTask;
import util.constants.AppConstants;

/**
 * The grid of a connection's movies or series (arguments "connectionInfoModel" and "media_type",
 * "movie" or "series"). A movie or an episode plays on a click; a series opens into its episodes
 * in the same grid.
 */
public class MovieSeriesListFragment extends Fragment implements VodSeriesListAdapter.VodItemListener {
    /**
     * Static, so a change made here applies to every instance created afterwards, because
     * onViewCreated reads it when it sets the grid's columns.
     */
    public static int columnCount = AppConstants.columnCount;
    private MovieSeriesListBinding binding;
    private ConnectionInfoModel connectionInfoModel;
    /**
     * Final, so every load clears and refills this same object and then notifies the adapter,
     * instead of assigning a new list.
     */
    private final List<BaseModel> items = new ArrayList<>();
    private VodSeriesListAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MovieSeriesListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The connection comes in as a Serializable argument; requireArguments throws if the
        // fragment was created without arguments.
        connectionInfoModel = (ConnectionInfoModel) requireArguments().getSerializable("connectionInfoModel");
        String mediaType = requireArguments().getString("media_type");
        // Any media_type other than "movie" gets the series title, and loadItems then reads series
        // for it.
        binding.pageHeaderView.setTitle(getString(mediaType.equals("movie") ? R.string.vod_movies : R.string.vod_series));
        binding.listRecycler.setNumColumns(columnCount);
        adapter = new VodSeriesListAdapter(requireActivity(), items, this, connectionInfoModel);
        binding.listRecycler.setAdapter(adapter);
        // A null series selects the top-level list of movies or series.
        loadItems(mediaType, null);
    }

    /** Reads the movies, the series, or (with a series) its episodes off the main thread into the grid. */
    @SuppressLint("StaticFieldLeak")
    private void loadItems(String mediaType, SeriesModel series) {
        // The helper is fetched here rather than inside doInBackground, where requireContext would
        // throw if the fragment had been detached in the meantime.
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(requireContext());
        new BackgroundTask<Void, List<BaseModel>>() {
            @Override
            protected void onPreExecute() {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.textNoDataFound.setVisibility(View.GONE);
            }

            @Override
            protected List<BaseModel> doInBackground(Void... voids) {
                // The series branch has to come first: drilling into a series passes a null
                // mediaType, which the equals call below would throw on.
                if (series != null) {
                    return databaseHelper.getEpisodes(series.getConnection_id(), series.getSeries_id());
                }
                return mediaType.equals("movie") ? databaseHelper.getMovies(connectionInfoModel.getUid()) : databaseHelper.getSeries(connectionInfoModel.getUid());
            }

            @Override
            protected void onPostExecute(List<BaseModel> result) {
                binding.progressBar.setVisibility(View.GONE);
                // Only a series load changes the header; a top-level load keeps the title set in
                // onViewCreated.
                if (series != null) {
                    binding.pageHeaderView.setTitle(series.getName());
                }
                // The list is cleared before the new rows are added, so the items of a series
                // replace the grid instead of being appended after the series list.
                items.clear();
                items.addAll(result);
                adapter.notifyDataSetChanged();
                // The no-data text is decided after the refill; for example, a series with no
                // episodes leaves items empty and shows it.
                binding.textNoDataFound.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }.execute();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position) {
        // Items are dispatched on their runtime type; an item of any other type does nothing when
        // clicked.
        if (item instanceof VodModel) {
            // Movies use the movie player package from preferences, while episodes below use the
            // episode player package.
            DateFormatProvider.playMedia(requireActivity(), connectionInfoModel, item, MyApplication.getInstance().getPrefManager().getMoviePlayerPackage(), null, false);
        } else if (item instanceof SeriesModel) {
            // Drills into the series in the same grid; the null mediaType is never read because
            // the series branch of doInBackground runs first.
            loadItems(null, (SeriesModel) item);
        } else if (item instanceof SeriesInfoModel.Episodes) {
            DateFormatProvider.playMedia(requireActivity(), connectionInfoModel, item, MyApplication.getInstance().getPrefManager().getEpisodePlayerPackage(), null, false);
        }
    }

    /** A removed favourite stays in the list: its card is bound again. */
    @Override
    public void onFavouriteChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onRecentRemoved(int position) {
        // The row is removed by position, and the whole grid is refreshed because every row after
        // it shifts by one.
        items.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * The item's name, category and poster, with a play button for a movie (a series is opened
     * from the grid, so it has no player).
     */
    public void showMediaInfo(Context context, ConnectionInfoModel connection, List<BaseModel> items, int position, String player) {
        // The position indexes the list that is passed in, not the fragment's own items field.
        BaseModel item = items.get(position);
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_media_info);
        // For an item that is neither a movie nor a series, such as an episode, the dialog shows
        // these empty texts.
        String name = "", category = "", poster = "";
        if (item instanceof VodModel) {
            name = ((VodModel) item).getName();
            category = ((VodModel) item).getCategory_name();
            poster = ((VodModel) item).getStream_icon();
        } else if (item instanceof SeriesModel) {
            name = ((SeriesModel) item).getName();
            category = ((SeriesModel) item).getCategory_name();
            poster = ((SeriesModel) item).getStream_icon();
        }
        ((TextView) dialog.findViewById(R.id.text_info_name)).setText(name);
        ((TextView) dialog.findViewById(R.id.text_info_category)).setText(category);
        // A missing poster, or one that fails to load, shows the cover_vod drawable.
        Glide.with(context).load(poster).apply(new RequestOptions().placeholder(R.drawable.cover_vod).error(R.drawable.cover_vod))
                .into((ImageView) dialog.findViewById(R.id.image_info_poster));
        View play = dialog.findViewById(R.id.btn_info_play);
        play.setVisibility(item instanceof VodModel ? View.VISIBLE : View.GONE);
        play.setOnClickListener(v -> {
            // The dialog is closed before playback starts, so it is not left open behind the
            // player.
            dialog.dismiss();
            DateFormatProvider.playMedia(context, connection, item, player, null, false);
        });
        dialog.show();
    }
}
