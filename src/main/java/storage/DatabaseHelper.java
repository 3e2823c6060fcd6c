/*
 * SQLiteOpenHelper for the app database. onCreate builds the two tables the first time the
 * database is opened. The constructor also stores the context's cache directory in a static
 * CommonUtils field.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.CommonUtils;

/**
 * The app database: table playlists (one row per added playlist) and table progress (playback
 * position and percent per playlist and episode or movie). Creating it also makes the response
 * cache folder known to CommonUtils.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        // Set in the constructor, so CommonUtils.cacheDir has a value as soon as the helper
        // exists, before any database is opened.
        CommonUtils.cacheDir = context.getCacheDir();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE playlists (playlist_name TEXT)");
        // Neither table declares a key; rows are found by playlist_name, as ActivityTask does when
        // it deletes them.
        db.execSQL("CREATE TABLE progress (playlist_name TEXT, episode_id TEXT, position INTEGER, progress INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
