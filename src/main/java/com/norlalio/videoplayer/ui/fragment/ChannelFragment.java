/*
 * Shows one channel's videos as a paged vertical list with a toolbar image, and plays the listed
 * videos on a tap. The channel bean is read back from the fragment arguments, and loadData fetches
 * the first page of 25 for it, keeps the next-page token, fills the list shared with the adapter
 * and sets the toolbar image. From then on the adapter's load-more callback runs loadMore, which
 * fetches the page for the stored token until an empty page turns paging off. Network callbacks
 * check the bound views for null because onDestroyView unbinds them while a request may still be
 * in flight.
 */
package com.norlalio.videoplayer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.app.App;
import com.norlalio.videoplayer.base.AbsSwipeBackFragment;
import com.norlalio.videoplayer.data.Channel;
import com.norlalio.videoplayer.data.SearchVideo;
import com.norlalio.videoplayer.data.video.VideoBean;
import com.norlalio.videoplayer.streamservice.PlayBackService;
import com.norlalio.videoplayer.task.LoadJson;
import com.norlalio.videoplayer.ui.adapter.VideoAdapter;
import com.norlalio.videoplayer.ui.view.LoadingView;
import com.norlalio.videoplayer.util.Developer;
import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

@SuppressWarnings("unused")
public class ChannelFragment extends AbsSwipeBackFragment {
    /**
     * Key under which newInstance stores the channel bean and onCreate reads it back.
     */
    private static final String BEAN = "bean";

    @BindView(R.id.rv_channel_video)
    protected RecyclerView videoList;
    @BindView(R.id.channel_toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.iv_channel_thumb_toolbar)
    protected ImageView thumb;
    @BindView(R.id.channel_loading_view)
    protected LoadingView loadingView;
    private Unbinder unbinder;
    private VideoAdapter adapter;
    /**
     * Backing list handed to the adapter, so additions here show up after a notify call; it holds
     * VideoBean entries plus, during a loadMore request, one trailing marker entry.
     */
    private ArrayList<Object> list;
    private GsonBuilder builder;
    private Gson mGson;
    /**
     * Token for the next page: null until the first response supplies one, and set again by each
     * loadMore response, so a null token after the last page stops onLoadMore from requesting
     * more.
     */
    private String nextPageToken;
    private Channel.ChannelBean bean;


