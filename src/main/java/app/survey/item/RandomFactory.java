/*
 * Produces a new java.util.Random on each call to b, with INSTANCE held as a shared static
 * factory.
 */
package app.survey.item;

import java.util.Random;

import sc.a_2;

import app.util.collections.j_2;

public final class RandomFactory extends j_2 implements a_2 {
    public static final RandomFactory INSTANCE = new RandomFactory();

    public RandomFactory() {
        super(0);
    }

    @Override
    public Object b() {
        return new Random();
    }
}
