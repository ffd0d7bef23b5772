/*
 * Lists live channels, showing each one's icon, name and number. After setting those, a bind
 * starts a background task that looks for the channel's current programme in its EPG list. When
 * the task finishes, the programme's title, time range and a progress bar appear, or those three
 * views are hidden if no programme is found. Every bind and task shares one time format, set to
 * the preferred time zone in the constructor. Clicks go to the listener with the holder and the
 * bound position.
 */
package app.channels;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mthree.two.seven.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.EPGModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.utils.UtilMethods;
import helpers.DateFormatProvider;
import tasks.BackgroundTask;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class ChannelEpgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<LiveChannelWithEpgModel> channels;
    public Context context;
    public LayoutInflater inflater;
    public OnChannelClickListener listener;
    public SimpleDateFormat timeFormat;

    public interface OnChannelClickListener {
        void onItemClick(ChannelViewHolder viewHolder, int position);
    }

    public ChannelEpgAdapter(Context context, List<LiveChannelWithEpgModel> channels, OnChannelClickListener onChannelClickListener) {
        this.context = context;
        this.channels = channels;
        this.listener = onChannelClickListener;
        this.inflater = LayoutInflater.from(context);
        this.timeFormat = DateFormatProvider.getTimeFormat(context);
        // The time zone comes from the preference rather than the device default, so programme
        // times show in the zone the user chose.
        this.timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
    }

    @Override
    public int getItemCount() {
        return this.channels.size();
    }

    // Finds the first programme that has not ended yet and shows its title, time and progress.
    @SuppressLint({"StaticFieldLeak"})
    public final void loadCurrentProgram(final LiveChannelWithEpgModel liveChannelWithEpg, final ChannelViewHolder channelViewHolder) {
        // The scan over the EPG list runs in doInBackground, and only onPostExecute touches the
        // views. The task is built per bind and closes over this holder and this channel's model.
        new BackgroundTask<Void, Void>() {
            // doInBackground returns Void, so the programme it finds is passed to onPostExecute
            // through this field. It stays null when the list is null, empty, or holds only ended
            // programmes.
            public EPGModel currentEpg;

            @Override
            public Void doInBackground(Void... params) {
                if (liveChannelWithEpg.getEpg_list() == null) {
                    return null;
                }
                // The first entry in list order whose end is after now wins, so list order decides
                // which programme counts as current. For example, with entries ending at 1000 and
                // 2000 and now at 1500, the second entry is chosen.
                for (int i = 0; i < liveChannelWithEpg.getEpg_list().size(); i++) {
                    EPGModel epgModel = liveChannelWithEpg.getEpg_list().get(i);
                    if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                        this.currentEpg = epgModel;
                        return null;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (this.currentEpg != null) {
                    channelViewHolder.getShowName().setText(this.currentEpg.getProgramme_title());
                    long start_time = this.currentEpg.getStart_time();
                    // Despite their names, end_time holds the programme's length and
                    // currentTimeMillis holds the time elapsed since its start, both in ms. For
                    // example, start 1000, end 4600 and now 2800 give max 3600 and progress 1800,
                    // which is half full. A programme that has not started yet gives a negative
                    // elapsed time, which ProgressBar clamps to zero. Both values are cast to int.
                    long end_time = this.currentEpg.getEnd_time() - start_time;
                    long currentTimeMillis = System.currentTimeMillis() - start_time;
                    channelViewHolder.getShowTime().setText(String.format("%s - %s", timeFormat.format(this.currentEpg.getStart_time()), timeFormat.format(this.currentEpg.getEnd_time())));
                    channelViewHolder.getProgressBar().setMax((int) end_time);
                    channelViewHolder.getProgressBar().setProgress((int) currentTimeMillis);
                    // These are made visible again because an earlier bind of this recycled holder
                    // may have hidden them in the branch below.
                    channelViewHolder.getShowName().setVisibility(View.VISIBLE);
                    channelViewHolder.getShowTime().setVisibility(View.VISIBLE);
                    channelViewHolder.getProgressBar().setVisibility(View.VISIBLE);
                    return;
                }
                // Hiding the views here keeps a recycled holder from showing the previous channel's
                // programme.
                channelViewHolder.getShowName().setVisibility(View.GONE);
                channelViewHolder.getShowTime().setVisibility(View.GONE);
                channelViewHolder.getProgressBar().setVisibility(View.GONE);
            }
        }.execute();
    }

    @Override
    @SuppressLint({"CheckResult", "SetTextI18n"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UtilMethods.log("recy1212_", "onBindViewHolder");
        if (holder instanceof ChannelViewHolder) {
            final ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
            LiveChannelWithEpgModel liveChannelWithEpgModel = this.channels.get(position);
            LiveChannelModel liveTVModel = liveChannelWithEpgModel.getLiveTVModel();
            String stream_icon = liveTVModel.getStream_icon();
            // Options are built fresh on each bind. The same TV icon is used as both placeholder
            // and error image, so it stays shown when the icon URL is missing or fails to load.
            com.bumptech.glide.request.RequestOptions imageOptions = new com.bumptech.glide.request.RequestOptions();
            imageOptions.placeholder(R.drawable.ic_smart_tv_svg);
            imageOptions.error(R.drawable.ic_smart_tv_svg);
            Glide.with(this.context).load(stream_icon).apply(imageOptions).into(channelViewHolder.getIcon());
            channelViewHolder.getChannelName().setText(liveTVModel.getName());
            // String.valueOf turns the channel number into text rather than passing a raw number
            // to setText.
            channelViewHolder.getChannelNum().setText(String.valueOf(liveTVModel.getNum()));
            loadCurrentProgram(liveChannelWithEpgModel, channelViewHolder);
            channelViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ChannelEpgAdapter.this.listener != null) {
                        ChannelEpgAdapter.this.listener.onItemClick(channelViewHolder, position);
                    }
                }
            });
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ChannelViewHolder(this.inflater.inflate(R.layout.cardview_catchup_channel, viewGroup, false));
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final TextView channelName;
        public final TextView channelNum;
        public final ImageView icon;
        public final ProgressBar progressBar;
        public final TextView showName;
        public final TextView showTime;

        public ImageView getIcon() {
            return this.icon;
        }

        public TextView getChannelName() {
            return this.channelName;
        }

        public TextView getChannelNum() {
            return this.channelNum;
        }

        public TextView getShowName() {
            return this.showName;
        }

        public TextView getShowTime() {
            return this.showTime;
        }

        public ProgressBar getProgressBar() {
            return this.progressBar;
        }

        public ChannelViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.media_image);
            this.channelName = view.findViewById(R.id.text_channel_name);
            this.showName = view.findViewById(R.id.text_show_name);
            this.showTime = view.findViewById(R.id.text_show_time);
            this.channelNum = view.findViewById(R.id.text_channel_num);
            this.progressBar = view.findViewById(R.id.progress_show_duration);
        }
    }
}
