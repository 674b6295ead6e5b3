/*
 * Declares the Room database for District rows and a process-wide accessor for it. getInstance
 * reads the instance Lazy; its first read runs Factory.invoke, which builds the database for
 * District.db from the application context, and every later read returns that same object.
 * DistrictDatabase_Impl supplies getDistrictDao.
 */
package com.dalverio.base.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;

import app.dao.DistrictDao;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class DistrictDatabase extends RoomDatabase {
    public static final DistrictDatabase Companion = null;
    /**
     * Built on the first getInstance call. Kotlin's default lazy is synchronized, so concurrent
     * callers share one database per process.
     */
    public static final Lazy<DistrictDatabase> instance = LazyKt.lazy((Function0) DistrictDatabase.Factory.INSTANCE);

    public abstract DistrictDao getDistrictDao();

    public static final DistrictDatabase getInstance() {
        return (DistrictDatabase) DistrictDatabase.instance.getValue();
    }

    public static final class Factory extends Lambda implements Function0 {
        public static final Factory INSTANCE = new Factory();

        @Override
        public Object invoke() {
            // The rows are a cache of the server's list and are fetched again when missing.
            RoomDatabase.Builder<DistrictDatabase> builder = Room.databaseBuilder(Utils.getApp(), DistrictDatabase.class, "District.db");
            // Opening a file from an older schema version with no migration path would otherwise
            // throw. Instead the tables are dropped and created again empty.
            builder.fallbackToDestructiveMigration();
            return builder.build();
        }

        public Factory() {
            super(0);
        }
    }
}
