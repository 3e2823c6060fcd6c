/*
 * Holds a text track style as twelve immutable values: colours and style choices are ints, and
 * font family and custom data are strings. No value is checked, and parcel reading is handed to
 * ParcelCreator.
 */
package app.cast.data;

import android.os.Parcelable;

/**
 * Cast text track style record (font scale, colours, edge and window styles, font family ...),
 * read by ParcelCreator kind 19.
 */
public final class LevelRecord {
    public static final Parcelable.Creator<LevelRecord> CREATOR = new ParcelCreator(19);
    /**
     * fontScale is the only float; the colours are plain ints.
     */
    public final float fontScale;
    public final int foregroundColor;
    public final int backgroundColor;
    public final int edgeType;
    public final int edgeColor;
    public final int windowType;
    public final int windowColor;
    public final int windowCornerRadius;
    public final String fontFamily;
    public final int fontGenericFamily;
    public final int fontStyle;
    public final String customData;

    /**
     * Eleven of the twelve arguments are numeric and mostly int, stored unchanged in declaration
     * order. The compiler cannot catch a swap of two colour or type arguments, so keep the order.
     */
    public LevelRecord(float fontScale, int foregroundColor, int backgroundColor, int edgeType, int edgeColor,
                       int windowType, int windowColor, int windowCornerRadius, String fontFamily,
                       int fontGenericFamily, int fontStyle, String customData) {
        this.fontScale = fontScale;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.windowType = windowType;
        this.windowColor = windowColor;
        this.windowCornerRadius = windowCornerRadius;
        this.fontFamily = fontFamily;
        this.fontGenericFamily = fontGenericFamily;
        this.fontStyle = fontStyle;
        this.customData = customData;
    }
}
