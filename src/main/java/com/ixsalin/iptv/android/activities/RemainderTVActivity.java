/*
 * Runs in one of two modes chosen by the media_type extra: a full-screen VideoView playing the
 * given reminder's channel, or a list of reminders sorted into five time buckets. The buckets are
 * filled once from the database and handed with five section markers to a RecordingMultiAdapter.
 * When the adapter reports a data change, a fresh adapter is built over the same lists.
 */
package com.ixsalin.iptv.android.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.models.BaseFakeModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.mthree.two.seven.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.channels.RecordingMultiAdapter;
import helpers.DateFormatProvider;
import ui.base.BaseActivity;

/**
 * The reminders, split into sections by time; or, with media_type "live_fullscreen", a reminder's
 * channel played full screen.
 */
public class RemainderTVActivity extends BaseActivity implements RecordingMultiAdapter.DataChangeListener {
    public ConnectionInfoModel connectionInfoModel;
    public String currentlySelectedGroupName;
    public LiveChannelModelforsc currentPlayingChannel;
    public RecyclerView recyclerView;
    public VideoView videoView;
    public ArrayList<BaseFakeModel> items = new ArrayList<>();
    public List<LiveChannelModelforsc> currentReminders = new ArrayList<>();
    public List<LiveChannelModelforsc> todayReminders = new ArrayList<>();
    public List<LiveChannelModelforsc> tomorrowReminders = new ArrayList<>();
    public List<LiveChannelModelforsc> futureReminders = new ArrayList<>();
    public List<LiveChannelModelforsc> endedReminders = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        if ("live_fullscreen".equals(getIntent().getStringExtra("media_type"))) {
            currentlySelectedGroupName = getIntent().getStringExtra("currentlySelectedGroupName");
            // In full-screen mode the currentPlayingChannel extra is required, since playChannel
            // reads its stream id at once.
            currentPlayingChannel = (LiveChannelModelforsc) getIntent().getSerializableExtra("currentPlayingChannel");
            setContentView(R.layout.activity_reminder_player);
            videoView = findViewById(R.id.video_view);
            playChannel(currentPlayingChannel);
        } else {
            setContentView(R.layout.activity_reminders);
            recyclerView = findViewById(R.id.recycler_reminders);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            loadReminders();
            showSections();
        }
    }

    /** Plays the channel's stream: a full URL as it is, a stream id as the provider's live URL. */
    public void playChannel(LiveChannelModelforsc channel) {
        String streamId = channel.getStream_id();
        // Any stream id containing "http" is played as it stands; otherwise DateFormatProvider
        // builds an m3u8 live URL from the connection and the id.
        String url = streamId.contains("http") ? streamId : DateFormatProvider.buildStreamUrl(this, connectionInfoModel, "live", streamId, "m3u8");
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    /** Sorts the connection's reminders into running now, today, tomorrow, later and ended. */
    public void loadReminders() {
        long now = System.currentTimeMillis();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Bucket bounds are midnights in the device's default time zone: the start of tomorrow,
        // then the start of the day after.
        day.add(Calendar.DAY_OF_MONTH, 1);
        long tomorrowStart = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        long laterStart = day.getTimeInMillis();
        for (LiveChannelModelforsc reminder : DatabaseHelper.getInstance(this).getReminders(connectionInfoModel.getUid())) {
            // Ended is checked first, so a reminder that has ended falls here even if it started
            // today; one that started but has not ended is running now.
            if (reminder.getEnd_time() <= now) {
                endedReminders.add(reminder);
            } else if (reminder.getStart_time() <= now) {
                currentReminders.add(reminder);
            } else if (reminder.getStart_time() < tomorrowStart) {
                todayReminders.add(reminder);
            } else if (reminder.getStart_time() < laterStart) {
                tomorrowReminders.add(reminder);
            } else {
                futureReminders.add(reminder);
            }
        }
        // Adds five section markers with view types 99 through 103, which the adapter uses to lay
        // out its sections.
        for (int viewType = 99; viewType <= 103; viewType++) {
            items.add(new BaseFakeModel(viewType));
        }
    }

    /** A new adapter builds every section again, with the counts of the lists as they stand. */
    public void showSections() {
        // Every list is passed by reference, so the adapter sees any change the activity makes to
        // them.
        recyclerView.setAdapter(new RecordingMultiAdapter(connectionInfoModel, items, endedReminders, futureReminders,
                todayReminders, tomorrowReminders, currentReminders, this, this));
    }

    @Override
    public void onDataChanged() {
        showSections();
    }
}
