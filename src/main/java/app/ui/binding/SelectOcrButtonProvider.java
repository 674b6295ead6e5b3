/*
 * Deferred view lookup: each invoke runs findViewById for btnOCR in the given SelectLayout and
 * casts it to ImageView, returning null if no such view exists yet.
 */
package app.ui.binding;

import android.widget.ImageView;

import com.dalverio.base.view.SelectLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectOcrButtonProvider extends Lambda implements Function0 {
    public final SelectLayout layout;

    public SelectOcrButtonProvider(SelectLayout selectLayout) {
        super(0);
        this.layout = selectLayout;
    }

    @Override
    public Object invoke() {
        return (ImageView) this.layout.findViewById(com.dalverio.survey.R.id.btnOCR);
    }
}
