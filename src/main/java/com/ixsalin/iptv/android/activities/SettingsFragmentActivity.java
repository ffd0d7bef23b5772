/*
 * Reads the page name and the plugin request from the intent extras and lays out the settings
 * screen. Only the plugins page fills in extra views: the requested plugin's name and an install
 * button.
 */
package com.ixsalin.iptv.android.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mthree.two.seven.R;

import ui.base.BaseActivity;
import util.constants.AppConstants;

/**
 * Settings; req_name names the page. The plugins page (AppConstants.SETTINGS_PLUGINS) names the
 * plugin asked for (reqfor) and offers to install its package.
 */
public class SettingsFragmentActivity extends BaseActivity {
    public String reqName;
    public String reqFor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reqName = getIntent().getStringExtra("req_name");
        reqFor = getIntent().getStringExtra("reqfor");
        setContentView(R.layout.activity_settings);
        // On the plugins page reqfor must be present, since contains is called on it.
        if (AppConstants.SETTINGS_PLUGINS.equals(reqName)) {
            // Any request containing "MX" selects the MX player plugin package; every other
            // request selects the record plugin package.
            String pluginPackage = reqFor.contains("MX") ? AppConstants.PACKAGE_MX_PLAYER_PLUGIN : AppConstants.PACKAGE_RECORD_PLUGIN;
            ((TextView) findViewById(R.id.text_settings_title)).setText(R.string.str_plugins);
            ((TextView) findViewById(R.id.text_plugin_name)).setText(reqFor);
            TextView install = findViewById(R.id.btn_install_plugin);
            install.setVisibility(View.VISIBLE);
            install.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pluginPackage))));
        }
    }
}
