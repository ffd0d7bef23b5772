/*
 * Pairs one live channel with its programme-guide entries, so a screen can take both as a single
 * object. It only holds references, and the list is stored exactly as it was set.
 */
package com.ixsalin.iptv.android.models;

import java.util.List;

/**
 * A live channel together with its EPG.
 */
public class LiveChannelWithEpgModel extends BaseModel {
    private LiveChannelModel liveTVModel;
    /**
     * May be null or empty when no guide data was set.
     */
    private List<EPGModel> epg_list;

    public LiveChannelModel getLiveTVModel() {
        return liveTVModel;
    }

    public void setLiveTVModel(LiveChannelModel liveTVModel) {
        this.liveTVModel = liveTVModel;
    }

    public List<EPGModel> getEpg_list() {
        return epg_list;
    }

    public void setEpg_list(List<EPGModel> epg_list) {
        this.epg_list = epg_list;
    }
}
