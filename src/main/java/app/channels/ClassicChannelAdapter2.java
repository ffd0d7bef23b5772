/*
 * Shows live channels, either plain or wrapped with an EPG schedule, as fixed-width cards in a
 * RecyclerView and routes click, long-press and focus events to a ChannelActionListener and the
 * EventBus. A long-press first loads the external players from the database on a BackgroundTask,
 * then builds a popup whose entries depend on remote config, the host activity and the channel's
 * state. The chosen entry is matched by its text and dispatched to the favourite, archive, recent,
 * default-channel, recording, cast, catchup or reporting helpers. Database work runs in
 * doInBackground and view updates run in onPostExecute. Favourite and default-channel changes can
 * also be posted to a cloud URL, with the fields selectedChannel and isFavouriteAdd carrying the
 * request state into the callbacks that build the form body. Static helpers start a recording
 * through a plugin app, or open the plugin settings screen when that app is absent.
 */
package app.channels;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mthree.two.seven.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.LiveTVActivity;
import com.ixsalin.iptv.android.activities.SettingsFragmentActivity;
import com.ixsalin.iptv.android.activities.SplashActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.activities.VideoPlayerActivity;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.fragments.LiveFullScreenFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.EPGModel;
import com.ixsalin.iptv.android.models.ExternalPlayerModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import com.bumptech.glide.request.RequestOptions;
import org.greenrobot.eventbus.EventBus;
import androidx.documentfile.provider.DocumentFile;
import network.RequestCallback;
import util.constants.AppConstants;
import tasks.BackgroundTask;
import tasks.HttpRequestTask;
import helpers.DateFormatProvider;
import helpers.ParentalControlDialog;
import helpers.PermissionHelper;
import reporting.ChannelReportHelper;
import events.FavouriteChangedEvent;
import events.ChannelFocusEvent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Adapter that shows live channels as classic cards.
 * */
