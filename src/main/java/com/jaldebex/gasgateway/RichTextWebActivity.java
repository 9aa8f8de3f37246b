/*
 * Shows server-provided HTML in a WebView, with the intent's type choosing which text to fetch and
 * its title filling the header. onCreate reads type, sets up the WebView and back button in
 * initView, then requests the text. The response key must match the type, or a failure message is
 * loaded instead. Links tapped inside the page are not followed in place but opened in
 * WebviewActivity, with the address passed as the url extra.
 */
package com.jaldebex.gasgateway;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldebex.gasgateway.common.AppCons;
import com.jaldebex.gasgateway.databinding.ActivityRichWebviewBinding;
import com.jaldebex.gasgateway.okhttp.HttpCallback;
import com.jaldebex.gasgateway.okhttp.OkHttpHelper;

public class RichTextWebActivity extends AppCompatActivity {

    /**
     * Placeholder text, replaced by the fetched HTML once a matching key arrives.
     */
    private String richText = "暂无信息";

    ActivityRichWebviewBinding binding;

    /**
     * 1 selects gong-gao/jia-ge-gong-shi and key qiJiaShuoMing; any other value selects
     * gong-gao/ran-qi-zhi-shi, but that text is rendered only when type is 2 and the key
     * ranQiZhiShi is present.
     */
    int type = 1;

    /**
     * 被首选调用，在这里初始化布局
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // The data-binding layout replaces the content set just above, and all later view access
        // goes through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rich_webview);

        // A missing extra defaults to 1.
        type = getIntent().getIntExtra("type", 1);

        initView();

        getRichText();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");

        WebSettings mWebSettings = binding.webView.getSettings();
        // JavaScript is enabled for the fetched HTML; zoom is fully off, including the built-in
        // and on-screen controls.
        mWebSettings.setJavaScriptEnabled(true);
        // 设置是否支持缩放
        mWebSettings.setSupportZoom(false);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setDisplayZoomControls(false);

        binding.tvTitle.setText(title);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true keeps this WebView on the rich text and hands the navigation to
                // WebviewActivity; both overloads do the same so older and newer WebView callbacks
                // behave alike.
                Intent intent = new Intent(view.getContext(), WebviewActivity.class);
                intent.putExtra("url", request.getUrl().toString());
                startActivity(intent);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(view.getContext(), WebviewActivity.class);
                intent.putExtra("url", url);

                startActivity(intent);
                return true;
            }
        });
    }

    void getRichText() {
        OkHttpHelper.getInstance().sendGetRequest(type == 1 ? "gong-gao/jia-ge-gong-shi" : "gong-gao/ran-qi-zhi-shi", null, new HttpCallback() {
            @Override
            public void success(String resp) {
                JSONObject object = JSON.parseObject(resp);
                if (type == 1 && object.containsKey("qiJiaShuoMing")) {
                    richText = object.getString("qiJiaShuoMing");
                    // A null base URL with text/html in utf-8 renders the string directly as a
                    // page.
                    binding.webView.loadDataWithBaseURL(null, richText, "text/html", "utf-8", null);
                } else if (type == 2 && object.containsKey("ranQiZhiShi")) {
                    richText = object.getString("ranQiZhiShi");
                    binding.webView.loadDataWithBaseURL(null, richText, "text/html", "utf-8", null);
                } else {
                    AppCons.showErrorToast(RichTextWebActivity.this, "服务端异常，请稍后再试");
                    binding.webView.loadDataWithBaseURL(null, "信息获取失败", "text/html", "utf-8", null);
                }
            }

            @Override
            public void error(String resp) {

                // A non-empty des from the error body is shown as is; otherwise a generic server
                // error toast appears and the placeholder page stays unloaded.
                JSONObject object = JSON.parseObject(resp);
                if (object.containsKey("des") && !TextUtils.isEmpty(object.getString("des"))) {
                    AppCons.showErrorToast(RichTextWebActivity.this, object.getString("des"));
                } else {
                    AppCons.showErrorToast(RichTextWebActivity.this, "服务端异常，请稍后再试");
                }
            }
        });
    }
}
