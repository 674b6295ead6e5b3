/*
 * Wraps one SpanUtils bound to the TextView given to the constructor. append starts a span.
 * setForegroundColor records the colour and styles the span appended last. create writes the built
 * text into the view. So a colour has to follow the append it belongs to, and create comes last.
 */
package app.util.text;

import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;

/**
 * Builds styled text into a TextView: each append starts a new span, a colour applies to the span
 * appended last, and create sets the text.
 */
public final class SpanBuilder {
    public final SpanUtils spanUtils;
    private int foregroundColor;

    public SpanBuilder(TextView textView) {
        this.spanUtils = SpanUtils.with(textView);
    }

    public SpanBuilder append(CharSequence text) {
        spanUtils.append(text);
        return this;
    }

    public int getForegroundColor() {
        return foregroundColor;
    }

    public void setForegroundColor(int color) {
        this.foregroundColor = color;
        spanUtils.setForegroundColor(color);
    }

    public void create() {
        spanUtils.create();
    }
}
