/*
 * Binds the widgets of a station booking screen's layout to fields of a StationItemLFragment and
 * routes clicks on seven of those views to the fragment's single Onclick method, using ButterKnife
 * helpers. The constructor does every lookup and listener setup at once from the inflated root
 * view; unbind undoes it all. The two must be called in that order, once each, because the target
 * field doubles as the "still bound" flag.
 */
package com.qualaro.rentcar.fragment.home.station;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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

/**
 * The type parameter lets the same binder serve StationItemLFragment or any subclass, since it
 * only touches fields and the Onclick method declared there.
 */
public class StationItemLFragment_ViewBinding<T extends StationItemLFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as "already cleared" and refuses
     * to run again.
     */
    protected T target;
    /**
     * These seven View fields keep the click-source views so unbind can detach their listeners.
     * Five of them have no matching field on the fragment, so these references are the only way
     * back to them.
     */
    private View llStationView;
    private View rlUpcarTimeView;
    private View llCityView;
    private View rlCarDownView;
    private View rlChangePassengerView;
    private View rlRemarkView;
    private View tvCommitView;

    /**
     * Every lookup is a required one. If the layout under source lacks any of these ids, the
     * quoted description is used in the error and binding stops there. Fields assigned before that
     * point stay set, and no later listener is attached.
     */
    public StationItemLFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup also checks the view's class. A layout that declares tv_bustime as a
        // non-TextView fails here rather than at first use.
        target.tvBustime = Utils.findRequiredViewAsType(source, R.id.tv_bustime, "field 'tvBustime'", TextView.class);
        target.tvBus = Utils.findRequiredViewAsType(source, R.id.tv_bus, "field 'tvBus'", TextView.class);
        target.tvPlaceDown = Utils.findRequiredViewAsType(source, R.id.tv_Place_down, "field 'tvPlaceDown'", TextView.class);
        target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvRemark_ = Utils.findRequiredViewAsType(source, R.id.tv_remark_, "field 'tvRemark_'", TextView.class);
        target.iconCity = Utils.findRequiredViewAsType(source, R.id.icon_city, "field 'iconCity'", TextView.class);
        target.iconCityDown = Utils.findRequiredViewAsType(source, R.id.icon_city_down, "field 'iconCityDown'", TextView.class);
        target.iconStation = Utils.findRequiredViewAsType(source, R.id.icon_station, "field 'iconStation'", TextView.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        target.rlTrainnumber = Utils.findRequiredViewAsType(source, R.id.rl_trainnumber, "field 'rlTrainnumber'", RelativeLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvUpcarTime = Utils.findRequiredViewAsType(source, R.id.tv_upcar_time, "field 'tvUpcarTime'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.mSlide = Utils.findRequiredViewAsType(source, R.id.slide, "field 'mSlide'", SlideContainer.class);
        target.mRecycleviewBus = Utils.findRequiredViewAsType(source, R.id.recycleview_bus, "field 'mRecycleviewBus'", RecyclerView.class);
        target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_cityname, "field 'tvCityName'", TextView.class);
        target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
        // ll_station is both a field and a click source, so it is looked up once as a plain View.
        // That View is then cast for the field and also kept in llStationView for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_station, "field 'llStation' and method 'Onclick'");
        target.llStation = Utils.castView(view, R.id.ll_station, "field 'llStation'", LinearLayout.class);
        llStationView = view;
        // The debouncing listener suppresses rapid repeat taps. All seven listeners call the same
        // target.Onclick(v), so that method must tell the sources apart by v, for example its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The target is read when the click happens, not copied. Once unbind has cleared
                // the listeners this line can no longer run.
                target.Onclick(v);
            }
        });
        target.llCarcategory = Utils.findRequiredViewAsType(source, R.id.ll_carcategory, "field 'llCarcategory'", LinearLayout.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvCname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tvCname'", TextView.class);
        target.tvDownPlace = Utils.findRequiredViewAsType(source, R.id.tv_downplace, "field 'tvDownPlace'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.aAmountTwo = Utils.findRequiredViewAsType(source, R.id.amount_view_two, "field 'aAmountTwo'", AmountView.class);
        // rl_upcar_time, and the views after it, only receive clicks. The "method 'Onclick'"
        // description is what the error reports if the id is missing.
        view = Utils.findRequiredView(source, R.id.rl_upcar_time, "method 'Onclick'");
        rlUpcarTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_city, "method 'Onclick'");
        llCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_car_down, "method 'Onclick'");
        rlCarDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_changepassenger, "method 'Onclick'");
        rlChangePassengerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_remark, "method 'Onclick'");
        rlRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
        // tv_commit is the last click source bound. A missing commit view would therefore fail
        // only after the six earlier listeners are already attached.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'Onclick'");
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the null check and every clear below use one stable reference.
        T target = this.target;
        // A second unbind call, or one after a failed clear, ends here without touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping these references lets the fragment outlive its view hierarchy without keeping
        // the destroyed widgets reachable.
        target.tvBustime = null;
        target.tvBus = null;
        target.tvPlaceDown = null;
        target.tvContacts = null;
        target.tvRemark = null;
        target.tvRemark_ = null;
        target.iconCity = null;
        target.iconCityDown = null;
        target.iconStation = null;
        target.tvLine = null;
        target.rlTrainnumber = null;
        target.etContent = null;
        target.tvUpcarTime = null;
        target.mTabLayout = null;
        target.mScrollView = null;
        target.mSlide = null;
        target.mRecycleviewBus = null;
        target.tvCityName = null;
        target.tvStation = null;
        target.llStation = null;
        target.llCarcategory = null;
        target.tvMsg = null;
        target.tvPhone = null;
        target.tvCname = null;
        target.tvDownPlace = null;
        target.tvCount = null;
        target.aAmountTwo = null;

        // Each anonymous listener captures target. Removing it stops a lingering view from keeping
        // the fragment reachable or calling Onclick after teardown.
        llStationView.setOnClickListener(null);
        llStationView = null;
        rlUpcarTimeView.setOnClickListener(null);
        rlUpcarTimeView = null;
        llCityView.setOnClickListener(null);
        llCityView = null;
        rlCarDownView.setOnClickListener(null);
        rlCarDownView = null;
        rlChangePassengerView.setOnClickListener(null);
        rlChangePassengerView = null;
        rlRemarkView.setOnClickListener(null);
        rlRemarkView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;

        // Cleared last, so the "already cleared" check only trips once every field and listener
        // above has been reset.
        this.target = null;
    }
}
