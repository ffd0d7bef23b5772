package com.ixsalin.iptv.android.activities;

import androidx.fragment.app.Fragment;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;

import ui.base.BaseActivity;

/**
 * Live TV: the connection's live channels (shell; the Live TV work fills it in).
 */
public class LiveTVActivity extends BaseActivity {
    public static boolean isCloudCatchup;
    public ConnectionInfoModel connectionInfoModel;
    public Fragment currentFragment;

    public static boolean isEpgModel(BaseModel model) {
        return model instanceof LiveChannelWithEpgModel;
    }

    public boolean isOverlayShown() {
        return false;
    }

    public void hideOverlay() {
    }

    public void openPlayerView(int mode) {
    }
}
