/*
 * Shows a warning message using the same caching and message handling as the success dialog. The
 * difference is that showDialog closes its own dialog three seconds after showing it.
 */
package com.qualevan.cca3.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.qualevan.cca3.android.R;

/**
 * 警告提示对话框
 */
public class WraningDialog extends Dialog {
    public static WraningDialog INSTANCE;

    private String mMessage;
    private TextView mContentText = null;

    public WraningDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * Caches the dialog together with the context it was built with. A call from another context
     * gets a new dialog for it.
     */
    public static WraningDialog getInstance(Context context) {
        // getBaseContext() undoes the themed wrapper Dialog puts around the given context. A
        // cached dialog built for a different context is dropped and replaced.
        if (INSTANCE != null && ((ContextWrapper) INSTANCE.getContext()).getBaseContext() != context) INSTANCE = null;
        if (INSTANCE == null) {
            synchronized (WraningDialog.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WraningDialog(context);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wraing_layout);
        this.getWindow().getDecorView().setPadding(10, 0, 10, 0);
        setCanceledOnTouchOutside(false);  //不可tap outside时dismiss
        mContentText = findViewById(R.id.tv_text);
        if (mMessage != null) {
            mContentText.setText(mMessage);
        }
    }

    /**
     * Works both before and after onCreate. The stored message fills the view when it is created,
     * and a view that already exists is updated directly.
     */
    public void setMessage(String message) {
        this.mMessage = message;
        if (mContentText != null) {
            mContentText.setText(message);
        }
    }

    public static WraningDialog showDialog(Context context, String message){
        WraningDialog dialog = new WraningDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(message);
        dialog.show();
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the main thread. dismiss() then runs there 3000 ms later.
        new Handler().postDelayed(dialog::dismiss, 3000);
        return dialog;
    }
}
