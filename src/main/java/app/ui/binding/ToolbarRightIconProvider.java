/*
 * Looks up the toolbar's right-hand AppCompatImageView in a ToolbarLayout each time b() is called.
 * The result is null if R.id.toolbarRightIv is absent.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;

public final class ToolbarRightIconProvider extends tc.j_2 implements sc.a_2 {
    public final ToolbarLayout layout;

    public ToolbarRightIconProvider(ToolbarLayout toolbarLayout) {
        super(0);
        this.layout = toolbarLayout;
    }

    @Override
    public Object b() {
        return (AppCompatImageView) this.layout.findViewById(R.id.toolbarRightIv);
    }
}
