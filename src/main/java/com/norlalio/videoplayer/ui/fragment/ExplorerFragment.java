/*
 * Builds the explore tab: a horizontal row of genres read from a bundled genres.json asset, plus
 * two horizontal rows of ten videos each fetched from the top-region and top-world playlists.
 * onCreate binds the views, wires each adapter to its own list and click handler, and then calls
 * loadFirst, which reads the asset and starts both requests. The progress bar shows when the
 * region request begins and is hidden, with the content revealed, when the world request finishes;
 * a failure of the world request reruns loadFirst after three seconds. Taps on genres or "more"
 * labels open a playlist or genre screen, and taps on videos start playback from that row's
 * playlist.
 */
package com.norlalio.videoplayer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.app.App;
import com.norlalio.videoplayer.base.AbsMainFragment;
import com.norlalio.videoplayer.data.PlayListVideo;
import com.norlalio.videoplayer.data.genre.Genres;
import com.norlalio.videoplayer.data.video.VideoBean;
import com.norlalio.videoplayer.lib.widget.OverScrollDecoratorHelper;
import com.norlalio.videoplayer.streamservice.PlayBackService;
import com.norlalio.videoplayer.task.LoadJson;
import com.norlalio.videoplayer.ui.adapter.GenresAdapter;
import com.norlalio.videoplayer.ui.adapter.HoriVideoAdapter;
import com.norlalio.videoplayer.ui.widget.ScrollLayout;
import com.norlalio.videoplayer.util.Developer;
import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Explore fragment show the genre list of all genres, top world playlist and top region videos.
 */
public class ExplorerFragment extends AbsMainFragment {

