/*
 * Shows movies (VodModel), series (SeriesModel) and episodes (SeriesInfoModel.Episodes) as sized
 * cards in a RecyclerView. Binding fills each card's text, its Glide image and its favourite and
 * lock icons. It also wires a tap to the listener, focus to card scaling, and a long press to a
 * background load of external players followed by an action popup. Popup choices lead to playback,
 * info, cast, favourite toggling or removal from recents. A favourite change is written to the
 * database off the main thread, then updates the icon, posts an event, tells the listener and,
 * when enabled, sends a cloud request. That request reads the shared fields that updateFavourite's
 * background step fills in and that resetState clears once the request ends.
 */
package app.channels;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mthree.two.seven.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.ExternalPlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.constants.AppConstants;
import events.FavouriteChangedEvent;
import helpers.DateFormatProvider;
import helpers.ParentalControlDialog;
import helpers.ParentalDialogCallbacks;
import helpers.ViewScaleHelper;
import network.RequestCallback;
import tasks.BackgroundTask;
import tasks.HttpRequestTask;

public class VodSeriesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "VodSeriesListAdapter";
    private View popupAnchor;

    private final Context context;
    private final LayoutInflater inflater;
    private List<BaseModel> items;
    private final VodItemListener listener;
    /**
     * The one card currently enlarged and selected, shared by all holders, so the focus handler
     * can shrink the previous card before it enlarges the new one.
     */
    private View focusedView;
    /**
     * The single popup last shown: showPopupMenu dismisses it before building a new one, and the
     * option handler dismisses it after every choice.
     */
    private PopupWindow popupWindow;
    private final int minColumns = 1;
    private final int maxColumns = 2;
    /**
     * Applied to both axes of the focused card, which makes it 16% larger; NORMAL_SCALE restores
     * it.
     */
    private static final float FOCUS_SCALE = 1.16f;
    private static final float NORMAL_SCALE = 1.0f;
    /**
     * Read once when the adapter is built and may be null, which is checked before any cloud
     * favourite request.
     */
    private RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Supplies the name, URL and credentials in the cloud favourite form; when it is null, no
     * cloud request is sent.
     */
    private ConnectionInfoModel connectionInfo;

    /**
     * The adapter holds the caller's list reference itself, so positions passed to the listener
     * index into that same list.
     */
    public VodSeriesListAdapter(Context context, List<BaseModel> items, VodItemListener listener, ConnectionInfoModel connectionInfo) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfo;
    }

    /**
     * Every view type gets the same card layout and holder; its width comes from the column count
     * held in MovieSeriesListFragment.columnCount, with a 50 dp margin.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cardview_vod_item, parent, false);

        // Dynamic column size
        sizeItemView(view, MovieSeriesListFragment.columnCount, 50);

        return new VodItemViewHolder(view);
    }

    /**
     * Splits the screen width, minus the margin, evenly across the columns and gives the card a
     * 154:231 portrait ratio. Example: a 1080 px screen with 50 dp = 150 px and 2 columns gives a
     * width of (1080 - 150) / 2 = 465 and a height of 465 * 231 / 154 = 697 after integer
     * division. A column count of zero throws ArithmeticException.
     */
    public void sizeItemView(View itemView, int columns, int margin) {

        int screenWidth = UtilMethods.getScreenWidth(context);
        int itemMargin = UtilMethods.dpToPx(margin);
        int cardWidth = (screenWidth - itemMargin) / columns;

        // This writes into the existing layout params, so the view must already have them; the
        // inflate call with a parent supplies them.
        itemView.getLayoutParams().width = cardWidth;
        itemView.getLayoutParams().height = (cardWidth * 231) / 154;
    }

    @Override
    public int getItemCount() {
        // Logs on every call and returns the list size; items must not be null.
        Log.e(TAG, "getItemCount: " + items.size());
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Captured here, with position, for the click, long-press and popup handlers set below.
        BaseModel item = items.get(position);
        // Items of any other type keep an empty name, description and image URL and show
        // neither icon.
        if (holder instanceof VodItemViewHolder) {
            Log.e(TAG, "onBindViewHolder: called VodItemViewHolder");
            // These stay empty or false for any item type the branches below do not match.
            String name = "", imgUrl = "", description = "";
            boolean isFavourite = false;
            boolean isParentalControl = false;
            VodItemViewHolder viewHolder = (VodItemViewHolder) holder;
            if (item instanceof VodModel) {
                Log.e(TAG, "onBindViewHolder: called VodModel ");
                name = ((VodModel) item).getName();
                description = ((VodModel) item).getCategory_name();
                imgUrl = ((VodModel) item).getStream_icon();
                isFavourite = ((VodModel) item).isFavourite();
                isParentalControl = ((VodModel) item).isParental_control();
                // FIT_XY stretches the poster to fill the card exactly.
                viewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            } else if (item instanceof SeriesModel) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel ");
                name = ((SeriesModel) item).getName();
                description = ((SeriesModel) item).getCategory_name();
                imgUrl = ((SeriesModel) item).getStream_icon();
                isFavourite = ((SeriesModel) item).isFavourite();
                isParentalControl = ((SeriesModel) item).isParental_control();
                viewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            } else if (item instanceof SeriesInfoModel.Episodes) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel Episodes");
                name = ((SeriesInfoModel.Episodes) item).getTitle();
                // Episodes have no category, so the season number becomes the second line, as in
                // "Season 2".
                description = "Season " + ((SeriesInfoModel.Episodes) item).getSeason();
                imgUrl = ((SeriesInfoModel.Episodes) item).getMovie_image();
                // CENTER_CROP keeps the episode image's aspect ratio and crops it to fill the
                // card, unlike the FIT_XY used for posters.
                viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            } else {
                Log.e(TAG, "onBindViewHolder: called else ");
            }

            viewHolder.titleView.setText(name);
            viewHolder.descriptionView.setText(description);

            // The same cover drawable is shown while the image loads and when the load fails.
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
            options.placeholder(R.drawable.cover_vod);
            options.error(R.drawable.cover_vod);

            // Both branches set the visibility, so each icon always matches the flags read above
            // for this item.
            if (isFavourite) {
                viewHolder.favouriteIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.favouriteIcon.setVisibility(View.GONE);
            }
            if (isParentalControl) {
                viewHolder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lockIcon.setVisibility(View.GONE);
            }

            com.bumptech.glide.Glide.with(context)
                    .load(imgUrl)
                    .apply(options)
                    .into(viewHolder.imageView);

            // Hands the listener the holder, item and position captured at bind time; without a
            // listener a tap only logs.
            viewHolder.itemView.setOnClickListener(v -> {
                UtilMethods.log("click123_", "click123");
                if (listener != null) listener.onItemClick(holder, item, position);
            });
            // Returning true consumes the long press, so no click fires after it.
            viewHolder.itemView.setOnLongClickListener(view -> {
                loadPlayersAndShowPopup(view, viewHolder, item, position);
                return true;
            });

            // When focus moves from card A to card B, A first reports hasFocus false and is reset
            // through focusedView. B then reports true, resets A again, and becomes the enlarged,
            // selected card.
            viewHolder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
                if (focusedView != null) {
                    ViewScaleHelper.scaleX(focusedView, NORMAL_SCALE);
                    ViewScaleHelper.scaleY(focusedView, NORMAL_SCALE);
                    focusedView.setSelected(false);   // Unselect previous
                }
                if (hasFocus) {
                    focusedView = viewHolder.itemView;
                    ViewScaleHelper.scaleX(focusedView, FOCUS_SCALE);
                    ViewScaleHelper.scaleY(focusedView, FOCUS_SCALE);
                    focusedView.setSelected(true);   // Select focused view
                }
            });
        }
    }

    /**
     * Reads the external players from the database off the main thread and opens the popup in
     * onPostExecute. The anonymous task's players field carries the list between the two steps.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadPlayersAndShowPopup(View view, VodItemViewHolder holder, BaseModel item, int position) {
        new BackgroundTask<Void, Void>() {
            List<ExternalPlayerModel> players;

            @Override
            public Void doInBackground(Void... voids) {
                players = DatabaseHelper.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showPopupMenu(view, players, holder, item, position);
            }
        }.execute();
    }

    /**
     * Builds the option labels for the item type, appends external player package names for
     * playable items, adds the close entry last, and sets a handler that dispatches on the chosen
     * label's text.
     */
    private void showPopupMenu(View anchor, List<ExternalPlayerModel> players, VodItemViewHolder holder, BaseModel item, int position) {

        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the PopupWindow hosts this view.
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The final true makes the popup focusable, so it takes key and D-pad input while it is
        // open.
        popupWindow = new PopupWindow(
                popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // Dispatch compares text, not indices, so the order here only sets the display order.
        List<String> options = new ArrayList<>();

        if (item instanceof VodModel) {
            options.add(context.getString(R.string.longpressed_popup_play));
            options.add(context.getString(R.string.ongpressed_popup_movie_info));
            options.add(((VodModel) item).isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite));
            // Cast is offered only after AppConstants.lastUrl has been set.
            if (AppConstants.lastUrl != null)
                options.add(context.getString(R.string.longpressed_popup_play_with_cast));
            // Removal from recents is offered only inside UniversalSearchHistoryLiveActivity when
            // it was opened as "universal_history"; openedFrom must not be null there.
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).openedFrom.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesModel) {
            options.add(context.getString(R.string.ongpressed_popup_series_info));
            options.add(((SeriesModel) item).isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite));
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).openedFrom.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }

        } else if (item instanceof SeriesInfoModel.Episodes) {
            options.add(context.getString(R.string.longpressed_popup_play));
            if (AppConstants.lastUrl != null)
                options.add(context.getString(R.string.longpressed_popup_play_with_cast));

        }

        // Only movies and episodes get extra player entries. The player already chosen as default
        // for that type is skipped because "Play" uses it. Example: a default of "x.y" and players
        // ["x.y", "a.b"] add only "a.b".
        if (item instanceof VodModel || item instanceof SeriesInfoModel.Episodes) {
            if (players != null) {

                String playerPackage = "";
                if (item instanceof VodModel) {
                    playerPackage = MyApplication.getInstance().getPrefManager().getMoviePlayerPackage();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    playerPackage = MyApplication.getInstance().getPrefManager().getEpisodePlayerPackage();
                }

                for (int i = 0; i < players.size(); i++) {
                    ExternalPlayerModel player = players.get(i);
                    if (!playerPackage.equals(player.getPlayer_package_name())) {
                        options.add(player.getPlayer_package_name());
                    }
                }
            }
        }

        // Close is always last and matches no dispatch branch, so choosing it only dismisses the
        // popup.
        options.add(context.getString(R.string.popup_close));

        PopupListAdapter adapter = new PopupListAdapter(context, options, (popupHolder, index) -> {
            // index points into the same list the popup shows, including the trailing close entry,
            // which matches no branch and only dismisses.
            String selectedOption = options.get(index);

            // The default player is read again when the choice is made, and it goes to the plain
            // Play and info actions.
            String finalPlayerPackage = "";
            if (item instanceof VodModel) {
                finalPlayerPackage = MyApplication.getInstance().getPrefManager().getMoviePlayerPackage();
            } else if (item instanceof SeriesInfoModel.Episodes) {
                finalPlayerPackage = MyApplication.getInstance().getPrefManager().getEpisodePlayerPackage();
            }

            // From MovieSeriesActivity, playback starts at once. From
            // UniversalSearchHistoryLiveActivity, a locked movie first needs the parental dialog
            // to confirm.
            if (selectedOption.equals(context.getString(R.string.longpressed_popup_play))) {
                if (context instanceof MovieSeriesActivity) {
                    DateFormatProvider.playMedia(context, ((MovieSeriesActivity) context).connectionInfoModel, item, finalPlayerPackage, null, false);
                } else if (context instanceof UniversalSearchHistoryLiveActivity) {

                    boolean isParentalControl = false;
                    if (item instanceof VodModel) {
                        isParentalControl = ((VodModel) item).isParental_control();
                    } else if (item instanceof SeriesModel) {
                        isParentalControl = ((SeriesModel) item).isParental_control();
                    }

                    if (isParentalControl) {
                        // A new local is needed because finalPlayerPackage is reassigned above, so
                        // it is not effectively final and the anonymous class cannot capture it.
                        String playerPackage = finalPlayerPackage;
                        // Playback starts only from onConfirm; onCancel starts nothing.
                        ParentalControlDialog.show(context, new ParentalDialogCallbacks.DialogListener() {
                            @Override
                            public void onCancel(Dialog parentalDialog) {

                            }

                            @Override
                            public void onConfirm(Dialog parentalDialog) {
                                DateFormatProvider.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, playerPackage, null, false);
                            }
                        });
                    } else {
                        DateFormatProvider.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, finalPlayerPackage, null, false);
                    }
                }

            } else if (selectedOption.equals(context.getString(R.string.dialog_start_recording))) {
            } else if (selectedOption.equals(context.getString(R.string.ongpressed_popup_movie_info)) || (selectedOption.equals(context.getString(R.string.ongpressed_popup_series_info)))) {
                // A fresh fragment instance is made only to call showMediaInfo with the full list
                // and the tapped position.
                if (context instanceof MovieSeriesActivity) {
                    MovieSeriesListFragment dialogFragment = new MovieSeriesListFragment();
                    dialogFragment.showMediaInfo(context, ((MovieSeriesActivity) context).connectionInfoModel, items, position, finalPlayerPackage);
                } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                    MovieSeriesListFragment dialogFragment = new MovieSeriesListFragment();
                    dialogFragment.showMediaInfo(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, items, position, finalPlayerPackage);
                }

            } else if (selectedOption.equals(context.getString(R.string.str_remove_from_favourite))) {
                // The add or remove label was chosen from the item's favourite flag when the popup
                // was built, so the action is its opposite.
                updateFavourite("remove", item, holder, position);

            } else if (selectedOption.equals(context.getString(R.string.str_add_to_favourite))) {
                updateFavourite("add", item, holder, position);
            } else if (selectedOption.equals(AppConstants.DEFAULT_PLAYER) || selectedOption.contains(".")) {
                if (context instanceof MovieSeriesActivity) {
                    DateFormatProvider.playMedia(context, ((MovieSeriesActivity) context).connectionInfoModel, item, selectedOption, null, false);
                } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                    DateFormatProvider.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, selectedOption, null, false);
                }
            } else if (selectedOption.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                if (context instanceof MovieSeriesActivity) {
                    DateFormatProvider.playWithCast(context, ((MovieSeriesActivity) context).connectionInfoModel, item);
                } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                    DateFormatProvider.playWithCast(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item);
                }
            } else if (selectedOption.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                deleteFromRecent(item, position);

            }
            // Runs after every branch, including close and any label no branch matched.
            popupWindow.dismiss();
        });

        recyclerView.setAdapter(adapter);

        // Drops the popup from the anchor's horizontal centre, raised by half its height. Example:
        // a 300 x 450 card gives offsets of 150 and -225.
        if (popupWindow != null && anchor != null) {
            popupWindow.showAsDropDown(anchor, anchor.getWidth() / 2, -anchor.getHeight() / 2);
        }
    }

    /**
     * Callbacks to the screen that owns the list: onFavouriteChanged fires only after a favourite
     * is removed, and onRecentRemoved fires after the database row for the item is deleted.
     */
    public interface VodItemListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);

        void onFavouriteChanged(int position);

        void onRecentRemoved(int position);
    }

    /**
     * Finds the card's views once. On TV devices it adds a foreground drawable to the frame. The
     * holder is marked non-recyclable, so RecyclerView does not reuse it for another position.
     */
    public class VodItemViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView descriptionView;
        final LinearLayout bottomLayout;
        final ImageView imageView;
        final FrameLayout frameLayout;
        final ImageView favouriteIcon, lockIcon;

        /**
         * Context.getDrawable(int) needs API 21, which this annotation marks.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        VodItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_name);
            descriptionView = itemView.findViewById(R.id.text_description);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            imageView = itemView.findViewById(R.id.media_image);
            frameLayout = itemView.findViewById(R.id.frame_vod);

            favouriteIcon = itemView.findViewById(R.id.img_favourite);
            lockIcon = itemView.findViewById(R.id.img_lock);

            if (DateFormatProvider.isTvDevice(context)) {
                frameLayout.setForeground(context.getDrawable(R.drawable.fg_vertical_media_card));
            }
            this.setIsRecyclable(false);
        }
    }

    /**
     * The background step writes the favourite flag to the database, sets it on the model, and
     * fills the shared fields for the cloud request. onPostExecute, on the main thread, updates
     * the icon, posts FavouriteChangedEvent, notifies the listener on removal, and then may send
     * the cloud request.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateFavourite(String action, BaseModel item, VodItemViewHolder holder, int position) {
        Log.e(TAG, "favouriteTask: action" + action);
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                // For any other item type nothing is written, and the shared fields keep their
                // current values.
                if (item instanceof VodModel) {
                    // Tells getRequestBody whether to read movieFavourite or seriesFavourite when
                    // it sets reqtype.
                    movieTask = true;
                    VodModel mVodModel = (VodModel) item;
                    streamId = mVodModel.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(mVodModel.getConnection_id());
                    // Any action other than "add", compared without case, is treated as a removal.
                    if (action.equalsIgnoreCase("add")) {
                        movieFavourite = true;
                        DatabaseHelper.getInstance(context).updateMovieFavourite(mVodModel.getConnection_id(), mVodModel.getStream_id(), true);
                        mVodModel.setFavourite(true);
                    } else {
                        movieFavourite = false;
                        UtilMethods.log("favo1234_eee", "elseee");
                        DatabaseHelper.getInstance(context).updateMovieFavourite(mVodModel.getConnection_id(), mVodModel.getStream_id(), false);
                        mVodModel.setFavourite(false);
                    }
                } else if (item instanceof SeriesModel) {
                    movieTask = false;
                    SeriesModel mSeriesModel = (SeriesModel) item;
                    streamType = "series";
                    // Series set seriesId but leave streamId unchanged; after resetState it is
                    // empty, so the form sends "favorite_" as stream_id.
                    seriesId = mSeriesModel.getSeries_id();
                    connectionId = String.valueOf(mSeriesModel.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        seriesFavourite = true;
                        DatabaseHelper.getInstance(context).updateSeriesFavourite(mSeriesModel.getConnection_id(), mSeriesModel.getSeries_id(), true);
                        mSeriesModel.setFavourite(true);
                    } else {
                        seriesFavourite = false;
                        DatabaseHelper.getInstance(context).updateSeriesFavourite(mSeriesModel.getConnection_id(), mSeriesModel.getSeries_id(), false);
                        mSeriesModel.setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The icon follows the requested action, not a reread of the database.
                if (action.equalsIgnoreCase("add")) {
                    holder.favouriteIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.favouriteIcon.setVisibility(View.GONE);
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new FavouriteChangedEvent());
                // The listener hears only about removals, so a favourites list can drop the card
                // at that position.
                if (listener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteChanged(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }

                // The cloud copy is requested only when remote config enables it, a connection is known
                // and streamType is non-empty. streamType is one of the shared fields that doInBackground
                // fills in and resetState clears, so it is tested here, after doInBackground.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    requestCloudFavourite();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }
        }.execute();
    }


    /**
     * Shared state for the cloud request: written by updateFavourite's background step, read by
     * getRequestBody, and cleared by resetState.
     */
    private boolean movieTask = false, movieFavourite = false, seriesFavourite = false;
    private String streamType = "", streamId = "", seriesId = "", connectionId = "";
    /**
     * One callback serves every cloud favourite request; it supplies no headers, builds the form
     * body, and resets the shared fields when the request ends.
     */
    private RequestCallback requestCallback = new RequestCallback() {
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public okhttp3.RequestBody getRequestBody() {
            // reqtype is "add" or "del", taken from the flag that movieTask selects. Example:
            // removing a movie sets movieTask true and movieFavourite false, giving "del". Both
            // ids are prefixed with "favorite_", and series_id stays empty when no series id was
            // set.
            return new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", "favorite").addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", streamType)
                    .addFormDataPart("connectionId", connectionId)
                    .addFormDataPart("stream_id", "favorite_" + streamId)
                    .addFormDataPart("series_id", seriesId.equals("") ? "" : "favorite_" + seriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", movieTask ? (!movieFavourite ? "del" : "add") : (!seriesFavourite ? "del" : "add"))
                    .build();
        }

        // Error and success both clear the shared fields, so the next toggle does not send
        // leftover ids.
        @Override
        public void onError(String message, int statusCode) {
            Log.e(TAG, "onError: called");
            resetState();
        }

        @Override
        public void onResponse(String statusCode) {

        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            resetState();
        }

        @Override
        public void onResponseStream(@androidx.annotation.Nullable InputStream inputStream) {

        }
    };

    /**
     * Returns every shared request field to its starting value, so an empty streamType blocks the
     * cloud request until a new toggle fills the fields in.
     */
    private void resetState() {
        streamType = "";
        streamId = "";
        seriesId = "";
        connectionId = "";
        movieTask = false;
        movieFavourite = false;
        seriesFavourite = false;
    }

    /**
     * Sends the request to the URL from remote config; requestCallback supplies the form body and
     * handles the result.
     */
    private void requestCloudFavourite() {
        String url = remoteConfig.getCloud_recent_fav_url();
        new HttpRequestTask(context, 11111, url, null, requestCallback).execute();
    }

    /**
     * Deletes the recents row off the main thread, then tells the listener the bound position on
     * the main thread. Series pass their series id as the stream id with the flag "series". Any
     * other type passes connection 0, an empty id and an empty flag.
     */
    @SuppressLint("StaticFieldLeak")
    private void deleteFromRecent(BaseModel item, int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                long connectionId = 0;
                String streamId = "";
                String flag = "";
                if (item instanceof VodModel) {
                    connectionId = ((VodModel) item).getConnection_id();
                    streamId = ((VodModel) item).getStream_id();
                    flag = "movie";
                } else if (item instanceof SeriesModel) {
                    connectionId = ((SeriesModel) item).getConnection_id();
                    streamId = ((SeriesModel) item).getSeries_id();
                    flag = "series";
                }

                DatabaseHelper.getInstance(context).deleteRecentItem(connectionId, streamId, flag);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (listener != null) listener.onRecentRemoved(position);
            }
        }.execute();
    }
}
