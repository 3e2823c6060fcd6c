package app.cast.data;

import android.os.Parcelable;

/**
 * Cast text track style record (font scale, colours, edge and window styles, font family ...),
 * read by ParcelCreator kind 19.
 */
public final class LevelRecord {
    public static final Parcelable.Creator<LevelRecord> CREATOR = new ParcelCreator(19);

    public LevelRecord(float fontScale, int foregroundColor, int backgroundColor, int edgeType, int edgeColor,
                       int windowType, int windowColor, int windowCornerRadius, String fontFamily,
                       int fontGenericFamily, int fontStyle, String customData) {
    }
}
