/*
 * Binds the views of a BusItemLFragment layout to the fragment's fields and sends clicks on six
 * views to the fragment's Onclick method. unbind undoes all of this. The constructor looks up each
 * view by id under the given source view. Butter Knife's Utils throws an exception naming the
 * field when a required view is missing or has the wrong type. The six clickable views are also
 * kept in private fields so unbind can detach their listeners. unbind works once per binding; a
 * second call throws because target has already been cleared.
 */
package com.qualaro.rentcar.fragment.home.charteredbus;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.utils.AmountView;
import com.qualaro.rentcar.utils.SlideContainer;

public class BusItemLFragment_ViewBinding<T extends BusItemLFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value is how unbind detects
   * that bindings were already cleared.
   */
  protected T target;

  /**
   * This and the next five fields hold the clickable views themselves. unbind can then remove
   * their listeners, including the four views that have no matching field on target.
   */
  private View viewRlCarUp;

  private View viewRlCarDown;

  private View viewLlSeletetime;

  private View viewRlChangepassenger;

  private View viewRlRemark;

  private View viewTvCommit;

  /**
   * Every target field is assigned before the constructor returns, so the fragment can use its
   * views as soon as the binding exists.
   */
  public BusItemLFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the error message raised when the id is absent or the view
    // is not a TextView.
    target.tvBustime = Utils.findRequiredViewAsType(source, R.id.tv_bustime, "field 'tvBustime'", TextView.class);
    target.tvBus = Utils.findRequiredViewAsType(source, R.id.tv_bus, "field 'tvBus'", TextView.class);
    target.tvPlaceUp = Utils.findRequiredViewAsType(source, R.id.tv_Place_up, "field 'tvPlaceUp'", TextView.class);
    target.tvUpPlace = Utils.findRequiredViewAsType(source, R.id.tv_upplace, "field 'tvUpPlace'", TextView.class);
    target.tvPlaceDown = Utils.findRequiredViewAsType(source, R.id.tv_Place_down, "field 'tvPlaceDown'", TextView.class);
    target.tvDownPlace = Utils.findRequiredViewAsType(source, R.id.tv_downplace, "field 'tvDownPlace'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvDaycount = Utils.findRequiredViewAsType(source, R.id.tv_count_day, "field 'tvDaycount'", TextView.class);
    target.tvUsecarTime = Utils.findRequiredViewAsType(source, R.id.tv_usecar_time, "field 'tvUsecarTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tvCname'", TextView.class);
    target.tvRemark_ = Utils.findRequiredViewAsType(source, R.id.tv_remark_, "field 'tvRemark_'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mSlide = Utils.findRequiredViewAsType(source, R.id.slide, "field 'mSlide'", SlideContainer.class);
    target.mRecycleviewBus = Utils.findRequiredViewAsType(source, R.id.recycleview_bus, "field 'mRecycleviewBus'", RecyclerView.class);
    target.aAmountOne = Utils.findRequiredViewAsType(source, R.id.amount_view_one, "field 'aAmountOne'", AmountView.class);
    target.aAmountTwo = Utils.findRequiredViewAsType(source, R.id.amount_view_two, "field 'aAmountTwo'", AmountView.class);
    // rl_car_up is both a field and a click source. It is fetched untyped first, then castView
    // checks that it is a RelativeLayout before it is stored on target.
    view = Utils.findRequiredView(source, R.id.rl_car_up, "field 'rlCarUp' and method 'Onclick'");
    target.rlCarUp = Utils.castView(view, R.id.rl_car_up, "field 'rlCarUp'", RelativeLayout.class);
    viewRlCarUp = view;
    // Butter Knife's debouncing listener ignores a repeat tap that arrives before the previous
    // click has settled, so Onclick is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners forward to the same Onclick, so that method has to tell the views
        // apart by the id of clickedView.
        target.Onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_down, "field 'rlCarDown' and method 'Onclick'");
    target.rlCarDown = Utils.castView(view, R.id.rl_car_down, "field 'rlCarDown'", RelativeLayout.class);
    viewRlCarDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    target.llCarcategory = Utils.findRequiredViewAsType(source, R.id.ll_carcategory, "field 'llCarcategory'", LinearLayout.class);
    // From here on each view gets only a click listener. The kept reference in the private field
    // is the only handle to it.
    view = Utils.findRequiredView(source, R.id.ll_seletetime, "method 'Onclick'");
    viewLlSeletetime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changepassenger, "method 'Onclick'");
    viewRlChangepassenger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remark, "method 'Onclick'");
    viewRlRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'Onclick'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local once, so the null check and the clearing that follows act on
    // the same object.
    T target = this.target;
    // Calling unbind a second time lands here, because the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each bound field stops the fragment from keeping references to views of a layout
    // that has been torn down.
    target.tvBustime = null;
    target.tvBus = null;
    target.tvPlaceUp = null;
    target.tvUpPlace = null;
    target.tvPlaceDown = null;
    target.tvDownPlace = null;
    target.tvContacts = null;
    target.tvRemark = null;
    target.tvCount = null;
    target.tvDaycount = null;
    target.tvUsecarTime = null;
    target.tvPhone = null;
    target.tvCname = null;
    target.tvRemark_ = null;
    target.tvMsg = null;
    target.tvContent = null;
    target.mTabLayout = null;
    target.mScrollView = null;
    target.mSlide = null;
    target.mRecycleviewBus = null;
    target.aAmountOne = null;
    target.aAmountTwo = null;
    target.rlCarUp = null;
    target.rlCarDown = null;
    target.llCarcategory = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // holds target; only then is the stored reference dropped.
    viewRlCarUp.setOnClickListener(null);
    viewRlCarUp = null;
    viewRlCarDown.setOnClickListener(null);
    viewRlCarDown = null;
    viewLlSeletetime.setOnClickListener(null);
    viewLlSeletetime = null;
    viewRlChangepassenger.setOnClickListener(null);
    viewRlChangepassenger = null;
    viewRlRemark.setOnClickListener(null);
    viewRlRemark = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    // Cleared last so that every earlier step can still reach the fragment, and so that any later
    // unbind fails the null check above.
    this.target = null;
  }
}
