/*
 * Fetches weather for the query's city, either as current conditions or as a multi-day forecast,
 * chosen by the type given to the constructor. getQueryString builds the request and parseResponse
 * reads the reply, and both switch on the same type so the "extensions" value sent and the JSON
 * key read stay paired. The parsed object is kept in the public result field, which the
 * constructor seeds with an empty object.
 */
package app.report;

import android.content.Context;

import ab.Logger2;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.WeatherSearchQuery;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 天气接口实现类
 */
@SuppressWarnings({"SameReturnValue", "unused"})
public final class WeatherSearch2 extends SearchBase {

    // Fixed at construction; 0 and 2 select the forecast request and parsing, and every other
    // value selects live weather.
    public final int type;

    public WeatherSearch2(Context context, WeatherSearchQuery query, int type)
    {
        super(context, query, 0);
        this.type = type;
        // Only type 1 seeds a LocalWeatherLive; every other value seeds a LocalWeatherForecast, so
        // result holds an empty object until parseResponse runs.
        result = type != 1 ? new LocalWeatherForecast() : new LocalWeatherLive();
    }

    // Types 0 and 2 parse "forecasts"; every other type parses "lives". The parsed object is returned
    // and also stored in result. A response without the expected top-level key yields null.
    // Malformed JSON is logged and ends in AMapException.
    @Override
    public final Object parseResponse(String responseString)
            throws AMapException
    {
        // The default label is written first, but cases 0 and 2 are still matched by value, so
        // their order has no effect.
        switch(type)
        {
        default:
            try
            {
                JSONObject obj = new JSONObject(responseString);
                if(obj.has("lives"))
                {
                    LocalWeatherLive result = new LocalWeatherLive();
                    JSONArray jArrayDistricts = obj.optJSONArray("lives");
                    // A "lives" key that is empty or not an array still gives a LocalWeatherLive
                    // with no fields set, not null.
                    if(jArrayDistricts != null && jArrayDistricts.length() > 0)
                    {
                        // Only the first district is read.
                        JSONObject jobj = jArrayDistricts.optJSONObject(0);
                        if(jobj != null)
                        {
                            result.setAdCode(JsonUtil.getString(jobj, "adcode"));
                            result.setProvince(JsonUtil.getString(jobj, "province"));
                            result.setCity(JsonUtil.getString(jobj, "city"));
                            result.setWeather(JsonUtil.getString(jobj, "weather"));
                            result.setTemperature(JsonUtil.getString(jobj, "temperature"));
                            result.setWindDirection(JsonUtil.getString(jobj, "winddirection"));
                            result.setWindPower(JsonUtil.getString(jobj, "windpower"));
                            result.setHumidity(JsonUtil.getString(jobj, "humidity"));
                            result.setReportTime(JsonUtil.getString(jobj, "reporttime"));
                        }
                    }
                    // The local variable shadows the field, so "this." is needed to store the
                    // parsed object.
                    this.result = result;
                    return result;
                } else
                {
                    // A reply without the key also clears any object stored earlier.
                    this.result = null;
                    return null;
                }
            }
            catch(JSONException e)
            {
                Logger2.logError(e, "JSONHelper", "WeatherForecastResult");
            }
            break;

        case 0:
        case 2:
            try
            {
                JSONObject obj = new JSONObject(responseString);
                if(obj.has("forecasts"))
                {
                    LocalWeatherForecast result = new LocalWeatherForecast();
                    // Unlike optJSONArray in the live branch, getJSONArray throws when "forecasts"
                    // is not an array, so that case ends in AMapException rather than an empty
                    // result.
                    JSONArray jArrayForecasts = obj.getJSONArray("forecasts");
                    if (jArrayForecasts != null && jArrayForecasts.length() > 0) {
                        JSONObject objs = jArrayForecasts.optJSONObject(0);
                        if (objs != null)
                        {
                            result.setCity(JsonUtil.getString(objs,"city"));
                            result.setAdCode(JsonUtil.getString(objs,"adcode"));
                            result.setProvince(JsonUtil.getString(objs,"province"));
                            result.setReportTime(JsonUtil.getString(objs,"reporttime"));
                            // Without "casts" the forecast's day list is never set; with an empty
                            // or non-array "casts" an empty list is set.
                            if (objs.has("casts"))
                            {
                                ArrayList<LocalDayWeatherForecast> forecastsList = new ArrayList<LocalDayWeatherForecast>();
                                JSONArray Jarraycasts = objs.optJSONArray("casts");
                                if (Jarraycasts != null && Jarraycasts.length() > 0)
                                {
                                    // Entries that are not objects are skipped, so four casts with
                                    // one non-object entry give a list of three days.
                                    for (int j = 0; j < Jarraycasts.length(); j++) {
                                        LocalDayWeatherForecast LocalDayWeatherForecast = new LocalDayWeatherForecast();
                                        JSONObject obj2 = Jarraycasts.optJSONObject(j);
                                        if (obj2 != null)
                                        {
                                            LocalDayWeatherForecast.setDate(JsonUtil.getString(obj2,"date"));
                                            LocalDayWeatherForecast.setWeek(JsonUtil.getString(obj2,"week"));
                                            LocalDayWeatherForecast.setDayWeather(JsonUtil.getString(obj2,"dayweather"));
                                            LocalDayWeatherForecast.setNightWeather(JsonUtil.getString(obj2,"nightweather"));
                                            LocalDayWeatherForecast.setDayTemp(JsonUtil.getString(obj2,"daytemp"));
                                            LocalDayWeatherForecast.setNightTemp(JsonUtil.getString(obj2,"nighttemp"));
                                            LocalDayWeatherForecast.setDayWindDirection(JsonUtil.getString(obj2,"daywind"));
                                            LocalDayWeatherForecast.setNightWindDirection(JsonUtil.getString(obj2,"nightwind"));
                                            LocalDayWeatherForecast.setDayWindPower(JsonUtil.getString(obj2,"daypower"));
                                            LocalDayWeatherForecast.setNightWindPower(JsonUtil.getString(obj2,"nightpower"));
                                            forecastsList.add(LocalDayWeatherForecast);
                                        }
                                    }
                                }
                                result.setWeatherForecast(forecastsList);
                            }
                        }
                    }
                    this.result = result;
                    return result;
                } else
                {
                    this.result = null;
                    return null;
                }
            }
            catch(JSONException e)
            {
                Logger2.logError(e, "JSONHelper", "WeatherForecastResult");
            }
            break;
        }
        // Reached only after a caught JSONException in either branch, since every other path
        // returns.
        throw new AMapException("协议解析错误 - ProtocolException");
    }

