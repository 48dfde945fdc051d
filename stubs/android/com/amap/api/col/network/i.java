/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it): the SDK's core utilities, handed on to the served
 * search 9.7.1 jar's own CoreUtil (com.amap.api.col.s.n), which has these four members.
 */
package com.amap.api.col.network;

import com.amap.api.col.s.n;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public final class i {
    public static void a(Throwable e, String className, String methodName) {
        n.a(e, className, methodName);
    }

    /** Checks a server reply; throws the AMapException its status names. */
    public static void b(String data) throws AMapException {
        n.b(data);
    }

    /** Distance in metres between two points. */
    public static float a(LatLonPoint from, LatLonPoint to) {
        return n.a(from, to);
    }

    /** Area of the polygon the points outline. */
    public static double b(List<LatLonPoint> points) {
        return n.b(points);
    }
}
