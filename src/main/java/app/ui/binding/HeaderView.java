/*
 * Header bar that inflates adapter_header into itself. Its setTitle forwards the text to the
 * inflated TitleLayout, which is found lazily through HeaderTitleLayoutProvider on first use.
 */
package app.ui.binding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalverio.base.view.TitleLayout;
import com.dalverio.survey.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderView extends LinearLayoutCompat {
    public final Lazy titleLayoutLazy;

    public HeaderView(Context context, AttributeSet attributeSet, int i, int i2) {
        // Bit 4 of the mask i2 means the style argument was omitted, so 0 replaces i; the
        // one-argument constructor always passes 4.
        super(context, null, (i2 & 4) != 0 ? 0 : i);
        this.titleLayoutLazy = LazyKt.lazy(new HeaderTitleLayoutProvider(this));
        View.inflate(context, R.layout.adapter_header, this);
    }

    /** A header built in code, with the default style. */
    public HeaderView(Context context) {
        this(context, null, 0, 4);
    }

    private final TitleLayout getTitleLayout() {
        return (TitleLayout) this.titleLayoutLazy.getValue();
    }

    public final void setTitle(String str) {
        // A null title throws here, before the lazy lookup runs.
        Intrinsics.checkNotNullParameter(str, "title");
        getTitleLayout().setTitle(str);
    }
}
