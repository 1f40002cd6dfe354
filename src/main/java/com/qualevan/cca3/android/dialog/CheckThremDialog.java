/*
 * Small dialog that reports a check through three icons, for in progress, finished and failed, of
 * which each call shows exactly one. getInstance keeps one shared instance per context. Callers
 * may set padding and gravity, show the dialog, and then drive it through isChecking,
 * isCheckFinish or isCheckFail. Each result schedules a delayed dismiss on one shared Handler, and
 * isChecking cancels any pending dismiss, so a new check is not closed by an earlier result.
 */
package com.qualevan.cca3.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevan.cca3.android.R;

public class CheckThremDialog extends Dialog {
  public static CheckThremDialog INSTANCE;
    private TextView mContentText = null;
    private String mMessage;
    private ImageView ivChecking;
    private ImageView ivCheckFinish;
    private ImageView ivCheckFail;
    private int paddingBottom;
    private int paddingTop;
    private int gravity = Gravity.CENTER;
    /**
     * The no-argument Handler posts to the looper of the thread that builds the dialog. All
     * delayed dismisses go through this one Handler so that removeCallbacksAndMessages(null) can
     * cancel them together.
     */
    private final Handler mHandler = new Handler();


    public CheckThremDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * Later calls from the same context return the same instance; a call from another context gets
     * a new dialog for it.
     */
    public static CheckThremDialog getInstance( Context context){
        // The dialog's context wraps the context passed to the constructor, so its base context is
        // compared with the caller's. A different context drops the cached instance.
        if (INSTANCE != null && ((ContextWrapper) INSTANCE.getContext()).getBaseContext() != context) INSTANCE = null;
        if (INSTANCE == null){
            synchronized (CheckThremDialog.class){
                if (INSTANCE == null){
                    INSTANCE = new CheckThremDialog(context);
                }
            }
        }
        return INSTANCE;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_therm);
        // Top and bottom padding are read only here, so setPaddingTop and setPaddingBottom take
        // effect only when called before the first show.
        getWindow().getDecorView().setPadding(10, paddingTop, 10, paddingBottom);
        setCanceledOnTouchOutside(false);
        mContentText = findViewById(R.id.tv_text);
        ivChecking = findViewById(R.id.iv_therm_checking);
        ivCheckFinish = findViewById(R.id.iv_check_finish);
        ivCheckFail= findViewById(R.id.iv_check_fail);

        // setMessage stores the text while the views don't exist yet, and the stored text is
        // applied here.
        if (mMessage != null){
            mContentText.setText(mMessage);
        }
    }

    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // gravity defaults to CENTER and is read on every show, so setGravity must come before the
        // show it should affect.
        attributes.gravity = gravity;

        this.getWindow().setAttributes(attributes);
    }

    public void setMessage(String message){
        this.mMessage = message;
        if(mContentText != null){
            mContentText.setText(mMessage);
        }
    }

    /**
     * Call this only after the dialog has been shown. It touches the views found in onCreate
     * without a null check.
     */
    public void isChecking(){
        // A dismiss still due from an earlier result must not close this check.
        mHandler.removeCallbacksAndMessages(null);
        ivChecking.setVisibility(View.VISIBLE);
        ivCheckFinish.setVisibility(View.GONE);
        ivCheckFail.setVisibility(View.GONE);
        mContentText.setText(getContext().getString(R.string.is_temping));
    }

    public void isCheckFinish(){
        if (!isShowing()){
            return;
        }
        ivChecking.setVisibility(View.GONE);
        ivCheckFinish.setVisibility(View.VISIBLE);
        ivCheckFail.setVisibility(View.GONE);
        mContentText.setText(getContext().getString(R.string.test_ok_up));
        // The dialog closes 3 s later, unless a new check starts first.
        mHandler.postDelayed(this::dismiss, 3 * 1000);
    }

    public void isCheckFail(int type){
        // As in isCheckFinish: a dialog never shown has no views yet.
        if (!isShowing()){
            return;
        }
        ivChecking.setVisibility(View.GONE);
        ivCheckFinish.setVisibility(View.GONE);
        ivCheckFail.setVisibility(View.VISIBLE);
        // Types 1 and 2 share one message. Type 3 and every other value show the same fallback
        // message.
        switch (type){
            case 1:
            case 2:
                mContentText.setText(getContext().getString(R.string.set_babay_face_in));
                break;
            case 3:
                mContentText.setText(getContext().getString(R.string.check_unnormal));
                break;
            default:
                mContentText.setText(getContext().getString(R.string.check_unnormal));
                break;
        }
        // Dismisses after 2 s, unless a new check starts first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },1000 * 2);
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
