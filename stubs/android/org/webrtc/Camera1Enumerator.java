// Plain stand-in for the native WebRTC engine (org.webrtc, Google WebRTC Android), which cannot run
// on the JVM: only the members the app calls, with no media underneath.
package org.webrtc;

import android.content.Context;
import android.hardware.Camera;

/** Lists the cameras android.hardware.Camera reports; its capturers capture nothing. */
public class Camera1Enumerator {
    private final boolean captureToTexture;

    public Camera1Enumerator(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    public String[] getDeviceNames() {
        String[] names = new String[Camera.getNumberOfCameras()];
        for (int i = 0; i < names.length; i++) {
            // Names here are only "Camera " plus the index. WebRTC's names also carry facing and
            // orientation, so the parse in info works only on names made here.
            names[i] = "Camera " + i;
        }
        return names;
    }

    private static Camera.CameraInfo info(String deviceName) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Integer.parseInt(deviceName.substring("Camera ".length())), info);
        return info;
    }

    public boolean isFrontFacing(String deviceName) {
        return info(deviceName).facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public boolean isBackFacing(String deviceName) {
        return info(deviceName).facing == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new CameraVideoCapturer() {
            @Override
            public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
            }

            @Override
            public void startCapture(int width, int height, int framerate) {
            }

            @Override
            public void stopCapture() {
            }

            @Override
            public void dispose() {
            }

            @Override
            public boolean isScreencast() {
                return false;
            }
        };
    }
}
