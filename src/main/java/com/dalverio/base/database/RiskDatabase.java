/*
 * Declares the Risk database and one shared instance. `instance` is a synchronized Kotlin lazy
 * over RiskDatabaseProvider, so the first getInstance call builds the database and later calls
 * reuse it.
 */
package com.dalverio.base.database;

import app.dao.RiskDao;

import androidx.room.RoomDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class RiskDatabase extends RoomDatabase {
    public static final RiskDatabase Companion = null;
    public static final Lazy<RiskDatabase> instance = LazyKt.lazy(RiskDatabaseProvider.INSTANCE);

    public static final RiskDatabase getInstance() {
        return (RiskDatabase) ((kotlin.Lazy) instance).getValue();
    }

    public abstract RiskDao riskDao();
}
