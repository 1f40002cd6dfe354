/*
 * Loading dialog with one message line that doesn't close on an outside touch, shared per context
 * through getInstance. setMessage works at any time. Before the views exist the text is stored and
 * applied in onCreate; afterwards it is set on the view directly.
 */
package com.qualevan.cca3.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.widget.TextView;

import com.qualevan.cca3.android.R;

public class LoadingDialog extends Dialog {
  public static LoadingDialog INSTANCE;
  private TextView mContentText = null;
  private String mMessage;

  public LoadingDialog(Context context) {
      super(context, R.style.MyDialog);
  }

    /**
     * The context of the call is kept; a call from another context gets a new dialog for it.
     */
    public static LoadingDialog getInstance( Context context){
        // Unlike the other dialog singletons, this one locks on its own class. The cached instance
        // is replaced when the caller's context differs from the base of the dialog's wrapped
        // context.
        if (INSTANCE != null && ((ContextWrapper) INSTANCE.getContext()).getBaseContext() != context) INSTANCE = null;
        if (INSTANCE == null){
            synchronized (LoadingDialog.class){
                if (INSTANCE == null){
                    INSTANCE = new LoadingDialog(context);
                }
            }
        }
        return INSTANCE;
    }

  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.alert_dialog_layout);
      getWindow().getDecorView().setPadding(10, 0, 10, 0);
      setCanceledOnTouchOutside(false);
      mContentText = findViewById(R.id.tv_text);
      if (mMessage != null){
          mContentText.setText(mMessage);
      }
  }

  public void setMessage(String message){
      this.mMessage = message;
      if (mContentText != null){
          mContentText.setText(message);
      }
  }
}
