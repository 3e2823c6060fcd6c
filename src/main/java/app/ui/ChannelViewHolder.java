/*
 * Holds the views of one channel row; the constructor sets none of its fields, so the code that
 * creates it must assign them.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView logo;
    public TextView title;
    public TextView subtitle;


    public ChannelViewHolder(View view) {
        super(view);
    }
}
