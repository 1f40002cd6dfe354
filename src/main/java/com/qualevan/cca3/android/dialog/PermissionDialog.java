/*
 * Builds a consent prompt whose title, body, option label and close label come from setters called
 * before the dialog is first shown. onCreate copies them into the layout once. Setters called
 * after that only change the fields, so the views keep their old text. The option button only
 * reports to the positive listener. The close label reports to the negative listener, or dismisses
 * the dialog when no listener is set. Two links open AgreementActivity, each passing a different
 * HTML string resource under the Constant.HTML_FILE extra.
 */
package com.qualevan.cca3.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.qualevan.cca3.android.R;
import com.qualevan.cca3.android.login.AgreementActivity;
import com.qualevan.cca3.android.utils.Constant;

/**
 * 授权对话框
 */
public class PermissionDialog extends Dialog {
    private Context mContext;
    private TextView mTvTitle, mTvContent, mTvClose;
    private Button mBntOption;
    /**
     * A null value keeps the text defined in the layout, because onCreate only overwrites a view
     * when its field is non-null.
     */
    private String mText = null, mContent = null, mOptionText = null,mCloseText =null;
    private OnClickListener mPositiveBtnClickListener = null;
    private OnClickListener mCancelBtnClickListener = null;

    private boolean showCloseButton = true;

    public PermissionDialog(Context context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        // Adds 30 pixels of padding on each side. Together with the full-width window set in
        // show(), this keeps the content away from the screen edges.
        this.getWindow().getDecorView().setPadding(30, 0, 30, 0);
        setCanceledOnTouchOutside(false);  //不可tap outside时dismiss
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mBntOption = findViewById(R.id.btn_option);
        mTvClose = findViewById(R.id.tv_close);
        if (mText != null) {
            mTvTitle.setText(mText);
        }
        if (mContent != null) {
            mTvContent.setText(mContent);
        }
        if (mOptionText != null) {
            mBntOption.setText(mOptionText);
        }
        if (mCloseText != null) {
            mTvClose.setText(mCloseText);
        }
        if (showCloseButton) {
            mTvClose.setVisibility(View.VISIBLE);
        } else {
            mTvClose.setVisibility(View.GONE);
        }

        // When a cancel listener is set, the dialog stays open unless that listener dismisses it.
        // Without one, tapping the label just closes it.
        mTvClose.setOnClickListener(v -> {
            if (mCancelBtnClickListener != null){
                mCancelBtnClickListener.onClick(PermissionDialog.this, DialogInterface.BUTTON_NEGATIVE);
            } else {
                dismiss();
            }
        });

        // There is no default action. If no positive listener is set, tapping the button does
        // nothing and the dialog stays open.
        mBntOption.setOnClickListener(v -> {
            if (mPositiveBtnClickListener != null) {
                mPositiveBtnClickListener.onClick(PermissionDialog.this,
                        DialogInterface.BUTTON_POSITIVE);
            }
        });

        findViewById(R.id.tv_privacy_agreement).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, AgreementActivity.class);
            // The dialog is not dismissed before the agreement screen starts.
            intent.putExtra(Constant.HTML_FILE, mContext.getString(R.string.privacy_agreement_html));
            mContext.startActivity(intent);
        });

        findViewById(R.id.tv_user_agreement).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, AgreementActivity.class);
            intent.putExtra(Constant.HTML_FILE, mContext.getString(R.string.service_agreement_html));
            mContext.startActivity(intent);
        });

    }

    @Override
    public void show() {
        super.show();
        // These attributes are applied after super.show(), so they land on the window once
        // onCreate has already set its content. The height wraps the layout.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);  //设置dialog横向铺满屏幕
    }

    public void setPositiveClickListener(OnClickListener listener) {
        this.mPositiveBtnClickListener = listener;
    }

    public void setCancelClickListener(OnClickListener listener) {
        this.mCancelBtnClickListener = listener;
    }

    public void setOptionText(String text) {
        this.mOptionText = text;
    }

    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence). The text therefore
     * goes to the layout's title view rather than the window title, and only when onCreate runs.
     */
    public void setTitle(String text) {
        this.mText = text;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setCloseText(String closeText){
        this.mCloseText = closeText;
    }
}
