// Stand-in for com.just.agentweb.WebViewClient: the WebViewClient class apps subclass.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
