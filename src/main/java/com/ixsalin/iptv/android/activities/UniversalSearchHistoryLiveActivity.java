package com.ixsalin.iptv.android.activities;

import com.ixsalin.iptv.android.models.ConnectionInfoModel;

import ui.base.BaseActivity;

/**
 * Search and the recently watched items; openedFrom is "universal_history" for the history
 * (shell; the screens that list there fill it in).
 */
public class UniversalSearchHistoryLiveActivity extends BaseActivity {
    public String openedFrom;
    public ConnectionInfoModel connectionInfoModel;
}
