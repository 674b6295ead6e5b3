/*
 * Looks up the TitleLayout with id titleLayout inside a HeaderView; HeaderView wraps it in a Lazy
 * so the lookup runs once.
 */
package app.ui.binding;

import com.dalverio.base.view.TitleLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HeaderTitleLayoutProvider extends Lambda implements Function0 {
    public final HeaderView header;

    public HeaderTitleLayoutProvider(HeaderView headerView) {
        super(0);
        this.header = headerView;
    }

    @Override
    public Object invoke() {
        return (TitleLayout) this.header.findViewById(com.dalverio.survey.R.id.titleLayout);
    }
}
