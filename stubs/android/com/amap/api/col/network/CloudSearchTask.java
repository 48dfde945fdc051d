/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The cloud search request: the cloud data service's datasearch/around (a centre and radius),
 * datasearch/polygon (a rectangle or polygon) or datasearch/local (a city) path at h.e(), signed as
 * f signs its request, answered as a CloudResult.
 */
package com.amap.api.col.network;

import android.content.Context;

import com.amap.api.services.cloud.CloudItem;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CloudSearchTask extends e<CloudSearch.Query, CloudResult> {
    public CloudSearchTask(Context context, CloudSearch.Query query) {
        super(context, query);
    }

    @Override
    public String h() {
        String shape = requestData.getBound().getShape();
        if (CloudSearch.SearchBound.BOUND_SHAPE.equals(shape)) return h.e() + "/datasearch/around";
        if (CloudSearch.SearchBound.LOCAL_SHAPE.equals(shape)) return h.e() + "/datasearch/local";
        return h.e() + "/datasearch/polygon";
    }

    @Override
    public Map<String, String> e() {
        CloudSearch.SearchBound bound = requestData.getBound();
        Map<String, String> params = new HashMap<>();
        params.put("key", bk.f(context));
        params.put("output", "json");
        params.put("layerId", requestData.getTableID());
        params.put("keywords", requestData.getQueryString() == null ? "" : requestData.getQueryString());
        String shape = bound.getShape();
        if (CloudSearch.SearchBound.BOUND_SHAPE.equals(shape)) {
            params.put("center", bound.getCenter().getLongitude() + "," + bound.getCenter().getLatitude());
            params.put("radius", String.valueOf(bound.getRange()));
        } else if (CloudSearch.SearchBound.LOCAL_SHAPE.equals(shape)) {
            params.put("city", bound.getCity());
        } else {
            List<LatLonPoint> points = CloudSearch.SearchBound.RECTANGLE_SHAPE.equals(shape)
                    ? java.util.Arrays.asList(bound.getLowerLeft(), bound.getUpperRight()) : bound.getPolyGonList();
            StringBuilder polygon = new StringBuilder();
            for (LatLonPoint point : points) {
                if (polygon.length() > 0) polygon.append(';');
                polygon.append(point.getLongitude()).append(',').append(point.getLatitude());
            }
            params.put("polygon", polygon.toString());
        }
        params.put("pageSize", String.valueOf(requestData.getPageSize()));
        params.put("pageNum", String.valueOf(requestData.getPageNum()));
        String timeStamp = bn.a();
        params.put("scode", bn.a(context, timeStamp, bw.b(params)));
        params.put("ts", timeStamp);
        return params;
    }

    @Override
    public String a_() {
        return null;
    }

    @Override
    public CloudResult a(String answer) throws AMapException {
        ArrayList<CloudItem> items = new ArrayList<>();
        int count = 0;
        try {
            JSONObject json = new JSONObject(answer);
            count = json.optInt("count");
            JSONArray datas = e.a(json);
            for (int n = 0; datas != null && n < datas.length(); n++) {
                CloudItemDetail item = e.c(datas.getJSONObject(n));
                e.a(item, datas.getJSONObject(n));
                items.add(item);
            }
        } catch (JSONException ex) {
            i.a(ex, "CloudSearchTask", "parseResult");
        }
        return CloudResult.createPagedResult(requestData, count, requestData.getBound(), requestData.getPageSize(), items);
    }
}
