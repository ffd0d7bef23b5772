/*
 * Shows each catch-up show in a list as a card with its title and a start–end time range. Clicks
 * and long clicks on a card go to the listener, along with the holder and the position the card
 * was bound at. The isLive flag is fixed in the constructor and chooses each card's background
 * when its holder is created. The single time format is built once in the constructor and used by
 * every bind.
 */
package app.channels;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mthree.two.seven.R;
import com.ixsalin.iptv.android.models.CatchupShowModel;
import com.ixsalin.iptv.android.utils.UtilMethods;
import helpers.DateFormatProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class CatchupShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * This is read only in the ShowViewHolder constructor, so changing it later restyles only
     * holders created after the change, not cards already on screen.
     */
    public boolean isLive;
    public OnShowClickListener listener;
    public ArrayList<CatchupShowModel> shows;
    public SimpleDateFormat timeFormat;

    public interface OnShowClickListener {
        void onItemClick(ShowViewHolder showViewHolder, int position);

        void onItemLongClick(ShowViewHolder showViewHolder, int position);
    }

    public CatchupShowAdapter(Context context, ArrayList<CatchupShowModel> shows, boolean isLive, OnShowClickListener onShowClickListener) {
        this.context = context;
        this.shows = shows;
        this.listener = onShowClickListener;
        this.isLive = isLive;
        this.inflater = LayoutInflater.from(context);
        this.timeFormat = DateFormatProvider.getTimeFormat(context);
    }

    @Override
    public int getItemCount() {
        return this.shows.size();
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UtilMethods.log("recy1212_", "onBindViewHolder");
        if (holder instanceof ShowViewHolder) {
            final ShowViewHolder showViewHolder = (ShowViewHolder) holder;
            CatchupShowModel catchupShowModel = this.shows.get(position);
            showViewHolder.getTitleView().setText(catchupShowModel.getProgramTitle());
            // If either timestamp is null, the title just set is replaced with the "unknown"
            // string and the time shows "--/--". Otherwise each string is parsed as whole seconds
            // and multiplied by 1000 for the formatter, so "90" becomes 90000 ms. A non-numeric
            // string makes Long.parseLong throw.
            if (catchupShowModel.getStart_timestamp() == null || catchupShowModel.getStop_timestamp() == null) {
                showViewHolder.getTitleView().setText(this.context.getString(R.string.str_unknown));
                showViewHolder.getTimeView().setText("--/--");
            } else {
                // Timestamps are in seconds.
                showViewHolder.getTimeView().setText(String.format("%s - %s", this.timeFormat.format(Long.parseLong(catchupShowModel.getStart_timestamp()) * 1000), this.timeFormat.format(Long.parseLong(catchupShowModel.getStop_timestamp()) * 1000)));
            }
            // The listeners capture the position passed to this bind, so they report that index
            // until the card is bound again.
            showViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CatchupShowAdapter.this.listener != null) {
                        CatchupShowAdapter.this.listener.onItemClick(showViewHolder, position);
                    }
                }
            });
            showViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (CatchupShowAdapter.this.listener == null) {
                        // Returning false when no listener is set leaves the long press
                        // unconsumed. Returning true below marks it as handled.
                        return false;
                    }
                    CatchupShowAdapter.this.listener.onItemLongClick(showViewHolder, position);
                    return true;
                }
            });
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // There is only one view type, so viewType is ignored. The parent is passed only so the
        // inflated layout gets matching layout params; the RecyclerView attaches the view itself.
        return new ShowViewHolder(this.inflater.inflate(R.layout.cardview_catchup_show, viewGroup, false));
    }

    public class ShowViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout parentLayout;
        public final TextView timeView;
        public final TextView titleView;

        public TextView getTitleView() {
            return this.titleView;
        }

        public TextView getTimeView() {
            return this.timeView;
        }

        public ShowViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.text_show_name);
            this.timeView = view.findViewById(R.id.text_show_time);
            this.parentLayout = view.findViewById(R.id.ll_parent);
            this.parentLayout.setBackgroundResource(CatchupShowAdapter.this.isLive ? R.drawable.bg_live_catchup : R.drawable.bg_category);
        }
    }
}
