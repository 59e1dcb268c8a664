/*
 * Asks the user to confirm a message. Callers subclass it and put the action in onConfirm, which
 * runs from the positive button. The negative button has no listener and only closes the dialog.
 */
package com.qualaro.rentcar.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 确认对话框: shows the message with 确定 (runs onConfirm) and 取消.
 */
public abstract class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onConfirm();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }

    public abstract void onConfirm();
}
