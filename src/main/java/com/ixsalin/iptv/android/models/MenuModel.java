package com.ixsalin.iptv.android.models;

/**
 * One of the app's sections on the dashboard, and whether the user has it added.
 */
public class MenuModel {
    private String name;
    private boolean added;

    public MenuModel(String name, boolean added) {
        this.name = name;
        this.added = added;
    }

    public String getName() {
        return name;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }
}
