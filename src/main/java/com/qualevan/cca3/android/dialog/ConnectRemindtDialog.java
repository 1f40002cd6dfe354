/*
 * Full-width notice dialog using the connection time-out layout, with a text, an option button and
 * a close icon. The setters store the text, the option label and the listener, and onCreate
 * applies the first two on the first show, so set them before then.
 */
package com.qualevan.cca3.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevan.cca3.android.R;

public class ConnectRemindtDialog extends Dialog {
    private String mText = null;
    private String mOptionText = null;
    private OnClickListener mPositiveBtnClickListener = null;

    private TextView mTvText;
    private ImageView mIvClose;
    private Button mBntOption;

    public ConnectRemindtDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_connect_time_out);
        this.getWindow().getDecorView().setPadding(30, 0, 30, 0);
        mTvText = findViewById(R.id.text);
        mIvClose = findViewById(R.id.iv_close);
        mBntOption = findViewById(R.id.btn_option);
        // Without setTitle or setOptionText, the layout's own texts stay in place.
        if (mText != null){
            mTvText.setText(mText);
        }

        if (mOptionText != null){
            mBntOption.setText(mOptionText);
        }

        // Unlike the close icon, the option button never dismisses the dialog by itself. With no
        // listener, a tap does nothing; a listener must call dismiss if the dialog should close.
        mBntOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPositiveBtnClickListener != null){
                    mPositiveBtnClickListener.onClick(ConnectRemindtDialog.this, BUTTON_POSITIVE);
                }
            }
        });

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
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

    public void setOptionText(String text) {
        this.mOptionText = text;
    }

    /**
     * A String argument resolves to this overload, which only fills the text view and not the
     * window title.
     */
    public void setTitle(String text) {
        this.mText = text;
    }
}
