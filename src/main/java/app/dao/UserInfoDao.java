package app.dao;

import com.dalverio.base.entity.UserInfo;

import java.util.List;

import util.SpUtils;

public interface UserInfoDao {
    void insertAll(List<UserInfo> userInfoList);

    List<UserInfo> getUsers(String deptCode, String userCode);

    void updateUserInfo(String deptCode, String userCode);

    /** Removes the cached users of the department for the stored user (updateUserInfo deletes; Kotlin default). */
    default void deleteUsers(String deptCode) {
        DefaultImpls.updateUserInfoWithDefaults(this, deptCode, null, 2, null);
    }

    /** getUsers of the department for the stored user (the Kotlin callers' default). */
    default List<UserInfo> getUsers(String deptCode) {
        return DefaultImpls.getUsersWithDefaults(this, deptCode, null, 2, null);
    }

    final class DefaultImpls {
        // mask 第2位置位时 userCode 取 userSP 中的 user_code，否则用传入的 userCode
        public static void updateUserInfoWithDefaults(UserInfoDao dao, String deptCode, String userCode, int mask, Object unused) {
            // With bit 2 set the saved code is sent, or "" if none is stored. Without bit 2, the
            // userCode argument is sent.
            String code;
            if ((mask & 2) != 0) {
                code = SpUtils.getInstance("userSP").getString("user_code");
                if (code == null) {
                    code = "";
                }
            } else {
                code = userCode;
            }
            dao.updateUserInfo(deptCode, code);
        }

        // mask 第1位置位时 deptCode 取 userSP 中的 user_dept_code；第2位置位时 userCode 取 user_code，否则用传入的 userCode
        public static List<UserInfo> getUsersWithDefaults(UserInfoDao dao, String deptCode, String userCode, int mask, Object unused) {
            // code starts as "", so with bit 2 set and nothing saved, "" is sent. Without bit 2,
            // the userCode argument is sent.
            String code = "";
            if ((mask & 1) != 0) {
                // Without bit 1 the caller's deptCode passes through unchanged, even when it is
                // null.
                deptCode = SpUtils.getInstance("userSP").getString("user_dept_code");
                if (deptCode == null) {
                    deptCode = "";
                }
            }
            if ((mask & 2) != 0) {
                String savedCode = SpUtils.getInstance("userSP").getString("user_code");
                if (savedCode != null) {
                    code = savedCode;
                }
            } else {
                code = userCode;
            }
            return dao.getUsers(deptCode, code);
        }
    }
}
