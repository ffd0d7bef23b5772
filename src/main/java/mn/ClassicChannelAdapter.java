/*
 * Binds a list of live channels, each either a plain LiveChannelModel247 or one wrapped with its
 * programme guide, into card rows showing name, number, logo, markers and the current programme
 * with a progress bar. A tap highlights the row and reports it to the ChannelActionListener. A
 * long press loads external players from the database on a background task, then builds a popup
 * menu whose entries dispatch to favourite, archive, recording, cast, catch-up, default-channel,
 * recent-removal and reporting actions. Database work runs in BackgroundTask.doInBackground and
 * view updates in onPostExecute. Favourite and default-channel changes may also be posted to a
 * remote sync URL through HttpRequestTask, using two RequestCallback objects that read the shared
 * fields selectedChannel and favouriteAdd only when they build their request bodies. One static
 * PopupWindow is shared by both popup builders, and each builder dismisses whatever popup is
 * already open.
 */
package mn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import com.bumptech.glide.request.RequestOptions;

import com.google.gson.Gson;
import com.mthree.two.seven.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.LiveTVActivity247;
import com.ixsalin.iptv.android.activities.SettingsFragmentActivity;
import com.ixsalin.iptv.android.activities.SplashActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.activities.VideoPlayerActivity;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.fragments.cat247.LiveFullScreenFragment247;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.EPGModel;
import com.ixsalin.iptv.android.models.ExternalPlayerModel;
import com.ixsalin.iptv.android.models.LiveChannel247WithEpgModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import org.greenrobot.eventbus.EventBus;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.channels.PopupListAdapter;

import util.constants.AppConstants;

import tasks.BackgroundTask;
import tasks.HttpRequestTask;

import helpers.DateFormatProvider;
import helpers.ParentalControlDialog;
import helpers.PermissionHelper;

import network.RequestCallback;

import reporting.ChannelReportHelper;

import events.FavouriteChangedEvent;

/**
 * Rows are indexed by adapter position straight into items, so items must keep the same order and
 * size the host expects while the adapter is attached; every entry is cast to one of the two
 * channel model types.
 */