    /**
     * The bean is kept in the arguments Bundle too, so a re-created fragment finds it again.
     */
    public static ChannelFragment newInstance(Channel.ChannelBean bean) {
        ChannelFragment fragment = new ChannelFragment();
        fragment.setBean(bean);
        Bundle args = new Bundle();
        args.putSerializable(BEAN, bean);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_fragment_channel);
        unbinder = ButterKnife.bind(this, getView());
        // The bean from the arguments replaces whatever setBean stored, so only the serialized
        // bean in the Bundle decides which channel loads.
        bean = (Channel.ChannelBean) getArguments().getSerializable(BEAN);
        toolbar.setTitle(bean.getName());
        initToolbarBack(toolbar);
        initToolbarMenu(toolbar);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) loadingView.getLayoutParams();
        // Centres the loading view horizontally by a left margin of half the screen width minus
        // 48; for a screen width of 1080 the margin is 540 - 48 = 492.
        params.setMargins(Developer.getWidthScreen(getContext()) / 2 - 48, 0, 0, 0);
        loadingView.setLayoutParams(params);
        adapter = new VideoAdapter(getContext());
        list = new ArrayList<>();
        adapter.setList(list);
        builder = new GsonBuilder();
        builder.setPrettyPrinting().serializeNulls();
        mGson = builder.create();
        videoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter.setOnClickItemListener(new VideoAdapter.OnClickItemListener() {
            @Override
            public void onClick(ArrayList<Object> list, int position) {
                ArrayList<VideoBean> videoBeans = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Keeps only entries whose class is exactly VideoBean, since toString of two
                    // Class objects matches only for the same class; position is passed on
                    // unchanged, so it lines up with videoBeans only while every entry before it
                    // is a VideoBean.
                    if (list.get(i).getClass().toString().equals(VideoBean.class.toString()))
                        videoBeans.add((VideoBean) list.get(i));
                }
                PlayBackService.playVideoFromPlayList(getContext(), "channel_list", videoBeans, position);
                App.tracker().send(new HitBuilders.EventBuilder("Action", "playvideo").setLabel("PlayVideo").build());
            }
        });
        loadData();
        videoList.setAdapter(adapter);
        adapter.setLoadMoreListener(new VideoAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With no token there is no further page, so the callback does nothing; posting
                // defers loadMore to a later turn of the main thread rather than running it inside
                // the adapter's own callback.
                if (nextPageToken != null)
                    videoList.post(new Runnable() {
                        @Override
                        public void run() {
                            loadMore();
                        }
                    });
            }
        });
        videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first scroll turns the adapter's animation off, and the isEnableAnim check
                // keeps later scroll events from calling enableAnim again.
                if (adapter != null && adapter.isEnableAnim())
                    adapter.enableAnim(false);
            }
        });
    }

    public void setBean(Channel.ChannelBean bean) {
        this.bean = bean;
    }

    private void loadData() {
        OkHttpUtils.get().url(Developer.getChannelVideos(bean.getChannelId(), null, "VN", 25))
                .build().execute(new LoadJson<SearchVideo>(mGson, SearchVideo.class) {
            @Override
            public void onBefore(Request request, int id) {
                loadingView.smoothToShow();
                super.onBefore(request, id);
            }

            @Override
            public void onAfter(int id) {
                if (loadingView != null)
                    loadingView.smoothToHide();
                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Each failure tries again after 3 seconds while the views are bound, so the
                // loader stays up until a request succeeds or the screen is left.
                if (loadingView != null) {
                    loadingView.smoothToShow();
                    loadingView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingView != null)
                                loadData();
                        }
                    }, 3000);
                }
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(SearchVideo response, int id) {
                if (response != null) {
                    // Only the first token seen is kept, so a repeated loadData does not overwrite
                    // a token that loadMore has already advanced.
                    if (nextPageToken == null)
                        nextPageToken = response.getNextPageToken();
                    ArrayList<VideoBean> videoBeans = VideoBean.getListFromResource(response);
                    if (videoBeans != null && list != null)
                        list.addAll(videoBeans);
                    adapter.notifyDataSetChanged();
                    // The toolbar image is the thumbnail of the first video of the first page,
                    // with the error drawable shown while loading and on failure.
                    if (thumb != null && videoBeans != null && !videoBeans.isEmpty())
                        Picasso.with(getContext())
                                .load(videoBeans.get(0).getVideoThumb())
                                .placeholder(R.drawable.error).error(R.drawable.error)
                                .into(thumb);
                }
                // The list becomes visible after any response, including a null one, so an empty
                // channel still shows its empty list.
                if (videoList != null)
                    videoList.setVisibility(View.VISIBLE);
            }
        });
    }


    private void loadMore() {
        // Appends a "load" marker as the last row for the duration of the request; both callbacks
        // below remove the last entry, which relies on nothing else being appended meanwhile.
        list.add(new VideoBean("load"));
        adapter.notifyItemInserted(list.size() - 1);
        OkHttpUtils.get().url(Developer.getChannelVideos(bean.getChannelId(), nextPageToken, "VN", 25))
                .build().execute(new LoadJson<SearchVideo>(builder.create(), SearchVideo.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                list.remove(list.size() - 1);
                adapter.enableAnim(false);
                adapter.notifyDataChanged();
            }

            @Override
            public void onResponse(SearchVideo response, int id) {
                if (list != null)
                    list.remove(list.size() - 1);
                // Each page replaces the token, so the next onLoadMore asks for the page after
                // this one.
                nextPageToken = response.getNextPageToken();
                ArrayList<VideoBean> videoBeans = VideoBean.getListFromResource(response);
                // An empty page ends paging: setMoreDataAvailable(false) tells the adapter not to
                // ask again, and the toast only shows while the fragment still has a context.
                if (videoBeans.size() > 0) {
                    list.addAll(videoBeans);
                } else {
                    adapter.setMoreDataAvailable(false);
                    if (getContext() != null)
                        Toast.makeText(getContext(),getContext().getString(R.string.no_more_video),Toast.LENGTH_LONG).show();

                }
                adapter.enableAnim(false);
                adapter.notifyDataChanged();

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unbinds only when a view exists, so the bound fields are cleared once and the null
        // checks in pending callbacks then skip their view work.
        if (getView() != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

}
