/*
 * A no-argument callback that closes its MixClauseActivity by calling finish() each time it runs.
 */
package app.ixnomex.handlers;

import com.dalverio.survey.ui.components.ixnomex.MixClauseActivity;

public final class FinishActivityAction extends tc.j_2 implements sc.a_2 {
    public final MixClauseActivity activity;

    public FinishActivityAction(MixClauseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object b() {
        this.activity.finish();
        return jc.m_2.a;
    }
}
