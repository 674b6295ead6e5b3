/*
 * Gives the app one shared Room database stored in Bank.db that exposes the bank DAO.
 * getInstance() reads a Kotlin lazy value whose Factory builds the database on first access from
 * the application given by Utils.getApp(), and every later call gets that same object. Companion
 * and shared are constant nulls, so the database is reached through getInstance(). Destructive
 * fallback migration recreates the database, losing its rows, when the version changes with no
 * migration path.
 */
package com.dalverio.base.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;

import app.dao.BankDao;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class BankDatabase extends RoomDatabase {
    public static final BankDatabase Companion = null;
    /** Companion placeholder under the name some callers read; the database comes from getInstance(). */
    public static final BankDatabase shared = null;
    public static final Lazy<BankDatabase> instance;

    static {
        instance = LazyKt.lazy((Function0) BankDatabase.Factory.INSTANCE);
    }

    public abstract BankDao bankDao();

    public static final BankDatabase getInstance() {
        return (BankDatabase) BankDatabase.instance.getValue();
    }

    public static final class Factory extends Lambda implements Function0 {
        public static final Factory INSTANCE = new Factory();

        @Override
        public Object invoke() {
            RoomDatabase.Builder builder = Room.databaseBuilder(Utils.getApp(), BankDatabase.class, "Bank.db");
            builder.fallbackToDestructiveMigration();
            BankDatabase database = (BankDatabase) builder.build();
            return database;
        }

        public Factory() {
            super(0);
        }
    }
}
