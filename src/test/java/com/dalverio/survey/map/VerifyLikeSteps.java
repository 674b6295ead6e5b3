package com.dalverio.survey.map;

import android.app.Activity;
import android.view.View;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Steps of the map screens' tests. */
final class VerifyLikeSteps {
    private VerifyLikeSteps() {
    }

    /** Taps the text's nearest clickable view. */
    static void tapClickable(Activity a, String text) {
        View v = UiSteps.findText(a, text);
        assertNotNull(text + " on " + AppHost.screen(a), v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        assertTrue(v.performClick());
    }
}
