/*
 * Shared steps for the ledger tests: getting from the work tab to the ledger home and create
 * screens, storing pictures as the camera does, signing on the signature pad, and reading screen
 * text and store rows. Navigation goes step by step through host.follow, each step asserting the
 * class of the activity it lands on, so a wrong screen fails at once. takePicture writes both a
 * file and a Room row under one key, which the screens later read and upload. rows and is give
 * every test one locked, null-tolerant way to query host.server's store.
 */
package com.dalverio.survey.ledger;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.ledger.LedgerCreateActivity;
import com.dalverio.survey.ui.components.ledger.LedgerEnterHomeActivity;
import com.dalverio.survey.ui.components.ledger.LedgerHomeActivity;
import com.dalverio.survey.ui.components.ledger.LedgerHomeFragment;
import com.dalverio.survey.ui.components.other.SignatureViewActivity;
import com.dalverio.survey.logic.model.bean.LedgerHomeItem;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Steps the ledger tests share: the way in from the work tab, pictures as the camera keeps them, rows. */
final class LedgerSteps {
    /**
     * Static helpers only; the private constructor keeps the class from being instantiated.
     */
    private LedgerSteps() {
    }

    /** Logs in, taps the work tab's "多批次查勘" tile and opens the breeding ("1") or plant ("2") ledgers. */
    static LedgerHomeActivity home(AppHost host, String type) {
        return home(host, UiSteps.workTab(host), type);
    }

    static LedgerHomeActivity home(AppHost host, Activity main, String type) {
        UiSteps.tapText(main, "多批次查勘");
        Activity enter = host.follow(main, 5000);
        assertNotNull(enter);
        assertEquals(LedgerEnterHomeActivity.class, enter.getClass());
        // Any type other than "1" opens the plant ledgers.
        AppHost.tap(enter, "1".equals(type) ? "btnBreedLedger" : "btnPlantLedger");
        Activity home = host.follow(enter, 5000);
        assertNotNull(home);
        assertEquals(LedgerHomeActivity.class, home.getClass());
        return (LedgerHomeActivity) home;
    }

    static LedgerCreateActivity newLedger(AppHost host, LedgerHomeActivity home) {
        AppHost.tap(home, "btnNewLedger");
        Activity create = host.follow(home, 5000);
        assertNotNull(create);
        return (LedgerCreateActivity) create;
    }

    /** A picture taken on the create screen, kept as the camera keeps it: a file and a row under the screen's key. */
    static void takePicture(LedgerCreateActivity create, String name) throws IOException {
        // Before the first save a new ledger's pictures are keyed by the generated number in its
        // view model.
        takePicture(create.getViewModel().registNo, name);
    }

    /** A picture kept under the key (a new ledger's generated number, or a saved record's id). */
    static void takePicture(String key, String name) throws IOException {
        // The path comes from SurveyFilePaths with the key and name; mkdirs creates missing
        // folders so the stream can open.
        File file = SurveyFilePaths.getImageFile(key, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        }
        Image image = new Image(0, false, 3, null);
        // Both the case number and the info id are set to the key, so a lookup by either finds the
        // row.
        image.setRegistNo(key);
        image.setTestInfoId(key);
        image.setPicName(name);
        image.setPicType("1");
        image.setFromType(1);
        image.setCreatedBy("dv0001");
        // Room refuses the main thread, as the camera's own saving runs off it
        Thread saving = new Thread(() -> AppDatabase.Companion.getDatabase().imageDao().insertImage(image));
        // Starting and joining makes the insert finish before the caller continues; an
        // interruption is rethrown as IOException.
        saving.start();
        try {
            saving.join();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** Taps the create screen's signature row, draws on the pad it opens, saves and comes back. */
    static void sign(AppHost host, LedgerCreateActivity create, String row) {
        AppHost.tap(create, row);
        Activity pad = host.follow(create, 5000);
        assertNotNull("the row opens the signature pad", pad);
        assertEquals(SignatureViewActivity.class, pad.getClass());
        View view = AppHost.find(pad, "signatureView");
        // The three events share down time t and form one stroke from (20,20) to (140,30), 10 ms
        // apart.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 140, 30, 0));
        AppHost.tap(pad, "signSaveBtn");
        // idleUntil's result is asserted so a pad that never closes fails here.
        assertTrue("saving closes the pad", host.idleUntil(pad::isFinishing, 5000));
        host.returnTo(create);
    }

    static String text(Activity a, String id) {
        // Throws ClassCastException when the view is not a TextView.
        return ((TextView) AppHost.find(a, id)).getText().toString();
    }

    /**
     * Waits until the shown list of ledgers holds the insured, then scrolls it back to its top as
     * a person does (rows added above the ones on screen appear above the view).
     */
    static void showLedger(AppHost host, LedgerHomeActivity home, String insured) {
        LedgerHomeFragment shown = null;
        // Keeps the last fragment that is not hidden, which is the tab on screen; the cast fails
        // if that is not a LedgerHomeFragment.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                shown = (LedgerHomeFragment) f;
            }
        }
        LedgerHomeFragment list = shown;
        assertNotNull(list);
        // The adapter data is checked rather than the screen, because a new row can be off screen.
        host.idleUntil(() -> list.adapter.getData().stream()
                .anyMatch(o -> insured.equals(((LedgerHomeItem) o).getInsureName())), 8000);
        // Scrolling to the top brings rows inserted above the visible ones into view.
        list.getBinding().refreshInclude.recyclerView.scrollToPosition(0);
        host.idleUntil(() -> UiSteps.findText(home, insured) != null, 5000);
    }

    /** Taps the list row at the position (its item click). */
    static void tapRow(AppHost host, Activity a, int position) {
        RecyclerView list = (RecyclerView) AppHost.find(a, "recyclerView");
        // Waits until the row has a view holder, so performClick hits the row's item click.
        host.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertTrue(row.performClick());
    }

    static List<JsonObject> rows(AppHost host, String table, Predicate<JsonObject> where) {
        // select runs under the store's lock so rows are not read while a change made under the
        // same lock is in progress.
        synchronized (host.server.store()) {
            return host.server.store().select(table, where::test);
        }
    }

    static boolean is(JsonObject row, String field, String value) {
        // False when the field is missing or JSON null; otherwise compares its string form, so a
        // stored 3.0 only matches "3.0".
        return row.has(field) && !row.get(field).isJsonNull() && value.equals(row.get(field).getAsString());
    }
}
