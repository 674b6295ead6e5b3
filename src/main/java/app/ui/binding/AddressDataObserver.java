/*
 * LiveData observer that feeds a loaded list of KeyValue entries into an AddressLayout's cascading
 * address matching. The mode fixed at construction picks the level: modes 0 to 3 hand the list to
 * the layout's static matchProvince, matchCity, matchDistrict and matchTown, and any other mode
 * matches the village inline. Every observer carries the same kind of ObjectRef holders for
 * province, city, district, town, village and the raw address text, and passes them on unchanged.
 * The village branch writes only village.element, and reads the other holders' current elements
 * when it sets the address.
 */
package app.ui.binding;

import androidx.lifecycle.Observer;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.view.AddressLayout;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

public final class AddressDataObserver implements Observer {
    /**
     * Branch selector for onChanged: 0 province, 1 city, 2 district, 3 town, any other value the
     * village branch.
     */
    public final int mode;
    public final ObjectRef village;
    public final ObjectRef province;
    public final ObjectRef city;
    public final ObjectRef district;
    public final ObjectRef town;
    /**
     * Holds the free address text; the village branch searches it for each candidate's value.
     */
    public final ObjectRef address;
    public final AddressLayout layout;

    // Mode 4: picks the village matching the address
    public AddressDataObserver(ObjectRef village, AddressLayout layout, ObjectRef province, ObjectRef city, ObjectRef district, ObjectRef town, ObjectRef address) {
        this.mode = 4;
        this.village = village;
        this.layout = layout;
        this.province = province;
        this.city = city;
        this.district = district;
        this.town = town;
        this.address = address;
    }

    /**
     * Takes province before layout, unlike the mode-4 constructor, and accepts any mode; values
     * above 3 also reach the village branch.
     */
    public AddressDataObserver(ObjectRef village, ObjectRef province, AddressLayout layout, ObjectRef city, ObjectRef district, ObjectRef town, ObjectRef address, int mode) {
        this.mode = mode;
        this.village = village;
        this.province = province;
        this.layout = layout;
        this.city = city;
        this.district = district;
        this.town = town;
        this.address = address;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                // The cast assumes the observed LiveData emits a List; any other payload fails
                // with a ClassCastException.
                AddressLayout.matchProvince(this.village, this.province, this.layout, this.city, this.district, this.town, this.address, (List) obj);
                return;
            case 1:
                AddressLayout.matchCity(this.village, this.province, this.layout, this.city, this.district, this.town, this.address, (List) obj);
                return;
            case 2:
                AddressLayout.matchDistrict(this.village, this.province, this.layout, this.city, this.district, this.town, this.address, (List) obj);
                return;
            case 3:
                AddressLayout.matchTown(this.village, this.province, this.layout, this.city, this.district, this.town, this.address, (List) obj);
                return;
            default:
                {
                    ObjectRef village = this.village;
                    AddressLayout addressLayout = this.layout;
                    ObjectRef province = this.province;
                    ObjectRef city = this.city;
                    ObjectRef district = this.district;
                    ObjectRef town = this.town;
                    ObjectRef address = this.address;
                    List<KeyValue> list = (List) obj;
                    int i = AddressLayout.DEFAULT_VALUE;
                    // These checks throw as soon as any holder, the layout or the list is null,
                    // before any state changes.
                    Intrinsics.checkNotNullParameter(village, "$village");
                    Intrinsics.checkNotNullParameter(addressLayout, "this$0");
                    Intrinsics.checkNotNullParameter(province, "$province");
                    Intrinsics.checkNotNullParameter(city, "$city");
                    Intrinsics.checkNotNullParameter(district, "$district");
                    Intrinsics.checkNotNullParameter(town, "$town");
                    Intrinsics.checkNotNullParameter(address, "$address");
                    Intrinsics.checkNotNullExpressionValue(list, "ls5");
                    // First entry whose value occurs in the address text
                    Iterator it = list.iterator();
                    Object found;
                    KeyValue candidate;
                    // Stops at the first candidate whose value is a case-sensitive substring of
                    // address.element; found stays null on an empty list or no match. Example:
                    // with entries valued "North" and "Riverside" and address text "12 Riverside
                    // Road", the loop stops at the second entry.
                    do {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                        candidate = (KeyValue) found;
                    } while (!StringsKt.contains((CharSequence) address.element, candidate.getValue(), false));
                    KeyValue keyValue = (KeyValue) found;
                    // Without a match, the shared empty KeyValue is used so village.element is
                    // never left null.
                    if (keyValue == null) {
                        keyValue = KeyValue.Companion.getEmptyKV();
                    }
                    village.element = keyValue;
                    // z is true only when a real entry matched; the result is compared by equals
                    // against the empty KeyValue.
                    boolean z = !Intrinsics.areEqual(keyValue, KeyValue.Companion.getEmptyKV());
                    // The dialog closes in both outcomes, before the address is written.
                    addressLayout.dismissDialog();
                    if (z) {
                        // A match writes all five levels, including the village just found.
                        addressLayout.setAddress((KeyValue) province.element, (KeyValue) city.element, (KeyValue) district.element, (KeyValue) town.element, (KeyValue) village.element);
                    } else {
                        // Without a village match, only the four upper levels are passed, and the
                        // fifth argument is left to the helper's default.
                        AddressLayout.setAddressOrDefault$default(addressLayout, (KeyValue) province.element, (KeyValue) city.element, (KeyValue) district.element, (KeyValue) town.element, null, 16);
                    }
                    return;
                }
        }
    }
}
