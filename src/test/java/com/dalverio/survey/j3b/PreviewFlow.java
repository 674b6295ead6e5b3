/*
 * Base for the preview tests. It logs in before each test and lets a test write a case's survey
 * form and open PreviewActivity with the extras the survey's last step uses. Tests can also sign
 * rows and query the server's task list directly. The form is JSON stored at
 * SurveyFilePaths.getBaseFile(registNo); without it the preview shows no pages. post sends the
 * token and user code saved at login, so doneTask works only after logIn has run.
 */
package com.dalverio.survey.j3b;

import android.app.Activity;
import android.content.Intent;

import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.logic.model.bean.Survey1CacheBean;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.login.LoginActivity;
import com.dalverio.survey.ui.components.main.MainActivity;
import com.dalverio.survey.ui.components.task.preview.PreviewActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import util.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Drives the preview of a surveyed case through the real screens and the stand-in server, logged
 * in as dv0001. The survey's steps (another part) are not run: a test writes the survey form the
 * steps store and opens the preview with the Intent the survey's last step builds.
 */
abstract class PreviewFlow {

    protected final AppHost host = new AppHost();

    @Before
    public void logIn() {
        Activity login = host.follow(host.launch(LaunchActivity.class), 15000);
        // Fails unless launch lands on the login screen.
        assertEquals(LoginActivity.class, login.getClass());
        AppHost.enter(login, "etUserCode", "dv0001");
        AppHost.enter(login, "etPassword", "Survey#2026");
        AppHost.tap(login, "btnLogin");
        assertEquals(MainActivity.class, host.follow(login, 15000).getClass());
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The survey form as the survey's first step keeps it for the case. */
    static void writeSurveyForm(String registNo, String caseType) throws Exception {
        // ckxz carries the mode passed in; the other fields are fixed values that
        // PreviewSubmitTest later reads back from the server, such as checkDate and gsje 4200 as
        // surveyLoss.
        Survey1CacheBean form = new Survey1CacheBean();
        form.setCkxz(caseType);
        form.setCheckDate("2026-12-13 09:30:00");
        form.setLossItemCode("0101");
        form.setLossItemName("能繁母猪");
        form.setCxyy("疫病");
        form.setCxyyCode("01");
        form.setCkdd("示例村养殖场");
        form.setYwxz("1");
        form.setBxzr("01");
        form.setSssl("3");
        form.setSsslUnit("头");
        form.setGsje("4200");
        form.setUser1Code("dv0001");
        form.setUser1Name("王海");
        form.setBcsm("");
        form.setStartTime("2026-12-13 09:00:00");
        File file = SurveyFilePaths.getBaseFile(registNo);
        // Creates the case's folder if it is missing; Files.write replaces any earlier form for
        // the case.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new Gson().toJson(form).getBytes(StandardCharsets.UTF_8));
    }

    /** The Intent the survey's last step builds for an on-site or video survey (caseType "1"/"2"). */
    PreviewActivity openPreview(String registNo, String caseType) {
        // Only registNo and caseType vary; ifClaim is "02" and farmerId is empty for every preview
        // opened this way.
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), PreviewActivity.class);
        intent.putExtra("policyNo", "P32010000000501");
        intent.putExtra("registNo", registNo);
        intent.putExtra("riskCode", "3101");
        intent.putExtra("ifClaim", "02");
        intent.putExtra("caseType", caseType);
        intent.putExtra("farmerId", "");
        return host.start(intent, PreviewActivity.class);
    }

    /** Opens a signature row's pad, draws, saves and hands the result back to the preview. */
    Intent sign(PreviewActivity preview, String row) {
        // The returned Intent is the pad's result; PreviewRulesTest reads its picName extra to
        // find the saved image file.
        return com.dalverio.survey.survey.SurveySteps.sign(host, preview, row);
    }

    /** A list of the stand-in server, asked as the app asks (its login token and user code). */
    JsonObject post(String path, JsonObject body) throws Exception {
        // The token and userCode headers come from the login's preferences, so the server sees the
        // same user as the app. getInputStream throws on an HTTP error status, so a failed request
        // ends the test with an exception.
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        c.setRequestProperty("token", SpUtils.getInstance("userSP").getString("user_token"));
        c.setRequestProperty("userCode", SpUtils.getInstance("userSP").getString("user_code"));
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    JsonObject doneTask(String registNo) throws Exception {
        JsonObject query = new JsonObject();
        // Asks for tasks with status "1". Tests expect a case to be missing here before submit and
        // present after it.
        query.addProperty("status", "1");
        query.addProperty("registNo", registNo);
        query.addProperty("currentPage", 1);
        query.addProperty("pageSize", 20);
        JsonObject reply = post("tblTask/list", query);
        // A code other than "200" fails with the whole reply as the message.
        assertEquals(reply.toString(), "200", reply.get("code").getAsString());
        JsonElement data = reply.get("data");
        // data is either the row array itself or a page object holding it. The rows are searched
        // for registNo, and null means the task is not in this list.
        JsonArray rows = data.isJsonArray() ? data.getAsJsonArray() : findArray(data.getAsJsonObject());
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get("registNo").getAsString().equals(registNo)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray findArray(JsonObject page) {
        // The first array-valued key is taken as the rows; a page with none gives an empty array,
        // so doneTask returns null.
        for (String key : page.keySet()) {
            if (page.get(key).isJsonArray()) {
                return page.get(key).getAsJsonArray();
            }
        }
        return new JsonArray();
    }

    boolean pagesShown(PreviewActivity preview) {
        // Pages count as shown once this signature text appears on screen.
        return AppHost.screen(preview).contains("签字确认");
    }
}
