/*
 * Creates a new Paint on every call to b, set to fill with one fixed blue, so no two callers get
 * the same Paint object; INSTANCE is a shared factory.
 */
package app.survey.item;

import android.graphics.Color;
import android.graphics.Paint;

import sc.a_2;

import app.util.collections.j_2;

public final class FillPaintFactory extends j_2 implements a_2 {
    public static final FillPaintFactory INSTANCE = new FillPaintFactory();

    public FillPaintFactory() {
        super(0);
    }

    @Override
    public Object b() {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#0F72DF"));
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }
}
