/*
 * Stores false under the "mapPrompt2" key through SpUtils when invoked; INSTANCE is a single
 * stateless copy that can be passed as a no-argument callback.
 */
package welranix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.SpUtils;

public final class DisableMapPrompt2Action extends Lambda implements Function0 {
    public static final DisableMapPrompt2Action INSTANCE = new DisableMapPrompt2Action();

    public DisableMapPrompt2Action() {
        super(0);
    }

    @Override
    public Object invoke() {
        SpUtils.getInstance().put("mapPrompt2", false);
        return Unit.INSTANCE;
    }
}
