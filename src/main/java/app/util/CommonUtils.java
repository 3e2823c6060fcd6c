/*
 * Wraps SharedPreferences and small cache files behind static calls keyed by playlist name, so one
 * playlist's lists and cached responses never mix with another's. cacheDir must be set before any
 * cache call. The kind numbers passed to readCache, saveSelection and clearSaved must agree for a
 * saved response to be found again.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvevo.iptvplayer.xtream.EpgListing;
import com.garvevo.iptvplayer.xtream.LoginInfo;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import prefs.PrefsHelper;

/**
 * Static helpers: per-playlist id lists in the preferences, the per-playlist response cache (one
 * file per kind and playlist in cacheDir), URLs, dp conversion and date/time texts.
 */
public final class CommonUtils {
    /**
     * Folder of the response cache; set by the DatabaseHelper constructor at startup.
     */
    public static File cacheDir;

    /**
     * Splits the stored comma text into ids, and a missing key reads as empty and gives an empty
     * list. Example: "3,17,42" gives [3, 17, 42]; a piece that is not a number makes
     * Integer.valueOf throw.
     */
    public static ArrayList<Integer> loadList(String name, String prefix, Context context) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (String id : TextUtils.split(PrefsHelper.getPrefs(context).getString(prefix + name, ""), ",")) {
            ids.add(Integer.valueOf(id));
        }
        return ids;
    }

    public static void saveStreamIds(String name, ArrayList<Integer> ids, String prefix, Context context) {
        // Stores the ids joined by commas under prefix + name, the form loadList splits; an empty
        // list stores an empty string. apply() writes in the background.
        PrefsHelper.getPrefs(context).edit().putString(prefix + name, TextUtils.join(",", ids)).apply();
    }

    /**
     * Cached response of a kind (0 live streams, 1 movies, 2 series, 3/4/5 live/VOD/series
     * categories) for a playlist, or null when none is saved.
     */
    public static String readCache(int kind, String name) {
        try {
            // A missing file is also an IOException, so absent and unreadable caches both give
            // null.
            return Files.asCharSource(cacheFile(kind, name), StandardCharsets.UTF_8).read();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Takes name and json before kind, unlike readCache and clearSaved, which take kind first.
     */
    public static void saveSelection(String name, String json, int kind) {
        try {
            Files.asCharSink(cacheFile(kind, name), StandardCharsets.UTF_8).write(json);
        } catch (IOException e) {
            // Not cached: the next load fetches it again.
        }
    }

    public static void clearSaved(int kind, String name) {
        // The delete result is ignored; with no file this does nothing.
        cacheFile(kind, name).delete();
    }

    /**
     * The cache file of a kind and playlist; the name is encoded, so any playlist name (a slash
     * too) is one file name.
     */
    private static File cacheFile(int kind, String name) {
        // Example: kind 1 and name "My list" give the file 1_My%20list.
        return new File(cacheDir, kind + "_" + Uri.encode(name));
    }

    /**
     * The player_api URL stored for the playlist when it was added.
     */
    public static String getBaseUrl(Context context, String name) {
        // Returns an empty string when the playlist has no stored URL.
        return PrefsHelper.getPrefs(context).getString("player_api" + name, "");
    }

    public static int dpToPx(float dp, Context context) {
        // Example: 10 dp at density 1.5 is 15 px; 1.5 dp at density 2 is 3 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Time of day as HH:mm.
     */
    public static String formatTime(long time, Context context) {
        // time is in milliseconds, unlike setFormattedDate, which takes seconds; showEpgTime
        // passes the listing's start and end here unchanged.
        return new SimpleDateFormat("HH:mm", context.getResources().getConfiguration().locale).format(new Date(time));
    }

    /**
     * Shows a date given in seconds, with the time of day when withTime is set.
     */
    public static void setFormattedDate(long seconds, TextView textView, boolean withTime, Context context) {
        DateFormat format = withTime ? DateFormat.getDateTimeInstance() : DateFormat.getDateInstance();
        // Seconds are turned into milliseconds for Date, e.g. 60 becomes 60000; the format follows
        // the default locale.
        textView.setText(format.format(new Date(seconds * 1000)));
    }

    public static void showEpgTime(EpgListing listing, TextView textView, Context context) {
        textView.setText(formatTime(listing.getStart(), context) + " - " + formatTime(listing.getEnd(), context));
    }

    /**
     * True when the login info has both its user and its server part.
     */
    public static boolean isValid(LoginInfo loginInfo) {
        return loginInfo != null && loginInfo.getUserInfo() != null && loginInfo.getServerInfo() != null;
    }

    /**
     * Marks the selected state, not focus, and only on direct children, not deeper descendants.
     */
    public static void setChildrenFocused(ViewGroup group, boolean focused) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setSelected(focused);
        }
    }
}
