/*
 * Plain holder for one catch-up row, which LiveFullScreenFragment247.showAdapter creates for each
 * started programme and hands to CatchupShowAdapter.
 */
package com.ixsalin.iptv.android.models;

/**
 * A catch-up show of a channel. The timestamps are in seconds, as text.
 */
public class CatchupShowModel {
    private String programTitle;
    /**
     * Whole seconds since the epoch, written as decimal text from the programme's millisecond
     * time.
     */
    private String start_timestamp;
    private String stop_timestamp;

    public String getProgramTitle() {
        return programTitle;
    }

    public void setProgramTitle(String programTitle) {
        this.programTitle = programTitle;
    }

    public String getStart_timestamp() {
        return start_timestamp;
    }

    public void setStart_timestamp(String start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    public String getStop_timestamp() {
        return stop_timestamp;
    }

    public void setStop_timestamp(String stop_timestamp) {
        this.stop_timestamp = stop_timestamp;
    }
}
