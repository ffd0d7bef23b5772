/*
 * Plain holder of one live channel row. The fragments read its name, stream id and user agent when
 * they start playback.
 */
package com.ixsalin.iptv.android.models;

/**
 * A live channel of a connection, as stored in the database (live_channels).
 */
public class LiveChannelModel extends BaseModel {
    /**
     * The uid of the connection this channel belongs to.
     */
    private long connection_id;
    /**
     * Text rather than a number; it is sent to the built-in player as the "Stream_ids" extra.
     */
    private String stream_id;
    private int num;
    /**
     * Shown by the built-in player as the media name.
     */
    private String name;
    private String stream_icon;
    private String stream_type;
    private String epg_channel_id;
    /**
     * Sent as the User-Agent header when the channel plays in the VideoView, but only if it is not
     * null, and copied into the PlayerModel for the built-in player.
     */
    private String user_agent;
    private boolean favourite;
    private boolean channelarchive;
    private boolean parental_control;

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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public String getStream_type() {
        return stream_type;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public boolean isChannelarchive() {
        return channelarchive;
    }

    public void setChannelarchive(boolean channelarchive) {
        this.channelarchive = channelarchive;
    }

    public boolean isParental_control() {
        return parental_control;
    }

    public void setParental_control(boolean parental_control) {
        this.parental_control = parental_control;
    }
}
