package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalverio.survey.R;

/**
 * Views of activity_ledger_create: the screen's title and the loss label (灾子编号) chosen for the
 * ledger.
 */
public final class ActivityLedgerCreateBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TextView label;

    public ActivityLedgerCreateBinding(LinearLayout root, TextView title, TextView label) {
        this.root = root;
        this.title = title;
        this.label = label;
    }

    public static ActivityLedgerCreateBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_ledger_create, null, false);
        return new ActivityLedgerCreateBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.tv_placeholder_title),
                (TextView) rootView.findViewById(R.id.label));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
