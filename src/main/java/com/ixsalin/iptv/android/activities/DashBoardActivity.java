/*
 * Shows the added menus as a column of buttons, rebuilding them whenever the BrowserViewModel's
 * menu LiveData emits. The first stored connection is picked once in onCreate, and every screen
 * opened from a button receives it as the "connectionInfoModel" extra. The remote's menu key opens
 * the MenuAddRemoveFragment panel, and the static isOtgPathSelected check reads the saved
 * recording path.
 */
package com.ixsalin.iptv.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.fragments.l19.MenuAddRemoveFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.MenuModel;
import com.mthree.two.seven.R;

import java.util.List;

import qo.BrowserViewModel;
import ui.base.BaseActivity;
import util.constants.ViewModelFactory;

/**
 * The app's hub, reached from the launcher. It lists the added menus for the stored connection;
 * a click opens that menu's screen (without a stored connection, a toast says there is nothing to
 * show), and the remote's menu key opens the side panel that adds or removes menus.
 */
public class DashBoardActivity extends BaseActivity {
    public ConnectionInfoModel connectionInfoModel;
    private LinearLayout menuList;

    /** Whether the chosen recording folder is on a removable (OTG) volume rather than the internal one. */
    public static boolean isOtgPathSelected() {
        String path = MyApplication.getInstance().getPrefManager().getRecordingPath();
        // A plain prefix test: a path under the primary external storage directory counts as
        // internal, so any path elsewhere, such as a USB mount, returns true; no saved path
        // returns false.
        return path != null && !path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        menuList = findViewById(R.id.menu_list);
        List<ConnectionInfoModel> connections = DatabaseHelper.getInstance(this).getConnections();
        // Only the first stored connection is used; with none stored the field stays null, and
        // openMenu shows a toast instead of starting a screen.
        connectionInfoModel = connections.isEmpty() ? null : connections.get(0);
        BrowserViewModel browserViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(this)).get(BrowserViewModel.class);
        browserViewModel.getMenus().observe(this, this::showMenus);
    }

    private void showMenus(List<MenuModel> menus) {
        // Each emission replaces every button, so menus removed or un-added since the last
        // emission disappear.
        menuList.removeAllViews();
        for (MenuModel menu : menus) {
            if (menu.isAdded()) {
                Button button = new Button(this);
                button.setText(menu.getName());
                button.setOnClickListener(v -> openMenu(menu.getName()));
                menuList.addView(button);
            }
        }
    }

    private void openMenu(String name) {
        if (connectionInfoModel == null) {
            Toast.makeText(this, R.string.dashboard_no_connection, Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent;
        // Chosen by the menu's display name: "Movies" and "Series" open the same screen with a
        // different media_type, and any unmatched name opens the reminders screen.
        switch (name) {
            case "Live TV":
                intent = new Intent(this, LiveTVActivity.class);
                break;
            case "24/7":
                intent = new Intent(this, LiveTVActivity247.class);
                break;
            case "Movies":
                intent = new Intent(this, MovieSeriesActivity.class).putExtra("media_type", "movie");
                break;
            case "Series":
                intent = new Intent(this, MovieSeriesActivity.class).putExtra("media_type", "series");
                break;
            case "Recent":
                intent = new Intent(this, UniversalSearchHistoryLiveActivity.class).putExtra("openedFrom", "universal_history");
                break;
            default:
                intent = new Intent(this, RemainderTVActivity.class);
                break;
        }
        startActivity(intent.putExtra("connectionInfoModel", connectionInfoModel));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Returning true consumes the key so the default menu handling does not also run.
            MenuAddRemoveFragment.Companion.newInstance(null, null).show(getSupportFragmentManager(), MenuAddRemoveFragment.TAG);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
