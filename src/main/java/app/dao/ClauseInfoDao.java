/*
 * Declares the clause storage operations that ClauseInfoDaoImpl runs against the ClauseInfo table,
 * each scoped by company, risk and user code. Two default overloads route through
 * ClauseDaoDefaults, whose bit mask marks which trailing arguments to replace with stored values
 * before the full method is called.
 */
package app.dao;

import com.dalverio.base.entity.ClauseInfo;

import util.SpUtils;

import java.util.List;

public interface ClauseInfoDao {

    void insertClauses(List<ClauseInfo> clauses);

    /**
     * config is the new value; the other four arguments select the rows and are bound after config
     * in this same order.
     */
    void updateClauseConfig(String config ,String comCode, String version,String riskCode,String userCode);

    void deleteClauses(String comCode,String riskCode,String userCode);


    /**
     * 查询限制数量的条款
     * */
    List<ClauseInfo> getClausesWithLimit(String comCode,String riskCode,int limit,String userCode);

    List<ClauseInfo> getClauses(String comCode,String version, String riskCode,String userCode);

    /** getClausesWithLimit with no row cap, for the stored user (the Kotlin callers' defaults). */
    default List<ClauseInfo> getClausesWithLimit(String comCode, String riskCode) {
        return ClauseDaoDefaults.getClausesWithLimit$default(this, comCode, riskCode, 0, null, 12, null);
    }

    /** deleteClauses for the stored user (the Kotlin callers' default). */
    default void deleteClauses(String comCode, String riskCode) {
        ClauseDaoDefaults.deleteClauses$default(this, comCode, riskCode, null, 4, null);
    }

    final class ClauseDaoDefaults {
        public static void deleteClauses$default(ClauseInfoDao dao, String comCode, String riskCode, String userCode, int mask, Object handler) {
            // Bit 4 marks userCode as defaulted. The two-argument deleteClauses passes mask 4, so
            // its null is replaced by the stored user_code, or by an empty string when that read
            // is null.
            if ((mask & 4) != 0) {
                userCode = SpUtils.getSp("userSP").getString("user_code");
                if (userCode == null) {
                    userCode = "";
                }
            }
            dao.deleteClauses(comCode, riskCode, userCode);
        }

        public static List getClausesWithLimit$default(ClauseInfoDao dao, String comCode, String riskCode, int limit, String userCode, int mask, Object handler) {
            // Mask 12 from the two-argument overload has both bits set. 12 & 4 = 4 sets limit to
            // Integer.MAX_VALUE, and 12 & 8 = 8 loads userCode, replacing the 0 and null that were
            // passed in.
            if ((mask & 4) != 0) {
                limit = Integer.MAX_VALUE;
            }
            if ((mask & 8) != 0) {
                userCode = SpUtils.getSp("userSP").getString("user_code");
                if (userCode == null) {
                    userCode = "";
                }
            }
            return dao.getClausesWithLimit(comCode, riskCode, limit, userCode);
        }
    }
}
