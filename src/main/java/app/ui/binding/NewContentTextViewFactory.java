/*
 * Builds a new TextView on every call, sized to wrap its content in both directions (-2), with
 * 16sp white text. It is meant as a child of a LinearLayoutCompat, whose LayoutParams it carries.
 */
package app.ui.binding;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewContentTextViewFactory extends Lambda implements Function0 {
    public final Context $context;

    public NewContentTextViewFactory(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public Object invoke() {
        TextView textView = new TextView(this.$context);
        textView.setLayoutParams(new LinearLayoutCompat.LayoutParams(-2, -2));
        textView.setTextSize(16.0f);
        textView.setTextColor(app.patrol.AppUtils.getColor(com.dalverio.survey.R.color.white));
        return textView;
    }
}
