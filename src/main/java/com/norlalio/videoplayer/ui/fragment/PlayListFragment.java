/*
 * Reads a playlist id and title from the arguments, shows the title in the toolbar, and requests
 * that playlist's videos through Developer.getVideos with the region_code string and 50. LoadJson
 * parses the reply with Gson into PlayListVideo. onResponse turns it into VideoBeans appended to
 * the list shared with the VideoAdapter, and notifyDataChanged redraws. A tap copies the list into
 * VideoBeans, starts PlayBackService playback at that index and sends an analytics event. No
 * load-more listener is set, so only this one request is made.
 */
package com.norlalio.videoplayer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.app.App;
import com.norlalio.videoplayer.base.AbsSwipeBackFragment;
import com.norlalio.videoplayer.data.PlayListVideo;
import com.norlalio.videoplayer.data.genre.Genres;
import com.norlalio.videoplayer.data.video.VideoBean;
import com.norlalio.videoplayer.lib.widget.OverScrollDecoratorHelper;
import com.norlalio.videoplayer.streamservice.PlayBackService;
import com.norlalio.videoplayer.task.LoadJson;
import com.norlalio.videoplayer.ui.adapter.VideoAdapter;
import com.norlalio.videoplayer.util.Developer;
import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

/**
 * The videos of one playlist of the video API, under its title.
 */
public class PlayListFragment extends AbsSwipeBackFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String PLAYLIST_ID = "playlist_id";
    private static final String TITLE = "title";

    private Toolbar toolbar;
    private RecyclerView videoList;
    private ProgressBar loadingView;
    private VideoAdapter adapter;
    /**
     * The same object is handed to the adapter, so appending to it and notifying is how rows
     * appear.
     */
    private ArrayList<Object> list;
    /**
     * Kept from the arguments because the click handler passes it to the playback service.
     */
    private String playlistId;

    public static PlayListFragment newInstance(Genres.GenresBean genre) {
        // A genre opens its playlist: its playlist id and title become the arguments.
        return newInstance(genre.getPlaylistId(), genre.getTitle());
    }

    public static PlayListFragment newInstance(String playlistId, String title) {
        Bundle args = new Bundle();
        args.putString(PLAYLIST_ID, playlistId);
        args.putString(TITLE, title);
        PlayListFragment fragment = new PlayListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_fragment_playlist);
        toolbar = getView().findViewById(R.id.toolbar);
        videoList = getView().findViewById(R.id.rv_playlist_video);
        loadingView = getView().findViewById(R.id.playlist_loading_view);
        playlistId = getArguments().getString(PLAYLIST_ID);
        toolbar.setTitle(getArguments().getString(TITLE));
        initToolbarBack(toolbar);
        initToolbarMenu(toolbar);

        list = new ArrayList<>();
        adapter = new VideoAdapter(getContext());
        adapter.setList(list);
        adapter.setOnClickItemListener(new VideoAdapter.OnClickItemListener() {
            @Override
            public void onClick(ArrayList<Object> list, int index) {
                ArrayList<VideoBean> videos = new ArrayList<>();
                // Every element is a VideoBean here, since only getListFromResource output is
                // added to the list.
                for (Object video : list) videos.add((VideoBean) video);
                // The tapped adapter position is also the index in the copied list, since the copy
                // keeps the same order.
                PlayBackService.playVideoFromPlayList(getContext(), playlistId, videos, index);
                App.tracker().send(new HitBuilders.EventBuilder("Action", "playvideo").setLabel("PlayVideo").build());
            }
        });
        videoList.setLayoutManager(new LinearLayoutManager(getContext()));
        videoList.setAdapter(adapter);
        OverScrollDecoratorHelper.setUpOverScroll(videoList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        OkHttpUtils.get().url(Developer.getVideos(playlistId, getString(R.string.region_code), 50)).build()
                .execute(new LoadJson<PlayListVideo>(new Gson(), PlayListVideo.class) {
                    @Override
                    public void onBefore(Request request, int id) {
                        // The spinner shows before the request is sent, and onAfter hides it
                        // again.
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(PlayListVideo response, int id) {
                        list.addAll(VideoBean.getListFromResource(response));
                        // notifyDataChanged is used rather than notifyDataSetChanged, because it
                        // also clears the adapter's loading flag.
                        adapter.notifyDataChanged();
                    }

                    @Override
                    public void onAfter(int id) {
                        loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // LoadJson's own error handling runs first, then a long toast tells the
                        // user that loading failed.
                        super.onError(call, e, id);
                        Toast.makeText(getContext(), R.string.load_error, Toast.LENGTH_LONG).show();
                    }
                });
    }
}
