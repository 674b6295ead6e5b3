/*
 * Builds a new TextView on every call with width 0 and weight 1.0, so in a horizontal
 * LinearLayoutCompat it takes a share of the leftover space. Height wraps content, and the text is
 * 16sp white.
 */
package app.ui.binding;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewWeightTextViewFactory extends Lambda implements Function0 {
    public final Context $context;

    public NewWeightTextViewFactory(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public Object invoke() {
        TextView textView = new TextView(this.$context);
        textView.setLayoutParams(new LinearLayoutCompat.LayoutParams(0, -2, 1.0f));
        textView.setTextSize(16.0f);
        textView.setTextColor(app.patrol.AppUtils.getColor(com.dalverio.survey.R.color.white));
        return textView;
    }
}
