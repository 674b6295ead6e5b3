/*
 * Checks one ear tag query from end to end. The 综合查询 tile opens the home of the lookups, its ear
 * tag entry opens the query screen, and a submitted tag number gives one row. That row must carry
 * the tag in brackets and its related policy number, and must not show the neighbouring tag
 * 320101000032.
 */
package com.dalverio.survey.mix;

import android.app.Activity;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.ui.components.ixnomex.MixCalnovexActivity;
import com.dalverio.survey.ui.components.ixnomex.MixHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 综合查询: the home tile opens the four lookups; an ear tag query lists that tag from the server's records. */
@RunWith(RobolectricTestRunner.class)
public class MixQueryTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void anEarTagQueryListsTheTagWithItsStateAndPolicy() {
        Activity home = MixSteps.open(host, "综合查询");
        assertEquals(MixHomeActivity.class, home.getClass());
        AppHost.tap(home, "mixEar");
        Activity ear = host.follow(home, 3000);
        assertEquals(MixCalnovexActivity.class, ear.getClass());
        AppHost.enter(ear, "etQueryValue", "320101000031");
        AppHost.tap(ear, "tvSubmit");
        // rows waits for the result list to fill, so the screen text read next already includes
        // the row.
        assertEquals(1, MixSteps.rows(host, ear));
        String screen = AppHost.screen(ear);
        assertTrue(screen, screen.contains("[320101000031]") && screen.contains("关联保单") && screen.contains("PDBV202632010000000001"));
        assertFalse(screen, screen.contains("320101000032"));
    }
}
