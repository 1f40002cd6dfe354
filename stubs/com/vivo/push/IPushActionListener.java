// Stand-in for vivo push (com.vivo.push), not the real library: the result of a PushClient
// action; state 0 is success.
package com.vivo.push;

public interface IPushActionListener {

    void onStateChanged(int state);
}
