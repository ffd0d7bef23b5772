package qo;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.models.MenuModel;

import java.util.List;

import tasks.BackgroundTask;

/**
 * The dashboard's menus, shared by the dashboard and its side panel: refreshMenus() reloads them
 * from the database and every observer gets the new list.
 */
public class BrowserViewModel extends ViewModel {
    private final Context context;
    private final MutableLiveData<List<MenuModel>> menus = new MutableLiveData<>();

    public BrowserViewModel(Context context) {
        this.context = context;
        refreshMenus();
    }

    public LiveData<List<MenuModel>> getMenus() {
        return menus;
    }

    public void refreshMenus() {
        new BackgroundTask<Void, List<MenuModel>>() {
            @Override
            protected List<MenuModel> doInBackground(Void... params) {
                return DatabaseHelper.getInstance(context).getMenus();
            }

            @Override
            protected void onPostExecute(List<MenuModel> result) {
                menus.setValue(result);
            }
        }.execute();
    }
}
