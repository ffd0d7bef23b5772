/*
 * Hands every extra of its intent, media_type included, to a MovieSeriesListFragment as its
 * arguments and keeps the connection for code that reaches it through the activity.
 */
package com.ixsalin.iptv.android.activities;

import android.os.Bundle;

import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.mthree.two.seven.R;

import ui.base.BaseActivity;

/**
 * The connection's movies or series: extras "connectionInfoModel" and "media_type" ("movie" or
 * "series"), shown by MovieSeriesListFragment.
 */
public class MovieSeriesActivity extends BaseActivity {
    public ConnectionInfoModel connectionInfoModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second copy.
        if (savedInstanceState == null) {
            MovieSeriesListFragment fragment = new MovieSeriesListFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.sub_layout, fragment).commit();
        }
    }
}
