/*
 * Opens the preferences file named after the application package, in private mode, for any caller
 * that has a Context.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file.
 */
public final class PrefsHelper {
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
