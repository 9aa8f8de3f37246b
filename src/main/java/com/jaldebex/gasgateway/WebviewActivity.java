/*
 * Hosts a web page in an AgentWeb container, with the title and page address taken from the
 * intent's title and url extras. Each navigation the page attempts is routed through the custom
 * WebViewClient to openUrl. openUrl starts another instance of this activity with the new address
 * and returns true, so the current view stays on its page. After loading starts, the WebView gets
 * a fixed user-agent string, zoom without on-screen controls and hidden scroll bars. A
 * SpecialJsBridge is exposed to scripts under the name androidJs. Both the toolbar back icon and
 * the hardware back key go through goBack.
 */
package com.jaldebex.gasgateway;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jaldebex.gasgateway.databinding.ActivityWebviewBinding;
import com.jaldebex.gasgateway.js.SpecialJsBridge;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class WebviewActivity extends AppCompatActivity {

    ActivityWebviewBinding binding;

    AgentWeb agentWeb;

    /**
     * Both overloads are overridden because newer WebView versions call the WebResourceRequest
     * form and older ones the String form; either way the request ends in openUrl.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return openUrl(request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return openUrl(url);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        initAgentWeb(getIntent().getStringExtra("url"));
    }

    /**
     * Builds the AgentWeb instance into webviewContainer at full width and height. It uses the
     * agentweb_error_page layout for main-frame errors, strict security checks, asks before
     * opening other apps and intercepts unknown URL schemes, then starts loading url before the
     * settings below are applied.
     */
    private void initAgentWeb(String url) {
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webviewContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(new WebChromeClient())
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
        agentWeb.getAgentWebSettings().getWebSettings().setUserAgentString("android.uaf");
        agentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(true);
        agentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(true);
        agentWeb.getAgentWebSettings().getWebSettings().setDisplayZoomControls(false);
        agentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);
        agentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);
        agentWeb.getJsInterfaceHolder().addJavaObject("androidJs", new SpecialJsBridge(agentWeb, this));
    }

    /**
     * Returning true tells the WebView the load was handled, so the page never navigates in place;
     * the new screen gets no title extra, so getStringExtra returns null and its title view shows
     * no text.
     */
    private boolean openUrl(String url) {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        return true;
    }

    /**
     * agentWeb.back() returns false when there is no web history left to step back through, and
     * only then is the activity closed; the null check also closes it if agentWeb was never
     * assigned.
     */
    private void goBack() {
        if (agentWeb == null || !agentWeb.back()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here keeps the default handling from finishing the activity
        // before the web history has been used.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
