/*
 * Holds the thumbnail and name views of one playlist row, found once at construction, for an
 * adapter to fill through the getters on each reuse.
 */
package com.norlalio.videoplayer.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.base.RecyclerViewHolder;

public class PlayListHolder extends RecyclerViewHolder {

    @BindView(R.id.iv_playlist_thumb)
    protected ImageView thumb;

    @BindView(R.id.tv_playlist_name)
    protected TextView title;

    public PlayListHolder(View itemView) {
        super(itemView);
        // Fills both annotated fields from itemView and throws if either id is missing.
        ButterKnife.bind(this, itemView);
    }

    public ImageView getThumb() {
        return thumb;
    }

    public TextView getTitle() {
        return title;
    }
}
