// Stand-in for the QQ SDK (com.tencent.tauth), not the real library: what became of a QQ call.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
