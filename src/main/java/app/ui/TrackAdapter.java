/*
 * Lists the media3 track groups of one kind for a track picker, one row per group, with a check
 * mark on the row that matches the player's selected index. mode picks the kind: 1 reads the audio
 * index, 2 the video index and 3 the subtitle index. Each row's label comes from the group's first
 * Format: the size for video, otherwise an explicit label, a language name (with a codec name for
 * audio) or the format id.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

import java.util.List;
import java.util.Locale;

public final class TrackAdapter extends BaseAdapter {
    /**
     * Values other than 1, 2 or 3 mark row 0 as selected.
     */
    public final int mode;
    public final BasePlayerActivity owner;
    /**
     * Must be assigned before the list asks for rows, since getCount reads its size.
     */
    public List items = null;


    public TrackAdapter(BasePlayerActivity owner, int mode) {
        super();
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final int getCount() { return items.size(); }

    @Override
    public final Object getItem(int position) { return items.get(position); }

    /**
     * Ids are positions, so they change when items is replaced.
     */
    @Override
    public final long getItemId(int position) { return (long)position; }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Starts at 4 so that audio/dts, whose case leaves it untouched, maps to DTS in the second
        // switch.
        int codecIndex = 4;
        TrackGroup trackGroup = (TrackGroup) items.get(position);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558484, parent, false);
        ImageView checkMark = (ImageView) itemView.findViewById(2131362407);
        int selected;
        switch(mode) {
            case 1:
                // The owner's indexes are compared with row positions, so they must count in the
                // same order as items.
                selected = owner.audioTrackIndex;
                break;
            case 2:
                selected = owner.videoTrackIndex;
                break;
            case 3:
                selected = owner.subtitleTrackIndex;
                break;
            default:
                selected = 0;
        }
        if(position == selected) {
            checkMark.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so labels line up in every row.
            checkMark.setVisibility(View.INVISIBLE);
        }
        TextView trackLabel = (TextView) itemView.findViewById(2131362409);
        // In subtitle mode row 0 shows a fixed string resource, and its group's format is not
        // read.
        if(position == 0 && mode == 3) {
            trackLabel.setText(owner.getResources().getString(2131886476));
        } else {
            // Only the first format of the group is used.
            Format format = trackGroup.getFormat(0);
            if(mode == 2) {
                // Video rows join width and height, so 1280 and 720 give "1280 x 720".
                trackLabel.setText(String.format("%d x %d", Integer.valueOf(format.width), Integer.valueOf(format.height)));
            } else {
                // The label is chosen in order: an explicit label, then the language name, then
                // the format id.
                String label = format.label;
                if(label != null && !label.isEmpty()) {
                    trackLabel.setText(format.label);
                } else {
                    String language = format.language;
                    if(language != null && !language.isEmpty()) {
                        // The language is named in itself, so de gives Deutsch and fr gives
                        // français, and the next line raises the first letter to give Français.
                        Locale locale = new Locale(language);
                        String displayLang = locale.getDisplayLanguage(locale);
                        String capLang = Character.toUpperCase(displayLang.charAt(0)) + displayLang.substring(1);
                        // Only audio rows add a codec; subtitle rows show just the language.
                        if(mode == 1) {
                            String sampleMimeType = format.sampleMimeType;
                            String codecName = "";
                            // Switching on a null String throws NullPointerException, so a missing
                            // MIME type skips the codec lookup and leaves no suffix.
                            if(sampleMimeType != null) {
                                // The first switch maps the MIME type to an index and the second
                                // maps the index to a name; unmatched types get -1 and keep an
                                // empty name.
                                switch(sampleMimeType) {
                                    case "audio/vnd.dts":
                                        codecIndex = 0;
                                        break;
                                    case "audio/vorbis":
                                        codecIndex = 1;
                                        break;
                                    case "audio/aac":
                                        codecIndex = 2;
                                        break;
                                    case "audio/ac3":
                                        codecIndex = 3;
                                        break;
                                    case "audio/dts":
                                        break;
                                    case "audio/wav":
                                        codecIndex = 5;
                                        break;
                                    case "audio/alac":
                                        codecIndex = 6;
                                        break;
                                    case "audio/eac3":
                                        codecIndex = 7;
                                        break;
                                    case "audio/flac":
                                        codecIndex = 8;
                                        break;
                                    case "audio/mpeg":
                                        codecIndex = 9;
                                        break;
                                    case "audio/opus":
                                        codecIndex = 10;
                                        break;
                                    case "audio/vnd.dts.hd":
                                        codecIndex = 11;
                                        break;
                                    case "audio/vnd.dolby.mlp":
                                        codecIndex = 12;
                                        break;
                                    default:
                                        codecIndex = -1;
                                }
                                // audio/eac3 gives 7, which is Dolby Digital Plus, so the row
                                // reads English (Dolby Digital Plus).
                                switch(codecIndex) {
                                    case 0:
                                    case 4:
                                        // Both audio/vnd.dts (0) and audio/dts (4) are shown as
                                        // DTS.
                                        codecName = "DTS";
                                        break;
                                    case 1:
                                        codecName = "Vorbis";
                                        break;
                                    case 2:
                                        codecName = "AAC";
                                        break;
                                    case 3:
                                        codecName = "Dolby Digital";
                                        break;
                                    case 5:
                                        codecName = "WAV";
                                        break;
                                    case 6:
                                        codecName = "ALAC";
                                        break;
                                    case 7:
                                        codecName = "Dolby Digital Plus";
                                        break;
                                    case 8:
                                        codecName = "FLAC";
                                        break;
                                    case 9:
                                        codecName = "MP3";
                                        break;
                                    case 10:
                                        codecName = "Opus";
                                        break;
                                    case 11:
                                        codecName = "DTS-HD";
                                        break;
                                    case 12:
                                        codecName = "Dolby TrueHD";
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // Only a found codec adds the parenthesized suffix.
                            if(!codecName.isEmpty()) {
                                capLang += " (" + codecName + ")";
                            }
                        }
                        trackLabel.setText(capLang);
                    } else {
                        // With neither label nor language, the format id is shown.
                        trackLabel.setText(format.id);
                    }
                }
            }
        }

        return itemView;
    }
}
