/*
 * Receives the seven values of an address picker and copies them into the loan model of
 * LoanApplyActivity's view model. Each of the five KeyValue levels, province down to village,
 * gives its key as the code and its value as the name, and the address string is stored as given.
 */
package app.agri;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.ui.components.agri.LoanApplyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.Lambda;

public final class AddressSelectedCallback extends Lambda<Unit> implements Function7<KeyValue, KeyValue, KeyValue, KeyValue, KeyValue, String, String, Unit> {
    public final LoanApplyActivity activity;

    public AddressSelectedCallback(LoanApplyActivity loanApplyActivity) {
        super(7);
        this.activity = loanApplyActivity;
    }

    /**
     * The final code argument is never read. A null KeyValue throws at its getKey() call, after
     * the levels above it have already been written.
     */
    @Override // sc.Function7
    public Unit invoke(KeyValue province, KeyValue city, KeyValue district, KeyValue town, KeyValue village, String address, String code) {
        LoanApplyActivity loanApplyActivity = this.activity;
        loanApplyActivity.getViewModel().loanModel.setProvinceCode(province.getKey());
        loanApplyActivity.getViewModel().loanModel.setProvinceName(province.getValue());
        loanApplyActivity.getViewModel().loanModel.setCityCode(city.getKey());
        loanApplyActivity.getViewModel().loanModel.setCityName(city.getValue());
        loanApplyActivity.getViewModel().loanModel.setCountyCode(district.getKey());
        loanApplyActivity.getViewModel().loanModel.setCountyName(district.getValue());
        loanApplyActivity.getViewModel().loanModel.setTownCode(town.getKey());
        loanApplyActivity.getViewModel().loanModel.setTownName(town.getValue());
        loanApplyActivity.getViewModel().loanModel.setVillageCode(village.getKey());
        loanApplyActivity.getViewModel().loanModel.setVillageName(village.getValue());
        loanApplyActivity.getViewModel().loanModel.setAddress(address);
        return Unit.INSTANCE;
    }
}
