/*
 * Returns the layout's R.id.image view cast to ImageView on each call to b, looking it up with
 * findViewById every time instead of caching it.
 */
package app.ui.binding;

import android.widget.ImageView;

import com.dalverio.base.view.TitleLayout;
import com.dalverio.survey.R;

public final class TitleImageProvider extends tc.j_2 implements sc.a_2 {
    public final TitleLayout layout;

    public TitleImageProvider(TitleLayout titleLayout) {
        super(0);
        this.layout = titleLayout;
    }

    @Override // sc.a_2
    public final Object b() {
        return (ImageView) this.layout.findViewById(R.id.image);
    }
}
