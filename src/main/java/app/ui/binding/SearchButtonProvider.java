/*
 * Looks up the search button TextView in an AddressLayout each time b() is called. The result is
 * null if R.id.btnSearch is absent.
 */
package app.ui.binding;

import android.widget.TextView;

import com.dalverio.base.view.AddressLayout;
import com.dalverio.survey.R;

public final class SearchButtonProvider extends tc.j_2 implements sc.a_2 {
    public final AddressLayout layout;

    public SearchButtonProvider(AddressLayout layout) {
        super(0);
        this.layout = layout;
    }

    @Override
    public Object b() {
        return (TextView) this.layout.findViewById(R.id.btnSearch);
    }
}
