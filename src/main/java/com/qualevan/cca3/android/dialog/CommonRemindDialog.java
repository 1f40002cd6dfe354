/*
 * Full-width reminder dialog with an optional title, a content text, an optional option button and
 * a close button. The setters only store values. onCreate, which runs on the first show, copies
 * them into the views and wires both buttons, so every setter must be called before the dialog is
 * first shown. Each button calls its listener if one is set and otherwise just dismisses the
 * dialog.
 */
package com.qualevan.cca3.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.qualevan.cca3.android.R;

public class CommonRemindDialog extends Dialog {
    private String mText = null;
    private String mContent = null;
    private String mOptionText = null;
    private String mCloseText = null;
    private OnClickListener mPositiveBtnClickListener = null;
    private OnClickListener mCancelBtnClickListener = null;
    private boolean showCloseButton = true;

    private TextView mTvTitle;
    private TextView mTvContent;
    private Button mBntOption;
    private Button mBtnClose;

    public CommonRemindDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_common_remind);
        this.getWindow().getDecorView().setPadding(30, 0, 30, 0);
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mBntOption = findViewById(R.id.btn_option);
        mBtnClose = findViewById(R.id.btn_close);

        // A null title hides the title view instead of showing it empty.
        if (mText != null){
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(mText);
        } else{
            mTvTitle.setVisibility(View.GONE);
        }

        if (mContent != null){
            mTvContent.setText(mContent);
        }

        // The option button appears only when option text was given, so without setOptionText the
        // dialog has just the close button.
        if (mOptionText != null){
            mBntOption.setVisibility(View.VISIBLE);
            mBntOption.setText(mOptionText);
        } else {
            mBntOption.setVisibility(View.GONE);
        }

        if (mCloseText != null){
            mBtnClose.setText(mCloseText);
        }

        if (showCloseButton){
            mBtnClose.setVisibility(View.VISIBLE);
        } else {
            mBtnClose.setVisibility(View.GONE);
        }

        // When a cancel listener is set, the dialog is not dismissed here. The listener must call
        // dismiss itself if the dialog should close.
        mBtnClose.setOnClickListener(view -> {
            if (mCancelBtnClickListener != null){
                mCancelBtnClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            } else {
                this.dismiss();
            }
        });

        // The same rule as the close button applies: a positive listener replaces the default
        // dismiss and receives BUTTON_POSITIVE.
        mBntOption.setOnClickListener(view -> {
            if (mPositiveBtnClickListener != null){
                mPositiveBtnClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else {
                this.dismiss();
            }
        });
    }

    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        this.getWindow().setAttributes(attributes);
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

    public void showCloseButton(Boolean show) {
        this.showCloseButton = show;
    }

    /**
     * A String argument resolves to this overload. It only stores text for the title view in the
     * layout and doesn't set the window title.
     */
    public void setTitle(String text) {
        this.mText = text;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setCloseText(String closeText) {
        this.mCloseText = closeText;
    }
}
