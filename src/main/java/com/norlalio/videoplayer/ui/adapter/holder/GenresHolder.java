/*
 * Keeps the rounded thumbnail and the title of one genre row, found once when the holder is built,
 * for an adapter to fill through the getters on each reuse.
 */
package com.norlalio.videoplayer.ui.adapter.holder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.base.RecyclerViewHolder;
import com.norlalio.videoplayer.lib.view.ForegroundTextView;
import com.norlalio.videoplayer.ui.view.RoundedImageView;

public class GenresHolder extends RecyclerViewHolder {

    @BindView(R.id.iv_genres_thumb)
    protected RoundedImageView thumb;
    @BindView(R.id.tv_genres_title)
    protected ForegroundTextView title;

    public GenresHolder(View itemView) {
        super(itemView);
        // Fills both annotated fields from itemView; if either id is absent, this throws instead
        // of leaving a null field.
        ButterKnife.bind(this, itemView);
    }

    public ForegroundTextView getTitle() {
        return title;
    }

    public RoundedImageView getThumb() {
        return thumb;
    }
}
