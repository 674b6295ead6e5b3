/*
 * Drives the 耳标识别 screen through EarReader instead of a real BLE device. openReader walks the home
 * tiles to the screen and follows it. linkedReader gives the phone BLE and advertises BT05 until
 * the screen is linked. read taps the state label and feeds frames in the read window. The state
 * label's text is the only progress signal, so every step waits on it through waitState. Each test
 * starts with no reader in range and closes the host afterwards.
 */
package com.dalverio.survey.eartag;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.activity.CalnoVexActivity;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.devices.EarReader;
import com.dalverio.survey.report.UiSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The ear-tag reader screen (home tile 耳标识别): it finds the BT05 reader, links and subscribes,
 * and a read lists the tag numbers the reader sends; only frames whose check word the app's key
 * signed are taken.
 */
@RunWith(RobolectricTestRunner.class)
public class EarTagReaderTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own host and no screen
     * carries over.
     */
    private final AppHost host = new AppHost();

    @Before
    public void noReaderYet() {
        // Runs before each test, so none starts with a reader advertising.
        EarReader.outOfRange();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Logs in, opens the home tab's 耳标识别 tile. */
    private CalnoVexActivity openReader() {
        Activity main = UiSteps.workTab(host);
        // The tile sits on the home tab, so the test switches there from the screen workTab
        // returned.
        AppHost.tap(main, "tabHome");
        RecyclerView tiles = (RecyclerView) AppHost.find(main, "homeRv");
        host.idleUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0, 5000);
        // The tile list is a RecyclerView that binds only the rows in view, so the text search can
        // miss the tile until it is scrolled in. The loop scrolls four positions at a time, waits
        // up to 300 ms after each scroll, and stops once the text is found or the positions run
        // out.
        for (int i = 0; i < tiles.getAdapter().getItemCount() && UiSteps.findText(main, "耳标识别") == null; i += 4) {
            tiles.scrollToPosition(i);
            host.idleUntil(() -> UiSteps.findText(main, "耳标识别") != null, 300);
        }
        UiSteps.tapText(main, "耳标识别");
        Activity reader = host.follow(main, 5000);
        assertNotNull(reader);
        assertEquals(CalnoVexActivity.class, reader.getClass());
        return (CalnoVexActivity) reader;
    }

    private void waitState(CalnoVexActivity reader, String state) {
        // Waits up to 8000 ms; the assert then repeats the check and prints the label's actual
        // text if it fails.
        host.idleUntil(() -> reader.getBleStateText().getText().toString().contains(state), 8000);
        assertTrue(reader.getBleStateText().getText().toString(), reader.getBleStateText().getText().toString().contains(state));
    }

    /** Finds, links and subscribes to the reader, as the screen does on opening. */
    private CalnoVexActivity linkedReader() {
        EarReader.phoneHasBle();
        CalnoVexActivity reader = openReader();
        // Retried until it reports true, for up to 5000 ms.
        host.idleUntil(() -> EarReader.advertise("BT05"), 5000);
        waitState(reader, "点击读取耳标号");
        return reader;
    }

    /** Taps the state label (a read) and lets the reader send these frames in the read window. */
    private void read(CalnoVexActivity reader, byte[]... frames) {
        // The condition never holds, so the full 2100 ms pass before the tap.
        host.idleUntil(() -> false, 2100);
        ((View) reader.getBleStateText().getParent()).performClick();
        waitState(reader, "正在读取耳标号");
        for (byte[] f : frames) EarReader.notify(f);
        waitState(reader, "点击读取耳标号");
    }

    @Test
    public void readTagsAndPickOne() {
        CalnoVexActivity reader = linkedReader();
        List<String> picked = new ArrayList<>();
        // Receives the tapped tag; returning kotlin.Unit meets the Kotlin function type the field
        // expects.
        CalnoVexActivity.textCallback = tag -> {
            picked.add(tag);
            return kotlin.Unit.INSTANCE;
        };
        // the same tag twice in one window is listed once
        read(reader, EarReader.tagFrame(12, 3, 456, true), EarReader.tagFrame(12, 3, 457, true), EarReader.tagFrame(12, 3, 456, true));
        // Three frames carry only two distinct serials: 456 is listed once, and entries stay in
        // the order they were first seen.
        assertEquals(2, reader.getTagList().size());
        // tagFrame(12, 3, 456) becomes 0012 + 0003 + 0000456: factory and area are padded to four
        // digits and the serial to seven.
        assertEquals("001200030000456", reader.getTagList().get(0));
        assertEquals("001200030000457", reader.getTagList().get(1));
        host.idleUntil(() -> UiSteps.findText(reader, "001200030000457") != null, 3000);
        UiSteps.tapText(reader, "001200030000457");
        // Only the tapped tag reaches the callback, and the pick closes the screen.
        assertEquals(List.of("001200030000457"), picked);
        assertTrue(reader.isFinishing());
    }

    @Test
    public void framesFailingTheTagCheckAreRefused() {
        CalnoVexActivity reader = linkedReader();
        // a frame whose check word was not signed with the key gives no tag
        read(reader, EarReader.tagFrame(12, 3, 458, false));
        assertTrue(reader.getTagList().toString(), reader.getTagList().isEmpty());
        // A read that yields no tag ends with this toast.
        UiSteps.expectToast(host, "未读取到耳标号");
        // a signed frame with a wrong frame checksum is dropped too; the next good one is read
        byte[] broken = EarReader.tagFrame(12, 3, 459, true);
        broken[22]++;
        // Both frames go in one read, and the list holds only 460: 459 is missing even though its
        // check word was signed.
        read(reader, broken, EarReader.tagFrame(12, 3, 460, true));
        assertEquals(List.of("001200030000460"), reader.getTagList());
    }

    @Test
    public void twoByteCodesAndTwoFramesInOneNotificationAreRead() {
        CalnoVexActivity reader = linkedReader();
        // a byte between the frames is skipped; factory and area keep their high bytes
        byte[] first = EarReader.tagFrame(1234, 567, 461, true), second = EarReader.tagFrame(12, 3, 462, true);
        // Leaves one spare byte between the frames; Java zero-fills new arrays, so the gap is a 0
        // at index first.length.
        byte[] both = new byte[first.length + 1 + second.length];
        System.arraycopy(first, 0, both, 0, first.length);
        System.arraycopy(second, 0, both, first.length + 1, second.length);
        read(reader, both);
        // 1234 and 567 give 1234 + 0567 + 0000461, so both bytes of each code count, and the frame
        // after the gap still parses.
        assertEquals(List.of("123405670000461", "001200030000462"), reader.getTagList());
    }

    @Test
    public void noReaderOrNoBleAsksToRetry() {
        // a phone without BLE: initialisation fails
        CalnoVexActivity reader = openReader();
        // phoneHasBle was not called for this screen, so it stops at initialisation.
        waitState(reader, "初始化失败,请重试！");
        // Closes the failed screen, so the next openReader starts a fresh one.
        reader.finish();
        // with BLE but no BT05 in range the scan ends empty; a tap on the retry label starts over
        EarReader.phoneHasBle();
        CalnoVexActivity again = openReader();
        // Only HC-08 is advertised, not BT05, so the scan finds nothing to link.
        host.idleUntil(() -> EarReader.advertise("HC-08"), 5000);
        waitState(again, "未扫描到BT05设备,请重试！");
        ((View) again.getBleStateText().getParent()).performClick();
        host.idleUntil(() -> EarReader.advertise("BT05"), 5000);
        // The tap on the retry label starts a new scan, which links once BT05 is advertised.
        waitState(again, "点击读取耳标号");
    }
}
