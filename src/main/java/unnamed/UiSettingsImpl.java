/*
 * Holds the map's UI control and gesture flags in public fields and keeps the visible controls in
 * step with the map delegate. Control setters store the new flag, then post a message code to a
 * handler bound to the main looper. That handler reads the field back and pushes it to the
 * delegate on the main thread. Logo position, zoom position and logo margin calls go straight to
 * the delegate on the caller's thread. Gesture and zoom-centre setters only store flags, which
 * other code reads through the getters.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.amap.api.mapcore.util.fz;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;
import com.autonavi.base.amap.api.mapcore.IUiSettingsDelegate;

/**
 * 设置界面控件的可用性，比如logo位置，位置按钮，比例尺，指南针等；
 * 以及界面手势交互的可用性，比如，旋转手势，缩放手势，滚动手势，和倾斜手势的可用性
 */
public final class UiSettingsImpl implements IUiSettingsDelegate {
    //定位按钮是否可用
    public boolean myLocationButtonEnabled = false;
    //指南针是否可用
    public boolean compassEnabled = true;
    //logo位置
    public int logoPosition = 0;
    //缩放按钮的位置
    public int zoomPosition = 1;

    //旋转手势是否可用
    public boolean rotateGesturesEnabled = true;
    //滚动手势是否可用
    public boolean scrollGesturesEnabled = true;
    //倾斜手势是否可用
    public boolean tiltGesturesEnabled = true;
    /**
     * Read through isZoomGesturesEnabled; like the other gesture flags, changing it sends nothing
     * to the delegate.
     */
    public boolean zoomGesturesEnabled = true;
    //是否支持室内地图开关按钮
    public boolean indoorSwitchEnabled = true;
    //缩放控件是否可用
    public boolean zoomControlsEnabled = true;
    //比例尺是否可用
    public boolean scaleControlsEnabled = false;
    //logo是否显示
    public boolean logoEnabled = true;
    //true通过屏幕中心点进行缩放
    public boolean zoomInByScreenCenter = false;
    /**
     * Separate from zoomInByScreenCenter; each has its own getter and setter, and
     * setAllGesturesEnabled changes neither.
     */
    public boolean gestureScaleByMapCenter = false;


    //地图界面内容
    public IAMapDelegate mapDelegate;


    /**
     * The delegate is not checked here; the position and margin methods call it directly, while
     * the handler skips messages when it is null.
     */
    public UiSettingsImpl(IAMapDelegate mapDelegate) {
        this.mapDelegate = mapDelegate;
    }

    // 在主线程中把控件设置同步到地图界面
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        // Runs on the main thread because the handler is bound to the main looper. Codes: 0 zoom
        // controls, 1 scale, 2 compass, 3 location button, 4 indoor switch, 5 logo visibility, 6
        // logo refresh; any other code is ignored.
        @Override
        public final void handleMessage(Message msg) {
            if (msg != null && mapDelegate != null) {
                try {
                    // The flag is read when the message is handled, not when it was posted: after
                    // setCompassEnabled(true) then setCompassEnabled(false), both queued messages
                    // apply false.
                    switch (msg.what) {
                        case 0:
                            mapDelegate.showZoomControlsEnabled(zoomControlsEnabled);
                            break;
                        case 1:
                            mapDelegate.showScaleEnabled(scaleControlsEnabled);
                            break;
                        case 2:
                            mapDelegate.showCompassEnabled(compassEnabled);
                            break;
                        case 3:
                            mapDelegate.showMyLocationButtonEnabled(myLocationButtonEnabled);
                            break;
                        case 4:
                            mapDelegate.showIndoorSwitchControlsEnabled(indoorSwitchEnabled);
                            break;
                        case 5:
                            mapDelegate.showLogoEnabled(logoEnabled);
                            break;
                        case 6:
                            mapDelegate.refreshLogo();
                            break;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    // A delegate failure is caught so it cannot escape into the main thread's
                    // message loop.
                    fz.c(e, "UiSettingsDelegateImp", "handleMessage");
                }

            }
        }
    };


    @Override
    public void setZoomControlsEnabled(boolean enabled) throws RemoteException {
        this.zoomControlsEnabled = enabled;
        // The field is written before posting so the handler sees the new value;
        // isZoomControlsEnabled already returns it before the map shows the change.
        this.handler.obtainMessage(0).sendToTarget();
    }

    @Override
    public boolean isZoomControlsEnabled() throws RemoteException {
        return this.zoomControlsEnabled;
    }

    @Override
    public boolean isMyLocationButtonEnabled() throws RemoteException {
        return this.myLocationButtonEnabled;
    }

