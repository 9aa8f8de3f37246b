// Stand-in for com.just.agentweb.AgentWeb: puts a WebView (JavaScript on) into the given parent, loads the URL with the
// app's clients and shows the main-frame error layout when the main page fails. The holder, entrace, settings and
// creator getters return this AgentWeb, which has their methods.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class AgentWeb {
    public enum SecurityType { STRICT_CHECK }

    private final FrameLayout frame;
    private final WebView webView;
    private final int errorLayout;
    private final int errorClickId;
    private View errorView;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }

    private AgentWeb(Builder b) {
        errorLayout = b.errorLayout;
        errorClickId = b.errorClickId;
        webView = new WebView(b.activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new Client(b.webViewClient != null ? b.webViewClient : new android.webkit.WebViewClient()));
        if (b.webChromeClient != null) webView.setWebChromeClient(b.webChromeClient);
        frame = new FrameLayout(b.activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (b.params != null) b.parent.addView(frame, b.params);
        else b.parent.addView(frame);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (url != null) webView.loadUrl(url);
        return this;
    }

    public boolean back() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public AgentWeb getJsInterfaceHolder() {
        return this;
    }

    public AgentWeb addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }

    public AgentWeb getJsAccessEntrace() {
        return this;
    }

    public void quickCallJs(String method, String... params) {
        StringBuilder js = new StringBuilder(method).append('(');
        for (int i = 0; i < params.length; i++) {
            if (i > 0) js.append(',');
            js.append(quote(params[i]));
        }
        js.append(')');
        Runnable call = () -> webView.evaluateJavascript(js.toString(), null);
        if (Looper.myLooper() == Looper.getMainLooper()) call.run();
        else new Handler(Looper.getMainLooper()).post(call);
    }

    private static String quote(String s) {
        if (s == null) return "null";
        StringBuilder b = new StringBuilder("'");
        for (char c : s.toCharArray()) {
            if (c == '\'' || c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20 || c == '\u2028' || c == '\u2029') b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('\'').toString();
    }

    public AgentWeb getAgentWebSettings() {
        return this;
    }

    public WebSettings getWebSettings() {
        return webView.getSettings();
    }

    public AgentWeb getWebCreator() {
        return this;
    }

    public WebView getWebView() {
        return webView;
    }

    private void showErrorView() {
        // With no error layout set, nothing is shown here, unlike AgentWeb, which falls back to
        // its own built-in error page.
        if (errorLayout == 0 || errorView != null) return;
        errorView = LayoutInflater.from(frame.getContext()).inflate(errorLayout, frame, false);
        errorView.setClickable(true);
        View target = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
        target.setOnClickListener(v -> {
            frame.removeView(errorView);
            errorView = null;
            webView.reload();
        });
        frame.addView(errorView);
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private android.webkit.WebViewClient webViewClient;
        private android.webkit.WebChromeClient webChromeClient;
        private int errorLayout;
        private int errorClickId = -1;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public Builder closeIndicator() {
            return this;
        }

        public Builder setWebViewClient(android.webkit.WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(android.webkit.WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public Builder setMainFrameErrorView(int layout, int clickId) {
            errorLayout = layout;
            errorClickId = clickId;
            return this;
        }

        /**
         * This, setOpenOtherPageWays and interceptUnkownUrl ignore their input here, whereas
         * AgentWeb uses them to check JavaScript interfaces and to handle links to other apps or
         * unknown schemes.
         */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public Builder interceptUnkownUrl() {
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }

    /**
     * Only the callbacks overridden below reach the app's client; others it overrides, such as
     * HTTP or SSL error handlers, fall through to the plain WebViewClient, unlike AgentWeb, which
     * passes them on.
     */
    private class Client extends android.webkit.WebViewClient {
        private final android.webkit.WebViewClient app;

        Client(android.webkit.WebViewClient app) {
            this.app = app;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return app.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return app.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            app.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            app.onPageFinished(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return app.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            app.onReceivedError(view, request, error);
            if (request.isForMainFrame()) showErrorView();
        }
    }
}
