/*
 * Full-width progress dialog for an update, showing a horizontal bar, a percentage title and a tip
 * text fixed at construction. getInstance shares one instance per context. setProcessBarValue
 * updates the bar and the title once the views exist.
 */
package com.qualevan.cca3.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualevan.cca3.android.R;

public class DeviceUpdateingDialog extends Dialog {
  public static DeviceUpdateingDialog INSTANCE;
    private TextView titleText;
    private String bottomTipStr;
    private ProgressBar processBar;
    private DialogInterface.OnClickListener mRightBtnClickListener = null;


    public DeviceUpdateingDialog(Context context, String message) {
        super(context, R.style.MyDialog);
        this.bottomTipStr = message;
    }

    /**
     * The message is captured only on creation. Later calls from the same context keep it; a call
     * from another context gets a new dialog for it.
     */
    public static DeviceUpdateingDialog getInstance(Context context, String message){
        // The cached instance is dropped when the caller's context differs from the base of the
        // dialog's wrapped context.
        if (INSTANCE != null && ((ContextWrapper) INSTANCE.getContext()).getBaseContext() != context) INSTANCE = null;
        if (INSTANCE == null){
            synchronized (CheckThremDialog.class){
                if (INSTANCE == null){
                    INSTANCE = new DeviceUpdateingDialog(context,message);
                }
            }
        }
        return INSTANCE;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_updateing_layout);
        getWindow().getDecorView().setPadding(10, 0, 10, 0);
        // Touching outside doesn't close the dialog, but the back key still can, because
        // setCancelable is left unchanged.
        setCanceledOnTouchOutside(false);
        processBar = findViewById(R.id.progress_bar_h);
        titleText = findViewById(R.id.progress_title);
        ((TextView)findViewById(R.id.tv_text)).setText(this.bottomTipStr);
    }

    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(attributes);
    }

    /**
     * Calls made before onCreate, which runs on the first show, are dropped rather than stored, so
     * progress reported before showing is lost. For a value of 45, the bar moves to 45 and the
     * title reads "45%".
     */
    public void setProcessBarValue(int value){
        if (processBar == null){
            return;
        }
        processBar.setProgress(value);
        titleText.setText(value + "%");
    }

    public void setPositiveClickListener(DialogInterface.OnClickListener listener) {
        this.mRightBtnClickListener = listener;
    }


}
