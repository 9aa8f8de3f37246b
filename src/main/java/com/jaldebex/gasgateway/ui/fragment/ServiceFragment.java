/*
 * Shows a web page inside the fragment, with the address taken from the function list. getUrl
 * requests that list and takes the first entry with code "11". Only then does initAgentWeb append
 * the login token and build the AgentWeb view. Links tapped inside the page are not followed in
 * place; each is opened in WebviewActivity with its target URL. Page scripts get a JavaScript
 * bridge named androidJs, and the WebView is destroyed together with the fragment's view.
 */
package com.jaldebex.gasgateway.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldebex.gasgateway.R;
import com.jaldebex.gasgateway.WebviewActivity;
import com.jaldebex.gasgateway.common.AppCons;
import com.jaldebex.gasgateway.databinding.FragmentServiceBinding;
import com.jaldebex.gasgateway.entity.HomeFunc;
import com.jaldebex.gasgateway.js.SpecialJsBridge;
import com.jaldebex.gasgateway.okhttp.HttpCallback;
import com.jaldebex.gasgateway.okhttp.OkHttpHelper;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceFragment extends Fragment {
    FragmentServiceBinding binding;

    /**
     * Stays null until getUrl finds a matching entry; getUrl checks for null to tell that nothing
     * matched.
     */
    private String mUrl = null;

    /**
     * Created only in initAgentWeb, so it is still null when no URL was found; onDestroyView
     * checks for that.
     */
    AgentWeb agentWeb = null;
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        // Both branches defer to the default handling, so empty and non-empty console messages are
        // treated alike.
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            if (TextUtils.isEmpty(consoleMessage.message())) {
                return super.onConsoleMessage(consoleMessage);
            } else {

                return super.onConsoleMessage(consoleMessage);
            }

        }
    };
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        // Hands over to the default handling only when both the view and the url are present.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (view != null && url != null) {
                super.onPageStarted(view, url, favicon);
            }
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            return super.shouldInterceptRequest(view, request);
        }

        // Returning true cancels navigation in the embedded view, so it stays on the first page
        // while each tapped link opens in WebviewActivity.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("url", request.getUrl().toString());
            startActivity(intent);
            return true;
        }

        // String-based overload with the same behaviour, so link handling is the same whichever
        // overload the platform calls.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentServiceBinding.inflate(inflater, container, false);
        // The web view is not built here; it waits for getUrl's response, so the container stays
        // empty until then.
        getUrl();
        return binding.getRoot();
    }

    /**
     * Requires a non-null mUrl and is called only after getUrl has set it.
     */
    private void initAgentWeb() {
        // The token is added as a query parameter: "page" becomes "page?token=T" and "page?a=1"
        // becomes "page?a=1&token=T".
        if (mUrl.contains("?")) {
            mUrl += "&token=" + AppCons.token;
        } else {
            mUrl += "?token=" + AppCons.token;
        }

        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webviewContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()//关闭进度条
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl()                   //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(mUrl);
        agentWeb.getAgentWebSettings().getWebSettings().setUserAgentString("android.uaf");//设置 WebSettings。
        agentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(true);          //设置是否支持缩放

        agentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(true); //设置内置的缩放控件。
        agentWeb.getAgentWebSettings().getWebSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件
        agentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);
        agentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);
        // Page scripts reach SpecialJsBridge through the global name androidJs.
        agentWeb.getJsInterfaceHolder().addJavaObject("androidJs", new SpecialJsBridge(agentWeb, getActivity())); //androidJs 是在 html 中使用的对象名

    }

    @Override
    public void onDestroyView() {
        // Destroys the WebView before the superclass tears down the view; skipped when no page was
        // ever created.
        if (agentWeb != null) {
            agentWeb.getWebCreator().getWebView().destroy();
        }
        super.onDestroyView();
    }

    /**
     * Sends the same function-list request as the home screen with leiXing 2, but uses only the
     * link of the first entry whose code is "11". If no entry matches, a warning toast is shown
     * and no web view is created.
     */
    private void getUrl() {
        Map<String, Object> param = new HashMap<>();
        param.put("leiXing", 2);
        OkHttpHelper.getInstance().sendGetRequest(AppCons.ApiMethod.GONGNENG, param, new HttpCallback() {
            @Override
            public void success(String res) {
                if (getView() == null) return;//页面已离开
                JSONObject result = JSON.parseObject(res);
                if (result.containsKey("gongNeng")) {
                    List<HomeFunc> gongneng = JSONObject.parseArray(result.get("gongNeng").toString(), HomeFunc.class);
                    for (HomeFunc func : gongneng) {
                        // Calling equals on the literal keeps entries with a null code from
                        // failing; break keeps the first match, so initAgentWeb runs at most once.
                        if ("11".equals(func.getDaiMa())) {
                            mUrl = func.getLianJie();
                            initAgentWeb();
                            break;
                        }
                    }
                    if (mUrl == null) {
                        AppCons.showWarningToast(getActivity(), "无法访问服务中心");
                    }
                }
            }

            @Override
            public void error(String res) {
                // The response can arrive after the view is gone; returning early skips the toast
                // for a screen no longer shown.
                if (getView() == null) return;//页面已离开
                JSONObject result = JSON.parseObject(res);
                if (result.containsKey("des") && !TextUtils.isEmpty(result.getString("des"))) {
                    AppCons.showErrorToast(getActivity(), result.getString("des"));
                } else {
                    AppCons.showErrorToast(getActivity(), "服务端异常，请稍后再试");
                }
            }
        });
    }
}
