package com.norlalio.videoplayer;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlalio.videoplayer.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric against the API stand-in and prints its first screen.
 * Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void launch() throws Exception {
        System.out.println("API stand-in at " + standIn.server.baseUrl());
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView chart = activity.findViewById(R.id.rv_chart);
        StandInRule.waitFor(() -> chart.getAdapter().getItemCount() > 0);
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1080, 20000);
        System.out.println("Screen: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        for (int i = 0; i < chart.getChildCount(); i++) System.out.println("  " + texts(chart.getChildAt(i)));
        System.out.println("Tabs: " + texts(activity.findViewById(R.id.bottom_navigation)));
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}
