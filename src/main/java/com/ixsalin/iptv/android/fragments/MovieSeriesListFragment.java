package com.ixsalin.iptv.android.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

import java.util.List;

import util.constants.AppConstants;

/**
 * The grid of movies or series (shell; the movies work fills it in).
 */
public class MovieSeriesListFragment extends Fragment {
    public static int columnCount = AppConstants.columnCount;

    public void showMediaInfo(Context context, ConnectionInfoModel connection, List<BaseModel> items, int position, String player) {
    }
}
