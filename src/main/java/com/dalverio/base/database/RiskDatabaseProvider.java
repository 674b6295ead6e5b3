/*
 * Supplies the initializer for RiskDatabase.instance: invoke builds a Room database file named
 * Risk.db on the application context returned by Utils.getApp().
 */
package com.dalverio.base.database;

import com.blankj.utilcode.util.Utils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class RiskDatabaseProvider extends Lambda implements Function0 {
    public static final RiskDatabaseProvider INSTANCE = new RiskDatabaseProvider();

    @Override
    public Object invoke() {
        final RoomDatabase.Builder<RiskDatabase> builder = Room.databaseBuilder(Utils.getApp(), RiskDatabase.class, "Risk.db");
        // When the version changes and no migration exists, Room drops and recreates the tables,
        // losing stored rows.
        builder.fallbackToDestructiveMigration();
        return (RiskDatabase) builder.build();
    }

    public RiskDatabaseProvider() {
        super(0);
    }
}
