/*
 * Holds the kind being edited and the surrounding product, risk, clause and date values, all as
 * public fields filled from outside. Each getter returns its field, or throws
 * UninitializedPropertyAccessException naming the field while it is still null. Callers must
 * therefore set a field before reading it through its getter. productCode has no getter.
 */
package insurance.kindinfo;

import androidx.lifecycle.ViewModel;

import com.dalverio.insurance.model.ClauseConfig;
import com.dalverio.insurance.model.KindInfo;

import kotlin.jvm.internal.Intrinsics;

public final class KindInfoViewModel extends ViewModel {
    public KindInfo data;
    public String productCode;
    public String riskCode;
    public String clauseVersion;
    public ClauseConfig clauseConfig;
    public String startDate;
    public String endDate;

    /**
     * A null data throws here, and getKindInfo reaches the same check because it calls this
     * method.
     */
    public final KindInfo getData() {
        KindInfo kindInfo = this.data;
        if (kindInfo != null) {
            return kindInfo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        throw null;
    }

    /**
     * The kind being edited; the same object as getData().
     */
    public final KindInfo getKindInfo() {
        return getData();
    }

    public final String getRiskCode() {
        String str = this.riskCode;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("riskCode");
        throw null;
    }

    public final String getClauseVersion() {
        String str = this.clauseVersion;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clauseVersion");
        throw null;
    }

    public final ClauseConfig getClauseConfig() {
        ClauseConfig clauseConfig = this.clauseConfig;
        if (clauseConfig != null) {
            return clauseConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clauseConfig");
        throw null;
    }

    public final String getStartDate() {
        String str = this.startDate;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("startDate");
        throw null;
    }

    public final String getEndDate() {
        String str = this.endDate;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("endDate");
        throw null;
    }
}
