/*
 * Shows the most popular videos for the region in R.string.region_code as a vertical list, and
 * hands a tapped row's list and position to PlayBackService. onCreate looks up the views, builds
 * the adapter and then calls loadData. loadData fetches 25 chart entries through OkHttpUtils and
 * parses them with the shared Gson into PlayListVideo. The adapter holds the same ArrayList as the
 * field, so a response refills that list in place and only has to call notifyDataSetChanged. A
 * failed load shows a toast and schedules another try after RETRY_DELAY, which repeats for as long
 * as the fragment stays added.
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
import com.norlalio.videoplayer.base.AbsMainFragment;
import com.norlalio.videoplayer.data.PlayListVideo;
import com.norlalio.videoplayer.data.video.VideoBean;
import com.norlalio.videoplayer.lib.widget.OverScrollDecoratorHelper;
import com.norlalio.videoplayer.streamservice.PlayBackService;
import com.norlalio.videoplayer.task.LoadJson;
import com.norlalio.videoplayer.ui.adapter.ChartAdapter;
import com.norlalio.videoplayer.ui.adapter.HoriVideoAdapter;
import com.norlalio.videoplayer.util.Developer;
import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Home: the most popular videos of the region as a numbered chart.
 */
public class TrendingFragment extends AbsMainFragment {
    /**
     * postDelayed takes milliseconds, so the gap between a failed load and the next try is 3000
     * ms, three seconds.
     */
    private static final int RETRY_DELAY = 3000;

    private Toolbar toolbar;
    private RecyclerView chartList;
    private ProgressBar loadingView;
    private ChartAdapter adapter;
    /**
     * The adapter is given this exact list through setList, so responses clear and refill it;
     * assigning a new list to the field would leave the adapter showing the old one.
     */
    private ArrayList<VideoBean> list;
    private final Gson gson = new Gson();

    public static TrendingFragment newInstance() {
        Bundle args = new Bundle();
        TrendingFragment fragment = new TrendingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_fragment_trending);
        // These views are looked up under the layout set just above, so setContentView must run
        // before any of them.
        toolbar = getView().findViewById(R.id.toolbar);
        chartList = getView().findViewById(R.id.rv_chart);
        loadingView = getView().findViewById(R.id.chart_loading_view);
        toolbar.setTitle(getString(R.string.tab_home_title));
        initToolbarMenu(toolbar);

        list = new ArrayList<>();
        adapter = new ChartAdapter(getContext());
        adapter.setList(list);
        // The listener passes on the list and index it receives unchanged, with "chart_list" as
        // the name that PlayBackService is given for the list.
        adapter.setOnClickItemListener(new HoriVideoAdapter.OnClickItemListener() {
            @Override
            public void onClick(ArrayList<VideoBean> videos, int position) {
                PlayBackService.playVideoFromPlayList(getContext(), "chart_list", videos, position);
                // Each tap also sends an analytics event with category "Action", action
                // "playvideo" and label "PlayChart".
                App.tracker().send(new HitBuilders.EventBuilder("Action", "playvideo").setLabel("PlayChart").build());
            }
        });
        chartList.setLayoutManager(new LinearLayoutManager(getContext()));
        chartList.setAdapter(adapter);
        OverScrollDecoratorHelper.setUpOverScroll(chartList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        // onCreate creates a new empty list each time, so every onCreate fetches the chart again
        // instead of reusing earlier rows.
        loadData();
    }

    private void loadData() {
        // Asks for 25 rows; Developer.getChartVideos builds the mostPopular videos call with
        // snippet and statistics for this region code.
        OkHttpUtils.get().url(Developer.getChartVideos(getString(R.string.region_code), 25)).build()
                .execute(new LoadJson<PlayListVideo>(gson, PlayListVideo.class) {
                    @Override
                    public void onBefore(Request request, int id) {
                        // The spinner is shown before each request, including every retry, and
                        // onAfter hides it again.
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(PlayListVideo response, int id) {
                        // Clearing first means a repeated load, such as a retry, replaces the rows
                        // instead of appending a second set of 25.
                        list.clear();
                        list.addAll(VideoBean.getListFromResource(response));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAfter(int id) {
                        loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The superclass LoadJson handles the failure first, before the toast and
                        // the retry below.
                        super.onError(call, e, id);
                        // Once the fragment is detached, both the toast and the retry are skipped,
                        // and this is what ends the retry chain.
                        if (!isAdded()) return;
                        Toast.makeText(getContext(), R.string.load_error, Toast.LENGTH_LONG).show();
                        // The retry is posted on the list view, so it runs on the main thread
                        // after RETRY_DELAY. isAdded is checked again inside because the fragment
                        // can be removed during the wait. Each retry that fails comes back here
                        // and schedules the next one.
                        chartList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded()) loadData();
                            }
                        }, RETRY_DELAY);
                    }
                });
    }
}
