/*
 * Recounts the ledger history screen's totals for the selected rows each time it is invoked,
 * through updateSummaryText.
 */
package com.dalverio.survey.ui.components.ledger

/**
 * Run by the ledger history rows after every selection flip: the screen recounts the totals of
 * the selected rows.
 */
class LedgerSelectListener(private val activity: LedgerHistoryActivity) : () -> Unit {
    override fun invoke() {
        activity.updateSummaryText()
    }
}
