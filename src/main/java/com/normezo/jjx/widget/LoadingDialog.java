/*
 * Builds a themed loading dialog from the dialog_loading layout, with an optional message line and
 * set cancel behaviour. Callers chain the Builder's with-methods and then call build(), which
 * inflates the layout, fills or hides the tv_msg text, and applies the two cancel flags to a new
 * dialog.
 */
package com.normezo.jjx.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.normezo.jjx.R;

public class LoadingDialog extends Dialog {
    /**
     * Uses the same LoadingDialogStyle theme that Builder.build() passes, so both ways of creating
     * the dialog look alike.
     */
    public LoadingDialog(Context context) {
        this(context, R.style.LoadingDialogStyle);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String message;
        /**
         * Defaults are message shown, and neither back press nor an outside touch cancels the
         * dialog, so unless withCancelable or withCanceledOnTouchOutside is called, only code can
         * close it.
         */
        private boolean messageVisible = true;
        private boolean cancelable = false;
        private boolean canceledOnTouchOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * set show message
         */
        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * set message visible
         */
        public Builder withMessageVisible(boolean messageVisible) {
            this.messageVisible = messageVisible;
            return this;
        }

        /**
         * set whether it can be cancelled by pressing the back button
         */
        public Builder withCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * set whether to exit when touching outside
         */
        public Builder withCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public LoadingDialog build() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with a null parent drops the root element's layout_ attributes; the dialog
            // window's own sizing applies instead.
            View view = inflater.inflate(R.layout.dialog_loading, null);
            LoadingDialog dialog = new LoadingDialog(context, R.style.LoadingDialogStyle);
            TextView txtMessage = view.findViewById(R.id.tv_msg);
            // If the message stays visible but withMessage was never called, setText receives null
            // and the TextView shows empty text rather than hiding.
            if (messageVisible) {
                txtMessage.setText(message);
            } else {
                txtMessage.setVisibility(View.GONE);
            }

            // Each build() makes a new dialog from the builder's current values, so one builder
            // can produce several dialogs with the same settings.
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
