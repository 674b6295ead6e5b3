/*
 * Gives the app one shared Room database stored in AgentInfo.db that exposes the AgentInfo DAO.
 * getInstance() reads a Kotlin lazy value whose Factory builds the database on first access from
 * the application given by Utils.getApp(), and later calls return that same object. Destructive
 * fallback migration means a version change with no migration path recreates the database and its
 * rows are lost.
 */
package com.dalverio.base.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;

import app.dao.AgentInfoDao;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class AgentInfoDatabase extends RoomDatabase {
    public static final AgentInfoDatabase Companion = null;
    public static final Lazy<AgentInfoDatabase> instance;

    static {
        instance = LazyKt.lazy((Function0) AgentInfoDatabase.Factory.INSTANCE);
    }

    public abstract AgentInfoDao agentInfoDao();

    public static final AgentInfoDatabase getInstance() {
        return (AgentInfoDatabase) AgentInfoDatabase.instance.getValue();
    }

    public static final class Factory extends Lambda implements Function0 {
        public static final Factory INSTANCE = new Factory();

        @Override
        public Object invoke() {
            RoomDatabase.Builder builder = Room.databaseBuilder(Utils.getApp(), AgentInfoDatabase.class, "AgentInfo.db");
            builder.fallbackToDestructiveMigration();
            AgentInfoDatabase database = (AgentInfoDatabase) builder.build();
            return database;
        }

        public Factory() {
            super(0);
        }
    }
}
