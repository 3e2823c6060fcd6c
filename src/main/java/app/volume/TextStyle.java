/*
 * Immutable bag of nine style values, each set once by the constructor in the order of its
 * parameters. No checks are made, so any value, null strings included, is kept as given.
 */
package app.volume;

import android.os.Parcelable;

/**
 * Cast device sub-record with style values (weight, bold, italic, fonts, colours, underline), read
 * by TypedParcelCreator type 0.
 */
public final class TextStyle {
    /**
     * Parcel reading goes through this creator, built with type 0, so TypedParcelCreator chooses
     * how the fields are read and which constructor argument each becomes.
     */
    public static final Parcelable.Creator<TextStyle> CREATOR = new TypedParcelCreator(0);
    public final int weight;
    public final boolean bold;
    public final boolean italic;
    public final String fontFamily;
    public final String fontName;
    public final String color;
    public final String backgroundColor;
    public final String edgeColor;
    public final boolean underline;

    public TextStyle(int weight, boolean bold, boolean italic, String fontFamily, String fontName, String color,
                     String backgroundColor, String edgeColor, boolean underline) {
        this.weight = weight;
        this.bold = bold;
        this.italic = italic;
        this.fontFamily = fontFamily;
        this.fontName = fontName;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.edgeColor = edgeColor;
        this.underline = underline;
    }
}
