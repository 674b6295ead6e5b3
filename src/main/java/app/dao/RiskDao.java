/*
 * Declares batch insert, delete and lookup of Risk records by group code.
 */
package app.dao;

import com.dalverio.base.entity.Risk;

import java.util.List;

public interface RiskDao {

    /**
     * 批量插入Risk数据
     */
    void insertAll(List<Risk> risks);

    /**
     * 跟据GroupCode删除数据
     */
    void deleteByGroupCode(String groupCode);

    /**
     * 跟据GroupCode查询数据
     */
    List<Risk> getRisksByGroupCode(String groupCode);

}
