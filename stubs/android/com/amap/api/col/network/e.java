/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * A cloud (custom map data) request and the reading of its answer {status, count, datas: [{_id,
 * _name, _location "lng,lat", _address, _createtime, _updatetime, _distance, _image: [{_id, _preurl,
 * _url}], custom fields...}]}.
 */
package com.amap.api.col.network;

import android.content.Context;

import com.amap.api.services.cloud.CloudImage;
import com.amap.api.services.cloud.CloudItem;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class e<T, V> extends b<T, V> {
    public e(Context context, T query) {
        super(context, query);
    }

    /** The answer's items. */
    public static JSONArray a(JSONObject answer) {
        return answer.optJSONArray("datas");
    }

    /** An item's id, place, name and address. */
    public static CloudItemDetail c(JSONObject item) throws JSONException {
        LatLonPoint point = null;
        String[] location = item.optString("_location").split(",");
        if (location.length == 2) {
            point = new LatLonPoint(Double.parseDouble(location[1]), Double.parseDouble(location[0]));
        }
        return new CloudItemDetail(item.optString("_id"), point, item.optString("_name"), item.optString("_address"));
    }

    /** The rest of an item: times, distance, images and its own fields (the names without "_"). */
    public static void a(CloudItem cloud, JSONObject item) throws JSONException {
        cloud.setCreatetime(item.optString("_createtime"));
        cloud.setUpdatetime(item.optString("_updatetime"));
        cloud.setDistance(item.optInt("_distance", -1));
        List<CloudImage> images = new ArrayList<>();
        JSONArray array = item.optJSONArray("_image");
        for (int n = 0; array != null && n < array.length(); n++) {
            JSONObject image = array.getJSONObject(n);
            images.add(new CloudImage(image.optString("_id"), image.optString("_preurl"), image.optString("_url")));
        }
        cloud.setmCloudImage(images);
        HashMap<String, String> fields = new HashMap<>();
        for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.startsWith("_")) fields.put(key, item.optString(key));
        }
        cloud.setCustomfield(fields);
    }
}
