/*
 * One InsuranceReq kept for the ViewModel's life, so the filter survives configuration changes.
 */
package app.insurance

import androidx.lifecycle.ViewModel
import com.dalverio.insurance.model.InsuranceReq

/**
 * Held by the proposal home screen: the list filter (risk, proposal number, ID number) that its
 * list pages copy into their own requests before every reload.
 */
class InsuranceHomeViewModel : ViewModel() {
    val proposal = InsuranceReq()
}
