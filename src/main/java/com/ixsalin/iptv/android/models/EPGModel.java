/*
 * Plain holder of one programme; its times are epoch milliseconds, which the fragments compare
 * with System.currentTimeMillis and divide by 1000 for catch-up.
 */
package com.ixsalin.iptv.android.models;

/**
 * One programme of a channel's EPG. Times are in milliseconds.
 */
public class EPGModel {
    private String programme_title;
    private long start_time;
    /**
     * A show whose end is after now counts as running in the catch-up panel.
     */
    private long end_time;

    public String getProgramme_title() {
        return programme_title;
    }

    public void setProgramme_title(String programme_title) {
        this.programme_title = programme_title;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}
