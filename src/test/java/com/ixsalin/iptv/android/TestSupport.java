package com.ixsalin.iptv.android;

import android.os.Looper;

import com.ixsalin.iptv.android.database.DatabaseHelper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import cloud.CloudServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared test helpers: the cloud server stand-in on the port the shipped remote config names, and waiting for work that ends on the main thread. */
public final class TestSupport {

    public static CloudServer startCloud() throws Exception {
        return new CloudServer(8080);
    }

    /** A new database for this test: the helper is a process-wide singleton, while Robolectric gives each test a new app. */
    public static DatabaseHelper freshDatabase() throws Exception {
        Field instance = DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return DatabaseHelper.getInstance(MyApplication.getContext());
    }

    /** Runs the main looper until the condition holds (background work posts its results there). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
