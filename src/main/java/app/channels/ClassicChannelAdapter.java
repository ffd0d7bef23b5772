/*
 * Shows live TV channels in a RecyclerView and runs the long-press menu of channel actions. Each
 * row is bound from either a plain LiveChannelModel or a LiveChannelWithEpgModel wrapper.
 * Background tasks then fill in the recording icon and the current-programme progress from the
 * database. A long press loads the external players from the database and builds a popup whose
 * entries are matched back by their text. Each entry goes to a favourite, archive, recent,
 * recording, cast, catch-up or default-channel handler, which updates the database off the main
 * thread, refreshes the row and, for favourites and the default channel, posts a form request to a
 * cloud URL from the remote config. Clicks, focus changes and favourite or recent changes reach
 * the host through ChannelActionListener and EventBus.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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

import util.constants.AppConstants;
import events.ChannelFocusEvent;
import events.FavouriteChangedEvent;
import helpers.DateFormatProvider;
import helpers.ParentalControlDialog;
import helpers.PermissionHelper;
import network.RequestCallback;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import reporting.ChannelReportHelper;
import tasks.BackgroundTask;
import tasks.HttpRequestTask;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Holds mutable state that row listeners, background tasks and request callbacks all read and
 * write through the static accessors near the end: the selected item and view, the focused
 * position, the favourite direction flag and the channel for the pending cloud request.
 */
