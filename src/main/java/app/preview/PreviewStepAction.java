package app.preview;

import com.dalverio.survey.ui.components.task.preview.PreviewActivity;

/**
 * Callback that sends the preview's survey of the image source captured at construction.
 */
public final class PreviewStepAction extends tc.j_2 implements sc.a_2 {
    public final PreviewActivity activity;
    public final int step;

    public PreviewStepAction(PreviewActivity activity, int step) {
        super(0);
        this.activity = activity;
        this.step = step;
    }

    @Override
    public Object b() {
        PreviewActivity.goToStep(this.activity, this.step, false, null, 6);
        return jc.m_2.a;
    }
}