    /**
     * Parser for the genres asset, remade from builder on every loadFirst run.
     */
    private Gson gson;
    /**
     * Genres parsed from genres.json and shown by genreAdapter; loadFirst clears it before
     * refilling, so a rerun does not duplicate entries.
     */
    private ArrayList<Genres.GenresBean> list;
    private GenresAdapter genreAdapter;
    private GsonBuilder builder;
    private HoriVideoAdapter topRegionAdapter;
    /**
     * Videos of the top-region playlist, replaced wholesale on each successful response.
     */
    private ArrayList<VideoBean> topRegionList;
    /**
     * Videos of the top-world playlist, which responses append to.
     */
    private ArrayList<VideoBean> topWorldList;
    private HoriVideoAdapter topWorldAdapter;
    private Unbinder unbinder;
    @BindView(R.id.rv_genres_list)
    protected RecyclerView genresView;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.tv_recent_list)
    protected TextView genresTitle;
    @BindView(R.id.tv_more_genres)
    protected TextView moreGenre;
    @BindView(R.id.tv_more_active)
    protected TextView moreTopWorld;
    @BindView(R.id.tv_more_top_region)
    protected TextView topRegion;
    @BindView(R.id.rv_top_region)
    RecyclerView topRegionView;
    @BindView(R.id.rv_active)
    RecyclerView topWorldView;
    @BindView(R.id.explore_scroll)
    protected ScrollLayout explore;
    @BindView(R.id.content_view_layout)
    protected LinearLayout contentView;
    @BindView(R.id.loading_view)
    protected ProgressBar loadingView;
    @BindView(R.id.explore_content_layout)
    protected ScrollView exploreContent;


    public static ExplorerFragment newInstance() {
        Bundle args = new Bundle();
        ExplorerFragment fragment = new ExplorerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_fragment_explorer);
        unbinder = ButterKnife.bind(this, getView());
        toolbar.setTitle(getString(R.string.tab_explorer_title));
        toolbar.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_toolbar));
        initToolbarMenu(toolbar);
        explore.getHelper().setCurrentScrollableContainer(exploreContent);
        builder = new GsonBuilder();
        builder.setPrettyPrinting().serializeNulls();
        genreAdapter = new GenresAdapter(getContext());
        topRegionAdapter = new HoriVideoAdapter(getContext());
        topWorldAdapter = new HoriVideoAdapter(getContext());
        list = new ArrayList<>();
        topRegionList = new ArrayList<>();
        topWorldList = new ArrayList<>();
        topRegionAdapter.setList(topRegionList);
        genreAdapter.setList(list);
        topWorldAdapter.setList(topWorldList);
        // Each of the three adapters is configured the same way, with setFirstOnly(true).
        topRegionAdapter.setFirstOnly(true);
        genreAdapter.setFirstOnly(true);
        topWorldAdapter.setFirstOnly(true);
        genresView.setAdapter(genreAdapter);
        topRegionView.setAdapter(topRegionAdapter);
        topWorldView.setAdapter(topWorldAdapter);
        genreAdapter.setOnClickItemListener(new GenresAdapter.OnClickItemListener() {
            @Override
            public void onClick(ArrayList<Genres.GenresBean> list, int position) {
                // A genre tap opens a playlist screen built from that genre bean.
                start(PlayListFragment.newInstance(list.get(position)));
            }
        });
        // Both video rows share one click handler that differs only in the playlist id passed on
        // to playback.
        topWorldAdapter.setOnClickItemListener(getOnItemClick(getString(R.string.top_world_playlist)));
        topRegionAdapter.setOnClickItemListener(getOnItemClick(getString(R.string.top_region_playlist)));
        genresView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        OverScrollDecoratorHelper.setUpOverScroll(genresView, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        topRegionView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        OverScrollDecoratorHelper.setUpOverScroll(topRegionView, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        topWorldView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        OverScrollDecoratorHelper.setUpOverScroll(topWorldView, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

        loadFirst();


        moreGenre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(GenreFragment.newInstance());
            }
        });
        topRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "more" labels open a full playlist screen from a playlist id and title kept
                // in string resources.
                start(PlayListFragment.newInstance(getString(R.string.top_region_playlist), getString(R.string.top_region_title)));
            }
        });
        moreTopWorld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(PlayListFragment.newInstance(getString(R.string.top_world_playlist), getString(R.string.top_world_title)));
            }
        });
    }

    private void loadFirst() {
        gson = builder.create();
        String data = null;

        // Without a context the asset is not read, data stays null and the genre list is left
        // empty after the clear below.
        if (getContext() != null)
            data = Developer.getAssets(getContext().getResources(), "genres.json");
        list.clear();
        if (data != null) list.addAll(gson.fromJson(data, Genres.class).getGenres());


        // Top-region request for ten videos of the playlist in the configured region; its onBefore
        // is the only place that shows the progress bar when loading starts.
        OkHttpUtils.get().url(Developer.getVideos(getString(R.string.top_region_playlist), getString(R.string.region_code), 10))
                .build().execute(new LoadJson<PlayListVideo>(builder.create(), PlayListVideo.class) {
            @Override
            public void onBefore(Request request, int id) {
                loadingView.setVisibility(View.VISIBLE);
                super.onBefore(request, id);
            }

            @Override
            public void onResponse(PlayListVideo response, int id) {
                if (response != null) {
                    ArrayList<VideoBean> videoBeans = VideoBean.getListFromResource(response);
                    // Clearing first makes a rerun of loadFirst replace the row rather than extend
                    // it.
                    topRegionList.clear();
                    topRegionList.addAll(videoBeans);
                    topRegionAdapter.notifyDataSetChanged();
                } else {
                    // A null parse result leaves the previous row as it was and only shows a load
                    // error message.
                    Toast.makeText(getContext(), R.string.load_error, Toast.LENGTH_LONG).show();
                }
            }
        });


        // Top-world request, also for ten videos; its completion alone decides when the loader
        // hides and the content appears, whatever state the region request is in.
        OkHttpUtils.get().url(Developer.getVideos(getString(R.string.top_world_playlist), getString(R.string.region_code), 10))
                .build().execute(new LoadJson<PlayListVideo>(builder.create(), PlayListVideo.class) {
            @Override
            public void onResponse(PlayListVideo response, int id) {
                ArrayList<VideoBean> videoBeans = VideoBean.getListFromResource(response);
                // A null list from getListFromResource leaves the row unchanged, yet the adapter
                // is still notified.
                if (videoBeans != null)
                    topWorldList.addAll(videoBeans);
                topWorldAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(int id) {
                // loadingView is null once the fragment is unbound, and contentView is cleared at
                // the same time, so this one check covers both views.
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                }

                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure reruns all of loadFirst after 3 seconds, while the views are bound:
                // the asset read and both requests.
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingView != null)
                                loadFirst();
                        }
                    }, 3000);
                }
                super.onError(call, e, id);
            }
        });
    }

    /**
     * Makes a video-row click handler bound to one playlist id; the tapped row's own list and
     * position go to the playback service, and a play event is sent to the analytics tracker.
     */
    private HoriVideoAdapter.OnClickItemListener getOnItemClick(final String playlistId) {
        return new HoriVideoAdapter.OnClickItemListener() {
            @Override
            public void onClick(ArrayList<VideoBean> videoBeans, int position) {

                PlayBackService.playVideoFromPlayList(getContext(), playlistId, videoBeans, position);
                App.tracker().send(new HitBuilders.EventBuilder("Action", "playvideo").setLabel("PlayVideo").build());
            }
        };
    }

    @Override
    public void onDestroy() {

        // Unbinding here, in onDestroy, nulls every bound view, which is what makes the
        // loadingView checks in pending callbacks skip their view work.
        unbinder.unbind();
        super.onDestroy();
    }
}
