/*
 * Receives location updates, keeps the newest one and, when the map's my-location layer is
 * enabled, asks the map delegate to show it.
 */
package unnamed;

import android.location.Location;

import com.amap.api.mapcore.util.fz;
import com.amap.api.maps.LocationSource;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

/**
 * 位置监听器
 */
public final class MyLocationListener implements LocationSource.OnLocationChangedListener {
    //上一个位置
    public Location lastLocation;
    //地图界面
    public IAMapDelegate mapDelegate;

    public MyLocationListener(IAMapDelegate mapDelegate) {
        this.mapDelegate = mapDelegate;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stored before the enabled check, so lastLocation is updated even when the layer is off.
        this.lastLocation = location;

        // Any Throwable from the delegate is caught here, so the callback never throws back to the
        // location source.
        try {
            if (this.mapDelegate.isMyLocationEnabled()) {
                this.mapDelegate.showMyLocationOverlay(location);
            }
        } catch (Throwable e) {
            fz.c(e, "AMapOnLocationChangedListener", "onLocationChanged");
            e.printStackTrace();
        }

    }
}
