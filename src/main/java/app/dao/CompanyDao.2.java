package app.dao;

import com.dalverio.base.entity.Company;

import java.util.List;

public interface CompanyDao {
  void insertCompanies(List<Company> companies);

  /**
   * A null userCode removes no rows, because the SQL compares with =.
   */
  void deleteCompaniesByUser(String userCode);

  /**
   * 跟据单位code（本单位或上级单位）和userCode查询，limit 限制查询条数
   */
  List<Company> getCompanies(int limit, String parentCode, String userCode);
}
