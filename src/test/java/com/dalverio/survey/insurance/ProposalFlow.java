/*
 * Shared steps for the proposal tests, driving the app's screens under Robolectric through
 * AppHost. Views are found by resource id name through getIdentifier and then tapped or typed
 * into. Waits go through host.idleUntil, which polls a condition up to a timeout, and moves to a
 * new screen go through host.follow. fillParties and addPigKind skip the screens and write the
 * form's InsuredDetails model the way those screens would leave it. The other steps work on live
 * views and lay a page out first wherever its list rows must bind before they can be found.
 */
package com.dalverio.survey.insurance;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalverio.base.view.UnitInputLayout;

import com.dalverio.insurance.model.AddressInfo;
import com.dalverio.insurance.model.AppInfo;
import com.dalverio.insurance.model.BlockInfo;
import com.dalverio.insurance.model.InsuredDetails;
import com.dalverio.insurance.model.InsuredInfo;
import com.dalverio.insurance.model.KindInfo;
import com.dalverio.insurance.entity.Insurance;
import com.dalverio.insurance.ui.InsuranceHomeActivity;
import com.dalverio.insurance.ui.create.InsuranceActivity;
import com.dalverio.insurance.ui.fragment.InsuranceHomeFragment;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.other.SignatureViewActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Steps the proposal tests share: the start to the proposal home screen, list choices, signatures. */
final class ProposalFlow {
    /**
     * The class has no instances, and every step is static.
     */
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

