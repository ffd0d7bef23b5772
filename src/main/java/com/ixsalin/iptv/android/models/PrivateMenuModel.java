package com.ixsalin.iptv.android.models;

/**
 * An additional app shown in the private menu grid: its name and icon (an image URL or path).
 */
public class PrivateMenuModel {
    private String addition_app_name;
    private String addition_app_icon;

    public String getAddition_app_name() {
        return addition_app_name;
    }

    public String getAddition_app_icon() {
        return addition_app_icon;
    }
}
