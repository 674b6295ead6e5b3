/*
 * Declares the Room database holding the Insurance and KindItem tables and exposes its two DAOs.
 * getInstance returns one shared instance, which InsuranceDatabaseFactory builds on the first
 * call.
 */
package com.dalverio.insurance;

import app.db2.InsuranceDao;
import app.db2.KindItemDao;
import kotlin.Lazy;
import androidx.room.RoomDatabase;

public abstract class InsuranceDatabase extends RoomDatabase {
    public static final InsuranceDatabase Companion = null;
    public static final kotlin.Lazy<InsuranceDatabase> databaseLazy$delegate = kotlin.LazyKt.lazy(InsuranceDatabaseFactory.INSTANCE);

    public static final InsuranceDatabase getInstance() {
        return (InsuranceDatabase) ((Lazy) databaseLazy$delegate).getValue();
    }

    public abstract InsuranceDao insuranceDao();

    public abstract KindItemDao kindItemDao();
}
