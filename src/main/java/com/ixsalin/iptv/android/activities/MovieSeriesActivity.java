package com.ixsalin.iptv.android.activities;

import com.ixsalin.iptv.android.models.ConnectionInfoModel;

import ui.base.BaseActivity;

/**
 * The connection's movies or series (shell; the movies work fills it in).
 */
public class MovieSeriesActivity extends BaseActivity {
    public ConnectionInfoModel connectionInfoModel;
}
