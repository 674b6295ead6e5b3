package com.dalverio.base.utils;

import app.api.DefaultValues;

public final class CpuAbiConfig {
    public static final CpuAbiConfig instance;

    /** The same instance, under the name some callers read. */
    public static final CpuAbiConfig INSTANCE;

    static {
        // The only instance, created when this class is first loaded.
        instance = new CpuAbiConfig();
        INSTANCE = instance;
        // Reading the field makes sure DefaultValues is initialized.
        int value = DefaultValues.ZERO;
    }
}
