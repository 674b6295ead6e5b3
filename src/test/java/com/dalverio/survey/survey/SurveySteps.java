/*
 * Helpers that drive the app's survey screens in Robolectric tests, each ending its step with an
 * assertion so a failure points at the step that stalled. openDetail, startSurvey, fillLossStep,
 * next and scenePhoto chain into toPreview, each returning the screen the next one needs, and sign
 * works on the preview that chain yields. dialog, choose and chooseOption find a dialog by its
 * fragment tag and tap a row of its list; findAll and texts walk a view tree depth-first for those
 * lookups. Every wait goes through AppHost.idleUntil with a timeout in milliseconds, so the
 * helpers run on the test thread against activities AppHost has already started.
 */
package com.dalverio.survey.survey;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.ui.components.other.SignatureViewActivity;
import com.dalverio.survey.ui.components.task.preview.PreviewActivity;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;
import com.dalverio.survey.ui.components.task.survey.SurveyActivity;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.survey.item.PubItemView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The steps of the on-site survey of a seeded 3101 task (R32010000000001, ...002) and its preview's signatures, and the dialogs and option items of a survey's forms, shared by the survey, preview and offline tests (the remote survey test opens its task's detail here too). */
public final class SurveySteps {
    /**
     * Only static helpers; the private constructor keeps the class from being instantiated.
     */
    private SurveySteps() {
    }

    /**
     * The task's detail, as the task list opens it: it keeps the case and the policy from the
     * server on the phone, where the survey reads them.
     */
    public static TaskDetailActivity openDetail(AppHost host, Activity main, String registNo) {
        // The detail reads the task from the registNo extra; a wrong number never shows the policy
        // period checked below, and the wait then fails after 15 seconds.
        Intent open = new Intent(main, TaskDetailActivity.class);
        open.putExtra("registNo", registNo);
        TaskDetailActivity detail = host.start(open, TaskDetailActivity.class);
        // The policy period on screen shows the server's answer has arrived; the screen text is
        // the failure message, so a timeout shows what was displayed instead.
        assertTrue(AppHost.screen(detail), host.idleUntil(() -> AppHost.screen(detail).contains("2026-01-01至2026-12-31"), 15000));
        return detail;
    }

    /** 开始查勘 on the task's detail: the survey opens at its loss step. */
    public static SurveyActivity startSurvey(AppHost host, TaskDetailActivity detail) {
        // the button starts nothing until the task's collection rules, a load of their own, have come
        assertTrue(host.idleUntil(() -> detail.getViewModel().collect.getValue() != null, 10000));
        AppHost.tap(detail, "btnStartSurvey");
        // The cast assumes the tap opened a SurveyActivity; follow waits up to 5 seconds for the
        // activity the detail started.
        SurveyActivity survey = (SurveyActivity) host.follow(detail, 5000);
        // The damage address on the loss step shows the survey has loaded the task's case.
        assertTrue(host.idleUntil(() -> AppHost.screen(survey).contains("示例县示例镇示例村"), 10000));
        return survey;
    }

    /** Taps Next, then waits out the button's guard against double taps (half a second). */
    public static void next(AppHost host, SurveyActivity survey) {
        AppHost.tap(survey, "surveyNext");
        // The condition is never true, so this just runs the looper for the whole 700 ms, longer
        // than the 500 ms guard, and a following tap on Next is not swallowed; the false result is
        // ignored.
        host.idleUntil(() -> false, 700);
    }

    /** The loss step filled in: estimated loss, in liability, claim documents. */
    public static void fillLossStep(SurveyActivity survey) {
        ((EditText) AppHost.find(survey, "survey1GsjeEt")).setText("4500");
        ((RadioButton) AppHost.find(survey, "survey1IsBxzrRb1")).setChecked(true);
        ((RadioButton) AppHost.find(survey, "survey1spzlmcRb1")).setChecked(true);
    }

    /** A scene photo of the case, as the watermark camera stores it, then back from the camera to the photo step. */
    public static void scenePhoto(AppHost host, Survey3Fragment photos, String registNo) {
        Image photo = new Image(0, true);
        photo.setCreatedBy("dv0001");
        // For R32010000000001 the name is R32010000000001_01_1.jpg, carrying the same 01 as the
        // picType set below.
        photo.setPicName(registNo + "_01_1.jpg");
        photo.setPicType("01");
        photo.setRegistNo(registNo);
        photo.setFromType(3);
        // The insert runs on its own thread and is joined, so the row is stored before the test
        // returns to the survey.
        Thread writer = new Thread(() -> AppDatabase.Companion.getDatabase().imageDao().insertImage(photo));
        writer.start();
        try {
            writer.join();
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than letting it go on without the photo.
            throw new AssertionError(e);
        }
        // Returning to the survey's activity stands for coming back from the camera; the step must
        // then pick up the stored row.
        host.returnTo(photos.requireActivity());
        assertTrue("the step shows the shot", host.idleUntil(() -> photos.adapter1.getData().size() > 1, 10000)); // the add tile and the photos
    }

    /** Opens a signature row's pad, draws, saves and hands the result back to the preview; the pad's result. */
    public static Intent sign(AppHost host, PreviewActivity preview, String row) {
        AppHost.tap(preview, row);
        Activity pad = host.follow(preview, 5000);
        assertNotNull("the row opens the signature pad", pad);
        assertEquals(SignatureViewActivity.class, pad.getClass());
        AppHost.draw(AppHost.find(pad, "signatureView"));
        AppHost.tap(pad, "signSaveBtn");
        // Saving must finish the pad; otherwise it is still open and its result is not final.
        assertTrue("saving closes the pad", host.idleUntil(pad::isFinishing, 5000));
        // The pad's result is handed to the preview by hand, with the pad's own intent, result
        // code and data, so the preview's result handling runs as it would after a real return.
        shadowOf(preview).receiveResult(pad.getIntent(), shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        return shadowOf(pad).getResultIntent();
    }

    /** The on-site survey of the task from its detail: the loss step, a scene photo, then the preview it opens. */
    public static PreviewActivity toPreview(AppHost host, Activity main, String registNo) {
        SurveyActivity survey = startSurvey(host, openDetail(host, main, registNo));
        fillLossStep(survey);
        next(host, survey);
        // The photo step is the survey's second page, after the loss step at index 0.
        scenePhoto(host, (Survey3Fragment) survey.fragments.get(1), registNo);
        next(host, survey);
        Activity preview = host.follow(survey, 5000);
        // Comparing classes with the null guard makes a missing preview fail as an assertion
        // instead of a NullPointerException.
        assertEquals(PreviewActivity.class, preview == null ? null : preview.getClass());
        return (PreviewActivity) preview;
    }

    /** The dialog fragment shown under the tag, once it is resumed. */
    public static DialogFragment dialog(AppHost host, FragmentManager fm, String tag) {
        // A one-element array lets the lambda hand out the fragment it finds, since a lambda can
        // only capture effectively final locals.
        DialogFragment[] found = new DialogFragment[1];
        host.idleUntil(() -> {
            Fragment f = fm.findFragmentByTag(tag);
            // Only a resumed dialog counts, so its view exists for choose to search; an added but
            // not yet resumed one keeps the wait going.
            found[0] = f instanceof DialogFragment && f.isResumed() ? (DialogFragment) f : null;
            return found[0] != null;
        }, 5000);
        // The last toast goes into the message to show what the app reported in place of the
        // dialog.
        assertNotNull("dialog " + tag + ": " + AppHost.lastToast(), found[0]);
        return found[0];
    }

    /** Taps the row of a dialog's list whose texts hold the text. */
    public static void choose(AppHost host, DialogFragment dialog, String text) {
        // The first RecyclerView found under the dialog's view is taken as its list.
        RecyclerView list = findAll(dialog.requireView(), RecyclerView.class).get(0);
        View[] row = new View[1];
        host.idleUntil(() -> {
            // Only children laid out in the list are searched, so a row scrolled out of view
            // cannot be found; when several rows match, the last one wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        }, 5000);
        assertNotNull(text + " in " + texts(list), row[0]);
        row[0].performClick();
        // A 300 ms idle lets the click and anything it starts run before the caller goes on.
        host.idleUntil(() -> false, 300);
    }

    /** The form's option item: its arrow opens the rules' options, the chosen one fills it. */
    public static void chooseOption(AppHost host, View group, FragmentManager fm, String itemCode, String option) {
        PubItemView item = null;
        for (PubItemView v : findAll(group, PubItemView.class)) {
            // When several items share the code, the last one in tree order is used; none leaves
            // item null and the assertion names the missing code.
            if (itemCode.equals(v.item.getItemCode())) item = v;
        }
        assertNotNull(itemCode, item);
        // Every image view inside the item gets a click, the arrow among them.
        for (androidx.appcompat.widget.AppCompatImageView arrow
                : findAll(item, androidx.appcompat.widget.AppCompatImageView.class)) {
            arrow.performClick();
        }
        // The options dialog is tagged with the item's code, so the same string finds both the
        // item and its dialog.
        choose(host, dialog(host, fm, itemCode), option);
    }

    /**
     * Depth-first, the view itself before its children, children in index order; e.g. a layout
     * holding a TextView then an EditText, searched for TextView, gives both, because EditText
     * extends TextView.
     */
    public static <T extends View> List<T> findAll(View v, Class<T> type) {
        List<T> all = new ArrayList<>();
        if (type.isInstance(v)) all.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all.addAll(findAll(((ViewGroup) v).getChildAt(i), type));
            }
        }
        return all;
    }

    /**
     * Each TextView's text is wrapped in brackets in tree order, e.g. [Yes][No]; the brackets keep
     * a search text from matching across two neighbouring labels.
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        for (TextView t : findAll(v, TextView.class)) sb.append('[').append(t.getText()).append(']');
        return sb.toString();
    }
}
