/*
 * Exposes a UserDao that UserDaoFactory creates on the first getUserDao() call and that this view
 * model then reuses.
 */
package app.login.ui;

import androidx.lifecycle.ViewModel;

import app.calnovex.dao.UserDao;

public final class SwitchAccountViewModel extends ViewModel {

    private final kotlin.Lazy userDao$delegate = kotlin.LazyKt.lazy(UserDaoFactory.instance);

    public final UserDao getUserDao() {
        return (UserDao) userDao$delegate.getValue();
    }
}
