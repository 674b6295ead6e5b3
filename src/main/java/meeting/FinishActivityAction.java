/*
 * Closes the given MeetingMainActivity when invoked; MeetingMainObserver passes it to
 * showConfirmDialog when it warns that the same account is already in the meeting.
 */
package meeting;

import com.dalverio.survey.ui.components.room.MeetingMainActivity;

import jc.m_2;

import sc.a_2;

import app.util.collections.j_2;

public final class FinishActivityAction extends j_2 implements a_2 {
    public final MeetingMainActivity activity;

    @Override
    public Object b() {
        this.activity.finish();
        return m_2.a;
    }

    public FinishActivityAction(MeetingMainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
