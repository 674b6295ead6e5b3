/*
 * Captures List<PrpcmobileLandDto> so Gson builds typed elements in
 * RoomLandsConvert.stringToSampleLandObj despite erasure.
 */
package com.dalverio.survey.logic.model.entity;

import com.dalverio.survey.ui.components.map.PrpcmobileLandDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RoomLandsConvert$stringToSampleLandObj$listType$1 extends TypeToken<List<PrpcmobileLandDto>> {
}
