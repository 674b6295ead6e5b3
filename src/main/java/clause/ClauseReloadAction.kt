/*
 * No-argument function object for the reload dialog. Each invoke passes the fragment and clause
 * held since construction to the static loadClauseInfo, so every retry targets that one clause.
 */
package clause

import com.dalverio.base.entity.ClauseInfo
import com.dalverio.insurance.ui.create.AppMainInfoFragment

/**
 * Retry action of the dialog shown when neither the request nor the stored clause info gave a
 * clause config: loads the config of the same clause again.
 */
class ClauseReloadAction(
    private val fragment: AppMainInfoFragment,
    private val clauseInfo: ClauseInfo
) : () -> Unit {
    override fun invoke() {
        AppMainInfoFragment.loadClauseInfo(fragment, clauseInfo)
    }
}
