/*
 * Offers place icons in a four-column grid and hands the chosen one's index to the subclass's
 * onIconSelected. Each cell loads its picture by URI into a Fresco view. A tap dismisses the
 * dialog before the callback runs.
 */
package com.qualaro.rentcar.widget;

import android.content.Context;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridLayout;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 地址图标选择: a grid of the place icons address_N.png from the icon host; a tap closes the dialog
 * and hands N to onIconSelected.
 */
public abstract class IconPickerDialog extends AlertDialog {

    private static final int ICON_COUNT = 8;

    public IconPickerDialog(Context context) {
        super(context);
        setTitle("选择图标");
        // 56 dp is turned into pixels by screen density, for example 112 px at density 2. The
        // padding is a quarter of it and the margins an eighth.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        grid.setPadding(size / 4, size / 4, size / 4, size / 4);
        for (int i = 0; i < ICON_COUNT; i++) {
            // Each cell's handler gets a final copy, so it reports its own index, from 0 to
            // ICON_COUNT − 1.
            final int index = i;
            SimpleDraweeView icon = new SimpleDraweeView(context);
            icon.setImageURI(Uri.parse("http://cdn.example/img/icons/address_" + i + ".png"));
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    onIconSelected(index);
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            grid.addView(icon, params);
        }
        setView(grid);
    }

    public abstract void onIconSelected(int index);
}
