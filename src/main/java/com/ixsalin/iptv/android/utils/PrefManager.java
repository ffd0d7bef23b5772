/*
 * Wraps one private SharedPreferences file ("app_prefs") with typed getters and setters, each tied
 * to a fixed key. Every setter writes with apply(), so the change is visible in memory at once and
 * written to disk in the background. Getters return a default when the key is missing, which makes
 * them usable before any setter has run. The recording folder and the set of current recordings
 * are read by ParentalControlDialog when a recording starts.
 */
package com.ixsalin.iptv.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.mthree.two.seven.R;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's preferences, kept in one SharedPreferences file.
 */
public class PrefManager {
    private final SharedPreferences prefs;
    /**
     * Fixed when the object is built: the external storage root, a slash, then the folder name
     * from resources. It is only the fallback for getRecordingPath.
     */
    private final String defaultRecordingPath;

    public PrefManager(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app. Every instance that uses the same
        // name shares the same preferences.
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        defaultRecordingPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath);
    }

    public String getLocale() {
        // Falls back to "en" when no locale has been stored.
        return prefs.getString("locale", "en");
    }

    public boolean isOnboardingShown() {
        return prefs.getBoolean("onboarding_shown", false);
    }

    public void setOnboardingShown(boolean shown) {
        prefs.edit().putBoolean("onboarding_shown", shown).apply();
    }

    /** The folder URI picked by the user (BaseActivity, request code 3): where recordings go. */
    public String getExternalStorageUri() {
        // Null until the user picks a folder, so callers must check for null.
        return prefs.getString("external_storage_uri", null);
    }

    public void setExternalStorageUri(String uri) {
        prefs.edit().putString("external_storage_uri", uri).apply();
    }

    public String getRecordingPath() {
        // until one is chosen, recordings go to the default folder the recording code falls back to
        return prefs.getString("recording_path", defaultRecordingPath);
    }

    public void setRecordingPath(String path) {
        prefs.edit().putString("recording_path", path).apply();
    }

    public Set<String> getCurrentRecordings() {
        // The set is copied because the one SharedPreferences returns must not be changed in
        // place. An empty set is returned when nothing is stored.
        return new HashSet<>(prefs.getStringSet("current_recordings", new HashSet<>()));
    }

    public void addCurrentRecording(String name) {
        // Works by read, add, write back: the new name joins the copy, and the whole set replaces
        // the stored one. Adding a name that is already there leaves the set as it was.
        Set<String> recordings = getCurrentRecordings();
        recordings.add(name);
        prefs.edit().putStringSet("current_recordings", recordings).apply();
    }

    /** Package (or built-in player name) used for live channels. */
    public String getDefaultPlayer() {
        // Each player getter has its own key, so live, catch-up, movies and episodes can use
        // different players. All of them fall back to "Default Player".
        return prefs.getString("default_player", "Default Player");
    }

    public String getCatchupPlayer() {
        return prefs.getString("catchup_player", "Default Player");
    }

    public String getMoviePlayerPackage() {
        return prefs.getString("movie_player", "Default Player");
    }

    public String getEpisodePlayerPackage() {
        return prefs.getString("episode_player", "Default Player");
    }

    public boolean isPluginWarningShown() {
        return prefs.getBoolean("plugin_warning_shown", false);
    }

    public void setPluginWarningShown(boolean shown) {
        prefs.edit().putBoolean("plugin_warning_shown", shown).apply();
    }

    public String getTimeZoneId() {
        // The default is the device's time zone at the moment of the call, so it follows a change
        // of device zone until a zone is stored.
        return prefs.getString("time_zone", java.util.TimeZone.getDefault().getID());
    }

    public String getParentalPassword() {
        // Checked by ParentalControlDialog.show against the entered text as an exact string match.
        // The default applies until a PIN is stored.
        return prefs.getString("parental_password", "0000");
    }
}
