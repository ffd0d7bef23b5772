package com.ixsalin.iptv.android.models;

/**
 * The account info stored for a connection.
 */
public class XstreamUserInfoModel {
    private String timezone;

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
