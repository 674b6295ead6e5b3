package com.dalverio.survey.insurance;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dalverio.insurance.ui.InsuranceHomeActivity;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.other.SignatureViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Steps the proposal tests share: the start to the proposal home screen, list choices, signatures. */
final class ProposalFlow {
    private ProposalFlow() {
    }

    /** Logs in, taps the work tab's 投保单管理 tile and waits for the first list page. */
    static InsuranceHomeActivity home(AppHost host) {
        Activity main = UiSteps.workTab(host);
        UiSteps.tapText(main, "投保单管理");
        Activity home = host.follow(main, 5000);
        assertNotNull(home);
        assertEquals(InsuranceHomeActivity.class, home.getClass());
        return (InsuranceHomeActivity) home;
    }

    /** Taps a selector, waits for its choice list, narrows it by the search box when it has one and taps the entry. */
    static void choose(AppHost host, Activity a, String selector, String search, String entry) {
        host.idleUntil(() -> false, 600);
        View box = AppHost.find(a, selector);
        assertNotNull(selector + " on " + AppHost.screen(a), box);
        View select = box.findViewById(a.getResources().getIdentifier("btnSelect", "id", a.getPackageName()));
        assertTrue(selector, (select != null ? select : box).performClick());
        host.idleUntil(() -> UiSteps.findText(a, entry) != null
                || AppHost.find(a, "etInput") != null && AppHost.find(a, "etInput").isShown(), 8000);
        View input = AppHost.find(a, "etInput");
        if (search != null && input instanceof EditText && input.isShown()) {
            ((EditText) input).setText(search);
        }
        assertTrue(entry + " offered on " + AppHost.screen(a), host.idleUntil(() -> UiSteps.findText(a, entry) != null, 8000));
        UiSteps.tapText(a, entry);
        host.idleUntil(() -> false, 300);
    }

    /** Draws on the signature pad the screen opened and saves it. */
    static void sign(AppHost host, Activity from) {
        Activity pad = host.follow(from, 5000);
        assertNotNull("the row opens the signature pad", pad);
        assertEquals(SignatureViewActivity.class, pad.getClass());
        View view = AppHost.find(pad, "signatureView");
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 140, 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 160, 40, 0));
        AppHost.tap(pad, "signSaveBtn");
        assertTrue("saving closes the pad", host.idleUntil(pad::isFinishing, 5000));
    }
}
