/*
 * Holds the five views of a playlist row in an owner's list: thumbnail, track count, title,
 * description and a check icon. They are bound once at construction and read through the getters.
 * The check icon is returned like the others, so the adapter decides when to show it.
 */
package com.norlalio.videoplayer.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.base.RecyclerViewHolder;

public class PlayListOwnerHolder extends RecyclerViewHolder {

    @BindView(R.id.view_row_playlist_thumbnail)
    protected ImageView thumb;
    @BindView(R.id.view_row_playlist_number_of_track)
    protected TextView numberTrack;
    @BindView(R.id.view_row_playlist_title)
    protected TextView title;
    @BindView(R.id.view_row_playlist_description)
    protected TextView description;
    @BindView(R.id.view_row_playlist_check)
    protected ImageView check;

    public PlayListOwnerHolder(View itemView) {
        super(itemView);
        // Assigns all five annotated fields from itemView; a missing id or a mismatched view type
        // makes this throw.
        ButterKnife.bind(this, itemView);
    }

    public ImageView getThumb() {
        return thumb;
    }

    public TextView getTitle() {
        return title;
    }

    /**
     * Returns the track-count text view; the holder keeps no count value itself, so the caller
     * supplies the text.
     */
    public TextView getNumberTrack() {
        return numberTrack;
    }

    public TextView getDescription() {
        return description;
    }

    /**
     * Exposes the check icon so the adapter can show or hide it for each row.
     */
    public ImageView getCheck() {
        return check;
    }
}
