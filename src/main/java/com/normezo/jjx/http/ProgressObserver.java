/*
 * Adds a loading dialog to NormalObserver: it opens on subscribe and closes before the result goes
 * to the callback.
 */
package com.normezo.jjx.http;

import android.app.Activity;
import android.content.Context;

import com.normezo.jjx.base.BaseBean;
import com.normezo.jjx.widget.LoadingDialog;

import io.reactivex.disposables.Disposable;

/**
 * A NormalObserver that shows LoadingDialog over the given activity while the request runs.
 */
public class ProgressObserver<T> extends NormalObserver<T> {
    private final Context mContext;
    private LoadingDialog mDialog;

    public ProgressObserver(ApiCallBack<T> callBack, Context context) {
        super(callBack);
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The dialog needs an Activity context. With any other context the request runs without a
        // dialog, and dismiss finds nothing to close.
        if (mContext instanceof Activity) {
            mDialog = new LoadingDialog.Builder(mContext).withMessage("加载中...").build();
            mDialog.show();
        }
    }

    private void dismiss() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        // The field is cleared so a second dismiss call does nothing.
        mDialog = null;
    }

    @Override
    public void onNext(BaseBean<T> bean) {
        // The dialog is closed first, on success here and on failure in onError, so the callback
        // never runs with this dialog still showing.
        dismiss();
        super.onNext(bean);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        super.onError(e);
    }
}
