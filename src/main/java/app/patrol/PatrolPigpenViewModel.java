/*
 * State for one pigpen entry: its code and remark, both starting empty, a status that stays -1
 * until set, and the pigpen data.
 */
package app.patrol;

import com.dalverio.patrol.model.CheckFarmPigpen;

public final class PatrolPigpenViewModel extends androidx.lifecycle.ViewModel {
    public String code = "";
    public CheckFarmPigpen data;
    public String remark = "";
    public int status = -1;

    /**
     * When data was never assigned the method ends in a throw, so callers check hasData first.
     */
    public final CheckFarmPigpen getData() {
        CheckFarmPigpen checkFarmPigpen = this.data;
        if (checkFarmPigpen != null) {
            return checkFarmPigpen;
        }
        v8.e_2.t("data");
        throw null;
    }

    public final boolean hasData() {
        return this.data != null;
    }
}
