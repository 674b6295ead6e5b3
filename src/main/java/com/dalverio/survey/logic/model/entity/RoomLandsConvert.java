/*
 * Converts four kinds of lists to and from JSON text with the shared GsonProvider.GSON instance,
 * one pair of methods for each element type. An empty list becomes an empty string rather than
 * "[]", and an empty string comes back as a new empty ArrayList, so an empty list survives the
 * round trip. Reading passes the matching TypeToken subclass so Gson knows the full List element
 * type.
 */
package com.dalverio.survey.logic.model.entity;

import androidx.annotation.Keep;

import com.dalverio.survey.logic.model.response.EarBuss;
import com.dalverio.survey.ui.components.map.PrpcmobileCoordinateDto;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDto;

import network.json.GsonProvider;

import java.util.ArrayList;
import java.util.List;

@Keep
public final class RoomLandsConvert {
    public final String coordinateObjToString(List<PrpcmobileCoordinateDto> list) {
        // A null list throws NullPointerException here, so only a non-empty list reaches Gson; the
        // other three ToString methods follow the same rule.
        if (list.isEmpty()) {
            return "";
        }
        String json = GsonProvider.GSON.toJson(list);
        return json;
    }

    public final String earBussObjToString(List<EarBuss> list) {
        if (list.isEmpty()) {
            return "";
        }
        String json = GsonProvider.GSON.toJson(list);
        return json;
    }

    public final String landObjToString(List<PrpcmobileLandDetailDto> list) {
        if (list.isEmpty()) {
            return "";
        }
        String json = GsonProvider.GSON.toJson(list);
        return json;
    }

    public final String sampleLandObjToString(List<PrpcmobileLandDto> list) {
        if (list.isEmpty()) {
            return "";
        }
        String json = GsonProvider.GSON.toJson(list);
        return json;
    }

    public final List<PrpcmobileCoordinateDto> stringToCoordinateObj(String str) {
        // The conditional gives a boxed 1 for a zero-length string and null otherwise, so this
        // branch runs only for ""; a null str throws NullPointerException on length(). The other
        // three stringTo methods test the same way.
        if ((str.length() == 0 ? 1 : null) != null) {
            return new ArrayList();
        }
        // The result is cast to List unchecked; for a non-empty string that Gson cannot parse,
        // Gson's parsing exception propagates to the caller.
        Object result = GsonProvider.GSON.fromJson(str, new RoomLandsConvert$stringToCoordinateObj$listType$1().getType());
        return (List) result;
    }

    public final List<EarBuss> stringToEarBussObj(String str) {
        if ((str.length() == 0 ? 1 : null) != null) {
            return new ArrayList();
        }
        Object result = GsonProvider.GSON.fromJson(str, new RoomLandsConvert$stringToEarBussObj$listType$1().getType());
        return (List) result;
    }

    public final List<PrpcmobileLandDetailDto> stringToLandObj(String str) {
        if ((str.length() == 0 ? 1 : null) != null) {
            return new ArrayList();
        }
        Object result = GsonProvider.GSON.fromJson(str, new RoomLandsConvert$stringToLandObj$listType$1().getType());
        return (List) result;
    }

    public final List<PrpcmobileLandDto> stringToSampleLandObj(String str) {
        if ((str.length() == 0 ? 1 : null) != null) {
            return new ArrayList();
        }
        Object result = GsonProvider.GSON.fromJson(str, new RoomLandsConvert$stringToSampleLandObj$listType$1().getType());
        return (List) result;
    }
}
