/*
 * Keeps the five views of one chart row (rank, video title, author, thumbnail and option icon),
 * found once when the holder is built. An adapter sets text and images on them through the getters
 * each time the row is reused. The fields are protected so the binding code in this package can
 * assign them directly.
 */
package com.norlalio.videoplayer.ui.adapter.holder;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.base.RecyclerViewHolder;
import com.norlalio.videoplayer.lib.view.ForegroundImageView;

public class ChartViewHolder extends RecyclerViewHolder {

    @BindView(R.id.chart_option)
    protected ForegroundImageView option;

    @BindView(R.id.chart_video_author)
    protected AppCompatTextView author;

    @BindView(R.id.chart_video_title)
    protected AppCompatTextView title;

    @BindView(R.id.chart_position)
    protected AppCompatTextView position;

    @BindView(R.id.chart_thumb)
    protected ForegroundImageView thumb;

    public ChartViewHolder(View itemView) {
        super(itemView);
        // Assigns all five annotated fields from the row; a missing id or a wrong view type makes
        // construction throw.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns the rank text bound to R.id.chart_position; the same id is also bound by the video
     * row holder.
     */
    public AppCompatTextView getChartPosition() {
        return position;
    }

    public AppCompatTextView getTitle() {
        return title;
    }

    public AppCompatTextView getAuthor() {
        return author;
    }

    public ForegroundImageView getThumb() {
        return thumb;
    }

    public ForegroundImageView getOption() {
        return option;
    }
}
