package com.ixsalin.iptv.android.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixsalin.iptv.android.activities.RemainderTVActivity;

/**
 * Receives a reminder's alarm and opens the reminder's channel full screen, as the reminders
 * list's startPlayback does. The alarm's intent carries connectionInfoModel and
 * currentPlayingChannel.
 */
public class MyIntentService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent play = new Intent(context, RemainderTVActivity.class);
        play.putExtras(intent);
        play.putExtra("currentlySelectedGroupName", "all");
        play.putExtra("media_type", "live_fullscreen");
        play.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(play);
    }
}
