package com.ixsalin.iptv.android.activities;

import ui.base.BaseActivity;

/**
 * Settings; req_name names the page (shell; other work fills it in).
 */
public class SettingsFragmentActivity extends BaseActivity {
}
