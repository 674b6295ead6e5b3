/*
 * Logs in through FireTest.login, starts InsuredWeatherDataActivity by intent, and waits for its
 * adapter to hold two reports before tapping rows. Downloads land in a weather folder under the
 * activity's cache dir. The tests poll that folder until one file appears, and the first test also
 * reads the file as ASCII to find the marker W0001.
 */
package com.dalverio.survey.warn;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.fire.FireTest;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.other.InsuredWeatherDataActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The insured areas' weather reports (nothing in the app opens the screen: started as the system would). */
@RunWith(RobolectricTestRunner.class)
public class WeatherDataTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theUsersReportsListNewestFirstAndAReportFileOpens() throws Exception {
        Activity main = FireTest.login(host);
        InsuredWeatherDataActivity weather = host.start(new Intent(main, InsuredWeatherDataActivity.class), InsuredWeatherDataActivity.class);
        // The wait's result is ignored; the assertion below repeats the count with the last toast
        // as its message, so a load error shows its text.
        host.idleUntil(() -> weather.getAdapter().getData().size() == 2, 8000);
        assertEquals(AppHost.lastToast(), 2, weather.getAdapter().getData().size());
        assertNotNull(UiSteps.findText(weather, "2026-06-01\n2026年6月承保区域气象报告.pdf"));
        assertNotNull("the date falls back to the end, the text to the message", UiSteps.findText(weather, "2026-07-15\n7月中旬暴雨预警"));

        RecyclerView rows = (RecyclerView) AppHost.find(weather, "recyclerView");
        assertEquals("newest first", "2026-07-15", ((com.dalverio.survey.logic.model.bean.InsuredWeatherData) weather.getAdapter().getItem(0)).date());
        // Row 0, the newest, has no file, so tapping it only toasts; row 1 has a file to download.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        UiSteps.expectToast(host, "暂无报告文件");
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // downloaded into the cache and handed to the PDF viewer
        File reports = new File(weather.getCacheDir(), "weather");
        // list() is null until the folder exists, so each listing is checked before its length or
        // files are used.
        assertTrue(host.idleUntil(() -> reports.list() != null && reports.list().length == 1 && read(reports.listFiles()[0]).contains("W0001"), 8000));
    }

    /**
     * Returns an empty string on any read failure, so the poll keeps waiting instead of throwing.
     */
    private static String read(File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.US_ASCII);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    @Test
    public void aRowsDownloadButtonDownloadsItsReport() throws Exception {
        Activity main = FireTest.login(host);
        InsuredWeatherDataActivity weather = host.start(new Intent(main, InsuredWeatherDataActivity.class), InsuredWeatherDataActivity.class);
        host.idleUntil(() -> weather.getAdapter().getData().size() == 2, 8000);
        RecyclerView rows = (RecyclerView) AppHost.find(weather, "recyclerView");
        // Clicks only the row's own download button, found through R.id directly, not the row
        // itself.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(com.dalverio.survey.R.id.btnDownload).performClick();
        File reports = new File(weather.getCacheDir(), "weather");
        host.idleUntil(() -> reports.list() != null && reports.list().length == 1, 8000);
        // The listing is counted again after the unchecked wait; a missing folder counts as 0, so
        // the assertion fails on the count instead of throwing.
        assertEquals("the report is downloaded", 1, reports.list() == null ? 0 : reports.list().length);
    }
}
