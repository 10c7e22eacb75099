/*
 * Creates the one analytics tracker when the process starts and keeps it in a static field, so any
 * screen can reach it through tracker() without needing a Context.
 */
package com.norlalio.videoplayer.app;

import android.app.Application;

import com.norlalio.videoplayer.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Application holding the one analytics tracker that every screen reports to.
 */
public class App extends Application {
    /**
     * Null until onCreate has run.
     */
    private static Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.app_name));
    }

    public static Tracker tracker() {
        return tracker;
    }
}
