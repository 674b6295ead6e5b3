/*
 * Passes taps on PubItemView controls to that view's itemClick listener, with an action code
 * picked by a fixed index. Index 0 is the AI button, 1 the search icon and 2 the formula question
 * icon. Any other index, such as the 3 on the select arrow, reports "select". The listener is read
 * from the owner on every tap, and the tap is dropped while it is null.
 */
package app.survey.item;

import android.view.View;

public final class PubItemClickListener implements View.OnClickListener {
    /**
     * The index is set once at construction, so one instance always reports the same code.
     */
    public final int index;
    public final PubItemView owner;

    public PubItemClickListener(PubItemView owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    // The index picks the action code reported to the item's listener.
    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                PubItemView.OnItemClickListener2 listener = this.owner.itemClick;
                if (listener != null) {
                    // The listener receives the owner's item rather than the tapped view.
                    listener.onItemClick("ai", this.owner.item);
                }
                return;
            }
            case 1: {
                PubItemView.OnItemClickListener2 listener = this.owner.itemClick;
                if (listener != null) {
                    listener.onItemClick("search", this.owner.item);
                }
                return;
            }
            case 2: {
                PubItemView.OnItemClickListener2 listener = this.owner.itemClick;
                if (listener != null) {
                    listener.onItemClick("question", this.owner.item);
                }
                return;
            }
            default: {
                PubItemView.OnItemClickListener2 listener = this.owner.itemClick;
                if (listener != null) {
                    listener.onItemClick("select", this.owner.item);
                }
                return;
            }
        }
    }
}
