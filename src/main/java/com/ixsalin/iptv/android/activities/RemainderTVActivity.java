package com.ixsalin.iptv.android.activities;

import ui.base.BaseActivity;

/**
 * The reminders, and full-screen playback of a reminder's channel (shell; other work fills it in).
 */
public class RemainderTVActivity extends BaseActivity {
}
