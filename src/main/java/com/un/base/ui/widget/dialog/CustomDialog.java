/*
 * Dialog with an optional title, message, confirm button and cancel button, configured through the
 * nested Builder. build copies the Builder's values into final fields. onCreate inflates the
 * layout and calls bindViews, which sets each non-empty text and makes it visible and applies
 * colors and sizes only when they are not -1. Each button dismisses the dialog and then calls its
 * listener. The cancelable flag controls both back-key and touch-outside cancelling.
 */
package com.un.base.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.un.base.R;

import java.util.Objects;

public class CustomDialog extends Dialog {
    public final String confirmText;
    public final String cancelText;
    public final String title;
    public final String message;
    /**
     * For every color and size field, -1 keeps what the layout defines; sizes are in dp.
     */
    public final int titleColor;
    public final int titleSize;
    public final int messageColor;
    public final int messageSize;
    public final int confirmColor;
    public final int confirmSize;
    public final View.OnClickListener confirmListener;
    public final View.OnClickListener cancelListener;
    public final boolean cancelable;
    public final int cancelColor;
    public final int cancelSize;


    /**
     * Only stores values; the views are touched in onCreate, once the content view exists.
     */
    public CustomDialog(@NonNull Context context,
                         String title, int titleCol, int titleSize,
                         String message, int messageCol, int messageSize,
                         String confirmText, int confirmColor, int confirmSize,
                         String cancelText, int cancelColor, int cancelSize,
                         boolean cancelable,
                         View.OnClickListener confirmListener,
                         View.OnClickListener cancelListener) {
        super(context, R.style.CloseAbleDialog);
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;

        this.titleColor = titleCol;
        this.messageColor = messageCol;
        this.confirmColor = confirmColor;
        this.cancelColor = cancelColor;

        this.titleSize = titleSize;
        this.messageSize = messageSize;
        this.confirmSize = confirmSize;
        this.cancelSize = cancelSize;

        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.cancelable = cancelable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        // These defaults are replaced at the end of bindViews by the configured cancelable flag.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        bindViews();
    }

    /**
     * Must run after setContentView, since it looks up views from the dialog_custom layout.
     */
    public final void bindViews() {
        TextView btnOK = (TextView) findViewById(R.id.btn_confirm);
        TextView btnCancel = (TextView) findViewById(R.id.btn_cancel);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvMessage = (TextView) findViewById(R.id.tvMessage);
        // Title and message are parsed as HTML, so markup in them is rendered and a literal < has
        // to be escaped.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(Html.fromHtml(title));
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(Html.fromHtml(message));
            tvMessage.setVisibility(View.VISIBLE);


        }
        // Button texts are set as plain text. An empty or null text leaves the button in its
        // layout state.
        if (!TextUtils.isEmpty(confirmText)) {
            btnOK.setText(confirmText);
            btnOK.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            btnCancel.setText(cancelText);
            btnCancel.setVisibility(View.VISIBLE);
        }

        if (titleColor != -1) {
            tvTitle.setTextColor(titleColor);
        }
        if (messageColor != -1) {
            tvMessage.setTextColor(messageColor);
        }
        if (confirmColor != -1) {
            btnOK.setTextColor(confirmColor);
        }
        if (cancelColor != -1) {
            btnCancel.setTextColor(cancelColor);
        }
        // Sizes use COMPLEX_UNIT_DIP, so 16 gives 16dp, not 16 pixels or 16sp.
        if (titleSize != -1) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
        }
        if (messageSize != -1) {
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, messageSize);
        }
        if (confirmSize != -1) {
            btnOK.setTextSize(TypedValue.COMPLEX_UNIT_DIP, confirmSize);
        }
        if (cancelSize != -1) {
            btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, cancelSize);
        }
        // A confirm listener is required: requireNonNull throws before dismiss when none was set.
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Objects.requireNonNull(confirmListener, "clicklistener is not null");
                // dismiss runs before the listener, so the dialog is already closing when the
                // listener runs.
                dismiss();
                confirmListener.onClick(v);
            }
        });
        // Cancel clicks go through notifyCancelClick, which uses the same null check, dismiss and
        // callback order.
        btnCancel.setOnClickListener(this::notifyCancelClick);
        // Applied last, so it replaces the true defaults set in onCreate.
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
    }


    private void notifyCancelClick(View v) {
        Objects.requireNonNull(cancelListener, "clicklistener is not null");
        dismiss();
        cancelListener.onClick(v);
    }


    /**
     * Shows the dialog and returns it, so a Builder chain can end with the shown instance.
     */
    public CustomDialog shown() {
        show();
        return this;
    }

    /**
     * Holds the settings until build. Texts default to empty and title and message to null, both
     * treated as absent by bindViews. Colors and sizes default to -1, and cancelable defaults to
     * true.
     */
    public static class Builder {
        public final Context context;
        public String confirmText = "";
        public String cancelText = "";
        public String title;
        public String message;
        public int titleColor = -1;
        public int titleSize = -1;
        public int messageColor = -1;
        public int messageSize = -1;
        public int confirmColor = -1;
        public int confirmSize = -1;
        public int cancelColor = -1;
        public int cancelSize = -1;
        public boolean cancelable = true;
        public View.OnClickListener confirmListener;
        public View.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTitleSize(int size) {
            this.titleSize = size;
            return this;
        }


        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageColor(int messageColor) {
            this.messageColor = messageColor;
            return this;
        }

        public Builder setMessageSize(int size) {
            this.messageSize = size;
            return this;
        }

        public Builder setConfirmTextColor(int confirmTextColor) {
            this.confirmColor = confirmTextColor;
            return this;
        }

        public Builder setConfirmTextSize(int size) {
            this.confirmSize = size;
            return this;
        }


        public Builder setCancelTextColor(int textColor) {
            this.cancelColor = textColor;
            return this;
        }

        public Builder setCancelTextSize(int size) {
            this.cancelSize = size;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }


        /**
         * Sets the cancel button text together with its listener.
         */
        public Builder setOnCancelClickListener(String cancelButtonText, final View.OnClickListener listener) {
            this.cancelText = cancelButtonText;
            this.cancelListener = listener;
            return this;
        }

        public Builder setOnConfirmClickListener(String confirmButtonText, final View.OnClickListener listener) {
            this.confirmText = confirmButtonText;
            this.confirmListener = listener;
            return this;
        }

        /**
         * Creates a new dialog from the current values. Later changes to the Builder do not affect
         * dialogs already built, since the dialog keeps its own final copies.
         */
        public CustomDialog build() {
            return new CustomDialog(context, title, titleColor, titleSize,
                    message, messageColor, messageSize,
                    confirmText, confirmColor, confirmSize,
                    cancelText, cancelColor, cancelSize,
                    cancelable, confirmListener, cancelListener
            );
        }
    }

    public interface onConfirmClickListener {
        void onClick(View v);
    }

    public interface onCancelClickListener {
        void onClick(View v);
    }
}
