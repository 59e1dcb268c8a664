/*
 * Wraps a row view and caches child views by id, so repeated lookups on a recycled row skip
 * findViewById.
 */
package com.qualaro.rentcar.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 通用ViewHolder
 */

public class ViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);

    }

    public ViewHolder setText(int resId, CharSequence text) {
        TextView txt = getView(resId);
        txt.setText(text);
        return this;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails at the caller. A null result
     * is searched for again on the next call.
     */
    public <T extends View> T getView(int resId) {
        View v = views.get(resId);
        if (v == null) {
            v = itemView.findViewById(resId);
            views.put(resId, v);
        }
        return (T) v;
    }
}
