/*
 * Plain data holder for one series of a connection, with a getter and setter per field. It holds
 * only what a list or a favourites screen needs; the episodes come separately as
 * SeriesInfoModel.Episodes.
 */
package com.ixsalin.iptv.android.models;

/**
 * A series of a connection, as stored in the database (series).
 */
public class SeriesModel extends BaseModel {
    /**
     * Ties the series to the connection whose credentials build its episodes' URLs.
     */
    private long connection_id;
    /**
     * The provider's id for the series, kept as a string like the other stream ids.
     */
    private String series_id;
    private String name;
    /**
     * Category stored by name rather than by id, so it can be grouped or shown without another
     * lookup.
     */
    private String category_name;
    private String stream_icon;
    private boolean favourite;
    /**
     * Marks the series as under parental control.
     */
    private boolean parental_control;

    public long getConnection_id() {
        return connection_id;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public boolean isParental_control() {
        return parental_control;
    }

    public void setParental_control(boolean parental_control) {
        this.parental_control = parental_control;
    }
}
