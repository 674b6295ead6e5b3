/*
 * Receives the AddressBook chosen in the picker that Survey1AddressBookOpenHandler starts, and
 * writes it to the fragment's survey model.
 */
package app.survey.callbacks;

import com.dalverio.survey.logic.model.bean.AddressBook;
import com.dalverio.survey.ui.components.task.survey.Survey1Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import v8.Intrinsics;

public final class Survey1AddressBookSelectHandler extends Lambda implements Function1 {
    public final Survey1Fragment fragment;

    public Survey1AddressBookSelectHandler(Survey1Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast expects the picker to pass an AddressBook; any other type fails with
        // ClassCastException before the model is touched.
        AddressBook it = (AddressBook) obj;
        Intrinsics.h(it, "it");
        // The picked AddressBook goes into addressBook. Survey1ClearImageHandler writes null into
        // the same field.
        this.fragment.getSurveyModel().addressBook.setValue(it);
        return Unit.INSTANCE;
    }
}
