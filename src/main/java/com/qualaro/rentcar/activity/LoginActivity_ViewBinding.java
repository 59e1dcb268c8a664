/*
 * Connects LoginActivity to its layout. The constructor finds each view by id in source and fills
 * the activity's fields. Clicks on commit, back, register and find-password all go to the
 * activity's onclick, which tells them apart by view id. The four clickable views are also kept
 * here so that unbind can remove their listeners. unbind then clears the activity's fields and
 * works only once.
 */
package com.qualaro.rentcar.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Null after unbind; the check in unbind uses it to reject a second call.
     */
    protected T target;

    private View tvCommitView;
    private View llBackView;
    /**
     * The register and find-password views have no field in the activity and are reachable only
     * through these references.
     */
    private View tvToRegisterView;
    private View tvToFindPwdView;

    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_icon_phone, "field 'tvPhone'", TextView.class);
        target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_icon_pwd, "field 'tvPwd'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The same looked-up view serves both as the tvCommit field and as the click source.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onclick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap on commit does not start two logins at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onclick'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_toregister, "method 'onclick'");
        tvToRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tofindpwd, "method 'onclick'");
        tvToFindPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, before any cleared reference is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPhone = null;
        target.tvPwd = null;
        target.tvTitle = null;
        target.tvCommit = null;
        target.etPhone = null;
        target.etPwd = null;
        target.llBack = null;

        // Each listener is removed before its view reference is dropped, since afterwards the view
        // could no longer be reached.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvToRegisterView.setOnClickListener(null);
        tvToRegisterView = null;
        tvToFindPwdView.setOnClickListener(null);
        tvToFindPwdView = null;

        // Cleared last, so the check at the top rejects any later call.
        this.target = null;
    }
}
