/*
 * Captures List<PrpcmobileLandDetailDto> so Gson builds typed elements in
 * RoomLandsConvert.stringToLandObj despite erasure.
 */
package com.dalverio.survey.logic.model.entity;

import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RoomLandsConvert$stringToLandObj$listType$1 extends TypeToken<List<PrpcmobileLandDetailDto>> {
}
