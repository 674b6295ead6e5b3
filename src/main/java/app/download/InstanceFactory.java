/*
 * Supplies MapDrawLauncher.instanceLazy; b builds a new MapDrawLauncher on each call, and the lazy
 * keeps the first one.
 */
package app.download;

// Creates the lazily held MapDrawLauncher instance
public final class InstanceFactory extends tc.j_2 implements sc.a_2 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    @Override
    public Object b() {
        return new MapDrawLauncher();
    }

    public InstanceFactory() {
        super(0);
    }
}
