package com.ixsalin.iptv.android.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.mthree.two.seven.R;

import java.util.HashMap;
import java.util.Map;

import ui.base.BaseActivity;

/**
 * Plays a PlayerModel (the player_model extra): its media_url, with its user agent, in a VideoView
 * titled with its media_name. whatfrom tells where it was opened from ("catchup", "live", "vod");
 * a catch-up also sends its connection (bundledata's connectionInfoModel1 JSON) and Stream_ids.
 */
public class VideoPlayerActivity extends BaseActivity {
    public PlayerModel playerModel;
    public String whatFrom;
    public ConnectionInfoModel connectionInfoModel;
    public String streamId;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        playerModel = (PlayerModel) getIntent().getSerializableExtra("player_model");
        whatFrom = getIntent().getStringExtra("whatfrom");
        Bundle bundle = getIntent().getBundleExtra("bundledata");
        if (bundle != null) {
            connectionInfoModel = new Gson().fromJson(bundle.getString("connectionInfoModel1"), ConnectionInfoModel.class);
        }
        streamId = getIntent().getStringExtra("Stream_ids");
        videoView = findViewById(R.id.video_view);
        ((TextView) findViewById(R.id.text_media_name)).setText(playerModel.getMedia_name());
        Map<String, String> headers = new HashMap<>();
        if (playerModel.getUser_agent() != null) {
            headers.put("User-Agent", playerModel.getUser_agent());
        }
        videoView.setVideoURI(Uri.parse(playerModel.getMedia_url()), headers);
        videoView.start();
    }
}
