package com.norlalio.videoplayer;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import standin.VideoApiStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the API stand-in of stubs/ on 127.0.0.1 for one test and points the app's addresses at it.
 */
public class StandInRule extends ExternalResource {
    public VideoApiStandIn server;

    @Override
    protected void before() throws Throwable {
        server = VideoApiStandIn.start(0, Paths.get("stubs/server/catalog.tsv"));
        pointAt(server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
    }

    public static void pointAt(String baseUrl) {
        System.setProperty("videoplayer.api", baseUrl);
        System.setProperty("videoplayer.suggest", baseUrl);
    }

    /** Points the app at a port whose requests hang, then fail once it is closed. */
    public static ServerSocket hold() throws IOException {
        ServerSocket held = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        pointAt("http://127.0.0.1:" + held.getLocalPort() + "/");
        return held;
    }

    /** Runs the main looper until the condition holds: the answers come from okhttp's threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) return;
        }
        throw new AssertionError("timed out");
    }
}
