package com.ixsalin.iptv.android.activities;

import androidx.fragment.app.Fragment;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannel247WithEpgModel;

import ui.base.BaseActivity;

/**
 * The connection's 24/7 channels (shell; the 24/7 work fills it in).
 */
public class LiveTVActivity247 extends BaseActivity {
    public static boolean catchupRequested;
    public ConnectionInfoModel connectionInfo;
    public Fragment fullScreenFragment;

    public static boolean isWithEpg(BaseModel model) {
        return model instanceof LiveChannel247WithEpgModel;
    }

    public void selectCatchupMode(int mode) {
    }
}
