/*
 * Supplies Gson the List<? extends Fire> type used when FireListActivity parses its "fires" extra.
 */
package com.dalverio.fire;

import com.dalverio.fire.model.Fire;

import java.util.List;

public final class FireListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends Fire>> {
}
