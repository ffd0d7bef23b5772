package com.ixsalin.iptv.android.activities;

import android.os.Bundle;
import android.os.Environment;

import com.ixsalin.iptv.android.MyApplication;
import com.mthree.two.seven.R;

import ui.base.BaseActivity;

/**
 * The app's hub, reached from the launcher.
 */
public class DashBoardActivity extends BaseActivity {

    /** Whether the chosen recording folder is on a removable (OTG) volume rather than the internal one. */
    public static boolean isOtgPathSelected() {
        String path = MyApplication.getInstance().getPrefManager().getRecordingPath();
        return path != null && !path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
    }
}
