package com.ixsalin.iptv.android.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.fragments.onboarding.OnboardingFragment;
import com.mthree.two.seven.R;

import ui.base.BaseActivity;

/**
 * The launcher. On the first run it shows the onboarding; otherwise, and once onboarding is
 * finished, it goes on to the dashboard.
 */
public class SplashActivity extends BaseActivity {
    public static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyApplication.getInstance().getPrefManager().isOnboardingShown()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.onboarding_frame, OnboardingFragment.newInstance("", "")).commit();
        }
    }

    /** Closing the splash, directly or when the onboarding finishes it, opens the dashboard. */
    @Override
    public void finish() {
        MyApplication.getInstance().getPrefManager().setOnboardingShown(true);
        startActivity(new Intent(this, DashBoardActivity.class));
        super.finish();
    }
}
