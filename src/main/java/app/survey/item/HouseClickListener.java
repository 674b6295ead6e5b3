/*
 * Turns taps on the views built by HouseItemView into calls on that view's item listener, each
 * carrying a string action code chosen by a fixed slot number. Every instance keeps its owner view
 * and its slot. onClick reads the owner's itemClick field at tap time, so a listener set after the
 * views were built is still used. A tap made while no listener is set does nothing.
 */
package app.survey.item;

import android.view.View;

public final class HouseClickListener implements View.OnClickListener {
    /**
     * Slot given by HouseItemView: 0 to 3 on the "04" layout, 4 and 5 on the "02" layout, 6 for
     * the OCR icon of an editable input, and 7 for the select arrow.
     */
    public final int index;
    public final HouseItemView owner;

    public HouseClickListener(HouseItemView owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    // The index picks the action code reported to the item's listener.
    @Override
    public final void onClick(View view) {
        // Any slot outside 0 to 6 falls to the default case. The 7 used for the select arrow lands
        // there and reports "select".
        switch (this.index) {
            case 0: {
                HouseItemView.OnItemClickListener2 listener = this.owner.itemClick;
                if (listener != null) {
                    // The owner's item is final, so every tap from one view reports the same
                    // CollectItem; only the code differs between slots.
                    listener.onItemClick("04-1", this.owner.item);
                }
                return;
            }
            case 1: {
                HouseItemView.OnItemClickListener2 listener = this.owner.itemClick;
                if (listener != null) {
                    listener.onItemClick("04-2", this.owner.item);
                }
                return;
            }
            case 2: {
                HouseItemView.OnItemClickListener2 listener = this.owner.itemClick;
                if (listener != null) {
                    listener.onItemClick("04-3", this.owner.item);
                }
                return;
            }
            case 3: {
                HouseItemView.OnItemClickListener2 listener = this.owner.itemClick;
                if (listener != null) {
                    listener.onItemClick("04-4", this.owner.item);
                }
                return;
            }
            case 4: {
                HouseItemView.OnItemClickListener2 listener = this.owner.itemClick;
                if (listener != null) {
                    listener.onItemClick("02-1", this.owner.item);
                }
                return;
            }
            case 5: {
                HouseItemView.OnItemClickListener2 listener = this.owner.itemClick;
                if (listener != null) {
                    listener.onItemClick("02-2", this.owner.item);
                }
                return;
            }
            case 6: {
                HouseItemView.OnItemClickListener2 listener = this.owner.itemClick;
                if (listener != null) {
                    listener.onItemClick("01", this.owner.item);
                }
                return;
            }
            default: {
                HouseItemView.OnItemClickListener2 listener = this.owner.itemClick;
                if (listener != null) {
                    listener.onItemClick("select", this.owner.item);
                }
                return;
            }
        }
    }
}
