// Stand-in for androidx.sqlite.db.SupportSQLiteStatement (W bindNull, n bindString, E bindLong, r executeUpdateDelete): the shrunk name y1.e_2 that the decompiled code calls, delegating to the real library.
package y1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SupportSQLiteStatement with the shrunk bind/execute names the DAO code calls. Statements that Room
 * hands out are wrapped by of(); unwrap() gives Room back its own object (release checks identity).
 */
public interface e_2 extends SupportSQLiteStatement {
    /** bindNull */
    default void W(int index) {
        bindNull(index);
    }

    /** bindString */
    default void n(int index, String value) {
        bindString(index, value);
    }

    /** bindLong */
    default void E(int index, long value) {
        bindLong(index, value);
    }

    /** executeUpdateDelete */
    default int r() {
        return executeUpdateDelete();
    }

    static e_2 of(SupportSQLiteStatement statement) {
        return statement instanceof e_2 ? (e_2) statement : new Wrapper(statement);
    }

    static SupportSQLiteStatement unwrap(SupportSQLiteStatement statement) {
        return statement instanceof Wrapper ? ((Wrapper) statement).delegate : statement;
    }

    final class Wrapper implements e_2 {
        final SupportSQLiteStatement delegate;

        Wrapper(SupportSQLiteStatement delegate) {
            this.delegate = delegate;
        }

        @Override
        public void execute() {
            delegate.execute();
        }

        @Override
        public int executeUpdateDelete() {
            return delegate.executeUpdateDelete();
        }

        @Override
        public long executeInsert() {
            return delegate.executeInsert();
        }

        @Override
        public long simpleQueryForLong() {
            return delegate.simpleQueryForLong();
        }

        @Override
        public String simpleQueryForString() {
            return delegate.simpleQueryForString();
        }

        @Override
        public void bindNull(int index) {
            delegate.bindNull(index);
        }

        @Override
        public void bindLong(int index, long value) {
            delegate.bindLong(index, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            delegate.bindDouble(index, value);
        }

        @Override
        public void bindString(int index, String value) {
            delegate.bindString(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            delegate.bindBlob(index, value);
        }

        @Override
        public void clearBindings() {
            delegate.clearBindings();
        }

        @Override
        public void close() throws java.io.IOException {
            delegate.close();
        }
    }
}
