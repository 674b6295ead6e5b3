package app.calnovex;

import androidx.lifecycle.ViewModel;
import com.dalverio.survey.logic.model.entity.CalnoVexPerson;

public final class CalnoVexPersonHolder extends ViewModel {
    public CalnoVexPerson calnoVexPerson;

    public CalnoVexPersonHolder() {
        // calnoVexPerson is non-null from construction, so readers need no initialization check.
        this.calnoVexPerson = new CalnoVexPerson();
    }
}
