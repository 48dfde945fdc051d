/*
 * Plain stand-in for BigImageViewer's cc.shinichi.library.ImagePreview (com.github.SherlockGougou:
 * BigImageViewer, served only from JitPack). Only the members the app calls: it shows the one
 * image full screen in a dialog (the error placeholder when it cannot load); tapping closes it.
 * The download button is never shown.
 */
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private String image;
    private int errorPlaceHolder;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int errorPlaceHolder) {
        this.errorPlaceHolder = errorPlaceHolder;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        return this;
    }

    public void start() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        Glide.with(context).load(image).error(errorPlaceHolder).into(imageView);
        dialog.show();
    }
}
