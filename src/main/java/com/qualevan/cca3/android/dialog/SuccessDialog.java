/*
 * Shows a success message in a dialog whose text can be set before or after its layout exists.
 * getInstance keeps one shared dialog per caller context. showDialog always builds a new dialog
 * that cannot be cancelled, shows it, and returns it; the caller then has to dismiss it.
 */
package com.qualevan.cca3.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.widget.TextView;

import com.qualevan.cca3.android.R;

/**
 * 执行成功提示对话框
 */
public class SuccessDialog extends Dialog {
    public static SuccessDialog INSTANCE;

    private String mMessage;
    private TextView mContentText = null;

    public SuccessDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * Caches the dialog together with the context it was built with. A call from another context
     * gets a new dialog for it.
     */
    public static SuccessDialog getInstance(Context context) {
        // Dialog wraps the given context in a themed ContextWrapper, so getBaseContext() gives
        // back the context that was passed in. Comparing by identity decides whether the cached
        // dialog belongs to this caller or must be rebuilt.
        if (INSTANCE != null && ((ContextWrapper) INSTANCE.getContext()).getBaseContext() != context) INSTANCE = null;
        if (INSTANCE == null) {
            // The second null check inside the lock stops two threads from both creating a dialog.
            synchronized (SuccessDialog.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SuccessDialog(context);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_success_layout);
        this.getWindow().getDecorView().setPadding(10, 0, 10, 0);
        setCanceledOnTouchOutside(false);  //不可tap outside时dismiss
        mContentText = findViewById(R.id.tv_text);
        if (mMessage != null) {
            mContentText.setText(mMessage);
        }
    }

    /**
     * Before onCreate, the message is only stored and is applied once the view is found. After
     * onCreate, the TextView is updated at once.
     */
    public void setMessage(String message) {
        this.mMessage = message;
        if (mContentText != null) {
            mContentText.setText(message);
        }
    }

    public static SuccessDialog showDialog(Context context,String message){
        SuccessDialog dialog = new SuccessDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(message);
        dialog.show();
        return dialog;
    }
}
