/*
 * Full-width dialog offering an update. Its left button dismisses it, and its right button reports
 * BUTTON_POSITIVE to a listener. getInstance keeps one shared instance per context and fixes the
 * force flag when the instance is created. When the update is forced, onCreate hides the left
 * button and blocks cancelling by the back key and by touching outside, so only the right button's
 * listener can act on the dialog.
 */
package com.qualevan.cca3.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.qualevan.cca3.android.R;

/**
 * 设备升级dialog
 */
public class DeviceUpdateDialog extends Dialog {
    public static DeviceUpdateDialog INSTANCE;
    private Button leftBtn;
    private Button rightBtn;
    private boolean isForce = false;
    private DialogInterface.OnClickListener mRightBtnClickListener = null;

    public DeviceUpdateDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * isForceUp is applied only when the instance is created. Later calls from the same context
     * return it unchanged; a call from another context gets a new dialog for it.
     */
    public static DeviceUpdateDialog getInstance( Context context,boolean isForceUp){
        // A cached instance is kept only while the caller's context is the base of the dialog's
        // wrapped context.
        if (INSTANCE != null && ((ContextWrapper) INSTANCE.getContext()).getBaseContext() != context) INSTANCE = null;
        if (INSTANCE == null){
            synchronized (CheckThremDialog.class){
                if (INSTANCE == null){
                    INSTANCE = new DeviceUpdateDialog(context);
                    INSTANCE.isForce = isForceUp;
                }
            }
        }
        return INSTANCE;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_update_layout);
        getWindow().getDecorView().setPadding(10, 0, 10, 0);
        //如果是强制升级，则不能取消.
        setCanceledOnTouchOutside(!isForce);
        setCancelable(!isForce);
        leftBtn = findViewById(R.id.btn_left);
        rightBtn = findViewById(R.id.btn_right);
        leftBtn.setVisibility(isForce ? View.GONE : View.VISIBLE);
        // With no listener set, tapping the right button does nothing and the dialog stays open.
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRightBtnClickListener != null){
                    mRightBtnClickListener.onClick(DeviceUpdateDialog.this, BUTTON_POSITIVE);
                }
            }
        });
        leftBtn.setOnClickListener(v -> dismiss());
    }

    public void show() {
        // Any exception from showing or resizing the window is printed and swallowed, so callers
        // never learn that a show failed.
        try {
            super.show();
            WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.getWindow().setAttributes(attributes);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The listener is read when the button is tapped, so setting it after show still takes effect.
     */
    public void setPositiveClickListener(OnClickListener listener) {
        this.mRightBtnClickListener = listener;
    }
}
