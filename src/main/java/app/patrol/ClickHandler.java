package app.patrol;

import android.app.Activity;
import android.view.View;

import com.dalverio.patrol.ui.ChartFullActivity;

import item.SelectableItem;

import v8.e_2;

/**
 * One listener class for two unrelated click targets. Each constructor fixes kind and target
 * together, so the cast in each branch matches the object stored.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Values 0 and 1 are set only by the constructors.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Activity chartFullActivity = (ChartFullActivity) this.target;
                e_2.h(chartFullActivity, "this$0");
                chartFullActivity.finish();
                break;
            case 1:
                SelectableItem selectableItem = (SelectableItem) this.target;
                e_2.h(selectableItem, "this$0");
                // The listener may be unset. In that case the click does nothing.
                SelectableItem.Listener listener = selectableItem.listener;
                if (listener != null) {
                    listener.onAction("select", selectableItem.item);
                }
                break;
            // Kinds 2 to 5 were the picture library's own clicks, which the library handles itself.
            default:
                break;
        }
    }

    public ClickHandler(ChartFullActivity chartFullActivity) {
        this.kind = 0;
        this.target = chartFullActivity;
    }

    public ClickHandler(SelectableItem selectableItem) {
        this.kind = 1;
        this.target = selectableItem;
    }
}
