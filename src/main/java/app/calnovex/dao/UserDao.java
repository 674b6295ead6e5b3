/*
 * Declares storage of User records: two inserts (one returning a long), lookup by code or by code
 * and phone, update, listing all users, and clearing.
 */
package app.calnovex.dao;

import com.dalverio.survey.logic.model.entity.User;

import java.util.List;

/**
 * 用户信息相关数据访问对象
 */
public interface UserDao {

    void insertUser(User user);

    long insertUserId(User user);

    User findUserByCode(String userCode);

    void updateUser(User user);

    List<User> findAllUsers();

    User findUserByCodeAndPhone(String userCode, String phone);

    void clearUsers();
}
