/*
 * Prepares the insured details for a fee calculation and posts them. It fills or clears the
 * observation dates, stamps the operator code, and numbers any unnumbered item kinds. It then runs
 * PostSummaryCoroutine on the IO dispatcher while a progress dialog shows, and SummaryObserver,
 * bound to the activity's lifecycle, receives the result.
 */
package com.dalverio.insurance.ui.create

import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import com.dalverio.base.utils.formatDateDefault
import com.dalverio.base.utils.parseDateDefault
import com.dalverio.base.utils.plusDay
import app.helper.AppHelper
import util.SpUtils
import app.insurance.viewmodel.PostSummaryCoroutine
import viewmodel.SummaryObserver

class FeeCalculateHandler(val activity: InsuranceActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        activity.showDialog("费用计算中")
        val viewModel = activity.viewModel
        val appMainInfo = viewModel.insuredDetails.appMainInfo



        if (viewModel.isDiseaseRisk() && viewModel.isNewEdit()) {
            appMainInfo.observeStartDate = appMainInfo.startDate
            // The end date counts the start day itself, so a period of 30 gives an end date 29
            // days after the start. A blank or non-numeric period throws NumberFormatException
            // here.
            appMainInfo.observeperoid.toInt()
                .also { p ->
                    appMainInfo.observeEndDate = appMainInfo.observeStartDate.parseDateDefault()
                        .plusDay(day = p - 1).formatDateDefault()
                }
        } else {
            // In all other cases no observation period is sent.
            appMainInfo.observeperoid = ""
            appMainInfo.observeStartDate = ""
            appMainInfo.observeEndDate = ""
        }
        appMainInfo.operatorCode =
            SpUtils.get("userSP").getString("user_code") ?: ""

        var lastKindTime = 0L
        viewModel.insuredDetails.addressList.forEach { address ->
            address.itemKindList.forEach { kind ->
                if (kind.itemKindNo.isEmpty()) {
                    // Keeps numbers unique within one pass: if the clock returns 1000 for two
                    // kinds in a row, the second kind gets 1001.
                    val kindTime = maxOf(System.currentTimeMillis(), lastKindTime + 1)
                    lastKindTime = kindTime
                    kind.itemKindNo = "KI-" + (SpUtils.get("userSP")
                        .getString("user_code") ?: "") + "-" + kindTime
                }

                // Each block holds its kind's item kind number.
                kind.blockInfoList.forEach { block ->
                    block.itemKindNo = kind.itemKindNo
                }
            }
        }

        if(!viewModel.insuredDetails.appInfo.isPersonal()){
            viewModel.insuredDetails.appInfo.linkerName = ""
        }

        liveData(
                Dispatchers.IO,
                block = PostSummaryCoroutine(true, viewModel)
            )
            .observe(activity, SummaryObserver(activity))
    }
}
