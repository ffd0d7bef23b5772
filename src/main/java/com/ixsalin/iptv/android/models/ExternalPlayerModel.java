package com.ixsalin.iptv.android.models;

/**
 * A player app the user added, named by its package.
 */
public class ExternalPlayerModel {
    private String player_package_name;

    public String getPlayer_package_name() {
        return player_package_name;
    }

    public void setPlayer_package_name(String player_package_name) {
        this.player_package_name = player_package_name;
    }
}
