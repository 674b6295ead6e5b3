/*
 * Schema migration chosen by a version flag. Flag 0 migrates from 21 to 22 and adds messagePermit
 * to User; flag 1 migrates from 25 to 26 and adds hmac to Image. Each added column is NOT NULL
 * with a default of ''.
 */
package app.survey.task;

import w1.b_2;

import v8.Intrinsics;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 添加字段的迁移
 *
 */
public final class MessagePermitMigration extends b_2 {
    public final int version;

    public MessagePermitMigration(int version) {
        super(
                version == 1 ? 25 : 21,
                version == 1 ? 26 : 22
        );
        this.version = version;
    }

    @Override
    public void a(SupportSQLiteDatabase database) {
        switch (version) {
            case 0:
                Intrinsics.h(database, "database");
                database.execSQL("ALTER TABLE User ADD COLUMN messagePermit TEXT NOT NULL DEFAULT ''");
                return;
            default:
                Intrinsics.h(database, "database");
                database.execSQL("ALTER TABLE Image ADD COLUMN hmac TEXT NOT NULL DEFAULT ''");
                return;
        }
    }
}
