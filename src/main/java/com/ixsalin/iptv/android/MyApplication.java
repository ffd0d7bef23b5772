/*
 * Keeps a static handle to the running Application so code without a Context can reach it, plus a
 * preference manager created once in onCreate. The remote config is parsed lazily from the assets
 * file on first request and cached in a static field. Every static accessor reads instance, so
 * each one requires onCreate to have run first.
 */
package com.ixsalin.iptv.android;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.utils.PrefManager;

import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The app's Application. It holds the preferences and the remote config, read once from the
 * settings file shipped in assets (remote_config.json).
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private static RemoteConfigModel remoteConfig;
    private PrefManager prefManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefManager = new PrefManager(this);
        // Cleared on each process start so the first getRemoteConfig call parses the asset again.
        remoteConfig = null;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static RemoteConfigModel getRemoteConfig() {
        // Only a successful parse fills the cache; after a failure the field stays null and the
        // next call tries again.
        if (remoteConfig == null) {
            try (Reader reader = new InputStreamReader(instance.getAssets().open("remote_config.json"))) {
                remoteConfig = new Gson().fromJson(reader, RemoteConfigModel.class);
            } catch (Exception e) {
                // Any read or parse failure becomes an unchecked exception carrying the cause, so
                // callers get no null config to handle.
                throw new IllegalStateException("remote_config.json unreadable", e);
            }
        }
        return remoteConfig;
    }

    public PrefManager getPrefManager() {
        return prefManager;
    }
}
