/*
 * Opens a camera through a CameraPreview, checks the CAMERA permission and the largest picture
 * size, and then feeds preview frames one at a time to a worker HandlerThread that looks for faces
 * with android.media.FaceDetector. detector() must run first, because onPreviewFrame drops every
 * frame while the worker handler is null. release() closes the camera and stops the worker. The
 * volatile busy flag is shared by the camera callback and the worker: it is set when a frame is
 * posted and cleared when detection ends, so frames that arrive meanwhile are dropped rather than
 * queued. Each frame's DetectorData goes to the data listener and, if drawing is on, to the
 * FaceRectView, both on the worker thread.
 */
package com.brirolor.meiguanggong.viseface;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the camera of a CameraPreview and detects faces in its preview frames with
 * android.media.FaceDetector, one frame at a time on a worker thread. Each result goes to the
 * data listener and, when asked, is drawn on the face-rect view.
 */
public class DetectorProxy<T> {
    /** Average luminance (0-255) under which a frame counts as dark. */
    private static final int DARK_LUMINANCE = 50;
    /** Frames are scaled down so their short side is about this many pixels before detection. */
    private static final int DETECT_SHORT_SIDE = 240;

    private final CameraPreview preview;
    private final long minCameraPixels;
    private final ICameraCheckListener checkListener;
    private final IDataListener<T> dataListener;
    private final FaceRectView faceRectView;
    private final boolean drawFaceRect;
    private final int maxFacesCount;

    private HandlerThread detectThread;
    private Handler detectHandler;
    /**
     * Set by the camera callback before a frame is posted and cleared in the worker's finally
     * block. It is volatile so the callback thread sees the worker's clear.
     */
    private volatile boolean busy;

    /**
     * The camera id goes straight into the preview, so it applies at the next openCamera.
     * faceIsRect reaches the view only when a view was given.
     */
    private DetectorProxy(Builder<T> builder) {
        preview = builder.preview;
        minCameraPixels = builder.minCameraPixels;
        checkListener = builder.checkListener;
        dataListener = builder.dataListener;
        faceRectView = builder.faceRectView;
        drawFaceRect = builder.drawFaceRect;
        maxFacesCount = builder.maxFacesCount;
        preview.setCameraId(builder.cameraId);
        if (faceRectView != null) {
            faceRectView.setFaceIsRect(builder.faceIsRect);
        }
    }

    public int getCameraId() {
        return preview.getCameraId();
    }

    /** Takes effect on the next openCamera. */
    public void setCameraId(int cameraId) {
        preview.setCameraId(cameraId);
    }

