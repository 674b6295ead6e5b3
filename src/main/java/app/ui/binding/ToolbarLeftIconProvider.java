/*
 * Supplier that searches the given ToolbarLayout for the toolbarLeftIv image view each time b() is
 * called; the result is not cached here.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalverio.base.view.ToolbarLayout;

public final class ToolbarLeftIconProvider extends tc.j_2 implements sc.a_2 {

    public final ToolbarLayout toolbar;

    public ToolbarLeftIconProvider(ToolbarLayout toolbarLayout) {
        super(0);

        this.toolbar = toolbarLayout;
    }

    @Override
    public Object b() {
        return (AppCompatImageView) this.toolbar.findViewById(com.dalverio.survey.R.id.toolbarLeftIv);
    }

}
