package app.dao;

import com.dalverio.base.entity.District;

import java.util.List;

public interface DistrictDao {
  void insertAll(List<District> districts);

  void deleteByLevel(String districtlevel);

  /**
   * 根据级别和上级区域代码（like 匹配）查询下级区域
   */
  List<District> queryDistricts(String level, String upperDistrictCode, int limit);

  /** queryDistricts with no row cap (the Kotlin callers' default limit). */
  default List<District> queryDistricts(String level, String upperDistrictCode) {
    return DefaultImpls.queryDistrictsWithDefaults(this, level, upperDistrictCode, 0, 4, null);
  }

  /** queryDistricts of any upper code and with no row cap (the Kotlin callers' defaults). */
  default List<District> queryDistricts(String level) {
    return DefaultImpls.queryDistrictsWithDefaults(this, level, null, 0, 6, null);
  }

  final class DefaultImpls {
    // mask 置位的参数取缺省值：级别 "1"，上级代码 "%%"，条数不限
    public static List<District> queryDistrictsWithDefaults(DistrictDao dao, String level, String upperDistrictCode, int limit, int mask, Object unused) {
      // Worked example: mask 6 keeps the given level, matches any non-null upper code, and drops
      // the row cap. LIKE "%%" still skips NULL codes.
      return dao.queryDistricts((mask & 1) != 0 ? "1" : level, (mask & 2) != 0 ? "%%" : upperDistrictCode, (mask & 4) != 0 ? Integer.MAX_VALUE : limit);
    }
  }
}
