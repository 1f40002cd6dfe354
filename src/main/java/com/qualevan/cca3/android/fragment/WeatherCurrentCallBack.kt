/*
 * UI callback whose success and error handlers are both empty, so every response is ignored.
 */
package com.qualevan.cca3.android.fragment

import com.qualevan.cca3.android.net.UICallBack

class WeatherCurrentCallBack : UICallBack() {
    override fun onSuccess(obj: Any) {
    }

    override fun onError(msg: String?) {
    }
}
