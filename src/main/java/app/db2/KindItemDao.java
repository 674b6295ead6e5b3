/*
 * Declares insert, lookup and delete of KindItem rows keyed by a risk code and version pair.
 */
package app.db2;

import com.dalverio.insurance.entity.KindItem;

import java.util.List;

public interface KindItemDao {

    void insert(KindItem item);

    List<KindItem> queryByRiskAndVersion(String riskCode, String version);

    void deleteByRiskAndVersion(String riskCode, String version);
}
