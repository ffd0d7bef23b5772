/*
 * Builds a context whose resources use the saved locale. Callers must use the returned context,
 * because the one passed in keeps its own configuration.
 */
package util.constants;

import android.content.Context;
import android.content.res.Configuration;

import com.ixsalin.iptv.android.utils.PrefManager;

import java.util.Locale;

/**
 * Applies the language kept in the preferences to a context's resources.
 */
public class LocaleHelper {

    public static Context applyLocale(Context context) {
        Locale locale = new Locale(new PrefManager(context).getLocale());
        // This also sets the process-wide default locale, not just these resources.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