    @Override
    public void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
        this.myLocationButtonEnabled = enabled;
        // Code 3 makes the handler call showMyLocationButtonEnabled; the button starts disabled.
        this.handler.obtainMessage(3).sendToTarget();
    }

    @Override
    public void setCompassEnabled(boolean enabled) throws RemoteException {
        this.compassEnabled = enabled;
        // Code 2 makes the handler call showCompassEnabled with the stored flag.
        this.handler.obtainMessage(2).sendToTarget();
    }

    @Override
    public void setLogoPosition(int gravity) throws RemoteException {
        this.logoPosition = gravity;
        // Unlike the visibility setters, this calls the delegate directly on the caller's thread
        // rather than through the handler.
        this.mapDelegate.setLogoPosition(gravity);
    }

    @Override
    public void setZoomPosition(int zoomPosition) throws RemoteException {
        this.zoomPosition = zoomPosition;
        // Also applied directly; getZoomPosition returns only the value stored here, which starts
        // at 1.
        this.mapDelegate.setZoomPosition(zoomPosition);
    }

    //获得缩放按钮的位置
    @Override
    public int getZoomPosition() throws RemoteException {
        return this.zoomPosition;
    }

    //获取logo位置
    @Override
    public int getLogoPosition() throws RemoteException {
        return this.logoPosition;
    }

    //获取指南针是否可用
    @Override
    public boolean isCompassEnabled() throws RemoteException {
        return this.compassEnabled;
    }

    //获取比例尺是否可用
    @Override
    public boolean isScaleControlsEnabled() throws RemoteException {
        return this.scaleControlsEnabled;
    }

    //设置比例尺是否可用
    @Override
    public void setScaleControlsEnabled(boolean enabled) throws RemoteException {
        this.scaleControlsEnabled = enabled;
        // Code 1 makes the handler call showScaleEnabled; the scale starts disabled.
        this.handler.obtainMessage(1).sendToTarget();
    }

    //获得旋转手势接口的状态
    @Override
    public boolean isRotateGesturesEnabled() throws RemoteException {
        return this.rotateGesturesEnabled;
    }

    //设置旋转手势是否可用
    @Override
    public void setRotateGesturesEnabled(boolean enabled) throws RemoteException {
        // Only the flag changes; nothing is sent to the delegate, so whatever reads
        // isRotateGesturesEnabled decides the effect.
        this.rotateGesturesEnabled = enabled;
    }

    //设置滚动手势是否可用
    @Override
    public void setScrollGesturesEnabled(boolean enabled) throws RemoteException {
        this.scrollGesturesEnabled = enabled;
    }

    //获取滚动手势是否可用
    @Override
    public boolean isScrollGesturesEnabled() throws RemoteException {
        return this.scrollGesturesEnabled;
    }

    //获取倾斜手势接口状态
    @Override
    public boolean isTiltGesturesEnabled() throws RemoteException {
        return this.tiltGesturesEnabled;
    }

    //设置倾斜模式是否可用
    @Override
    public void setTiltGesturesEnabled(boolean enabled) throws RemoteException {
        this.tiltGesturesEnabled = enabled;
    }

    //获得缩放手势是否可用
    @Override
    public boolean isZoomGesturesEnabled() throws RemoteException {
        return this.zoomGesturesEnabled;
    }

    //设置缩放手势是否可用
    @Override
    public void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
        this.zoomGesturesEnabled = enabled;
    }

    // 设置所有的手势是否可用
    @Override
    public void setAllGesturesEnabled(boolean enabled) throws RemoteException {
        // Sets the four gesture flags in turn; the zoom-centre flags and control visibility are
        // left unchanged.
        this.setRotateGesturesEnabled(enabled);
        this.setTiltGesturesEnabled(enabled);
        this.setZoomGesturesEnabled(enabled);
        this.setScrollGesturesEnabled(enabled);
    }

    //设置是否显示室内地图开关按钮
    @Override
    public void setIndoorSwitchEnabled(boolean indoorSwitchEnabled) throws RemoteException {
        this.indoorSwitchEnabled = indoorSwitchEnabled;
        // Code 4 makes the handler call showIndoorSwitchControlsEnabled with the stored flag.
        this.handler.obtainMessage(4).sendToTarget();
    }

    //获取是否显示室内地图开关按钮
    @Override
    public boolean isIndoorSwitchEnabled() throws RemoteException {
        return this.indoorSwitchEnabled;
    }

    //设置 logo到左边边界的距离
    @Override
    public void setLogoLeftMargin(int px) {
        // Margins are not stored here, so there is no matching getter; the value reaches only the
        // delegate.
        this.mapDelegate.setLogoLeftMargin(px);
    }

    @Override
    public void setLogoMarginRate(int gravity, float right) {
        // Passed through with no local copy; getLogoMarginRate asks the delegate for the value for
        // the same gravity.
        this.mapDelegate.setLogoMarginRate(gravity, right);
    }

    @Override
    public float getLogoMarginRate(int gravity) {
        return this.mapDelegate.getLogoMarginRate(gravity);
    }

    //设置logo底部边界的距离
    @Override
    public void setLogoBottomMargin(int px) {
        this.mapDelegate.setLogoBottomMargin(px);
    }

    //设置logo是否显示
    @Override
    public void setLogoEnable(boolean enabled) {
        this.logoEnabled = enabled;
        // Code 5 makes the handler call showLogoEnabled with the stored flag.
        this.handler.obtainMessage(5).sendToTarget();
    }

    //获取logo是否显示
    @Override
    public boolean isLogoEnable() {
        return this.logoEnabled;
    }

    //设置缩放的中心点，屏幕中心点还是手势点。false：手势点，true：屏幕中心点
    @Override
    public void setZoomInByScreenCenter(boolean enable) {
        // Stored only; the delegate is not told.
        this.zoomInByScreenCenter = enable;
    }
    // 是否通过屏幕中心点进行缩放false：手势点，true：屏幕中心点
    @Override
    public boolean isZoomInByScreenCenter() {
        return this.zoomInByScreenCenter;
    }
    // 请求刷新logo
    @Override
    public void requestRefreshLogo() {
        // No flag changes; code 6 only asks the delegate to refresh the logo on the main thread.
        this.handler.obtainMessage(6).sendToTarget();
    }

    /**
     * 是否以地图中心缩放
     * @return true 以地图中心缩放，false 以手势点为地图缩放中心
     * @throws RemoteException
     */
    @Override
    public boolean isGestureScaleByMapCenter() throws RemoteException {
        return gestureScaleByMapCenter;
    }

    @Override
    public void setGestureScaleByMapCenter(boolean isScaleByMapCenter) throws RemoteException {
        // Stored only, like the other zoom-centre flag; the delegate is not told.
        this.gestureScaleByMapCenter = isScaleByMapCenter;
    }


}
