/*
 * Request for one cloud item by id. e() puts key from bk.f, layerId and id from the ab query's a
 * and b fields, and output json, then adds ts and scode from bn.a. h() appends /datasearch/id to
 * h.e(). a(String) turns the response into a CloudItemDetail through OooOO0o and OooOOO0, which
 * use element 0 of the array e.a returns.
 */
package com.amap.api.col.network;

import android.content.Context;

import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.core.AMapException;

import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class f extends e {

    public f(Context context, ab query) {
        super(context, query);
    }

    @Override
    public final Map<String, String> e() {
        // Hashtable rejects null values, so a null from bk.f or from the query's fields throws
        // NullPointerException here.
        Map<String, String> params = new Hashtable<String, String>(16);
        params.put("key", bk.f(context));
        params.put("layerId", ((ab) requestData).a);
        params.put("output", "json");
        params.put("id", ((ab) requestData).b);
        // 时间戳与签名
        String timeStamp = bn.a();
        // scode is derived from bw.b of the four entries put so far. ts and scode are added only
        // afterwards, so neither is part of that input.
        String signature = bn.a(context, timeStamp, bw.b(params));
        params.put("ts", timeStamp);
        params.put("scode", signature);
        return params;
    }

    @Override
    public final String h() {
        return h.e() + "/datasearch/id";
    }

    @Override
    public final String a_() {
        return null;
    }

    @Override
    public final Object a(String responseString) throws AMapException {
        return OooOO0o(responseString);
    }

    public static CloudItemDetail OooOO0o(String paramString) throws AMapException {
        // Null or empty text returns null without parsing.
        if ((paramString == null) || (paramString.equals("")))
            return null;
        try {
            JSONObject jsonObject = new JSONObject(paramString);
            return OooOOO0(jsonObject);
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // JSON and other exceptions are printed and swallowed, so malformed text also yields null
        // rather than an AMapException.
        return null;
    }

    public static CloudItemDetail OooOOO0(JSONObject jsonObject) throws JSONException {
        JSONArray jsonArray = e.a(jsonObject);
        // A null or empty array gives null. Only element 0 is read, so any later elements are
        // ignored.
        if ((jsonArray != null) && (jsonArray.length() > 0)) {
            JSONObject localJSONObject = jsonArray.getJSONObject(0);
            // e.c and then e.a both receive the same element 0 object, and the resulting detail is
            // returned.
            CloudItemDetail data = e.c(localJSONObject);
            e.a(data, localJSONObject);
            return data;
        }
        return null;
    }
}
