/*
 * Result callback for HTTP calls; onProgress does nothing unless overridden.
 */
package com.jaldebex.gasgateway.okhttp;

public abstract class HttpCallback {
    public abstract void success(String result);
    public abstract void error(String err);

    public void onProgress(int progress){

    }
}
