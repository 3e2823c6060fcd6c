/*
 * Runnable that removes everything stored for one playlist. It deletes the rows keyed by
 * playlist_name in both tables through the shared MainActivity.database, clears the saved data of
 * kinds 0 to 5 through CommonUtils, and removes two preference keys built from the name.
 */
package tasks;

import com.garvevo.iptvplayer.activities.MainActivity;

import android.database.sqlite.SQLiteDatabase;

import app.util.CommonUtils;
import prefs.PrefsHelper;

/**
 * Background job of MainActivity. Mode 17 (the only one built) deletes a playlist's stored data:
 * its database rows, cached responses and login preferences.
 */
public final class ActivityTask implements Runnable {
    public final MainActivity activity;
    public final int mode;
    public final String playlistName;

    public ActivityTask(MainActivity activity, int mode, String playlistName) {
        this.activity = activity;
        this.mode = mode;
        this.playlistName = playlistName;
    }

    @Override
    public final void run() {
        SQLiteDatabase db = MainActivity.database.getWritableDatabase();
        db.delete("playlists", "playlist_name = ?", new String[]{playlistName});
        db.delete("progress", "playlist_name = ?", new String[]{playlistName});
        // Covers kinds 0 through 5 inclusive, which is six calls.
        for (int kind = 0; kind <= 5; kind++) {
            CommonUtils.clearSaved(kind, playlistName);
        }
        // Each key is a prefix followed by the name, so a playlist MyList uses player_apiMyList
        // and login_infoMyList. apply writes to disk asynchronously.
        PrefsHelper.getPrefs(activity).edit().remove("player_api" + playlistName).remove("login_info" + playlistName).apply();
    }
}
