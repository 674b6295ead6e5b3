/*
 * On each call to b, returns the result of passing a new array of five all-zero RectF objects to
 * f_2.p. INSTANCE is a shared factory.
 */
package app.survey.item;

import android.graphics.RectF;

import com.blankj.utilcode.util.f_2;

import sc.a_2;

import app.util.collections.j_2;

public final class RectArrayFactory extends j_2 implements a_2 {
    public static final RectArrayFactory INSTANCE = new RectArrayFactory();

    public RectArrayFactory() {
        super(0);
    }

    @Override
    public Object b() {
        return f_2.p(new RectF[]{new RectF(), new RectF(), new RectF(), new RectF(), new RectF()});
    }
}
