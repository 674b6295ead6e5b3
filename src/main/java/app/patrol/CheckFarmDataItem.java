/*
 * Subclasses Gson's TypeToken to capture the generic CheckFarmData type for deserialization.
 */
package app.patrol;

import com.dalverio.patrol.model.CheckFarmData;

public final class CheckFarmDataItem extends com.google.gson.reflect.TypeToken<CheckFarmData> {
}
