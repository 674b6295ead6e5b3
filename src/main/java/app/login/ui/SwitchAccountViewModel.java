package app.login.ui;

import androidx.lifecycle.ViewModel;

public final class SwitchAccountViewModel extends ViewModel {

    /**
     * Built from UserDaoFactory.instance, which supplies the app database's user DAO.
     */
    public final kotlin.Lazy userDao = jc.d_2.b(UserDaoFactory.instance);
}
