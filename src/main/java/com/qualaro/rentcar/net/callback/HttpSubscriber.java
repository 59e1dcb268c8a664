/*
 * Base RxJava observer for requests whose reply is a BaseEntity: subclasses implement onSuccess
 * and onException and may override onFail. When built with a Context it shows a loading dialog on
 * subscribe and hides it in handleResponse or onError; the no-argument constructor turns the
 * dialog off. Replies with code 100 go to onSuccess and all others to onFail, and any exception a
 * hook throws is printed, not passed on.
 */
package com.qualaro.rentcar.net.callback;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.widget.DialogManager;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * 网络请求结果回调基类
 */

public abstract class HttpSubscriber<T> implements Observer<BaseEntity<T>> {

    /**
     * Set only by the constructors and read by checkShowLoading and checkHideLoading.
     */
    private boolean isShowDialog = false;

    protected Context context;

    /**
     * Leaves context null, so the check methods skip the dialog for this form.
     */
    public HttpSubscriber() {
        isShowDialog = false;
    }


    public HttpSubscriber(Context context) {
        this.context = context;
        isShowDialog = true;
    }


    /**
     * The Disposable is not kept, so this class cannot cancel the request itself.
     */
    @Override
    public void onSubscribe(Disposable d) {

        checkShowLoading();
    }


    @Override
    public void onNext(BaseEntity<T> tBaseEntity) {


        handleResponse(tBaseEntity);
    }


    protected abstract void onSuccess(BaseEntity<T> response) throws Exception;


    protected void onFail(BaseEntity<T> response) throws Exception {

    }


    /**
     * Hides the dialog before dispatch so it closes even if a hook throws. The token-error and
     * other-failure branches both call onFail, so a subclass tells them apart with isTokenerror().
     * A null response throws at isSuccess, after the dialog is hidden.
     */
    public void handleResponse(BaseEntity<T> response) {

        checkHideLoading();

        if (response.isSuccess()) {
            try {
                onSuccess(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.isTokenerror()) {

            try {
                onFail(response);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                onFail(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    protected abstract void onException(Throwable e, boolean isNetworkError) throws Exception;


    /**
     * Hides the dialog here too, because onNext is not called when the stream fails. Connection,
     * timeout, network and unknown-host failures are reported with isNetworkError true; every
     * other Throwable is reported with false.
     */
    @Override
    public void onError(Throwable e) {

        Log.e("--------------", e.toString());
        checkHideLoading();
        try {
            if ((e instanceof ConnectException) ||
                    (e instanceof TimeoutException) ||
                    (e instanceof SocketTimeoutException) ||
                    (e instanceof NetworkErrorException) ||
                    (e instanceof UnknownHostException)) {
                onException(e, true);
            } else {

                onException(e, false);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }


    protected void checkShowLoading() {

        if (isShowDialog) {

            showLoading();
        }
    }


    protected void checkHideLoading() {

        if (isShowDialog) {

            hideLoading();
        }
    }

    /**
     * Public, so callers can show or hide the dialog directly regardless of isShowDialog.
     */
    public void showLoading() {

        DialogManager.showDialog(context, false, "加载中...");
    }

    public void hideLoading() {

        DialogManager.hideDialog();

    }
}
