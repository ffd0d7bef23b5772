/*
 * Robolectric tests for the reminders screen, each run on a fresh database seeded with three
 * reminders for connection 1: one running now and two tomorrow. open() starts RemainderTVActivity
 * with that connection and lays it out at a fixed large size, so every section row and its grid
 * children exist when section() looks them up by adapter position. The tests check section titles,
 * counts and empty texts, that clicking a running reminder opens full-screen playback of its
 * stream URL, and that deleting from the long-press popup removes the row, updates the count and
 * clears the reminder's alarm.
 */
package com.ixsalin.iptv.android;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.activities.RemainderTVActivity;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.ixsalin.iptv.android.services.MyIntentService;
import com.mthree.two.seven.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.Calendar;

import app.channels.RecordingMultiAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reminders screen (sections, playback of a running reminder, delete with its alarm). */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private DatabaseHelper db;
    private ConnectionInfoModel connection;
    /**
     * Row ids returned by the inserts; tests compare them with the uid of the models the screen
     * and database give back.
     */
    private long running, tomorrow, tomorrowLate;

    @Before
    public void seed() throws Exception {
        db = TestSupport.freshDatabase();
        connection = new ConnectionInfoModel();
        connection.setUid(1);
        connection.setDomain_url("http://127.0.0.1:8080");
        connection.setUsername("user");
        connection.setPassword("pass");
        // Times are in milliseconds: the running reminder began 600000 ms (10 minutes) ago and
        // ends in 1800000 ms (30 minutes).
        long now = System.currentTimeMillis();
        Calendar day = Calendar.getInstance();
        // The hour is set to 0 and the date moved one day on, so tomorrowStart falls in the first
        // hour of tomorrow; adding 10 to 11 hours and 20 to 21 hours keeps both later reminders
        // inside tomorrow.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.add(Calendar.DAY_OF_MONTH, 1);
        long tomorrowStart = day.getTimeInMillis();
        // Nothing is seeded for later today or for the past, which is why the tests expect zero in
        // the Today and ended sections.
        running = reminder("101", "News One", now - 600000, now + 1800000);
        tomorrow = reminder("103", "Movies Three", tomorrowStart + 36000000, tomorrowStart + 39600000);
        tomorrowLate = reminder("104", "Kids Four", tomorrowStart + 72000000, tomorrowStart + 75600000);
    }

    /**
     * Inserts one reminders row for connection 1 and returns its row id; the programme title is
     * "Show " plus the stream id, e.g. "Show 104", which the grid is expected to show.
     */
    private long reminder(String streamId, String name, long start, long end) {
        ContentValues values = new ContentValues();
        values.put("connection_id", 1);
        values.put("stream_id", streamId);
        values.put("name", name);
        values.put("programme_title", "Show " + streamId);
        values.put("start_time", start);
        values.put("end_time", end);
        return db.getWritableDatabase().insert("reminders", null, values);
    }

    private RemainderTVActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemainderTVActivity.class)
                .putExtra("connectionInfoModel", connection);
        // visible() attaches the window so its decor view can be measured and laid out.
        RemainderTVActivity activity = Robolectric.buildActivity(RemainderTVActivity.class, intent).setup().visible().get();
        layout(activity);
        return activity;
    }

    private static void layout(RemainderTVActivity activity) {
        // Runs pending main-looper work first, so adapter updates posted during startup are in
        // place before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // A RecyclerView only builds views for positions inside its bounds; a 960 by 4000 pixel
        // area is tall enough that all five sections and their grids get laid out, so
        // findViewHolderForAdapterPosition finds them.
        root.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 960, 4000);
    }

    private static RecordingMultiAdapter.ReminderViewHolder section(RemainderTVActivity activity, int position) {
        // Valid only after layout has run; the item view at a position is cast to
        // RecordingMultiAdapter.ReminderViewHolder to reach its labels and grid.
        return (RecordingMultiAdapter.ReminderViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void remindersAreSplitIntoSectionsWithCountsAndEmptyTexts() {
        RemainderTVActivity activity = open();
        assertEquals(5, activity.recyclerView.getAdapter().getItemCount());
        // Arrays line up by adapter position; position 3 has an empty title and count, and its
        // title is expected to be hidden.
        String[] headers = {"Currently Running Reminder", "Today", "Tomorrow", "", "Reminded and Ended"};
        String[] counts = {"1 Reminders", "0 Reminders", "2 Reminders", "", "0 Reminders"};
        for (int i = 0; i < 5; i++) {
            assertEquals(headers[i], section(activity, i).titleLabel.getText().toString());
            assertEquals(counts[i], section(activity, i).countText.getText().toString());
        }
        assertEquals("No Reminder found for Today", section(activity, 1).noDataText.getText().toString());
        assertEquals("No Reminder Found", section(activity, 4).noDataText.getText().toString());
        assertEquals(View.GONE, section(activity, 3).titleLabel.getVisibility());
        RecyclerView grid = section(activity, 2).gridView;
        // Tomorrow's grid holds both tomorrow reminders, Movies Three first (starts 10 hours in)
        // and Kids Four second (starts 20 hours in).
        assertEquals(2, grid.getChildCount());
        assertEquals("Kids Four", ((TextView) grid.getChildAt(1).findViewById(R.id.text_channel_name)).getText().toString());
        assertEquals("Show 104", ((TextView) grid.getChildAt(1).findViewById(R.id.text_show_name)).getText().toString());
    }

    @Test
    public void clickOnRunningReminderPlaysItsChannelFullScreen() {
        RemainderTVActivity activity = open();
        // The running section has one card: News One, stream 101.
        section(activity, 0).gridView.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemainderTVActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("live_fullscreen", next.getStringExtra("media_type"));
        assertEquals("all", next.getStringExtra("currentlySelectedGroupName"));
        // The started channel carries the running reminder's row id as its uid.
        assertEquals(running, ((LiveChannelModelforsc) next.getSerializableExtra("currentPlayingChannel")).getUid());

        // Starting the recorded intent as a new activity checks the player side: the URL is
        // expected to join domain, username, password and stream id 101 with a .m3u8 suffix, and
        // playback to be started.
        RemainderTVActivity player = Robolectric.buildActivity(RemainderTVActivity.class, next).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals("http://127.0.0.1:8080/live/user/pass/101.m3u8", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void deleteConfirmedFromPopupRemovesReminderAndCancelsItsAlarm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Index 1 of the database list is tomorrow's first reminder, after the running one at
        // index 0, as the next assertion checks.
        LiveChannelModelforsc reminder = db.getReminders(1).get(1);
        assertEquals(tomorrow, reminder.getUid());
        // The alarm intent targets MyIntentService with the same extras the screen would use, and
        // tomorrow's row id is its request code.
        Intent alarm = new Intent(app, MyIntentService.class)
                .putExtra("connectionInfoModel", connection).putExtra("currentPlayingChannel", reminder);
        // Robolectric keeps alarms per AlarmManager instance, and each context has its own: use the screen's.
        RemainderTVActivity activity = open();
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, reminder.getStart_time(),
                PendingIntent.getBroadcast(app, (int) tomorrow, alarm, PendingIntent.FLAG_MUTABLE));
        ShadowAlarmManager alarms = shadowOf(alarmManager);

        // The alarm going off opens the reminder's channel full screen.
        alarms.peekNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(RemainderTVActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("live_fullscreen", opened.getStringExtra("media_type"));
        assertEquals(tomorrow, ((LiveChannelModelforsc) opened.getSerializableExtra("currentPlayingChannel")).getUid());

        // Firing does not remove the alarm, so it is still scheduled when the delete starts.
        assertEquals(1, alarms.getScheduledAlarms().size());
        // A long click on tomorrow's first card (Movies Three) opens the popup; idling lays out
        // its list before the first entry is read.
        section(activity, 2).gridView.getChildAt(0).performLongClick();
        RecyclerView popup = section(activity, 2).popupWindow.getContentView().findViewById(R.id.recycler_popup);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Delete", ((TextView) popup.getChildAt(0).findViewById(R.id.text_popup_item)).getText().toString());
        popup.getChildAt(0).performClick();
        // The popup's Delete asks for confirmation in a dialog, confirmed with its OK button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Removal finishes asynchronously; the success toast is the signal to continue.
        TestSupport.await(() -> "Reminder Removed Successfully".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(1, activity.tomorrowReminders.size());
        // Laying out again lets the section row rebind so its count text shows the new size.
        layout(activity);
        assertEquals("1 Reminders", section(activity, 2).countText.getText().toString());
        assertEquals(2, db.getReminders(1).size());
        // Only the running reminder and Kids Four remain, in that order.
        assertEquals(tomorrowLate, db.getReminders(1).get(1).getUid());
        // The alarm list only empties if the delete cancels through a PendingIntent matching the
        // one set above, same request code and intent.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
