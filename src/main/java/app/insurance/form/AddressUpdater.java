/*
 * Selection listener installed on each address row's AddressLayout. It copies the picked province,
 * city, district, town and village into the captured AddressInfo, each pair's key as the code and
 * its value as the name, together with the typed address text.
 */
package app.insurance.form;

import com.dalverio.base.model.KeyValue;
import com.dalverio.insurance.model.AddressInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressUpdater extends Lambda implements Function7 {

    public final AddressInfo address;

    public AddressUpdater(AddressInfo address) {
        super(7);
        this.address = address;
    }

    @Override
    public Object invoke(Object o,
                  Object o2,
                  Object o3,
                  Object o4,
                  Object o5,
                  Object o6,
                  Object o7
    ) {
        KeyValue province = (KeyValue) o;
        KeyValue city = (KeyValue) o2;
        KeyValue district = (KeyValue) o3;
        KeyValue town = (KeyValue) o4;
        KeyValue village = (KeyValue) o5;
        String addressName = (String) o6;
        String ignored = (String) o7;

        Intrinsics.checkNotNullParameter(province, "province");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(district, "district");
        Intrinsics.checkNotNullParameter(town, "town");
        Intrinsics.checkNotNullParameter(village, "village");
        Intrinsics.checkNotNullParameter(addressName, "address");
        // The seventh argument must be non-null but is otherwise unused.
        Intrinsics.checkNotNullParameter(ignored, "$noName_6");

        // All five levels are overwritten on every call, so a level that comes back blank clears
        // the stored code and name.
        address.setProvinceCode(province.getKey());
        address.setProvinceName(province.getValue());
        address.setCityCode(city.getKey());
        address.setCityNanme(city.getValue());
        address.setDistrictCode(district.getKey());
        address.setDistrictName(district.getValue());
        address.setTownCode(town.getKey());
        address.setTownName(town.getValue());
        address.setVillageCode(village.getKey());
        address.setVillageName(village.getValue());
        address.setAddressName(addressName);
        return Unit.INSTANCE;
    }
}
