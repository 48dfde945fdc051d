/*
 * Owns one legacy Camera and ties its preview to this SurfaceView. openCamera opens the chosen id
 * and computes the display rotation. It picks the largest preview size within MAX_PREVIEW_PIXELS
 * and the largest picture size, turns on continuous focus when offered, and resizes the view to
 * match. The preview starts from whichever comes last, openCamera or surfaceCreated, tracked
 * through surfaceReady. surfaceDestroyed stops the preview but keeps the camera open, and
 * closeCamera releases it. The getters report the values that openCamera worked out.
 */
package com.brirolor.meiguanggong.viseface;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * Shows the preview of an android.hardware.Camera. The view sizes itself to the screen width and
 * the preview's aspect ratio; the layout centres it.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    /** Preview sizes above this many pixels are not used (detection runs on every frame). */
    private static final int MAX_PREVIEW_PIXELS = 1920 * 1080;

    /**
     * Null while closed; only openCamera and closeCamera change it.
     */
    private Camera camera;
    /**
     * The facing constant is used as a camera index here; computeDisplayOrientation reads the id
     * back as a facing when it is beyond the listed cameras.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Degrees given to setDisplayOrientation, one of 0, 90, 180 or 270; set by openCamera.
     */
    private int displayOrientation;
    /**
     * Null before openCamera or when no listed size fits MAX_PREVIEW_PIXELS.
     */
    private Camera.Size previewSize;
    /**
     * True between surfaceCreated and surfaceDestroyed; it lets openCamera start the preview only
     * on an existing surface.
     */
    private boolean surfaceReady;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This view receives its own surface lifecycle callbacks.
        getHolder().addCallback(this);
    }

    /** The open camera, or null while it is closed. */
    public Camera getCamera() {
        return camera;
    }

    public int getCameraId() {
        return cameraId;
    }

    /** Takes effect on the next openCamera. */
    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public int getDisplayOrientation() {
        return displayOrientation;
    }

    /**
     * As the camera reports it, with width and height not swapped for the display rotation.
     */
    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    /**
     * Opens the camera with the current id, sets it up and starts the preview once the surface
     * exists. Returns false when the camera cannot be opened (no permission, absent or in use).
     */
    public boolean openCamera() {
        // An open camera is returned as is without being reconfigured, so a new setCameraId needs
        // closeCamera first.
        if (camera != null) {
            return true;
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            camera = null;
            return false;
        }
        if (camera == null) {
            return false;
        }
        // Based on the display rotation at open time; turning the device afterwards has no effect
        // until the camera is reopened.
        displayOrientation = computeDisplayOrientation();
        camera.setDisplayOrientation(displayOrientation);
        Camera.Parameters parameters = camera.getParameters();
        previewSize = choosePreviewSize(parameters.getSupportedPreviewSizes());
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
        // Unlike the preview size, the picture size has no pixel cap.
        Camera.Size pictureSize = largest(parameters.getSupportedPictureSizes());
        if (pictureSize != null) {
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        // When continuous picture focus is not listed, the camera keeps its own default focus
        // mode.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // All choices are applied in one call, before the preview starts.
        camera.setParameters(parameters);
        // Sizes the view from the chosen preview size before any preview runs.
        fitPreviewSize();
        if (surfaceReady) {
            startPreview();
        }
        return true;
    }

    public void closeCamera() {
        if (camera == null) {
            return;
        }
        // Clears the frame callback, then stops and releases; camera becomes null so openCamera
        // can open it again.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    /** Largest picture size the open camera supports, in pixels; 0 when closed. */
    public long getMaxPicturePixels() {
        if (camera == null) {
            return 0;
        }
        Camera.Size size = largest(camera.getParameters().getSupportedPictureSizes());
        // The multiplication is done in long; for example 4000 × 3000 gives 12,000,000.
        return size == null ? 0 : (long) size.width * size.height;
    }

    /** Width and height of the preview as shown, in portrait when the display is rotated 90/270. */
    public int[] getShownSize() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are not positive, so they and missing params
        // fall back to the screen size.
        int width = lp != null && lp.width > 0 ? lp.width : getResources().getDisplayMetrics().widthPixels;
        int height = lp != null && lp.height > 0 ? lp.height : getResources().getDisplayMetrics().heightPixels;
        return new int[]{width, height};
    }

    /**
     * Example: screen width 1080 and preview 1280×720 give a height of 1080*1280/720 = 1920 at 90
     * degrees, and 1080*720/1280 = 607 (integer division) at 0.
     */
    private void fitPreviewSize() {
        if (previewSize == null) {
            return;
        }
        int width = getResources().getDisplayMetrics().widthPixels;
        int height;
        if (displayOrientation == 90 || displayOrientation == 270) {
            // At 90 or 270 the camera's width runs vertically on screen, so the ratio is inverted.
            height = width * previewSize.width / previewSize.height;
        } else {
            height = width * previewSize.height / previewSize.width;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Without layout params, as before the view is attached to a parent, the size is left as
        // it is.
        if (lp != null) {
            lp.width = width;
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    private void startPreview() {
        try {
            // Reached only with an open camera; an IOException is just printed, the preview stays
            // off, and openCamera still returns true.
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Examples: front camera with orientation 270 at rotation 0 gives (360 - 270) % 360 = 90; back
     * camera with orientation 90 at rotation 90 gives (90 - 90 + 360) % 360 = 0.
     */
    private int computeDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // getCameraInfo only accepts ids below getNumberOfCameras.
        if (cameraId < Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(cameraId, info);
        } else {
            // The camera opened without being listed: assume the usual sensor mounting.
            info.facing = cameraId;
            info.orientation = cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
        }
        int degrees = 0;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front preview is mirrored, so it turns the other way.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * Keeps the largest pixel count not above MAX_PREVIEW_PIXELS, and the strict comparison keeps
     * the first of equal sizes. For example, 1920×1080 (2,073,600) fits exactly while 2560×1440 is
     * skipped. The result is null for a null list or when nothing fits.
     */
    private static Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            long pixels = (long) size.width * size.height;
            if (pixels <= MAX_PREVIEW_PIXELS && (best == null || pixels > (long) best.width * best.height)) {
                best = size;
            }
        }
        return best;
    }

    /**
     * Same strict comparison with no cap; an empty or null list gives null.
     */
    private static Camera.Size largest(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            if (best == null || (long) size.width * size.height > (long) best.width * best.height) {
                best = size;
            }
        }
        return best;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // If openCamera ran first, it left the preview for this callback to start.
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Keeps the camera open; the next surfaceCreated restarts the preview on the new surface.
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
