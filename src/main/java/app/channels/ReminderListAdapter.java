/*
 * Binds reminders to rows showing the channel name, programme title and a "start - end" time
 * range. The time format is fetched once in the constructor and reused for every row. Each click
 * and long click is forwarded with the holder and its current adapter position, leaving any change
 * to the list to the listener.
 */
package app.channels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.mthree.two.seven.R;

import java.text.SimpleDateFormat;
import java.util.List;

import helpers.DateFormatProvider;

/**
 * The reminders of one section: one row per reminder with its channel, programme and time. Click
 * and long click go to the listener.
 */
public class ReminderListAdapter extends RecyclerView.Adapter<ReminderListAdapter.ItemHolder> {
    public Context context;
    public List<LiveChannelModelforsc> reminders;
    public ItemListener listener;
    /**
     * Fetched once from DateFormatProvider for the context, so every row uses the same pattern; a
     * later change to the source format is not seen by this adapter.
     */
    public SimpleDateFormat timeFormat;

    public interface ItemListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);

        void onItemLongClick(RecyclerView.ViewHolder holder, int position);
    }

    public ReminderListAdapter(Context context, List<LiveChannelModelforsc> reminders, ItemListener listener) {
        this.context = context;
        this.reminders = reminders;
        this.listener = listener;
        this.timeFormat = DateFormatProvider.getTimeFormat(context);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.cardview_reminder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        LiveChannelModelforsc reminder = reminders.get(position);
        holder.channelName.setText(reminder.getName());
        holder.showName.setText(reminder.getProgramme_title());
        // Both times go through the same formatter and are joined with " - "; SimpleDateFormat
        // formats a numeric value as epoch milliseconds.
        holder.showTime.setText(String.format("%s - %s", timeFormat.format(reminder.getStart_time()), timeFormat.format(reminder.getEnd_time())));
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAdapterPosition()));
        // Returning true consumes the long press, so the plain click listener does not also fire
        // for the same touch.
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(holder, holder.getAdapterPosition());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView channelName;
        public final TextView showName;
        public final TextView showTime;

        public ItemHolder(View itemView) {
            super(itemView);
            channelName = itemView.findViewById(R.id.text_channel_name);
            showName = itemView.findViewById(R.id.text_show_name);
            showTime = itemView.findViewById(R.id.text_show_time);
        }
    }
}
