/*
 * Stateless predicate shared as a singleton through INSTANCE. It returns a Boolean boxed as
 * Object.
 */
package app.calnovex;

import com.dalverio.survey.logic.model.entity.EarUploadNo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 'Upload = 1' 属性为已上传，此时返回 true
public final class UploadedFilter extends Lambda implements Function1 {
    public static final UploadedFilter INSTANCE = new UploadedFilter();

    public UploadedFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        EarUploadNo no = (EarUploadNo) o;
        Intrinsics.checkNotNullParameter(no, "no");
        // This is an exact string match, so a null upload, "01" or " 1" all give false.
        return Intrinsics.areEqual(no.getUpload(), "1");
    }
}
