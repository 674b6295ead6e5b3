/*
 * Gives the app one shared Room database stored in ClauseInfo.db that exposes the clause-info DAO.
 * The static field wraps Factory in a Kotlin lazy value, so the first getInstance() call builds
 * the database from the application given by Utils.getApp(), and every later call returns that
 * object. Destructive fallback migration means a version change with no migration path recreates
 * the database and discards its rows.
 */
package com.dalverio.base.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;

import app.dao.ClauseInfoDao;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

abstract public class ClauseInfoDatabase extends RoomDatabase {

    public static final ClauseInfoDatabase Companion = null;

    // 单例
    public static final Lazy<ClauseInfoDatabase> instance = LazyKt.lazy(Factory.INSTANCE);

    public static final ClauseInfoDatabase getInstance() {
        return (ClauseInfoDatabase) instance.getValue();
    }

    public abstract  ClauseInfoDao clauseInfoDao();

    public static final class Factory extends Lambda implements Function0 {

        public static final ClauseInfoDatabase.Factory INSTANCE = new ClauseInfoDatabase.Factory();

        @Override
        public final Object invoke() {
            RoomDatabase.Builder builder = Room.databaseBuilder(Utils.getApp(), ClauseInfoDatabase.class, "ClauseInfo.db");
            builder.fallbackToDestructiveMigration();
            return (ClauseInfoDatabase) builder.build();
        }

        public Factory() {
            super(0);
        }
    }


}
