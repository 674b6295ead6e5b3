/*
 * Walks ear-tag work end to end against the host's server store. The farmer list shows only this
 * surveyor's farmers. A new farmer is added, a task is made for him under a risk, and two tags are
 * read from EarReader and uploaded. The task is then listed again with its count. stored reads the
 * store under its lock to check exactly what the upload wrote. Each test starts with BLE on and no
 * reader in range.
 */
package com.dalverio.survey.eartag;

import android.app.Activity;
import android.content.Intent;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.devices.EarReader;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.calnovex.CalnoVexAddPersonActivity;
import com.dalverio.survey.ui.components.calnovex.CalnoVexNoBindListActivity;
import com.dalverio.survey.ui.components.calnovex.CalnoVexPersonActivity;
import com.dalverio.survey.ui.components.calnovex.CalnoVexPolicyActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ear-tag management from the work tab: the farmer list, a farmer added, an ear-tag task made for
 * him, tags read from the reader and uploaded, the task listed with its tags afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class EarTagTest {
    private final AppHost host = new AppHost();

    @Before
    public void reader() {
        EarReader.outOfRange();
        EarReader.phoneHasBle();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void addFarmerReadAndUploadTags() {
        CalnoVexPersonActivity farmers = EarSteps.farmers(host);
        assertTrue(EarSteps.shows(farmers, "姓    名：东山生猪养殖合作社"));
        // The store holds this farmer for another surveyor, so it must not show here.
        assertFalse("another surveyor's farmer", EarSteps.shows(farmers, "姓    名：周玉梅"));

        CalnoVexAddPersonActivity add = EarSteps.addForm(host, farmers);
        UiSteps.type(add, "familyNameInput", "赵建国");
        EarSteps.insuredType(host, add, "个人投保");
        UiSteps.type(add, "idCardInput", "320115198808081236");
        // Town 320115102 is the code the new task's number later begins with.
        EarSteps.region(add, "320115", "江宁区", "320115102", "谷里街道");
        UiSteps.tapLater(host, add, "btnSubmit");
        UiSteps.expectToast(host, "新增电子耳标客户成功");
        // A successful submit closes the form.
        assertTrue(add.isFinishing());
        // the add screen closed: the list gets its result and reloads
        shadowOf(farmers).receiveResult(new Intent(farmers, CalnoVexAddPersonActivity.class), Activity.RESULT_CANCELED, null);
        EarSteps.waitText(host, farmers, "证件号：320115198808081236");

        // his tasks: none yet; a task for a risk opens its unbound-tags screen
        CalnoVexPolicyActivity tasks = EarSteps.tasks(host, farmers, "赵建国");
        // Waits until the list is loaded with no tasks and the screen shows the farmer's name.
        host.idleUntil(() -> tasks.getViewModel().items.isEmpty() && EarSteps.shows(tasks, "赵建国"), 5000);
        UiSteps.tapLater(host, tasks, "btnEarAddTask");
        // The search text 3220 narrows the risk list to the entry that is tapped.
        EarSteps.choose(host, tasks, "3220", "3220-能繁母猪养殖保险");
        Activity next = host.follow(tasks, 5000);
        assertEquals(CalnoVexNoBindListActivity.class, next.getClass());
        CalnoVexNoBindListActivity unbound = (CalnoVexNoBindListActivity) next;
        String bussNo = unbound.getViewModel().earUpload.getBussNo();
        assertTrue(bussNo, bussNo.startsWith("I320115102"));

        EarSteps.readTags(host, unbound, EarReader.tagFrame(12, 3, 601, true), EarReader.tagFrame(12, 3, 602, true));
        EarSteps.waitText(host, unbound, "001200030000602");
        // Both read tags are in the upload before it is sent.
        assertEquals(2, unbound.getViewModel().earUpload.getEarNoDtos().size());
        UiSteps.tapLater(host, unbound, "btnUpload");
        // The upload completes after the tap, so this waits up to 8000 ms for two rows under this
        // task number.
        host.idleUntil(() -> stored(bussNo).size() == 2, 8000);
        // The tags are stored in the order they were read.
        assertEquals(List.of("001200030000601", "001200030000602"), stored(bussNo));

        // his tasks again: the uploaded task is listed, not bound yet, with its two tags
        unbound.finish();
        // Both screens close so that returnTo can resume the farmer list.
        tasks.finish();
        host.returnTo(farmers);
        CalnoVexPolicyActivity again = EarSteps.tasks(host, farmers, "赵建国");
        EarSteps.waitText(host, again, bussNo);
        // 采集数量 counts the two uploaded tags, and 未关联 shows that no policy is bound yet.
        assertTrue(EarSteps.shows(again, "采集数量：2"));
        assertTrue(EarSteps.shows(again, "未关联"));
    }

    /**
     * Returns the earNo of every stored row with this bussNo, in store order, or an empty list if
     * there is none.
     */
    private List<String> stored(String bussNo) {
        List<String> out = new ArrayList<>();
        synchronized (host.server.store()) {
            for (JsonObject n : host.server.store().select("earNos", n -> bussNo.equals(n.get("bussNo").getAsString()))) {
                out.add(n.get("earNo").getAsString());
            }
        }
        return out;
    }
}
