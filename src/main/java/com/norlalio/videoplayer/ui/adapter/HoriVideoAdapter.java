/*
 * Binds VideoBean items to horizontal rows with title, channel title and a Picasso thumbnail. A
 * row tap reports the whole list and the current adapter position through this class's
 * OnClickItemListener, which ChartAdapter also uses. The more-option button opens the shared
 * VideoAdapter.showOption popup for the bound video. Each bind finishes with AnimAdapter.animate.
 * setList only replaces the reference, so the caller must call a notify method.
 */
package com.norlalio.videoplayer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.data.video.VideoBean;
import com.norlalio.videoplayer.ui.adapter.holder.HoriVideoHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A horizontal row of videos: thumb, title, channel and option button.
 */
public class HoriVideoAdapter extends AnimAdapter<HoriVideoHolder> {
    private final Context context;
    private ArrayList<VideoBean> list;
    private OnClickItemListener onClickItemListener;

    public HoriVideoAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<VideoBean> list) {
        this.list = list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public HoriVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HoriVideoHolder(LayoutInflater.from(context).inflate(R.layout.row_hori_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final HoriVideoHolder holder, int position) {
        // Final so that the option listener below captures the video bound now. Both listeners are
        // replaced on every bind, so a recycled row never acts on its earlier video.
        final VideoBean video = list.get(position);
        holder.getTitle().setText(video.getTitle());
        holder.getChannelTitle().setText(video.getChannelTitle());
        Picasso.with(context).load(video.getVideoThumb()).placeholder(R.drawable.error).error(R.drawable.error).into(holder.getImageView());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken at click time rather than at bind time, which keeps it
                // valid after rows move.
                if (onClickItemListener != null) onClickItemListener.onClick(list, holder.getAdapterPosition());
            }
        });
        holder.getMoreOption().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoAdapter.showOption(context, v, video);
            }
        });
        animate(holder.itemView, position);
    }

    /**
     * Also the click type that ChartAdapter takes, so one handler can serve both lists.
     */
    public interface OnClickItemListener {
        void onClick(ArrayList<VideoBean> videos, int position);
    }
}
