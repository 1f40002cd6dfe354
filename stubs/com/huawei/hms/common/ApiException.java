// Stand-in for Huawei HMS (com.huawei.hms.common), not the real library: a failed HMS call.
package com.huawei.hms.common;

public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
