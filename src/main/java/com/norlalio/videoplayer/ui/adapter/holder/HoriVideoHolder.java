/*
 * Keeps the views of one horizontal video row: the thumbnail, the more-options icon, the video
 * title and the channel title. They are looked up once when the holder is built and then read
 * through the getters, so an adapter can fill them or attach click handling each time the row is
 * reused.
 */
package com.norlalio.videoplayer.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.base.RecyclerViewHolder;
import com.norlalio.videoplayer.ui.view.RoundedImageView;

public class HoriVideoHolder extends RecyclerViewHolder {

    @BindView(R.id.iv_video_horizon_thumb)
    protected RoundedImageView imageView;
    @BindView(R.id.iv_more_option)
    protected ImageView moreOption;
    @BindView(R.id.tv_video_horizon_title)
    protected TextView title;
    @BindView(R.id.tv_video_horizon_channel)
    protected TextView channelTitle;

    public HoriVideoHolder(View itemView) {
        super(itemView);
        // Assigns all four annotated fields from itemView; a missing id or a mismatched view type
        // makes the constructor throw.
        ButterKnife.bind(this, itemView);
    }

    public RoundedImageView getImageView() {
        return imageView;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getChannelTitle() {
        return channelTitle;
    }

    /**
     * Exposes the options icon so callers can attach their own click handling to it.
     */
    public ImageView getMoreOption() {
        return moreOption;
    }
}
