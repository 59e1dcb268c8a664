/*
 * Long-press callback whose boolean is returned as the long-click result.
 */
package com.qualaro.rentcar.base.adapter;

public interface OnItemLongClickListener {
    boolean onItemLongClick(int positionInRecyclerView);
}
