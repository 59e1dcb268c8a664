/*
 * Lets the user pick where a new photo comes from: a vertical list of two tappable rows, camera
 * and gallery, plus a cancel button. Each row closes the dialog and then calls the matching
 * abstract hook, so subclasses supply onCameraClick and onGalleryClick.
 */
package com.qualaro.rentcar.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 头像来源选择: 拍照 or 从相册选择 (the dialog closes first), or 取消.
 */
public abstract class PhotoChoiceDialog extends AlertDialog {

    public PhotoChoiceDialog(Context context) {
        super(context);
        LinearLayout choices = new LinearLayout(context);
        choices.setOrientation(LinearLayout.VERTICAL);
        addChoice(choices, "拍照", true);
        addChoice(choices, "从相册选择", false);
        setView(choices);
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }

    private void addChoice(LinearLayout choices, String text, final boolean camera) {
        TextView choice = new TextView(getContext());
        // 16 dp in pixels; the left side gets one and a half times it, for example 48 px at
        // density 2 against 32 px on the other sides.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        choice.setPadding(padding * 3 / 2, padding, padding, padding);
        choice.setTextSize(16);
        choice.setText(text);
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (camera) {
                    onCameraClick();
                } else {
                    onGalleryClick();
                }
            }
        });
        choices.addView(choice);
    }

    public abstract void onCameraClick();

    public abstract void onGalleryClick();
}
