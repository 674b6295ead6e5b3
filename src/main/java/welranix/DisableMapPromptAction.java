/*
 * Stores false under the "mapPrompt" key through SpUtils when invoked; INSTANCE is a single
 * stateless copy that can be passed as a no-argument callback.
 */
package welranix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.SpUtils;

public final class DisableMapPromptAction extends Lambda implements Function0 {
    public static final DisableMapPromptAction INSTANCE = new DisableMapPromptAction();

    public DisableMapPromptAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        SpUtils.getInstance().put("mapPrompt", false);
        return Unit.INSTANCE;
    }
}
