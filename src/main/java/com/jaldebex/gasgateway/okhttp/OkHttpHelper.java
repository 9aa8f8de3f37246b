/*
 * Sends HTTP requests asynchronously through one shared OkHttpClient and reports each outcome to
 * an HttpCallback on the main thread. GET parameters become query parameters, POST and PUT
 * parameters become a JSON body, and uploadFile sends a multipart form. Every request is built
 * through request(), which adds the token header. Each is then run by execute(), which maps the
 * response to success or error and passes it to deliver().
 */
package com.jaldebex.gasgateway.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jaldebex.gasgateway.common.AppCons;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpHelper {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpHelper instance;

    private final OkHttpClient client = new OkHttpClient();

    /**
     * Lazily creates the single instance; the class-level lock stops two threads from building two
     * clients.
     */
    public static synchronized OkHttpHelper getInstance() {
        if (instance == null) {
            instance = new OkHttpHelper();
        }
        return instance;
    }

    public void sendGetRequest(String method, Map<String, Object> params, HttpCallback callback) {
        sendGetRequestWithUrl(AppCons.BASE_URL, method, params, callback);
    }

    public void sendGetRequestWithUrl(String baseUrl, String method, Map<String, Object> params, HttpCallback callback) {
        // The method String is appended to the base URL as is. If the result is not a valid http
        // or https URL, parse returns null and the callback gets error("{}") without a network
        // call.
        HttpUrl url = HttpUrl.parse(baseUrl + method);
        if (url == null) {
            deliver(callback, false, "{}");
            return;
        }
        HttpUrl.Builder builder = url.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // String.valueOf turns a null value into the text "null"; addQueryParameter
                // percent-encodes both key and value.
                builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        execute(request(builder.build().toString()).get().build(), callback);
    }

    public void sendPostRequest(String method, Map<String, Object> params, HttpCallback callback) {
        execute(request(AppCons.BASE_URL + method).post(jsonBody(params)).build(), callback);
    }

    public void sendPutRequest(String method, Map<String, Object> params, HttpCallback callback) {
        execute(request(AppCons.BASE_URL + method).put(jsonBody(params)).build(), callback);
    }

    /**
     * url is used exactly as given, without AppCons.BASE_URL. The file goes out as a form part
     * named "file", carrying its own name and the octet-stream type.
     */
    public void uploadFile(String url, File file, HttpCallback callback) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        execute(request(url).post(body).build(), callback);
    }

    private RequestBody jsonBody(Map<String, Object> params) {
        // A null map becomes an empty HashMap, so the body is "{}" rather than the text "null".
        return RequestBody.create(JSON_TYPE, JSON.toJSONString(params == null ? new HashMap<String, Object>() : params));
    }

    private Request.Builder request(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        // AppCons.token is read each time a request is built, so a token set later applies to the
        // next request without rebuilding the client.
        if (!TextUtils.isEmpty(AppCons.token)) {
            builder.header("token", AppCons.token);
        }
        return builder;
    }

    private void execute(Request request, final HttpCallback callback) {
        // enqueue runs the call and its callbacks on OkHttp's own threads, which is why every
        // result goes through deliver.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, false, "{}");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read before the status check so that error responses can pass
                    // their body along too.
                    String body = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        deliver(callback, true, body);
                    } else {
                        // A non-2xx answer with a blank body, for example 500 with "  ", is
                        // reported as error("{}"), so the error text is never blank.
                        deliver(callback, false, TextUtils.isEmpty(body.trim()) ? "{}" : body);
                    }
                } catch (IOException e) {
                    deliver(callback, false, "{}");
                } finally {
                    // Closing in finally releases the connection whether reading the body worked
                    // or threw.
                    response.close();
                }
            }
        });
    }

    private void deliver(final HttpCallback callback, final boolean ok, final String result) {
        // Posting to a main-looper Handler runs success or error on the UI thread after the
        // current main-thread work. That includes the invalid-URL case, which never reached the
        // network.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.success(result);
                } else {
                    callback.error(result);
                }
            }
        });
    }
}
