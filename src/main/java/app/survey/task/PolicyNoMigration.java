/*
 * Single schema step from 22 to 23 that adds a NOT NULL policyNo text column to TaskResponse, with
 * '' as the default for existing rows.
 */
package app.survey.task;

import w1.b_2;

import v8.Intrinsics;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 数据库迁移
 *
 */
public final class PolicyNoMigration extends b_2 {
    public PolicyNoMigration() {
        super(22, 23);
    }

    @Override
    public void a(SupportSQLiteDatabase database) {
        Intrinsics.h(database, "database");
        database.execSQL("ALTER TABLE TaskResponse ADD COLUMN policyNo TEXT NOT NULL DEFAULT ''");
    }
}
