/*
 * Holds the views of one video row: thumbnail, a LikeButton for adding to a playlist, the
 * more-options icon, title, description, count and a rank. They are bound once at construction and
 * then read through the getters, so an adapter can set content and attach listeners each time the
 * row is reused.
 */
package com.norlalio.videoplayer.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.base.RecyclerViewHolder;
import com.norlalio.videoplayer.lib.view.ForegroundImageView;
import com.like.LikeButton;

public class VideoHolder extends RecyclerViewHolder {

    @BindView(R.id.iv_video_thumb)
    protected ForegroundImageView thumb;
    @BindView(R.id.iv_add_to_playlist)
    protected LikeButton favorite;
    @BindView(R.id.iv_more_video_option)
    protected ForegroundImageView moreOption;
    @BindView(R.id.tv_video_title)
    protected TextView title;
    @BindView(R.id.tv_video_descript)
    protected TextView description;
    @BindView(R.id.tv_video_count)
    protected TextView count;

    /**
     * Uses the same id as the chart row's rank, so any layout given to this holder must contain a
     * TextView with R.id.chart_position.
     */
    @BindView(R.id.chart_position)
    protected TextView pos;

    public VideoHolder(View itemView) {
        super(itemView);
        // Assigns all seven annotated fields from itemView; if any id is missing or holds another
        // view type, the constructor throws.
        ButterKnife.bind(this, itemView);
    }

    public ForegroundImageView getThumb() {
        return thumb;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getDescription() {
        return description;
    }

    public TextView getPos() {
        return pos;
    }

    public TextView getCount() {
        return count;
    }

    /**
     * Returns the LikeButton itself so callers can set its state and register their own listener.
     */
    public LikeButton getFavorite() {
        return favorite;
    }

    public ForegroundImageView getMoreOption() {
        return moreOption;
    }
}
