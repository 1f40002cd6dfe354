package com.qualevan.cca3.android.utils;

import android.app.Activity;
import android.content.Context;

import com.qualevan.cca3.android.dialog.LoadingDialog;

/**
 * One blocking loading dialog at a time. It is built for the context that shows it (not the
 * LoadingDialog singleton, which keeps its first context), and only that context hides it.
 */
public class LoadUtil {
    private static LoadingDialog mDialog;
    private static Context mContext;

    public static void showLoading(Context context, String message) {
        if (mDialog != null && mContext != context) {
            hideLoading(mContext);
        }
        if (mDialog == null) {
            mDialog = new LoadingDialog(context);
            mContext = context;
        }
        mDialog.setMessage(message);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Does nothing when no dialog of this context is up. A destroyed activity's window is already
     * gone, so its dialog is only dropped.
     */
    public static void hideLoading(Context context) {
        if (mDialog == null || mContext != context) {
            return;
        }
        if (mDialog.isShowing() && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
            mDialog.dismiss();
        }
        mDialog = null;
        mContext = null;
    }
}
