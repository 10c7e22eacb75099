/*
 * Runs as a JUnit test that starts the app, waits until the chart has rows, lays the chart out on
 * a fixed large area, and prints the toolbar title, the texts of each laid-out row and the bottom
 * tab labels.
 */
package com.norlalio.videoplayer;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;

/**
 * Starts the app under Robolectric against the API stand-in and prints its first screen.
 * Not a test: run it with the README's start command.
 */
public class AppLauncher extends AppHarness {

    @Test
    public void start() throws Exception {
        // Prints the server's address first, so requests seen there can be matched to this run.
        System.out.println("API stand-in at " + standIn.server.baseUrl());
        launch();
        final RecyclerView chart = activity.findViewById(R.id.rv_chart);
        StandInRule.waitFor(() -> chart.getAdapter().getItemCount() > 0);
        // The chart is forced to exactly 1080 by 20000 pixels so that many rows are laid out at
        // once; the loop below prints only children that are laid out.
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1080, 20000);
        System.out.println("Screen: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        for (int i = 0; i < chart.getChildCount(); i++) System.out.println("  " + texts(chart.getChildAt(i)));
        System.out.println("Tabs: " + texts(activity.findViewById(R.id.bottom_navigation)));
    }
}
