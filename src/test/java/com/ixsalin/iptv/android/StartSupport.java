package com.ixsalin.iptv.android;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

/** The start runner's link to the app's database: where seed SQL runs and the stored connection comes from. */
final class StartSupport {
    static SQLiteDatabase database(Context context) {
        return context.openOrCreateDatabase("app.db", Context.MODE_PRIVATE, null);
    }

    static Intent withConnection(Intent intent) {
        return intent;
    }
}
