/*
 * Declares the storage operations for Insurance records: bulk insert and update, paged filtered
 * lookup, lookup by proposal number, and deletes by status or proposal number, with every lookup
 * and delete also taking a userCode. The nested helpers fill in userCode from the "userSP"
 * preferences when a bit in the mask asks for it, then forward to the matching interface method.
 */
package app.db2;

import com.dalverio.insurance.entity.Insurance;

import com.blankj.utilcode.util.SPUtils;

import java.util.List;

public interface InsuranceDao {

    void insertAll(List<Insurance> insurances);

    List<Insurance> queryByFilters(int status, String proposalno, String appid, String riskcode, int limt, int offset, String userCode);

    void updateAll(List<Insurance> insurances);

    void deleteByStatus(int status, String userCode);

    void deleteByProposalNo(String proposalNo, String userCode);

    List<Insurance> queryByProposalNo(String proposalNo,String userCode);

    /**
     * 带默认参数的调用入口：mask 中 userCode 对应的位被置上时，userCode 取 SP 中保存的
     * user_code（没有则为空串），否则使用调用方传入的 userCode。
     */
    final class DefaultImpls {
        public static void deleteByProposalNoDefault(InsuranceDao dao, String proposalNo, String userCode, int mask, Object marker) {
            String code;
            // Bit 2 is set when the second parameter, userCode, should be defaulted, so the tested
            // bit matches the parameter's position counted from zero.
            if ((mask & 2) != 0) {
                code = SPUtils.getInstance("userSP").getString("user_code");
                if (code == null) {
                    code = "";
                }
            } else {
                code = userCode;
            }
            dao.deleteByProposalNo(proposalNo, code);
        }

        /**
         * Same defaulting as above for the seven-argument query.
         */
        public static List<Insurance> queryByFiltersDefault(InsuranceDao dao, int status, String proposalno, String appid, String riskcode, int limt, int offset, String userCode, int mask, Object marker) {
            String code;
            // 0x40 is bit 6, which is userCode's position among status, proposalno, appid,
            // riskcode, limt, offset and userCode counted from zero.
            if ((mask & 0x40) != 0) {
                code = SPUtils.getInstance("userSP").getString("user_code");
                if (code == null) {
                    code = "";
                }
            } else {
                code = userCode;
            }
            return dao.queryByFilters(status, proposalno, appid, riskcode, limt, offset, code);
        }
    }
}
