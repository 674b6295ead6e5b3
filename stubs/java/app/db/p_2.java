// Stand-in for androidx.room.RoomOpenHelper with its Delegate (a_2: a createAllTables, b dropAllTables, c onCreate, d onOpen, e onPostMigrate, f onPreMigrate, g onValidateSchema) and ValidationResult (b_2): the shrunk name app.db.p_2 that the decompiled code calls, delegating to the real library.
package app.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class p_2 extends RoomOpenHelper {
    public p_2(DatabaseConfiguration configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(configuration, delegate, identityHash, legacyHash);
    }

    /** RoomOpenHelper.Delegate with the shrunk callback names. */
    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        /** createAllTables */
        public abstract void a(SupportSQLiteDatabase db);

        /** dropAllTables */
        public abstract void b(SupportSQLiteDatabase db);

        /** onCreate */
        public abstract void c(SupportSQLiteDatabase db);

        /** onOpen */
        public abstract void d(SupportSQLiteDatabase db);

        /** onPostMigrate */
        public void e(SupportSQLiteDatabase db) {
        }

        /** onPreMigrate */
        public void f(SupportSQLiteDatabase db) {
        }

        /** onValidateSchema */
        public RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase db) {
            return new b_2(true, null);
        }

        @Override
        protected final void createAllTables(SupportSQLiteDatabase db) {
            a(db);
        }

        @Override
        protected final void dropAllTables(SupportSQLiteDatabase db) {
            b(db);
        }

        @Override
        protected final void onCreate(SupportSQLiteDatabase db) {
            c(db);
        }

        @Override
        protected final void onOpen(SupportSQLiteDatabase db) {
            d(db);
        }

        @Override
        protected final void onPostMigrate(SupportSQLiteDatabase db) {
            e(db);
        }

        @Override
        protected final void onPreMigrate(SupportSQLiteDatabase db) {
            f(db);
        }

        @Override
        protected final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(db);
        }
    }

    /** RoomOpenHelper.ValidationResult */
    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
