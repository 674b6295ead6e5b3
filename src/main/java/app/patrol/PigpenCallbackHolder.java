package app.patrol;

import com.dalverio.patrol.model.CheckFarmPigpen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Static slot shared across screens. It holds one callback at a time, and each new assignment
 * replaces the last one.
 */
public final class PigpenCallbackHolder {
   // Set before HogHouseActivity is started for a pigpen
   public static Function1<? super CheckFarmPigpen, Unit> pigpenCallback;
}
