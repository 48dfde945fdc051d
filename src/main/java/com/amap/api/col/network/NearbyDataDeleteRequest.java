/*
 * Builds a request to delete a user's nearby data: a_() returns a parameter string with a key and
 * the user id, h() gives the base from h.d() plus a fixed path, and any reply is read as 0.
 */
package com.amap.api.col.network;

import android.content.Context;

import com.amap.api.col.network.bk;
import com.amap.api.col.network.h;
import com.amap.api.services.core.AMapException;

public final class NearbyDataDeleteRequest extends b
{

    /**
     * Keeps the context and id in fields because a_() reads them when it builds the parameter
     * string.
     */
    public NearbyDataDeleteRequest(Context context, String s)
    {
        super(context, s);
        this.context = context;
        userId = s;
    }

    public static Integer getDefaultValue()
        throws AMapException
    {
        return Integer.valueOf(0);
    }

    // The response body is ignored; the result is always 0.
    @Override
    public final Object a(String s)
        throws AMapException
    {
        return getDefaultValue();
    }

    @Override
    public final String a_()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("key=").append(bk.f(context));
        stringbuffer.append("&userid=").append(userId);
        return stringbuffer.toString();
    }

    @Override
    public final String h()
    {
        return (new StringBuilder()).append(h.d()).append("/nearby/data/delete").toString();
    }

    public Context context;
    public String userId;
}
