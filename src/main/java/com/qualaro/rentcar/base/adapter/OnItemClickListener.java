/*
 * Callback for a row tap, given the row's bound position.
 */
package com.qualaro.rentcar.base.adapter;

public interface OnItemClickListener {
    void onItemClick(int position);
}
