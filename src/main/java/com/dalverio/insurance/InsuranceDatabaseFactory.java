package com.dalverio.insurance;

import com.blankj.utilcode.util.Utils;

import sc.a_2;
import app.util.collections.j_2;
import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class InsuranceDatabaseFactory extends j_2 implements a_2 {
    public static final InsuranceDatabaseFactory INSTANCE = new InsuranceDatabaseFactory();

    public InsuranceDatabaseFactory() {
        super(0);
    }

    @Override
    public Object b() {
        // Changing "Insurance.db" opens a different file, so stored rows would no longer be found.
        // No migration to schema 8 came with the code (its steps are unknown), so an older file is
        // rebuilt empty through the destructive fallback.
        RoomDatabase.Builder builder = Room.databaseBuilder(Utils.getApp(), InsuranceDatabase.class, "Insurance.db");
        builder.fallbackToDestructiveMigration();
        return (InsuranceDatabase) builder.build();
    }
}
