/*
 * Adapts a list of strings for a RecyclerView popup, one text row per string. The click handler
 * reports the holder and position without reading the string, so the caller looks the text up in
 * its own list.
 */
package app.channels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mthree.two.seven.R;

import java.util.List;

/**
 * The rows of a popup menu: one text row per option; a click gives the listener the row's
 * position.
 */
public class PopupListAdapter extends RecyclerView.Adapter<PopupListAdapter.ViewHolder> {
    public Context context;
    public List<String> items;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ViewHolder viewHolder, int position);
    }

    public PopupListAdapter(Context context, List<String> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's, so that
        // context's theme styles the rows.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.cardview_popup_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(items.get(position));
        // The position is read when the click happens rather than captured at bind time, so it
        // reflects later moves; RecyclerView reports NO_POSITION (-1) while the row is pending
        // removal.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_popup_item);
        }
    }
}
