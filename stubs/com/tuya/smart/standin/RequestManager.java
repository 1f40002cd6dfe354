// Stand-in (not the real SDK): what TuyaHomeSdk.getRequestInstance() returns, the cloud API calls.
package com.tuya.smart.standin;

import com.tuya.smart.sdk.api.ITuyaDataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.tuya.smart.standin.TuyaCloud.post;
import static com.tuya.smart.standin.TuyaCloud.signedIn;

public class RequestManager {
    /**
     * Only "tuya.m.smart.operate.all.log": the dp 236 reports of postData's devId between startTime
     * and endTime (ms), sortType "ASC" or "DESC", paged by offset and limit. The result is the JSON
     * {"dps":[{"dpId":236,"value":365,"timeStamp":seconds,"timeStr":"yyyy-MM-dd HH:mm:ss"}],"hasNext":b,"total":n}.
     */
    @SuppressWarnings("unchecked")
    public <T> void requestWithApiName(String apiName, String apiVersion, Map<String, Object> postData, Class<T> clazz,
                                       ITuyaDataCallback<T> cb) {
        if (!signedIn(cb::onError)) return;
        // The real SDK passes any API name and its apiVersion to the cloud; this stub ignores
        // apiVersion and answers only this one name, failing every other with API_NOT_EXISTS.
        if (!"tuya.m.smart.operate.all.log".equals(apiName)) {
            post(() -> cb.onError("API_NOT_EXISTS", "Unknown API " + apiName));
            return;
        }
        String devId = String.valueOf(postData.get("devId"));
        if (!TuyaCloud.visible(devId)) {
            post(() -> cb.onError("DEVICE_NOT_EXISTS", "The device does not exist"));
            return;
        }
        long start = number(postData.get("startTime"));
        long end = number(postData.get("endTime"));
        int offset = (int) number(postData.get("offset"));
        int limit = (int) number(postData.get("limit"));
        List<long[]> found = new ArrayList<>();
        if (String.valueOf(postData.get("dpIds")).contains("236")) {
            for (long[] r : TuyaCloud.temperaturesOf(devId)) {
                if (r[0] >= start && r[0] <= end) found.add(r);
            }
        }
        if ("DESC".equals(postData.get("sortType"))) Collections.reverse(found);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        JSONObject result = new JSONObject();
        try {
            JSONArray dps = new JSONArray();
            for (int i = offset; i < Math.min(offset + limit, found.size()); i++) {
                dps.put(new JSONObject().put("dpId", 236).put("value", found.get(i)[1])
                        .put("timeStamp", found.get(i)[0] / 1000).put("timeStr", format.format(new Date(found.get(i)[0]))));
            }
            result.put("dps", dps).put("hasNext", offset + limit < found.size()).put("total", found.size());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // clazz is ignored, unlike the real SDK, which parses the response into that class: the
        // answer is always the JSON text, so by erasure a caller expecting any other type than
        // String gets a ClassCastException when it uses the value.
        T answer = (T) result.toString();
        post(() -> cb.onSuccess(answer));
    }

    private static long number(Object value) {
        return Long.parseLong(String.valueOf(value));
    }
}
