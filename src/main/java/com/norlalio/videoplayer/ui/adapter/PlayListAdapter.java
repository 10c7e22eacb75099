/*
 * Shows stored PlayList items, each with a Picasso thumbnail and its title followed by the
 * formatted video count in parentheses. A tap hands the list and the current adapter position to
 * the listener. Rows are not animated. setList stores the reference without notifying, so a caller
 * such as PersonalFragment.update follows it with notifyDataSetChanged.
 */
package com.norlalio.videoplayer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.data.playlist.PlayList;
import com.norlalio.videoplayer.ui.adapter.holder.PlayListHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The user's playlists: thumb, title and number of videos.
 */
public class PlayListAdapter extends RecyclerView.Adapter<PlayListHolder> {
    private final Context context;
    private ArrayList<PlayList> list;
    private OnClickItemListener onClickItemListener;

    public PlayListAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<PlayList> list) {
        this.list = list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public int getItemCount() {
        // Empty until setList is called, so the view can be attached first.
        return list == null ? 0 : list.size();
    }

    @Override
    public PlayListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlayListHolder(LayoutInflater.from(context).inflate(R.layout.row_playlist, parent, false));
    }

    @Override
    public void onBindViewHolder(final PlayListHolder holder, int position) {
        PlayList playList = list.get(position);
        Picasso.with(context).load(playList.getThumbnail()).placeholder(R.drawable.error).error(R.drawable.error).into(holder.getThumb());
        // The count text comes from the playlist_video_count string formatted with getCount, and
        // is placed in parentheses after the title, e.g. "Road (" plus the formatted count of 3
        // plus ")".
        holder.getTitle().setText(playList.getTitle() + " (" + context.getString(R.string.playlist_video_count, playList.getCount()) + ")");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so it follows rows that have moved since
                // they were bound.
                if (onClickItemListener != null) onClickItemListener.onClick(list, holder.getAdapterPosition());
            }
        });
    }

    public interface OnClickItemListener {
        void onClick(ArrayList<PlayList> list, int position);
    }
}
