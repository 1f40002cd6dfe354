/*
 * Full-width dialog with a single button that dismisses it, kept by getInstance as one shared
 * instance per context. Touching outside doesn't close it, but the back key still can, because
 * setCancelable is left unchanged.
 */
package com.qualevan.cca3.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;

import com.qualevan.cca3.android.R;

public class DeviceNoUpdateDialog extends Dialog {
    public static DeviceNoUpdateDialog INSTANCE;
    private Button btn;

    public DeviceNoUpdateDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * Locks on CheckThremDialog.class, the same monitor used by the other dialog singletons. A call
     * from another context gets a new dialog for it.
     */
    public static DeviceNoUpdateDialog getInstance( Context context){
        // The caller's context is compared with the base of the dialog's wrapped context. A
        // different context drops the cached instance before the locked creation below.
        if (INSTANCE != null && ((ContextWrapper) INSTANCE.getContext()).getBaseContext() != context) INSTANCE = null;
        if (INSTANCE == null){
            synchronized (CheckThremDialog.class){
                if (INSTANCE == null){
                    INSTANCE = new DeviceNoUpdateDialog(context);
                }
            }
        }
        return INSTANCE;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_no_update_layout);
        getWindow().getDecorView().setPadding(10, 0, 10, 0);
        setCanceledOnTouchOutside(false);
        btn = findViewById(R.id.noup_btn);
        btn.setOnClickListener(v -> dismiss());
    }

    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(attributes);
    }
}
