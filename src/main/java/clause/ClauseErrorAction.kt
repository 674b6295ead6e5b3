/*
 * No-argument function object for the error dialog. Invoking it calls the fragment's static
 * loadClauseInfo with the stored fragment and clause, so each tap retries the same clause.
 */
package clause

import com.dalverio.base.entity.ClauseInfo
import com.dalverio.insurance.ui.create.AppMainInfoFragment

/**
 * Retry action of the dialog shown when the clause config could not be read: loads the config of
 * the same clause again.
 */
class ClauseErrorAction(
    private val fragment: AppMainInfoFragment,
    private val clauseInfo: ClauseInfo
) : () -> Unit {
    override fun invoke() {
        AppMainInfoFragment.loadClauseInfo(fragment, clauseInfo)
    }
}
