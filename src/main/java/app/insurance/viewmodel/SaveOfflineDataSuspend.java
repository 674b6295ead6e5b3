/*
 * Builds one Insurance row from the form view model and writes it to the local database when the
 * view model's status is 2. The row carries summary columns copied from insuredDetails, plus JSON
 * copies of the whole clauseConfig and insuredDetails made with the shared Gson instance. Insert
 * or update is chosen by looking for an existing row with the same proposal number and current
 * user code. InsuranceFormViewModel.saveOfflineData drives it by calling m directly; a and l
 * create fresh instances bound to the same view model.
 */
package app.insurance.viewmodel;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.insurance.InsuranceDatabase;
import com.dalverio.insurance.entity.Insurance;
import com.blankj.utilcode.util.BusUtils;

import com.blankj.utilcode.util.SPUtils;

import app.db2.InsuranceDao;

import java.util.List;

import jc.m_2;

import network.json.GsonProvider;

import sc.p_2;

/**
 * status 为 2 时把当前表单写入本地数据库（按投保单号新增或更新），并通知刷新保单列表。
 */
public final class SaveOfflineDataSuspend extends oc.i_2 implements p_2 {

    public final InsuranceFormViewModel viewModel;

    public SaveOfflineDataSuspend(InsuranceFormViewModel viewModel, kotlin.coroutines.Continuation<? super SaveOfflineDataSuspend> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Returns a new block bound to the same view model; value is ignored.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SaveOfflineDataSuspend(viewModel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public Object l(Object scope, Object completion) {
        // Runs a fresh copy synchronously through m, then returns m_2.a.
        SaveOfflineDataSuspend block = new SaveOfflineDataSuspend(viewModel, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = m_2.a;
        block.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object result) {
        com.blankj.utilcode.util.f_2.w(result);
        // Any other status returns without touching the database or posting the refresh event.
        if (viewModel.status == 2) {
            Insurance insurance = new Insurance();
            insurance.setAppName(viewModel.insuredDetails.getAppInfo().getAppName());
            insurance.setAppID(viewModel.insuredDetails.getAppInfo().getAppID());
            insurance.setProposalNo(viewModel.insuredDetails.getAppMainInfo().getProposalNo());
            insurance.setStartDate(viewModel.insuredDetails.getAppMainInfo().getStartDate());
            insurance.setEndDate(viewModel.insuredDetails.getAppMainInfo().getEndDate());
            insurance.setRiskCode(viewModel.insuredDetails.getAppMainInfo().getRiskCode());
            insurance.setRiskName(viewModel.insuredDetails.getAppMainInfo().getRiskName());
            insurance.setHandlerConfirm(viewModel.handlerConfirm);
            insurance.setInputDate(CommonUtils.formatDate(CommonUtils.dateFromNow(0, 0, 0, 7), "yyyy-MM-dd HH:mm"));
            insurance.setEditType(viewModel.insuredDetails.getAppMainInfo().getEditType());
            com.google.gson.Gson gson = GsonProvider.GSON;
            String config = gson.toJson(viewModel.clauseConfig);
            insurance.setConfig(config);
            String data = gson.toJson(viewModel.insuredDetails);
            insurance.setData(data);
            insurance.setStatus(viewModel.status);
            InsuranceDao insuranceDao = InsuranceDatabase.getInstance().insuranceDao();
            String proposalNo = insurance.getProposalNo();
            // Read from the "userSP" preferences; a null becomes an empty string, so the lookup
            // always gets a non-null user key.
            String userCode = SPUtils.getInstance("userSP").getString("user_code");
            boolean empty = insuranceDao.queryByProposalNo(proposalNo, userCode == null ? "" : userCode).isEmpty();
            InsuranceDao insuranceDao2 = InsuranceDatabase.getInstance().insuranceDao();
            List insurances = com.blankj.utilcode.util.f_2.o(insurance);
            // A matching row is updated, otherwise the row is inserted; both calls take the
            // one-element list built above.
            if (empty) {
                insuranceDao2.insertAll(insurances);
            } else {
                insuranceDao2.updateAll(insurances);
            }
            // Posted only after the write, carrying the literal 2, which equals the status just
            // saved.
            BusUtils.post("refresh_insurance_list", new Integer(2));
        }
        return m_2.a;
    }
}
