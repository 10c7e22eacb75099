/*
 * onCreate sets the layout, finds the views, links the favorites label to FavoriteFragment, and
 * fills the playlist list from its own DataHelper on "db.sqlite". update reloads every stored
 * playlist into the adapter and redraws, and can run again after playlists change. onDestroy
 * closes the DataHelper, so update must not run after it.
 */
package com.norlalio.videoplayer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.base.AbsMainFragment;
import com.norlalio.videoplayer.data.DataHelper;
import com.norlalio.videoplayer.data.playlist.PlayList;
import com.norlalio.videoplayer.ui.adapter.PlayListAdapter;

import java.util.ArrayList;

/**
 * Root screen of the personal tab: the way to the favorite videos and the user's playlists.
 */
public class PersonalFragment extends AbsMainFragment {

    private Toolbar toolbar;
    private TextView favorite;
    private RecyclerView playListView;
    /**
     * Opened in onCreate and closed in onDestroy; update depends on it being open.
     */
    private DataHelper dbHelper;
    private PlayListAdapter playListAdapter;

    public static PersonalFragment newInstance() {
        Bundle args = new Bundle();
        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the lookups below, which read views from getView().
        setContentView(R.layout.view_fragment_personal);
        toolbar = getView().findViewById(R.id.toolbar);
        favorite = getView().findViewById(R.id.tv_personal_favorite);
        playListView = getView().findViewById(R.id.rv_personal_playlist);

        toolbar.setTitle(getString(R.string.tab_personal_title));
        initToolbarMenu(toolbar);

        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(FavoriteFragment.newInstance());
            }
        });

        dbHelper = new DataHelper(getContext(), "db.sqlite");
        playListAdapter = new PlayListAdapter(getContext());
        playListAdapter.setOnClickItemListener(new PlayListAdapter.OnClickItemListener() {
            @Override
            public void onClick(ArrayList<PlayList> list, int position) {
                // The tapped PlayList opens in a NormalPlaylistFragment.
                start(NormalPlaylistFragment.newInstance(list.get(position)));
            }
        });
        playListView.setLayoutManager(new LinearLayoutManager(getContext()));
        playListView.setAdapter(playListAdapter);
        // Runs once the adapter is attached, so the first list appears at once.
        update();
    }

    public void update() {
        // A fresh list from the database replaces the old reference each time.
        playListAdapter.setList(dbHelper.getPlayLists());
        playListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Closed before super.onDestroy, after which update must not be called.
        dbHelper.close();
        super.onDestroy();
    }
}
