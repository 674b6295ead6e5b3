package app.support;

import d0.a_2;
import d0.e_2;

public class FeatureProbe {
    public final boolean supported;

    public FeatureProbe() {
        // Evaluated once at construction; true only when a_2.a returns non-null for e_2.class.
        this.supported = a_2.a(e_2.class) != null;
    }
}
