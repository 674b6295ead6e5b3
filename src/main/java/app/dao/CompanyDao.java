/*
 * Declares company storage operations filtered by user code and a department code. Its no-argument
 * defaults pull those codes from stored values through CompanyDaoDefaults before calling the full
 * methods.
 */
package app.dao;

import com.dalverio.base.entity.Company;

import util.SpUtils;

import java.util.List;

public interface CompanyDao {

    public void  insertCompanies (List<Company> companies);

    public void  deleteCompaniesByUser (String userCode);

    /**
     * 跟据单位code（本单位或上级单位）和userCode查询，limit 限制查询条数
     */
    public List<Company> getCompanies(int size,String deptDrop,String userCode);

    /** All companies of the stored department and user (the Kotlin callers' defaults). */
    default List<Company> getCompanies() {
        return CompanyDaoDefaults.getCompanies$default(this, 0, null, null, 7, null);
    }

    /** deleteCompaniesByUser for the stored user (the Kotlin callers' default). */
    default void deleteCompaniesByUser() {
        CompanyDaoDefaults.deleteCompaniesByUser$default(this, null, 1, null);
    }

    final class CompanyDaoDefaults {
        public static void deleteCompaniesByUser$default(CompanyDao dao, String userCode, int mask, Object handler) {
            // Bit 1 marks userCode as defaulted. The no-argument deleteCompaniesByUser passes mask
            // 1, so it runs for the stored user_code, or for an empty string when none is stored.
            if ((mask & 1) != 0) {
                userCode = SpUtils.getSp("userSP").getString("user_code");
                if (userCode == null) {
                    userCode = "";
                }
            }

            dao.deleteCompaniesByUser(userCode);
        }

        /**
         * Mask 7 from the no-argument getCompanies sets bits 1, 2 and 4. As a result, size becomes
         * Integer.MAX_VALUE, deptDrop becomes the stored user_dept_code and userCode becomes the
         * stored user_code, with each null read turned into an empty string.
         */
        public static List getCompanies$default(CompanyDao dao, int size, String deptDrop, String userCode, int mask, Object handler) {
            if ((mask & 1) != 0) {
                size = Integer.MAX_VALUE;
            }

            if ((mask & 2) != 0) {
                deptDrop = SpUtils.getSp("userSP").getString("user_dept_code");
                if (deptDrop == null) {
                    deptDrop = "";
                }
            }

            if ((mask & 4) != 0) {
                userCode = SpUtils.getSp("userSP").getString("user_code");
                if (userCode == null) {
                    userCode = "";
                }
            }

            return dao.getCompanies(size, deptDrop, userCode);
        }
    }
}
