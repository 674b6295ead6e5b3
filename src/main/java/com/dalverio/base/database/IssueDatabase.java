/*
 * Declares the Room database for Issue rows and two ways to reach one shared instance. getInstance
 * reads the instance Lazy, whose first read runs Factory.invoke to build it for Issue.db from the
 * application context. The database field holds that same object from class initialization on.
 */
package com.dalverio.base.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;

import app.dao.IssueDao;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Local cache of the help articles (Issue), refreshed from the server's help list.
 */
public abstract class IssueDatabase extends RoomDatabase {
    public static final IssueDatabase Companion = null;
    /**
     * Static fields initialize in order, so this must stay above database. database's initializer
     * calls getInstance, which would find this field still null if the two were swapped.
     */
    public static final Lazy<IssueDatabase> instance = LazyKt.lazy((Function0) IssueDatabase.Factory.INSTANCE);
    /**
     * The same shared database as getInstance returns, for callers that read it as a field. It is
     * taken when this class is first used; building does not open the file, the first query does.
     */
    public static final IssueDatabase database = getInstance();

    public abstract IssueDao getIssueDao();

    public static final IssueDatabase getInstance() {
        return (IssueDatabase) IssueDatabase.instance.getValue();
    }

    public static final class Factory extends Lambda implements Function0 {
        public static final Factory INSTANCE = new Factory();

        @Override
        public Object invoke() {
            // Schema 2 has no migrations; an older file is rebuilt empty and refilled from the
            // server.
            RoomDatabase.Builder<IssueDatabase> builder = Room.databaseBuilder(Utils.getApp(), IssueDatabase.class, "Issue.db");
            builder.fallbackToDestructiveMigration();
            return builder.build();
        }

        public Factory() {
            super(0);
        }
    }
}
