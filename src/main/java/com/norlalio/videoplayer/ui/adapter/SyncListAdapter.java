/*
 * showDialog wraps a new adapter in an AlertDialog. setVideo loads every playlist through the
 * adapter's own DataHelper and redraws. Each bind asks the database whether the video is in that
 * playlist to show or hide the check. A tap flips membership, reloads all playlists and redraws
 * only that row. The DataHelper is opened on "db.sqlite" in the constructor and closed by the
 * dialog's dismiss listener, so the adapter must not touch the database after the dialog goes
 * away.
 */
package com.norlalio.videoplayer.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.data.DataHelper;
import com.norlalio.videoplayer.data.playlist.PlayList;
import com.norlalio.videoplayer.data.video.VideoBean;
import com.norlalio.videoplayer.ui.adapter.holder.PlayListOwnerHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The user's playlists for one video, checked where the video is in; a tap puts the video in that
 * playlist or takes it out.
 */
public class SyncListAdapter extends RecyclerView.Adapter<PlayListOwnerHolder> {
    private final Context context;
    private final DataHelper dataHelper;
    /**
     * Starts empty so getItemCount works before setVideo. It is replaced whole on every reload.
     */
    private ArrayList<PlayList> list = new ArrayList<>();
    /**
     * The video whose membership the rows show. It must be set through setVideo before any row
     * binds, because binding reads its id.
     */
    private VideoBean video;

    public SyncListAdapter(Context context) {
        this.context = context;
        dataHelper = new DataHelper(context, "db.sqlite");
    }

    /**
     * Shows the "Add to playlist" dialog for the video, where a new playlist can also be made.
     */
    public static void showDialog(Context context, final VideoBean video) {
        // Inflated without a parent because the dialog takes the view through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_to_playlist, null);
        final SyncListAdapter adapter = new SyncListAdapter(context);
        adapter.setVideo(video);
        RecyclerView syncList = view.findViewById(R.id.rv_sync_list);
        syncList.setLayoutManager(new LinearLayoutManager(context));
        syncList.setAdapter(adapter);
        final EditText name = view.findViewById(R.id.et_new_playlist);
        view.findViewById(R.id.btn_new_playlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = name.getText().toString().trim();
                // The name is trimmed first, so a name of only spaces also counts as empty and
                // shows the error without creating anything.
                if (title.isEmpty()) {
                    name.setError(name.getContext().getString(R.string.playlist_name_empty));
                    return;
                }
                // addPlayList's result goes straight into addToPlayList, so the new playlist is
                // created and already holds the video.
                adapter.dataHelper.addToPlayList(adapter.dataHelper.addPlayList(title, ""), video);
                name.setText("");
                // Re-setting the same video reloads the playlists, so the new one appears with its
                // check shown.
                adapter.setVideo(video);
            }
        });
        // The done button has a null listener and only closes the dialog. Every change has already
        // been written at the tap.
        new AlertDialog.Builder(context)
                .setTitle(R.string.option_add_to_playlist)
                .setView(view)
                .setPositiveButton(R.string.playlist_done, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Closing here ties the database connection to the dialog's life, whether
                        // it ends by the button or by a dismiss.
                        adapter.dataHelper.close();
                    }
                })
                .show();
    }

    public void setVideo(VideoBean video) {
        this.video = video;
        list = dataHelper.getPlayLists();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public PlayListOwnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlayListOwnerHolder(LayoutInflater.from(context).inflate(R.layout.row_playlist_owner, parent, false));
    }

    @Override
    public void onBindViewHolder(final PlayListOwnerHolder holder, int position) {
        final PlayList playList = list.get(position);
        Picasso.with(context).load(playList.getThumbnail()).placeholder(R.drawable.error).error(R.drawable.error).into(holder.getThumb());
        holder.getNumberTrack().setText(context.getString(R.string.playlist_video_count, playList.getCount()));
        holder.getTitle().setText(playList.getTitle());
        holder.getDescription().setText(playList.getDescription());
        // INVISIBLE rather than GONE keeps the row's layout the same whether it is checked or not.
        holder.getCheck().setVisibility(dataHelper.isInPlayList(playList.getId(), video.getVideoId()) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Membership is read again when tapped instead of trusting the bound check, so the
                // tap acts on what is stored now.
                if (dataHelper.isInPlayList(playList.getId(), video.getVideoId())) {
                    dataHelper.removeFromPlayList(playList.getId(), video.getVideoId());
                } else {
                    dataHelper.addToPlayList(playList.getId(), video);
                }
                // Reloaded for the row's new count and thumbnail.
                list = dataHelper.getPlayLists();
                // Only the tapped row is redrawn, from the freshly reloaded list.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }
}
