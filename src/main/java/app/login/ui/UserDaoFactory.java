/*
 * Singleton initializer whose b() returns the user DAO from AppDatabase; SwitchAccountViewModel
 * passes it to Kotlin's lazy.
 */
package app.login.ui;

import com.dalverio.survey.AppDatabase;

public final class UserDaoFactory extends tc.j_2 implements sc.a_2 {

    public static final UserDaoFactory instance = new UserDaoFactory();

    public UserDaoFactory() {
        super(0);
    }

    @Override
    public Object b() {
        return AppDatabase.Companion.getDatabase().userDao();
    }
}
