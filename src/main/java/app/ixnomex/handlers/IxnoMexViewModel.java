package app.ixnomex.handlers;

import androidx.lifecycle.ViewModel;

import com.dalverio.base.model.KeyValue;

import java.util.List;

/**
 * The value texts here are what the select handlers write and the submit handlers compare, so
 * renaming one disables its length check.
 */
public final class IxnoMexViewModel extends ViewModel {
    // query types offered on the registration screen
    public final List<KeyValue> registTypes = com.blankj.utilcode.util.f_2.p(new KeyValue[]{new KeyValue("1",
            "报案号", null, false, false, 28, null),
            new KeyValue("2", "保单号", null, false, false, 28, null)});
    // query types offered on the ear tag screen
    public final List<KeyValue> calnovexTypes = com.blankj.utilcode.util.f_2.p(new KeyValue[]{new KeyValue("1",
            "耳标号", null, false, false, 28, null),
            new KeyValue("2", "保单号", null, false, false, 28, null)});
}
