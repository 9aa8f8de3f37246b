package com.jaldebex.gasgateway.okhttp;

/**
 * Holds one int status, 0 until set.
 */
public class ResponseBody {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
