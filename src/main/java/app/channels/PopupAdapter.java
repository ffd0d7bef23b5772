/*
 * Shows a list of integers as rows of text, one card per value. A click on a row goes to the
 * listener with the holder and the position it was bound at. The rows come from the one popup card
 * layout, inflated for every holder.
 */
package app.channels;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mthree.two.seven.R;

import java.util.ArrayList;

public class PopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public boolean highlighted = false;
    public ArrayList<Integer> items;
    public LayoutInflater inflater;
    public OnPopupItemClickListener listener;

    public interface OnPopupItemClickListener {
        void onItemClick(PopupViewHolder popupViewHolder, int position);
    }

    public PopupAdapter(Context context, ArrayList<Integer> items, OnPopupItemClickListener onPopupItemClickListener) {
        this.context = context;
        this.items = items;
        this.listener = onPopupItemClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        if (holder instanceof PopupViewHolder) {
            final PopupViewHolder popupViewHolder = (PopupViewHolder) holder;
            // Concatenating with "" turns the Integer into text instead of treating it as a string
            // resource id. A null element shows as "null".
            popupViewHolder.getTextView().setText("" + this.items.get(position));
            popupViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PopupAdapter.this.listener != null) {
                        PopupAdapter.this.listener.onItemClick(popupViewHolder, position);
                    }
                }
            });
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // There is a single view type, so viewType is not used.
        return new PopupViewHolder(this.inflater.inflate(R.layout.cardview_popup_layout, viewGroup, false));
    }

    public class PopupViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView textView;

        public TextView getTextView() {
            return this.textView;
        }

        public PopupViewHolder(View view) {
            super(view);
            this.textView = view.findViewById(R.id.text_popup_item);
            this.imageView = view.findViewById(R.id.image_popup_item);
        }
    }
}
