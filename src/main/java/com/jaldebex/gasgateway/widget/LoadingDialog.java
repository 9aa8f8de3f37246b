/*
 * Wraps a Dialog that shows a spinner above a message, with its layout built in code. show and
 * close are the only controls.
 */
package com.jaldebex.gasgateway.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldebex.gasgateway.R;

public class LoadingDialog {

    private final Dialog dialog;

    public LoadingDialog(Context context, String message) {
        // 16 dp in pixels, for example 32 on a density-2 screen.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        dialog = new Dialog(context, R.style.dialog);
        // Not cancelable, so the back key and outside taps leave it open; only close dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(layout);
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        // The isShowing check makes repeated close calls harmless.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
