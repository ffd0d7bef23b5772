/*
 * Plain holder of one connection. It is Serializable so that it can be passed as a fragment
 * argument or extra, and Gson also writes it as JSON for the built-in player.
 */
package com.ixsalin.iptv.android.models;

import java.io.Serializable;

/**
 * A stored provider connection. Sent between screens as the connectionInfoModel extra.
 */
public class ConnectionInfoModel implements Serializable {
    /**
     * The key the database reads use for the connection's channels, movies, series and user info.
     */
    private long uid;
    private String friendly_name;
    private String type;
    /**
     * The base of the catch-up URL: "/streaming/timeshift.php" is appended to it directly.
     */
    private String domain_url;
    private String username;
    /**
     * Put into the catch-up URL's query string as it is stored.
     */
    private String password;
    /**
     * Replaces uid in the user-info read when the remote config selects the parent profile.
     */
    private long parent_profile_id;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getFriendly_name() {
        return friendly_name;
    }

    public void setFriendly_name(String friendly_name) {
        this.friendly_name = friendly_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDomain_url() {
        return domain_url;
    }

    public void setDomain_url(String domain_url) {
        this.domain_url = domain_url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getParent_profile_id() {
        return parent_profile_id;
    }

    public void setParent_profile_id(long parent_profile_id) {
        this.parent_profile_id = parent_profile_id;
    }
}
