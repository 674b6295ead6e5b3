/*
 * Forwards a click to the toolbar layout's handleClick together with the clicked view. Every
 * classId value, 0 through 3 or any other, takes the same path.
 */
package app.ui.binding;

import android.view.View;

import com.dalverio.base.view.ToolbarLayout;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * Stored by the creator to tell instances apart, but in the switch below it does not change
     * what happens.
     */
    public final int classId;
    public final ToolbarLayout layout;

    public ToolbarClickListener(ToolbarLayout toolbarLayout, int i) {
        this.classId = i;
        this.layout = toolbarLayout;
    }

    /**
     * A click on any view that carries this listener ends in exactly one handleClick call on the
     * stored layout.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        ToolbarLayout toolbarLayout = this.layout;
        switch (i) {
            case 0:
                int i2 = ToolbarLayout.DEFAULT_FLAG;
                v8.e_2.h(toolbarLayout, "this$0");
                v8.e_2.g(view, "it");
                toolbarLayout.handleClick(view);
                return;
            case 1:
                int i3 = ToolbarLayout.DEFAULT_FLAG;
                v8.e_2.h(toolbarLayout, "this$0");
                v8.e_2.g(view, "it");
                toolbarLayout.handleClick(view);
                return;
            case 2:
                int i4 = ToolbarLayout.DEFAULT_FLAG;
                v8.e_2.h(toolbarLayout, "this$0");
                v8.e_2.g(view, "it");
                toolbarLayout.handleClick(view);
                return;
            default:
                int i5 = ToolbarLayout.DEFAULT_FLAG;
                v8.e_2.h(toolbarLayout, "this$0");
                v8.e_2.g(view, "it");
                toolbarLayout.handleClick(view);
                return;
        }
    }
}
