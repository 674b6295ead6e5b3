/*
 * Fills the fee summary screen with label and value rows. It first adds the summed sum insured and
 * premium across every item kind of every address. Next come rate and fee rows, whose set depends
 * on flags in the main info. Last come the summed subsidy rate and subsidy amount. Each figure is
 * read from the view model's policy info and added through PreAppMainInfoFragment.addInfoRow.
 * Lists are totalled by the private sum helper, which is called only after an emptiness check
 * because it throws on an empty list.
 */
package com.dalverio.insurance.ui.preview;

import android.annotation.SuppressLint;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.insurance.model.AddressInfo;
import com.dalverio.insurance.model.KindInfo;
import com.dalverio.insurance.model.SubsidyInfo;

import util.NumberFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kc.e_2;

import text.StringConcat;

/**
 * Every row on this screen is added in onFirstResume, in the order the code below runs.
 */
public final class PreSummaryFragment extends PreAppMainInfoFragment {

    @Override
    @SuppressLint("SetTextI18n")
    public void onFirstResume() {
        getBinding().titleLayout.setTitle("费用信息");

        // Flattens the item kinds of every address into one list so the totals cover the whole
        // policy; with no addresses, or addresses without kinds, the list stays empty.
        List<KindInfo> kindList = new ArrayList<>();
        for (AddressInfo addressInfo : getViewModel().getPolicyInfo().getAddressList()) {
            kindList.addAll(addressInfo.getItemKindList());
        }

        // An empty kind list shows placeholder dashes and also keeps sum from being called on an
        // empty list, which would throw.
        if (kindList.isEmpty()) {
            PreAppMainInfoFragment.addInfoRow(this, "总保额", "--", null, 4, null);
            PreAppMainInfoFragment.addInfoRow(this, "总保费", "--", null, 4, null);
        } else {
            List<Double> amountList = new ArrayList<>(e_2.y(kindList, 10));
            for (KindInfo kindInfo : kindList) {
                // Each amount string is converted by CommonUtils.parseDoubleOrZero, one entry per
                // kind, so this list and the premium list are as long as kindList.
                amountList.add(CommonUtils.parseDoubleOrZero(kindInfo.getAmount(), 0.0, 1));
            }
            // Example: parsed amounts 100.5 and 200 give 300.5, shown as "¥" followed by
            // NumberFormatter.format(300.5, 2).
            double sumAmount = sum(amountList);
            List<Double> premiumList = new ArrayList<>(e_2.y(kindList, 10));
            for (KindInfo kindInfo : kindList) {
                premiumList.add(CommonUtils.parseDoubleOrZero(kindInfo.getPremium(), 0.0, 1));
            }
            double sumPremium = sum(premiumList);
            PreAppMainInfoFragment.addInfoRow(this, "总保额", StringConcat.concat("¥", NumberFormatter.format(sumAmount, 2)), null, 4, null);
            PreAppMainInfoFragment.addInfoRow(this, "总保费", StringConcat.concat("¥", NumberFormatter.format(sumPremium, 2)), null, 4, null);
        }

        String feeStr, amountStr;
        // Only one fee group is shown: the cos rate and fee when isZhongYangOrDiFang is true,
        // otherwise the work rate and fee, with the dis rate and fee rows placed before them for
        // agents.
        if (getViewModel().getPolicyInfo().getAppMainInfo().isZhongYangOrDiFang()) {
            // These values are shown as stored strings passed through CommonUtils.orDefaultEmpty,
            // not parsed or reformatted; rates get a trailing "%" and fees a leading "¥".
            PreAppMainInfoFragment.addInfoRow(this, "农险协办费比例", StringConcat.concat(CommonUtils.orDefaultEmpty(getViewModel().getPolicyInfo().getAppMainInfo().getCosRate(), null, 1), "%"), null, 4, null);
            PreAppMainInfoFragment.addInfoRow(this, "农险协办金额", StringConcat.concat("¥", CommonUtils.orDefaultEmpty(getViewModel().getPolicyInfo().getAppMainInfo().getCosFee(), null, 1)), null, 4, null);
        } else {
            feeStr = "工作经费比例";
            amountStr = "工作经费金额";
            // For agents the 手续费 rows come before the work fee rows, so the row order differs
            // between agent and non-agent policies.
            if (getViewModel().getPolicyInfo().getAppMainInfo().isAgent()) {
                PreAppMainInfoFragment.addInfoRow(this, "手续费比例", StringConcat.concat(CommonUtils.orDefaultEmpty(getViewModel().getPolicyInfo().getAppMainInfo().getDisRate(), null, 1), "%"), null, 4, null);
                PreAppMainInfoFragment.addInfoRow(this, "手续费金额", StringConcat.concat("¥", CommonUtils.orDefaultEmpty(getViewModel().getPolicyInfo().getAppMainInfo().getDisFee(), null, 1)), null, 4, null);
            }
            PreAppMainInfoFragment.addInfoRow(this, feeStr, StringConcat.concat(CommonUtils.orDefaultEmpty(getViewModel().getPolicyInfo().getAppMainInfo().getWorkRate(), null, 1), "%"), null, 4, null);
            PreAppMainInfoFragment.addInfoRow(this, amountStr, StringConcat.concat("¥", CommonUtils.orDefaultEmpty(getViewModel().getPolicyInfo().getAppMainInfo().getWorkFee(), null, 1)), null, 4, null);
        }

        // Same guard as for kinds: no subsidies gives dashes and keeps sum away from an empty
        // list.
        if (getViewModel().getPolicyInfo().getSubsidyList().isEmpty()) {
            PreAppMainInfoFragment.addInfoRow(this, "总补贴比例", "--", null, 4, null);
            PreAppMainInfoFragment.addInfoRow(this, "总补贴金额", "--", null, 4, null);
        } else {
            // The subsidy list is read again for each total; each derived list holds one parsed
            // value per subsidy entry.
            Iterable<SubsidyInfo> subsidyList = getViewModel().getPolicyInfo().getSubsidyList();
            List<Double> rateList = new ArrayList<>(e_2.y(subsidyList, 10));
            for (SubsidyInfo subsidyInfo : subsidyList) {
                rateList.add(CommonUtils.parseDoubleOrZero(subsidyInfo.getSubsidyRate(), 0.0, 1));
            }
            double sumSubsidyRate = sum(rateList);
            // Rates are added, not averaged: entries of 30 and 10 give a total rate of 40 with a
            // "%" suffix.
            PreAppMainInfoFragment.addInfoRow(this, "总补贴比例", StringConcat.concat(NumberFormatter.format(sumSubsidyRate, 2), "%"), null, 4, null);
            Iterable<SubsidyInfo> subsidyList1 = getViewModel().getPolicyInfo().getSubsidyList();
            List<Double> subsidyPremiumList = new ArrayList<>(e_2.y(subsidyList1, 10));
            for (SubsidyInfo subsidyInfo : subsidyList1) {
                subsidyPremiumList.add(CommonUtils.parseDoubleOrZero(subsidyInfo.getSubsidyPremium(), 0.0, 1));
            }
            double sumSubsidyPremium = sum(subsidyPremiumList);
            PreAppMainInfoFragment.addInfoRow(this, "总补贴金额", StringConcat.concat("¥", NumberFormatter.format(sumSubsidyPremium, 2)), null, 4, null);
        }
    }

    /** Adds the values up from first to last; an empty list cannot be reduced. */
    private static double sum(List<Double> values) {
        Iterator<Double> iterator = values.iterator();
        if (!iterator.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        // Starts from the first element rather than 0.0, which is why an empty list has no result;
        // example [1.0, 2.5, 3.0] gives 1.0, then 3.5, then 6.5.
        double total = iterator.next();
        while (iterator.hasNext()) {
            total = total + iterator.next();
        }
        return total;
    }
}
