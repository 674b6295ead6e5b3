/*
 * Captures List<EarBuss> as a Gson type token so RoomLandsConvert.stringToEarBussObj gets typed
 * elements.
 */
package com.dalverio.survey.logic.model.entity;

import com.dalverio.survey.logic.model.response.EarBuss;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RoomLandsConvert$stringToEarBussObj$listType$1 extends TypeToken<List<EarBuss>> {
}
