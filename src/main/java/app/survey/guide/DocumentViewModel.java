/*
 * View model holding a fixed list of document type options and a mutable list of guide map
 * responses.
 */
package app.survey.guide;

import androidx.lifecycle.ViewModel;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.logic.model.response.SelectGuideMapResp;
import com.blankj.utilcode.util.f_2;

import java.util.ArrayList;
import java.util.List;

public final class DocumentViewModel extends ViewModel {
    /**
     * Six code and label pairs built through f_2.p; the codes are not sequential, and 100 and 99
     * come last.
     */
    public final List<KeyValue> documentTypes = f_2.p(
            new KeyValue[]{
                    new KeyValue("01", "现场查勘"),
                    new KeyValue("02", "身份证"),
                    new KeyValue("03", "银行卡"),
                    new KeyValue("04", "营业执照"),
                    new KeyValue("100", "合照"),
                    new KeyValue("99", "其他")
            });

    public final List<SelectGuideMapResp> guideMaps = new ArrayList();
}
