/*
 * Shows the videos of one saved playlist in an animated vertical list and plays them when a row is
 * tapped. The playlist travels to the fragment as a Serializable in its arguments. onCreate reads
 * it back, titles the toolbar with it and queries its videos from the "db.sqlite" DataHelper by
 * id. onResume repeats that query through update, and onDestroy closes the helper. The layout and
 * list id are shared with the favorites screen, and the tap handler filters the rows to VideoBean
 * items exactly as the favorites screen does.
 */
package com.norlalio.videoplayer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.animation.OvershootInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.app.App;
import com.norlalio.videoplayer.base.AbsSwipeBackFragment;
import com.norlalio.videoplayer.data.DataHelper;
import com.norlalio.videoplayer.data.playlist.PlayList;
import com.norlalio.videoplayer.data.video.VideoBean;
import com.norlalio.videoplayer.lib.widget.OverScrollDecoratorHelper;
import com.norlalio.videoplayer.streamservice.PlayBackService;
import com.norlalio.videoplayer.ui.adapter.VideoAdapter;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;

public class NormalPlaylistFragment extends AbsSwipeBackFragment {
    /**
     * Argument key under which newInstance stores the playlist and onCreate reads it back.
     */
    private static final String PLAYLIST = "playlist";

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.rv_favorite_list)
    protected RecyclerView videoList;
    private DataHelper dbHelper;
    private PlayList currentPlaylist;
    private VideoAdapter videoAdapter;

    public static NormalPlaylistFragment newInstance(PlayList playList) {
        Bundle args = new Bundle();
        NormalPlaylistFragment fragment = new NormalPlaylistFragment();
        // The bundle is attached before it is filled; this works because the fragment holds this
        // same Bundle object, so the put below still lands in its arguments.
        fragment.setArguments(args);
        // Kept in args, so a re-created fragment finds the playlist again.
        args.putSerializable(PLAYLIST, playList);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_fragment_favorite);
        ButterKnife.bind(this, getView());
        // Creating the fragment any way other than newInstance leaves this null, and the toolbar
        // title below then fails.
        currentPlaylist = (PlayList) getArguments().getSerializable(PLAYLIST);

        toolbar.setTitle(currentPlaylist.getTitle());
        toolbar.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_toolbar));

        initToolbarBack(toolbar);
        initToolbarMenu(toolbar);

        dbHelper = new DataHelper(getContext(), "db.sqlite");

        videoAdapter = new VideoAdapter(getContext());
        // Videos are looked up by the playlist's id, narrowed to int for the query.
        videoAdapter.setList(dbHelper.getPlayListVideo((int) currentPlaylist.getId()));
        videoAdapter.setType(0);
        videoAdapter.setFirstOnly(false);
        videoAdapter.setDuration(500);
        videoAdapter.setInterpolator(new OvershootInterpolator(.5f));

        videoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        videoList.setAdapter(videoAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(videoList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        videoAdapter.setOnClickItemListener(new VideoAdapter.OnClickItemListener() {
            @Override
            public void onClick(ArrayList<Object> list, int index) {
                ArrayList<VideoBean> playList = new ArrayList<>();
                // Keeps only elements whose runtime class is exactly VideoBean; other item types
                // and subclasses are left out of the queue.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getClass().toString().equals(VideoBean.class.toString())) {
                        playList.add((VideoBean) list.get(i));
                    }
                }
                PlayBackService.playVideoFromPlayList(getContext(), "favorite_list", playList, index);
                // Each tap that starts playback also records one "playvideo" analytics event.
                App.tracker().send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("playvideo")
                        .setLabel("PlayVideo")
                        .build());
            }
        });
    }

    @Override
    public void onResume() {
        // Reloading before super.onResume shows videos added or removed while the fragment was
        // hidden.
        update();
        super.onResume();
    }

    public void update() {
        videoAdapter.setList(dbHelper.getPlayListVideo((int) currentPlaylist.getId()));
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // The helper is released here, so update must not run after onDestroy.
        dbHelper.close();
        super.onDestroy();
    }

}
