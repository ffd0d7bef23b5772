/*
 * Wraps the episode type of a series; the outer class has no state of its own. An episode gets its
 * playback URL from DateFormatProvider.mediaUrl and is played through playMedia, which also reads
 * its title.
 */
package com.ixsalin.iptv.android.models;

/**
 * A series' details: its episodes.
 */
public class SeriesInfoModel {

    /**
     * One episode of a series, as stored in the database (episodes).
     */
    public static class Episodes extends BaseModel {
        /**
         * Forms the id part of the series stream URL: domain + "/series/" + user + "/" + password
         * + "/" + id + "." + container_extension.
         */
        private String id;
        /**
         * Shown as the media name when the episode opens in the built-in player.
         */
        private String title;
        private int season;
        private String movie_image;
        /**
         * File extension of the stream URL, with no leading dot, because mediaUrl inserts the dot
         * itself.
         */
        private String container_extension;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSeason() {
            return season;
        }

        public void setSeason(int season) {
            this.season = season;
        }

        public String getMovie_image() {
            return movie_image;
        }

        public void setMovie_image(String movie_image) {
            this.movie_image = movie_image;
        }

        public String getContainer_extension() {
            return container_extension;
        }

        public void setContainer_extension(String container_extension) {
            this.container_extension = container_extension;
        }
    }
}
