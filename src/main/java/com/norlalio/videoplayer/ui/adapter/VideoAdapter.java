/*
 * Rows are either videos or loading rows, chosen by getItemViewType from VideoBean.isLoadingRow.
 * Binding the last row fires onLoadMore once, and isLoading blocks further calls until the caller
 * appends the page and calls notifyDataChanged; setMoreDataAvailable(false) stops paging. Favorite
 * state is read and written through the adapter's own DataHelper on "db.sqlite". Row clicks and
 * the option menu are reported the same way as in the other video adapters.
 */
package com.norlalio.videoplayer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.base.RecyclerViewHolder;
import com.norlalio.videoplayer.data.Channel;
import com.norlalio.videoplayer.data.DataHelper;
import com.norlalio.videoplayer.data.video.VideoBean;
import com.norlalio.videoplayer.ui.MainActivity;
import com.norlalio.videoplayer.ui.adapter.holder.VideoHolder;
import com.norlalio.videoplayer.ui.fragment.ChannelFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The video list of Search, Channel, PlayList, Favorites and own playlists. Reaching the last row
 * asks for more while more data is available; a "load" VideoBean shows as a loading row. Type 2 is
 * the favorites list, where a video taken out of the favorites leaves the list.
 */
public class VideoAdapter extends AnimAdapter<RecyclerView.ViewHolder> {
    private static final int ROW_VIDEO = 0;
    private static final int ROW_LOAD = 1;
    public static final int TYPE_FAVORITE = 2;
    private final Context context;
    private final DataHelper dataHelper;
    /**
     * Typed Object so videos and loading rows share one list, but every element must be a
     * VideoBean, since getItemViewType and binding cast each one.
     */
    private ArrayList<Object> list;
    /**
     * Stays 0 unless set; only TYPE_FAVORITE changes how an unlike behaves.
     */
    private int type;
    private OnClickItemListener onClickItemListener;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Set when onLoadMore fires and cleared by notifyDataChanged, so binding the last row again,
     * e.g. while scrolling back and forth, asks for no second page.
     */
    private boolean isLoading;
    private boolean isMoreDataAvailable = true;

    public VideoAdapter(Context context) {
        this.context = context;
        dataHelper = new DataHelper(context, "db.sqlite");
    }

    public void setList(ArrayList<Object> list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * Redraws the list once a page has arrived, and lets the last row ask for the next one.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        // Cleared here so the next time the last row binds it may ask for the following page.
        isLoading = false;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Loading rows are told apart from videos by a flag on VideoBean itself.
        return ((VideoBean) list.get(position)).isLoadingRow() ? ROW_LOAD : ROW_VIDEO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A loading row gets the plain holder and has no content to bind.
        if (viewType == ROW_LOAD) return new RecyclerViewHolder(inflater.inflate(R.layout.row_load, parent, false));
        return new VideoHolder(inflater.inflate(R.layout.row_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Checked before the row type, so a loading row at the end can also trigger paging: with
        // 20 rows, binding position 19 fires onLoadMore once.
        if (position == getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
        // Loading rows stop here, since the rest binds video content.
        if (!(holder instanceof VideoHolder)) return;
        final VideoHolder row = (VideoHolder) holder;
        final VideoBean video = (VideoBean) list.get(position);
        row.getTitle().setText(video.getTitle());
        row.getDescription().setText(video.getDescription());
        row.getCount().setText(video.getChannelTitle());
        // Row number is 1-based.
        row.getPos().setText(String.valueOf(position + 1));
        Picasso.with(context).load(video.getVideoThumb()).placeholder(R.drawable.error).error(R.drawable.error).into(row.getThumb());
        // The old listener captured the previous video, so it is detached before the stored state
        // is restored on this recycled row.
        row.getFavorite().setOnLikeListener(null);
        row.getFavorite().setLiked(dataHelper.isFavorite(video.getVideoId()));
        row.getFavorite().setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                dataHelper.addFavorite(video);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                dataHelper.removeFavorite(video.getVideoId());
                // Only the favorites list drops the row. The index is looked up from the video
                // object, because the bound position may be stale: removing index 2 of 5 animates
                // that row out and the three after it move up.
                if (type == TYPE_FAVORITE) {
                    int index = list.indexOf(video);
                    list.remove(index);
                    notifyItemRemoved(index);
                }
            }
        });
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list and the current adapter position are read at tap time.
                if (onClickItemListener != null) onClickItemListener.onClick(list, row.getAdapterPosition());
            }
        });
        row.getMoreOption().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOption(context, v, video);
            }
        });
        animate(row.itemView, position);
    }

    /**
     * A video's option menu: add it to an own playlist, or open its channel in the shown tab.
     */
    public static void showOption(final Context context, View anchor, final VideoBean video) {
        PopupMenu menu = new PopupMenu(context, anchor);
        // The string resource ids also serve as the item ids, so the click handler compares
        // against the same ids.
        menu.getMenu().add(0, R.string.option_add_to_playlist, 0, R.string.option_add_to_playlist);
        menu.getMenu().add(0, R.string.option_channel, 1, R.string.option_channel);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // With only two items, anything but the add item opens the channel. That path
                // casts context to MainActivity, so showOption needs that activity as its context.
                if (item.getItemId() == R.string.option_add_to_playlist) {
                    SyncListAdapter.showDialog(context, video);
                } else {
                    ((MainActivity) context).start(ChannelFragment.newInstance(
                            new Channel.ChannelBean(video.getChannelId(), video.getChannelTitle())));
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
        menu.show();
    }

    /**
     * Receives the adapter's whole list, loading rows included, and the tapped index.
     */
    public interface OnClickItemListener {
        void onClick(ArrayList<Object> list, int index);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
