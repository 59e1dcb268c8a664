/*
 * Binds RegisterActivity's icon labels, title, input fields and back row from the source view.
 * Clicks on the send-code button, back row, login link and commit button all go to
 * target.onclick(v), which tells them apart by view id. Each clickable view is kept in its own
 * field so that unbind() can detach its listener. unbind() also clears every bound field on the
 * target and may run only once.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
    protected T target;

    /**
     * These four views are held only so that unbind() can remove their listeners.
     */
    private View sendCodeView;
    private View backView;
    private View commitView;
    private View toLoginView;

    public RegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if a view with the id is absent or has another type, so
        // every id here must exist in the layout the source view holds.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_icon_phone, "field 'tvPhone'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_icon_code, "field 'tvCode'", TextView.class);
        target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_icon_pwd, "field 'tvPwd'", TextView.class);
        target.tvCpwd = Utils.findRequiredViewAsType(source, R.id.tv_icon_cpwd, "field 'tvCpwd'", TextView.class);
        target.tvInvitecode = Utils.findRequiredViewAsType(source, R.id.tv_icon_invitecode, "field 'tvInvitecode'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_sendcode is needed both as the tvSendcode field and as a click source, so it is found
        // once and then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tvSendcode' and method 'onclick'");
        target.tvSendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tvSendcode'", TextView.class);
        sendCodeView = view;
        // A DebouncingOnClickListener lets only one click through until the main thread's next
        // pass, so a quick double tap on send or commit starts one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etCpwd = Utils.findRequiredViewAsType(source, R.id.et_cpwd, "field 'etCpwd'", EditText.class);
        target.etInvitecode = Utils.findRequiredViewAsType(source, R.id.et_invitecode, "field 'etInvitecode'", EditText.class);
        // ll_back stays bound and clickable even though initViews hides it.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onclick'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // tv_tologin and tv_commit have no field on the activity, so they are looked up only for
        // their click listeners.
        view = Utils.findRequiredView(source, R.id.tv_tologin, "method 'onclick'");
        toLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onclick'");
        commitView = view;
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
        // A second unbind() throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.tvCode = null;
        target.tvPwd = null;
        target.tvCpwd = null;
        target.tvInvitecode = null;
        target.tvTitle = null;
        target.tvSendcode = null;
        target.etPhone = null;
        target.etCode = null;
        target.etPwd = null;
        target.etCpwd = null;
        target.etInvitecode = null;
        target.llBack = null;

        // Each listener is removed from its view, so the view no longer refers to the target
        // through its callback.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
        toLoginView.setOnClickListener(null);
        toLoginView = null;
        commitView.setOnClickListener(null);
        commitView = null;


    }
}
