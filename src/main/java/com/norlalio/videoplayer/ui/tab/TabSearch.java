/*
 * Video search screen. Submitting a query fetches the first page of 25 results as JSON and
 * replaces the shown list, and typing fetches XML suggestions whose chosen entry is submitted like
 * a typed query. The adapter's load-more callback calls loadMore, which fetches the next page with
 * the saved query and page token and appends it. The list, query and page token are shared by
 * these paths, so a new submit resets what later pages build on.
 */
package com.norlalio.videoplayer.ui.tab;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.app.App;
import com.norlalio.videoplayer.base.AbsSwipeBackFragment;
import com.norlalio.videoplayer.data.SearchVideo;
import com.norlalio.videoplayer.data.video.VideoBean;
import com.norlalio.videoplayer.lib.widget.OverScrollDecoratorHelper;
import com.norlalio.videoplayer.streamservice.PlayBackService;
import com.norlalio.videoplayer.task.LoadJson;
import com.norlalio.videoplayer.task.LoadXml;
import com.norlalio.videoplayer.ui.adapter.VideoAdapter;
import com.norlalio.videoplayer.ui.view.VerticalLineDecorator;
import com.norlalio.videoplayer.util.Developer;
import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.GsonBuilder;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.miguelcatalan.materialsearchview.SearchAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.Call;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class TabSearch extends AbsSwipeBackFragment {

    @BindView(R.id.search_view)
    protected MaterialSearchView searchView;
    @BindView(R.id.stoolbar)
    protected Toolbar toolbar;
    @BindView(R.id.lv_search_list)
    protected RecyclerView resultList;
    /**
     * Configured once in onCreate; its animation is switched off on the first scroll and before
     * each page change.
     */
    private VideoAdapter adapter;
    /**
     * The same list object is handed to the adapter, so every path edits it in place and then
     * notifies the adapter rather than passing a new list.
     */
    private ArrayList<Object> list;
    /**
     * create() is called for each request, giving each JSON callback its own Gson with pretty
     * printing and null serialization.
     */
    private GsonBuilder builder;
    /**
     * Last submitted query; loadMore reuses it, so later pages always belong to the most recent
     * submit.
     */
    private String queryString;
    /**
     * Null until a submit's response arrives and again once a response carries no token; while
     * null, load-more requests are skipped.
     */
    private String nextPageToken = null;
    /**
     * Cleared in onDestroy, and the suggestion callback checks it so a reply arriving after
     * destruction builds no adapter.
     */
    private Context mContext;

    public static TabSearch newInstance() {
        Bundle args = new Bundle();
        TabSearch fragment = new TabSearch();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_search);
        // Views are bound right after the content view is set, because every line below uses the
        // bound toolbar, search view or list.
        ButterKnife.bind(this, getView());
        initToolbarMenu(toolbar, searchView);
        initToolbarBack(toolbar);
        toolbar.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_toolbar));
        mContext = getContext();
        toolbar.setTitle(getString(R.string.tab_search_title));
        builder = new GsonBuilder();
        builder.setPrettyPrinting().serializeNulls();
        searchView.setVoiceSearch(false);
        searchView.setCursorDrawable(R.drawable.custom_cursor);
        searchView.setEllipsize(true);
        list = new ArrayList<>();
        adapter = new VideoAdapter(getContext());
        adapter.setList(list);
        adapter.setType(0);
        adapter.setFirstOnly(false);
        adapter.setDuration(500);
        adapter.setInterpolator(new OvershootInterpolator(.5f));
        adapter.setOnClickItemListener(new VideoAdapter.OnClickItemListener() {
            @Override
            public void onClick(ArrayList<Object> playlist, int index) {
                // Keeps only items whose runtime class is exactly VideoBean, since class names are
                // compared instead of using instanceof; subclasses and other item types are left
                // out.
                ArrayList<VideoBean> videoList = new ArrayList<>();
                for (int i = 0; i < playlist.size(); i++) {
                    if (playlist.get(i).getClass().toString().equals(VideoBean.class.toString()))
                        videoList.add((VideoBean) playlist.get(i));
                }
                // The tapped index is passed through unchanged with the filtered list.
                PlayBackService.playVideoFromPlayList(getContext(), "VIDEO_PLAYLIST", videoList, index);
                App.tracker().send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("playvideosearch")
                        .setLabel("PlayVideoSearch")
                        .build());
            }
        });

        resultList.setHasFixedSize(true);
        resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        resultList.addItemDecoration(new VerticalLineDecorator(2));
        resultList.setAdapter(adapter);
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Saved before the request so loadMore pages through this query.
                queryString = query;
                toolbar.setTitle(query);
                App.tracker().send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Search")
                        .setLabel("SubmitSearch")
                        .build());
                // A null page token requests the first page, with 25 results per page.
                OkHttpUtils.get().url(Developer.getSearchVideos(query, null, 25)).build()
                        .execute(new LoadJson<SearchVideo>(builder.create(), SearchVideo.class) {

                            @Override
                            public void onResponse(SearchVideo response, int id) {
                                // A new search replaces the old results and the page token rather
                                // than appending to them, and turns paging back on.
                                list.clear();
                                nextPageToken = response.getNextPageToken();
                                adapter.setMoreDataAvailable(true);
                                list.addAll(VideoBean.getListFromResource(response));
                                adapter.notifyDataChanged();
                            }
                        });


                // Runs right after the request is queued, so the overlay closes before the results
                // arrive.
                if (searchView.isSearchOpen()) {
                    searchView.closeSearch();
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text sends no request and returns false, leaving the event unhandled.
                if (newText.length() > 0) {
                    // The typed text is URI-encoded before being appended as the last query
                    // parameter.
                    OkHttpUtils.get().url(Developer.getSuggestBase() + "complete/search?client=&output=toolbar&ds=yt&hl=en&q=" + Uri.encode(newText)).build().execute(new LoadXml(getContext()) {
                        @Override
                        public void onResponse(String response, int id) {
                            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                            try {
                                // Reject DOCTYPE declarations where the parser supports it, so no external entities are resolved
                                try {
                                    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                                } catch (ParserConfigurationException ignored) {
                                }
                                DocumentBuilder db = dbf.newDocumentBuilder();
                                InputSource inStream = new InputSource();
                                // The reply string is re-encoded to UTF-8 bytes so the parser
                                // reads a byte stream.
                                inStream.setByteStream(new ByteArrayInputStream(response.getBytes("utf-8")));
                                Document doc = db.parse(inStream);

                                NodeList nodeList = doc.getElementsByTagName("suggestion");
                                // The array matches the number of suggestion elements; i advances
                                // for every node, so after the loop it equals that count, e.g.
                                // three suggestion nodes give an array of three and i = 3, and i >
                                // 0 means at least one was found.
                                String[] suggest = new String[nodeList.getLength()];
                                int i = 0;
                                while (i < suggest.length) {
                                    Node node = nodeList.item(i);
                                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                                        Element element = (Element) node;
                                        suggest[i] = element.getAttribute("data");
                                    }
                                    i++;
                                }
                                if (i > 0 && mContext != null) {
                                    // With no suggestions the previous adapter stays in place.
                                    searchView.setAdapter(new SearchAdapter(mContext, suggest));
                                }

                                // The listener is set again on every reply so it captures the
                                // newest suggest array; a tap at position 2 submits suggest[2]
                                // through the same path as a typed query.
                                searchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        onQueryTextSubmit(suggest[position]);
                                        if (searchView.isSearchOpen())
                                            searchView.closeSearch();
                                    }
                                });

                            } catch (SAXException | ParserConfigurationException | IOException e) {

                            }

                        }

                    });

                    // Called as soon as the request is queued, before its reply, so it shows
                    // whatever adapter is current at that moment.
                    searchView.showSuggestions();
                    return true;
                }
                return false;
            }
        });

        // Posted to the main looper so the search overlay opens after onCreate has returned; the
        // checks avoid acting on a missing view or reopening an open search.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (searchView != null && !searchView.isSearchOpen()) {
                    searchView.showSearch(false);
                }

            }
        });
        // Replaces the layout manager set above with an explicitly vertical, non-reversed one.
        resultList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        OverScrollDecoratorHelper.setUpOverScroll(resultList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        adapter.setLoadMoreListener(new VideoAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No token means either no first page yet or the last page was reached, so nothing
                // is requested.
                if (nextPageToken != null) {
                    App.tracker().send(new HitBuilders.EventBuilder()
                            .setCategory("Action")
                            .setAction("loadmore-searcg")
                            .setLabel("Loadmore")
                            .build());
                    // Deferred by 10 ms so the placeholder insert in loadMore runs on a later
                    // main-loop pass instead of inside the adapter's callback.
                    resultList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadMore();
                        }
                    }, 10);
                }
            }
        });
        // The first scroll of any size turns item animation off, and nothing here turns it back
        // on.
        resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (adapter != null && adapter.isEnableAnim()) {
                    adapter.enableAnim(false);
                }
            }
        });

    }

    /**
     * Appends one "load" placeholder as the last item. Every outcome below removes it; a reply
     * whose placeholder a new search has cleared is dropped.
     */
    private void loadMore() {
        // The placeholder is a distinct object, so remove(load) below finds this exact instance
        // and no other item.
        final VideoBean load = new VideoBean("load");
        list.add(load);
        adapter.enableAnim(false);
        // Only the new last row is announced, so the rows already shown are not rebound.
        adapter.notifyItemInserted(list.size() - 1);
        OkHttpUtils.get().url(Developer.getSearchVideos(queryString, nextPageToken, 25)).build()
                .execute(new LoadJson<SearchVideo>(builder.create(), SearchVideo.class) {
                    @Override
                    public void onResponse(SearchVideo response, int id) {
                        if (response != null) {
                            if (!list.remove(load)) return;
                            // The token from this page replaces the old one; when it is null,
                            // onLoadMore stops requesting further pages.
                            nextPageToken = response.getNextPageToken();
                            ArrayList<VideoBean> videoBeans = VideoBean.getListFromResource(response);
                            if (videoBeans.size() > 0) {
                                list.addAll(videoBeans);
                            } else {
                                // An empty page switches paging off and shows a message; the
                                // context check skips the toast once the fragment has no context.
                                adapter.setMoreDataAvailable(false);
                                if (getContext() != null)
                                    Toast.makeText(getContext(), getContext().getString(R.string.no_more_video), Toast.LENGTH_LONG).show();
                            }
                            adapter.enableAnim(false);
                            adapter.notifyDataChanged();
                        } else {
                            // A null response only drops the placeholder; the token stays
                            // unchanged, so the next load-more call asks for the same page again.
                            if (!list.remove(load)) return;
                            adapter.enableAnim(false);
                            adapter.notifyDataChanged();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The superclass handling runs first, then the placeholder goes as in the
                        // other outcomes.
                        super.onError(call, e, id);
                        if (!list.remove(load)) return;
                        adapter.enableAnim(false);
                        adapter.notifyDataChanged();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the superclass call so late network replies can see that the fragment is
        // gone.
        mContext = null;
    }
}
