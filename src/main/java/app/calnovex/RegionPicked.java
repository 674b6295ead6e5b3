/*
 * Receives the result of a seven-argument region picker and stores it on the person being added.
 * The arguments are five KeyValue levels from province down to village, then a combined address
 * string and a code.
 */
package app.calnovex;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.ui.components.calnovex.CalnoVexAddPersonActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegionPicked extends Lambda implements Function7 {
    public final CalnoVexAddPersonActivity activity;

    public RegionPicked(CalnoVexAddPersonActivity activity) {
        super(7);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) {
        KeyValue province = (KeyValue) p1;
        KeyValue city = (KeyValue) p2;
        KeyValue district = (KeyValue) p3;
        KeyValue town = (KeyValue) p4;
        KeyValue village = (KeyValue) p5;
        String address = (String) p6;
        String code = (String) p7;
        // All seven arguments are checked before any write. A null one therefore throws and leaves
        // the person unchanged rather than half-filled.
        Intrinsics.checkNotNullParameter(province, "province");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(district, "district");
        Intrinsics.checkNotNullParameter(town, "town");
        Intrinsics.checkNotNullParameter(village, "village");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(code, "code");
        // Each level maps its key to a code field and its value to a name field. calnoVexPerson is
        // read as a field and must already be assigned.
        this.activity.getViewModel().calnoVexPerson.setProvinceCode(province.getKey());
        this.activity.getViewModel().calnoVexPerson.setProvinceName(province.getValue());
        this.activity.getViewModel().calnoVexPerson.setCityCode(city.getKey());
        this.activity.getViewModel().calnoVexPerson.setCityName(city.getValue());
        // The district level fills the county fields, because the district fields receive the
        // combined result below.
        this.activity.getViewModel().calnoVexPerson.setCountyCode(district.getKey());
        this.activity.getViewModel().calnoVexPerson.setCountyName(district.getValue());
        this.activity.getViewModel().calnoVexPerson.setTownCode(town.getKey());
        this.activity.getViewModel().calnoVexPerson.setTownName(town.getValue());
        this.activity.getViewModel().calnoVexPerson.setVillageCode(village.getKey());
        this.activity.getViewModel().calnoVexPerson.setVillageName(village.getValue());
        // Here code goes to districtCode and address to districtName, the reverse of their
        // argument order.
        this.activity.getViewModel().calnoVexPerson.setDistrictCode(code);
        this.activity.getViewModel().calnoVexPerson.setDistrictName(address);
        return Unit.INSTANCE;
    }
}