public class ClassicChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ClassicChannelAdapter";

    public final int firstActionId = 1;
    public final int secondActionId = 2;

    /**
     * Interface for callbacks to be invoked in response to user interactions
     * with classic channel items.
     */
    public interface ChannelActionListener {
        /**
         * Called when a user clicks a channel item.
         *
         * @param viewHolder   the ViewHolder associated with the channel item
         * @param channelModel the {@link LiveChannelModel} representing the channel
         * @param position     position of the item in the adapter
         */
        void onChannelClicked(RecyclerView.ViewHolder viewHolder, LiveChannelModel channelModel, int position);

        /**
         * Receives a player choice from the popup. selectedOption is the entry text: a player
         * constant or a package name. isExternalPlayer is false for the default, system and
         * built-in player constants and true for any entry recognised by a dot in its text.
         */
        void onChannelOptionSelected(RecyclerView.ViewHolder viewHolder, LiveChannelModel channel, int position, String selectedOption, boolean isExternalPlayer);

        /**
         * Called after every favourite add or remove, once the database write has finished and the
         * row's favourite icon has been set.
         */
        void onFavouriteUpdated(int position);

        /**
         * Called only for removals, and always right after onFavouriteUpdated for the same
         * position, so a host that handles both sees two calls for one removal.
         */
        void onFavouriteRemoved(int position);

        /**
         * Called after the channel's live recent-history entry has been deleted. This adapter does
         * not remove the row from channels itself, so the host decides what to do with the
         * position.
         */
        void onRecentRemoved(int position);
    }

    /**
     * Direction of the pending favourite sync, read when favouriteCallback builds its body: true
     * sends reqtype add and false sends del. sendFavouriteToServer sets it, and both request
     * callbacks reset it to false when they finish, on success or on error.
     */
    public boolean favouriteAdd = false;
    public Context context;
    /**
     * Mixed list of LiveChannelModel and LiveChannelWithEpgModel items. The constructor stores the
     * caller's reference, so updateItem and updateArchive write straight into the caller's list.
     */
    public List<BaseModel> channels;
    /**
     * Item whose row is highlighted. Bind matches it against rows by channel number rather than by
     * identity, unwrapping an EPG wrapper first.
     */
    public BaseModel selectedItem;
    /**
     * Row view currently marked selected, kept so that a click can clear its highlight before
     * marking the newly clicked row.
     */
    public View selectedView;
    /**
     * When false, showCurrentProgramme only sets the title and never fills the progress bar or
     * makes the EPG detail layout visible.
     */
    public boolean cardViewEnabled;
    public ChannelActionListener listener;
    public LayoutInflater inflater;
    /**
     * Filled once in the constructor from the recordings set in preferences. Bind shows the
     * catch-up icon when any of these names contains the channel name.
     */
    public List<String> recordingNames;
    /**
     * Adapter index of the last row that gained focus. It stays 0, the int default, until a focus
     * event arrives.
     */
    public int focusedPosition;
    /**
     * Account the cloud request bodies are built from. The popup also reads its type to decide
     * whether to offer channel reporting, so it must be set before a long press.
     */
    public ConnectionInfoModel connection;
    /**
     * Channel that the next cloud request describes. The request bodies read it only when they are
     * built, so sendRecentToServer and sendFavouriteToServer set it before starting the
     * HttpRequestTask.
     */
    public LiveChannelModel currentChannel;
    // ═══════════════════════════════════════════════════════════════════
    // POPUP WINDOW
    // ═══════════════════════════════════════════════════════════════════
    public static PopupWindow popupWindow;
    /**
     * Read once when the adapter is created. It is used for the catch-up profile choice and the
     * cloud sync checks.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    /**
     * Leaves context, channels, inflater and the other fields unset. Binding, counting or opening
     * the popup needs them assigned first.
     */
    public ClassicChannelAdapter() {
    }

    public ClassicChannelAdapter(Context context, List<BaseModel> channels, BaseModel selectedItem,
                                 boolean cardViewEnabled, ChannelActionListener listener, ConnectionInfoModel connection) {
        // Calls getClass on context, so a null context fails here before any field is set.
        Log.e(TAG, "ClassicChannelAdapter: called:" + context.getClass());
        this.context = context;
        this.channels = channels;
        this.listener = listener;
        this.cardViewEnabled = cardViewEnabled;
        this.selectedItem = selectedItem;
        this.inflater = LayoutInflater.from(context);
        // The preference set is copied into a list so that bind can walk it by index.
        Set<String> set = MyApplication.getInstance().getPrefManager().getCurrentRecordings();
        recordingNames = new ArrayList<>(set);
        UtilMethods.logDebug( "currentRecording123_", Arrays.toString(new List[]{recordingNames}));
        this.connection = connection;

    }

    // ═══════════════════════════════════════════════════════════════════
    // FOCUS TRACKING
    // ═══════════════════════════════════════════════════════════════════

    /**
     * Returns the adapter index of the item that last gained focus.
     */
    public int getFocusedPosition() {
        return focusedPosition;
    }

    //dismiss current popup if open
    public void dismissPopup() {
        // Because the window is static, this can close a popup opened from another adapter
        // instance. Null means no menu has been created yet.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
    // ═══════════════════════════════════════════════════════════════════
    // VIEW HOLDER
    // ═══════════════════════════════════════════════════════════════════

    /**
     * ViewHolder for classic channel views.
     *
     * <p>Holds references to UI components such as channel name, logo, EPG progress,
     * recording/favourite/lock icons, and programme details. Marks itself as
     * non-recyclable.</p>
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {


        /** Channel display name */
        public final TextView channelName;

        /** Channel number badge */
        public final TextView channelNum;

        /** Channel logo/icon image */
        public final ImageView channelLogo;

        /** EPG programme progress bar */
        public final ProgressBar epgProgress;

        /** Layout containing the EPG detail views */
        public final RelativeLayout epgDetail;

        /** Current EPG programme title */
        public final TextView currentProgramme;

        public final ImageView recordingIcon;
        public final ImageView catchUpIcon;
        public final ImageView lockIcon;
        public final ImageView favouriteIcon;
        public final ImageView archiveIcon;

        /**
         * Looks up every row view once by id. The lookups assume the card layout used in
         * onCreateViewHolder, which contains all eleven views.
         */
        public ChannelViewHolder(View itemView) {
            super(itemView);
            channelName      = itemView.findViewById(R.id.text_channel_name);
            currentProgramme = itemView.findViewById(R.id.text_current_epg_programme);
            epgProgress      = itemView.findViewById(R.id.progressBar_epg);
            channelNum       = itemView.findViewById(R.id.text_num);
            epgDetail        = itemView.findViewById(R.id.relative_epg_detail);
            channelLogo      = itemView.findViewById(R.id.channel_logo);
            catchUpIcon      = itemView.findViewById(R.id.img_catch_up);
            favouriteIcon    = itemView.findViewById(R.id.img_favourite);
            lockIcon         = itemView.findViewById(R.id.img_lock);
            recordingIcon    = itemView.findViewById(R.id.img_recording);
            archiveIcon      = itemView.findViewById(R.id.img_archive);
            // The holder is never returned to the recycled pool. This matters because bind starts
            // background tasks that write into this holder's views after they finish; the
            // per-position view type below works the same way.
            setIsRecyclable(false);

        }

        /**
         * Static getters used by the adapter code in place of direct field reads. Each one only
         * returns the matching field of the given holder.
         */
        public static TextView getChannelNum(ChannelViewHolder holder) {
            return holder.channelNum;
        }

        public static ImageView getChannelLogo(ChannelViewHolder holder) {
            return holder.channelLogo;
        }

        public static ProgressBar getEpgProgress(ChannelViewHolder holder) {
            return holder.epgProgress;
        }

        public static ImageView getCatchUpIcon(ChannelViewHolder holder) {
            return holder.catchUpIcon;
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

        public static TextView getCurrentProgramme(ChannelViewHolder holder) {
            return holder.currentProgramme;
        }
    }

    /**
     * Updates an existing channel item in the list at the specified index
     * and notifies the adapter of the change.
     *
     * @param newItem  the updated base model item
     * @param position position of the item in the adapter
     */
    public void updateItem(BaseModel newItem, int position) {
        // position must be within channels; List.set throws for an index outside the list.
        // notifyItemChanged then rebinds only that row.
        channels.set(position, newItem);
        notifyItemChanged(position);
    }

    // ═══════════════════════════════════════════════════════════════════
    // ADAPTER OVERRIDES
    // ═══════════════════════════════════════════════════════════════════

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so moving an item to another index changes its id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView keeps a separate pool per row and
        // never rebinds a holder that was made for another position. Together with
        // setIsRecyclable(false), every row keeps its own view.
        return position;
    }

    @Override
    public int getItemCount() {
        // channels must be non-null by the time the adapter is attached, because the count is read
        // straight from it.
        return channels.size();
    }

    // ═══════════════════════════════════════════════════════════════════
    // ON CREATE VIEW HOLDER
    // ═══════════════════════════════════════════════════════════════════
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row takes the card layout; cardViewEnabled only decides whether its EPG progress is filled.
        View view = inflater.inflate(R.layout.cardview_channel_classic, parent, false);
        return new ChannelViewHolder(view);
    }

    /**
     * Only gaining focus counts. The position is stored for getFocusedPosition and a
     * ChannelFocusEvent carrying the channel is posted to the default EventBus. Losing focus does
     * nothing, and the view argument is not used.
     */
    private void onChannelFocusChanged(int position, LiveChannelModel channel, View view, boolean hasFocus) {
        if (hasFocus) {
            focusedPosition = position;
            EventBus.getDefault().post(new ChannelFocusEvent(position, channel));
        }
    }


    /**
     * Returns true so the long click counts as handled and no click is reported for it. The popup
     * appears only after loadPlayersAndShowPopup's background query for players finishes. The
     * original list item, which may be an EPG wrapper, is passed along for the archive and
     * time-shift actions.
     */
    private boolean onChannelLongPress(ChannelViewHolder holder, LiveChannelModel channel, int position, View view) {
        loadPlayersAndShowPopup(view, holder, channel, channels.get(position), position);
        return true;
    }
    // ═══════════════════════════════════════════════════════════════════
    // ON BIND VIEW HOLDER
    // ═══════════════════════════════════════════════════════════════════

    /**
     * Binds channel data to the {@link ChannelViewHolder}.
     * Handles display of channel info, logo, EPG progress, icons,
     * selection state, and click/long-click listeners.
     *
     * @param holder   the {@link RecyclerView.ViewHolder} to populate
     * @param position the item position in the adapter
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // onCreateViewHolder builds only ChannelViewHolder instances, so every row takes this
        // branch.
        if (holder instanceof ChannelViewHolder) {
            ChannelViewHolder viewHolder = (ChannelViewHolder) holder;

            // Determine whether the item contains EPG data
            LiveChannelWithEpgModel epgModel = null;
            LiveChannelModel liveTvModel;
            // An EPG wrapper is unwrapped to its LiveChannelModel so the rest of bind works on one
            // type. epgModel stays null for plain channels, which later selects the branch that
            // hides the EPG views.
            if (LiveTVActivity.isEpgModel(channels.get(position))) {
                epgModel = (LiveChannelWithEpgModel) channels.get(position);
                liveTvModel = epgModel.getLiveTVModel();
            } else {
                liveTvModel = (LiveChannelModel) channels.get(position);
            }
            // Final copies captured by the click, long-click and focus listeners set at the end of
            // bind.
            LiveChannelWithEpgModel finalEpgModel = epgModel;
            LiveChannelModel finalLiveTvModel = liveTvModel;
            // Set channel name and number
            viewHolder.channelName.setText(finalLiveTvModel.getName());
            ChannelViewHolder.getChannelNum(viewHolder).setText(String.valueOf(finalLiveTvModel.getNum()));
            // update recording icon
            updateRecordingIcon(finalLiveTvModel, viewHolder);
            UtilMethods.logDebug("stream_icon123", String.valueOf(finalLiveTvModel.getStream_icon()));
            // Load channel logo
            if (finalLiveTvModel.getStream_icon() != null && finalLiveTvModel.getStream_icon().contains("http")) {
                UtilMethods.logDebug("stream_icon123", String.valueOf(finalLiveTvModel.getStream_icon()));
                RequestOptions options = new RequestOptions();
                options.placeholder( R.drawable.ic_smart_tv_svg);
                options.error( R.drawable.ic_smart_tv_svg);
                Log.e(TAG, "onBindViewHolder: mContext instance:" + context.getClass());
                Glide.with(context)
                        .load(finalLiveTvModel.getStream_icon())
                        .apply(options)
                        .into(ChannelViewHolder.getChannelLogo(viewHolder));
            }
            // The catch-up icon shows when any recording name contains the channel name, and the
            // loop stops at the first match. For example, a recording named Sports One_final.ts
            // matches a channel named Sports One. An empty recordings list hides the icon.
            if (recordingNames.size() > 0) {
                for (int i = 0; i < recordingNames.size(); i++) {
                    if (recordingNames.get(i).contains(finalLiveTvModel.getName())) {
                        ChannelViewHolder.getCatchUpIcon(viewHolder).setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                ChannelViewHolder.getCatchUpIcon(viewHolder).setVisibility(View.GONE);
            }
            // Show or hide icons based on channel state
            ChannelViewHolder.getFavouriteIcon(viewHolder).setVisibility(finalLiveTvModel.isFavourite() ? View.VISIBLE : View.GONE);
            ChannelViewHolder.getArchiveIcon(viewHolder).setVisibility(finalLiveTvModel.isChannelarchive() ? View.VISIBLE : View.GONE);
            ChannelViewHolder.getLockIcon(viewHolder).setVisibility(finalLiveTvModel.isParental_control() ? View.VISIBLE : View.GONE);

            // Handle EPG details if available
            if (finalEpgModel != null) {
                showCurrentProgramme(finalEpgModel, viewHolder);
            } else {
                ChannelViewHolder.getEpgDetail(viewHolder).setVisibility(View.GONE);
                ChannelViewHolder.getCurrentProgramme(viewHolder).setVisibility(View.GONE);
            }

            // Highlight the selected channel
            if (selectedItem != null && (LiveTVActivity.isEpgModel(selectedItem) ? ((LiveChannelWithEpgModel) selectedItem).getLiveTVModel() : (LiveChannelModel) selectedItem).getNum() == finalLiveTvModel.getNum()) {
                viewHolder.itemView.setSelected(true);
                selectedView = viewHolder.itemView;
            } else {
                viewHolder.itemView.setSelected(false);
            }

            // Click listener for channel selection
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                /**
                 * Called when a view has been clicked.
                 *
                 * @param v The view that was clicked.
                 */
                @Override
                public void onClick(View v) {
                    if (((getContext(ClassicChannelAdapter.this)instanceof LiveTVActivity) && ((LiveTVActivity) getContext(ClassicChannelAdapter.this)).isOverlayShown()))
                        ((LiveTVActivity) getContext(ClassicChannelAdapter.this)).hideOverlay();
                    else {
                        // Clears the old highlight before storing the new view, so only the
                        // clicked row shows as selected.
                        if (getSelectedView(ClassicChannelAdapter.this) != null) getSelectedView(ClassicChannelAdapter.this).setSelected(false);
                        setSelectedView(ClassicChannelAdapter.this, viewHolder.itemView);

                        // Update selection
                        if (getSelectedItem(ClassicChannelAdapter.this) != null) {
                            setSelectedItem(ClassicChannelAdapter.this, finalEpgModel != null ? finalEpgModel : finalLiveTvModel);
                        }
                        getSelectedView(ClassicChannelAdapter.this).setSelected(true);
                        if (getListener(ClassicChannelAdapter.this) != null) {
                            // The position and model passed to the listener are the ones captured
                            // when this row was bound.
                            getListener(ClassicChannelAdapter.this).onChannelClicked(holder, finalLiveTvModel, position);
                        }
                    }
                }
            });
            // A long press opens the action popup for this row, using the row itself as the
            // popup's anchor.
            holder.itemView.setOnLongClickListener(view -> onChannelLongPress(viewHolder,finalLiveTvModel, position,view));
            // Focus tracking is set per row, so moving through the list with a remote or keyboard
            // keeps focusedPosition current and posts a focus event for each row reached.
            holder.itemView.setOnFocusChangeListener((view, hasFocus) -> onChannelFocusChanged(position, finalLiveTvModel, view, hasFocus));
        }
    }
    // ═══════════════════════════════════════════════════════════════════
    // ACTION UPDATE — FAVOURITE
    // ═══════════════════════════════════════════════════════════════════
    /**
     * Adds or removes a channel from favourites.
     * Always updates local DB; also fires server update if configured.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(String action, LiveChannelModel channelModel, ChannelViewHolder viewHolder, int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + channelModel);
                    DatabaseHelper.getInstance(getContext(ClassicChannelAdapter.this)).updateChannelFavourite(channelModel.getConnection_id(), channelModel.getStream_id(), true, channelModel.getName());
                    // The model flag is updated along with the database, so the popup offers the
                    // opposite entry the next time this channel is long-pressed.
                    channelModel.setFavourite(true);
                } else {
                    DatabaseHelper.getInstance(getContext(ClassicChannelAdapter.this)).updateChannelFavourite(channelModel.getConnection_id(), channelModel.getStream_id(), false, channelModel.getName());
                    channelModel.setFavourite(false);
                }

                return null;
            }

            @Override
            public void onPostExecute(Void v) {
                super.onPostExecute(v);
                // The icon is set directly on the captured holder instead of rebinding the row.
                if (action.equalsIgnoreCase("add"))
                    ChannelViewHolder.getFavouriteIcon(viewHolder).setVisibility(View.VISIBLE);
                else ChannelViewHolder.getFavouriteIcon(viewHolder).setVisibility(View.GONE);

                // Removal triggers two listener calls in order: onFavouriteUpdated first, then
                // onFavouriteRemoved. Adding triggers only the first.
                if (getListener(ClassicChannelAdapter.this) != null)
                    getListener(ClassicChannelAdapter.this).onFavouriteUpdated(position);

                if (getListener(ClassicChannelAdapter.this) != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    getListener(ClassicChannelAdapter.this).onFavouriteRemoved(position);

                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");

                }

                // Posted after every change in either direction, so other screens listening on the
                // default bus can refresh their favourite lists.
                EventBus.getDefault().post(new FavouriteChangedEvent());
            }
        }.execute();

        // Sync to server if configured
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null
                && remoteConfig.getCloud_recent_fav().equals("true"))
            sendFavouriteToServer(action.equalsIgnoreCase("add"), channelModel);
    }

    /**
     * Describes the favourite sync request. Its body is built whenever HttpRequestTask asks for
     * it, from the adapter's current config, connection, currentChannel and favouriteAdd, so those
     * must not change while the request is pending.
     */
    public RequestCallback favouriteCallback = new RequestCallback() {
        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            // Success and error both reset the direction flag. A body built afterwards without a
            // new sendFavouriteToServer call therefore says del.
            favouriteAdd = false;
        }

        @Override
        public void onError(String errorMessage, int errorCode) {
            Log.e(TAG, "onError: called");
            favouriteAdd = false;
        }

        @Override
        public void onResponse(String error) {

        }

        @Override
        public void onResponseStream(@Nullable InputStream errorStream) {

        }

        @Override
        public void onStart() {

        }

        @Override
        @SuppressLint("StaticFieldLeak")
        public RequestBody getRequestBody() {
            // The form identifies the account by the connection's friendly name, URL, username and
            // password. stream_id gets the prefix favorite_ and reqtype follows favouriteAdd; for
            // example, adding stream 42 sends stream_id favorite_42 and reqtype add.
            // currentChannel and connection must be non-null when this runs.
            return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("fbname", getRemoteConfig(ClassicChannelAdapter.this).getAbout_name()).addFormDataPart("friendlyname", getConnection(ClassicChannelAdapter.this).getFriendly_name()).addFormDataPart("url", getConnection(ClassicChannelAdapter.this).getDomain_url()).addFormDataPart("user", getConnection(ClassicChannelAdapter.this).getUsername()).addFormDataPart("pass", getConnection(ClassicChannelAdapter.this).getPassword()).addFormDataPart("type", "favorite").addFormDataPart("fav", "true").addFormDataPart("history", "false").addFormDataPart("stream_type", getCurrentChannel(ClassicChannelAdapter.this).getStream_type()).addFormDataPart("connectionId", String.valueOf(getCurrentChannel(ClassicChannelAdapter.this).getConnection_id())).addFormDataPart("stream_id", "favorite_" + getCurrentChannel(ClassicChannelAdapter.this).getStream_id()).addFormDataPart("series_id", "").addFormDataPart("operation", "").addFormDataPart("id", "").addFormDataPart("reqtype", (favouriteAdd ? "add" : "del")).build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };
    /**
     * Same request shape as favouriteCallback, but for the default channel: type defaultplay,
     * stream_id prefixed defaultplay_, and reqtype always add. Its success and error handlers also
     * reset favouriteAdd.
     */
    public RequestCallback defaultPlayCallback = new RequestCallback() {
        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            favouriteAdd = false;
        }

        @Override
        public void onError(String errorMessage, int errorCode) {
            Log.e(TAG, "onError: called");
            favouriteAdd = false;
        }

        @Override
        public void onResponse(String error) {

        }

        @Override
        public void onResponseStream(@Nullable InputStream errorStream) {

        }

        @Override
        public void onStart() {

        }

        @Override
        @SuppressLint("StaticFieldLeak")
        public RequestBody getRequestBody() {
            return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("fbname", getRemoteConfig(ClassicChannelAdapter.this).getAbout_name()).addFormDataPart("friendlyname", getConnection(ClassicChannelAdapter.this).getFriendly_name()).addFormDataPart("url", getConnection(ClassicChannelAdapter.this).getDomain_url()).addFormDataPart("user", getConnection(ClassicChannelAdapter.this).getUsername()).addFormDataPart("pass", getConnection(ClassicChannelAdapter.this).getPassword()).addFormDataPart("type", "defaultplay").addFormDataPart("fav", "false").addFormDataPart("history", "false").addFormDataPart("stream_type", getCurrentChannel(ClassicChannelAdapter.this).getStream_type()).addFormDataPart("connectionId", String.valueOf(getCurrentChannel(ClassicChannelAdapter.this).getConnection_id())).addFormDataPart("stream_id", "defaultplay_" + getCurrentChannel(ClassicChannelAdapter.this).getStream_id()).addFormDataPart("series_id", "").addFormDataPart("operation", "").addFormDataPart("id", "").addFormDataPart("reqtype", ("add")).build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    // ═══════════════════════════════════════════════════════════════════
    // ACTION UPDATE — ARCHIVE
    // ═══════════════════════════════════════════════════════════════════
    @SuppressLint("StaticFieldLeak")
    public final void updateArchive(String action, LiveChannelModel channelModel, ChannelViewHolder viewHolder, int position, BaseModel model) {
        new BackgroundTask<Void, Void>() {
            public LiveChannelWithEpgModel epgModel = null;

            @Override
            public Void doInBackground(Void... params) {
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + channelModel);
                    DatabaseHelper.getInstance(getContext(ClassicChannelAdapter.this)).updateChannelArchive(channelModel.getConnection_id(), channelModel.getStream_id(), true, channelModel.getName());
                    channelModel.setChannelarchive(true);
                } else {
                    DatabaseHelper.getInstance(getContext(ClassicChannelAdapter.this)).updateChannelArchive(channelModel.getConnection_id(), channelModel.getStream_id(), false, channelModel.getName());
                    channelModel.setChannelarchive(false);
                }

                if (model != null) {
                    if (!LiveTVActivity.isEpgModel(model)) {
                        LiveChannelModel liveTVModel1 = (LiveChannelModel) model;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel1.toString());
                        epgModel = new LiveChannelWithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel1);
                        // The EPG is fetched by the channel's epg channel id with -1L for both
                        // bounds, the same call the catch-up tasks make.
                        epgModel.setEpg_list(DatabaseHelper.getInstance(getContext(ClassicChannelAdapter.this)).getEpgForChannel(liveTVModel1.getEpg_channel_id(), -1L, -1L));
                    } else {
                        epgModel = (LiveChannelWithEpgModel) model;
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void v) {
                super.onPostExecute(v);
                if (epgModel != null) {
                    if (action.equalsIgnoreCase("add")) {
                        ChannelViewHolder.getArchiveIcon(viewHolder).setVisibility(View.VISIBLE);
                        epgModel.getLiveTVModel().setChannelarchive(true);
                        // The original model, not the wrapper built above, is put back at
                        // position, so the list keeps its item type. notifyItemChanged then
                        // rebinds the row from it; the icon set just before is overwritten by that
                        // bind with the same value.
                        getChannels(ClassicChannelAdapter.this).set(position, model);

                    } else {
                        epgModel.getLiveTVModel().setChannelarchive(false);
                        getChannels(ClassicChannelAdapter.this).set(position, model);
                        ChannelViewHolder.getArchiveIcon(viewHolder).setVisibility(View.GONE);
                    }
                    notifyItemChanged(position);
                }
            }
        }.execute();
    }

    // ═══════════════════════════════════════════════════════════════════
    // ACTION UPDATE — REMOVE FROM RECENT
    // ═══════════════════════════════════════════════════════════════════
    @SuppressLint("StaticFieldLeak")
    public final void removeFromRecent(LiveChannelModel channelModel, int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                DatabaseHelper.getInstance(getContext(ClassicChannelAdapter.this)).deleteRecentItem(channelModel.getConnection_id(), channelModel.getStream_id(), "live");
                return null;
            }

            @Override
            public void onPostExecute(Void v) {
                super.onPostExecute(v);
                if (getListener(ClassicChannelAdapter.this) != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    getListener(ClassicChannelAdapter.this).onRecentRemoved(position);

                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");

                }
            }
        }.execute();
    }

    /**
     * Accessor used by the request bodies to reach the config captured at construction.
     */
    public static RemoteConfigModel getRemoteConfig(ClassicChannelAdapter adapter) {
        return adapter.remoteConfig;
    }

    // ═══════════════════════════════════════════════════════════════════
    // PLAYER LIST + POPUP MENU
    // ═══════════════════════════════════════════════════════════════════
    @SuppressLint("StaticFieldLeak")
    public final void loadPlayersAndShowPopup(View itemView, ChannelViewHolder viewHolder, LiveChannelModel liveChannelModel,
                                         BaseModel baseModel, int position) {
        new BackgroundTask<Void, Void>() {
            public List<ExternalPlayerModel> playerList;

            @Override
            public Void doInBackground(Void... params) {
                playerList = DatabaseHelper.getInstance(getContext(ClassicChannelAdapter.this)).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void v) {
                super.onPostExecute(v);
                showPopupFrom(ClassicChannelAdapter.this, itemView, playerList, viewHolder, baseModel, liveChannelModel, position);
            }
        }.execute();
    }

    /**
     * Builds the entry list in a fixed order: recording, archive, favourite, cloud time shift,
     * cloud catch-up, default channel, remove from recent, cast, players, reporting, and Close
     * last. Clicks are matched back by comparing the entry text with the same string resources, so
     * the first branch whose text matches handles the entry.
     */
    public final void showPopupMenu(View anchor, List<ExternalPlayerModel> playerList,
                               ChannelViewHolder viewHolder, BaseModel baseModel,
                               LiveChannelModel liveChannelModel, int position) {
        if (popupWindow != null) popupWindow.dismiss();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        final RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The width comes from the popup_dialog_width dimension, the height wraps the list, and
        // the last argument makes the window focusable so it receives key and touch input.
        popupWindow = new PopupWindow(popupView, (int) getContext(ClassicChannelAdapter.this).getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        List<String> items = new ArrayList<>();
        // Recording option
        if (remoteConfigModel != null && remoteConfigModel.getRecording() != null && remoteConfigModel.getRecording().equalsIgnoreCase("true"))
            items.add(context.getString(R.string.dialog_start_recording));


        // Archive / favourite
        if (liveChannelModel != null) {
            // The archive and favourite entries offer the opposite of the model's current flag;
            // for example, a channel that is already a favourite offers remove from favourite.
            // Both are skipped for a null channel.
            items.add(!liveChannelModel.isChannelarchive() ? context.getString(R.string.str_addarchive) : context.getString(R.string.str_removearchive));
            items.add(liveChannelModel.isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite));
        }

        // Cloud features
        if (remoteConfigModel != null && remoteConfigModel.isCloudTimeShift() && context instanceof LiveTVActivity)
            items.add(context.getString(R.string.str_cloud_time_shift));
        if (remoteConfigModel != null && remoteConfigModel.isCloudcatchup() && context instanceof LiveTVActivity)
            items.add(context.getString(R.string.str_cloud_catchup));

        // Default channel (theme-specific)
        if (remoteConfigModel != null && remoteConfigModel.isDefault_play() && (remoteConfigModel.getTheme_default_layout().equals("L4") || remoteConfigModel.getTheme_default_layout().equals("L5") || remoteConfigModel.getTheme_default_layout().equals("L6")))
            items.add(context.getString(R.string.str_default_channel));
        // Remove from recent
        if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).openedFrom.equals("universal_history"))
            items.add(context.getString(R.string.longpressed_popup_remove_from_recent));
        // Play with cast
        if (AppConstants.castContext != null)
            items.add(context.getString(R.string.longpressed_popup_play_with_cast));
        // Player list
        if (playerList != null) {
            // Each stored player is listed by its package name, except the one saved as the
            // default player. The click handler later recognises these entries by the dot in the
            // name.
            String preferredPlayer = MyApplication.getInstance().getPrefManager().getDefaultPlayer();
            for (int i = 0; i < playerList.size(); i++) {
                ExternalPlayerModel player = playerList.get(i);
                if (!preferredPlayer.equals(player.getPlayer_package_name()))
                    items.add(player.getPlayer_package_name());
            }
        }

        // Channel reporting for portal users
        if (UtilMethods.isChannelReportingEnabled(remoteConfigModel) && connection.getType().equalsIgnoreCase("portal"))
            items.add(context.getString(R.string.channel_reporting));

        // Close
        items.add(context.getString(R.string.popup_close));
        // Every entry shares one click handler, which first works out the playback URL and
        // connection and then branches on the clicked text.
        recyclerView.setAdapter(new PopupListAdapter(context, items, new PopupListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PopupListAdapter.ViewHolder popupHolder, int index) {
                String clickText = items.get(index);
                String playUrl = null;
                ConnectionInfoModel playbackConnection = null;

                // A stream id that already contains http is played as is. Otherwise the URL is
                // built as m3u8 from the hosting activity's connection. playbackConnection is set
                // only on this second path, and only inside LiveTVActivity or
                // UniversalSearchHistoryLiveActivity; recording, cast, cloud time shift and
                // reporting all need it.
                if (liveChannelModel.getStream_id().contains("http")) {
                    playUrl = liveChannelModel.getStream_id();
                } else {
                    // Build playback URL using connection info from the hosting activity
                    if (getContext(ClassicChannelAdapter.this)instanceof LiveTVActivity)
                        playbackConnection = ((LiveTVActivity) getContext(ClassicChannelAdapter.this)).connectionInfoModel;
                    else if (getContext(ClassicChannelAdapter.this)instanceof UniversalSearchHistoryLiveActivity)
                        playbackConnection = ((UniversalSearchHistoryLiveActivity) getContext(ClassicChannelAdapter.this)).connectionInfoModel;
                    if (playbackConnection != null)
                        playUrl = DateFormatProvider.buildStreamUrl(getContext(ClassicChannelAdapter.this), playbackConnection, "live", liveChannelModel.getStream_id(), "m3u8");
                }
                if (clickText.equals(getContext(ClassicChannelAdapter.this).getString(R.string.longpressed_popup_play))) {
                } else if (clickText.equals(getContext(ClassicChannelAdapter.this).getString(R.string.dialog_start_recording))) {
                    if (playUrl != null && playbackConnection != null)
                        startRecording(liveChannelModel, liveChannelModel.getName(), playUrl, playbackConnection, getContext(ClassicChannelAdapter.this));
                } else if (clickText.equals(getContext(ClassicChannelAdapter.this).getString(R.string.str_remove_from_favourite))) {
                    changeFavourite(ClassicChannelAdapter.this, "remove", liveChannelModel, viewHolder, position);
                } else if (clickText.equals(getContext(ClassicChannelAdapter.this).getString(R.string.str_add_to_favourite))) {
                    changeFavourite(ClassicChannelAdapter.this, "add", liveChannelModel, viewHolder, position);
                } else if (clickText.equals(AppConstants.DEFAULT_PLAYER) || clickText.contains(".") || clickText.equals(AppConstants.SYSTEM_PLAYER) || clickText.equals(AppConstants.BUILTIN_PLAYER)) {
                    Log.e(TAG, "onClick: clickText:" + clickText);
                    if (getListener(ClassicChannelAdapter.this) != null) {
                        if (clickText.equals(AppConstants.DEFAULT_PLAYER) || clickText.equals(AppConstants.SYSTEM_PLAYER) || clickText.equals(AppConstants.BUILTIN_PLAYER))
                            getListener(ClassicChannelAdapter.this).onChannelOptionSelected(viewHolder, liveChannelModel, position, clickText, false);
                        else
                            getListener(ClassicChannelAdapter.this).onChannelOptionSelected(viewHolder, liveChannelModel, position, clickText, true);
                    }
                } else if (clickText.equals(getContext(ClassicChannelAdapter.this).getString(R.string.longpressed_popup_play_with_cast))) {
                    if (playUrl != null && playbackConnection != null)
                        DateFormatProvider.playWithCast(getContext(ClassicChannelAdapter.this), playbackConnection, liveChannelModel);
                } else if (clickText.equals(getContext(ClassicChannelAdapter.this).getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeRecent(ClassicChannelAdapter.this, liveChannelModel, position);
                } else if (clickText.equals(getContext(ClassicChannelAdapter.this).getString(R.string.str_cloud_time_shift))) {
                    // Cloud time shift goes through showPluginInstallDialog with the row's
                    // original item, which may be an EPG wrapper.
                    if (getContext(ClassicChannelAdapter.this)instanceof LiveTVActivity && playbackConnection != null)
                        requestPluginInstall(ClassicChannelAdapter.this, playbackConnection, baseModel);
                } else if (clickText.equals(getContext(ClassicChannelAdapter.this).getString(R.string.str_cloud_catchup))) {
                    if (getContext(ClassicChannelAdapter.this)instanceof LiveTVActivity) {
                        // Sets the activity-wide static catch-up flag first, then opens the player
                        // view with argument 1.
                        LiveTVActivity.isCloudCatchup = true;
                        ((LiveTVActivity) getContext(ClassicChannelAdapter.this)).openPlayerView(1);
                    }
                } else if (clickText.equals(getContext(ClassicChannelAdapter.this).getString(R.string.str_default_channel))) {
                    // applyDefaultChannel stores the channel locally and also sends the
                    // default-play request.
                    applyDefaultChannel(ClassicChannelAdapter.this, liveChannelModel);
                } else if (clickText.equals(getContext(ClassicChannelAdapter.this).getString(R.string.str_addarchive))) {
                    changeArchive(ClassicChannelAdapter.this, "add", liveChannelModel, viewHolder, position, baseModel);
                } else if (clickText.equals(getContext(ClassicChannelAdapter.this).getString(R.string.str_removearchive))) {
                    changeArchive(ClassicChannelAdapter.this, "remove", liveChannelModel, viewHolder, position, baseModel);
                } else if (clickText.equals(getContext(ClassicChannelAdapter.this).getString(R.string.channel_reporting))) {
                    // The report is sent only when a playback connection was found and the hosting
                    // activity is not destroyed; otherwise an unknown-error toast is shown from
                    // the application context.
                    popupWindow.dismiss();
                    if (playbackConnection != null && !((Activity) context).isDestroyed()) {
                        new ChannelReportHelper().report(liveChannelModel, playbackConnection, context);
                    } else {
                        Toast.makeText(MyApplication.getContext(), MyApplication.getContext().getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                    }
                }
                // Every selection closes the menu, including Close and entries whose conditions
                // were not met.
                popupWindow.dismiss();
            }
        }));
        // Shown directly below the anchor row with no offset.
        if (popupWindow != null && anchor != null) {
            popupWindow.showAsDropDown(anchor, 0, 0);
        }
    }
    // ═══════════════════════════════════════════════════════════════════
    // PLAY CATCHUP
    // ═══════════════════════════════════════════════════════════════════
    @SuppressLint("StaticFieldLeak")
    public void playCatchup(ConnectionInfoModel connectionInfoModel, BaseModel baseModel) {
        new BackgroundTask<Void, Void>() {
            public LiveChannelWithEpgModel epgModel = null;
            public XstreamUserInfoModel userInfo;
            public String playUrl = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... params) {
                userInfo = DateFormatProvider.useParentProfile(remoteConfig) ? DatabaseHelper.getInstance(getContext(ClassicChannelAdapter.this)).getXstreamUserInfo(connectionInfoModel.getParent_profile_id()) : DatabaseHelper.getInstance(getContext(ClassicChannelAdapter.this)).getXstreamUserInfo(connectionInfoModel.getUid());
                UtilMethods.logDebug( "catchplay12_xstreamUserInfoModel", String.valueOf(userInfo));
                if (baseModel != null) {
                    if (!LiveTVActivity.isEpgModel(baseModel)) {
                        LiveChannelModel liveTVModel1 = (LiveChannelModel) baseModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel1.toString());
                        epgModel = new LiveChannelWithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel1);
                        epgModel.setEpg_list(DatabaseHelper.getInstance(getContext(ClassicChannelAdapter.this)).getEpgForChannel(liveTVModel1.getEpg_channel_id(), -1L, -1L));
                    } else {
                        epgModel = (LiveChannelWithEpgModel) baseModel;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void v) {
                super.onPostExecute(v);
                if (epgModel != null && userInfo != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel mainTVModel = epgModel.getLiveTVModel();
                    if (epgModel.getEpg_list() != null && epgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        // counter limits the work to the first programme that ends in the future.
                        // The loop still runs over the rest, but later programmes only log.
                        int counter = 0;
                        for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel programme = epgModel.getEpg_list().get(i);
                            if (programme.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                if (counter == 0) {
                                    counter++;
                                    long startTime = programme.getStart_time();
                                    long endTime = programme.getEnd_time();
                                    if (startTime != -1 && endTime != -1) {
                                        // Duration is in whole minutes, rounded down. For example,
                                        // a programme from 10:00 to 11:30 spans 5,400,000 ms,
                                        // which gives 90.
                                        long duration = (endTime - startTime) / 60000L;
                                        // The start is formatted in the account's time zone from
                                        // the user info, for the start parameter of the URL.
                                        String formattedStart = UtilMethods.formatStartTime(startTime, userInfo.getTimezone());
                                        UtilMethods.logDebug( "catchplay12_start_milli", String.valueOf(startTime));
                                        UtilMethods.logDebug( "catchplay12_getProgramme_title", String.valueOf(programme.getProgramme_title()));
                                        UtilMethods.logDebug( "catchplay12_duration", String.valueOf(duration));
                                        UtilMethods.logDebug( "catchplay12_startTime", String.valueOf(formattedStart));
                                        String preferredPlayer = MyApplication.getInstance().getPrefManager().getCatchupPlayer();
                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123" + preferredPlayer);
                                            // The URL is the domain plus /streaming/timeshift.php,
                                            // with username, password, stream id, start and
                                            // duration as query parameters.
                                            playUrl = connectionInfoModel.getDomain_url() + "/streaming/timeshift.php" + "?username=" + connectionInfoModel.getUsername() + "&password=" + connectionInfoModel.getPassword() + "&stream=" + mainTVModel.getStream_id() + "&start=" + formattedStart + "&duration=" + duration;
                                            // The three player constants open VideoPlayerActivity.
                                            // Any other saved value is treated as an external
                                            // player package and handed to openOnExternalPlayer.
                                            if (preferredPlayer.equals(AppConstants.DEFAULT_PLAYER) || preferredPlayer.equals(AppConstants.SYSTEM_PLAYER) || preferredPlayer.equals(AppConstants.BUILTIN_PLAYER)) {
                                                // the password is masked before logging
                                                UtilMethods.logDebug( "catchplay12_url", String.valueOf(playUrl).replaceAll("password=[^&]*", "password=***"));
                                                PlayerModel playerModel = new PlayerModel();
                                                playerModel.setMedia_name(mainTVModel.getName());
                                                playerModel.setMedia_url(playUrl);
                                                playerModel.setWhat(preferredPlayer);
                                                playerModel.setUser_agent(mainTVModel.getUser_agent());
                                                Intent intent = new Intent(getContext(ClassicChannelAdapter.this), VideoPlayerActivity.class);
                                                intent.putExtra("player_model", playerModel);
                                                intent.putExtra("whatfrom", "catchup");
                                                Bundle b = new Bundle();
                                                // The connection travels as JSON in a bundle under
                                                // connectionInfoModel1. The stream id is also put as
                                                // a separate extra, and whatfrom marks the launch as
                                                // catch-up.
                                                b.putString("connectionInfoModel1", new Gson().toJson(connectionInfoModel));
                                                intent.putExtra("bundledata", b);
                                                intent.putExtra("Stream_ids", mainTVModel.getStream_id());
                                                getContext(ClassicChannelAdapter.this).startActivity(intent);
                                            } else {
                                                Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                                openOnExternalPlayer(ClassicChannelAdapter.this, playUrl, preferredPlayer);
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
    // ═══════════════════════════════════════════════════════════════════
    // PLAY CATCHUP WITH A GIVEN PLAYER
    // ═══════════════════════════════════════════════════════════════════
    @SuppressLint("StaticFieldLeak")
    public void playCatchupWithPlayer(ConnectionInfoModel connectionInfoModel, BaseModel baseModel, String player) {
        new BackgroundTask<Void, Void>() {
            public LiveChannelWithEpgModel epgModel = null;
            public XstreamUserInfoModel userInfo;
            public String playUrl = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... params) {
                userInfo = DateFormatProvider.useParentProfile(remoteConfig) ? DatabaseHelper.getInstance(getContext(ClassicChannelAdapter.this)).getXstreamUserInfo(connectionInfoModel.getParent_profile_id()) : DatabaseHelper.getInstance(getContext(ClassicChannelAdapter.this)).getXstreamUserInfo(connectionInfoModel.getUid());
                UtilMethods.logDebug( "catchplay12_xstreamUserInfoModel", String.valueOf(userInfo));
                if (baseModel != null) {
                    if (!LiveTVActivity.isEpgModel(baseModel)) {
                        LiveChannelModel liveTVModel1 = (LiveChannelModel) baseModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel1.toString());
                        epgModel = new LiveChannelWithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel1);
                        epgModel.setEpg_list(DatabaseHelper.getInstance(getContext(ClassicChannelAdapter.this)).getEpgForChannel(liveTVModel1.getEpg_channel_id(), -1L, -1L));
                    } else {
                        epgModel = (LiveChannelWithEpgModel) baseModel;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void v) {
                super.onPostExecute(v);
                if (epgModel != null && userInfo != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel mainTVModel = epgModel.getLiveTVModel();
                    if (epgModel.getEpg_list() != null && epgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        int counter = 0;
                        for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel programme = epgModel.getEpg_list().get(i);
                            if (programme.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                if (counter == 0) {
                                    counter++;
                                    long startTime = programme.getStart_time();
                                    long endTime = programme.getEnd_time();
                                    if (startTime != -1 && endTime != -1) {
                                        long duration = (endTime - startTime) / 60000L;
                                        String formattedStart = UtilMethods.formatStartTime(startTime, userInfo.getTimezone());
                                        UtilMethods.logDebug( "catchplay12_start_milli", String.valueOf(startTime));
                                        UtilMethods.logDebug( "catchplay12_getProgramme_title", String.valueOf(programme.getProgramme_title()));
                                        UtilMethods.logDebug( "catchplay12_duration", String.valueOf(duration));
                                        UtilMethods.logDebug( "catchplay12_startTime", String.valueOf(formattedStart));
                                        String preferredPlayer = MyApplication.getInstance().getPrefManager().getCatchupPlayer();
                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123" + preferredPlayer);
                                            playUrl = connectionInfoModel.getDomain_url() + "/streaming/timeshift.php" + "?username=" + connectionInfoModel.getUsername() + "&password=" + connectionInfoModel.getPassword() + "&stream=" + mainTVModel.getStream_id() + "&start=" + formattedStart + "&duration=" + duration;
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                            openOnExternalPlayer(ClassicChannelAdapter.this, playUrl, player);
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

    // ═══════════════════════════════════════════════════════════════════
    // RECORDING ICON  (checks the recordings DB)
    // ═══════════════════════════════════════════════════════════════════
    @SuppressLint("StaticFieldLeak")
    public final void updateRecordingIcon(LiveChannelModel liveChannelModel, ChannelViewHolder itemView) {
        new BackgroundTask<Void, Void>() {
            public boolean isOpen = false;

            @Override
            public Void doInBackground(Void... params) {
                isOpen = DatabaseHelper.getInstance(getContext(ClassicChannelAdapter.this)).isChannelRecording(liveChannelModel.getConnection_id(), liveChannelModel.getName());
                return null;
            }

            @Override
            public void onPostExecute(Void v) {
                super.onPostExecute(v);
                if (isOpen) ChannelViewHolder.getRecordingIcon(itemView).setVisibility(View.VISIBLE);
                else ChannelViewHolder.getRecordingIcon(itemView).setVisibility(View.GONE);

            }
        }.execute();
    }

    public final void releaseResources() {
    }

    // Checks whether a test file can be created and removed in the selected external storage folder
    public static boolean canWriteExternalStorage(Context context) {
        String external_url = MyApplication.getInstance().getPrefManager().getExternalStorageUri();
        Log.e(TAG, "checkExternalStoragewritebleornot: external_url:" + external_url);
        if (external_url != null) {
            Log.e(TAG, "checkExternalStoragewritebleornot: external_url is not null");
            DocumentFile outdocument = DocumentFile.fromTreeUri(context, Uri.parse(external_url));
            UtilMethods.logDebug( "app1234_document", String.valueOf(outdocument));
            UtilMethods.logDebug( "app1234_external_url", external_url);
            if (outdocument != null) {
                try {
                    DocumentFile probeFile = outdocument.createFile("video/MP2T", "aaa");
                    UtilMethods.logDebug( "app1234_apkFile", String.valueOf(probeFile));
                    if (probeFile != null) {
                        Log.e(TAG, "onRequestPermissionsResult: file created");
                        try {
                            Log.e(TAG, "delete: 2");
                            // The created document is found again by its name in the tree before
                            // it is deleted.
                            probeFile = outdocument.findFile(probeFile.getName());
                            Log.e(TAG, "delete: 3");
                            if (probeFile != null) {
                                if (probeFile.exists()) {
                                    probeFile.delete();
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
                    UtilMethods.logDebug( "app1234_ee1111", String.valueOf(e));
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Collects the share targets whose package name contains the record plugin package and opens a
     * chooser over them. When no such target exists, only a console line is printed and nothing
     * opens.
     */
    public static void launchShareChooser(Context mContext) {
        List<Intent> targetedShareIntents = new ArrayList<Intent>();
        PackageManager pm = mContext.getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);
        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo ri = resInfo.get(i);
            String packageName = ri.activityInfo.packageName;
            Log.e("Package Name", packageName);
            if (packageName.contains(AppConstants.PACKAGE_RECORD_PLUGIN)) {
                Intent targetedShareIntent = new Intent();
                targetedShareIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                targetedShareIntent.setAction(Intent.ACTION_SEND);
                targetedShareIntent.setType("*/*");

                // Each targeted intent carries the OTG selection flag, this app's package name and
                // the saved recording path.
                targetedShareIntent.putExtra("ispathotgselected", DashBoardActivity.isOtgPathSelected());
                targetedShareIntent.putExtra("pkgname", mContext.getPackageName());
                targetedShareIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                targetedShareIntent.setPackage(packageName);
                targetedShareIntents.add(targetedShareIntent);
            }
        }

        if (targetedShareIntents.isEmpty()) {
            System.out.println("Do not Have Intent");
        } else {
            // The first match becomes the chooser's main intent and the rest go in
            // EXTRA_INITIAL_INTENTS, so each matching activity appears once.
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
            mContext.startActivity(chooserIntent);
        }
    }

    /**
     * Starts a recording through the record plugin. With the plugin installed, the share chooser
     * opens first, then the URL, permission and folder checks run, ending in the parental-control
     * check. Without the plugin, the settings plugins page opens instead.
     */
    public static void startRecording(LiveChannelModel liveChannelModel, String channelName, String streamUrl, ConnectionInfoModel connectionInfoModel, Context mContext) {
        boolean pkgInstalled = DateFormatProvider.isPackageInstalled(mContext, AppConstants.PACKAGE_RECORD_PLUGIN);
        if (pkgInstalled) {
            launchShareChooser(mContext);
            // The chooser has already been started at this point, so it opens even when the URL is
            // null or permissions are missing.
            if (streamUrl != null) {
                // mContext must be an Activity for this cast. Without storage permissions nothing
                // further happens and no message is shown.
                if (PermissionHelper.with((Activity) mContext).hasPermissions(SplashActivity.storagePermissions)) {
                    // Fall back to the default recording folder when the chosen one is not writable
                    if (!MyApplication.getInstance().getPrefManager().getRecordingPath().contains("emulated")) {
                        if (!canWriteExternalStorage(mContext)) {
                            MyApplication.getInstance().getPrefManager().setRecordingPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mContext.getString(R.string.defaultrecordpath));
                        }
                    }
                    // Recording continues through the parental-control check, which receives the
                    // channel, name, URL and connection.
                    ParentalControlDialog.parentalControlCheck(mContext, liveChannelModel, channelName, streamUrl, connectionInfoModel);
                }
            } else {
                Toast.makeText(mContext, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            // Request tag 12 and the reqfor label are passed with the connection to the settings
            // plugins page.
            Intent intent = new Intent(mContext, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.SETTINGS_PLUGINS);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("reqfor", "Recording Plugin");
            mContext.startActivity(intent);
        }
    }

    /**
     * Same steps as startRecording for 24/7 channel models, ending in the 24/7 variant of the
     * parental-control check.
     */
    public static void startRecording247(LiveChannelModel247 liveChannelModel, String channelName, String streamUrl, ConnectionInfoModel connectionInfoModel, Context mContext) {
        boolean pkgInstalled = DateFormatProvider.isPackageInstalled(mContext, AppConstants.PACKAGE_RECORD_PLUGIN);
        if (pkgInstalled) {
            launchShareChooser(mContext);
            if (streamUrl != null) {
                if (PermissionHelper.with((Activity) mContext).hasPermissions(SplashActivity.storagePermissions)) {
                    if (!MyApplication.getInstance().getPrefManager().getRecordingPath().contains("emulated")) {
                        if (!canWriteExternalStorage(mContext)) {
                            MyApplication.getInstance().getPrefManager().setRecordingPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mContext.getString(R.string.defaultrecordpath));
                        }
                    }

                    ParentalControlDialog.parentalControlCheck247(mContext, liveChannelModel, channelName, streamUrl, connectionInfoModel);
                }
            } else {
                Toast.makeText(mContext, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent intent = new Intent(mContext, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.SETTINGS_PLUGINS);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("reqfor", "Recording Plugin");
            mContext.startActivity(intent);
        }
    }

    // ═══════════════════════════════════════════════════════════════════
    // ACTION UPDATE — DEFAULT CHANNEL
    // ═══════════════════════════════════════════════════════════════════
    @SuppressLint("StaticFieldLeak")
    public final void setDefaultChannel(LiveChannelModel channelModel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                DatabaseHelper.getInstance(getContext(ClassicChannelAdapter.this)).setDefaultChannel(channelModel.getConnection_id(), channelModel.getStream_id());
                return null;
            }

            @Override
            public void onPostExecute(Void v) {
                super.onPostExecute(v);
            }
        }.execute();

        // Notify server
        sendRecentToServer(channelModel);
    }

    // ═══════════════════════════════════════════════════════════════════
    public final void sendRecentToServer(LiveChannelModel channelModel) {
        currentChannel = channelModel;
        String url = remoteConfig != null ? remoteConfig.getCloud_recent_fav_url() : null;
        if (url != null && !url.equals("") && remoteConfig != null && connection != null) {
            Log.e(TAG, "sendtoserver:auth_url " + url);
            Log.e(TAG, "sendtoserver:setasdefaultsendtoserverasync: " + defaultPlayCallback.getRequestBody());
            new HttpRequestTask(context, 11111, url, null, defaultPlayCallback).execute();
        }
    }


    /**
     * Sends a favourite addition or removal request to the cloud server
     * via {@link HttpRequestTask}. The request is skipped when the URL
     * or the connection is missing.
     */
    public final void sendFavouriteToServer(boolean isAddFavourite, LiveChannelModel channelModel) {
        // Both fields are set before the task is created, so the body built later describes this
        // channel and this direction.
        currentChannel = channelModel;
        favouriteAdd = isAddFavourite;
        String url = remoteConfig.getCloud_recent_fav_url();
        if (url != null && !url.equals("") && remoteConfig != null && connection != null) {
            Log.e(TAG, "sendtoserver:auth_url " + url);
            Log.e(TAG, "sendtoserver:checkAccountStatus " + favouriteCallback.getRequestBody());
            new HttpRequestTask(context, 11111, url, null, favouriteCallback).execute();
        }
    }

    // ═══════════════════════════════════════════════════════════════════
    // ACTION — MX PLUGIN SETTINGS
    // ═══════════════════════════════════════════════════════════════════
    public final void launchMxPluginSettings(ConnectionInfoModel connectionInfo) {
        Intent settingsIntent = new Intent(context, SettingsFragmentActivity.class);
        settingsIntent.putExtra("req_name", AppConstants.SETTINGS_PLUGINS);
        settingsIntent.putExtra("req_tag", 12);
        settingsIntent.putExtra("connectionInfoModel", connectionInfo);
        settingsIntent.putExtra("reqfor", "Purple MX Plugin");
        context.startActivity(settingsIntent);
    }

    // ═══════════════════════════════════════════════════════════════════
    // PLAYER HELPERS
    // ═══════════════════════════════════════════════════════════════════
    public final void playOnExternalPlayer(String url, String player) {
        Log.e(TAG, "playOnExternalPlayer: url:" + url);
        if (url != null) {
            DateFormatProvider.playOnExternalPlayer(context, player, url);
        }
    }

    // ═══════════════════════════════════════════════════════════════════
    public final void showPluginInstallDialog(ConnectionInfoModel connectionInfo, BaseModel baseModel) {
        boolean pkgInstalled = DateFormatProvider.isPackageInstalled(context, AppConstants.PACKAGE_MX_PLAYER_PLUGIN);
        if (!pkgInstalled) {
            Log.e(TAG, "AlertUserToInstallMXplugin: if");
            Dialog dialog = new Dialog(context, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);
            TextView instructionText = dialog.findViewById(R.id.text_instruction);
            TextView btnOk = dialog.findViewById(R.id.btn_ok);
            TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
            instructionText.setText(context.getResources().getString(R.string.external_plugin_warning));
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss();
                    playCatchup(connectionInfo, baseModel);
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss();
                    openMxPluginSettings(ClassicChannelAdapter.this, connectionInfo);
                }
            });

            // The dialog is shown only until the warning has been seen once. After that, catch-up
            // plays straight away with the saved catch-up player.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (!MyApplication.getInstance().getPrefManager().isPluginWarningShown())
                dialog.show();
            else playCatchup(connectionInfo, baseModel);

        } else {
            Log.e(TAG, "AlertUserToInstallMXplugin: else");
            playCatchupWithPlayer(connectionInfo, baseModel, AppConstants.PACKAGE_MX_PLAYER_PLUGIN);
        }
    }

    /**
     * Static accessors that the anonymous listeners and tasks use to read and change the adapter's
     * fields.
     */
    public static Context getContext(ClassicChannelAdapter adapter) {
        return adapter.context;
    }

    public static View getSelectedView(ClassicChannelAdapter adapter) {
        return adapter.selectedView;
    }

    public static View setSelectedView(ClassicChannelAdapter adapter, View selectedView) {
        adapter.selectedView = selectedView;
        return selectedView;
    }

    public static BaseModel getSelectedItem(ClassicChannelAdapter adapter) {
        return adapter.selectedItem;
    }

    public static BaseModel setSelectedItem(ClassicChannelAdapter adapter, BaseModel selectedItem) {
        adapter.selectedItem = selectedItem;
        return selectedItem;
    }

    public static ClassicChannelAdapter.ChannelActionListener getListener(ClassicChannelAdapter adapter) {
        return adapter.listener;
    }

    public static boolean isCardViewEnabled(ClassicChannelAdapter adapter) {
        return adapter.cardViewEnabled;
    }
    // updates the current program info into epg live channel item
    @SuppressLint("StaticFieldLeak")
    public final void showCurrentProgramme(LiveChannelWithEpgModel epgModel, ChannelViewHolder itemView) {
        new BackgroundTask<Void, Void>() {
            public EPGModel current;
            @Override
            public Void doInBackground(Void... params) {
                    if (epgModel.getEpg_list() != null) {
                        for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                            EPGModel programme = epgModel.getEpg_list().get(i);
                            if (programme.getEnd_time() > System.currentTimeMillis()){
                                current = programme;
                                break;
                            }
                        }
                    }
                    return null;
            }
            @Override
            public void onPostExecute(Void v) {
                super.onPostExecute(v);
                if (current!= null) {
                    ChannelViewHolder.getCurrentProgramme(itemView).setText(current.getProgramme_title());
                    if ( getContext(ClassicChannelAdapter.this)instanceof LiveTVActivity && ((LiveTVActivity) getContext(ClassicChannelAdapter.this)).currentFragment instanceof LiveFullScreenFragment)
                        ChannelViewHolder.getCurrentProgramme(itemView).setVisibility(View.VISIBLE);
                    else ChannelViewHolder.getCurrentProgramme(itemView).setVisibility(View.GONE);
                    if (isCardViewEnabled(ClassicChannelAdapter.this)) {
                        long startTime = current.getStart_time();
                        long endTime = current.getEnd_time();
                        long totalDuration = endTime - startTime;
                        long currentProgress = System.currentTimeMillis() - startTime;

                        // The millisecond values are cast to int, which holds programmes of up to
                        // about 24 days before wrapping.
                        ChannelViewHolder.getEpgProgress(itemView).setMax((int) totalDuration);
                        ChannelViewHolder.getEpgProgress(itemView).setProgress((int) currentProgress);
                        ChannelViewHolder.getEpgDetail(itemView).setVisibility(View.VISIBLE);
                    }
                }
                else{
                    ChannelViewHolder.getEpgDetail(itemView).setVisibility(View.GONE);
                    ChannelViewHolder.getCurrentProgramme(itemView).setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    /**
     * Static forwarders let the anonymous listeners and tasks call instance methods with the
     * adapter passed in explicitly; each only delegates.
     */
    public static void openOnExternalPlayer(ClassicChannelAdapter adapterClassic, String playUrl, String player) {
        adapterClassic.playOnExternalPlayer(playUrl, player);
    }

    public static void openMxPluginSettings(ClassicChannelAdapter adapterClassic, ConnectionInfoModel connectionInfo) {
        adapterClassic.launchMxPluginSettings(connectionInfo);
    }

    public static void changeArchive(ClassicChannelAdapter adapterClassic, String action, LiveChannelModel liveChannelModel, ChannelViewHolder viewHolder, int position, BaseModel baseModel) {
        adapterClassic.updateArchive(action, liveChannelModel, viewHolder, position, baseModel);
    }

    public static void applyDefaultChannel(ClassicChannelAdapter adapterClassic, LiveChannelModel liveChannelModel) {
        adapterClassic.setDefaultChannel(liveChannelModel);
    }

    public static void requestPluginInstall(ClassicChannelAdapter adapterClassic, ConnectionInfoModel playbackConnection, BaseModel baseModel) {
        adapterClassic.showPluginInstallDialog(playbackConnection, baseModel);
    }

    public static void removeRecent(ClassicChannelAdapter adapterClassic, LiveChannelModel liveChannelModel, int position) {
        adapterClassic.removeFromRecent(liveChannelModel, position);
    }

    public static void changeFavourite(ClassicChannelAdapter adapterClassic, String action, LiveChannelModel liveChannelModel, ChannelViewHolder viewHolder, int position) {
        adapterClassic.updateFavourite(action, liveChannelModel, viewHolder, position);
    }

    public static void showPopupFrom(ClassicChannelAdapter adapterClassic, View view, List<ExternalPlayerModel> playerList, ChannelViewHolder viewHolder, BaseModel baseModel, LiveChannelModel liveChannelModel, int position) {
        adapterClassic.showPopupMenu(view, playerList, viewHolder, baseModel, liveChannelModel, position);
    }

    // Gets the list of channels
    public static List getChannels(ClassicChannelAdapter adapterClassic) {
        return adapterClassic.channels;
    }
    public static LiveChannelModel getCurrentChannel(ClassicChannelAdapter adapterClassic) {
        return adapterClassic.currentChannel;
    }
    public static ConnectionInfoModel getConnection(ClassicChannelAdapter adapterClassic) {
        return adapterClassic.connection;
    }
}
