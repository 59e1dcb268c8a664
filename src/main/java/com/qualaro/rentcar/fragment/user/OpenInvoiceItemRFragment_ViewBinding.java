/*
 * Binds OpenInvoiceItemRFragment's four view fields to its layout and sends clicks on the type row
 * and the commit button to onViewClicked, whose switch on the view id tells them apart. unbind
 * releases all of it, and may run only once.
 */
package com.qualaro.rentcar.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;

public class OpenInvoiceItemRFragment_ViewBinding<T extends OpenInvoiceItemRFragment> implements Unbinder {
    protected T target;

    private View llTypeView;
    private View tvCommitView;

    public OpenInvoiceItemRFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.iconDown = Utils.findRequiredViewAsType(source, R.id.icon_down, "field 'iconDown'", TextView.class);
        // etMoney must be an EditText, because onViewClicked reads the typed amount from it. Any
        // missing id throws during binding.
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);

        // Both listeners capture target, which is why unbind removes them, so that the views stop
        // keeping the fragment reachable.
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
        llTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws here instead of failing later on the already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvName = null;
        target.tvMoney = null;
        target.iconDown = null;
        target.etMoney = null;

        llTypeView.setOnClickListener(null);
        llTypeView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;

        this.target = null;
    }
}
