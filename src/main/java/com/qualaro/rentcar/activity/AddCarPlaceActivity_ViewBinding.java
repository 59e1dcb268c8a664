/*
 * Connects AddCarPlaceActivity to its layout: the constructor finds each required view by id,
 * stores it in the activity's field, and sends clicks on five views to the activity's onclick
 * through debouncing listeners. The clicked views are kept so that unbind can detach their
 * listeners after clearing the fields, and unbind may run only once.
 */
package com.qualaro.rentcar.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualaro.rentcar.R;

public class AddCarPlaceActivity_ViewBinding<T extends AddCarPlaceActivity> implements Unbinder {
    protected T target;

    /**
     * Views that received a click listener, kept so unbind can remove it; ll_back and tv_addr have
     * no activity field, so these are their only references.
     */
    private View viewLlAddr;
    private View viewTvBtn;
    private View viewLlBack;
    private View viewTvAddr;
    private View viewTvSeleted;

    public AddCarPlaceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the tvBtn field and its click listener; tv_seleted and ll_addr
        // follow the same pattern.
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onclick'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        viewTvBtn = view;
        // Each listener passes the clicked view to onclick, whose switch on the view id picks the
        // action; the debouncing base drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.iconName = Utils.findRequiredViewAsType(source, R.id.icon_name, "field 'iconName'", TextView.class);
        target.iconLocal = Utils.findRequiredViewAsType(source, R.id.icon_local, "field 'iconLocal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_seleted, "field 'tvSeleted' and method 'onclick'");
        target.tvSeleted = Utils.castView(view, R.id.tv_seleted, "field 'tvSeleted'", SimpleDraweeView.class);
        viewTvSeleted = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvAddrname = Utils.findRequiredViewAsType(source, R.id.tv_addrname, "field 'tvAddrname'", TextView.class);
        target.tvAddrDetail = Utils.findRequiredViewAsType(source, R.id.tv_addr_detail, "field 'tvAddrDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_addr, "field 'llAddr' and method 'onclick'");
        target.llAddr = Utils.castView(view, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
        viewLlAddr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // The back and address views are click targets only, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_addr, "method 'onclick'");
        viewTvAddr = view;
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
        // A cleared binding has a null target, so a second unbind throws instead of failing later
        // on the null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvTitle = null;
        target.tvBtn = null;
        target.iconName = null;
        target.iconLocal = null;
        target.tvSeleted = null;
        target.etName = null;
        target.tvAddrname = null;
        target.tvAddrDetail = null;
        target.llAddr = null;

        // Removing the listeners releases their hold on the activity, which each listener reaches
        // through target.
        viewTvBtn.setOnClickListener(null);
        viewTvBtn = null;
        viewTvSeleted.setOnClickListener(null);
        viewTvSeleted = null;
        viewLlAddr.setOnClickListener(null);
        viewLlAddr = null;
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewTvAddr.setOnClickListener(null);
        viewTvAddr = null;

        this.target = null;
    }
}
