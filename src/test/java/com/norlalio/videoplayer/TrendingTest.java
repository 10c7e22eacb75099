package com.norlalio.videoplayer;

import android.support.v7.widget.RecyclerView;

import com.norlalio.videoplayer.ui.adapter.holder.ChartViewHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TrendingTest extends AppHarness {

    @Test
    public void homeShowsTheRegionsChartNumberedAndPlaysFromIt() throws Exception {
        List<String> ranked = Files.readAllLines(Paths.get("stubs/server/catalog.tsv")).stream().skip(1)
                .map(line -> line.split("\t")).filter(f -> f[7].equals("VN"))
                .sorted((a, b) -> Long.compare(Long.parseLong(b[6]), Long.parseLong(a[6])))
                .map(f -> f[1]).collect(Collectors.toList());
        launch();
        RecyclerView chart = loaded(top(0), R.id.rv_chart, 25);
        assertEquals(25, chart.getAdapter().getItemCount());
        for (int i = 0; i < 25; i += 6) {
            row(chart, i);
            ChartViewHolder holder = (ChartViewHolder) chart.findViewHolderForAdapterPosition(i);
            assertEquals(String.valueOf(i + 1), holder.getChartPosition().getText());
            assertEquals(ranked.get(i), holder.getTitle().getText());
        }
        row(chart, 4).performClick();
        assertTrue(played().endsWith("@4"));
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream().anyMatch(log -> log.msg.contains("PlayChart")));
    }

    @Test
    public void failedLoadShowsTheErrorAndTriesAgain() throws Exception {
        String api = standIn.server.baseUrl();
        StandInRule.pointAt(api + "nowhere/");
        launch();
        StandInRule.waitFor(() -> "Sorry! Some error occurred!".equals(ShadowToast.getTextOfLatestToast()));
        StandInRule.pointAt(api);
        loaded(top(0), R.id.rv_chart, 25);
    }
}
