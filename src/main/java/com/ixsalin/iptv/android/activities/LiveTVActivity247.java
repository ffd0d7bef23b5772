package com.ixsalin.iptv.android.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixsalin.iptv.android.fragments.cat247.LiveFullScreenFragment247;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannel247WithEpgModel;
import com.mthree.two.seven.R;

import ui.base.BaseActivity;

/**
 * The connection's 24/7 channels (the "connectionInfoModel" extra): a LiveFullScreenFragment247
 * plays the selected channel beside the channel list. Catch-up mode 1 opens the catch-up panel of
 * the channel chosen in the list; mode 0 (or back) closes it.
 */
public class LiveTVActivity247 extends BaseActivity {
    public static boolean catchupRequested;
    public ConnectionInfoModel connectionInfo;
    public Fragment fullScreenFragment;

    public static boolean isWithEpg(BaseModel model) {
        return model instanceof LiveChannel247WithEpgModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv_247);
        connectionInfo = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        catchupRequested = false;
        fullScreenFragment = new LiveFullScreenFragment247();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_live_247, fullScreenFragment).commitNow();
    }

    public void selectCatchupMode(int mode) {
        catchupRequested = mode == 1;
        ((LiveFullScreenFragment247) fullScreenFragment).showCatchup(catchupRequested);
    }

    @Override
    public void onBackPressed() {
        if (catchupRequested) {
            selectCatchupMode(0);
        } else {
            super.onBackPressed();
        }
    }
}
