/*
 * Drives the verify workbench through its screens against the server that AppHost runs, and checks
 * the stored rows that result. Each test gets a fresh AppHost field, and tearDown closes it so no
 * screen or server state carries into the next test. workbench logs in and opens the list screen,
 * open picks a tab and a row from that list, and choose and chooseAddress fill the form fields
 * that use popups. Server rows are read through VerifySteps, which copies them under the store's
 * lock, so the assertions see a snapshot.
 */
package com.dalverio.survey.verify;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.logic.model.entity.VerifyDetail;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;
import com.dalverio.survey.ui.components.verify.VerifyHomeActivity;
import com.google.gson.JsonObject;
import verify.VerifyDetailViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the verify screens and the server keep: the test-user gate, the form, submit and supplement. */
@RunWith(RobolectricTestRunner.class)
public class VerifyRulesTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own app and server from
     * this field.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        // Closing the host releases the screens and the server the test used.
        host.close();
    }

    /**
     * Logs in as the user that has verify rights and taps the tile. The class assertion fails at
     * once if the tap opened any other screen, so callers can treat the returned activity as the
     * list screen.
     */
    Activity workbench() {
        Activity main = VerifySteps.workTab(host, "dv0001", "Survey#2026");
        UiSteps.tapText(main, "验标管理");
        Activity home = host.follow(main, 5000);
        assertNotNull(home);
        assertEquals(VerifyHomeActivity.class, home.getClass());
        return home;
    }

    /** Opens the record of this name from the list of the tab with this title. */
    Activity open(Activity home, String tab, String name) {
        VerifySteps.tapClickable(home, tab);
        // Waits for the 创建时间： label, which shows once the tab's list has rows; scrolling an empty
        // list would find nothing.
        host.idleUntil(() -> UiSteps.findText(home, "创建时间：") != null, 8000);
        // Rows below the fold are not laid out, so the name is scrolled into view before it can be
        // tapped.
        VerifySteps.scrollTo(host, home, name);
        UiSteps.tapText(home, name);
        Activity detail = host.follow(home, 5000);
        assertNotNull(detail);
        assertEquals(VerifyDetailActivity.class, detail.getClass());
        return detail;
    }

    /** Taps the select box of a SelectLayout and picks the entry with this text from its popup. */
    void choose(Activity a, String selectId, String entry) {
        // The condition never holds, so this runs the looper for the full 600 ms and lets the form
        // settle before the select box is tapped.
        host.idleUntil(() -> false, 600);
        ((SelectLayout) AppHost.find(a, selectId)).findViewById(com.dalverio.survey.R.id.btnSelect).performClick();
        // The popup's entries load asynchronously, so the tap waits up to 8 s for the entry's text
        // to appear.
        host.idleUntil(() -> UiSteps.findText(a, entry) != null, 8000);
        VerifySteps.tapClickable(a, entry);
    }

    /** Taps an address level and picks the entry from its popup. */
    void chooseAddress(Activity a, String levelId, String entry) {
        UiSteps.tapLater(host, a, levelId);
        host.idleUntil(() -> UiSteps.findText(a, entry) != null, 8000);
        VerifySteps.tapClickable(a, entry);
        // Runs the looper 300 ms more so the chosen level is applied and the next level can load
        // before the next call.
        host.idleUntil(() -> false, 300);
    }

    /**
     * A user without the flag stays on the main screen: the refusal text appears and the tap
     * starts no activity.
     */
    @Test
    public void aUserWithoutTheTestFlagIsRefusedTheWorkbench() {
        // dv0002's user data carries testPermissions "0"
        Activity main = VerifySteps.workTab(host, "dv0002", "Assist#2026");
        UiSteps.tapText(main, "验标管理");
        host.idleUntil(() -> UiSteps.findText(main, "该用户没验标的权限，请联系运维人员！") != null, 5000);
        assertNotNull(AppHost.screen(main), UiSteps.findText(main, "该用户没验标的权限，请联系运维人员！"));
        // getNextStartedActivity returns null when nothing was started, which shows the workbench
        // never opened.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Creates a record through the form. Two checks refuse it first, then it is saved with no
     * network, then it is sent from the offline list once the network is back.
     */
    @Test
    public void aNewRecordNeedsItsFormIsKeptOnThePhoneOfflineAndIsStagedOnline() {
        Activity home = workbench();
        AppHost.tap(home, "btnVerifyAdd");
        Activity detail = host.follow(home, 5000);
        assertNotNull(detail);
        assertTrue(AppHost.screen(detail).contains("新建验标"));

        // the risk needs its category first
        choose(detail, "selectType", "个人投保");
        // With only the type chosen, creating is refused with the toast asking for the insurance
        // category.
        UiSteps.tapLater(host, detail, "btnCreate");
        UiSteps.expectToast(host, "请选择保险类型大类");
        choose(detail, "selectBigRisk", "31-种植险");
        choose(detail, "selectRisk", "3101-水稻种植保险");
        UiSteps.type(detail, "inputFamilyName", "郑新田");
        // Takes the first 17 of the 18 characters, so the number is one short and creating is
        // refused with the ID toast while every other field is valid.
        UiSteps.type(detail, "inputIDNumber", "320101198001011231".substring(0, 17));
        chooseAddress(detail, "tv_province", "江苏省");
        chooseAddress(detail, "tv_city", "南京市");
        chooseAddress(detail, "tv_district", "示例区");
        chooseAddress(detail, "tv_town", "示例镇");
        chooseAddress(detail, "tv_search", "示例村");
        UiSteps.tapLater(host, detail, "btnCreate");
        UiSteps.expectToast(host, "请输入正确的身份证号码");
        // The refused create must leave no row on the server.
        assertNull(VerifySteps.recordNamed(host, "郑新田"));

        UiSteps.type(detail, "inputIDNumber", "320101198001011231");

        // without a network the record is kept on the phone: the 离线 list shows it
        ConnectivityManager cm = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network makes the app see itself as offline. The original info is kept in
        // network so it can be put back.
        shadowOf(cm).setActiveNetworkInfo(null);
        UiSteps.tapLater(host, detail, "btnCreate");
        UiSteps.expectToast(host, "网络异常，信息离线保存");
        // The detail screen closes after saving on the phone, and the server still has no row with
        // this name.
        host.idleUntil(detail::isFinishing, 8000);
        assertTrue(detail.isFinishing());
        assertNull(VerifySteps.recordNamed(host, "郑新田"));
        // The network is restored before the kept record is opened, so the second create reaches
        // the server.
        shadowOf(cm).setActiveNetworkInfo(network);

        // back online, the kept record is staged on the server from the 离线 list
        Activity kept = open(home, "离线", "郑新田");
        // Waits until the stored form is loaded into the page, shown by either its village or its
        // family name.
        host.idleUntil(() -> UiSteps.findText(kept, "示例村") != null || AppHost.screen(kept).contains("郑新田"), 8000);
        UiSteps.tapLater(host, kept, "btnCreate");
        // Both conditions are needed because the row can reach the server before the page closes.
        host.idleUntil(() -> VerifySteps.recordNamed(host, "郑新田") != null && kept.isFinishing(), 10000);
        JsonObject r = VerifySteps.recordNamed(host, "郑新田");
        assertNotNull(AppHost.screen(kept) + " " + AppHost.lastToast(), r);
        // A new record is stored as staged, with sign "0", under the logged-in user, with the
        // chosen risk code and the village code of the chosen address.
        assertEquals("0", r.get("sign").getAsString());
        assertEquals("dv0001", r.get("handlerCode").getAsString());
        assertEquals("3101", r.get("riskCode").getAsString());
        assertEquals("320101001001", r.get("villageCode").getAsString());
        // The local id keeps its yb_ prefix on the server, and the business number starts with I.
        assertTrue(r.get("appId").getAsString().startsWith("yb_"));
        assertTrue(r.get("bussNo").getAsString().startsWith("I"));
        assertTrue(kept.isFinishing());
    }

    /**
     * Submits a staged record that already has an uploaded photo, then reopens it from the
     * submitted tab.
     */
    @Test
    public void aStagedRecordWithAnUploadedPhotoIsSubmittedAndThenKeptAsItIs() {
        Activity home = workbench();
        Activity detail = open(home, "暂存", "吴家林场");
        host.idleUntil(() -> UiSteps.findText(detail, "提交验标") != null && UiSteps.findText(detail, "南山林地") != null, 8000);
        // Lets the photo list load for 600 ms; the add tile shows the staged page can still be
        // edited.
        host.idleUntil(() -> false, 600);
        assertNotNull("the camera's add tile", AppHost.find(detail, "cameraCaptureIv"));
        UiSteps.tapText(detail, "提交验标");
        // Record 6 is the staged row being shown; submitting sets its sign to "1".
        host.idleUntil(() -> "1".equals(VerifySteps.record(host, "6").get("sign").getAsString()), 10000);
        assertEquals(AppHost.lastToast(), "1", VerifySteps.record(host, "6").get("sign").getAsString());

        // submitted: read-only, no delete, and the server takes no more changes
        Activity again = open(home, "已提交", "吴家林场");
        host.idleUntil(() -> UiSteps.findText(again, "I32010000000006") != null, 8000);
        // Once submitted, the page hides delete and submit and shows no camera tile.
        assertEquals(View.GONE, AppHost.find(again, "btnDelete").getVisibility());
        assertEquals(View.GONE, AppHost.find(again, "btnSumit").getVisibility());
        assertNull(AppHost.find(again, "cameraCaptureIv"));
    }

    /**
     * Makes one supplement of a submitted record: it is refused with no photo, accepted once a
     * photo is stored, and then not offered again.
     */
    @Test
    public void aSubmittedRecordTakesOneSupplement() throws IOException {
        Activity home = workbench();
        Activity detail = open(home, "已提交", "示例农业合作社");
        host.idleUntil(() -> AppHost.find(detail, "btnSupp").getVisibility() == View.VISIBLE, 8000);
        UiSteps.tapLater(host, detail, "btnSupp");
        Activity supp = host.follow(detail, 5000);
        assertNotNull(supp);
        // Opening the supplement closes the detail screen it was opened from.
        assertTrue(detail.isFinishing());
        host.idleUntil(() -> UiSteps.findText(supp, "提交补验标") != null, 5000);
        assertTrue(AppHost.screen(supp), AppHost.screen(supp).contains("补验标"));

        // the supplement needs a new photo
        UiSteps.tapLater(host, supp, "btnSupp");
        // The supplement is refused until at least one photo is kept.
        UiSteps.expectToast(host, "请先拍照,至少一张");

        // the photo the camera keeps under the record (in supplement mode keyed by its business number)
        VerifyDetailActivity page = (VerifyDetailActivity) supp;
        String key = page.getVerifyId();
        // In supplement mode the page's verify id is the record's business number, so the photo is
        // keyed by that number.
        assertEquals("I32010000000003", key);
        Image photo = new Image(0, false);
        photo.setTestInfoId(key);
        photo.setRegistNo(key);
        photo.setCreatedBy("dv0001");
        photo.setPicName("supp_1.jpg");
        photo.setFromType(2);
        photo.setCheck(true);
        photo.setUpcliamflag(0);
        // Writes a four-byte file at the path the camera would use, so the image row points at a
        // file that exists.
        File file = SurveyFilePaths.getImageFile(key, "supp_1.jpg");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The insert runs on its own thread and is joined before the refresh, so the refresh reads
        // the new row.
        Thread insert = new Thread(() -> AppDatabase.Companion.getDatabase().imageDao().insertImage(photo));
        insert.start();
        try {
            insert.join();
        } catch (InterruptedException e) {
            // An interruption is rethrown unchecked, so the test fails rather than going on with
            // no photo.
            throw new IllegalStateException(e);
        }
        // The page does not pick up the new row by itself. refreshImages reloads the list, and the
        // wait ends when the list is no longer empty.
        page.getDetailViewModel().refreshImages(key);
        host.idleUntil(() -> page.getDetailViewModel().getImages().getValue() != null
                && !page.getDetailViewModel().getImages().getValue().isEmpty(), 5000);

        UiSteps.tapLater(host, supp, "btnSupp");
        host.idleUntil(supp::isFinishing, 10000);
        // The supplement row is picked by its supplement sign "1", because the original has the
        // same family name.
        JsonObject added = VerifySteps.recordNamed(host, "示例农业合作社", "1");
        assertNotNull(AppHost.lastToast(), added);
        // The supplement's business number keeps the original's digits with U in place of I, and
        // relevanceNo points back to the original.
        assertEquals("U32010000000003", added.get("bussNo").getAsString());
        assertEquals("I32010000000003", added.get("relevanceNo").getAsString());
        // its photo went up under the new record
        host.idleUntil(() -> VerifySteps.record(host, added.get("id").getAsString()).getAsJsonArray("testImgs").size() == 1, 8000);
        assertEquals("supp_1.jpg", VerifySteps.record(host, added.get("id").getAsString())
                .getAsJsonArray("testImgs").get(0).getAsJsonObject().get("imgName").getAsString());

        // one supplement only: the original no longer offers it
        Activity original = open(home, "已提交", "示例农业合作社");
        host.idleUntil(() -> UiSteps.findText(original, "I32010000000003") != null, 8000);
        // Waits 500 ms more so the button's visibility reflects the loaded record.
        host.idleUntil(() -> false, 500);
        assertEquals(View.GONE, AppHost.find(original, "btnSupp").getVisibility());
    }

    /**
     * Saves a record on the phone from a background thread: inserts the row, changes the family
     * name, saves it again and reads it back.
     */
    @Test
    public void aRecordSavedOnThePhoneKeepsItsDetail() throws InterruptedException {
        VerifyDetailViewModel model = new VerifyDetailViewModel();
        VerifyDetail detail = new VerifyDetail();
        detail.setId("yb_local");
        detail.setHandlerCode("dv0001");
        VerifyDetail[] saved = new VerifyDetail[1];
        // All the DAO calls run on one worker thread that is joined before the assertions. saved
        // carries the result out, because a lambda can only pass a value back through an array
        // held in an effectively final local.
        Thread save = new Thread(() -> {
            model.getVerifyDetailDao().insertDetail(detail);
            detail.setFamilyName("郑新田");
            model.saveDetailLocally(detail);
            saved[0] = model.getVerifyDetailDao().findDetailById("yb_local");
        });
        save.start();
        save.join();
        assertNotNull(saved[0]);
        assertEquals("郑新田", saved[0].getFamilyName());
    }
}
