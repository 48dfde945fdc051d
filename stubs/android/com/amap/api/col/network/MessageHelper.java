/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The main-thread handler that hands an asynchronous search's answer to its listener (arg1 4:
 * district search, its result in the "result" Parcelable; 3: bus-line search, a BusLineMessage,
 * what = 1000 or the error code; 7: bus-station search, a BusStationMessage, the same what; 12:
 * cloud search, what 700 with a CloudResultMessage or 701 with a CloudDetailMessage, arg2 = 1000 or
 * the error code).
 */
package com.amap.api.col.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;

public final class MessageHelper extends Handler {
    private static MessageHelper instance;

    private MessageHelper() {
        super(Looper.getMainLooper());
    }

    public static synchronized MessageHelper getInstance() {
        if (instance == null) {
            instance = new MessageHelper();
        }
        return instance;
    }

    public static MessageHelper getHandler() {
        return getInstance();
    }

    public static final class BusLineMessage {
        public BusLineSearch.OnBusLineSearchListener listener;
        public BusLineResult result;
    }

    public static final class BusStationMessage {
        public BusStationSearch.OnBusStationSearchListener listener;
        public BusStationResult result;
    }

    public static final class CloudResultMessage {
        public CloudSearch.OnCloudSearchListener listener;
        public CloudResult result;
    }

    public static final class CloudDetailMessage {
        public CloudSearch.OnCloudSearchListener listener;
        public CloudItemDetail detail;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.arg1 == 12 && msg.obj instanceof CloudResultMessage) {
            CloudResultMessage m = (CloudResultMessage) msg.obj;
            if (m.listener != null) m.listener.onCloudSearched(m.result, msg.arg2);
        }
        if (msg.arg1 == 12 && msg.obj instanceof CloudDetailMessage) {
            CloudDetailMessage m = (CloudDetailMessage) msg.obj;
            if (m.listener != null) m.listener.onCloudItemDetailSearched(m.detail, msg.arg2);
        }
        if (msg.arg1 == 7 && msg.obj instanceof BusStationMessage) {
            BusStationMessage m = (BusStationMessage) msg.obj;
            if (m.listener != null) m.listener.onBusStationSearched(m.result, msg.what);
        }
        if (msg.arg1 == 3 && msg.obj instanceof BusLineMessage) {
            BusLineMessage m = (BusLineMessage) msg.obj;
            if (m.listener != null) m.listener.onBusLineSearched(m.result, msg.what);
        }
        if (msg.arg1 == 4 && msg.obj != null) {
            DistrictResult result = msg.getData().getParcelable("result");
            ((DistrictSearch.OnDistrictSearchListener) msg.obj).onDistrictSearched(result);
        }
    }
}
