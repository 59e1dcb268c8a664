/*
 * Maps an item and position to a view type used as a layout id.
 */
package com.qualaro.rentcar.base.adapter;

public interface ViewTypeResolver<T> {
    int resolve(T t, int position);
}
