package com.ixsalin.iptv.android.activities;

import ui.base.BaseActivity;

/**
 * Plays a PlayerModel (the player_model extra) (shell; other work fills it in).
 */
public class VideoPlayerActivity extends BaseActivity {
}
