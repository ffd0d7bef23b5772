package com.ixsalin.iptv.android;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

import java.util.List;

/** The start runner's link to the app's database: where seed SQL runs and the stored connection comes from. */
final class StartSupport {
    static SQLiteDatabase database(Context context) throws Exception {
        return TestSupport.freshDatabase().getWritableDatabase();
    }

    static Intent withConnection(Intent intent) {
        List<ConnectionInfoModel> connections = DatabaseHelper.getInstance(MyApplication.getContext()).getConnections();
        return connections.isEmpty() ? intent : intent.putExtra("connectionInfoModel", connections.get(0));
    }
}
