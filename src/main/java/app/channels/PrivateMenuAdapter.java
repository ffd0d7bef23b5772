/*
 * Lays out menu entries as square tiles, each showing a name and an icon that Glide loads from the
 * model's icon value. When a tile view is created, it is sized so that six tiles fit across the
 * screen width after a 140 dp margin. Clicks and long clicks go to the listener with the holder
 * and the bound position. A separate helper can look up an installed app's icon by package name
 * through the PackageManager.
 */
package app.channels;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mthree.two.seven.R;
import com.ixsalin.iptv.android.models.PrivateMenuModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.util.List;

public class PrivateMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<PrivateMenuModel> items;
    public LayoutInflater inflater;
    public OnMenuClickListener listener;
    public MenuViewHolder previousHolder;
    public boolean selectable = false;
    public int selectedPosition = -1;
    public MenuViewHolder selectedHolder;

    public interface OnMenuClickListener {
        void onItemClick(MenuViewHolder menuViewHolder, int position);

        void onItemLongClick(MenuViewHolder menuViewHolder, int position);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public final ImageView appIcon;
        public final TextView appName;

        public TextView getAppName() {
            return this.appName;
        }

        public ImageView getAppIcon() {
            return this.appIcon;
        }

        public MenuViewHolder(View view) {
            super(view);
            this.appIcon = view.findViewById(R.id.app_image);
            this.appName = view.findViewById(R.id.app_name);
        }
    }

    public PrivateMenuAdapter(Context context, List<PrivateMenuModel> items, OnMenuClickListener onMenuClickListener) {
        this.context = context;
        this.items = items;
        this.listener = onMenuClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * This returns null, after printing the stack trace, when no app with that package name is
     * installed.
     */
    public final Drawable getAppIcon(String packageName) {
        PackageManager packageManager = this.context.getPackageManager();
        try {
            return packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Sizes the view as a square so that the given number of columns fits the screen width minus the margin.
    public void setItemSize(View view, int columns, int marginDp) {
        // The result is in pixels and uses integer division. For example, a 1920 px wide screen
        // with a margin that converts to 280 px and 6 columns gives (1920 − 280) / 6 = 273 px per
        // side. Passing zero columns throws ArithmeticException.
        int size = (UtilMethods.getScreenWidth(this.context) - UtilMethods.dpToPx(marginDp)) / columns;
        // The existing layout params are changed in place. This works here because the view is not
        // attached yet, so no relayout has to be requested.
        view.getLayoutParams().width = size;
        view.getLayoutParams().height = size;
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MenuViewHolder) {
            final MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            PrivateMenuModel privateMenuModel = this.items.get(position);
            menuViewHolder.getAppName().setText(privateMenuModel.getAddition_app_name());
            RequestOptions imageOptions = new RequestOptions();
            // The default player icon is used both while the image loads and when the load fails.
            imageOptions.placeholder(R.drawable.default_external_player_icon);
            imageOptions.error(R.drawable.default_external_player_icon);
            Glide.with(this.context).load(privateMenuModel.getAddition_app_icon()).apply(imageOptions).into(menuViewHolder.getAppIcon());
            menuViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PrivateMenuAdapter.this.listener != null) {
                        PrivateMenuAdapter.this.listener.onItemClick(menuViewHolder, position);
                    }
                }
            });
            menuViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (PrivateMenuAdapter.this.listener == null) {
                        // Without a listener the long press is left unconsumed. Returning true
                        // below marks it as handled.
                        return false;
                    }
                    PrivateMenuAdapter.this.listener.onItemLongClick(menuViewHolder, position);
                    return true;
                }
            });
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = this.inflater.inflate(R.layout.cardview_private_menu, viewGroup, false);
        // Inflating with the parent gives the view layout params, which setItemSize needs before
        // it changes width and height. The sizes are fixed here once per holder, not on each bind.
        setItemSize(itemView, 6, 140);
        return new MenuViewHolder(itemView);
    }
}
