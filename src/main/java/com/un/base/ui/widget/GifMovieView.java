/*
 * Plays a GIF as an android.graphics.Movie. A resource id from the gif attribute is decoded on a
 * background HandlerThread, and the result is handed back to the main thread through setMovie,
 * which triggers a new measure. onMeasure shrinks the movie to fit the measure spec, and onLayout
 * centers it. onDraw picks the frame from elapsed uptime and posts another redraw while unpaused
 * and visible. The visible flag is kept current by the visibility and screen-state callbacks, so
 * frames stop being posted while nothing is shown.
 */
package com.un.base.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;

import com.un.base.R;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>
 * GIF 显示控件<br>
 *
 */

public class GifMovieView extends View {

    /**
     * Display size in pixels, captured once in initAttributes.
     */
    public int screenHeight;
    public int screenWidth;
    /**
     * Factor applied to the canvas in drawFrame, never above 1; onMeasure sets it as the inverse
     * of the larger shrink ratio.
     */
    public float scale;
    /**
     * Movie size after scaling, used as the measured size and for centering in onLayout.
     */
    public int scaledWidth;
    public int scaledHeight;
    /**
     * Top-left corner of the centered movie in view pixels.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Playback position in milliseconds within the movie, passed to Movie.setTime before each
     * draw.
     */
    public int movieTime = 0;
    public Movie movie;
    /**
     * Uptime in ms when playback began; zero means not started yet, so the next updateMovieTime
     * sets it to now.
     */
    public long movieStartTime;
    /**
     * When true, onDraw redraws the frame at movieTime without advancing it or posting another
     * frame.
     */
    public volatile boolean paused = false;
    /**
     * False while the view, its window or the screen is not shown; scheduleRedraw then posts
     * nothing, which halts the animation loop until a callback sets it back.
     */
    public boolean visible = true;
    /**
     * Decodes the gif attribute's resource; started only when that attribute is set.
     */
    public HandlerThread loadThread = new HandlerThread("load_resource");
    /**
     * Runs on loadThread's looper; each message's what field carries the resource id to decode.
     */
    public Handler handler;

    public GifMovieView(Context context) {
        this(context,null);
    }

    public GifMovieView(Context context, AttributeSet attrs) {
        this(context,attrs, R.attr.gifMoviewViewStyle);
    }

