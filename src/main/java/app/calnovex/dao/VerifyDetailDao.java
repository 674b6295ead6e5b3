/*
 * Declares insert, update, delete, count and single-record lookup operations for VerifyDetail
 * records.
 */
package app.calnovex.dao;

import com.dalverio.survey.logic.model.entity.VerifyDetail;

public interface VerifyDetailDao {
    void insertDetail(VerifyDetail verifyDetail);

    void deleteById(String id);

    int countById(String id);

    void updateDetail(VerifyDetail verifyDetail);

    VerifyDetail findDetailById(String bussNo);
}
