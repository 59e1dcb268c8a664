package com.qualaro.rentcar.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Holds the one loading dialog that requests show while they run.
 */
public class DialogManager {

    private static ProgressDialog dialog;

    public static void showDialog(Context context, boolean cancelable, String message) {
        // Any earlier dialog is closed first, so at most one is ever showing.
        hideDialog();
        dialog = new ProgressDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setMessage(message);
        dialog.show();
    }

    /**
     * Safe to call when no dialog is showing.
     */
    public static void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * Same as hideDialog.
     */
    public static void dismiss() {
        hideDialog();
    }
}
