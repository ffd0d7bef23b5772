/*
 * Shows reminders as a vertical list of sections, one per entry in items, where each entry's view
 * type picks which of five reminder lists that section shows. onCreateViewHolder builds a
 * ReminderViewHolder for the type and wraps it in a ViewWrapper; the section fills its title,
 * count and inner VerticalGridView once, at construction, and onBindViewHolder adds no data. In a
 * section, a long press opens a popup with delete and close. Delete asks for confirmation through
 * ParentalControlDialog, removes the entry from the shared list and refreshes the inner adapter,
 * deletes the database row and cancels its alarm in a background task, then calls
 * DataChangeListener.
 */
package app.channels;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mthree.two.seven.R;
import com.ixsalin.iptv.android.activities.RemainderTVActivity;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.models.BaseFakeModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.ixsalin.iptv.android.models.ViewWrapper;
import com.ixsalin.iptv.android.services.MyIntentService;

import androidx.annotation.NonNull;
import tasks.BackgroundTask;
import helpers.ParentalControlDialog;
import helpers.ParentalDialogCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * items only decide how many sections there are and in what order; what each section lists comes
 * from the five reminder lists, not from items.
 */
public class RecordingMultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each entry's getViewType() chooses the section kind, and its index only sets where that
     * section appears.
     */
    public ArrayList<BaseFakeModel> items;
    /**
     * The constructor stores these list references as given, so a delete in confirmDelete shrinks
     * the caller's lists as well.
     */
    public List<LiveChannelModelforsc> endedReminders;
    public List<LiveChannelModelforsc> futureReminders;
    public List<LiveChannelModelforsc> todayReminders;
    public List<LiveChannelModelforsc> tomorrowReminders;
    public List<LiveChannelModelforsc> currentReminders;
    /**
     * Passed unchanged as an Intent extra when a current reminder is opened for playback.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Must be an Activity: the constructor casts it to read display metrics, and it also inflates
     * views and starts activities.
     */
    public Context context;
    /**
     * Filled in the constructor from the default display, in pixels.
     */
    public int screenHeight;
    public int screenWidth;
    public static final String TAG = "RecordingMultiAdapter";
    /**
     * Called after each confirmed delete; it may be null, and confirmDelete checks for that before
     * calling it.
     */
    public DataChangeListener listener;
    public int defaultItemHeight = 150;

    /**
     * Passing a Context that is not an Activity throws ClassCastException at the display-metrics
     * step.
     */
    public RecordingMultiAdapter(ConnectionInfoModel connectionInfoModel, ArrayList<BaseFakeModel> items, List<LiveChannelModelforsc> endedReminders, List<LiveChannelModelforsc> futureReminders, List<LiveChannelModelforsc> todayReminders, List<LiveChannelModelforsc> tomorrowReminders, List<LiveChannelModelforsc> currentReminders, Context context, DataChangeListener listener) {
        this.items = items;
        this.connectionInfo = connectionInfoModel;
        this.endedReminders = endedReminders;
        this.futureReminders = futureReminders;
        this.todayReminders = todayReminders;
        this.tomorrowReminders = tomorrowReminders;
        this.currentReminders = currentReminders;
        this.context = context;
        this.listener = listener;
        // getMetrics fills this object in place with the window's current width and height.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenHeight = displayMetrics.heightPixels;
        System.out.println("window height" + screenHeight);
        this.screenWidth = displayMetrics.widthPixels;
    }

    @Override
    public int getItemCount() {
        // The section count is items.size(), so an empty items list shows nothing even when the
        // reminder lists have data.
        Log.e(TAG, "getItemCount: " + items.size());
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type goes straight to onCreateViewHolder. Only 99 to 103 inflate a layout; any other
        // value yields an empty FrameLayout.
        Log.e(TAG, "getItemViewType:qqq " + items.get(position).getViewType());
        Log.e(TAG, "getItemViewType:aaa " + position);
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int listPosition) {
        // All content is set when the view is created, so binding only logs. A recycled section
        // keeps the list and adapter it was built with.
        ReminderViewHolder reminderView = (ReminderViewHolder) holder.itemView;
        Log.e(TAG, "onBindViewHolder: listPosition" + listPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is given to the constructor, which builds the whole section for that type
        // in one pass.
        ReminderViewHolder reminderView = new ReminderViewHolder(context, viewType);
        // ViewWrapper supplies the RecyclerView.ViewHolder that RecyclerView needs around the
        // plain FrameLayout.
        return new ViewWrapper<>(reminderView);
    }

    /**
     * Despite its name this is a FrameLayout, not a ViewHolder. Its constructor fixes the
     * section's layout, data and listeners once, based on the view type.
     */
    public class ReminderViewHolder extends FrameLayout {
        /**
         * Updated from the inner grid's child-selection callback whenever focus moves to another
         * row.
         */
        public int selectedPosition;
        /**
         * Stays null when the section's list is empty, because the constructor returns before
         * creating it.
         */
        public ReminderListAdapter adapter;
        /**
         * At most one popup per section: showPopupMenu dismisses the previous one before replacing
         * this reference.
         */
        public PopupWindow popupWindow;
        public TextView titleLabel, countText;

        public LinearLayout container;
        public TextView noDataText;
        public VerticalGridView gridView;

        /**
         * The cases share one layout and the same steps: find views, set count and title, then
         * either show the empty message and return, or wire a ReminderListAdapter and the
         * selection listener.
         */
        public ReminderViewHolder(@NonNull Context context, int viewType) {
            super(context);

            // View types: 99 current, 100 today, 101 tomorrow, 102 future, 103 ended
            switch (viewType) {

                // The current list is read through getCurrentReminders, not the field directly.
                // For example, three entries show "3 Reminders".
                case 99:
                    inflate(context, R.layout.layoutrecording, this);

                    container = findViewById(R.id.rcldashvoardvideos);
                    titleLabel = findViewById(R.id.txtfreelable);
                    countText = findViewById(R.id.txthowmuch);
                    gridView = findViewById(R.id.recyclerView);

                    noDataText = findViewById(R.id.text_no_data);
                    countText.setText(getCurrentReminders(RecordingMultiAdapter.this).size() + " Reminders");
                    titleLabel.setText("Currently Running Reminder");

                    // Returning here ends the constructor early, so the grid gets no adapter or
                    // listener and the section shows only the message.
                    if (getCurrentReminders(RecordingMultiAdapter.this)==null || getCurrentReminders(RecordingMultiAdapter.this).isEmpty()){
                        noDataText.setVisibility(VISIBLE);
                        gridView.setVisibility(GONE);
                        noDataText.setText("No Reminder found for Current");
                        return;
                    }
                    noDataText.setVisibility(GONE);
                    gridView.setVisibility(VISIBLE);
                    // Only this section reacts to a plain click, by opening the reminder for
                    // playback. In the other sections onItemClick does nothing.
                    adapter = new ReminderListAdapter(RecordingMultiAdapter.this.context, getCurrentReminders(RecordingMultiAdapter.this), new ReminderListAdapter.ItemListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                            startPlayback(getCurrentReminders(RecordingMultiAdapter.this), holder, position);
                        }

                        @Override
                        public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                            List<LiveChannelModelforsc> data = getCurrentReminders(RecordingMultiAdapter.this);
                            LiveChannelModelforsc reminder = data.get(position);
                            // The holder is cast to ReminderListAdapter.ItemHolder, so the inner
                            // adapter must create holders of that type.
                            View itemView = ((ReminderListAdapter.ItemHolder) holder).itemView;
                            if (itemView != null) {
                                // The adapter field is read when the press happens, not when the
                                // listener is built. By then the assignment on this statement has
                                // completed, so it refers to this section's adapter.
                                showPopupMenu(itemView, getCurrentReminders(RecordingMultiAdapter.this), position, adapter);
                            }

                        }
                    });
                    // Keeps selectedPosition in step with the row that currently has focus in the
                    // grid.
                    gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            // Track the selected position
                            selectedPosition = position;

                        }
                    });
                    // Sets a plain LinearLayoutManager on the grid before attaching the adapter,
                    // so rows stack vertically.
                    gridView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));
                    gridView.setAdapter(adapter);

                    break;

                // Today's section follows the same steps as case 99 but reads the todayReminders
                // field directly, and clicks do nothing.
                case 100:
                    inflate(context, R.layout.layoutrecording, this);
                    container = findViewById(R.id.rcldashvoardvideos);
                    titleLabel = findViewById(R.id.txtfreelable);
                    countText = findViewById(R.id.txthowmuch);
                    gridView = findViewById(R.id.recyclerView);
                    noDataText = findViewById(R.id.text_no_data);
                    countText.setText(todayReminders.size() + " Reminders");
                    titleLabel.setText("Today");


                    if (todayReminders==null || todayReminders.isEmpty()){
                        noDataText.setVisibility(VISIBLE);
                        gridView.setVisibility(GONE);
                        noDataText.setText("No Reminder found for Today");
                        return;
                    }
                    noDataText.setVisibility(GONE);
                    gridView.setVisibility(VISIBLE);

                    adapter = new ReminderListAdapter(RecordingMultiAdapter.this.context, todayReminders, new ReminderListAdapter.ItemListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int position) {

                        }

                        @Override
                        public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                            List<LiveChannelModelforsc> data = todayReminders;
                            LiveChannelModelforsc reminder = data.get(position);
                            View itemView = ((ReminderListAdapter.ItemHolder) holder).itemView;
                            if (itemView != null) {
                                showPopupMenu(itemView, todayReminders, position, adapter);
                            }

                        }
                    });
                    gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            // Track the selected position
                            selectedPosition = position;

                        }


                    });



                    gridView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));
                    gridView.setAdapter(adapter);
                    break;

                // Tomorrow's section follows the same steps. The count text is set before the grid
                // is looked up, which does not change the result.
                case 101:
                    inflate(context, R.layout.layoutrecording, this);
                    titleLabel = findViewById(R.id.txtfreelable);
                    countText = findViewById(R.id.txthowmuch);
                    countText.setText(tomorrowReminders.size() + " Reminders");
                    gridView = findViewById(R.id.recyclerView);
                    titleLabel.setText("Tomorrow");
                    noDataText = findViewById(R.id.text_no_data);

                    if (tomorrowReminders==null || tomorrowReminders.isEmpty()){
                        noDataText.setVisibility(VISIBLE);
                        gridView.setVisibility(GONE);
                        noDataText.setText("No Reminder found for Tomorrow");
                        return;
                    }
                    noDataText.setVisibility(GONE);
                    gridView.setVisibility(VISIBLE);

                    adapter = new ReminderListAdapter(RecordingMultiAdapter.this.context, tomorrowReminders, new ReminderListAdapter.ItemListener() {

                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int position) {

                        }

                        @Override
                        public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                            List<LiveChannelModelforsc> data = tomorrowReminders;
                            LiveChannelModelforsc reminder = data.get(position);

                            View itemView = ((ReminderListAdapter.ItemHolder) holder).itemView;
                            if (itemView != null) {
                                showPopupMenu(itemView, tomorrowReminders, position, adapter);
                            }

                        }
                    });
                    gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            // Track the selected position
                            selectedPosition = position;

                        }
                    });


                    gridView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));
                    gridView.setAdapter(adapter);
                    break;

                // The future section handles an empty list differently: it hides the grid, title
                // and count, and sets no message, so the no-data view keeps whatever state the
                // layout gives it.
                case 102:
                    inflate(context, R.layout.layoutrecording, this);
                    titleLabel = findViewById(R.id.txtfreelable);
                    countText = findViewById(R.id.txthowmuch);
                    gridView = findViewById(R.id.recyclerView);
                    noDataText = findViewById(R.id.text_no_data);
                    if (futureReminders==null || futureReminders.isEmpty()){
                        gridView.setVisibility(GONE);
                        titleLabel.setVisibility(GONE);
                        countText.setVisibility(GONE);
                        return;
                    }
                    // Count and title are set only after the empty check, since an empty future
                    // section hides them.
                    countText.setText(futureReminders.size() + " Reminders");
                    titleLabel.setText("Future");
                    // Unlike the other cases, this one does not set the grid's visibility, so it
                    // stays as the layout defines it.
                    noDataText.setVisibility(GONE);
                    adapter = new ReminderListAdapter(RecordingMultiAdapter.this.context, futureReminders, new ReminderListAdapter.ItemListener() {

                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int position) {

                        }

                        @Override
                        public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                            List<LiveChannelModelforsc> data = futureReminders;
                            LiveChannelModelforsc reminder = data.get(position);

                            View itemView = ((ReminderListAdapter.ItemHolder) holder).itemView;
                            if (itemView != null) {
                                showPopupMenu(itemView, futureReminders, position, adapter);
                            }

                        }
                    });
                    gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            // Track the selected position
                            selectedPosition = position;

                        }

                    });


                    gridView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));
                    gridView.setAdapter(adapter);
                    break;

                // The ended section follows the same steps as today and tomorrow, with its own
                // empty message.
                case 103:
                    inflate(context, R.layout.layoutrecording, this);
                    titleLabel = findViewById(R.id.txtfreelable);
                    countText = findViewById(R.id.txthowmuch);
                    countText.setText(endedReminders.size() + " Reminders");
                    gridView = findViewById(R.id.recyclerView);
                    titleLabel.setText("Reminded and Ended");
                    noDataText = findViewById(R.id.text_no_data);

                    if (endedReminders==null || endedReminders.isEmpty()){
                        noDataText.setVisibility(VISIBLE);
                        gridView.setVisibility(GONE);
                        noDataText.setText("No Reminder Found");
                        return;
                    }

                    noDataText.setVisibility(GONE);
                    gridView.setVisibility(VISIBLE);

                    adapter = new ReminderListAdapter(RecordingMultiAdapter.this.context, endedReminders, new ReminderListAdapter.ItemListener() {

                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int position) {

                        }

                        @Override
                        public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                            List<LiveChannelModelforsc> data = endedReminders;
                            LiveChannelModelforsc reminder = data.get(position);

                            View itemView = ((ReminderListAdapter.ItemHolder) holder).itemView;
                            if (itemView != null) {
                                showPopupMenu(itemView, endedReminders, position, adapter);
                            }

                        }
                    });
                    gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            // Track the selected position
                            selectedPosition = position;

                        }

                    });


                    gridView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));
                    gridView.setAdapter(adapter);
                    break;
            }

        }

        /**
         * Builds an Intent for RemainderTVActivity carrying the connection info, group name "all",
         * media type "live_fullscreen" and the chosen reminder. The holder argument is not read.
         */
        public final void startPlayback(List<LiveChannelModelforsc> data, RecyclerView.ViewHolder holder, int position) {
            LiveChannelModelforsc reminder = data.get(position);
            Intent intent = new Intent(context, RemainderTVActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("currentlySelectedGroupName", "all");
            intent.putExtra("media_type", "live_fullscreen");
            intent.putExtra("currentPlayingChannel", reminder);
            context.startActivity(intent);
        }

        /**
         * Builds a fresh popup each time it is called, anchored to the long-pressed row. It lists
         * two options; only delete acts, and both dismiss the popup.
         */
        public final void showPopupMenu(View view, List<LiveChannelModelforsc> data, int position, ReminderListAdapter adapter) {
            // Dismiss any existing popup window
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // Inflate the layout for the popup menu
            View popupView = LayoutInflater.from(context).inflate(R.layout.layout_popup, null);
            // The popup inflates a new view with a null parent, so it is not attached to the
            // section's hierarchy.
            RecyclerView popup = popupView.findViewById(R.id.recycler_popup);
            popup.setLayoutManager(new LinearLayoutManager(context));
            // Width comes from the popup_dialog_width dimension and height wraps the list. The
            // true argument makes the window focusable, so it receives key input.
            popupWindow = new PopupWindow(popupView, (int) context.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            LiveChannelModelforsc reminder = data.get(position);

            // Options are matched by their localized text, so each label must stay distinct for
            // the equals check below to tell them apart.
            ArrayList<String> options = new ArrayList<>();
            options.add(context.getString(R.string.str_delete));
            options.add(context.getString(R.string.popup_close));
            popup.setAdapter(new PopupListAdapter(context, options, new PopupListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(PopupListAdapter.ViewHolder holder, int index) {
                    String option = options.get(index);

                    // An empty message is passed, so the confirmation dialog gets no custom text
                    // from here.
                    if (option.equals(context.getString(R.string.str_delete))) {
                        confirmDelete("", data, position, adapter);
                    }
                    // The popup closes on any choice, including delete. The confirmation dialog
                    // opens as its own window, so it stays up after this.
                    popupWindow.dismiss();
                }
            }));


            // The x offset is half the anchor's width and the y offset is minus its height. For
            // example, with a 400 by 100 anchor the popup's top-left sits at (200, 0) relative to
            // the anchor, not below it.
            if (popupWindow != null && view != null) {


                // Show the popup menu anchored to the view
                popupWindow.showAsDropDown(view, view.getWidth() / 2, -view.getHeight());

            }
        }

        /**
         * position is the index captured at the long press and is used unchanged when the user
         * confirms. Nothing happens unless the dialog calls onConfirm.
         */
        public final void confirmDelete(String message, List<LiveChannelModelforsc> remindersList, int position, ReminderListAdapter adapter) {
            ParentalControlDialog.showConfirmDialog(context, message, new ParentalDialogCallbacks.ConfirmListener() {
                @Override
                public void onConfirm(Dialog dialog) {

                    // The entry is read before removal so it can still be passed to
                    // removeReminderAlarm afterwards.
                    LiveChannelModelforsc reminder = remindersList.get(position);
                    if (adapter != null) {
                        // The list is changed only when an adapter exists. The alarm removal and
                        // the listener call below run either way.
                        remindersList.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                    removeReminderAlarm(reminder);
                    if (listener != null) {
                        // Lets the owner of this adapter react after a reminder has been removed
                        // from the shared list.
                        listener.onDataChanged();
                    }
                    remindersList.size();
                }


            });
        }


        /**
         * The suppression covers the anonymous task, which keeps a reference to this view and its
         * context until it finishes. A null reminder does nothing at all.
         */
        @SuppressLint("StaticFieldLeak")
        public final void removeReminderAlarm(LiveChannelModelforsc reminder) {
            if (reminder != null) {
                new BackgroundTask<Void, Void>() {

                    @Override
                    public Void doInBackground(Void... voids) {
                        // The database row is deleted inside doInBackground. The alarm cancel and
                        // the toast come after it, in onPostExecute.
                        DatabaseHelper.getInstance(context).deleteReminderById(reminder.getUid());
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void unused) {
                        super.onPostExecute(unused);

                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                        // To cancel, this Intent and the request code must match the ones used
                        // when the alarm was scheduled; PendingIntent matching ignores extras.
                        Intent intent = new Intent(context, MyIntentService.class);

                        PendingIntent pending;
                        // From API 31, a mutability flag is required when creating a
                        // PendingIntent, so that branch passes FLAG_MUTABLE. Older versions use
                        // FLAG_UPDATE_CURRENT. Both use the uid narrowed to int as the request
                        // code.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // 31
                            Log.e(TAG, "newNotification if....: ");
                            pending = PendingIntent.getBroadcast(context, (int) reminder.getUid(), intent, PendingIntent.FLAG_MUTABLE);
                        } else {
                            pending = PendingIntent.getBroadcast(context, (int) reminder.getUid(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        // getBroadcast is called without FLAG_NO_CREATE, so it returns an existing
                        // or new PendingIntent, and cancel then clears any alarm that matches it.
                        if (pending != null) {
                            alarmManager.cancel(pending);
                        }
                        // Shown after the cancel, on completion of the background delete.
                        Toast.makeText(context, "Reminder Removed Successfully", Toast.LENGTH_SHORT).show();

                    }


                }.execute();


            }
        }

    }

    /**
     * Implemented by the owner of this adapter, which is told after each confirmed delete.
     */
    public interface DataChangeListener {
        void onDataChanged();
    }
    /**
     * Static accessor for currentReminders, used by the current section. It returns a raw List,
     * which the callers use as List<LiveChannelModelforsc> through an unchecked conversion.
     */
    public static List getCurrentReminders(RecordingMultiAdapter recordingMultiAdapter) {
        return recordingMultiAdapter.currentReminders;
    }
}
