/*
 * Wires CarPlaceActivity to its layout. Each bound field is looked up by id in the source view and
 * cast to its type. The four clickable views (tv_btn, ll_city, ll_del, ll_back) forward clicks to
 * target.onclick through ButterKnife's debouncing listener. These views are also kept in fields so
 * unbind can detach their listeners and clear every bound field.
 */
package com.qualaro.rentcar.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;

public class CarPlaceActivity_ViewBinding<T extends CarPlaceActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View viewTvBtn;

  private View viewLlCity;

  private View viewLlDel;

  /**
   * ll_back has no field on the activity, so this reference is the only handle for removing its
   * listener.
   */
  private View viewLlBack;

  public CarPlaceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws with the quoted description in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onclick'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    viewTvBtn = view;
    // The debouncing listener drops a click that follows another too closely, so rapid taps run
    // onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvCityname = Utils.findRequiredViewAsType(source, R.id.tv_cityname, "field 'tvCityname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onclick'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    viewLlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mRecycleviewPoi = Utils.findRequiredViewAsType(source, R.id.recycleview_poi, "field 'mRecycleviewPoi'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onclick'");
    target.llDel = Utils.castView(view, R.id.ll_del, "field 'llDel'", LinearLayout.class);
    viewLlDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvBtn = null;
    target.etSearch = null;
    target.tvMore = null;
    target.tvCityname = null;
    target.llCity = null;
    target.mRecycleview = null;
    target.mRecycleviewPoi = null;
    target.llDel = null;
    target.tvDel = null;

    // Listeners are removed so these views stop referring to the activity.
    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;
    viewLlCity.setOnClickListener(null);
    viewLlCity = null;
    viewLlDel.setOnClickListener(null);
    viewLlDel = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;

    this.target = null;
  }
}
