/*
 * Declares the Room database for Company rows and a process-wide accessor for it. getInstance
 * reads the instance Lazy, whose first read runs Factory.invoke to build the database for
 * Company.db from the application context; later reads return that same object.
 * CompanyDatabase_Impl supplies getCompanyDao.
 */
package com.dalverio.base.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;

import app.dao.CompanyDao;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class CompanyDatabase extends RoomDatabase {
    public static final CompanyDatabase Companion = null;
    /**
     * Built on the first getInstance call. Kotlin's default lazy is synchronized, so concurrent
     * callers share one database per process.
     */
    public static final Lazy<CompanyDatabase> instance = LazyKt.lazy((Function0) CompanyDatabase.Factory.INSTANCE);

    public abstract CompanyDao getCompanyDao();

    public static final CompanyDatabase getInstance() {
        return (CompanyDatabase) CompanyDatabase.instance.getValue();
    }

    public static final class Factory extends Lambda implements Function0 {
        public static final Factory INSTANCE = new Factory();

        @Override
        public Object invoke() {
            // The rows are a cache of the server's list and are fetched again when missing.
            RoomDatabase.Builder<CompanyDatabase> builder = Room.databaseBuilder(Utils.getApp(), CompanyDatabase.class, "Company.db");
            // Without this, opening a file from an older schema version with no migration path
            // throws. With it, Room drops and recreates the tables, and their rows are lost.
            builder.fallbackToDestructiveMigration();
            return builder.build();
        }

        public Factory() {
            super(0);
        }
    }
}