    public GifMovieView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initAttributes(context, attrs, defStyle);
    }

    /**
     * Requires a non-null movie. The canvas is scaled and then restored, so the scale does not
     * affect later drawing. Offsets are divided by scale because Movie.draw works in scaled units:
     * offsetX 20 with scale 0.5 becomes 40, which lands at 20 on screen.
     */
    public final void drawFrame(Canvas canvas) {

        this.movie.setTime(this.movieTime);
        canvas.save();
        canvas.scale(this.scale, this.scale);

        this.movie.draw(canvas, this.offsetX / this.scale, this.offsetY / this.scale);

        canvas.restore();
    }

    /**
     * Requests the next frame, which keeps the onDraw loop going. On API 16 and up the redraw is
     * tied to the next display frame; older versions invalidate at once.
     */
    @SuppressLint("NewApi")
    public final void scheduleRedraw() {

        if (!this.visible) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.postInvalidateOnAnimation();
        } else {
            this.invalidate();
        }
    }

    /**
     * Reads the gif and paused attributes, falling back to the default widget style, and starts
     * the background load when a gif is given. On API 11 and up the view draws on a software
     * layer.
     */
    @SuppressLint("NewApi")
    public final void initAttributes(Context context, AttributeSet attributeSet, int defStyle) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.GifMoviewView, defStyle, R.style.Widget_GifMoviewView);

        // -1 means no gif attribute was given; then no thread is started and the view stays empty
        // until a setter is called.
        int resId = typedArray.getResourceId(R.styleable.GifMoviewView_gif, -1);
        this.paused = typedArray.getBoolean(R.styleable.GifMoviewView_paused, false);

        typedArray.recycle();

        if (resId != -1) {
            // getLooper only returns a looper once the thread has been started.
            loadThread.start();
            handler = new Handler(loadThread.getLooper()) {
                @Override
                public void handleMessage(@NonNull @NotNull Message msg) {
                    super.handleMessage(msg);
                    Movie movie;
                    // Decoding runs on loadThread. The result is posted to the main looper because
                    // setMovie calls requestLayout, which belongs on the UI thread. After this one
                    // load the thread is quit.
                    movie = decodeRawResource(msg.what);
                    final Movie finalMovie = movie;
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            setMovie(finalMovie);
                            loadThread.quitSafely();

                        }
                    });


                }

            };
            // The resource id travels as the message's what value.
            handler.sendEmptyMessage(resId);
        }
    }


    /**
     * Wraps elapsed time by the duration so playback loops; a zero duration counts as 1000 ms,
     * which avoids a modulo by zero. Example: start 5000, now 7300 and duration 1000 give
     * movieTime 300.
     */
    public final void updateMovieTime() {
        long now = SystemClock.uptimeMillis();

        if (this.movieStartTime == 0) {
            this.movieStartTime = now;
        }

        int dur = this.movie.duration();

        if (dur == 0) {
            dur = 1000;
        }

        this.movieTime = (int) ((now - this.movieStartTime) % dur);
    }

    public Movie getMovie() {
        return this.movie;
    }

    public boolean isPaused() {
        return this.paused;
    }

    /**
     * getLooper is non-null only while the thread is alive, so this quits a load that is still
     * running.
     */
    @Override
    public void onDetachedFromWindow() {
        if (loadThread.getLooper() != null) {
            loadThread.quitSafely();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Unpaused draws advance the time, draw the frame and request the next one, forming a loop.
     * Paused draws show the frame at movieTime and schedule nothing more.
     */
    @Override
    public void onDraw(Canvas canvas) {

        if (this.movie != null) {
            if (!this.paused) {
                this.updateMovieTime();
                this.drawFrame(canvas);
                this.scheduleRedraw();
            } else {
                this.drawFrame(canvas);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Uses scaledWidth and scaledHeight from the preceding onMeasure. With no movie they are
        // 0, so the offsets are half the view size.
        super.onLayout(changed, left, top, right, bottom);

        // Calculate new offsets to center the gif in the View
        this.offsetX = (this.getWidth() - this.scaledWidth) / 2.0f;
        this.offsetY = (this.getHeight() - this.scaledHeight) / 2.0f;

        // Update visibility flag
        this.visible = this.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (this.movie != null) {
            final int movieWidth = this.movie.width();
            final int movieHeight = this.movie.height();

            // A value of 1 means no shrink. Each ratio becomes movie size over available size only
            // when the movie is larger than that side.
            float scaleH = 1f;
            float scaleW = 1f;

            // Scaling needs to be done only when a dimension is constraint at the
            // measureSpec
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                final int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
                if (movieWidth > measureWidth) {
                    scaleW = (float) movieWidth / (float) measureWidth;
                }
            }

            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                final int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
                if (movieHeight > measureHeight) {
                    scaleH = (float) movieHeight / (float) measureHeight;
                }
            }

            // The larger shrink ratio is used, so the movie fits both sides, and scaling never
            // enlarges. For a 400x300 movie in 200x200, the ratios are 2 and 1.5, so the scale is
            // 0.5 and the size is 200x150. If only one side is constrained, its ratio alone applies.
            this.scale = 1f / Math.max(scaleW, scaleH);
            this.scaledWidth = (int) (movieWidth * this.scale);
            this.scaledHeight = (int) (movieHeight * this.scale);

            this.setMeasuredDimension(this.scaledWidth, this.scaledHeight);
        } else {
            this.setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);

        // Screen off stops the redraw loop; screen on restarts it by posting a frame.
        this.visible = screenState == SCREEN_STATE_ON;
        this.scheduleRedraw();
    }

    @SuppressLint("NewApi")
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Hiding the view stops the loop; showing it again restarts it.
        this.visible = visibility == View.VISIBLE;
        this.scheduleRedraw();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        this.visible = visibility == View.VISIBLE;
        this.scheduleRedraw();
    }

    /**
     * Relayout is needed because scale and measured size come from the movie's dimensions. A null
     * movie makes onDraw draw nothing.
     */
    public void setMovie(Movie movie) {
        this.movie = movie;
        this.requestLayout();
    }

    public void setMovieResource(Movie movie) {
        this.movie = movie;
        this.requestLayout();
    }

    /**
     * Decodes on the calling thread, unlike the attribute path, which decodes on loadThread.
     */
    public void setMovieResource(int movieResId) {
        this.movie = decodeRawResource(movieResId);
        this.requestLayout();
    }

    /**
     * The stream is closed whether or not decoding succeeds, and errors from close are ignored.
     */
    private Movie decodeRawResource(int resId) {
        InputStream in = getResources().openRawResource(resId);
        try {
            return Movie.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Only lasts while paused, because an unpaused draw recomputes movieTime from uptime.
     */
    public void setMovieTime(int time) {
        this.movieTime = time;
        this.invalidate();
    }

    /**
     * Resets the position to 0. On resume the clock restarts from now, so playback begins at the
     * first frame.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        this.movieTime = 0;

        if (!paused) {
            this.movieStartTime = SystemClock.uptimeMillis() - this.movieTime;
        }

        this.invalidate();
    }
}
