package app.calnovex.dao;

import com.dalverio.survey.logic.model.entity.Verify;

import java.util.List;

/**
 * Verify 实体的数据访问对象。
 */
public interface VerifyDao {

    /**
     * Takes every filter, including both dates, as a String, and takes page and pageSize as ints.
     */
    List<Verify> findByFilters(String userCode, String enterpriseName, String orgCode, 
                               String calnoVexCode, String checkStatus, String startDate, 
                               String endDate, String keyword, int page, int pageSize);

    void insertAll(List<Verify> items);

    void insert(Verify item);

    void update(Verify item);

    void deleteByUserCode(String userCode);

    void updatePassword(String id, String password);

}