    /** Opens the camera, checks it and starts handing its frames to the detector. */
    public void openCamera() {
        // The && short-circuits, so preview.openCamera() is never tried without the permission.
        // allowed is false both when the permission is missing and when opening fails, and the
        // listener hears that same value.
        boolean allowed = ContextCompat.checkSelfPermission(preview.getContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && preview.openCamera();
        if (checkListener != null) {
            checkListener.checkPermission(allowed);
        }
        if (!allowed) {
            return;
        }
        long pixels = preview.getMaxPicturePixels();
        // For example, a largest picture of 1920x1080 is 2,073,600 pixels, which passes a minimum
        // of 2,000,000. The builder's default minimum of 0 lets any non-negative count through.
        boolean isSupport = pixels >= minCameraPixels;
        if (checkListener != null) {
            checkListener.checkPixels(pixels, isSupport);
        }
        if (!isSupport) {
            return;
        }
        if (faceRectView != null) {
            // The rects are in preview coordinates, so the face view takes the preview's size.
            ViewGroup.LayoutParams lp = faceRectView.getLayoutParams();
            int[] shown = preview.getShownSize();
            // Without layout params the view keeps its current size.
            if (lp != null) {
                lp.width = shown[0];
                lp.height = shown[1];
                faceRectView.setLayoutParams(lp);
            }
        }
        // The callback is set only after both checks pass. If the pixel check fails, the camera
        // stays open but no frame is ever detected.
        preview.getCamera().setPreviewCallback(this::onPreviewFrame);
    }

    public void closeCamera() {
        preview.closeCamera();
    }

    /** Starts detecting: opens the camera and the worker thread. */
    public void detector() {
        // The worker is made only once, so a second call reuses it and only reopens the camera.
        if (detectThread == null) {
            detectThread = new HandlerThread("face-detector");
            detectThread.start();
            detectHandler = new Handler(detectThread.getLooper());
        }
        openCamera();
    }

    /** Stops detecting: closes the camera and ends the worker thread. */
    public void release() {
        // quitSafely lets messages already due on the worker finish. The handler is dropped at
        // once, so later camera callbacks return early.
        closeCamera();
        if (detectThread != null) {
            detectThread.quitSafely();
            detectThread = null;
            detectHandler = null;
        }
        // Reset so that a later detector() call starts taking frames at once, whatever the old
        // worker's last task did.
        busy = false;
    }

    private void onPreviewFrame(byte[] data, Camera camera) {
        // The field is read once into a local, so release() nulling it between the check and the
        // post cannot cause a null dereference.
        Handler handler = detectHandler;
        Camera.Size size = preview.getPreviewSize();
        if (handler == null || size == null || data == null || busy) {
            return;
        }
        busy = true;
        // The frame size, facing, orientation and shown size are captured here on the callback
        // thread, so the worker uses the values read when this frame arrived.
        final int frameWidth = size.width;
        final int frameHeight = size.height;
        final boolean front = preview.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT;
        final int orientation = preview.getDisplayOrientation();
        final int[] shown = preview.getShownSize();
        handler.post(() -> {
            try {
                DetectorData<T> result = detect(data, frameWidth, frameHeight, front, orientation, shown[0], shown[1]);
                if (dataListener != null) {
                    dataListener.onDetectorData(result);
                }
                if (drawFaceRect && faceRectView != null) {
                    faceRectView.drawFaceRect(result);
                }
            } finally {
                // Cleared in finally so that an exception in detection, the listener or drawing
                // does not block every later frame.
                busy = false;
            }
        });
    }

    /**
     * Detects faces in an NV21 frame. The frame's luminance is scaled down, turned upright as it
     * is shown (and mirrored for the front camera), then searched; the rects found are scaled to
     * the shown preview size.
     */
    private DetectorData<T> detect(byte[] nv21, int frameWidth, int frameHeight, boolean front,
                                   int displayOrientation, int viewWidth, int viewHeight) {
        // step is the integer subsampling factor. A 1280x720 frame gives 720 / 240 = 3, so every
        // third pixel each way is kept, giving a 426x240 grid. Any frame whose short side is under
        // 480 gets step 1 and is not scaled.
        int step = Math.max(1, Math.min(frameWidth, frameHeight) / DETECT_SHORT_SIDE);
        int sw = frameWidth / step;
        int sh = frameHeight / step;
        int[] lum = new int[sw * sh];
        long sum = 0;
        for (int y = 0; y < sh; y++) {
            for (int x = 0; x < sw; x++) {
                // Only the Y plane is read. In NV21 the first width*height bytes hold one
                // luminance byte per pixel, so this index is the sampled pixel's brightness; an
                // index past the array's end reads as 0.
                int v = nv21.length > y * step * frameWidth + x * step
                        ? nv21[y * step * frameWidth + x * step] & 0xff : 0;
                lum[y * sw + x] = v;
                sum += v;
            }
        }
        // The front preview is shown mirrored, so its frames turn the other way.
        int rotation = front ? (360 - displayOrientation) % 360 : displayOrientation;
        // At 90 or 270 the image turns on its side, so the upright width is the grid's height. For
        // example, the front camera at display orientation 90 gives rotation 270.
        boolean swap = rotation == 90 || rotation == 270;
        int width = swap ? sh : sw;
        int height = swap ? sw : sh;
        // FaceDetector needs an even width.
        int evenWidth = width & ~1;
        // With an odd upright width, the rightmost column is left out below.
        int[] pixels = new int[evenWidth * height];
        for (int y = 0; y < sh; y++) {
            for (int x = 0; x < sw; x++) {
                int nx;
                int ny;
                // Moves each sample to its upright place. At 90, column x becomes row x and row y
                // becomes column sh-1-y, a clockwise turn. With sw 426 and sh 240, the sample at
                // (0,0) lands at (239,0).
                switch (rotation) {
                    case 90:
                        nx = sh - 1 - y;
                        ny = x;
                        break;
                    case 180:
                        nx = sw - 1 - x;
                        ny = sh - 1 - y;
                        break;
                    case 270:
                        nx = y;
                        ny = sw - 1 - x;
                        break;
                    default:
                        nx = x;
                        ny = y;
                        break;
                }
                // Mirroring after the turn flips columns across the upright width, so the detector
                // sees the face as the mirrored front preview shows it.
                if (front) {
                    nx = width - 1 - nx;
                }
                // Only a column at evenWidth can be dropped here, which happens when the width is
                // odd.
                if (nx < evenWidth) {
                    int v = lum[y * sw + x];
                    // The brightness is copied into red, green and blue with full alpha, giving an
                    // opaque gray pixel.
                    pixels[ny * evenWidth + nx] = 0xff000000 | (v << 16) | (v << 8) | v;
                }
            }
        }

        DetectorData<T> result = new DetectorData<>();
        result.setViewWidth(viewWidth);
        List<Rect> rects = new ArrayList<>();
        result.setFaceRectList(rects);
        // The average is the sum over the count of samples; Math.max guards a zero count. For
        // example, an average of 42 is under 50, so the result is DARK with an empty rect list and
        // the detector never runs.
        if (sum / Math.max(1, lum.length) < DARK_LUMINANCE) {
            result.setErrorState(DetectorData.STATE_DARK);
            return result;
        }
        // android.media.FaceDetector only accepts RGB_565 bitmaps.
        Bitmap bitmap = Bitmap.createBitmap(pixels, evenWidth, height, Bitmap.Config.RGB_565);
        // One more than allowed, so that too many faces can be told from enough.
        FaceDetector.Face[] faces = new FaceDetector.Face[maxFacesCount + 1];
        // findFaces returns how many entries of faces it filled, at most faces.length. With the
        // default maxFacesCount of 1, it looks for up to 2.
        int count = new FaceDetector(evenWidth, height, faces.length).findFaces(bitmap, faces);
        bitmap.recycle();
        // Maps detector pixels to the shown preview. For example, a 240-wide upright image on a
        // 1080-wide view gives scaleX 4.5.
        float scaleX = (float) viewWidth / evenWidth;
        float scaleY = (float) viewHeight / height;
        PointF mid = new PointF();
        boolean centered = true;
        for (int i = 0; i < count; i++) {
            FaceDetector.Face face = faces[i];
            if (face == null) {
                continue;
            }
            face.getMidPoint(mid);
            // A face is about two eye distances wide and high.
            float half = face.eyesDistance();
            // The square spans one eye distance each side of the mid point and is then scaled per
            // axis, so on the view it stays square only when scaleX equals scaleY. Mid x 120, eye
            // distance 30 and scale 4.5 give left 405 and right 675.
            rects.add(new Rect((int) ((mid.x - half) * scaleX), (int) ((mid.y - half) * scaleY),
                    (int) ((mid.x + half) * scaleX), (int) ((mid.y + half) * scaleY)));
            // A mid point more than a quarter of the image from the centre on either axis is
            // outside the middle half. Width 240 and mid.x 20 give |20 - 120| = 100 > 60, and one
            // such face marks the whole frame as not centred.
            if (Math.abs(mid.x - evenWidth / 2f) > evenWidth / 4f || Math.abs(mid.y - height / 2f) > height / 4f) {
                centered = false;
            }
        }
        // The order sets precedence: no face, then too many, then off-centre. So with a limit of
        // 1, two faces with one off-centre report MANY_FACES.
        if (rects.isEmpty()) {
            result.setErrorState(DetectorData.STATE_NO_FACE);
        } else if (rects.size() > maxFacesCount) {
            result.setErrorState(DetectorData.STATE_MANY_FACES);
        } else if (!centered) {
            result.setErrorState(DetectorData.STATE_NOT_CENTERED);
        } else {
            result.setErrorState(DetectorData.STATE_OK);
        }
        return result;
    }

    /**
     * Defaults are the front camera, shapes drawn as rects, at most one face, a pixel minimum of 0
     * and drawing off; the preview is required.
     */
    public static class Builder<T> {
        private final CameraPreview preview;
        private long minCameraPixels;
        private ICameraCheckListener checkListener;
        private IDataListener<T> dataListener;
        private FaceRectView faceRectView;
        private boolean drawFaceRect;
        private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        private boolean faceIsRect = true;
        private int maxFacesCount = 1;

        public Builder(CameraPreview preview) {
            this.preview = preview;
        }

        /** Cameras whose largest picture has fewer pixels are reported as not supported. */
        public Builder<T> setMinCameraPixels(long minCameraPixels) {
            this.minCameraPixels = minCameraPixels;
            return this;
        }

        public Builder<T> setCheckListener(ICameraCheckListener checkListener) {
            this.checkListener = checkListener;
            return this;
        }

        public Builder<T> setDataListener(IDataListener<T> dataListener) {
            this.dataListener = dataListener;
            return this;
        }

        public Builder<T> setFaceRectView(FaceRectView faceRectView) {
            this.faceRectView = faceRectView;
            return this;
        }

        public Builder<T> setDrawFaceRect(boolean drawFaceRect) {
            this.drawFaceRect = drawFaceRect;
            return this;
        }

        public Builder<T> setCameraId(int cameraId) {
            this.cameraId = cameraId;
            return this;
        }

        public Builder<T> setFaceIsRect(boolean faceIsRect) {
            this.faceIsRect = faceIsRect;
            return this;
        }

        /**
         * The detector's face array is this value plus one. So with 0, one face can still be
         * found, and it reports MANY_FACES.
         */
        public Builder<T> setMaxFacesCount(int maxFacesCount) {
            this.maxFacesCount = maxFacesCount;
            return this;
        }

        /**
         * The constructor writes the camera id into the preview, so building changes the preview
         * even before detector() is called.
         */
        public DetectorProxy<T> build() {
            return new DetectorProxy<>(this);
        }
    }
}
