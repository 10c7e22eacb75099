/*
 * Binds Genres.GenresBean items to tiles with a title and a Picasso thumbnail that falls back to
 * the error drawable while loading and on failure. A tap passes the whole list and the row's
 * current adapter position to the listener. Every bind ends with AnimAdapter.animate, so tiles
 * enter with the shared animation. setList keeps only the reference and does not notify.
 */
package com.norlalio.videoplayer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.data.genre.Genres;
import com.norlalio.videoplayer.ui.adapter.holder.GenresHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Genre tiles: rounded thumb and title.
 */
public class GenresAdapter extends AnimAdapter<GenresHolder> {
    private final Context context;
    private ArrayList<Genres.GenresBean> list;
    private OnClickItemListener onClickItemListener;

    public GenresAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<Genres.GenresBean> list) {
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
    public GenresHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GenresHolder(LayoutInflater.from(context).inflate(R.layout.row_genre, parent, false));
    }

    @Override
    public void onBindViewHolder(final GenresHolder holder, int position) {
        Genres.GenresBean genre = list.get(position);
        holder.getTitle().setText(genre.getTitle());
        Picasso.with(context).load(genre.getThumbnail()).placeholder(R.drawable.error).error(R.drawable.error).into(holder.getThumb());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read when tapped, so the index stays right after the list
                // shifts.
                if (onClickItemListener != null) onClickItemListener.onClick(list, holder.getAdapterPosition());
            }
        });
        // Called last, after all content is set, so the animation runs on a fully bound row; with
        // firstOnly, the position decides whether it plays again.
        animate(holder.itemView, position);
    }

    /**
     * Receives the whole list and an index, so the handler picks the item itself.
     */
    public interface OnClickItemListener {
        void onClick(ArrayList<Genres.GenresBean> list, int position);
    }
}
