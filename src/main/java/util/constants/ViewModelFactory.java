/*
 * Gives view models the application context so they never hold an activity. getInstance returns a
 * new factory on each call.
 */
package util.constants;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import qo.BrowserViewModel;

/**
 * Creates the app's view models with the application context.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;

    private ViewModelFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ViewModelFactory getInstance(Context context) {
        return new ViewModelFactory(context);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked, and every request gets a BrowserViewModel. Only that class
        // may be asked for, or the caller's cast fails.
        return (T) new BrowserViewModel(context);
    }
}