    /** The list page of the home screen for a status (0 all, 1 the manager's, 2 kept on the phone). */
    static InsuranceHomeFragment page(InsuranceHomeActivity home, int status) {
        // Matches the list page by the status int in its fragment arguments; fragments without
        // arguments are passed over.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof InsuranceHomeFragment && f.getArguments() != null && f.getArguments().getInt("status") == status) {
                return (InsuranceHomeFragment) f;
            }
        }
        // A missing page fails the test instead of returning null.
        throw new AssertionError("no list page " + status);
    }

    /** The row of the page's list with this proposal number, or null. */
    static Insurance listed(InsuranceHomeFragment page, String proposalNo) {
        // A linear search of the list view model's rows; callers poll it, because null only means
        // the row is not loaded yet.
        for (Insurance row : page.getListViewModel().insurances) {
            if (proposalNo.equals(row.getProposalNo())) return row;
        }
        return null;
    }

    /** Taps a selector, waits for its choice list, narrows it by the search box when it has one and taps the entry. */
    static void choose(AppHost host, Activity a, String selector, String search, String entry) {
        // The condition never holds, so this is a plain 600 ms wait that lets the screen settle
        // before the selector is looked up.
        host.idleUntil(() -> false, 600);
        View box = AppHost.find(a, selector);
        assertNotNull(selector + " on " + AppHost.screen(a), box);
        // A selector box may hold an inner btnSelect that takes the tap; when it has none, the box
        // itself is tapped.
        View select = box.findViewById(a.getResources().getIdentifier("btnSelect", "id", a.getPackageName()));
        assertTrue(selector, (select != null ? select : box).performClick());
        // Waits until either the entry shows or a visible search box etInput appears, whichever
        // comes first.
        host.idleUntil(() -> UiSteps.findText(a, entry) != null
                || AppHost.find(a, "etInput") != null && AppHost.find(a, "etInput").isShown(), 8000);
        View input = AppHost.find(a, "etInput");
        // Search text goes in only when a search is given and etInput is a visible EditText;
        // otherwise the entry is looked for unfiltered.
        if (search != null && input instanceof EditText && input.isShown()) {
            ((EditText) input).setText(search);
        }
        // Waits up to 8 s for the entry after any filtering and fails with the screen's text if it
        // never appears.
        assertTrue(entry + " offered on " + AppHost.screen(a), host.idleUntil(() -> UiSteps.findText(a, entry) != null, 8000));
        UiSteps.tapText(a, entry);
        host.idleUntil(() -> false, 300);
        // Only the form's clause selector waits for the clause config.
        if (a instanceof InsuranceActivity && "selectClause".equals(selector)) {
            // the clause's config, a load of its own, resets the addresses and subsidies when it lands
            assertTrue(host.idleUntil(() -> ((InsuranceActivity) a).getViewModel().isClauseConfigLoaded(), 8000));
        }
    }

    /**
     * Taps a picker on one page of the proposal form (a select box, a date, a level of its address)
     * and taps the entry in the list or the button of the popup it opens.
     */
    static void pick(AppHost host, Activity form, Class<? extends Fragment> page, String id, String entry) {
        host.idleUntil(() -> false, 600);
        // inPage looks for the box only within that page, so the same id on another page of the
        // pager is not taken.
        View box = inPage(host, form, page, id);
        View select = box.findViewById(form.getResources().getIdentifier("btnSelect", "id", form.getPackageName()));
        assertTrue(id, (select != null ? select : box).performClick());
        host.idleUntil(() -> false, 600);
        // Unlike choose, there is no search step, so the entry must show in the list or popup as
        // it opens.
        assertTrue(entry + " offered on " + AppHost.screen(form), host.idleUntil(() -> UiSteps.findText(form, entry) != null, 8000));
        UiSteps.tapText(form, entry);
        host.idleUntil(() -> false, 300);
    }

    /** Picks the region chain 江苏省 > 南京市 > 江宁区 > 秣陵街道 > 殷巷村 in the address picker of one page. */
    static void pickRegion(AppHost host, Activity form, Class<? extends Fragment> page) {
        // The levels are picked from the top down, each one after the level above it has been
        // chosen.
        pick(host, form, page, "tv_province", "江苏省");
        pick(host, form, page, "tv_city", "南京市");
        pick(host, form, page, "tv_district", "江宁区");
        pick(host, form, page, "tv_town", "秣陵街道");
        pick(host, form, page, "tv_search", "殷巷村");
    }

    /**
     * The applicant, insured and address as the applicant and insured pages' inputs, date pickers
     * and region pickers leave them.
     */
    static void fillParties(InsuredDetails d) {
        // Writes the applicant through its setters instead of through the applicant page's inputs
        // and pickers.
        AppInfo app = d.getAppInfo();
        app.setAppType("1");
        app.setAppName("钱小龙");
        app.setAppIdType("01");
        app.setAppID("32011519800101123X");
        app.setAppCertfValidStartDate("2020-01-01");
        app.setAppCertfValidEndDate("2040-01-01");
        app.setLinkerName("钱小龙");
        app.setAppPhoneNumber("13900002001");
        app.setProvinceCode("320000");
        app.setProvinceName("江苏省");
        app.setCityCode("320100");
        app.setCityNanme("南京市");
        app.setDistrictCode("320115");
        app.setDistrictName("江宁区");
        app.setTownCode("320115101");
        app.setTownName("秣陵街道");
        app.setVillageCode("320115101201");
        app.setVillageName("殷巷村");
        // The insured gets the same name, ID, contact details and region codes as the applicant.
        InsuredInfo ins = d.getInsuredInfo();
        ins.setInsName("钱小龙");
        ins.setInsIdType("01");
        ins.setInsID("32011519800101123X");
        ins.setInsCertfValidStartDate("2020-01-01");
        ins.setInsCertfValidEndDate("2040-01-01");
        ins.setLinkerName("钱小龙");
        ins.setInsPhoneNumber("13900002001");
        ins.setInsAddress("江苏省南京市江宁区秣陵街道殷巷村");
        ins.setBankName("示例银行江宁支行");
        ins.setProvinceCode("320000");
        ins.setCityCode("320100");
        ins.setDistrictCode("320115");
        ins.setTownCode("320115101");
        ins.setTownName("秣陵街道");
        ins.setVillageName("殷巷村");
        // Needs at least one address in the list, since get(0) throws on an empty list.
        AddressInfo address = d.getAddressList().get(0);
        address.setProvinceCode("320000");
        address.setProvinceName("江苏省");
        address.setCityCode("320100");
        address.setCityNanme("南京市");
        address.setAddressName("江苏省南京市江宁区秣陵街道殷巷村");
        address.setDistrictCode("320115");
        address.setTownCode("320115101");
        address.setTownName("秣陵街道");
        address.setVillageCode("320115101201");
        address.setVillageName("殷巷村");
    }

    /** A pig kind (1000 a head at 6%) with two groups of the given head counts, as the kind and block screens add it. */
    static KindInfo addPigKind(InsuredDetails d, String... groups) {
        // Each call makes a new KindInfo, so two calls add two separate kinds to the first
        // address.
        KindInfo kind = new KindInfo();
        kind.setKindCode("001");
        kind.setKindName("育肥猪死亡损失");
        kind.setItemCode("0101");
        kind.setItemName("育肥猪");
        kind.setRiskCode("3201");
        // The kind's term is copied from the proposal's main info as it stands at the time of the
        // call.
        kind.setStartDate(d.getAppMainInfo().getStartDate());
        kind.setEndDate(d.getAppMainInfo().getEndDate());
        kind.setUnitAmount("1000");
        kind.setRate("6");
        // One BlockInfo per head count, named 第1组, 第2组 and so on: addPigKind(d, "30", "20") gives
        // 第1组 of 30 and 第2组 of 20, and addPigKind(d, "10") a single group.
        for (int i = 0; i < groups.length; i++) {
            BlockInfo block = new BlockInfo();
            block.setGroupKind("第" + (i + 1) + "组");
            block.setQuantity(groups[i]);
            kind.getBlockInfoList().add(block);
        }
        // The kind is appended to the first address's kinds and returned so the caller can change
        // it further.
        d.getAddressList().get(0).getItemKindList().add(kind);
        return kind;
    }

    /**
     * On the address page, 添加险别 of the first address opens the kind screen: the pig kind at 1000
     * a head and 6%, 承保数量 opens the groups, one group a head count; back on the kind screen,
     * which it returns still open.
     */
    static Activity kindWithGroups(AppHost host, Activity form, String... groups) {
        // Taps 添加险别 on the address page and follows to the kind screen it opens.
        assertTrue(inPage(host, form, com.dalverio.insurance.ui.create.AddressFragment.class, "btnAddKindInfo").performClick());
        Activity kind = host.follow(form, 5000);
        assertEquals(com.dalverio.insurance.ui.other.KindInfoActivity.class, kind.getClass());
        choose(host, kind, "selectKind", null, "育肥猪死亡损失-育肥猪");
        ViewGroup rows = (ViewGroup) AppHost.find(kind, "expandLayout");
        UnitInputLayout unitAmount = null;
        View quantity = null;
        // Among the kind screen's rows, takes the first UnitInputLayout as the unit amount row and
        // the first SelectLayout as the quantity row.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (unitAmount == null && rows.getChildAt(i) instanceof UnitInputLayout) unitAmount = (UnitInputLayout) rows.getChildAt(i);
            if (quantity == null && rows.getChildAt(i) instanceof com.dalverio.base.view.SelectLayout) quantity = rows.getChildAt(i);
        }
        assertNotNull(unitAmount);
        assertNotNull(quantity);
        // Unit amount and rate are set directly on the views' text.
        unitAmount.getEditView().setText("1000");
        ((TextView) AppHost.find(kind, "tvRate")).setText("6");
        // The quantity row's btnSelect opens the block screen.
        assertTrue(quantity.findViewById(kind.getResources().getIdentifier("btnSelect", "id", kind.getPackageName())).performClick());
        Activity blocks = host.follow(kind, 5000);
        assertEquals(com.dalverio.insurance.ui.other.BlockInfoActivity.class, blocks.getClass());
        String[] names = new String[groups.length];
        // Each group after the first adds a row with 新增区块信息, then every pass retypes all names and
        // head counts so far, since typeIn wants exactly as many texts as rows. With "30", "20",
        // pass one types 第1组 and 30 into one row; pass two adds a row and types 第1组, 第2组 and 30,
        // 20 into both rows.
        for (int i = 0; i < groups.length; i++) {
            if (i > 0) {
                tapEndingWith(blocks, "新增区块信息");
                host.idleUntil(() -> false, 300);
            }
            names[i] = "第" + (i + 1) + "组";
            typeIn(host, blocks, "inputGroupKind", java.util.Arrays.copyOf(names, i + 1));
            typeIn(host, blocks, "inputInsNumber", java.util.Arrays.copyOf(groups, i + 1));
        }
        // Next closes the block screen, and the wait after it lets the kind screen take in the
        // groups before it is returned.
        UiSteps.tapLater(host, blocks, "btnNext");
        assertTrue(host.idleUntil(blocks::isFinishing, 5000));
        host.idleUntil(() -> false, 600);
        return kind;
    }

    /** Types into an input of one page of the proposal form. */
    static void type(Activity form, Class<? extends Fragment> page, String id, String text) {
        // Uses the first fragment of the page class; the view found must be a UnitInputLayout, or
        // the cast fails.
        for (Fragment f : ((FragmentActivity) form).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                View v = f.requireView().findViewById(form.getResources().getIdentifier(id, "id", form.getPackageName()));
                assertNotNull(id, v);
                ((UnitInputLayout) v).getEditView().setText(text);
                return;
            }
        }
        // Fails when no fragment of that page class is attached.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** The view with this id on one page of the proposal form, once the page has laid it out. */
    static View inPage(AppHost host, Activity form, Class<? extends Fragment> page, String id) {
        for (Fragment f : ((FragmentActivity) form).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                List<View> found = new ArrayList<>();
                int viewId = form.getResources().getIdentifier(id, "id", form.getPackageName());
                // Polls up to 3 s, laying the page out on each pass so late-bound rows are found;
                // found is cleared each pass so no match is counted twice.
                host.idleUntil(() -> {
                    layOut(f.requireView());
                    found.clear();
                    collect(f.requireView(), viewId, found);
                    return !found.isEmpty();
                }, 3000);
                assertTrue(id + " on " + page.getSimpleName(), !found.isEmpty());
                // With several matches, the first in tree order is returned.
                return found.get(0);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** Types the texts, in order, into the inputs with this id on a screen (its list rows). */
    static void typeIn(AppHost host, Activity a, String id, String... texts) {
        List<View> found = new ArrayList<>();
        int viewId = a.getResources().getIdentifier(id, "id", a.getPackageName());
        // Searches the whole window, not one page.
        View root = a.getWindow().getDecorView();
        host.idleUntil(() -> {
            found.clear();
            collect(root, viewId, found);
            // Waits for at least as many inputs as texts, then asserts the count is exact, so an
            // extra row fails the step.
            return found.size() >= texts.length;
        }, 3000);
        assertEquals(id, texts.length, found.size());
        // Texts go to the inputs in tree order, so the first text goes into the first row.
        for (int i = 0; i < texts.length; i++) {
            ((UnitInputLayout) found.get(i)).getEditView().setText(texts[i]);
        }
    }

    /** Taps the text view whose text ends so (an icon glyph may lead it), or the first parent taking the tap. */
    static void tapEndingWith(Activity a, String end) {
        List<View> all = new ArrayList<>();
        collectAll(a.getWindow().getDecorView(), all);
        for (View v : all) {
            // Uses endsWith rather than equals, so the text still matches when an icon glyph leads
            // it.
            if (v instanceof TextView && ((TextView) v).getText().toString().endsWith(end)) {
                // Walks from the text view up through its parents until one's performClick reports
                // that it handled the tap.
                for (View t = v; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
                    if (t.performClick()) return;
                }
            }
        }
        // Fails when no text matches or no view in the chain takes the tap.
        throw new AssertionError(end + " on " + AppHost.screen(a));
    }

    private static void collectAll(View v, List<View> out) {
        // Pre-order: each view comes before its children.
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectAll(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Lays a page out at a phone's width, so its lists bind their rows. */
    static void layOut(View v) {
        // Measures at exactly 1080 px wide and at most 4000 px high, so a taller page is cut off
        // at 4000 px.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** Types the texts, in order, into the inputs with this id on one page of the proposal form (its list rows). */
    static void typeAll(AppHost host, Activity form, Class<? extends Fragment> page, String id, String... texts) {
        for (Fragment f : ((FragmentActivity) form).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                List<View> found = new ArrayList<>();
                int viewId = form.getResources().getIdentifier(id, "id", form.getPackageName());
                // Polls up to 3 s like inPage, laying the page out each pass so the list rows can
                // bind.
                host.idleUntil(() -> {
                    layOut(f.requireView());
                    found.clear();
                    collect(f.requireView(), viewId, found);
                    return found.size() >= texts.length;
                }, 3000);
                // Fails unless the page has exactly as many inputs with that id as there are
                // texts.
                assertEquals(id, texts.length, found.size());
                for (int i = 0; i < texts.length; i++) {
                    ((UnitInputLayout) found.get(i)).getEditView().setText(texts[i]);
                }
                return;
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** Taps the signature image of the given sign page (0 applicant, 1 surveyor). */
    static void tapSign(Activity form, int which) {
        List<View> found = new ArrayList<>();
        // Collects every imageAppInfoSign in the window in tree order, one for each sign page laid
        // out; which indexes into that order.
        collect(form.getWindow().getDecorView(), form.getResources().getIdentifier("imageAppInfoSign", "id", form.getPackageName()), found);
        // Fails unless the sign page asked for is among those found.
        assertTrue("sign pages " + found.size(), found.size() > which);
        assertTrue(found.get(which).performClick());
    }

    private static void collect(View v, int id, List<View> out) {
        // Pre-order traversal keeps the list in view tree order, which the index-based callers
        // rely on.
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** Draws on the signature pad the screen opened and saves it. */
    static void sign(AppHost host, Activity from) {
        // The pad is the screen that the caller's last tap opened.
        Activity pad = host.follow(from, 5000);
        assertNotNull("the row opens the signature pad", pad);
        assertEquals(SignatureViewActivity.class, pad.getClass());
        View view = AppHost.find(pad, "signatureView");
        // The four events share one down time and advance 10 ms each, forming one stroke: down,
        // two moves, then up.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 140, 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 160, 40, 0));
        // signSaveBtn saves the drawing, and the pad must finish within 5 s.
        AppHost.tap(pad, "signSaveBtn");
        assertTrue("saving closes the pad", host.idleUntil(pad::isFinishing, 5000));
    }
}
