/*
 * Plain data holder for one reminder, with a getter and setter per field and no logic. Because it
 * implements Serializable, a reminder can be put whole into an Intent extra or a Bundle.
 */
package com.ixsalin.iptv.android.models;

import java.io.Serializable;

/**
 * A reminder set on a channel's programme, as stored in the database (reminders). Times are in
 * milliseconds.
 */
public class LiveChannelModelforsc implements Serializable {
    /**
     * Row id of the reminder, separate from the channel's stream_id.
     */
    private long uid;
    private long connection_id;
    /**
     * Together with connection_id, this names the channel the reminder opens.
     */
    private String stream_id;
    private String name;
    /**
     * Title of the programme the reminder is set on, kept apart from the channel name.
     */
    private String programme_title;
    private long start_time;
    private long end_time;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getConnection_id() {
        return connection_id;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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
