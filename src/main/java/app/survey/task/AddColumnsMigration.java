/*
 * Schema migration whose version flag selects both the step and the SQL. Flag 0 migrates from 20
 * to 21 and adds assistId to TaskResponse; flag 1 migrates from 24 to 25 and adds
 * fileDeprecatedUrl to User.
 */
package app.survey.task;

import w1.b_2;

import v8.Intrinsics;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 添加字段的迁移
 *
 */
public final class AddColumnsMigration extends b_2 {
    public final int version;

    public AddColumnsMigration(int version) {
        super(
                version == 1 ? 24 : 20,
                version == 1 ? 25 : 21
        );
        this.version = version;
    }

    @Override
    public void a(SupportSQLiteDatabase database) {
        switch (version) {
            case 0:
                Intrinsics.h(database, "database");
                // SQLite requires a non-null default when it adds a NOT NULL column, so existing
                // rows receive ''.
                database.execSQL("ALTER TABLE TaskResponse ADD COLUMN assistId TEXT NOT NULL DEFAULT ''");
                return;
            default:
                Intrinsics.h(database, "database");
                database.execSQL("ALTER TABLE User ADD COLUMN fileDeprecatedUrl TEXT NOT NULL DEFAULT ''");
                return;
        }
    }
}
