// Stand-in for com.just.agentweb.WebChromeClient: the WebChromeClient class apps subclass.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
