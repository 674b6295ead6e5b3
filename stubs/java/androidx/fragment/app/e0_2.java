// Stand-in for androidx.fragment.app.FragmentPagerAdapter (a = getItem): the shrunk name androidx.fragment.app.e0_2 that the decompiled code calls, delegating to the real library.
package androidx.fragment.app;

/** FragmentPagerAdapter under its shrunk name, for the Kotlin subclasses that override a(position). */
public abstract class e0_2 extends FragmentPagerAdapter {
    public e0_2(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /** getItem */
    public abstract Fragment a(int position);

    @Override
    public final Fragment getItem(int position) {
        return a(position);
    }
}
