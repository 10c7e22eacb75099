/*
 * Binds VideoBean items to chart rows with a 1-based rank, title, channel title and a Picasso
 * thumbnail that shows the error drawable while loading and on failure. A row tap hands the whole
 * list and the row's current adapter position to a listener typed as
 * HoriVideoAdapter.OnClickItemListener, so one handler can serve both adapters. The option button
 * opens VideoAdapter.showOption for the bound video. Rows here are not animated.
 */
package com.norlalio.videoplayer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.data.video.VideoBean;
import com.norlalio.videoplayer.ui.adapter.holder.ChartViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The chart: numbered rows from 1 with title, author, thumb and option button.
 */
public class ChartAdapter extends RecyclerView.Adapter<ChartViewHolder> {
    private final Context context;
    private ArrayList<VideoBean> list;
    private HoriVideoAdapter.OnClickItemListener onClickItemListener;

    public ChartAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<VideoBean> list) {
        // Only the reference is kept, with no notify, so callers must notify the adapter after
        // setting or changing the list.
        this.list = list;
    }

    public void setOnClickItemListener(HoriVideoAdapter.OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public int getItemCount() {
        // A list not yet set counts as empty, so the RecyclerView can be attached before data
        // arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public ChartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChartViewHolder(LayoutInflater.from(context).inflate(R.layout.row_chart, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChartViewHolder holder, int position) {
        final VideoBean video = list.get(position);
        // position is 0-based, so the first row reads "1".
        holder.getChartPosition().setText(String.valueOf(position + 1));
        holder.getTitle().setText(video.getTitle());
        holder.getAuthor().setText(video.getChannelTitle());
        Picasso.with(context).load(video.getVideoThumb()).placeholder(R.drawable.error).error(R.drawable.error).into(holder.getThumb());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time instead of being captured at bind, since rows
                // can move after inserts or removals without a rebind.
                if (onClickItemListener != null) onClickItemListener.onClick(list, holder.getAdapterPosition());
            }
        });
        holder.getOption().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoAdapter.showOption(context, v, video);
            }
        });
    }
}
