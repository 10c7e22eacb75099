/*
 * Holds the thumbnail and title views of one channel row, found once when the holder is built, so
 * a list adapter can refill them through the getters each time the row is reused.
 */
package com.norlalio.videoplayer.ui.adapter.holder;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.base.RecyclerViewHolder;
import com.norlalio.videoplayer.ui.view.SquareImageView;

public class ChannelHolder extends RecyclerViewHolder {

    @BindView(R.id.tv_channel_thumb)
    protected SquareImageView thumb;
    @BindView(R.id.tv_channel_title)
    protected AppCompatTextView title;

    public ChannelHolder(View itemView) {
        super(itemView);
        // Fills both annotated fields from the row; if either id is missing from itemView, this
        // throws rather than leaving a field null.
        ButterKnife.bind(this, itemView);
    }

    public SquareImageView getThumb() {
        return thumb;
    }

    public AppCompatTextView getTitle() {
        return title;
    }
}
