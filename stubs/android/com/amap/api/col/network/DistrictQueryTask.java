/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The district search request: the web service's config/district path at the SDK's base address
 * (the search jar's, or the api.url setting when set), answered as a DistrictResult.
 */
package com.amap.api.col.network;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearchQuery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DistrictQueryTask extends AbstractHttpRequest<DistrictSearchQuery, DistrictResult> {
    public DistrictQueryTask(Context context, DistrictSearchQuery query) {
        super(context, query);
    }

    @Override
    public String getUrl() {
        String base = System.getProperty("api.url");
        return (base != null ? base : com.amap.api.col.s.m.a()) + "/config/district";
    }

    @Override
    public String h() {
        return getUrl();
    }

    @Override
    public Map<String, String> e() {
        Map<String, String> params = new HashMap<>();
        params.put("output", "json");
        params.put("keywords", requestData.getKeywords() == null ? "" : requestData.getKeywords());
        params.put("subdistrict", String.valueOf(requestData.getSubDistrict()));
        params.put("page", String.valueOf(requestData.getPageNum()));
        params.put("offset", String.valueOf(requestData.getPageSize()));
        params.put("extensions", requestData.isShowBoundary() ? "all" : "base");
        return params;
    }

    @Override
    public DistrictResult parseResult(String data) throws AMapException {
        ArrayList<DistrictItem> items = new ArrayList<>();
        DistrictResult result = new DistrictResult(requestData, items);
        try {
            JSONObject json = new JSONObject(data);
            int count = json.optInt("count");
            int pageSize = Math.max(1, requestData.getPageSize());
            result.setPageCount((count + pageSize - 1) / pageSize);
            items.addAll(parseItems(json.optJSONArray("districts")));
        } catch (JSONException e) {
            i.a(e, "DistrictQueryTask", "parseResult");
        }
        return result;
    }

    private static ArrayList<DistrictItem> parseItems(JSONArray array) throws JSONException {
        ArrayList<DistrictItem> items = new ArrayList<>();
        if (array == null) return items;
        for (int n = 0; n < array.length(); n++) {
            JSONObject o = array.getJSONObject(n);
            DistrictItem item = new DistrictItem();
            item.setName(o.optString("name"));
            item.setAdcode(o.optString("adcode"));
            item.setCitycode(o.optString("citycode"));
            item.setLevel(o.optString("level"));
            String[] center = o.optString("center").split(",");
            if (center.length == 2) {
                item.setCenter(new LatLonPoint(Double.parseDouble(center[1]), Double.parseDouble(center[0])));
            }
            item.setSubDistrict(parseItems(o.optJSONArray("districts")));
            items.add(item);
        }
        return items;
    }
}