public class ClassicChannelAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ClassicChannelAdapter";
    public Context context;

    /**
     * Static, so one popup is shared by every adapter instance. showPopup dismisses the previous
     * one before replacing it, and dismissPopup or the reporting branch can close a popup opened
     * by another instance.
     */
    public static PopupWindow popupWindow = null;
    public LayoutInflater inflater;
    /**
     * Each entry is either a LiveChannelModel or a LiveChannelWithEpgModel, told apart with
     * LiveTVActivity.isEpgModel. updateItem and toggleArchive replace entries in place by
     * position.
     */
    public List<BaseModel> items;
    public final int viewTypeOne = 1;
    public final int viewTypeTwo = 2;
    /**
     * The list view whose measured width resizeCard divides among the cards; it must already be
     * measured when rows are created.
     */
    public View parentView;
    /**
     * Only decides whether updateEpgProgress fills the progress bar and shows the EPG detail
     * block.
     */
    public boolean cardEnabled;
    public ChannelActionListener listener;
    /**
     * Updated only when a row gains focus, in handleFocusChange; clicks do not change it.
     */
    public int selectedPosition;
    /**
     * The highlighted channel, matched in onBindViewHolder by channel number; it may hold either
     * item type.
     */
    public BaseModel selectedItem;
    public View selectedView;
    public ConnectionInfoModel connectionInfo;
    /**
     * Written just before each cloud request and read later by the callbacks' getRequestBody, so
     * the request describes whichever channel was set last.
     */
    public LiveChannelModel selectedChannel;
    /**
     * A snapshot of the recording names taken once in the constructor; recordings started
     * afterwards only show once a new adapter is built.
     */
    public List<String> recordingNames;

    /**
     * Becomes the "reqtype" value of the favourite request ("add" when true, "del" when false).
     * Both callbacks reset it to false after success or error.
     */
    public boolean isFavouriteAdd = false;
    /**
     * Read once when the adapter is created; showPopup reads its own fresh copy instead.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Leaves context, items, inflater, listener and the connection unset; only the full
     * constructor prepares them.
     */
    public ClassicChannelAdapter2() {
    }

    /**
     * parentView must already be laid out, because onCreateViewHolder sizes every card from its
     * measured width.
     */
    public ClassicChannelAdapter2(Context context, List<BaseModel> items, BaseModel selectedItem, boolean cardEnabled,
                                  ChannelActionListener listener, ConnectionInfoModel connectionInfo,View parentView) {
        Log.e(TAG, "ClassicChannelAdapter: called:"+context.getClass());
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.parentView=parentView;
        this.cardEnabled = cardEnabled;
        this.selectedItem = selectedItem;
        inflater = LayoutInflater.from(context);

        // The stored set is copied into a list so onBindViewHolder can loop over it by index.
        Set<String> set =  MyApplication.getInstance().getPrefManager().getCurrentRecordings();
        recordingNames= new ArrayList<>(set);
        UtilMethods.log("currentRecording123_",Arrays.toString(new List[]{recordingNames}));
        this.connectionInfo = connectionInfo;
    }


    /**
     * Returns the position of the row that last gained focus, or 0 if no row has gained focus yet.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Any action other than "add" (ignoring case) removes the favourite. The database row and the
     * model's flag change off the main thread, and the icon and listener update afterwards on the
     * main thread. The cloud sync further down starts right after the task is scheduled and does
     * not wait for the database write.
     */
    @SuppressLint("StaticFieldLeak")
    public final void setFavourite(String action, LiveChannelModel liveChannelModel, ChannelViewHolder holder, int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + liveChannelModel);
                    DatabaseHelper.getInstance(context).updateChannelFavourite(liveChannelModel.getConnection_id(),
                            liveChannelModel.getStream_id(), true, liveChannelModel.getName());
                    // The model object itself is changed so later binds of the same item show the
                    // new state without reloading it from the database.
                    liveChannelModel.setFavourite(true);
                } else {
                    DatabaseHelper.getInstance(context).updateChannelFavourite(liveChannelModel.getConnection_id(),
                            liveChannelModel.getStream_id(), false, liveChannelModel.getName());
                    liveChannelModel.setFavourite(false);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void voids) {
                super.onPostExecute(voids);

                // The icon follows the requested action rather than re-reading the database.
                if (action.equalsIgnoreCase("add"))
                    ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.VISIBLE);
                else
                    ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.GONE);
                // onFavouriteChanged fires for both actions; onFavouriteRemoved fires only for a
                // removal, and the else branch also runs when the action is "add".
                if (listener != null) {
                    listener.onFavouriteChanged(position);
                }
                if (listener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteRemoved(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
                // Posted after the listener calls, so subscribers see the change after the list's
                // own listener has handled it.
                EventBus.getDefault().post(new FavouriteChangedEvent());

            }
        }.execute();


        // The flag must equal "true" exactly, case sensitive, whereas the recording flag in
        // showPopup is compared ignoring case.
        if (null!=remoteConfig && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true")) {
            sendFavouriteToServer(action.equalsIgnoreCase("add"), liveChannelModel);
        }

    }

    /**
     * Deletes the recent entry of type "live" for the channel's connection and stream id. The
     * adapter's own list is left unchanged; the listener decides what to do with the row at that
     * position.
     */
    @SuppressLint("StaticFieldLeak")
    public final void removeFromRecent(LiveChannelModel liveChannelModel, int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                DatabaseHelper.getInstance(context).deleteRecentItem(liveChannelModel.getConnection_id(),
                        liveChannelModel.getStream_id(), "live");
                return null;
            }

            @Override
            public void onPostExecute(Void voids) {
                super.onPostExecute(voids);
                if (listener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onRemovedFromRecent(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();
    }

    /**
     * Writes the default channel in the background and starts the server sync at once, without
     * waiting for the database write; nothing else happens after the write.
     */
    @SuppressLint("StaticFieldLeak")
    public final void setAsDefault(LiveChannelModel liveChannelModel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                DatabaseHelper.getInstance(context).setDefaultChannel(liveChannelModel.getConnection_id(),
                        liveChannelModel.getStream_id());
                return null;
            }

            @Override
            public void onPostExecute(Void voids) {
                super.onPostExecute(voids);
            }
        }.execute();
        sendDefaultToServer(liveChannelModel);
    }

    /**
     * The request is only sent when the sync URL is non-empty and connection info exists; the
     * channel is stored first because defaultPlayCallback builds its body from selectedChannel
     * later.
     */
    public final void sendDefaultToServer(LiveChannelModel liveChannelModel) {
        selectedChannel = liveChannelModel;
        String syncUrl = remoteConfig != null ? remoteConfig.getCloud_recent_fav_url() : null;
        if (syncUrl != null && !syncUrl.equals("")
                && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + syncUrl);
            Log.e(TAG, "sendtoserver:setasdefaultsendtoserverasync");
            new HttpRequestTask(context, 11111, syncUrl, null, defaultPlayCallback).execute();
        }
    }

    /**
     * Builds the favourite sync form from remote config, the connection and selectedChannel. The
     * stream id gets the prefix "favorite_", and "reqtype" comes from isFavouriteAdd. Response
     * bodies and streams are ignored; only the flag is reset.
     */
    public RequestCallback favouriteCallback = new RequestCallback() {
        @Override
        public void onResponse(String postExecuteData) {

        }

        @Override
        public void onResponseStream(@androidx.annotation.Nullable InputStream inputStream) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onError(String statusCode, int responseCode) {
            Log.e(TAG, "onError: called" );
            // Resetting here and in onSuccess means a later request starts as "del" unless
            // sendFavouriteToServer sets the flag again.
            isFavouriteAdd = false;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // Dereferences remoteConfig, connectionInfo and selectedChannel, which
            // sendFavouriteToServer sets or checks before starting the task.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type","favorite")
                    .addFormDataPart("fav",  "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", selectedChannel.getStream_type())
                    .addFormDataPart("connectionId",String.valueOf(selectedChannel.getConnection_id()))
                    .addFormDataPart("stream_id", "favorite_"+selectedChannel.getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation","")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype",isFavouriteAdd?"add": "del")
                    .build();
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called" );
            isFavouriteAdd = false;
        }
    };





    /**
     * Same form as the favourite request, but with type "defaultplay", "fav" false, the stream id
     * prefix "defaultplay_" and "reqtype" always "add". Its callbacks also reset the shared
     * isFavouriteAdd flag.
     */
    public RequestCallback defaultPlayCallback = new RequestCallback() {
        @Override
        public void onResponse(String postExecuteData) {

        }

        @Override
        public void onResponseStream(@androidx.annotation.Nullable InputStream inputStream) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onError(String statusCode, int responseCode) {
            Log.e(TAG, "onError: called" );
            isFavouriteAdd = false;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type","defaultplay")
                    .addFormDataPart("fav",  "false")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", selectedChannel.getStream_type())
                    .addFormDataPart("connectionId",String.valueOf(selectedChannel.getConnection_id()))
                    .addFormDataPart("stream_id", "defaultplay_"+selectedChannel.getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation","")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype","add")
                    .build();
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called" );
            isFavouriteAdd = false;
        }
    };

    /**
     * Sets the channel and the add/remove flag before starting the task, because favouriteCallback
     * reads both only when the request body is built.
     */
    public final void sendFavouriteToServer(boolean isFavouriteAdd, LiveChannelModel liveChannelModel) {
        selectedChannel = liveChannelModel;
        this.isFavouriteAdd = isFavouriteAdd;
        String syncUrl = remoteConfig.getCloud_recent_fav_url();
        if (syncUrl != null && !syncUrl.equals("")
                && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + syncUrl);
            Log.e(TAG, "sendtoserver:checkAccountStatus");
            new HttpRequestTask(context, 11111, syncUrl, null, favouriteCallback).execute();
        }
    }


    /**
     * Finds the current programme in the background and shows its title and elapsed share on the
     * main thread. For example, a programme from 10:00 to 11:00 viewed at 10:15 gives a maximum of
     * 3,600,000 ms and progress of 900,000 ms, a bar a quarter full.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateEpgProgress(LiveChannelWithEpgModel liveChannelWithEpgModel, ChannelViewHolder holder) {
        new BackgroundTask<Void, Void>() {
            public EPGModel current;

            @Override
            public Void doInBackground(Void... voids) {
                if (liveChannelWithEpgModel.getEpg_list() != null) {
                    for (int i = 0; i < liveChannelWithEpgModel.getEpg_list().size(); i++) {
                        EPGModel epgModel = liveChannelWithEpgModel.getEpg_list().get(i);
                        // The first entry in list order whose end lies in the future counts as
                        // current, so this is the airing programme only if the list is sorted by
                        // time.
                        if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                            current = epgModel;
                            break;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void voids) {
                super.onPostExecute(voids);

                if (current != null) {
                    ChannelViewHolder.getProgrammeText(holder).setText(current.getProgramme_title());
                    // The title is only visible when the host is LiveTVActivity showing
                    // LiveFullScreenFragment; otherwise it is set but hidden.
                    if (context instanceof LiveTVActivity && ((LiveTVActivity) context).currentFragment instanceof LiveFullScreenFragment) {
                        ChannelViewHolder.getProgrammeText(holder).setVisibility(View.VISIBLE);
                    } else {
                        ChannelViewHolder.getProgrammeText(holder).setVisibility(View.GONE);
                    }
                    // Without cards the progress bar is left as it is and the EPG detail block
                    // keeps its previous visibility.
                    if (cardEnabled) {

                        long start = current.getStart_time();
                        long end = current.getEnd_time();
                        long totalDur = end - start;
                        long currentDur = System.currentTimeMillis() - start;
                        // The millisecond values are cast to int, which holds durations up to
                        // roughly 24 days.
                        ChannelViewHolder.getEpgProgress(holder).setMax((int) totalDur);
                        ChannelViewHolder.getEpgProgress(holder).setProgress((int) currentDur);
                        ChannelViewHolder.getEpgDetail(holder).setVisibility(View.VISIBLE);
                    }
                } else {
                    // No programme ends in the future, so both EPG views are hidden.
                    ChannelViewHolder.getEpgDetail(holder).setVisibility(View.GONE);
                    ChannelViewHolder.getProgrammeText(holder).setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    /**
     * Closes the shared static popup, whichever adapter instance opened it.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Looks the recording state up by connection id and channel name, then shows or hides the
     * recording icon on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateRecordingIcon(LiveChannelModel liveChannelModel, ChannelViewHolder holder) {
        new BackgroundTask<Void, Void>() {
            public boolean recording = false;

            @Override
            public Void doInBackground(Void... voids) {
                recording = DatabaseHelper.getInstance(context).isChannelRecording(liveChannelModel.getConnection_id(), liveChannelModel.getName());
                return null;
            }

            @Override
            public void onPostExecute(Void voids) {
                super.onPostExecute(voids);
                if (recording) {
                    ChannelViewHolder.getRecordingIcon(holder).setVisibility(View.VISIBLE);
                } else {
                    ChannelViewHolder.getRecordingIcon(holder).setVisibility(View.GONE);
                }
            }
        }.execute();
    }


    /**
     * The player list comes from the database off the main thread and the popup is built on the
     * main thread once it is ready; a null list just leaves out the player entries.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadPlayersThenShowPopup(View v, ChannelViewHolder holder, LiveChannelModel liveChannelModel, BaseModel liveTVModel, int position) {
        new BackgroundTask<Void, Void>() {
            public List<ExternalPlayerModel> externalPlayerModels;

            @Override
            public Void doInBackground(Void... voids) {
                externalPlayerModels = DatabaseHelper.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void voids) {
                super.onPostExecute(voids);
                showPopup(v, externalPlayerModels, holder, liveTVModel, liveChannelModel, position);
            }
        }.execute();
    }

    /**
     * Builds the entry list in a fixed order, ending with "close", and handles a click by
     * comparing the clicked text with the same string resources.
     */
    public final void showPopup(View v, List<ExternalPlayerModel> externalPlayerModels, ChannelViewHolder holder, BaseModel liveTVModel, LiveChannelModel liveChannelModel, int pos) {
        // Only one popup is kept; an open one is closed before its reference is overwritten.
        if (popupWindow != null)
            popupWindow.dismiss();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popUpView = inflater.inflate(R.layout.layout_popup, null);
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        RecyclerView recyclerViewPopup = popUpView.findViewById(R.id.recycler_popup);
        recyclerViewPopup.setLayoutManager(new LinearLayoutManager(context));
        // The last argument makes the popup focusable, so it takes key and touch input while open.
        popupWindow = new PopupWindow(popUpView, (int) context.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        List<String> popupItems = new ArrayList<>();
        // The recording entry needs the remote flag equal to "true", ignoring case.
        if (null!=remoteConfig && remoteConfig.getRecording() != null && remoteConfig.getRecording().equalsIgnoreCase("true")) {
            popupItems.add(context.getString(R.string.dialog_start_recording));
        }


        // Archive and favourite entries appear only when there is a channel model, worded for the
        // opposite of the current state: an archived channel offers "remove", a non-archived one
        // offers "add".
        if (null!=liveChannelModel){
            if (!liveChannelModel.isChannelarchive()) {
                popupItems.add(context.getString(R.string.str_addarchive));
            } else {
                popupItems.add(context.getString(R.string.str_removearchive));
            }
            if (liveChannelModel.isFavourite())
                popupItems.add(context.getString(R.string.str_remove_from_favourite));
            else
                popupItems.add(context.getString(R.string.str_add_to_favourite));
        }




        // Cloud time shift and cloud catchup are offered only inside LiveTVActivity, whose
        // connection and player view they use.
        if (null!=remoteConfig && remoteConfig.isCloudTimeShift() && context instanceof LiveTVActivity) {
            popupItems.add(context.getString(R.string.str_cloud_time_shift));
        }
        if (null!=remoteConfig && remoteConfig.isCloudcatchup() && context instanceof LiveTVActivity) {
            popupItems.add(context.getString(R.string.str_cloud_catchup));
        }
        // The default-channel entry needs default_play and one of the layouts L4, L5 or L6.
        if (null!=remoteConfig && remoteConfig.isDefault_play() && (remoteConfig.getTheme_default_layout().equals("L4") || remoteConfig.getTheme_default_layout().equals("L5") || remoteConfig.getTheme_default_layout().equals("L6"))) {
            popupItems.add(context.getString(R.string.str_default_channel));
        }

        // "Remove from recent" only makes sense when the search activity was opened from the
        // universal history.
        if (context instanceof UniversalSearchHistoryLiveActivity) {
            if (((UniversalSearchHistoryLiveActivity) context).openedFrom.equals("universal_history")) {
                popupItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        }

        if (AppConstants.castContext!=null) {
            popupItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }
        // Each external player's package name becomes an entry, except the one set as default
        // player. The click handler later recognises these by the dot in the name.
        if (externalPlayerModels != null) {
            String externalPlayerPackageName=MyApplication.getInstance().getPrefManager().getDefaultPlayer();
            for (int i = 0; i < externalPlayerModels.size(); i++) {
                ExternalPlayerModel externalPlayerModel = externalPlayerModels.get(i);
                if (!externalPlayerPackageName.equals(externalPlayerModel.getPlayer_package_name()))
                    popupItems.add(externalPlayerModel.getPlayer_package_name());
            }
        }
        // Channel reporting needs the feature enabled and a connection of type "portal", ignoring
        // case.
        if (UtilMethods.isChannelReportingEnabled(remoteConfig)
                && connectionInfo.getType().equalsIgnoreCase("portal")) {
            popupItems.add(context.getString(R.string.channel_reporting));
        }
        popupItems.add(context.getString(R.string.popup_close));
        PopupListAdapter popupListAdapter = new PopupListAdapter(context, popupItems, new PopupListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PopupListAdapter.ViewHolder popupHolder, int position) {
                // Dispatch is by text, so when two entries have the same text, the earlier branch
                // below handles the click.
                String clickText = popupItems.get(position);
                ConnectionInfoModel connectionInfoModel = null;
                String url = null;
                // A stream id that contains "http" is used as the URL directly, and
                // connectionInfoModel then stays null. As a result, recording, cast and time shift,
                // which need the connection, do nothing for such channels.
                if (liveChannelModel.getStream_id().contains("http")) {
                    url = liveChannelModel.getStream_id();

                } else {
                    // The connection comes from the host activity; other hosts leave it null, and
                    // so url stays null as well.
                    if (context instanceof LiveTVActivity) {
                        connectionInfoModel = ((LiveTVActivity) context).connectionInfoModel;
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        connectionInfoModel = ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel;
                    }
                    if (connectionInfoModel != null) {
                        // Builds an m3u8 live stream URL from the connection and the stream id.
                        url = DateFormatProvider.buildStreamUrl(context, connectionInfoModel, "live",
                                liveChannelModel.getStream_id(), "m3u8");
                    }
                }
                if (clickText.equals(context.getString(R.string.longpressed_popup_play))) {
                    // "play" needs no action here, the popup is only closed
                } else if (clickText.equals(context.getString(R.string.dialog_start_recording))) {
                    // Recording needs both a URL and a connection; otherwise the click only closes
                    // the popup.
                    if (url != null && connectionInfoModel != null)
                        startRecording(liveChannelModel, liveChannelModel.getName(), url,
                                connectionInfoModel, context);
                }
                else if (clickText.equals(context.getString(R.string.str_remove_from_favourite))) {
                    setFavourite("remove", liveChannelModel, holder, pos);
                } else if (clickText.equals(context.getString(R.string.str_add_to_favourite))) {
                    setFavourite("add", liveChannelModel, holder, pos);
                } else if (clickText.equals(AppConstants.BUILTIN_PLAYER) ||
                        clickText.contains(".") ||
                        clickText.equals(AppConstants.SYSTEM_PLAYER) ||
                        clickText.equals(AppConstants.DEFAULT_PLAYER)
                ) {
                    // a built-in player or the package name of an external player
                    Log.e(TAG, "onClick: clickText:" + clickText);
                    // Nothing is played here; the listener receives the player text. The flag is
                    // true only for a package name, meaning none of the three built-in player
                    // constants matched.
                    if (listener != null) {
                        boolean externalPlayer = !clickText.equals(AppConstants.BUILTIN_PLAYER)
                                && !clickText.equals(AppConstants.SYSTEM_PLAYER)
                                && !clickText.equals(AppConstants.DEFAULT_PLAYER);
                        listener.onPlayWithPlayer(holder, liveChannelModel, pos, clickText, externalPlayer);
                    }
                } else if (clickText.equals(context.getString(R.string.str_cloud_time_shift))) {
                    // Time shift goes through the plugin check, which either plays directly or
                    // first shows a one-time warning.
                    if (context instanceof LiveTVActivity && connectionInfoModel != null) {
                        alertUserToInstallPlugin(connectionInfoModel, liveTVModel);
                    }
                } else if (clickText.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    // Casting also needs a resolved URL and connection, although it passes the
                    // connection and channel rather than the URL.
                    if (url != null && connectionInfoModel != null)
                        DateFormatProvider.playWithCast(context, connectionInfoModel, liveChannelModel);
                } else if (clickText.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeFromRecent(liveChannelModel, pos);
                } else if (clickText.equals(context.getString(R.string.str_cloud_catchup))) {
                    // The static flag is set before asking the activity to open player view 1, so
                    // the player can read it when it opens.
                    if (context instanceof LiveTVActivity) {
                        LiveTVActivity.isCloudCatchup = true;
                        ((LiveTVActivity) context).openPlayerView(1);
                    }

                } else if (clickText.equals(context.getString(R.string.str_default_channel))) {
                    setAsDefault(liveChannelModel);
                } else if (clickText.equals(context.getString(R.string.str_addarchive))) {
                    toggleArchive("add", liveChannelModel, holder, pos, liveTVModel);
                } else if (clickText.equals(context.getString(R.string.str_removearchive))) {
                    toggleArchive("remove", liveChannelModel, holder, pos, liveTVModel);
                }else if (clickText.equals(context.getString(R.string.channel_reporting))) {
                    ClassicChannelAdapter2.popupWindow.dismiss();
                    // Reporting needs a connection and a host activity that is not destroyed;
                    // otherwise a generic error toast is shown with the application context.
                    if (null!=connectionInfoModel && !((Activity) context).isDestroyed()) {
                        ChannelReportHelper channelReporter=new ChannelReportHelper();
                        channelReporter.report(liveChannelModel,
                                connectionInfoModel,
                                context);
                    }else {
                        Toast.makeText(MyApplication.getContext(),
                                MyApplication.getContext().getResources()
                                        .getString(R.string.str_error_unknown)
                                +"",Toast.LENGTH_SHORT).show();
                    }
                }

                // Every choice, "close" included, ends by closing the popup.
                popupWindow.dismiss();
            }
        });
        recyclerViewPopup.setAdapter(popupListAdapter);
        // The popup opens below the anchor view; with a null anchor it is built but never shown.
        if (popupWindow != null && v != null) {
            popupWindow.showAsDropDown(v, 0, 0);
        }
    }

    /**
     * If the plugin package is installed, catchup plays through it directly. Otherwise a warning
     * dialog is shown once. Either button marks the warning as shown: cancel plays with the
     * configured catchup player, and OK opens the plugin settings. Once the warning has been
     * shown, later calls skip the dialog and play at once.
     */
    public final void alertUserToInstallPlugin(ConnectionInfoModel connectionInfoModel, BaseModel liveTVModel) {
        if (!DateFormatProvider.isPackageInstalled(context, AppConstants.PACKAGE_MX_PLAYER_PLUGIN)) {

            Log.e(TAG, "AlertUserToInstallMXplugin: if");

            Dialog dialog = new Dialog(context, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);
            TextView text_details = dialog.findViewById(R.id.text_instruction);
            TextView btn_yes = dialog.findViewById(R.id.btn_ok);
            TextView btn_cancel = dialog.findViewById(R.id.btn_cancel);

            String str_msg = context.getResources().getString(R.string.external_plugin_warning);
            text_details.setText(str_msg);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss();
                    playCatchup(connectionInfoModel, liveTVModel);
                }
            });

            btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss();
                    openPluginSettings(connectionInfoModel);

                }
            });

            Window window = dialog.getWindow();
            // The dialog window fills the whole screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // The dialog is built every time but shown only while the warning preference is still
            // false.
            boolean warningShown = MyApplication.getInstance().getPrefManager().isPluginWarningShown();
            if (!warningShown) {
                dialog.show();

            } else {
                playCatchup(connectionInfoModel, liveTVModel);
            }

        } else {
            Log.e(TAG, "AlertUserToInstallMXplugin: else");
            playCatchupExternal(connectionInfoModel, liveTVModel, AppConstants.PACKAGE_MX_PLAYER_PLUGIN);
        }
    }

    /**
     * Loads the account's user info and the channel's EPG in the background. On the main thread it
     * takes the first programme that ends after now, builds a timeshift URL for it, and starts
     * VideoPlayerActivity for built-in players or hands the URL to the chosen external player.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchup(ConnectionInfoModel connectionInfoModel, BaseModel liveTVModel) {
        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel xstreamUserInfoModel;
            public LiveChannelWithEpgModel liveChannelWithEpgModel = null;
            public String url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                // The user info is read for the parent profile or for the connection's own uid,
                // depending on remote config.
                if (DateFormatProvider.useParentProfile(remoteConfig)) {
                    xstreamUserInfoModel = DatabaseHelper.getInstance(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                } else {
                    xstreamUserInfoModel = DatabaseHelper.getInstance(context).getXstreamUserInfo(connectionInfoModel.getUid());
                }
                UtilMethods.log("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                // A plain channel is wrapped here, and its EPG is loaded from the database using
                // the channel's EPG id; an EPG item is used as it is. A null model leaves the
                // wrapper null, so nothing plays.
                if (liveTVModel != null) {
                    if (LiveTVActivity.isEpgModel(liveTVModel)) {
                        liveChannelWithEpgModel = (LiveChannelWithEpgModel) liveTVModel;
                    } else {
                        LiveChannelModel liveTVModel1 = (LiveChannelModel) liveTVModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel1.toString());
                        liveChannelWithEpgModel = new LiveChannelWithEpgModel();
                        liveChannelWithEpgModel.setLiveTVModel(liveTVModel1);
                        liveChannelWithEpgModel.setEpg_list(DatabaseHelper.getInstance(context).getEpgForChannel(liveTVModel1.getEpg_channel_id(), -1, -1));

                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void voids) {
                super.onPostExecute(voids);
                if (liveChannelWithEpgModel != null && xstreamUserInfoModel != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel liveTVModel1 = liveChannelWithEpgModel.getLiveTVModel();
                    if (liveChannelWithEpgModel.getEpg_list() != null && liveChannelWithEpgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        int currentEPGCount = 0;
                        for (int i = 0; i < liveChannelWithEpgModel.getEpg_list().size(); i++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel = liveChannelWithEpgModel.getEpg_list().get(i);
                            // Programmes that have already ended are skipped; only one that ends
                            // after now can start playback.
                            if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                // The counter lets only the first matching programme start
                                // playback; any later matches just log.
                                if (currentEPGCount == 0) {
                                    currentEPGCount++;
                                    long start_milli = epgModel.getStart_time();
                                    long end_milli = epgModel.getEnd_time();

                                    // A start or end of -1 counts as missing, and such a programme
                                    // does not play.
                                    if (start_milli != -1 && end_milli != -1) {
                                        long scheduledStartMilli = start_milli;
                                        long scheduledEndMilli = end_milli;
                                        long differenceMilli = scheduledEndMilli - scheduledStartMilli;
                                        // The whole programme length in whole minutes, for example
                                        // 5,400,000 ms gives 5,400 s, which gives 90.
                                        long catchup_playDurationMinute = (differenceMilli / 1000) / 60;
                                        // The start is formatted in the account's timezone from
                                        // the user info, for the timeshift request.
                                        String start = UtilMethods.formatStartTime(scheduledStartMilli, xstreamUserInfoModel.getTimezone());

                                        UtilMethods.log("catchplay12_start_milli", String.valueOf(start_milli));
                                        UtilMethods.log("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                        UtilMethods.log("catchplay12_duration", String.valueOf(catchup_playDurationMinute));
                                        UtilMethods.log("catchplay12_startTime", String.valueOf(start));

                                        // The catchup player preference decides between the
                                        // built-in activity and an external app.
                                        String externalPlayerPackageName=MyApplication.getInstance().getPrefManager().getCatchupPlayer();
                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123"+externalPlayerPackageName);
                                            // The timeshift URL carries the username, password,
                                            // stream id, formatted start and duration as query
                                            // parameters.
                                            url = connectionInfoModel.getDomain_url()
                                                    + "/" + "streaming/" + "timeshift.php?username="
                                                    + connectionInfoModel.getUsername()
                                                    + "&password=" + connectionInfoModel.getPassword() + "&stream=" + liveTVModel1.getStream_id()
                                                    + "&start=" + start + "&duration=" + catchup_playDurationMinute;
                                            // Only the three built-in player constants go to
                                            // VideoPlayerActivity; any other value is treated as a
                                            // package name.
                                            if (externalPlayerPackageName.equals(AppConstants.BUILTIN_PLAYER) ||
                                                    externalPlayerPackageName.equals(AppConstants.SYSTEM_PLAYER) ||
                                                    externalPlayerPackageName.equals(AppConstants.DEFAULT_PLAYER)
                                            ) {
                                                PlayerModel playerModel = new PlayerModel();
                                                playerModel.setMedia_name(liveTVModel1.getName());
                                                playerModel.setMedia_url(url);
                                                playerModel.setWhat(externalPlayerPackageName);

                                                playerModel.setUser_agent(liveTVModel1.getUser_agent());
                                                Intent intent = new Intent(context, VideoPlayerActivity.class);
                                                intent.putExtra("player_model", playerModel);
                                                intent.putExtra("whatfrom", "catchup");
                                                Bundle bundle = new Bundle();
                                                // The connection travels as JSON inside a bundle
                                                // extra, next to the player model and the stream id.
                                                bundle.putString("connectionInfoModel1", new Gson().toJson(connectionInfoModel));
                                                intent.putExtra("bundledata", bundle);
                                                intent.putExtra("Stream_ids", liveTVModel1.getStream_id());
                                                context.startActivity(intent);
                                            } else {
                                                Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                                playOnExternalPlayer(url,externalPlayerPackageName);

                                            }

                                        } else
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                                    } else
                                        Log.e(TAG, "onPostExecute: playCatchupMedia else 5");

                                } else
                                    Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                            } else
                                Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                        }
                    } else
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                } else Log.e(TAG, "onPostExecute: playCatchupMedia else 1");

            }
        }.execute();
    }


    /**
     * Same lookup and programme choice as playCatchup, but the URL always goes to the given
     * package, with no built-in player option.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupExternal(ConnectionInfoModel connectionInfoModel, BaseModel liveTVModel, String externalPlayerPackageName) {
        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel xstreamUserInfoModel;
            public LiveChannelWithEpgModel liveChannelWithEpgModel = null;
            public String url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                if (DateFormatProvider.useParentProfile(remoteConfig)) {
                    xstreamUserInfoModel = DatabaseHelper.getInstance(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                } else {
                    xstreamUserInfoModel = DatabaseHelper.getInstance(context).getXstreamUserInfo(connectionInfoModel.getUid());
                }
                UtilMethods.log("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                if (liveTVModel != null) {
                    if (LiveTVActivity.isEpgModel(liveTVModel)) {
                        liveChannelWithEpgModel = (LiveChannelWithEpgModel) liveTVModel;
                    } else {
                        LiveChannelModel liveTVModel1 = (LiveChannelModel) liveTVModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel1.toString());
                        liveChannelWithEpgModel = new LiveChannelWithEpgModel();
                        liveChannelWithEpgModel.setLiveTVModel(liveTVModel1);
                        liveChannelWithEpgModel.setEpg_list(DatabaseHelper.getInstance(context).getEpgForChannel(liveTVModel1.getEpg_channel_id(), -1, -1));

                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void voids) {
                super.onPostExecute(voids);
                if (liveChannelWithEpgModel != null && xstreamUserInfoModel != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel liveTVModel1 = liveChannelWithEpgModel.getLiveTVModel();
                    if (liveChannelWithEpgModel.getEpg_list() != null && liveChannelWithEpgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        int currentEPGCount = 0;
                        for (int i = 0; i < liveChannelWithEpgModel.getEpg_list().size(); i++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel = liveChannelWithEpgModel.getEpg_list().get(i);
                            if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                if (currentEPGCount == 0) {
                                    currentEPGCount++;
                                    long start_milli = epgModel.getStart_time();
                                    long end_milli = epgModel.getEnd_time();

                                    if (start_milli != -1 && end_milli != -1) {
                                        long scheduledStartMilli = start_milli;
                                        long scheduledEndMilli = end_milli;
                                        long differenceMilli = scheduledEndMilli - scheduledStartMilli;
                                        long catchup_playDurationMinute = (differenceMilli / 1000) / 60;
                                        String start = UtilMethods.formatStartTime(scheduledStartMilli, xstreamUserInfoModel.getTimezone());

                                        UtilMethods.log("catchplay12_start_milli", String.valueOf(start_milli));
                                        UtilMethods.log("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                        UtilMethods.log("catchplay12_duration", String.valueOf(catchup_playDurationMinute));
                                        UtilMethods.log("catchplay12_startTime", String.valueOf(start));

                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123"+externalPlayerPackageName);
                                            url = connectionInfoModel.getDomain_url()
                                                    + "/" + "streaming/" + "timeshift.php?username="
                                                    + connectionInfoModel.getUsername()
                                                    + "&password=" + connectionInfoModel.getPassword() + "&stream=" + liveTVModel1.getStream_id()
                                                    + "&start=" + start + "&duration=" + catchup_playDurationMinute;

                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                            playOnExternalPlayer(url,externalPlayerPackageName);

                                        } else
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                                    } else
                                        Log.e(TAG, "onPostExecute: playCatchupMedia else 5");

                                } else
                                    Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                            } else
                                Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                        }
                    } else
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                } else Log.e(TAG, "onPostExecute: playCatchupMedia else 1");

            }
        }.execute();
    }
    /**
     * A null URL is ignored; otherwise playback is delegated together with the package name.
     */
    public final void playOnExternalPlayer(String url, String packageName) {
        Log.e(TAG, "playOnExternalPlayer: called");
        if (url != null) {
            DateFormatProvider.playOnExternalPlayer(context, packageName, url);
        }

    }

    public final void doNothing() {
    }

    /**
     * The 24/7 channel version of startRecording, ending in parentalControlCheck247. The plugin
     * chooser opens before the URL is checked, and nothing further happens without storage
     * permissions.
     */
    public static void startRecording247(LiveChannelModel247 liveChannelModel247, String name, String url, ConnectionInfoModel connectionInfoModel, Context context) {
        if (DateFormatProvider.isPackageInstalled(context, AppConstants.PACKAGE_RECORD_PLUGIN)) {
            launchShareChooser(context);
            if (url != null) {
                // The context is cast to Activity, so the caller must pass an activity.
                PermissionHelper permissionHelper = PermissionHelper.with((Activity) context);

                if (permissionHelper.hasPermissions(SplashActivity.storagePermissions)) {
                    // A recording path containing "emulated" is kept as it is. Any other path
                    // stays only if the stored external tree can be written; otherwise it becomes
                    // the default folder on external storage.
                    if (!MyApplication.getInstance().getPrefManager().getRecordingPath().contains("emulated")) {
                        if (!isExternalStorageWritable(context)) {
                            MyApplication.getInstance().getPrefManager().setRecordingPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath));
                        }
                    }

                    ParentalControlDialog.parentalControlCheck247(context, liveChannelModel247, name, url, connectionInfoModel);
                }


            } else {
                Toast.makeText(context, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent i = new Intent(context, SettingsFragmentActivity.class);
            i.putExtra("req_name", AppConstants.SETTINGS_PLUGINS);
            i.putExtra("req_tag", 12);
            i.putExtra("connectionInfoModel", connectionInfoModel);
            i.putExtra("reqfor", "Recording Plugin");
            context.startActivity(i);

        }
    }

    /**
     * Probes the stored document tree by creating a test file and then deleting it. Returns true
     * only when creation succeeds and the cleanup throws nothing; a missing URI, a null tree, a
     * failed creation or any exception gives false.
     */
    public static boolean isExternalStorageWritable(Context context) {
        String external_url = MyApplication.getInstance().getPrefManager().getExternalStorageUri();
        Log.e(TAG, "checkExternalStoragewritebleornot: external_url:" + external_url);
        if (external_url != null) {
            Log.e(TAG, "checkExternalStoragewritebleornot: external_url is not null");
            DocumentFile document = DocumentFile.fromTreeUri(context, Uri.parse(external_url));
            UtilMethods.log("app1234_document", String.valueOf(document));
            UtilMethods.log("app1234_external_url", external_url);
            if (document != null) {
                try {
                    // The probe is created with the MPEG-TS MIME type, the same kind of file
                    // recordings would write.
                    DocumentFile probeFile = document.createFile("video/MP2T", "aaa");
                    UtilMethods.log("app1234_apkFile", String.valueOf(probeFile));

                    if (probeFile != null) {
                        Log.e(TAG, "onRequestPermissionsResult: file created");
                        // the test file was created, remove it again
                        try {

                            Log.e(TAG, "delete: 2");

                            // The file is looked up again by the name it was created with; true is
                            // returned even if that lookup finds nothing to delete.
                            DocumentFile file = document.findFile(probeFile.getName());
                            Log.e(TAG, "delete: 3");

                            if (null != file) {
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                            return true;
                        } catch (Exception e) {
                            Log.e(TAG, "delete: 4 catch:" + e.getMessage());
                            return false;
                        }
                    } else {
                        Log.e(TAG, "onRequestPermissionsResult: file not created");
                        Log.e(TAG, "backgroundTask: apkfile is null");
                        return false;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onRequestPermissionsResult: catch:" + e.getMessage());
                    UtilMethods.log("app1234_ee1111", String.valueOf(e));

                    return false;
                }

            } else {
                return false;
            }
        } else {
            return false;
        }


    }

    /**
     * Lists the apps that accept ACTION_SEND with any type and keeps those whose package name
     * contains the record plugin's package name. For each one it builds an explicit intent
     * carrying the OTG-path flag, this app's package name and the recording path. If none match,
     * only a message is printed and nothing starts.
     */
    public static void launchShareChooser(Context context) {

        List<Intent> shareIntents = new ArrayList<Intent>();
        PackageManager pm = context.getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);

        for (int i = 0; i < resInfos.size(); i++) {
            ResolveInfo ri = resInfos.get(i);
            String packageName = ri.activityInfo.packageName;

            Log.e("Package Name", packageName);

            if (packageName.contains(AppConstants.PACKAGE_RECORD_PLUGIN)) {
                Intent share = new Intent();
                share.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                share.setAction(Intent.ACTION_SEND);
                share.setType("*/*");
                share.putExtra("ispathotgselected", DashBoardActivity.isOtgPathSelected());
                share.putExtra("pkgname", context.getPackageName());
                share.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                share.setPackage(packageName);
                shareIntents.add(share);
            }
        }

        if (shareIntents.isEmpty()) {
            System.out.println("Do not Have Intent");

        } else {
            // The first intent becomes the chooser's main target and the rest are offered as
            // initial intents.
            Intent chooserIntent = Intent.createChooser(shareIntents.remove(0), "Choose app to share");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, shareIntents.toArray(new Parcelable[]{}));
            context.startActivity(chooserIntent);
        }
    }

    /**
     * If the plugin is installed, its chooser opens before the URL check; then, with storage
     * permissions, the recording path is checked and the parental control check continues the
     * recording. Without the plugin, the plugin settings screen opens and asks for the recording
     * plugin.
     */
    public static void startRecording(LiveChannelModel liveChannelModel, String name, String url, ConnectionInfoModel connectionInfoModel, Context context) {
        if (DateFormatProvider.isPackageInstalled(context, AppConstants.PACKAGE_RECORD_PLUGIN)) {
            launchShareChooser(context);
            if (url != null) {
                PermissionHelper permissionHelper = PermissionHelper.with((Activity) context);

                // Without storage permissions nothing further happens; no request for them is made
                // here.
                if (permissionHelper.hasPermissions(SplashActivity.storagePermissions)) {
                    if (!MyApplication.getInstance().getPrefManager().getRecordingPath().contains("emulated")) {
                        if (!isExternalStorageWritable(context)) {
                            MyApplication.getInstance().getPrefManager().setRecordingPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath));
                        }
                    }

                    ParentalControlDialog.parentalControlCheck(context, liveChannelModel, name, url, connectionInfoModel);
                }


            } else {
                Toast.makeText(context, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent i = new Intent(context, SettingsFragmentActivity.class);
            i.putExtra("req_name", AppConstants.SETTINGS_PLUGINS);
            i.putExtra("req_tag", 12);
            i.putExtra("connectionInfoModel", connectionInfoModel);
            i.putExtra("reqfor", "Recording Plugin");
            context.startActivity(i);

        }
    }

    /**
     * Passes the raw list item, possibly the EPG wrapper, as the model used for archive and
     * catchup. Returning true consumes the long-press, so no click follows it.
     */
    private boolean handleLongPress(ChannelViewHolder holder, LiveChannelModel liveChannelModel, int position, View v) {
        loadPlayersThenShowPopup(v, holder, liveChannelModel, items.get(position), position);
        return true;
    }

    /**
     * Only gaining focus updates selectedPosition and posts ChannelFocusEvent; losing focus does
     * nothing.
     */
    private void handleFocusChange(int position, LiveChannelModel liveChannelModel, View v, boolean hasFocus) {
        if (hasFocus) {
            selectedPosition = position;
            EventBus.getDefault().post(new ChannelFocusEvent(position, liveChannelModel));
        }
    }

    /**
     * Writes the archive flag to the database and to the channel model, then wraps the list item
     * as playCatchup does. On the main thread it sets the wrapper's inner flag, puts the item back
     * at the position and refreshes the row. With a null list item no row is refreshed.
     */
    @SuppressLint("StaticFieldLeak")
    public final void toggleArchive(String action, LiveChannelModel liveChannelModel, ChannelViewHolder holder, int position, BaseModel liveTVModel) {
        new BackgroundTask<Void, Void>() {
            public LiveChannelWithEpgModel liveChannelWithEpgModel = null;

            @Override
            public Void doInBackground(Void... voids) {
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + liveChannelModel);
                    DatabaseHelper.getInstance(context).updateChannelArchive(liveChannelModel.getConnection_id(),
                            liveChannelModel.getStream_id(), true, liveChannelModel.getName());
                    liveChannelModel.setChannelarchive(true);
                } else {
                    DatabaseHelper.getInstance(context).updateChannelArchive(liveChannelModel.getConnection_id(),
                            liveChannelModel.getStream_id(), false, liveChannelModel.getName());
                    liveChannelModel.setChannelarchive(false);
                }
                // For a plain channel the wrapper holds the same model object, so the flag change
                // shows up in the list item too.
                if (liveTVModel != null) {
                    if (LiveTVActivity.isEpgModel(liveTVModel)) {
                        liveChannelWithEpgModel = (LiveChannelWithEpgModel) liveTVModel;
                    } else {
                        LiveChannelModel liveTVModel1 = (LiveChannelModel) liveTVModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel1.toString());
                        liveChannelWithEpgModel = new LiveChannelWithEpgModel();
                        liveChannelWithEpgModel.setLiveTVModel(liveTVModel1);
                        liveChannelWithEpgModel.setEpg_list(DatabaseHelper.getInstance(context).getEpgForChannel(liveTVModel1.getEpg_channel_id(), -1, -1));
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void voids) {
                super.onPostExecute(voids);
                if (liveChannelWithEpgModel != null) {
                    if (action.equalsIgnoreCase("add")) {
                        ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.VISIBLE);
                        liveChannelWithEpgModel.getLiveTVModel().setChannelarchive(true);
                        // The original item, not the wrapper, is stored back so the list keeps its
                        // item type.
                        items.set(position, liveTVModel);

                    } else {
                        liveChannelWithEpgModel.getLiveTVModel().setChannelarchive(false);
                        items.set(position, liveTVModel);
                        ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.GONE);
                    }


                    notifyItemChanged(position);
                }
            }
        }.execute();
    }

    /**
     * Opens the plugins settings page and passes the connection so the page can act for that
     * account.
     */
    public final void openPluginSettings(ConnectionInfoModel connectionInfoModel) {
        Intent intent = new Intent(context, SettingsFragmentActivity.class);
        intent.putExtra("req_name", AppConstants.SETTINGS_PLUGINS);
        intent.putExtra("req_tag", 12);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        intent.putExtra("reqfor", "Purple MX Plugin");
        context.startActivity(intent);
    }

    /**
     * Replaces the item at the position and refreshes that row only; the position must be inside
     * the list.
     */
    public void updateItem(BaseModel liveChannelModel, int position) {
        items.set(position, liveChannelModel);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The position serves as the id, so ids follow the row position, not the channel.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The position serves as the view type, so RecyclerView never shares a holder between
     * different positions; onCreateViewHolder ignores the value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        if (viewHolder instanceof ChannelViewHolder) {
            ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
            LiveChannelWithEpgModel liveChannelWithEpgModel = null;
            LiveChannelModel liveChannelModel = null;

            // An EPG wrapper is unwrapped to its channel; the wrapper is kept only to draw the
            // programme progress.
            if (LiveTVActivity.isEpgModel(items.get(position))) {
                liveChannelWithEpgModel = (LiveChannelWithEpgModel) items.get(position);
                liveChannelModel = liveChannelWithEpgModel.getLiveTVModel();
            } else {
                liveChannelModel = (LiveChannelModel) items.get(position);
            }
            LiveChannelWithEpgModel finalLiveChannelWithEpgModel = liveChannelWithEpgModel;
            LiveChannelModel finalLiveChannelModel = liveChannelModel;
            holder.channelName.setText(finalLiveChannelModel.getName());
            ChannelViewHolder.getNumText(holder).setText(String.valueOf(finalLiveChannelModel.getNum()));
            updateRecordingIcon(finalLiveChannelModel, holder);
            UtilMethods.log("stream_icon123",String.valueOf(finalLiveChannelModel.getStream_icon()));
            // The logo only loads when the icon text contains "http"; otherwise the layout's own
            // image stays. The placeholder and the error image are both the TV drawable.
            if (null != finalLiveChannelModel.getStream_icon() && finalLiveChannelModel.getStream_icon().contains("http")) {
                UtilMethods.log("stream_icon123",String.valueOf(finalLiveChannelModel.getStream_icon()));
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_smart_tv_svg);
                options.error(R.drawable.ic_smart_tv_svg);
                Log.e(TAG, "onBindViewHolder: mContext instance:"+context.getClass());
                com.bumptech.glide.Glide.with(context).load(finalLiveChannelModel.getStream_icon()).apply(options)
                        .into(ChannelViewHolder.getChannelLogo(holder));
            }
            // The catchup icon appears when any recording name contains the channel name, for
            // example the channel "News" matches the recording "News_evening".
            if (recordingNames.size() > 0) {
                for (int i = 0; i < recordingNames.size(); i++) {
                    if (recordingNames.get(i).contains(finalLiveChannelModel.getName())) {
                        ChannelViewHolder.getCatchupIcon(holder).setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else
                ChannelViewHolder.getCatchupIcon(holder).setVisibility(View.GONE);

            if(finalLiveChannelModel.isFavourite()){
                ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.GONE);
            }
            if (finalLiveChannelModel.isChannelarchive()) {
                ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.GONE);
            }
            if (finalLiveChannelModel.isParental_control()) {
                ChannelViewHolder.getLockIcon(holder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getLockIcon(holder).setVisibility(View.GONE);
            }
            // Only EPG items get a programme lookup; plain channels hide both EPG views.
            if (finalLiveChannelWithEpgModel != null) {
                updateEpgProgress(finalLiveChannelWithEpgModel, holder);
            } else {
                ChannelViewHolder.getEpgDetail(holder).setVisibility(View.GONE);
                ChannelViewHolder.getProgrammeText(holder).setVisibility(View.GONE);
            }
            // Highlighting compares channel numbers, unwrapping selectedItem if it is an EPG item,
            // so two channels with the same number would both be highlighted.
            if (selectedItem != null && (LiveTVActivity.isEpgModel(selectedItem)
                    ? ((LiveChannelWithEpgModel) selectedItem).getLiveTVModel()
                    : (LiveChannelModel) selectedItem).getNum() == finalLiveChannelModel.getNum()) {
                holder.itemView.setSelected(true);
                selectedView = holder.itemView;
            } else {
                holder.itemView.setSelected(false);
            }
            // Inside LiveTVActivity, a click while the overlay is shown only hides the overlay and
            // changes no selection.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof LiveTVActivity) {
                        boolean epgdescMenuVisible = ((LiveTVActivity) context).isOverlayShown();
                        if (epgdescMenuVisible) {
                            ((LiveTVActivity) context).hideOverlay();
                            return;
                        }
                    }
                    if (selectedView != null) {
                        selectedView.setSelected(false);
                    }
                    selectedView = holder.itemView;
                    // Only an existing selection is replaced; an adapter built with a null
                    // selectedItem keeps it null.
                    if (selectedItem != null) {
                        selectedItem = finalLiveChannelWithEpgModel == null ? finalLiveChannelModel : finalLiveChannelWithEpgModel;
                    }
                    selectedView.setSelected(true);
                    if (listener != null) {
                        listener.onChannelClicked(holder, finalLiveChannelModel, position);
                    }
                }
            });
            // The position is captured at bind time; holders are never recycled, so it stays tied
            // to this row.
            holder.itemView.setOnLongClickListener(v -> handleLongPress(holder, finalLiveChannelModel, position,v));
            holder.itemView.setOnFocusChangeListener((v, hasFocus) -> handleFocusChange(position, finalLiveChannelModel,v, hasFocus));
        }
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {

        // Every row takes the card layout; cardEnabled only decides whether its EPG progress is filled.
        View v = inflater.inflate(R.layout.cardview_channel_classic18, parent, false);
        // Each card is resized before its holder is created, so all cards get the same width.
        resizeCard(v,parentView);
        return new ChannelViewHolder(v);
    }

    /**
     * The card width is the list's measured width, minus one dp in pixels, divided by six with
     * integer division. For example, a width of 1,200 px and a padding of 3 px give cards 199 px
     * wide.
     */
    public final void resizeCard(View cardParentView,View recyclerview) {
        Log.e(TAG, "resizecard: m->"+recyclerview.getMeasuredWidth());
        Log.e(TAG, "resizecard: w->"+recyclerview.getWidth());

        int w = recyclerview.getMeasuredWidth();
        int padding = UtilMethods.dpToPx(1);
        // six cards share the width of the list
        cardParentView.getLayoutParams().width = (w - padding) / 6;
    }


    /**
     * Callbacks the adapter uses for results it does not handle itself: removal from recent,
     * favourite changes, player choice and channel clicks. Each position is the adapter position
     * at bind time.
     */
    public interface ChannelActionListener {
        void onRemovedFromRecent(int pos);

        void onPlayWithPlayer(RecyclerView.ViewHolder holder, LiveChannelModel liveChannelModel, int position, String clickText, boolean isExternalPlayer);

        void onFavouriteRemoved(int pos);

        void onChannelClicked(RecyclerView.ViewHolder holder, LiveChannelModel liveChannelModel, int position);

        void onFavouriteChanged(int pos);
    }


    /**
     * Holds the card's views, looked up once by id from the card layout.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final TextView channelName, programmeText, numText;
        public final ProgressBar epgProgress;
        public final ImageView channelLogo, catchupIcon, recordingIcon, favouriteIcon, lockIcon, archiveIcon;
        public final RelativeLayout epgDetail;

        public ChannelViewHolder(View v) {
            super(v);
            channelName = v.findViewById(R.id.text_channel_name);
            programmeText = v.findViewById(R.id.text_current_epg_programme);
            epgProgress = v.findViewById(R.id.progressBar_epg);
            numText = v.findViewById(R.id.text_num);
            epgDetail = v.findViewById(R.id.relative_epg_detail);
            channelLogo = v.findViewById(R.id.channel_logo);
            catchupIcon = v.findViewById(R.id.img_catch_up);
            favouriteIcon = v.findViewById(R.id.img_favourite);
            lockIcon = v.findViewById(R.id.img_lock);
            recordingIcon = v.findViewById(R.id.img_recording);
            archiveIcon = v.findViewById(R.id.img_archive);

            // Holders are never reused between rows, which keeps the asynchronous icon and EPG
            // updates tied to the row that started them.
            setIsRecyclable(false);
        }

        /**
         * These static getters return the holder's fields; the adapter's background callbacks
         * reach the views through them.
         */
        public static TextView getNumText(ChannelViewHolder holder) {
            return holder.numText;
        }

        public static ImageView getChannelLogo(ChannelViewHolder holder) {
            return holder.channelLogo;
        }

        public static ProgressBar getEpgProgress(ChannelViewHolder holder) {
            return holder.epgProgress;
        }

        public static ImageView getCatchupIcon(ChannelViewHolder holder) {
            return holder.catchupIcon;
        }

        public static ImageView getRecordingIcon(ChannelViewHolder holder) {
            return holder.recordingIcon;
        }

        public static ImageView getFavouriteIcon(ChannelViewHolder holder) {
            return holder.favouriteIcon;
        }

        public static ImageView getArchiveIcon(ChannelViewHolder holder) {
            return holder.archiveIcon;
        }

        public static ImageView getLockIcon(ChannelViewHolder holder) {
            return holder.lockIcon;
        }

        public static RelativeLayout getEpgDetail(ChannelViewHolder holder) {
            return holder.epgDetail;
        }

        public static TextView getProgrammeText(ChannelViewHolder holder) {
            return holder.programmeText;
        }
    }


}
