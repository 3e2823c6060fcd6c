/*
 * Comparator that reads the activity's sortOrder on every call, so changing that field changes
 * later sorts without needing a new comparator. Descending orders swap the arguments instead of
 * negating a result. Cases 3 and 4 pull each item's rating or timestamp from the Vod.
 */
package sort;

import com.garvevo.iptvplayer.activities.VodActivity;
import com.garvevo.iptvplayer.xtream.Movie;
import com.garvevo.iptvplayer.xtream.Series;
import com.garvevo.iptvplayer.xtream.Vod;

import java.util.Comparator;

/**
 * Orders VODs by the activity's sort order: 1 name A-Z, 2 name Z-A, 3 rating (best first),
 * 4 date added or updated (newest first), 5 number; 0 keeps the server's order.
 */
public final class SortToggleAction implements Comparator<Vod> {
    public final VodActivity activity;
    public final int mode;

    public SortToggleAction(VodActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final int compare(Vod a, Vod b) {
        // sortOrder is read anew on every comparison, so it must stay the same while a sort runs,
        // or the ordering becomes inconsistent.
        switch (activity.sortOrder) {
            case 1:
                return a.getName().compareToIgnoreCase(b.getName());
            case 2:
                return b.getName().compareToIgnoreCase(a.getName());
            case 3:
                // The swapped arguments put higher ratings first: a at 8.5 and b at 7.0 gives
                // Float.compare(7.0, 8.5) = -1, so a sorts earlier.
                return Float.compare(b.getRatingFloat(), a.getRatingFloat());
            case 4:
                return Long.compare(added(b), added(a));
            case 5:
                // Position ascending: an item at 3 comes before an item at 7.
                return Integer.compare(a.getPosition(), b.getPosition());
            default:
                return 0;
        }
    }

    private static long added(Vod vod) {
        // Movies use their added time; any other Vod is cast to Series and uses its last-modified
        // time, so the list may hold only these two types.
        return vod instanceof Movie ? ((Movie) vod).getAdded() : ((Series) vod).getLastModified();
    }
}
