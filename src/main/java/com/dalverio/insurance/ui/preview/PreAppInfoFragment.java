/*
 * Fills the preview screen with read-only rows for the applicant held in the shared view model's
 * appInfo. It first finds the applicant type label in the app-type list, then branches on
 * isPersonal. Personal applicants get their own ID details and a contact name; others get their ID
 * details plus a legal representative's name, ID type, number and validity dates. Every row goes
 * through the inherited addInfoRow, followed by one disabled address row, in on-screen order.
 */
package com.dalverio.insurance.ui.preview;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.CommonUtils;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class PreAppInfoFragment extends PreAppMainInfoFragment {

    @Override
    public void onFirstResume() {
        getBinding().titleLayout.setTitle("被保人信息");

        // Linear search for the entry whose key equals the stored app type. All rows are built
        // inside the matching iteration, which then returns. Falling out of the loop means no key
        // matched, and the NoSuchElementException below is thrown before any row except the title
        // is set.
        for (KeyValue keyValue : KeyValueKt.getAppType()) {
            if (Intrinsics.areEqual(keyValue.getKey(), getViewModel().getDetails().getAppInfo().getAppType())) {
                addInfoRow(this, "客户类型", keyValue.getValue(), null, 4, null);
                // title and value carry each branch's last validity end-date row so that one
                // shared addInfoRow call below adds it. In the personal branch it is the
                // applicant's own end date; otherwise it is the representative's.
                String title;
                String value;
                if (getViewModel().getDetails().getAppInfo().isPersonal()) {
                    addInfoRow(this, "客户名称", getViewModel().getDetails().getAppInfo().getAppName(), null, 4, null);
                    KeyValue idType = null;
                    // Unlike the type lookup above, an unmatched ID type does not throw: idType
                    // stays null and the null is handed to orDefaultEmpty.
                    for (KeyValue candidate : KeyValueKt.getAppIdType()) {
                        if (Intrinsics.areEqual(candidate.getKey(), getViewModel().getDetails().getAppInfo().getAppIdType())) {
                            idType = candidate;
                            break;
                        }
                    }
                    addInfoRow(this, "证件类型", CommonUtils.orDefaultEmpty((idType != null ? idType.getValue() : null), null, 1), null, 4, null);
                    addInfoRow(this, "证件号码", getViewModel().getDetails().getAppInfo().getAppID(), null, 4, null);
                    addInfoRow(this, "证件有效起期", getViewModel().getDetails().getAppInfo().getAppCertfValidStartDate(), null, 4, null);
                    title = "证件有效止期";
                    value = getViewModel().getDetails().getAppInfo().getAppCertfValidEndDate();
                } else {
                    addInfoRow(this, "客户名称", getViewModel().getDetails().getAppInfo().getAppName(), null, 4, null);
                    KeyValue idType = null;
                    // Non-personal applicants resolve their ID type against getLeaderType, while
                    // the representative's own ID type below is resolved against getAppIdType.
                    for (KeyValue candidate : KeyValueKt.getLeaderType()) {
                        if (Intrinsics.areEqual(candidate.getKey(), getViewModel().getDetails().getAppInfo().getAppIdType())) {
                            idType = candidate;
                            break;
                        }
                    }
                    addInfoRow(this, "证件类型", CommonUtils.orDefaultEmpty((idType != null ? idType.getValue() : null), null, 1), null, 4, null);
                    addInfoRow(this, "证件号码", getViewModel().getDetails().getAppInfo().getAppID(), null, 4, null);
                    addInfoRow(this, "证件有效起期", getViewModel().getDetails().getAppInfo().getAppCertfValidStartDate(), null, 4, null);
                    addInfoRow(this, "证件有效止期", getViewModel().getDetails().getAppInfo().getAppCertfValidEndDate(), null, 4, null);
                    addInfoRow(this, "法人名称", getViewModel().getDetails().getAppInfo().getLeaderName(), null, 4, null);
                    KeyValue leaderType = null;
                    for (KeyValue candidate : KeyValueKt.getAppIdType()) {
                        if (Intrinsics.areEqual(candidate.getKey(), getViewModel().getDetails().getAppInfo().getLeaderIdType())) {
                            leaderType = candidate;
                            break;
                        }
                    }
                    addInfoRow(this, "法人证件类型", CommonUtils.orDefaultEmpty((leaderType != null ? leaderType.getValue() : null), null, 1), null, 4, null);
                    addInfoRow(this, "法人证件号码", getViewModel().getDetails().getAppInfo().getLeaderID(), null, 4, null);
                    addInfoRow(this, "法人证件有效起期", getViewModel().getDetails().getAppInfo().getLeaderCertfValidStartDate(), null, 4, null);
                    title = "法人证件有效止期";
                    value = getViewModel().getDetails().getAppInfo().getLeaderCertfValidEndDate();
                }
                addInfoRow(this, title, value, null, 4, null);
                // isPersonal is checked a second time so that only personal applicants get the
                // contact name row, placed after the shared end-date row.
                if (getViewModel().getDetails().getAppInfo().isPersonal()) {
                    addInfoRow(this, "联系姓名", getViewModel().getDetails().getAppInfo().getLinkerName(), null, 4, null);
                }
                addInfoRow(this, "联系电话", getViewModel().getDetails().getAppInfo().getAppPhoneNumber(), null, 4, null);
                // Each address level is wrapped in a KeyValue of its code and name, passed in
                // province, city, district, town, village order.
                addAddressRow(
                        new KeyValue(getViewModel().getDetails().getAppInfo().getProvinceCode(), getViewModel().getDetails().getAppInfo().getProvinceName(), null, false, false, 28, null),
                        new KeyValue(getViewModel().getDetails().getAppInfo().getCityCode(), getViewModel().getDetails().getAppInfo().getCityNanme(), null, false, false, 28, null),
                        new KeyValue(getViewModel().getDetails().getAppInfo().getDistrictCode(), getViewModel().getDetails().getAppInfo().getDistrictName(), null, false, false, 28, null),
                        new KeyValue(getViewModel().getDetails().getAppInfo().getTownCode(), getViewModel().getDetails().getAppInfo().getTownName(), null, false, false, 28, null),
                        new KeyValue(getViewModel().getDetails().getAppInfo().getVillageCode(), getViewModel().getDetails().getAppInfo().getVillageName(), null, false, false, 28, null)
                );
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
