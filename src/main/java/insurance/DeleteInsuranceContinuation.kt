/*
 * Deletes one insurance record by its proposal number, scoped to the user code read from the
 * "userSP" preferences, then emits true.
 */
package insurance

import androidx.lifecycle.LiveDataScope
import util.SpUtils
import com.dalverio.insurance.entity.Insurance

class DeleteInsuranceContinuation(
    private val viewModel: InsuranceViewModel,
    private val insurance: Insurance
) : suspend (LiveDataScope<Boolean>) -> Unit {

    override suspend fun invoke(receiver: LiveDataScope<Boolean>) {
        // 删除方法
        viewModel.repository.deleteByProposalNo(insurance.proposalNo, SpUtils.getSp("userSP").getString("user_code") ?: "")

        // Reached only after the delete returns; if it throws, nothing is emitted.
        receiver.emit(true)
    }
}
