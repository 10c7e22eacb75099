/*
 * Hosts four tab fragments in one container and switches between them with hide and show, so each
 * tab keeps its own child back stack. On a fresh start it creates and adds all four, with only the
 * first visible. After re-creation it finds them again by tag and restores which one was shown.
 * Screen pushes and back presses go to the current tab.
 */
package com.norlalio.videoplayer.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.base.AbsFragment;
import com.norlalio.videoplayer.ui.tab.TabExplorer;
import com.norlalio.videoplayer.ui.tab.TabHome;
import com.norlalio.videoplayer.ui.tab.TabMoreOption;
import com.norlalio.videoplayer.ui.tab.TabPersonal;

/**
 * The start: a bottom bar over four tabs that are shown and hidden, never re-created.
 */
public class MainActivity extends AppCompatActivity {
    private static final String CURRENT_TAB = "current_tab";
    /**
     * Indexed like the bottom bar's menu items, since showTab receives an item's position.
     */
    private final AbsFragment[] tabs = new AbsFragment[4];
    /**
     * Index of the shown tab, 0 on a fresh start.
     */
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentManager manager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            tabs[0] = TabHome.newInstance();
            tabs[1] = TabExplorer.newInstance();
            tabs[2] = TabPersonal.newInstance();
            tabs[3] = TabMoreOption.newInstance();
            // The tags tab0 to tab3 let a re-created activity find these same fragments instead of
            // adding new ones.
            manager.beginTransaction()
                    .add(R.id.fl_tab_container, tabs[0], "tab0")
                    .add(R.id.fl_tab_container, tabs[1], "tab1").hide(tabs[1])
                    .add(R.id.fl_tab_container, tabs[2], "tab2").hide(tabs[2])
                    .add(R.id.fl_tab_container, tabs[3], "tab3").hide(tabs[3])
                    .commit();
        } else {
            // The fragment manager restores the fragments themselves, so only the array and the
            // current index need rebuilding.
            for (int i = 0; i < tabs.length; i++)
                tabs[i] = (AbsFragment) manager.findFragmentByTag("tab" + i);
            current = savedInstanceState.getInt(CURRENT_TAB);
        }
        final BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Menu menu = navigation.getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    // Items are matched by identity to find the index, so a tab's index is its
                    // item's order in the menu.
                    if (menu.getItem(i) == item) showTab(i);
                }
                // Returning true marks the item as selected in the bar.
                return true;
            }
        });
    }

    private void showTab(int index) {
        // Re-selecting the shown tab changes nothing.
        if (index == current) return;
        getSupportFragmentManager().beginTransaction().hide(tabs[current]).show(tabs[index]).commit();
        current = index;
    }

    /**
     * Pushes a screen in the shown tab.
     */
    public void start(AbsFragment fragment) {
        tabs[current].start(fragment);
    }

    @Override
    public void onBackPressed() {
        tabs[current].onBackPressedSupport();
    }

    /**
     * Back with only a tab's root left leaves the app.
     */
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_TAB, current);
    }
}
