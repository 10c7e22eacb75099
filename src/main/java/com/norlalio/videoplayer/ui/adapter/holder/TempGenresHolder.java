/*
 * Holds the square thumbnail and the title of one genre tile, looked up with plain findViewById
 * rather than annotation binding. A missing id therefore leaves the field null instead of
 * throwing. The setters replace the stored references only and do not change the layout.
 */
package com.norlalio.videoplayer.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.base.RecyclerViewHolder;
import com.norlalio.videoplayer.ui.view.SquareImageView;

public class TempGenresHolder extends RecyclerViewHolder {
    private SquareImageView thumb;
    private TextView title;

    public TempGenresHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the id is not in itemView, so getThumb or getTitle may
        // return null with this layout.
        thumb = itemView.findViewById(R.id.square_genres_thumb);
        title = itemView.findViewById(R.id.square_genres_title);
    }

    public TextView getTitle() {
        return title;
    }

    /**
     * Swaps the stored reference; the old view stays in the layout untouched.
     */
    public void setTitle(TextView title) {
        this.title = title;
    }

    public SquareImageView getThumb() {
        return thumb;
    }

    public void setThumb(SquareImageView thumb) {
        this.thumb = thumb;
    }
}
