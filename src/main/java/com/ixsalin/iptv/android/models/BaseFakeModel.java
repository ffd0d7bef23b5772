package com.ixsalin.iptv.android.models;

/**
 * A row of the reminders screen that stands for a whole section; its view type names the section
 * (99 running now, 100 today, 101 tomorrow, 102 later, 103 ended).
 */
public class BaseFakeModel {
    private final int viewType;

    public BaseFakeModel(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
