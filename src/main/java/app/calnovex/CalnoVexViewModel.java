package app.calnovex;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.entity.CalnoVexPerson;
import com.dalverio.survey.logic.model.entity.EarUpload;
import com.dalverio.survey.logic.model.request.EarDetailReq;
import kotlin.jvm.internal.Intrinsics;

/**
 * calnoVexPerson and earUpload hold nothing until the screen sets them. Their getters throw
 * UninitializedPropertyAccessException before then, while bussNo, riskNo and riskName simply stay null.
 */
public final class CalnoVexViewModel extends ViewModel {
    public String bussNo;
    public String riskNo;
    public String riskName;
    public final EarDetailReq detailReq;
    public EarUpload earUpload;
    public CalnoVexPerson calnoVexPerson;

    public final MutableLiveData<Integer> checkedRadio;

    public final MutableLiveData<Boolean> checked;

    public CalnoVexViewModel() {
        // The BLE radio button starts selected and checked starts false, so observers get a
        // value at once.
        Integer value = R.id.rbCalnoVexBle;
        this.detailReq = new EarDetailReq();
        this.checkedRadio = new MutableLiveData<>(value);
        this.checked = new MutableLiveData<>(false);
    }

    public final CalnoVexPerson getCalnoVexPerson() {
        CalnoVexPerson calnoVexPerson = this.calnoVexPerson;
        if (calnoVexPerson != null) {
            return calnoVexPerson;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("calnoVexPerson");
            throw null;
        }
    }

    public final EarUpload getEarUpload() {
        EarUpload earUpload = this.earUpload;
        if (earUpload != null) {
            return earUpload;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("earUpload");
            throw null;
        }
    }
}
