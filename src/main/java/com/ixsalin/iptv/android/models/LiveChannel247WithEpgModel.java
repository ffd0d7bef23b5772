/*
 * Pairs a 24/7 channel with its programmes as a BaseModel so that it can sit in the channel grid's
 * list; loadChannels builds one for each channel.
 */
package com.ixsalin.iptv.android.models;

import java.util.List;

/**
 * A 24/7 channel together with its EPG.
 */
public class LiveChannel247WithEpgModel extends BaseModel {
    private LiveChannelModel247 liveTVModel;
    private List<EPGModel> epg_list;

    public LiveChannelModel247 getLiveTVModel() {
        return liveTVModel;
    }

    public void setLiveTVModel(LiveChannelModel247 liveTVModel) {
        this.liveTVModel = liveTVModel;
    }

    public List<EPGModel> getEpg_list() {
        return epg_list;
    }

    public void setEpg_list(List<EPGModel> epg_list) {
        this.epg_list = epg_list;
    }
}
