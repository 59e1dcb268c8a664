/*
 * Builds a horizontal row of three TextViews in code and treats amount as the only source of the
 * number shown. onClick changes amount by one, rewrites the middle cell and then notifies the
 * listener.
 */
package com.qualaro.rentcar.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量加减控件: "-" amount "+". The amount runs from 1 to the storage set with setGoods_storage;
 * "+" also asks the ClickCheckListener, and every change is reported to the AmountChangeListener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    public interface ClickCheckListener {
        boolean canIncrease(View view);
    }

    public interface AmountChangeListener {
        void onAmountChanged(View view, int amount);
    }

    private int amount = 1;
    /**
     * Upper bound for amount; it is 1 until setGoods_storage is called, so "+" does nothing by
     * default.
     */
    private int goods_storage = 1;
    private TextView btnDecrease, tvAmount, btnIncrease;
    private ClickCheckListener clickCheckListener;
    private AmountChangeListener amountChangeListener;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        btnDecrease = addCell("-");
        tvAmount = addCell(String.valueOf(amount));
        btnIncrease = addCell("+");
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
    }

    private TextView addCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setMinWidth((int) (32 * getResources().getDisplayMetrics().density));
        addView(cell);
        return cell;
    }

    /**
     * Only stores the bound: if amount is 5 and the bound is set to 3, amount stays 5, and "+"
     * stays blocked until "-" brings amount below 3.
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public int getAmount() {
        return amount;
    }

    public void setClickChangeListener(ClickCheckListener listener) {
        this.clickCheckListener = listener;
    }

    public void setOnAmountChangeListener(AmountChangeListener listener) {
        this.amountChangeListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any view other than btnDecrease counts as "+", since only the two buttons have this
        // class registered as their listener.
        if (v == btnDecrease) {
            if (amount <= 1) {
                return;
            }
            amount--;
        } else {
            // The storage check runs first, so canIncrease is asked only when the bound allows one
            // more; the listener can still veto the step.
            if (amount >= goods_storage || (clickCheckListener != null && !clickCheckListener.canIncrease(v))) {
                return;
            }
            amount++;
        }
        // Reached only after a real change, so the listener never hears about a click that left
        // amount as it was.
        tvAmount.setText(String.valueOf(amount));
        if (amountChangeListener != null) {
            amountChangeListener.onAmountChanged(this, amount);
        }
    }
}
