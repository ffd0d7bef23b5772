package com.ixsalin.iptv.android.models;

/**
 * The app's remote config, read by MyApplication from the settings file it ships
 * (assets/remote_config.json). The URLs name the cloud server.
 */
public class RemoteConfigModel {
    private String about_name;
    private String cloud_recent_fav;
    private String cloud_recent_fav_url;
    private String cloud_report_url;
    private String recording;
    private boolean cloudTimeShift;
    private boolean cloudcatchup;
    private boolean default_play;
    private String theme_default_layout;
    private String channel_reporting;
    private boolean use_parent_profile;

    public String getAbout_name() {
        return about_name;
    }

    public String getCloud_recent_fav() {
        return cloud_recent_fav;
    }

    public String getCloud_recent_fav_url() {
        return cloud_recent_fav_url;
    }

    public String getCloud_report_url() {
        return cloud_report_url;
    }

    public String getRecording() {
        return recording;
    }

    public boolean isCloudTimeShift() {
        return cloudTimeShift;
    }

    public boolean isCloudcatchup() {
        return cloudcatchup;
    }

    public boolean isDefault_play() {
        return default_play;
    }

    public String getTheme_default_layout() {
        return theme_default_layout;
    }

    public String getChannel_reporting() {
        return channel_reporting;
    }

    /** Whether catch-up reads the parent profile's stored user info rather than the connection's own. */
    public boolean isUse_parent_profile() {
        return use_parent_profile;
    }
}
