/*
 * Covers adding a land to a staged verification record and keeping a record's lands across
 * rotation. The first test goes from the work tab to the record list and a record's detail, taps
 * the add-land footer, and draws the land on the map screens. The result of each map screen is
 * handed back to the intermediate launcher screen by hand with receiveResult, after which the test
 * returns to the detail screen and checks the new land and its coordinates.
 */
package com.dalverio.survey.verify;

import android.app.Activity;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.map.MapSteps;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.map.AMapDrawActivity;
import com.dalverio.survey.ui.components.map.BoxMapDrawActivity;
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** 新增地块: a staged record's land footer stages it and opens the land drawing; the drawn land comes back to the record. */
@RunWith(RobolectricTestRunner.class)
public class VerifyLandTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aDrawnLandComesBackToTheRecord() {
        Activity main = VerifySteps.workTab(host, "dv0001", "Survey#2026");
        UiSteps.tapText(main, "验标管理");
        Activity home = host.follow(main, 5000);
        host.idleUntil(() -> UiSteps.findText(home, "刘大山") != null, 8000);
        UiSteps.tapText(home, "刘大山");
        VerifyDetailActivity detail = (VerifyDetailActivity) host.follow(home, 5000);
        host.idleUntil(() -> UiSteps.findText(detail, "西坡旱地") != null, 8000);
        // The footer is below the lands, so it is scrolled into view before the tap.
        VerifySteps.scrollTo(host, detail, "\uE616 新增地块");
        UiSteps.findText(detail, "\uE616 新增地块").performClick();

        // The footer opens an intermediate launcher screen; if none opens, the message shows the
        // detail screen and the last toast.
        Activity launcher = host.follow(detail, 8000);
        assertNotNull(AppHost.screen(detail) + " " + AppHost.lastToast(), launcher);
        AMapDrawActivity map = (AMapDrawActivity) host.follow(launcher, 5000);
        // The map screen receives the record's ID number in the id_no extra.
        assertEquals("320101198001011231", map.getIntent().getStringExtra("id_no"));
        // the satellite map: its snapshot, which the land's details are handed back with, runs on the JVM
        UiSteps.tapLater(host, map, "llMapSwitch");
        // Hands the map screen's result code and intent to the launcher, which then opens the box
        // drawing screen.
        shadowOf(launcher).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        BoxMapDrawActivity box = (BoxMapDrawActivity) host.follow(launcher, 5000);
        host.idleUntil(box::isMapReady, 5000);
        // Three lon,lat points separated by '*', giving a triangle.
        MapSteps.typePoints(host, box, "118.800000,32.060000*118.801000,32.060000*118.801000,32.061000");
        UiSteps.tapLater(host, box, "llMapInfo");
        host.idleUntil(() -> UiSteps.findText(box, "完善地块信息") != null, 5000);
        UiSteps.type(box, "confirmationCodeLayout", "3201010003");
        UiSteps.type(box, "confirmationNameLayout", "南塘田");
        UiSteps.tapLater(host, box, "tv_confirm");
        // Confirming the land details finishes the box screen; only then is its result ready to
        // pass on.
        host.idleUntil(box::isFinishing, 8000);
        shadowOf(launcher).receiveResult(box.getIntent(), shadowOf(box).getResultCode(), shadowOf(box).getResultIntent());
        // The launcher finishes once it has the drawn land.
        host.idleUntil(launcher::isFinishing, 3000);

        host.returnTo(detail);
        VerifySteps.scrollTo(host, detail, "南塘田");
        assertNotNull(AppHost.screen(detail), UiSteps.findText(detail, "南塘田"));
        // The record had two lands; the drawn one is third, at index 2.
        assertEquals(3, detail.verifyDetail.getPrpcmobileLandDetailDtos().size());
        // One coordinate is stored per typed point, so three carry the new land's serial number.
        assertEquals(3, detail.verifyDetail.getPrpcmobileCoordinateDtos().stream()
                .filter(c -> c.getSerialNo().equals(detail.verifyDetail.getPrpcmobileLandDetailDtos().get(2).getSerialNo())).count());
    }

    @Test
    public void theLandsStillShowAfterTheDeviceIsRotated() {
        Activity main = VerifySteps.workTab(host, "dv0001", "Survey#2026");
        UiSteps.tapText(main, "验标管理");
        Activity home = host.follow(main, 5000);
        host.idleUntil(() -> UiSteps.findText(home, "刘大山") != null, 8000);
        UiSteps.tapText(home, "刘大山");
        // The page is rebuilt from the intent that navigation produced, so the controller owns it
        // and can recreate it.
        ActivityController<VerifyDetailActivity> page = Robolectric.buildActivity(VerifyDetailActivity.class,
                host.follow(home, 5000).getIntent()).setup();
        host.idleUntil(() -> UiSteps.findText(page.get(), "西坡旱地") != null, 8000);
        // recreate destroys and rebuilds the activity the way a rotation does.
        page.recreate();
        host.idleUntil(() -> UiSteps.findText(page.get(), "西坡旱地") != null, 3000);
        assertNotNull(AppHost.screen(page.get()), UiSteps.findText(page.get(), "西坡旱地"));
    }
}
