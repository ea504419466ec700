/*
 * Builds a loading dialog in code, with no layout resource: show() creates the panel views, styles
 * the window, shows the dialog and hands it back for the caller to dismiss.
 */
package com.raldenia.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal loading indicator: a spinner with an optional message on a dark rounded panel.
 */
public class ProgressHUD extends Dialog {

    public ProgressHUD(Context context) {
        super(context);
    }

    /**
     * Shows the indicator. A null or empty message shows the spinner alone. The spinner is always
     * indeterminate.
     */
    public static ProgressHUD show(Context context, CharSequence message, boolean indeterminate,
                                   boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        ProgressHUD dialog = new ProgressHUD(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        int padding = dp(context, 20);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xCC is 204 of 255, so the panel is about 80 percent opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 8));
        panel.setBackgroundDrawable(background);

        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        panel.addView(spinner);

        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setPadding(0, dp(context, 8), 0, 0);
        if (message == null || message.length() == 0) {
            // GONE takes no room, so the spinner sits alone in the centre; the text view is still
            // added.
            text.setVisibility(View.GONE);
        } else {
            text.setText(message);
        }
        panel.addView(text);

        dialog.setContentView(panel);
        // A transparent window background leaves only the rounded panel visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.setCancelable(cancelable);
        // Taps outside never dismiss it; the back key cancels only when cancelable is true, and
        // then cancelListener is called.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    /**
     * Converts by screen density and truncates toward zero: 8 dp at density 1.5 gives 12 px, 20 dp
     * at 0.75 gives 15.
     */
    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
