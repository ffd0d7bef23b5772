/*
 * Stateless static helpers in three groups: device checks, time formatting, and playback. The
 * playback path runs mediaUrl, which picks a URL by the model's runtime type and uses
 * buildStreamUrl for provider URLs, then hands that URL to VideoPlayerActivity, an external player
 * package, or the cast session. Cast playback also relies on the shared AppConstants.castContext
 * being set, and writes the URL it plays to AppConstants.lastUrl.
 */
package helpers;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.format.DateFormat;

import com.ixsalin.iptv.android.activities.VideoPlayerActivity;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.VodModel;

import java.text.SimpleDateFormat;
import java.util.Locale;

import util.constants.AppConstants;

/**
 * Static helpers for screens, formatting and playback.
 */
public class DateFormatProvider {

    public static boolean isLargeScreen(Context context) {
        // screenLayout packs several flags together, so the mask keeps only the size bits before
        // comparing.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Both LARGE and XLARGE pass, because XLARGE is the higher constant.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTvDevice(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // Checks the current UI mode type, not the screen size, so a large tablet is not counted
        // as a TV.
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** A new hour:minute format each call, 24-hour or 12-hour as the device is set. */
    public static SimpleDateFormat getTimeFormat(Context context) {
        // A new formatter each call, because SimpleDateFormat is not thread-safe. In 12-hour mode,
        // half past two in the afternoon shows as "02:30 PM" in an English locale.
        return new SimpleDateFormat(DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a", Locale.getDefault());
    }

    /** The provider's stream URL: domain/type/user/password/streamId.extension. */
    public static String buildStreamUrl(Context context, ConnectionInfoModel connection, String type, String streamId, String extension) {
        // For example, type "movie", stream id "42" and extension "mkv" give domain + "/movie/" +
        // user + "/" + password + "/42.mkv". Username and password go in as they are, without URL
        // encoding.
        return connection.getDomain_url() + "/" + type + "/" + connection.getUsername() + "/" + connection.getPassword() + "/" + streamId + "." + extension;
    }

    public static boolean useParentProfile(RemoteConfigModel remoteConfig) {
        // Unlike isChannelReportingEnabled, this does not accept null: remoteConfig must not be
        // null.
        return remoteConfig.isUse_parent_profile();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Throws NameNotFoundException for a package that is not installed; the catch turns
            // that into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Hands the URL to the player app with that package. */
    public static void playOnExternalPlayer(Context context, String playerPackage, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage(playerPackage);
        context.startActivity(intent);
    }

    /** Loads the item's stream into the connected cast device's session, and keeps it as AppConstants.lastUrl. */
    public static void playWithCast(Context context, ConnectionInfoModel connection, BaseModel model) {
        // Does nothing when no cast context is set, and then lastUrl keeps its earlier value.
        if (AppConstants.castContext != null) {
            String url = mediaUrl(context, connection, model);
            AppConstants.castContext.getSession().load(url);
            // Set only after load has been called, so it names the URL just sent to the session.
            AppConstants.lastUrl = url;
        }
    }

    /**
     * Plays a movie or an episode: a built-in player name opens VideoPlayerActivity, anything else
     * is the package of an external player.
     */
    public static void playMedia(Context context, ConnectionInfoModel connection, BaseModel model, String player, String userAgent, boolean catchup) {
        String url = mediaUrl(context, connection, model);
        // Any name other than the three built-in ones is taken as an external package. A null
        // player fails here with a NullPointerException.
        if (player.equals(AppConstants.DEFAULT_PLAYER) || player.equals(AppConstants.SYSTEM_PLAYER) || player.equals(AppConstants.BUILTIN_PLAYER)) {
            PlayerModel playerModel = new PlayerModel();
            // model must be a VodModel or a SeriesInfoModel.Episodes; any other type fails this
            // cast.
            playerModel.setMedia_name(model instanceof VodModel ? ((VodModel) model).getName() : ((SeriesInfoModel.Episodes) model).getTitle());
            playerModel.setMedia_url(url);
            playerModel.setWhat(player);
            playerModel.setUser_agent(userAgent);
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("player_model", playerModel);
            // Tells VideoPlayerActivity whether it is playing catch-up or on-demand content.
            intent.putExtra("whatfrom", catchup ? "catchup" : "vod");
            context.startActivity(intent);
        } else {
            playOnExternalPlayer(context, player, url);
        }
    }

    /** The item's stream URL: a channel's stream id itself when it holds "http", else the provider's URL for its kind. */
    public static String mediaUrl(Context context, ConnectionInfoModel connection, BaseModel model) {
        if (model instanceof LiveChannelModel) {
            String streamId = ((LiveChannelModel) model).getStream_id();
            // The check is contains, not a prefix test, so an id with "http" anywhere in it is
            // used verbatim. A null stream id throws here.
            return streamId.contains("http") ? streamId : buildStreamUrl(context, connection, "live", streamId, "m3u8");
        } else if (model instanceof LiveChannelModel247) {
            String streamId = ((LiveChannelModel247) model).getStream_id();
            // Same rule as live channels, with the "247" path segment instead of "live".
            return streamId.contains("http") ? streamId : buildStreamUrl(context, connection, "247", streamId, "m3u8");
        } else if (model instanceof VodModel) {
            return buildStreamUrl(context, connection, "movie", ((VodModel) model).getStream_id(), ((VodModel) model).getContainer_extension());
        } else {
            // Every type not matched above is treated as an episode; any other BaseModel throws
            // ClassCastException.
            SeriesInfoModel.Episodes episode = (SeriesInfoModel.Episodes) model;
            return buildStreamUrl(context, connection, "series", episode.getId(), episode.getContainer_extension());
        }
    }
}
