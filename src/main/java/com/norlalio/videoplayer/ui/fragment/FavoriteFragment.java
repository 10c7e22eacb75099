/*
 * Shows the favorite videos stored in the local "db.sqlite" database as an animated vertical list
 * and starts playback when a row is tapped. onCreate inflates and binds the views, sets up the
 * toolbar, opens a DataHelper and fills the adapter from it. onResume reloads the same query
 * through update so rows changed while the fragment was hidden show up. The DataHelper field is
 * shared by these lifecycle methods: it exists only between onCreate and onDestroy, so update must
 * not be called outside that window.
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
import com.norlalio.videoplayer.data.video.VideoBean;
import com.norlalio.videoplayer.lib.widget.OverScrollDecoratorHelper;
import com.norlalio.videoplayer.streamservice.PlayBackService;
import com.norlalio.videoplayer.ui.adapter.VideoAdapter;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;

public class FavoriteFragment extends AbsSwipeBackFragment {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.rv_favorite_list)
    protected RecyclerView favoriteList;
    private DataHelper dbHelper;
    private VideoAdapter favoriteAdapter;

    public static FavoriteFragment newInstance() {
        Bundle args = new Bundle();
        FavoriteFragment fragment = new FavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_fragment_favorite);
        // Butter Knife binds against the view that setContentView just installed, so this call
        // must stay after it or the toolbar and list fields stay null.
        ButterKnife.bind(this, getView());

        toolbar.setTitle(getString(R.string.tab_favorite_video));
        toolbar.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_toolbar));

        initToolbarBack(toolbar);
        initToolbarMenu(toolbar);

        dbHelper = new DataHelper(getContext(), "db.sqlite");

        favoriteAdapter = new VideoAdapter(getContext());
        // The list is loaded once here and again in onResume, so on first display the database is
        // queried twice.
        favoriteAdapter.setList((ArrayList) dbHelper.getFavoriteVideo());
        favoriteAdapter.setType(VideoAdapter.TYPE_FAVORITE);
        favoriteAdapter.setFirstOnly(false);
        favoriteAdapter.setDuration(500);
        favoriteAdapter.setInterpolator(new OvershootInterpolator(.5f));

        favoriteList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        favoriteList.setAdapter(favoriteAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(favoriteList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        favoriteAdapter.setOnClickItemListener(new VideoAdapter.OnClickItemListener() {
            @Override
            public void onClick(ArrayList<Object> list, int index) {
                ArrayList<VideoBean> playList = new ArrayList<>();
                // Keeps only elements whose runtime class is exactly VideoBean; comparing class
                // strings rejects subclasses as well as any other item types, unlike instanceof.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getClass().toString().equals(VideoBean.class.toString())) {
                        playList.add((VideoBean) list.get(i));
                    }
                }
                // The filtered list becomes the playback queue and index is passed through
                // unchanged as the starting position.
                PlayBackService.playVideoFromPlayList(getContext(), "favorite_list", playList, index);
                // Each tap that starts playback also sends one "playvideo" analytics event.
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
        // Refreshing before super.onResume means the adapter already holds fresh rows when the
        // fragment becomes active.
        update();
        super.onResume();
    }

    public void update() {
        favoriteAdapter.setList((ArrayList) dbHelper.getFavoriteVideo());
        favoriteAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        // Closes the database helper opened in onCreate; the fragment must not use dbHelper after
        // this.
        dbHelper.close();
        super.onDestroy();
    }
}
