// Stand-in for the GDT ad SDK (an ad service, not rebuilt): the error handed to onNoAD and onError.
package com.qq.e.comm.util;

public class AdError {
    private final String errorMsg;

    public AdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return errorMsg;
    }
}
