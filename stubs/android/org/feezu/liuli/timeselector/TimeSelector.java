/*
 * Stand-in for org.feezu.liuli.timeselector.TimeSelector (the library is not served here): a
 * dialog with year / month / day / hour / minute pickers bounded by the start and end it is given.
 */
package org.feezu.liuli.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Times are read and handed back as "yyyy-MM-dd HH:mm". The pick starts at the start time; each
 * picker only offers values that keep the pick between start and end.
 */
public class TimeSelector {

    /**
     * Receives the picked time when the user confirms.
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final ResultHandler handler;
    private final Calendar start;
    private final Calendar end;
    private final Calendar picked;
    private final Dialog dialog;
    private final TextView tvTitle;
    private final NumberPicker[] pickers = new NumberPicker[5];
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        handler = resultHandler;
        start = parse(startDate);
        end = parse(endDate);
        picked = (Calendar) start.clone();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvCancel = button(context, "取消");
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        TextView tvOk = button(context, "确定");
        bar.addView(tvCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tvOk);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    readPickers();
                }
            });
            row.addView(pickers[i]);
            TextView unit = new TextView(context);
            unit.setText(UNITS[i]);
            row.addView(unit);
        }
        root.addView(row);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(picked.getTime()));
                dialog.dismiss();
            }
        });
        updatePickers();
    }

    public void setTitle(String str) {
        tvTitle.setText(str);
    }

    public void show() {
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private static Calendar parse(String time) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
        return c;
    }

    /**
     * Takes the pickers' values as the pick (the day kept inside its month), clamped to start
     * and end.
     */
    private void readPickers() {
        picked.set(Calendar.DAY_OF_MONTH, 1);
        picked.set(Calendar.YEAR, pickers[0].getValue());
        picked.set(Calendar.MONTH, pickers[1].getValue() - 1);
        picked.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        picked.set(Calendar.HOUR_OF_DAY, pickers[3].getValue());
        picked.set(Calendar.MINUTE, pickers[4].getValue());
        if (picked.before(start)) {
            picked.setTime(start.getTime());
        } else if (picked.after(end)) {
            picked.setTime(end.getTime());
        }
        updatePickers();
    }

    /**
     * Bounds each picker: a field may go down to the start's value only while all larger fields
     * equal the start's, and likewise up to the end's.
     */
    private void updatePickers() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < pickers.length; i++) {
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            int min = atStart ? start.get(FIELDS[i]) + offset : picked.getActualMinimum(FIELDS[i]) + offset;
            int max = atEnd ? end.get(FIELDS[i]) + offset : picked.getActualMaximum(FIELDS[i]) + offset;
            int value = picked.get(FIELDS[i]) + offset;
            pickers[i].setMinValue(min);
            pickers[i].setMaxValue(max);
            pickers[i].setValue(value);
            pickers[i].setWrapSelectorWheel(false);
            atStart = atStart && value == min;
            atEnd = atEnd && value == max;
        }
    }
}
