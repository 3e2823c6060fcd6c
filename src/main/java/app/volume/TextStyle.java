package app.volume;

import android.os.Parcelable;

/**
 * Cast device sub-record with style values (weight, bold, italic, fonts, colours, underline), read
 * by TypedParcelCreator type 0.
 */
public final class TextStyle {
    public static final Parcelable.Creator<TextStyle> CREATOR = new TypedParcelCreator(0);

    public TextStyle(int weight, boolean bold, boolean italic, String fontFamily, String fontName, String color,
                     String backgroundColor, String edgeColor, boolean underline) {
    }
}
