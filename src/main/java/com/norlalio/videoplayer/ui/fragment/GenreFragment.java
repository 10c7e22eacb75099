/*
 * Loads the genre catalogue from the bundled "genres.json" asset with Gson and shows it as a
 * two-column grid. Tapping a genre pushes a PlayListFragment built from that genre onto the
 * fragment stack. Everything happens once in onCreate, and there is no later reload.
 */
package com.norlalio.videoplayer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.base.AbsSwipeBackFragment;
import com.norlalio.videoplayer.data.genre.Genres;
import com.norlalio.videoplayer.lib.widget.OverScrollDecoratorHelper;
import com.norlalio.videoplayer.ui.adapter.GenresAdapter;
import com.norlalio.videoplayer.util.Developer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

public class GenreFragment extends AbsSwipeBackFragment {
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.rv_channel_playlist)
    protected RecyclerView listView;

    private Gson gson;
    private GsonBuilder builder;
    private GenresAdapter adapter;
    private ArrayList<Genres.GenresBean> list;

    public static GenreFragment newInstance() {
        Bundle args = new Bundle();

        GenreFragment fragment = new GenreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_fragment_genre);
        ButterKnife.bind(this, getView());

        toolbar.setTitle(getString(R.string.genres_list_title));
        toolbar.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_toolbar));
        initToolbarMenu(toolbar);
        initToolbarBack(toolbar);

        list = new ArrayList<>();
        adapter = new GenresAdapter(getContext());
        // The adapter keeps this same list object, so filling it below with addAll and calling
        // notifyDataSetChanged is enough to show the genres without calling setList again.
        adapter.setList(list);
        listView.setAdapter(adapter);
        builder = new GsonBuilder();
        // Pretty printing and null serialization change only the JSON that Gson writes; the
        // fromJson call below parses the same either way.
        builder.setPrettyPrinting().serializeNulls();
        listView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        gson = builder.create();
        // The asset text is parsed into a Genres object and only its getGenres list is kept,
        // appended to the empty list created above.
        list.addAll(gson.fromJson(Developer.getAssets(getContext().getResources(), "genres.json"), Genres.class).getGenres());
        adapter.notifyDataSetChanged();
        adapter.setOnClickItemListener(new GenresAdapter.OnClickItemListener() {
            @Override
            public void onClick(ArrayList<Genres.GenresBean> list, int index) {
                // The listener receives the adapter's list, so index selects the tapped genre,
                // which is handed to the new fragment.
                start(PlayListFragment.newInstance(list.get(index)));
            }
        });


        OverScrollDecoratorHelper.setUpOverScroll(listView, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
    }
}
