/*
 * Checks refusals on the ear-tag screens against the host's server store. It covers the add-farmer
 * form's required fields in their checking order, a duplicate ID number, and an upload refused
 * because another task holds one of its tags. Each refusal is checked twice: by its toast, and by
 * the store staying as it was. Every test begins with BLE on and no reader in range, and builds on
 * the farmers and tasks the store starts with.
 */
package com.dalverio.survey.eartag;

import android.app.Activity;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.devices.EarReader;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.calnovex.CalnoVexAddPersonActivity;
import com.dalverio.survey.ui.components.calnovex.CalnoVexListActivity;
import com.dalverio.survey.ui.components.calnovex.CalnoVexNoBindListActivity;
import com.dalverio.survey.ui.components.calnovex.CalnoVexPersonActivity;
import com.dalverio.survey.ui.components.calnovex.CalnoVexPolicyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the ear-tag screens and the server keep: required farmer fields, one farmer an ID, one task a tag. */
@RunWith(RobolectricTestRunner.class)
public class EarTagRulesTest {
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

    private int farmers() {
        // Reads under the store's monitor, the same lock the other store reads in these tests
        // take.
        synchronized (host.server.store()) {
            return host.server.store().table("earFamilies").size();
        }
    }

    @Test
    public void addFarmerNeedsNameIdAndRegionAndANewIdNumber() {
        CalnoVexPersonActivity list = EarSteps.farmers(host);
        CalnoVexAddPersonActivity add = EarSteps.addForm(host, list);
        // Taken before any submit and compared after the refusals.
        int before = farmers();
        // With an empty form, the name is checked first, so its toast comes first.
        UiSteps.tapLater(host, add, "btnSubmit");
        UiSteps.expectToast(host, "请录入客户姓名");
        UiSteps.type(add, "familyNameInput", "陈长林");
        // a person insured on his own needs an ID number
        EarSteps.insuredType(host, add, "个人投保");
        UiSteps.tapLater(host, add, "btnSubmit");
        UiSteps.expectToast(host, "请录入证件号");
        UiSteps.type(add, "idCardInput", "320115197005051234");
        // With a name and an ID number, the region is checked next, starting at the province.
        UiSteps.tapLater(host, add, "btnSubmit");
        UiSteps.expectToast(host, "请选择省");
        // the region down to the town
        EarSteps.region(add, "320115", "江宁区", "", "");
        UiSteps.tapLater(host, add, "btnSubmit");
        UiSteps.expectToast(host, "请选择乡镇");
        assertEquals(before, farmers());
        // the ID number is already a farmer of this surveyor: the server refuses, the form stays
        EarSteps.region(add, "320115", "江宁区", "320115101", "秣陵街道");
        UiSteps.tapLater(host, add, "btnSubmit");
        UiSteps.expectToast(host, "证件号320115197005051234的客户已存在");
        // The refusal leaves the form open and adds no row.
        assertFalse(add.isFinishing());
        assertEquals(before, farmers());
    }

    @Test
    public void taskBoundToAPolicyListsItsTagsAndATagIsHeldByOneTask() {
        CalnoVexPersonActivity list = EarSteps.farmers(host);
        CalnoVexPolicyActivity tasks = EarSteps.tasks(host, list, "陈长林");
        // the task bound to a policy opens the list of its tags
        EarSteps.waitText(host, tasks, "关联保单（P32010020260000301）");
        // This task is bound to a policy, so tapping it opens CalnoVexListActivity.
        Activity bound = EarSteps.task(host, tasks, "I320115101202603011000001");
        assertEquals(CalnoVexListActivity.class, bound.getClass());
        EarSteps.waitText(host, bound, "001200030000452");
        assertTrue(EarSteps.shows(bound, "001200030000451"));
        assertTrue(EarSteps.shows(bound, "关联保单"));

        // the unbound task: a tag read there that another task holds is refused on upload
        bound.finish();
        // returnTo resumes the task list after the bound screen has closed.
        host.returnTo(tasks);
        Activity next = EarSteps.task(host, tasks, "I320115101202604021000002");
        assertEquals(CalnoVexNoBindListActivity.class, next.getClass());
        CalnoVexNoBindListActivity unbound = (CalnoVexNoBindListActivity) next;
        // Tag 501 is already held by this task before the read.
        EarSteps.waitText(host, unbound, "001200030000501");
        // Tag 451 belongs to the bound task; 502 is new.
        EarSteps.readTags(host, unbound, EarReader.tagFrame(12, 3, 451, true), EarReader.tagFrame(12, 3, 502, true));
        EarSteps.waitText(host, unbound, "001200030000502");
        UiSteps.tapLater(host, unbound, "btnUpload");
        UiSteps.expectToast(host, "耳标号001200030000451已存在");
        synchronized (host.server.store()) {
            // Only the row held before the upload (501) is left for this task, so neither 451 nor
            // 502 was stored and the whole upload was refused.
            assertEquals("nothing of the refused upload is stored", 1, host.server.store().select("earNos",
                    n -> "I320115101202604021000002".equals(n.get("bussNo").getAsString())).size());
        }
    }
}
