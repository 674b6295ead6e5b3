/*
 * Callback that takes a chosen list of blocks and stores it as the activity view model's block
 * list. It sums the block quantities as BigDecimal, shows the total in the captured TextView and
 * saves it as the kind info quantity. It then rebuilds the activity's input fields. Each invoke
 * overwrites the previous list and quantity.
 */
package com.dalverio.insurance.ui.other;

import android.widget.TextView;

import com.dalverio.insurance.model.BlockInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlockQuantitySumAction extends Lambda<Unit> implements Function1<List<? extends BlockInfo>, Unit> {

    public final KindInfoActivity activity;
    public final TextView textView;
    @Override
    public Unit invoke(List<? extends BlockInfo> bis) {
            Intrinsics.checkNotNullParameter(bis, "bis");
        // Clearing before addAll makes the stored list an exact copy of bis rather than an append.
        // This runs before the empty check, so an empty bis leaves the stored list empty when the
        // exception below is thrown.
        activity
                .getViewModel()
                .getKindInfo()
                .getBlockInfoList()
                .clear();
            activity
                    .getViewModel()
                    .getKindInfo()
                            .getBlockInfoList()
                                    .addAll(bis);
            // Total of all block quantities; an empty list cannot be reduced
            List<BigDecimal> quantities = new ArrayList<>(bis.size());
            for (BlockInfo blockInfo : bis) {
                quantities.add(new BigDecimal(blockInfo.getQuantity()));
            }
            Iterator<BigDecimal> iterator = quantities.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            // The first element seeds the sum and the loop adds the rest, so quantities 2, 3 and 5
            // give 2 + 3 + 5 = 10, and toString yields "10".
            BigDecimal total = iterator.next();
            while (iterator.hasNext()) {
                total = total.add(iterator.next());
            }
            String quantity = total.toString();
            textView.setText(quantity);
            activity
                    .getViewModel()
                    .getKindInfo()
                    .setQuantity(quantity);
            // The input fields are rebuilt only after the list and quantity have been written to
            // the view model.
            activity.buildInputFields();
            return Unit.INSTANCE;
        }
    public BlockQuantitySumAction(KindInfoActivity activity, TextView textView) {
        super(1);
        this.activity = activity;
        this.textView = textView;
    }
}
