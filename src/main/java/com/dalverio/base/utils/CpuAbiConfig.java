package com.dalverio.base.utils;

import app.api.DefaultValues;

public final class CpuAbiConfig {
    public static final CpuAbiConfig instance;

    static {
        // The only instance, created when this class is first loaded.
        instance = new CpuAbiConfig();
        // Reading the field makes sure DefaultValues is initialized.
        int value = DefaultValues.ZERO;
    }
}