public class ClassicChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ClassicChannelAdapter";
    public final int MODE_SIMPLE = 1;
    public final int MODE_DETAILED = 2;
    /**
     * Chooses the reqtype that favouriteCallback sends, "add" when true and "del" when false.
     * sendFavouriteToServer sets it just before the request runs, and the success and error
     * handlers of both callbacks reset it to false.
     */
    public boolean favouriteAdd = false;
    /**
     * Read once when the adapter is created, so later config changes are not seen here; it may be
     * null, and only some paths check for that.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    public Context context;
    public List<BaseModel> items;
    public LayoutInflater inflater;
    public ChannelActionListener listener;
    public boolean useCardLayout;
    /**
     * The row model currently highlighted; onBindViewHolder compares it to each row by channel
     * number, and a click replaces it only when it is already non-null.
     */
    public BaseModel selectedModel;
    /**
     * The row view last marked selected, kept so the next click can clear its selected state
     * before the new row is highlighted.
     */
    public View selectedView;

    public static String lastUrl = "";
    public static String lastTitle = "";
    public static String lastStatus = "";
    /**
     * A snapshot of the current recordings taken in the constructor; rows test each entry by
     * substring against the channel name to decide whether to show the catch-up marker.
     */
    public List<String> recordingChannelNames;
    /**
     * Supplies the friendly name, domain, username and password that both sync callbacks put into
     * their form bodies, and the connection type that gates the reporting entry.
     */
    public ConnectionInfoModel connectionInfo;
    public static ProgressDialog progressDialog;

    /**
     * Both callbacks read adapter fields lazily inside getRequestBody, so whatever selectedChannel
     * and favouriteAdd hold when HttpRequestTask asks for the body is what gets sent.
     */
    public RequestCallback defaultPlayCallback, favouriteCallback;
    /**
     * The channel whose type, connection id and stream id both sync bodies carry; each send method
     * assigns it before starting its request.
     */
    public LiveChannelModel247 selectedChannel;

    /**
     * Static, so at most one popup from any adapter instance or from showIssuePopup is tracked at
     * a time; opening a new one dismisses the old one first.
     */
    public static PopupWindow popupWindow;

    /**
     * The callbacks are built before the fields are assigned, but they dereference connectionInfo,
     * remoteConfig and selectedChannel only when a request body is built, which happens after
     * construction.
     */
    public ClassicChannelAdapter(Context context, List<BaseModel> items, BaseModel selectedModel, boolean useCardLayout, ChannelActionListener listener, ConnectionInfoModel connectionInfo) {
        // Sync callback for favourites; only onError and onSuccess do anything, and both just log
        // and clear favouriteAdd.
        favouriteCallback = new RequestCallback() {
            @Override
            public void onResponse(String response) {
            }

            @Override
            public void onResponseStream(@Nullable InputStream stream) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public HashMap<String, String> getHeaders() {
                // Returning null leaves HttpRequestTask to send the request without extra headers
                // from this callback.
                return null;
            }

            @Override
            public void onError(String message, int code) {
                Log.e(TAG, "onError: called");
                favouriteAdd = false;
            }

            @Override
            @SuppressLint("StaticFieldLeak")
            public RequestBody getRequestBody() {
                // Builds a multipart form with type "favorite", fav "true" and history "false".
                // For stream id 1234 with favouriteAdd true, it sends stream_id "favorite_1234"
                // and reqtype "add"; with favouriteAdd false, reqtype becomes "del". remoteConfig
                // and selectedChannel must be non-null here.
                return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("fbname", remoteConfig.getAbout_name())
                        .addFormDataPart("friendlyname", ClassicChannelAdapter.this.connectionInfo.getFriendly_name())
                        .addFormDataPart("url", ClassicChannelAdapter.this.connectionInfo.getDomain_url())
                        .addFormDataPart("user", ClassicChannelAdapter.this.connectionInfo.getUsername())
                        .addFormDataPart("pass", ClassicChannelAdapter.this.connectionInfo.getPassword())
                        .addFormDataPart("type", "favorite").addFormDataPart("fav", "true").addFormDataPart("history", "false")
                        .addFormDataPart("stream_type", selectedChannel.getStream_type())
                        .addFormDataPart("connectionId", String.valueOf(selectedChannel.getConnection_id()))
                        .addFormDataPart("stream_id", "favorite_" + selectedChannel.getStream_id()).addFormDataPart("series_id", "")
                        .addFormDataPart("operation", "").addFormDataPart("id", "").addFormDataPart("reqtype", favouriteAdd ? "add" : "del").build();
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "onSuccess: called");
                favouriteAdd = false;
            }
        };
        // Sync callback for the default channel; its form mirrors the favourite one, but type is
        // "defaultplay", fav is "false" and reqtype is always "add". Its handlers also clear the
        // shared favouriteAdd flag.
        defaultPlayCallback = new RequestCallback() {
            @Override
            public void onResponse(String response) {
            }

            @Override
            public void onResponseStream(@Nullable InputStream stream) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onError(String message, int code) {
                Log.e(TAG, "onError: called");
                favouriteAdd = false;
            }

            @Override
            @SuppressLint("StaticFieldLeak")
            public RequestBody getRequestBody() {
                // For stream id 1234 this sends stream_id "defaultplay_1234"; series_id, operation
                // and id are sent as empty form parts, as in the favourite body.
                return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("fbname", remoteConfig.getAbout_name())
                        .addFormDataPart("friendlyname", ClassicChannelAdapter.this.connectionInfo.getFriendly_name())
                        .addFormDataPart("url", ClassicChannelAdapter.this.connectionInfo.getDomain_url())
                        .addFormDataPart("user", ClassicChannelAdapter.this.connectionInfo.getUsername())
                        .addFormDataPart("pass", ClassicChannelAdapter.this.connectionInfo.getPassword())
                        .addFormDataPart("type", "defaultplay").addFormDataPart("fav", "false").addFormDataPart("history", "false")
                        .addFormDataPart("stream_type", selectedChannel.getStream_type())
                        .addFormDataPart("connectionId", String.valueOf(selectedChannel.getConnection_id()))
                        .addFormDataPart("stream_id", "defaultplay_" + selectedChannel.getStream_id()).addFormDataPart("series_id", "")
                        .addFormDataPart("operation", "").addFormDataPart("id", "").addFormDataPart("reqtype", "add").build();
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "onSuccess: called");
                favouriteAdd = false;
            }
        };
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.useCardLayout = useCardLayout;
        this.selectedModel = selectedModel;
        this.inflater = LayoutInflater.from(context);
        // The set from preferences has no index access, so it is copied into an ArrayList for the
        // indexed loop in onBindViewHolder; later changes to the stored set are not picked up by
        // this adapter.
        Set<String> recordings = MyApplication.getInstance().getPrefManager().getCurrentRecordings();
        recordingChannelNames = new ArrayList<>(recordings);
        // Wrapping the list in a one-element array makes Arrays.toString print the whole list
        // inside outer brackets.
        UtilMethods.logDebug("currentRecording123_", Arrays.toString(new List[]{recordingChannelNames}));
        this.connectionInfo = connectionInfo;
    }

    public final void releaseResources() {
    }

    /**
     * Shows a dropdown list of the given issue texts plus a trailing close entry under clickText.
     * A chosen issue that matches one of the known literals is copied into clickText when it is a
     * TextView, and the popup closes after any choice. A null issue list still shows the close
     * entry.
     */
    public static void showIssuePopup(View clickText,
                                      List<String> recordingIssueList,
                                      Context context) {

        // Dismiss previous popup
        if (popupWindow != null) {
            // Uses the shared static popupWindow, so this also closes a menu opened by
            // showPopupMenu.
            popupWindow.dismiss();
        }

        // Inflate the popup layout
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent because a PopupWindow supplies its own container; its size
        // comes from the PopupWindow constructor below.
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The width comes from a dimension resource and the height wraps the list; passing true
        // makes the popup focusable so it takes input focus while shown.
        popupWindow = new PopupWindow(
                popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // Prepare items list
        List<String> list = new ArrayList<>();

        if (recordingIssueList != null) {
            // The caller's list is copied, so adding the close entry never changes it.
            list.addAll(recordingIssueList);
        }

        // Always add "Close" option
        list.add(context.getString(R.string.popup_close));

        // Set Adapter
        recyclerView.setAdapter(
                new PopupListAdapter(
                        context,
                        list,
                        new PopupListAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(PopupListAdapter.ViewHolder viewHolder, int pos) {

                                // pos indexes the same list the adapter shows, so the last
                                // position is always the close text.
                                String clickTextString = list.get(pos);

                                if (clickText instanceof TextView) {
                                    Log.e(TAG, "onClick: clickText:" + clickTextString);

                                    // Only these exact English literals are copied into the anchor
                                    // text; any other entry, including the close text or a
                                    // translated issue string, falls through to default.
                                    switch (clickTextString) {

                                        case "-- Select Issue --":
                                            ((TextView) clickText).setText("-- Select Issue --");
                                            break;

                                        case "Channel is not loading":
                                            ((TextView) clickText).setText("Channel is not loading");
                                            break;

                                        case "Channel is buffering and/or freezing":
                                            ((TextView) clickText).setText("Channel is buffering and/or freezing");
                                            break;

                                        case "Channel takes a very long time to load":
                                            ((TextView) clickText).setText("Channel takes a very long time to load");
                                            break;

                                        case "Audio sync is off":
                                            ((TextView) clickText).setText("Audio sync is off");
                                            break;

                                        case "Channel is skipping":
                                            ((TextView) clickText).setText("Channel is skipping");
                                            break;

                                        case "Wrong program is playing":
                                            ((TextView) clickText).setText("Wrong program is playing");
                                            break;

                                        default:
                                            // The default branch closes the popup immediately; the
                                            // unconditional dismiss after the switch also runs,
                                            // and dismissing an already dismissed PopupWindow has
                                            // no further effect.
                                            popupWindow.dismiss();
                                            break;
                                    }
                                }

                                // Close popup on click
                                popupWindow.dismiss();
                            }
                        }
                )
        );

        // Show Popup as dropdown
        if (popupWindow != null && clickText != null) {
            // Drops the popup directly below the anchor with no offset; nothing is shown when the
            // anchor is null.
            popupWindow.showAsDropDown(clickText, 0, 0);
        }
    }

    /**
     * Returns false when no external folder URL is saved or the document can't be resolved. It
     * returns true only when document.createFile yields non-null for "aaa" and the follow-up step on "aaa"
     * doesn't throw. Any exception gives false.
     */
    public static boolean isExternalStorageWritable(Context context) {
        // The stored value is a Storage Access Framework tree URI string chosen earlier for
        // recordings.
        String external_url = MyApplication.getInstance().getPrefManager().getExternalStorageUri();
        Log.e(TAG, "checkExternalStoragewritebleornot: external_url:" + external_url);

        if (external_url == null) {
            return false;
        }
        Log.e(TAG, "checkExternalStoragewritebleornot: external_url is not null");
        // fromTreeUri wraps the tree URI so children can be created and found through the document
        // provider.
        androidx.documentfile.provider.DocumentFile document = androidx.documentfile.provider.DocumentFile.fromTreeUri(context, Uri.parse(external_url));
        UtilMethods.logDebug("app1234_document", String.valueOf(document));
        UtilMethods.logDebug("app1234_external_url", external_url);
        if (document == null) {
            return false;
        }
        try {
            // Writability is tested by actually creating a probe document with MIME type
            // video/MP2T; a provider without write access returns null or throws, and both cases
            // lead to false.
            final androidx.documentfile.provider.DocumentFile probeFile = document.createFile("video/MP2T", "aaa");
            UtilMethods.logDebug("app1234_apkFile", String.valueOf(probeFile));
            if (probeFile == null) {
                Log.e(TAG, "onRequestPermissionsResult: file not created");
                Log.e(TAG, "backgroundTask: apkfile is null");

                return false;
            } else {
                Log.e(TAG, "onRequestPermissionsResult: file created");
                try {
                    Log.e(TAG, "delete: 2");
                    // The lookup uses the name the provider actually assigned, which can differ
                    // from the requested display name, so the probe just created is the one found
                    // and removed.
                    final androidx.documentfile.provider.DocumentFile foundFile = document.findFile(probeFile.getName());
                    Log.e(TAG, "delete: 3");
                    if (foundFile != null && foundFile.exists()) {
                        // The result of delete is ignored, so the method still reports true when
                        // the probe cannot be removed.
                        foundFile.delete();
                    }
                    return true;
                } catch (Exception ee) {
                    Log.e(TAG, "delete: 4 catch:" + ee.getMessage());
                    return false;
                }
            }
        } catch (Exception ee) {
            Log.e(TAG, "onRequestPermissionsResult: catch:" + ee.getMessage());
            UtilMethods.logDebug("app1234_ee1111", String.valueOf(ee));

            return false;
        }


    }

    // Offers the installed recording plugin a share intent carrying the recording path
    public static void launchShareChooser(Context context) {
        // Collects one explicit intent for each share target whose package name contains the
        // recording-plugin package constant.
        List<Intent> intents = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        // Lists every activity that can receive ACTION_SEND with any MIME type; flags 0 applies no
        // extra filtering.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        for (int i = 0; i < resolveInfos.size(); i++) {
            ResolveInfo info = resolveInfos.get(i);
            String packageName = info.activityInfo.packageName;
            Log.e("Package Name", packageName);
            if (packageName.contains(AppConstants.PACKAGE_RECORD_PLUGIN)) {
                Intent pluginIntent = new Intent();
                pluginIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                pluginIntent.setAction(Intent.ACTION_SEND);
                pluginIntent.setType("*/*");
                // Passes whether an OTG path is selected, this app's package name and the stored
                // recording path to the plugin.
                pluginIntent.putExtra("ispathotgselected", DashBoardActivity.isOtgPathSelected());
                pluginIntent.putExtra("pkgname", context.getPackageName());
                pluginIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                pluginIntent.setPackage(packageName);
                intents.add(pluginIntent);
            }
        }
        if (intents.isEmpty()) {
            System.out.println("Do not Have Intent");
        } else {
            // The first matching intent becomes the chooser target and the rest are offered as
            // initial intents. With two plugin activities, for example, both appear in the
            // chooser; with none, the branch above prints a message and no activity starts.
            Intent chooser = Intent.createChooser(intents.remove(0), "Choose app to share");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[0]));
            context.startActivity(chooser);
        }
    }

    /**
     * Toggles the archive flag for one row. The background step writes the flag to the database,
     * keyed by connection id, stream id and name, and updates the plain model. It then wraps
     * selectedM with its guide, loading the guide when selectedM is plain, so the post step can
     * set the flag on the inner model, put selectedM back at position and rebind. Any action other
     * than "add", ignoring case, counts as removal.
     */
    @SuppressLint("StaticFieldLeak")
    public final void setArchived(final String action, LiveChannelModel247 liveChannelModel, ViewHolder holder, int position, BaseModel selectedM) {
        new BackgroundTask<Void, Void>() {

            LiveChannel247WithEpgModel liveChannel247WithEpgModel = null;

            @Override
            public Void doInBackground(Void... params) {
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + liveChannelModel);
                    DatabaseHelper.getInstance(context).updateChannelArchive(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), true, liveChannelModel.getName());
                    liveChannelModel.setChannelarchive(true);
                } else {
                    DatabaseHelper.getInstance(context).updateChannelArchive(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), false, liveChannelModel.getName());
                    liveChannelModel.setChannelarchive(false);
                }
                if (selectedM != null) {
                    // A plain selected model gets wrapped in a new LiveChannel247WithEpgModel,
                    // with its guide loaded by the channel's EPG id, so both model kinds reach the
                    // post step in the same shape.
                    if (!LiveTVActivity247.isWithEpg(selectedM)) {
                        LiveChannelModel247 liveTVModel = (LiveChannelModel247) selectedM;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        liveChannel247WithEpgModel = new LiveChannel247WithEpgModel();
                        liveChannel247WithEpgModel.setLiveTVModel(liveTVModel);
                        liveChannel247WithEpgModel.setEpg_list(DatabaseHelper.getInstance(context).getEpgForChannel(liveTVModel.getEpg_channel_id(), -1L, -1L));
                    } else {
                        liveChannel247WithEpgModel = (LiveChannel247WithEpgModel) selectedM;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // When selectedM is null, nothing on screen changes even though the database and
                // model were already updated.
                if (liveChannel247WithEpgModel != null) {
                    if (action.equalsIgnoreCase("add")) {
                        ViewHolder.getArchiveView(holder).setVisibility(View.VISIBLE);
                        liveChannel247WithEpgModel.getLiveTVModel().setChannelarchive(true);
                        // selectedM comes from items at this same position along the long-press
                        // path, so this writes the same element back before notifyItemChanged
                        // makes onBindViewHolder redraw the marker from the model.
                        items.set(position, selectedM);
                    } else {
                        liveChannel247WithEpgModel.getLiveTVModel().setChannelarchive(false);
                        items.set(position, selectedM);
                        ViewHolder.getArchiveView(holder).setVisibility(View.GONE);
                    }
                    notifyItemChanged(position);
                }
            }
        }.execute();
    }

    /**
     * Toggles the favourite flag in the database and on the model in the background, then updates
     * the marker, posts a FavouriteChangedEvent and tells the listener. A cloud sync starts at
     * once on the calling thread, without waiting for the database write.
     */
    @SuppressLint("StaticFieldLeak")
    public final void applyFavourite(final String action, LiveChannelModel247 liveChannelModel, ViewHolder viewHolder, int position) {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... params) {
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + liveChannelModel);
                    DatabaseHelper.getInstance(context).updateChannelFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), true, liveChannelModel.getName());
                    liveChannelModel.setFavourite(true);
                } else {
                    DatabaseHelper.getInstance(context).updateChannelFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), false, liveChannelModel.getName());
                    liveChannelModel.setFavourite(false);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (action.equalsIgnoreCase("add")) {
                    ViewHolder.getFavouriteView(viewHolder).setVisibility(View.VISIBLE);

                } else {
                    ViewHolder.getFavouriteView(viewHolder).setVisibility(View.GONE);

                }

                // Posted on the default EventBus after the database write, so subscribers see the
                // updated favourite state when they query it.
                EventBus.getDefault().post(new FavouriteChangedEvent());
                if (listener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteChanged(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();
        if (remoteConfig != null) {
            // Sync happens only when the config value equals "true" exactly, with case counting,
            // unlike the recording check in showPopupMenu, which ignores case.
            if (remoteConfig.getCloud_recent_fav().equals("true")) {
                if (action.equalsIgnoreCase("add")) {
                    sendFavouriteToServer(true, liveChannelModel);
                } else {
                    sendFavouriteToServer(false, liveChannelModel);
                }
            }
        }
    }

    /**
     * Finds the first guide entry, in list order, whose end time is still in the future, and shows
     * its title and progress on the row. Without such an entry, both guide views are hidden.
     */
    @SuppressLint("StaticFieldLeak")
    public final void showCurrentEpg(final LiveChannel247WithEpgModel epgModel, ViewHolder viewHolder) {
        new BackgroundTask<Void, Void>() {

            EPGModel currentEpg;

            @Override
            public Void doInBackground(Void... params) {
                if (epgModel.getEpg_list() != null) {
                    for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                        EPGModel candidate = epgModel.getEpg_list().get(i);
                        // In a guide listed in time order, the first entry that has not ended is
                        // the one airing now, or the next one if there is a gap.
                        if (candidate.getEnd_time() > System.currentTimeMillis()) {
                            currentEpg = candidate;
                            break;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (currentEpg != null) {
                    ViewHolder.getEpgProgrammeView(viewHolder).setText(currentEpg.getProgramme_title());
                    if (context instanceof LiveTVActivity247) {
                        // The programme title is visible only while the host LiveTVActivity247 has
                        // a LiveFullScreenFragment247 as its full-screen fragment; in any other
                        // host it stays hidden.
                        if (((LiveTVActivity247) context).fullScreenFragment instanceof LiveFullScreenFragment247) {
                            ViewHolder.getEpgProgrammeView(viewHolder).setVisibility(View.VISIBLE);
                        } else {
                            ViewHolder.getEpgProgrammeView(viewHolder).setVisibility(View.GONE);
                        }
                    } else {
                        ViewHolder.getEpgProgrammeView(viewHolder).setVisibility(View.GONE);
                    }
                    if (useCardLayout) {
                        long start_time = currentEpg.getStart_time();
                        long end_time = currentEpg.getEnd_time();
                        // Progress uses milliseconds cast to int. For a programme from 10:00 to
                        // 11:00 viewed at 10:15, max is 3,600,000 and progress is 900,000, which
                        // fills a quarter of the bar.
                        long duration = end_time - start_time;
                        long timeElapsedSinceTimeStarted = System.currentTimeMillis() - start_time;
                        ViewHolder.getEpgProgressBar(viewHolder).setMax((int) duration);
                        ViewHolder.getEpgProgressBar(viewHolder).setProgress((int) timeElapsedSinceTimeStarted);
                        // The detail layout is made visible only for card layout; otherwise its
                        // visibility is left as it was.
                        ViewHolder.getEpgDetailLayout(viewHolder).setVisibility(View.VISIBLE);
                    }
                } else {
                    ViewHolder.getEpgDetailLayout(viewHolder).setVisibility(View.GONE);
                    ViewHolder.getEpgProgrammeView(viewHolder).setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    public void dismissPopup() {
        // Dismisses whichever popup is stored in the shared static field, whether showPopupMenu or
        // showIssuePopup opened it.
        if (popupWindow != null) {
            popupWindow.dismiss(); // Dismiss the popup
        }
    }

    /**
     * Builds the long-press menu for one channel from config flags, host activity type and the
     * channel's state, then maps the tapped text back to an action by comparing it with the same
     * string resources. Its entries follow a fixed order, and close always comes last.
     */
    public final void showPopupMenu(View anchorView, List<ExternalPlayerModel> externalPlayers, ViewHolder viewHolder, BaseModel selectedModel, LiveChannelModel247 liveChannelModel, int position) {
        // Close previous popup
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        // Read fresh here rather than taken from the remoteConfig field, so the menu reflects the
        // current config.
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        popupWindow = new PopupWindow(
                popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        List<String> list = new ArrayList<>();
        // With recording "true" (any case), a channel that is neither archived nor a favourite,
        // and a host other than the two live activities, the list starts as start recording, add
        // archive, add favourite, then any later entries.
        if (remoteConfigModel != null && remoteConfigModel.getRecording() != null && remoteConfigModel.getRecording().equalsIgnoreCase("true")) {
            list.add(context.getString(R.string.dialog_start_recording));
        }

        if (liveChannelModel != null) {
            // The archive and favourite entries are toggles; their text shows the opposite of the
            // current flag, so choosing one reverses it.
            list.add(liveChannelModel.isChannelarchive() ? context.getString(R.string.str_removearchive) : context.getString(R.string.str_addarchive));
            list.add(liveChannelModel.isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite));
        }

        if (remoteConfigModel != null && remoteConfigModel.isCloudTimeShift() && context instanceof LiveTVActivity247) {
            list.add(context.getString(R.string.str_cloud_time_shift));
        }

        if (remoteConfigModel != null && remoteConfigModel.isCloudcatchup() && context instanceof LiveTVActivity247) {
            list.add(context.getString(R.string.str_cloud_catchup));
        }
        // The default-channel entry appears only when default play is enabled and the theme layout
        // equals one of "L4", "L5" or "L6".
        if (remoteConfigModel != null && remoteConfigModel.isDefault_play() && (remoteConfigModel.getTheme_default_layout().equals("L4") || remoteConfigModel.getTheme_default_layout().equals("L5") || remoteConfigModel.getTheme_default_layout().equals("L6"))) {
            list.add(context.getString(R.string.str_default_channel));
        }
        if (context instanceof UniversalSearchHistoryLiveActivity) {
            // Remove-from-recent is offered only when the search-history host was opened with
            // openedFrom "universal_history".
            if (((UniversalSearchHistoryLiveActivity) context).openedFrom.equals("universal_history")) {
                list.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        }

        // Cast depends on the static AppConstants.lastUrl being set, not on this channel.
        if (AppConstants.lastUrl != null) {
            list.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }
        if (externalPlayers != null) {
            String defaultPlayerPackage = MyApplication.getInstance().getPrefManager().getDefaultPlayer();
            for (int i = 0; i < externalPlayers.size(); i++) {
                ExternalPlayerModel externalPlayerModel = externalPlayers.get(i);
                // Entries are package names, and the one matching the stored default player is
                // left out; the click handler recognises these entries by the "." they contain.
                if (!defaultPlayerPackage.equals(externalPlayerModel.getPlayer_package_name())) {
                    list.add(externalPlayerModel.getPlayer_package_name());
                }
            }
        }
        if (remoteConfigModel != null) {
            // Reporting requires the config flag "true" (any case) and a "portal" connection;
            // connectionInfo must be non-null once remoteConfigModel is present.
            if (remoteConfigModel.getChannel_reporting().equalsIgnoreCase("true") && connectionInfo.getType().equalsIgnoreCase("portal")) {
                list.add(context.getString(R.string.channel_reporting));
            }
        }

        list.add(context.getString(R.string.popup_close)); // Add close option
        recyclerView.setAdapter(new PopupListAdapter(context, list, new PopupListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PopupListAdapter.ViewHolder popupHolder, int pos) {
                String clickText = list.get(pos);

                ConnectionInfoModel connectionInfoModel = null;
                String selectedStreamUrl = null;

                // A stream id containing "http" is used as the stream URL itself.
                // connectionInfoModel then stays null, so recording, cast and time shift are skipped
                // for such channels, and a report says that something went wrong.
                if (liveChannelModel.getStream_id().contains("http")) {
                    // The stream id itself is used as the URL, and connectionInfoModel stays null.
                    selectedStreamUrl = liveChannelModel.getStream_id();
                } else {
                    // Connection info comes from the host activity's own field, not from the
                    // adapter's connectionInfo; any other host gives null and no URL.
                    connectionInfoModel = context instanceof LiveTVActivity247 ? ((LiveTVActivity247) context).connectionInfo : context instanceof UniversalSearchHistoryLiveActivity ? ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel : null;
                    if (connectionInfoModel != null) {
                        // Builds an m3u8 URL of kind "247" for this stream from the host's
                        // connection info.
                        selectedStreamUrl = DateFormatProvider.buildStreamUrl(context, connectionInfoModel, "247", liveChannelModel.getStream_id(), "m3u8");
                    }
                }

                if (clickText.equals(context.getString(R.string.longpressed_popup_play))) {
                    // nothing to do for play
                } else if (clickText.equals(context.getString(R.string.dialog_start_recording))) {
                    if (selectedStreamUrl != null && connectionInfoModel != null) {
                        recordChannel(liveChannelModel, liveChannelModel.getName(), selectedStreamUrl, connectionInfoModel);
                    }
                } else if (clickText.equals(context.getString(R.string.str_remove_from_favourite))) {
                    applyFavourite("remove", liveChannelModel, viewHolder, position);
                } else if (clickText.equals(context.getString(R.string.str_add_to_favourite))) {
                    applyFavourite("add", liveChannelModel, viewHolder, position);
                } else if (clickText.equals(AppConstants.DEFAULT_PLAYER) || clickText.contains(".") || clickText.equals(AppConstants.SYSTEM_PLAYER)) {
                    Log.e(TAG, "onClick: clickText:" + clickText);
                    if (listener != null) {
                        // The flag is false only for the default, system and built-in player
                        // constants, and it is passed as the listener's fifth argument.
                        boolean isExternalPlayer = !clickText.equals(AppConstants.DEFAULT_PLAYER) && !clickText.equals(AppConstants.SYSTEM_PLAYER) && !clickText.equals(AppConstants.BUILTIN_PLAYER);
                        listener.onMenuItemSelected(viewHolder, liveChannelModel, position, clickText, isExternalPlayer);
                    }
                } else if (clickText.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (selectedStreamUrl != null && connectionInfoModel != null) {
                        DateFormatProvider.playWithCast(context, connectionInfoModel, liveChannelModel);

                    }

                } else if (clickText.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeFromRecent(liveChannelModel, position);

                } else if (clickText.equals(context.getString(R.string.str_cloud_time_shift))) {
                    if (context instanceof LiveTVActivity247 && connectionInfoModel != null) {
                        showMxPluginAlert(connectionInfoModel, selectedModel);

                    }
                } else if (clickText.equals(context.getString(R.string.str_cloud_catchup))) {
                    if (context instanceof LiveTVActivity247) {
                        // The static catch-up flag is set before selectCatchupMode(1) is called on
                        // the host.
                        LiveTVActivity247.catchupRequested = true;
                        ((LiveTVActivity247) context).selectCatchupMode(1);
                    }
                } else if (clickText.equals(context.getString(R.string.str_default_channel))) {
                    setAsDefaultChannel(liveChannelModel);
                } else if (clickText.equals(context.getString(R.string.str_addarchive))) {
                    setArchived("add", liveChannelModel, viewHolder, position, selectedModel);
                } else if (clickText.equals(context.getString(R.string.str_removearchive))) {
                    setArchived("remove", liveChannelModel, viewHolder, position, selectedModel);
                } else if (clickText.equals(context.getString(R.string.channel_reporting))) {
                    // The popup is closed before a report is started; the final dismiss below runs
                    // as well.
                    popupWindow.dismiss();
                    if (connectionInfoModel != null) {
                        new ChannelReportHelper().report(liveChannelModel, connectionInfoModel, context);
                    } else {
                        Toast.makeText(context, R.string.str_error_unknown, Toast.LENGTH_SHORT).show();
                    }

                }

                // Runs after every branch, including close and entries that match no action.
                popupWindow.dismiss(); // Close popup on selection
            }
        }));

        // Show the PopupWindow anchored to the longClicked View
        if (popupWindow != null && anchorView != null) {
            popupWindow.showAsDropDown(anchorView, 0, 0);
        }
    }

    /**
     * With the recording plugin installed, opens the share chooser to it, then, if storage
     * permissions are held, may reset the recording path and runs the parental-control check that
     * continues the recording. Without storage permissions, nothing happens after the chooser.
     * Without the plugin, it opens the plugins settings screen. The context must be an Activity
     * for PermissionHelper.
     */
    public final void recordChannel(LiveChannelModel247 liveChannelModel247, String channelName, String selectedStreamUrl, ConnectionInfoModel connectionInfoModel) {
        boolean isPackageInstalled = DateFormatProvider.isPackageInstalled(context, AppConstants.PACKAGE_RECORD_PLUGIN);

        if (isPackageInstalled) {
            launchShareChooser(context);
            if (selectedStreamUrl != null) {
                PermissionHelper permissionHelper = PermissionHelper.with((Activity) context);
                if (permissionHelper.hasPermissions(SplashActivity.storagePermissions)) {
                    // Only a path without "emulated" is tested. If such a path, for example one on
                    // a removable card, fails the tree-URI write probe, the path is replaced by
                    // the external storage directory joined with the default recording folder
                    // name.
                    if (!MyApplication.getInstance().getPrefManager().getRecordingPath().contains("emulated")) {
                        if (!isExternalStorageWritable(context)) {
                            MyApplication.getInstance().getPrefManager().setRecordingPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath));
                        }
                    }
                    ParentalControlDialog.parentalControlCheck247(context, liveChannelModel247, channelName, selectedStreamUrl, connectionInfoModel);
                }
            } else {
                Toast.makeText(context, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent intent = new Intent(context, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.SETTINGS_PLUGINS);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("reqfor", "Recording Plugin");
            context.startActivity(intent);
        }
    }

    /**
     * Plays the current programme of the selected channel from its start through the timeshift
     * endpoint. The background step loads account info, from the parent profile or this connection
     * as config decides, and wraps the channel with its guide. The post step finds the first
     * programme not yet ended, builds the URL and opens it in the built-in player or in an
     * external player, depending on the catch-up player preference.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchup(ConnectionInfoModel connectionInfoModel, BaseModel selectedM) {
        new BackgroundTask<Void, Void>() {

            XstreamUserInfoModel xstreamUserInfoModel;
            LiveChannel247WithEpgModel liveChannel247WithEpgModel = null;
            String url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void[] params) {
                // connectionInfoModel is dereferenced here, so callers must pass it non-null even
                // though onPostExecute checks it again.
                xstreamUserInfoModel = DateFormatProvider.useParentProfile(remoteConfig) ? DatabaseHelper.getInstance(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id()) : DatabaseHelper.getInstance(context).getXstreamUserInfo(connectionInfoModel.getUid());

                UtilMethods.logDebug("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                if (selectedM != null) {
                    if (!LiveTVActivity247.isWithEpg(selectedM)) {
                        LiveChannelModel247 liveTVModel = (LiveChannelModel247) selectedM;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        liveChannel247WithEpgModel = new LiveChannel247WithEpgModel();
                        liveChannel247WithEpgModel.setLiveTVModel(liveTVModel);
                        liveChannel247WithEpgModel.setEpg_list(DatabaseHelper.getInstance(context).getEpgForChannel(liveTVModel.getEpg_channel_id(), -1L, -1L));

                    } else {
                        liveChannel247WithEpgModel = (LiveChannel247WithEpgModel) selectedM;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Both the wrapped channel and the account info are needed; the timezone for the
                // start time comes from the account info.
                if (liveChannel247WithEpgModel != null && xstreamUserInfoModel != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel247 liveTVModel = liveChannel247WithEpgModel.getLiveTVModel();
                    if (liveChannel247WithEpgModel.getEpg_list() != null && liveChannel247WithEpgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        int count = 0;

                        for (int i = 0; i < liveChannel247WithEpgModel.getEpg_list().size(); i++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel programme = liveChannel247WithEpgModel.getEpg_list().get(i);
                            if (programme.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                // count limits playback to the first unfinished programme; later
                                // unfinished entries only reach the logging branch below.
                                if (count == 0) {
                                    count++;

                                    long start_milli = programme.getStart_time();
                                    long end_milli = programme.getEnd_time();

                                    if (start_milli != -1 && end_milli != -1) {
                                        // Duration is truncated to whole minutes. A programme from
                                        // 20:00 to 21:30 gives 5,400,000 ms divided by 60,000,
                                        // which is 90.
                                        long durationInMinutes = (end_milli - start_milli) / (60 * 1000);
                                        // The start time is formatted in the account's timezone,
                                        // so the URL's start matches the server's clock rather
                                        // than the device's.
                                        String startTime = UtilMethods.formatStartTime(start_milli, xstreamUserInfoModel.getTimezone());

                                        UtilMethods.logDebug("catchplay12_start_milli", String.valueOf(start_milli));
                                        UtilMethods.logDebug("catchplay12_getProgramme_title", String.valueOf(programme.getProgramme_title()));
                                        UtilMethods.logDebug("catchplay12_duration", String.valueOf(durationInMinutes));
                                        UtilMethods.logDebug("catchplay12_startTime", String.valueOf(startTime));

                                        String selected = MyApplication.getInstance().getPrefManager().getCatchupPlayer();
                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123" + selected);
                                            // The query carries username, password, stream id,
                                            // formatted start and duration in minutes, appended to
                                            // the connection's domain.
                                            url = connectionInfoModel.getDomain_url() + "/streaming/timeshift.php?username=" + connectionInfoModel.getUsername() + "&password=" + connectionInfoModel.getPassword() + "&stream=" + liveTVModel.getStream_id() + "&start=" + startTime + "&duration=" + durationInMinutes;
                                            if (selected.equals(AppConstants.DEFAULT_PLAYER) || selected.equals(AppConstants.SYSTEM_PLAYER) || selected.equals(AppConstants.BUILTIN_PLAYER)) {
                                                // the url carries the account credentials, so only the stream is logged
                                                UtilMethods.logDebug("catchplay12_url", String.valueOf(liveTVModel.getStream_id()));
                                                PlayerModel playerModel = new PlayerModel();
                                                playerModel.setMedia_name(liveTVModel.getName());
                                                playerModel.setMedia_url(url);
                                                playerModel.setWhat(selected);
                                                playerModel.setUser_agent(liveTVModel.getUser_agent());
                                                Intent mIntent = new Intent(context, VideoPlayerActivity.class);
                                                mIntent.putExtra("player_model", playerModel);
                                                mIntent.putExtra("whatfrom", "catchup");
                                                Bundle bundle = new Bundle();
                                                // The connection info travels as Gson JSON inside a
                                                // nested bundle, alongside the PlayerModel and the
                                                // stream id.
                                                bundle.putString("connectionInfoModel1", new Gson().toJson(connectionInfoModel));
                                                mIntent.putExtra("bundledata", bundle);
                                                mIntent.putExtra("Stream_ids", liveTVModel.getStream_id());
                                                context.startActivity(mIntent);
                                            } else {
                                                Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                                // Any other stored preference value is treated as an
                                                // external player package name.
                                                playOnExternalPlayerInstance(url, selected);
                                            }

                                        } else {
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                                        }
                                    } else {
                                        Log.e(TAG, "onPostExecute: playCatchupMedia else 5");
                                    }
                                } else {
                                    Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                                }

                            } else {
                                Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                            }
                        }
                    } else {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                    }
                } else {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }
        }.execute();
    }

    /**
     * Same lookup and URL building as playCatchup, but the result always goes to the given player
     * package; the stored catch-up player preference is read only for logging.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupWithPlayer(ConnectionInfoModel connectionInfoModel, BaseModel selectedM, String playername) {
        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel xstreamUserInfoModel;
            LiveChannel247WithEpgModel liveChannel247WithEpgModel = null;
            String url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void[] params) {

                xstreamUserInfoModel = DateFormatProvider.useParentProfile(remoteConfig) ? DatabaseHelper.getInstance(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id()) : DatabaseHelper.getInstance(context).getXstreamUserInfo(connectionInfoModel.getUid());
                UtilMethods.logDebug("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                if (selectedM != null) {
                    if (!LiveTVActivity247.isWithEpg(selectedM)) {
                        LiveChannelModel247 liveTVModel = (LiveChannelModel247) selectedM;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        liveChannel247WithEpgModel = new LiveChannel247WithEpgModel();
                        liveChannel247WithEpgModel.setLiveTVModel(liveTVModel);
                        liveChannel247WithEpgModel.setEpg_list(DatabaseHelper.getInstance(context).getEpgForChannel(liveTVModel.getEpg_channel_id(), -1L, -1L));

                    } else {
                        liveChannel247WithEpgModel = (LiveChannel247WithEpgModel) selectedM;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (liveChannel247WithEpgModel != null && xstreamUserInfoModel != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel247 liveTVModel = liveChannel247WithEpgModel.getLiveTVModel();
                    if (liveChannel247WithEpgModel.getEpg_list() != null && liveChannel247WithEpgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        int count = 0;

                        for (int i = 0; i < liveChannel247WithEpgModel.getEpg_list().size(); i++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel programme = liveChannel247WithEpgModel.getEpg_list().get(i);
                            if (programme.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                if (count == 0) {
                                    count++;

                                    long start_milli = programme.getStart_time();
                                    long end_milli = programme.getEnd_time();

                                    if (start_milli != -1 && end_milli != -1) {
                                        long durationInMinutes = (end_milli - start_milli) / (60 * 1000);
                                        String startTime = UtilMethods.formatStartTime(start_milli, xstreamUserInfoModel.getTimezone());

                                        UtilMethods.logDebug("catchplay12_start_milli", String.valueOf(start_milli));
                                        UtilMethods.logDebug("catchplay12_getProgramme_title", String.valueOf(programme.getProgramme_title()));
                                        UtilMethods.logDebug("catchplay12_duration", String.valueOf(durationInMinutes));
                                        UtilMethods.logDebug("catchplay12_startTime", String.valueOf(startTime));

                                        String selected = MyApplication.getInstance().getPrefManager().getCatchupPlayer();
                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123" + selected);
                                            url = connectionInfoModel.getDomain_url() + "/streaming/timeshift.php?username=" + connectionInfoModel.getUsername() + "&password=" + connectionInfoModel.getPassword() + "&stream=" + liveTVModel.getStream_id() + "&start=" + startTime + "&duration=" + durationInMinutes;

                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                            playOnExternalPlayerInstance(url, playername);

                                        } else {
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                                        }
                                    } else {
                                        Log.e(TAG, "onPostExecute: playCatchupMedia else 5");
                                    }
                                } else {
                                    Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                                }

                            } else {
                                Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                            }
                        }
                    } else {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                    }
                } else {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }
        }.execute();
    }

    public final void playOnExternalPlayerInstance(String url, String playername) {
        Log.e(TAG, "playOnExternalPlayer: url:" + url);
        // A null URL does nothing; otherwise DateFormatProvider.playOnExternalPlayer receives the
        // player name and URL.
        if (url != null) {
            DateFormatProvider.playOnExternalPlayer(context, playername, url);
        }
    }

    /**
     * Deletes this channel's recent-history row of type "24_7" in the background, then reuses
     * onFavouriteChanged to tell the listener that the row at position changed.
     */
    @SuppressLint("StaticFieldLeak")
    public final void removeFromRecent(LiveChannelModel247 liveChannelModel, int position) {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... params) {
                DatabaseHelper.getInstance(context).deleteRecentItem(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), "24_7");
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (listener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteChanged(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();
    }

    /**
     * selectedChannel is set before the task so defaultPlayCallback builds its body for this
     * channel; a null or empty sync URL, or a missing config or connection, sends nothing.
     */
    public final void sendDefaultToServer(LiveChannelModel247 liveChannelModel) {
        selectedChannel = liveChannelModel;
        String syncUrl = remoteConfig != null ? remoteConfig.getCloud_recent_fav_url() : null;

        if (syncUrl != null && !syncUrl.equals("")) {
            if (remoteConfig != null && connectionInfo != null) {
                Log.e(TAG, "sendtoserver:auth_url " + syncUrl);
                // The log call runs getRequestBody, so a body is built once for the log and again
                // when the request is sent.
                Log.e(TAG, "sendtoserver:setasdefaultsendtoserverasync: " + defaultPlayCallback.getRequestBody());
                new HttpRequestTask(context, 11111, syncUrl, null, defaultPlayCallback).execute();
            }
        }
    }

    /**
     * Sets the two fields that favouriteCallback reads, then posts the body. remoteConfig is
     * dereferenced before its null check, and in the shown code callers reach this only through
     * applyFavourite, which has already checked it.
     */
    public final void sendFavouriteToServer(boolean isAdd, LiveChannelModel247 liveChannelModel) {
        selectedChannel = liveChannelModel;
        favouriteAdd = isAdd;
        String syncUrl = remoteConfig.getCloud_recent_fav_url();

        if (syncUrl != null && !syncUrl.equals("")) {

            if (remoteConfig != null && connectionInfo != null) {

                Log.e(TAG, "sendtoserver:auth_url " + syncUrl);
                Log.e(TAG, "sendtoserver:checkAccountStatus " + favouriteCallback.getRequestBody());
                new HttpRequestTask(context, 11111, syncUrl, null, favouriteCallback).execute();
            }
        }
    }

    /**
     * Writes the default channel in the background while the server sync starts at once on the
     * calling thread, so the two run independently.
     */
    @SuppressLint("StaticFieldLeak")
    public final void setAsDefaultChannel(LiveChannelModel247 liveChannelModel) {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... params) {
                DatabaseHelper.getInstance(context).setDefaultChannel(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id());
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
            }
        }.execute();
        sendDefaultToServer(liveChannelModel);
    }


    public final void openMxPluginSettings(ConnectionInfoModel connectionInfoModel) {
        // Opens the plugins settings screen with the same extras as the missing-plugin branch of
        // recordChannel, apart from the reqfor value.
        Intent mIntent = new Intent(context, SettingsFragmentActivity.class);
        mIntent.putExtra("req_name", AppConstants.SETTINGS_PLUGINS);
        mIntent.putExtra("req_tag", 12);
        mIntent.putExtra("connectionInfoModel", connectionInfoModel);
        mIntent.putExtra("reqfor", "Purple MX Plugin");
        context.startActivity(mIntent);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder created for one position is reused
        // only for that same position; onCreateViewHolder does not read the type.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        // items must be non-null; an empty list shows no rows.
        return items.size();
    }

    /**
     * If the plugin package is installed, catch-up goes straight to it. Otherwise a full-screen
     * warning is shown only until either button has been pressed once: cancel then plays catch-up
     * with the preferred player, and ok opens the plugin settings. Once the warning has been seen,
     * catch-up plays directly without the dialog.
     */
    public final void showMxPluginAlert(ConnectionInfoModel connectionInfoModel, BaseModel selectedM) {
        boolean isPackageInstalled = DateFormatProvider.isPackageInstalled(context, AppConstants.PACKAGE_MX_PLAYER_PLUGIN);
        if (!isPackageInstalled) {
            Log.e(TAG, "AlertUserToInstallMXplugin: if");
            // Create a new dialog
            Dialog dialog = new Dialog(context, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);

            TextView text_instruction = dialog.findViewById(R.id.text_instruction);
            TextView btn_ok = dialog.findViewById(R.id.btn_ok);
            TextView btn_cancel = dialog.findViewById(R.id.btn_cancel);

            // Set custom text
            text_instruction.setText(context.getResources().getString(R.string.external_plugin_warning));

            // Set button click listeners
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss();
                    playCatchup(connectionInfoModel, selectedM);
                }
            });

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss(); // Close the dialog
                    openMxPluginSettings(connectionInfoModel);
                }
            });

            // The dialog window is stretched to match its parent in both directions; getWindow
            // returns the window that setContentView already filled.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Show the dialog
            if (!MyApplication.getInstance().getPrefManager().isPluginWarningShown()) {
                dialog.show();
            } else {
                playCatchup(connectionInfoModel, selectedM);
            }
        } else {
            Log.e(TAG, "AlertUserToInstallMXplugin: else");
            playCatchupWithPlayer(connectionInfoModel, selectedM, AppConstants.PACKAGE_MX_PLAYER_PLUGIN);
        }

    }

    /**
     * Callbacks to the host: a tapped row, a chosen player entry with its external flag, and a row
     * whose favourite or recent state changed.
     */
    public interface ChannelActionListener {
        void onChannelClicked(RecyclerView.ViewHolder viewHolder, LiveChannelModel247 liveChannelModel, int position);

        void onMenuItemSelected(RecyclerView.ViewHolder viewHolder, LiveChannelModel247 liveChannelModel, int position, String item, boolean isFromGoogleForm);

        void onFavouriteChanged(int position);
    }

    /**
     * Only the card layout is inflated here, without attaching it to the parent, so RecyclerView
     * can attach it later.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (useCardLayout) {
            view = inflater.inflate(R.layout.cardview_channel_classic, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        final ViewHolder viewHolder = (ViewHolder) holder;
        final LiveChannelModel247 liveTVModel;
        final LiveChannel247WithEpgModel liveTVModelWithEpg;

        // isWithEpg decides the cast; a wrapped item yields both its inner channel model and the
        // wrapper, while a plain item leaves the wrapper null.
        if (LiveTVActivity247.isWithEpg(items.get(position))) {
            liveTVModelWithEpg = (LiveChannel247WithEpgModel) items.get(position);
            liveTVModel = liveTVModelWithEpg.getLiveTVModel();
        } else {
            liveTVModel = (LiveChannelModel247) items.get(position);
            liveTVModelWithEpg = null;
        }

        //set channel name
        viewHolder.channelNameView.setText(liveTVModel.getName());

        ViewHolder.getNumView(viewHolder).setText(String.valueOf(liveTVModel.getNum()));

        //show channel recording mark
        updateRecordingIndicator(liveTVModel, viewHolder);

        // show channel logo
        UtilMethods.logDebug("stream_icon123", String.valueOf(liveTVModel.getStream_icon()));
        // Only icon strings containing "http" are loaded; the same smart-TV drawable serves as
        // placeholder and error image.
        if (liveTVModel.getStream_icon() != null) {
            if (liveTVModel.getStream_icon().contains("http")) {
                UtilMethods.logDebug("stream_icon123", String.valueOf(liveTVModel.getStream_icon()));
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_smart_tv_svg);
                options.error(R.drawable.ic_smart_tv_svg);
                com.bumptech.glide.Glide.with(context).load(liveTVModel.getStream_icon()).apply(options).into(ViewHolder.getLogoView(viewHolder));
            }
        }

        // A recording name that contains the channel name as a substring shows the marker; "Sports
        // One rec" matches a channel named "Sports One". When the list is non-empty but nothing
        // matches, the marker keeps its inflated visibility.
        if (recordingChannelNames.size() > 0) {
            for (int i = 0; i < recordingChannelNames.size(); i++) {
                if (recordingChannelNames.get(i).contains(liveTVModel.getName())) {
                    ViewHolder.getCatchUpView(viewHolder).setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else {
            ViewHolder.getCatchUpView(viewHolder).setVisibility(View.GONE);
        }

        if (liveTVModel.isFavourite()) {
            ViewHolder.getFavouriteView(viewHolder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getFavouriteView(viewHolder).setVisibility(View.GONE);
        }

        if (liveTVModel.isChannelarchive()) {
            ViewHolder.getArchiveView(viewHolder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getArchiveView(viewHolder).setVisibility(View.GONE);
        }

        //show lock icon
        if (liveTVModel.isParental_control()) {
            ViewHolder.getLockView(viewHolder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getLockView(viewHolder).setVisibility(View.GONE);
        }


        //show current programme if channel has epg
        if (liveTVModelWithEpg != null) {
            // A guide wrapper triggers the async current-programme lookup; a plain channel has
            // both guide views hidden at once.
            showCurrentEpg(liveTVModelWithEpg, viewHolder);
        } else {
            ViewHolder.getEpgDetailLayout(viewHolder).setVisibility(View.GONE);
            ViewHolder.getEpgProgrammeView(viewHolder).setVisibility(View.GONE);
        }


        if (selectedModel != null) {
            final LiveChannelModel247 selectedLiveTVModel;
            if (LiveTVActivity247.isWithEpg(selectedModel)) {
                selectedLiveTVModel = ((LiveChannel247WithEpgModel) selectedModel).getLiveTVModel();
            } else {
                selectedLiveTVModel = (LiveChannelModel247) selectedModel;
            }
            // Selection is matched by channel number, not by object identity, so every row sharing
            // the selected number is highlighted.
            if (selectedLiveTVModel.getNum() == liveTVModel.getNum()) {
                holder.itemView.setSelected(true);
                selectedView = holder.itemView;
            } else {
                holder.itemView.setSelected(false);
            }

        } else {
            holder.itemView.setSelected(false);
        }

        //set on item click listener
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }          // Deselect the previous
                selectedView = holder.itemView; // Store the current view
                if (selectedModel != null) {
                    // The wrapper is stored when one exists, so selectedModel keeps the same model
                    // kind that items holds.
                    selectedModel = (liveTVModelWithEpg == null) ? liveTVModel : liveTVModelWithEpg;
                }
                selectedView.setSelected(true); // Highlight the current view
                if (listener != null) {
                    listener.onChannelClicked(holder, liveTVModel, position);
                }
            }
        });

        // Returning true consumes the long press so no click follows; the current item is passed
        // as the selected model the menu actions use.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                loadExternalPlayersThenShow(v, viewHolder, liveTVModel, items.get(position), position);
                return true;
            }
        });

    }

    /**
     * Looks up in the background whether this connection is recording a channel with this name,
     * and shows or hides the recording marker to match.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateRecordingIndicator(LiveChannelModel247 liveTVModel, ViewHolder viewHolder) {
        new BackgroundTask<Void, Void>() {

            boolean isChannelRecording = false;

            @Override
            public Void doInBackground(Void... params) {
                isChannelRecording = DatabaseHelper.getInstance(context).isChannelRecording(liveTVModel.getConnection_id(), liveTVModel.getName());
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (isChannelRecording) {
                    ViewHolder.getRecordingView(viewHolder).setVisibility(View.VISIBLE);
                } else {
                    ViewHolder.getRecordingView(viewHolder).setVisibility(View.GONE);
                }
            }
        }.execute();

    }

    /**
     * Loads external players from the database off the main thread, then builds and shows the
     * long-press menu from onPostExecute, anchored on the pressed view.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadExternalPlayersThenShow(View v, ViewHolder viewHolder, LiveChannelModel247 liveChannelModel, BaseModel selectedModel, int position) {
        new BackgroundTask<Void, Void>() {

            private List<ExternalPlayerModel> externalPlayers;

            @Override
            public Void doInBackground(Void... params) {
                externalPlayers = DatabaseHelper.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                showPopupMenu(v, externalPlayers, viewHolder, selectedModel, liveChannelModel, position);
            }
        }.execute();
    }


    /**
     * Holds the row's views, looked up once by id from the inflated card; the static getters
     * return the same fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView channelNameView;
        public final TextView epgProgrammeView;
        public final ProgressBar epgProgressBar;
        public final RelativeLayout epgDetailLayout;
        public final ImageView logoView;
        public final TextView numView;
        public final ImageView catchUpView;
        public final ImageView recordingView;
        public final ImageView favouriteView;
        public final ImageView archiveView;
        public final ImageView lockView;

        public ViewHolder(View v) {
            super(v);
            channelNameView = v.findViewById(R.id.text_channel_name);
            epgProgrammeView = v.findViewById(R.id.text_current_epg_programme);
            epgProgressBar = v.findViewById(R.id.progressBar_epg);
            epgDetailLayout = v.findViewById(R.id.relative_epg_detail);
            logoView = v.findViewById(R.id.channel_logo);
            catchUpView = v.findViewById(R.id.img_catch_up);
            recordingView = v.findViewById(R.id.img_recording);
            favouriteView = v.findViewById(R.id.img_favourite);
            archiveView = v.findViewById(R.id.img_archive);
            lockView = v.findViewById(R.id.img_lock);
            numView = v.findViewById(R.id.text_num);
        }

        public static TextView getNumView(ViewHolder viewHolder) {
            return viewHolder.numView;
        }

        public static ImageView getLogoView(ViewHolder viewHolder) {
            return viewHolder.logoView;
        }

        public static ProgressBar getEpgProgressBar(ViewHolder viewHolder) {
            return viewHolder.epgProgressBar;
        }

        public static ImageView getCatchUpView(ViewHolder viewHolder) {
            return viewHolder.catchUpView;
        }

        public static ImageView getRecordingView(ViewHolder viewHolder) {
            return viewHolder.recordingView;
        }

        public static ImageView getFavouriteView(ViewHolder viewHolder) {
            return viewHolder.favouriteView;
        }

        public static ImageView getArchiveView(ViewHolder viewHolder) {
            return viewHolder.archiveView;
        }

        public static ImageView getLockView(ViewHolder viewHolder) {
            return viewHolder.lockView;
        }

        public static RelativeLayout getEpgDetailLayout(ViewHolder viewHolder) {
            return viewHolder.epgDetailLayout;
        }

        public static TextView getEpgProgrammeView(ViewHolder viewHolder) {
            return viewHolder.epgProgrammeView;
        }
    }
}
