package app.calnovex.dao;

import com.dalverio.survey.logic.model.entity.Verify;

import java.util.List;

/**
 * Verify 实体的数据访问对象。
 */
public interface VerifyDao {

    /**
     * Takes every filter, including both dates, as a String, and takes limit and offset as ints.
     */
    List<Verify> queryVerifyList(String status, String handlerCode, String insuredType,
                                 String bigRiskCode, String identifyNumber, String familyName,
                                 String startTime, String endTime, int limit, int offset);

    void insertAll(List<Verify> items);

    void insert(Verify item);

    void update(Verify item);

    void deleteByUserCode(String userCode);

    void deleteByStatus(String status, String handlerCode);

}
