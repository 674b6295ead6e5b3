/*
 * When run, optionally dismisses the activity's dialog, then tells the land adapter its data
 * changed and asks the view model to refresh pictures for the current record id. Both switch
 * branches take the same steps, so type does not change the result.
 */
package verify;

import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

public final class RefreshRunnable implements Runnable {
    public final int type;
    public final boolean dismiss;
    public final VerifyDetailActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                if (this.dismiss) {
                    this.activity.dismissDialog();
                }
                this.activity.getLandAdapter().notifyDataSetChanged();
                // The record id is read when the runnable runs, so if verifyDetail was replaced
                // after posting, the new record's pictures are refreshed.
                this.activity.getViewModel().refreshPicture(this.activity.verifyDetail.getId());
                return;
            default:
                if (this.dismiss) {
                    this.activity.dismissDialog();
                }
                this.activity.getLandAdapter().notifyDataSetChanged();
                this.activity.getViewModel().refreshPicture(this.activity.verifyDetail.getId());
                return;
        }
    }

    /**
     * The parameters come in the order dismiss, activity, type, which differs from the order of
     * the fields.
     */
    public RefreshRunnable(boolean dismiss, VerifyDetailActivity activity, int type) {
        this.type = type;
        this.dismiss = dismiss;
        this.activity = activity;
    }
}
