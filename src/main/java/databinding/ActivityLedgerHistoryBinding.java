/*
 * Wraps the ledger history layout's views under positional names, mapping each constructor
 * argument to a field by layout position rather than by argument position.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_ledger_history, looked up by LedgerHistoryActivity and handed over in layout
 * order. The page names them by position: first is the summary of the selected rows (tvNotice),
 * second the merge button (btnMerge), third the list of ledger records (recyclerView) and fourth
 * the create button (btnCreate), whose parent row the page hides or shows.
 */
public final class ActivityLedgerHistoryBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final TextView first;
    public final Button second;
    public final RecyclerView third;
    public final Button fourth;

    /**
     * Arguments arrive in a different order from the fields: tvNotice becomes first, btnMerge
     * second, recyclerView third and btnCreate fourth. Callers must follow this parameter order,
     * not the fields' numbering; the two Buttons swapped would still compile.
     */
    public ActivityLedgerHistoryBinding(LinearLayoutCompat root, Button btnCreate, Button btnMerge,
                                        RecyclerView recyclerView, TextView tvNotice) {
        this.root = root;
        this.first = tvNotice;
        this.second = btnMerge;
        this.third = recyclerView;
        this.fourth = btnCreate;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
