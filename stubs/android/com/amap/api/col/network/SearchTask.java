/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The bus-line and bus-station search request: the web service's bus/lineid, bus/linename or
 * bus/stopname path at the SDK's base address (the search jar's, or the api.url setting when set),
 * answered as a BusLineResult or BusStationResult.
 */
package com.amap.api.col.network;

import android.content.Context;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.SuggestionCity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SearchTask<T> extends AbstractHttpRequest<T, Object> {
    public SearchTask(Context context, T query) {
        super(context, query);
    }

    @Override
    public String getUrl() {
        String base = System.getProperty("api.url");
        if (requestData instanceof BusStationQuery) {
            return (base != null ? base : com.amap.api.col.s.m.a()) + "/bus/stopname";
        }
        BusLineQuery query = (BusLineQuery) requestData;
        String path = query.getCategory() == BusLineQuery.SearchType.BY_LINE_ID ? "/bus/lineid" : "/bus/linename";
        return (base != null ? base : com.amap.api.col.s.m.a()) + path;
    }

    @Override
    public String h() {
        return getUrl();
    }

    @Override
    public Map<String, String> e() {
        if (requestData instanceof BusStationQuery) {
            BusStationQuery query = (BusStationQuery) requestData;
            Map<String, String> params = new HashMap<>();
            params.put("output", "json");
            params.put("keywords", query.getQueryString());
            params.put("city", query.getCity() == null ? "" : query.getCity());
            params.put("offset", String.valueOf(query.getPageSize()));
            params.put("page", String.valueOf(query.getPageNumber()));
            return params;
        }
        BusLineQuery query = (BusLineQuery) requestData;
        Map<String, String> params = new HashMap<>();
        params.put("output", "json");
        params.put(query.getCategory() == BusLineQuery.SearchType.BY_LINE_ID ? "id" : "keywords", query.getQueryString());
        params.put("city", query.getCity() == null ? "" : query.getCity());
        params.put("offset", String.valueOf(query.getPageSize()));
        params.put("page", String.valueOf(query.getPageNumber()));
        return params;
    }

    @Override
    public Object parseResult(String data) throws AMapException {
        if (requestData instanceof BusStationQuery) {
            return parseStations(data);
        }
        BusLineQuery query = (BusLineQuery) requestData;
        ArrayList<BusLineItem> items = new ArrayList<>();
        int pageCount = 0;
        try {
            JSONObject json = new JSONObject(data);
            int pageSize = Math.max(1, query.getPageSize());
            pageCount = (json.optInt("count") + pageSize - 1) / pageSize;
            JSONArray lines = json.optJSONArray("buslines");
            for (int n = 0; lines != null && n < lines.length(); n++) {
                JSONObject o = lines.getJSONObject(n);
                BusLineItem item = new BusLineItem();
                item.setBusLineId(o.optString("id"));
                item.setBusLineName(o.optString("name"));
                item.setBusLineType(o.optString("type"));
                item.setCityCode(o.optString("citycode"));
                item.setOriginatingStation(o.optString("start_stop"));
                item.setTerminalStation(o.optString("end_stop"));
                items.add(item);
            }
        } catch (JSONException e) {
            i.a(e, "SearchTask", "parseResult");
        }
        return BusLineResult.createPagedResult(query, pageCount, new ArrayList<SuggestionCity>(), new ArrayList<String>(), items);
    }

    private BusStationResult parseStations(String data) {
        BusStationQuery query = (BusStationQuery) requestData;
        ArrayList<BusStationItem> items = new ArrayList<>();
        int pageCount = 0;
        try {
            JSONObject json = new JSONObject(data);
            int pageSize = Math.max(1, query.getPageSize());
            pageCount = (json.optInt("count") + pageSize - 1) / pageSize;
            JSONArray stops = json.optJSONArray("busstops");
            for (int n = 0; stops != null && n < stops.length(); n++) {
                JSONObject o = stops.getJSONObject(n);
                BusStationItem item = new BusStationItem();
                item.setBusStationId(o.optString("id"));
                item.setBusStationName(o.optString("name"));
                item.setCityCode(o.optString("citycode"));
                item.setAdCode(o.optString("adcode"));
                String[] location = o.optString("location").split(",");
                if (location.length == 2) {
                    item.setLatLonPoint(new LatLonPoint(Double.parseDouble(location[1]), Double.parseDouble(location[0])));
                }
                items.add(item);
            }
        } catch (JSONException e) {
            i.a(e, "SearchTask", "parseStations");
        }
        return BusStationResult.createPagedResult(query, pageCount, new ArrayList<SuggestionCity>(), new ArrayList<String>(), items);
    }
}
