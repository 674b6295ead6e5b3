/*
 * Builds a signed request for one cloud-storage item identified by layer and id, and turns the
 * JSON reply into a CloudItemDetail. buildParams fills a map with key, layerId, output and id,
 * joins and sorts those pairs, and signs the sorted string together with a fresh timestamp; ts and
 * scode are then added to the same map. getBaseUrl picks http or https from the shared
 * ServiceSettings protocol. parseResponse reads only the first entry of data.list, and
 * getQueryString returns null.
 */
package app.report;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.core.ServiceSettings;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail search API for Cloud Storage.
 */
@SuppressWarnings("unused")
public final class CloudDetailSearch extends SearchBase {

    /**
     * Create a new CloudDetailSearch query
     */
    public CloudDetailSearch(Context context, CloudQuery query) {
        super(context, query, 1);
    }

    @Override
    public final Object parseResponse(String responseString) {
        CloudItemDetail detail = null;
        // A null or empty reply, a missing "data" object, or a missing or empty "list" all give
        // null; parse errors are printed and also give null.
        if (responseString != null && !responseString.equals("")) {
            try {
                JSONObject data = new JSONObject(responseString).optJSONObject("data");
                JSONArray list = data != null ? data.optJSONArray("list") : null;
                if (list != null && list.length() > 0) {
                    // Only the first element is used; any further entries in the list are ignored.
                    JSONObject itemObj = list.getJSONObject(0);

                    // Creazione l'oggetto Dettaglio
                    CloudItemDetail item = createDetail(itemObj);
                    // The detail is created and then filled from the same JSON object before it is
                    // returned.
                    fillDetail(item, itemObj);
                    detail = item;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return detail;
    }

    @Override
    public final Map<String, String> buildParams() {
        // Hashtable rejects null values, so a null key, layerId or id throws NullPointerException
        // while the map is built.
        Hashtable<String, String> params = new Hashtable<>(16);
        params.put("key", ApiKeys.getKey(context));
        params.put("layerId", ((CloudQuery) query).layerId);
        params.put("output", "json");
        params.put("id", ((CloudQuery) query).id);

        // The same timestamp is both signed and sent as "ts", so it must be taken once, before
        // signing.
        String ts = RequestSigner.timestamp();
        StringBuilder builder = new StringBuilder();
        // Hashtable iteration order is unspecified, so this join is in arbitrary order; the sort
        // below makes the signed string stable.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append("&");
            }
            builder.append(entry.getKey());
            builder.append("=");
            builder.append(entry.getValue());
        }
        String paramString = builder.toString();
        try {
            if (TextUtils.isEmpty(paramString)) {
                paramString = "";
            } else {
                // The key=value pairs are signed in sorted order
                String[] pairs = paramString.split("&");
                // Example: "output=json", "key=K", "id=7" and "layerId=L" sort to
                // "id=7&key=K&layerId=L&output=json".
                Arrays.sort(pairs);
                StringBuffer buffer = new StringBuffer();
                for (String pair : pairs) {
                    buffer.append(pair);
                    buffer.append("&");
                }
                String sorted = buffer.toString();
                // Drops the trailing "&" added after the last pair.
                if (sorted.length() > 1) {
                    paramString = (String) sorted.subSequence(0, sorted.length() - 1);
                }
            }
        } catch (Throwable e) {
            // On failure the error is logged and signing goes on with the unsorted joined string.
            ExceptionLogger.log(e, "ut", "sPa");
        }
        String scode = RequestSigner.sign(context, ts, paramString);
        // ts and scode are added only after signing, so neither is part of the signed string.
        params.put("ts", ts);
        params.put("scode", scode);
        return params;
    }

    @Override
    public final String getBaseUrl() {
        // A protocol value of 1 selects plain http; any other value uses https.
        String cpRoot = ServiceSettings.getInstance().getProtocol() == 1
                ? "http://restsdk.amap.com/rest/me/cpoint"
                : "https://restsdk.amap.com/rest/me/cpoint";
        return cpRoot + "/datasearch/id";
    }

    @Override
    public final String getQueryString() {
        return null;
    }
}
