/*
 * Adapts a shared list of menus for a RecyclerView, binding each row's name text and checkbox from
 * the model. The list is held by reference, not copied, so the caller's changes show after the
 * adapter is notified. A click changes the model itself, so the caller's list already holds the
 * new added state when the listener runs.
 */
package app.channels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.models.MenuModel;
import com.mthree.two.seven.R;

import java.util.List;

/**
 * The side panel's rows: one per menu with its name and whether it is added. A click flips the
 * menu's added state and hands the menu to the listener.
 */
public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.MenuHolder> {
    private final List<MenuModel> menus;
    private final OnMenuClickListener listener;

    public interface OnMenuClickListener {
        void onMenuClick(MenuModel menu);
    }

    public ChannelListAdapter(List<MenuModel> menus, OnMenuClickListener listener) {
        this.menus = menus;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
        MenuModel menu = menus.get(position);
        holder.name.setText(menu.getName());
        holder.added.setChecked(menu.isAdded());
        // The lambda captures the menu bound at this position; a recycled holder is bound again
        // and its listener replaced, so a click always acts on the menu now shown.
        holder.itemView.setOnClickListener(v -> {
            // The model is flipped first, and the checkbox is then set from it, so the view cannot
            // drift from the model before the listener is told.
            menu.setAdded(!menu.isAdded());
            holder.added.setChecked(menu.isAdded());
            listener.onMenuClick(menu);
        });
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    public static class MenuHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final CheckBox added;

        MenuHolder(View view) {
            super(view);
            name = view.findViewById(R.id.text_menu_name);
            added = view.findViewById(R.id.check_menu_added);
        }
    }
}
