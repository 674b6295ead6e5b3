/*
 * Shows the insured person's details from the shared view model as read-only rows: customer type
 * label, name, ID type and validity, an optional contact name, phone, a disabled address block, a
 * disabled bank block and the account number. Both the type label lookup and the ID type lookup
 * must succeed. Otherwise a NoSuchElementException stops the build partway, and any rows already
 * added stay in the container.
 */
package com.dalverio.insurance.ui.preview;

import android.content.Context;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.view.BankLayout;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class PreInsuredInfoFragment extends PreAppMainInfoFragment {

    @Override
    public void onFirstResume() {
        getBinding().titleLayout.setTitle("被保险人信息");

        // The matching iteration builds every row and returns; falling out of the loop means no
        // app-type key equals getInsType.
        for (KeyValue keyValue : KeyValueKt.getAppType()) {
            if (Intrinsics.areEqual(keyValue.getKey(), getViewModel().getDetails().getInsuredInfo().getInsType())) {
                addInfoRow(this, "客户类型", keyValue.getValue(), null, 4, null);
                addInfoRow(this, "客户姓名", getViewModel().getDetails().getInsuredInfo().getInsName(), null, 4, null);

                Object obj;
                Iterator it;
                // Personal insured persons resolve the ID type against getAppIdType, others
                // against getLeaderType. In either branch an unmatched key throws, after the type
                // and name rows have already been added.
                if (getViewModel().getDetails().getInsuredInfo().isPersonal()) {
                    it = KeyValueKt.getAppIdType().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        // obj holds the last element read, so when the loop breaks it is the match
                        // that the ID type row below uses.
                        obj = it.next();
                        if (Intrinsics.areEqual(((KeyValue) obj).getKey(), getViewModel().getDetails().getInsuredInfo().getInsIdType())) {
                            break;
                        }
                    }
                } else {
                    it = KeyValueKt.getLeaderType().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        obj = it.next();
                        if (Intrinsics.areEqual(((KeyValue) obj).getKey(), getViewModel().getDetails().getInsuredInfo().getInsIdType())) {
                            break;
                        }
                    }
                }
                addInfoRow(this, "证件类型", ((KeyValue) obj).getValue(), null, 4, null);
                addInfoRow(this, "证件号码", getViewModel().getDetails().getInsuredInfo().getInsID(), null, 4, null);
                addInfoRow(this, "证件有效起期", getViewModel().getDetails().getInsuredInfo().getInsCertfValidStartDate(), null, 4, null);
                addInfoRow(this, "证件有效止期", getViewModel().getDetails().getInsuredInfo().getInsCertfValidEndDate(), null, 4, null);
                // The contact name row is added only when orDefaultEmpty's result has at least one
                // character.
                if (CommonUtils.orDefaultEmpty(getViewModel().getDetails().getInsuredInfo().getLinkerName(), null, 1).length() > 0) {
                    addInfoRow(this, "联系姓名", getViewModel().getDetails().getInsuredInfo().getLinkerName(), null, 4, null);
                }
                addInfoRow(this, "联系电话", getViewModel().getDetails().getInsuredInfo().getInsPhoneNumber(), null, 4, null);
                // The address levels are read from getInsuredInfo, ordered province to village.
                addAddressRow(
                        new KeyValue(getViewModel().getDetails().getInsuredInfo().getProvinceCode(), getViewModel().getDetails().getInsuredInfo().getProvinceName(), null, false, false, 28, null),
                        new KeyValue(getViewModel().getDetails().getInsuredInfo().getCityCode(), getViewModel().getDetails().getInsuredInfo().getCityNanme(), null, false, false, 28, null),
                        new KeyValue(getViewModel().getDetails().getInsuredInfo().getDistrictCode(), getViewModel().getDetails().getInsuredInfo().getDistrictName(), null, false, false, 28, null),
                        new KeyValue(getViewModel().getDetails().getInsuredInfo().getTownCode(), getViewModel().getDetails().getInsuredInfo().getTownName(), null, false, false, 28, null),
                        new KeyValue(getViewModel().getDetails().getInsuredInfo().getVillageCode(), getViewModel().getDetails().getInsuredInfo().getVillageName(), null, false, false, 28, null));
                // The bank block is built inline rather than through a helper. It is attached to
                // the container, filled from getProvincialName, getUrbanName, getBankName and
                // getBankCode, and disabled so it is display-only.
                Context context = getBinding().viewContainer.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "viewBinding.viewContainer.context");
                BankLayout bankLayout = new BankLayout(context, null, 0, 6);
                getBinding().viewContainer.addView(bankLayout);
                bankLayout.setBankInfo(getViewModel().getDetails().getInsuredInfo().getProvincialName(), getViewModel().getDetails().getInsuredInfo().getUrbanName(), getViewModel().getDetails().getInsuredInfo().getBankName(), getViewModel().getDetails().getInsuredInfo().getBankCode());
                bankLayout.setEnable(false);
                // The account number follows the bank block as the last row on the screen.
                addInfoRow(this, "银行账号", getViewModel().getDetails().getInsuredInfo().getAccountNo(), null, 4, null);
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
