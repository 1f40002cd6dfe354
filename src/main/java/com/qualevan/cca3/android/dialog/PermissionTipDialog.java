/*
 * Shows a sheet pinned to the bottom of the screen that explains one missing permission and links
 * to the app's system settings page. getInstance builds a new dialog on every call, stores it in
 * the static INSTANCE and gives it the title and description, which onCreate later puts into the
 * layout. The continue button calls the optional listener with BUTTON_POSITIVE and then dismisses.
 * The close label only dismisses. show() turns off back-key and outside-tap cancelling, so the
 * dialog's own buttons are what close it.
 */
package com.qualevan.cca3.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.qualevan.cca3.android.R;

/**
 * 未获取必要权限，引导用户开启权限按钮
 */

public class PermissionTipDialog extends Dialog {
    private Context context;
    public static PermissionTipDialog INSTANCE;
    private String permissionTitle;
    private String permissionDesc;
    private DialogInterface.OnClickListener clickListener;

    public PermissionTipDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    /**
     * Each call replaces INSTANCE with a new dialog. A reference kept from an earlier call is a
     * different dialog, and later calls do not change it.
     */
    public static PermissionTipDialog getInstance(Context context, String title, String tip) {
        INSTANCE = new PermissionTipDialog(context);
        setTitleAndDesc(title,tip);
        return INSTANCE;
    }

    public void setClickListener(DialogInterface.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Writes through INSTANCE, so it must run right after getInstance assigns it.
     */
    private static void setTitleAndDesc(String title, String tip) {
        INSTANCE.permissionTitle = title;
        INSTANCE.permissionDesc = tip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_tip);

        findViewById(R.id.tv_close).setOnClickListener(v -> {
            dismiss();
        });

        // The listener runs before dismiss(), so it still sees the dialog while it is showing.
        findViewById(R.id.btn_continue).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(PermissionTipDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
            dismiss();
        });

        // Opens the system details screen for this app's package name. The dialog is not dismissed
        // here.
        findViewById(R.id.rl_permission).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + context.getPackageName());
            intent.setData(uri);
            context.startActivity(intent);
        });

        ((TextView)findViewById(R.id.tv_tip_title)).setText(context.getString(R.string.qige_zilian)+context.getString(R.string.str_permission_tip_title));

        ((TextView) findViewById(R.id.tv_permission_title)).setText(permissionTitle);

        ((TextView) findViewById(R.id.tv_permission_desc)).setText(permissionDesc);
    }

    @Override
    public void show() {
        // Cancelling is switched off at every show(), not just at creation.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full width plus Gravity.BOTTOM makes the dialog a strip along the bottom edge of the
        // screen.
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);  //设置dialog横向铺满屏幕
    }

}