    @Override
    public final String getQueryString() {
        StringBuffer buffer;
        String city;
        switch(type)
        {
        default:
            buffer = new StringBuffer();
            buffer.append("output=json");
            // A blank city adds no city parameter; otherwise the name is encoded before it is
            // appended.
            city = ((WeatherSearchQuery) query).getCity();
            if(!JsonUtil.isBlank(city)){
                String keyWord = UrlEncoder.encode(city);
                buffer.append("&city=").append(keyWord);
            }
            // "base" pairs with the "lives" parsing. Cases 0 and 2 send "all" to match their "forecasts"
            // parsing, e.g. "output=json&city=...&extensions=all&key=...".
            buffer.append("&extensions=base");
            buffer.append("&key=").append(ApiKeys.getKey(context));
            return buffer.toString();

        case 0:
        case 2:
            buffer = new StringBuffer();
            buffer.append("output=json");
            city = ((WeatherSearchQuery) query).getCity();
            if(!JsonUtil.isBlank(city)){
                String keyWord = UrlEncoder.encode(city);
                buffer.append("&city=").append(keyWord);
            }
            // "all" asks for the multi-day data that the "forecasts" parsing expects.
            buffer.append("&extensions=all");
            buffer.append("&key=").append(ApiKeys.getKey(context));
            return buffer.toString();
        }
    }

    // Written by parseResponse on each successful parse, null after a reply missing the expected
    // key, and left unchanged when parsing throws.
    public Object result;


}
