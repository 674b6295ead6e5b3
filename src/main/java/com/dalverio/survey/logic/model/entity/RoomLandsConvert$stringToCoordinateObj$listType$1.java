/*
 * Captures the generic type List<PrpcmobileCoordinateDto> so Gson can build typed elements in
 * RoomLandsConvert.stringToCoordinateObj despite erasure.
 */
package com.dalverio.survey.logic.model.entity;

import com.dalverio.survey.ui.components.map.PrpcmobileCoordinateDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RoomLandsConvert$stringToCoordinateObj$listType$1 extends TypeToken<List<PrpcmobileCoordinateDto>> {
}
