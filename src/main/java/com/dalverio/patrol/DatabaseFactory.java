/*
 * Supplies the PatrolDatabase for the lazy holder in PatrolDatabase, built with the application
 * context from Utils.getApp().
 */
package com.dalverio.patrol;

import com.blankj.utilcode.util.Utils;

import sc.a_2;

import app.util.collections.j_2;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/** Builds the Room database stored in "Patrol.db". */
public final class DatabaseFactory extends j_2 implements a_2 {

    public static final DatabaseFactory INSTANCE = new DatabaseFactory();

    public DatabaseFactory() {
        super(0);
    }

    @Override
    public final Object b() {
        RoomDatabase.Builder builder = Room.databaseBuilder(Utils.getApp(), PatrolDatabase.class, "Patrol.db");
        // Without a migration path, Room drops and recreates the tables on a version change,
        // losing stored rows; main-thread queries are also allowed, so DAO calls on the UI thread
        // do not throw.
        builder.fallbackToDestructiveMigration();
        builder.allowMainThreadQueries();
        return builder.build();
    }
}
