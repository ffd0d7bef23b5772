package com.ixsalin.iptv.android;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.activities.LiveTVActivity;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.fragments.LiveFullScreenFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Supplier;

import app.channels.ClassicChannelAdapter;
import app.channels.PopupListAdapter;
import cloud.CloudServer;

import static org.junit.Assert.assertTrue;

/** The live screens as a user reaches them: seed-live.sql in the database, the screen opened with its connection, rows pressed, popup items picked. */
final class LiveTvSupport {
    static DatabaseHelper db;
    static ConnectionInfoModel connection;

    /** A fresh database holding seed-live.sql: connection 1, channels 101, 102 (parental), an "http" one, EPG around now, two recent. */
    static void seed() throws Exception {
        db = TestSupport.freshDatabase();
        SQLiteDatabase sql = db.getWritableDatabase();
        try (InputStream in = LiveTvSupport.class.getResourceAsStream("/seed-live.sql")) {
            for (String statement : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";\\s*\n")) {
                if (!statement.trim().isEmpty()) sql.execSQL(statement);
            }
        }
        connection = db.getConnections().get(0);
    }

    /** The cloud stand-in; its port may be held for a moment by another suite run on this machine. */
    static CloudServer cloud() throws Exception {
        for (int i = 0; ; i++) {
            try {
                return TestSupport.startCloud();
            } catch (BindException e) {
                if (i == 600) throw e;
                Thread.sleep(100);
            }
        }
    }

    static <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent().putExtras(extras).putExtra("connectionInfoModel", connection);
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    static LiveFullScreenFragment liveTv() throws Exception {
        LiveTVActivity activity = open(LiveTVActivity.class, new Intent());
        LiveFullScreenFragment fragment = (LiveFullScreenFragment) activity.currentFragment;
        TestSupport.await(() -> fragment.adapter != null && layout(fragment.channelGrid).getChildCount() == 3);
        return fragment;
    }

    static <V extends View> V layout(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1200, 1000);
        return view;
    }

    static ClassicChannelAdapter.ChannelViewHolder row(RecyclerView grid, int position) {
        return (ClassicChannelAdapter.ChannelViewHolder) layout(grid).findViewHolderForAdapterPosition(position);
    }

    /** Long-presses the row and returns the popup it opens (the adapter's static popupWindow). */
    static PopupWindow longPress(View item, Supplier<PopupWindow> popup) throws Exception {
        PopupWindow before = popup.get();
        item.performLongClick();
        TestSupport.await(() -> popup.get() != before && popup.get() != null && popup.get().isShowing());
        return popup.get();
    }

    static PopupWindow longPress(RecyclerView grid, int position) throws Exception {
        return longPress(row(grid, position).itemView, () -> ClassicChannelAdapter.popupWindow);
    }

    static List<String> labels(PopupWindow popup) {
        return ((PopupListAdapter) ((RecyclerView) popup.getContentView().findViewById(com.mthree.two.seven.R.id.recycler_popup)).getAdapter()).items;
    }

    /** Clicks the popup row with that label. */
    static void pick(PopupWindow popup, String label) {
        RecyclerView list = layout((RecyclerView) popup.getContentView().findViewById(com.mthree.two.seven.R.id.recycler_popup));
        int index = labels(popup).indexOf(label);
        assertTrue(label + " not offered", index >= 0);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
    }
}
