/*
 * Supplier that searches the given ToolbarLayout for the toolbarRight2Iv image view each time b()
 * is called; the result is not cached here.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalverio.base.view.ToolbarLayout;

public final class ToolbarRightIconProvider2 extends tc.j_2 implements sc.a_2 {

    public final ToolbarLayout toolbar;

    public ToolbarRightIconProvider2(ToolbarLayout toolbar) {
        super(0);

        this.toolbar = toolbar;
    }

    @Override
    public Object b() {
        return (AppCompatImageView) this.toolbar.findViewById(com.dalverio.survey.R.id.toolbarRight2Iv);
    }

}
