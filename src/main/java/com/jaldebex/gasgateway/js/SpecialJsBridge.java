/*
 * Exposes methods that pages inside an AgentWeb view call from JavaScript: read the login token,
 * open a page or the login screen, pick or shoot a photo and upload it, go back, close, log out
 * and bind an account. Most methods parse the argument as JSON and read its callback field, the
 * name of a page function that quickCallJs later calls with the result. JavascriptInterface
 * methods run off the UI thread, so work that touches the web view or dialogs is posted through
 * runOnUiThread. Both photo methods end in uploadFile, compressing first only for files over 1024
 * bytes.
 */
package com.jaldebex.gasgateway.js;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldebex.gasgateway.BindAccountActivity;
import com.jaldebex.gasgateway.LoginActivity;
import com.jaldebex.gasgateway.WebviewActivity;
import com.jaldebex.gasgateway.common.AppCons;
import com.jaldebex.gasgateway.okhttp.HttpCallback;
import com.jaldebex.gasgateway.okhttp.OkHttpHelper;
import com.jaldebex.gasgateway.utils.PictureCompressUtil;
import com.jaldebex.gasgateway.widget.LoadingDialog;
import com.just.agentweb.AgentWeb;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 供H5调用的jsbridge
 */
public class SpecialJsBridge {

    /**
     * Used for the page URL check, for calling page callbacks and for back navigation.
     */
    AgentWeb mAgentWeb = null;
    /**
     * Most methods cast this to Activity for runOnUiThread or finish without checking, so it must
     * be an Activity; only goback checks first.
     */
    Context mContext = null;

    LoadingDialog dialog;
    public SpecialJsBridge(AgentWeb agentWeb,Context context){
        this.mAgentWeb = agentWeb;
        this.mContext = context;
        dialog = new LoadingDialog(mContext,"上传中文件...");
    }

    /*
    * 获取用户信息
    * **/
    @android.webkit.JavascriptInterface
    public void jsgetuserinfo(String argument){
        Toast.makeText(mContext,"获取用户信息："+argument,Toast.LENGTH_SHORT).show();
        // Input that is not a JSON object throws here on the bridge thread, and nothing is sent
        // back to the page.
        JSONObject js = JSON.parseObject(argument);
        String callbackkey = js.getString("callback");
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //仅向服务端同源页面提供token
                Uri page = Uri.parse(String.valueOf(mAgentWeb.getWebCreator().getWebView().getUrl()));
                Uri own = Uri.parse(AppCons.BASE_URL);
                // Scheme and authority (host, port and any user info) must both match BASE_URL; a
                // page on the same host but another port has a different authority, so it never
                // receives the callback.
                if (TextUtils.equals(page.getScheme(), own.getScheme()) && TextUtils.equals(page.getAuthority(), own.getAuthority())) {
                    mAgentWeb.getJsAccessEntrace().quickCallJs(callbackkey,AppCons.token);
                }
            }
        });
    }

    /*
    * 登录方法
    * **/
    @android.webkit.JavascriptInterface
    public void jslogin(String argument){
        // The argument is ignored.
        mContext.startActivity(new Intent(mContext, LoginActivity.class));
    }

    /*
    * 打开新页面方法
    *
    * {
    *   title:"",
    *   url:""
    * }
    * **/
    @android.webkit.JavascriptInterface
    public void jsopenview(String argument){
        JSONObject js = JSON.parseObject(argument);
        // Does nothing unless url is present and non-empty; a missing title is passed on as a null
        // extra.
        if(js.containsKey("url") && !TextUtils.isEmpty(js.getString("url"))){
            Intent it = new Intent(mContext, WebviewActivity.class);
            it.putExtra("title",js.containsKey("title") ? js.getString("title"):null);
            it.putExtra("url",js.getString("url"));
            mContext.startActivity(it);
        }
    }

    /*
    * 显示上传参数
    * **/
    @android.webkit.JavascriptInterface
    public void jsupload(String argument){
        // Only shows the argument in a toast; the real upload path is jsopenphotoalbum or
        // jsopencamer.
        Toast.makeText(mContext,"上传图片参数："+argument,Toast.LENGTH_SHORT).show();
    }

    /*
    * 打开手机相册选择图片并上传
    * **/

    @android.webkit.JavascriptInterface
    public void jsopenphotoalbum(String argument){
        JSONObject js = JSON.parseObject(argument);
        String callbackkey = js.getString("callback");

        // singleChoice limits the pick to one image, which is why the result handler reads only
        // index 0.
        Album.image(mContext)
                .singleChoice()

                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, ArrayList<AlbumFile> result) {
                        final File f = new File(result.get(0).getPath());
                        Log.i("TAGLENGTH",f.length() + "  ");

                        // Example: a 3,000,000-byte photo is decoded and recompressed on a worker
                        // thread, while a 900-byte file is uploaded unchanged; the same 1024 is
                        // passed to compressAndGenImage.
                        if(f.length() > 1024){
                            //文件大于1024字节时先在子线程压缩再上传
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The copy is named with the current millis followed by the
                                    // original name, so picking the same photo twice gives
                                    // different files, and it sits directly in getFilesDir, which
                                    // uploadFile's isTemp check depends on.
                                    File cfile = new File(mContext.getFilesDir() + File.separator+System.currentTimeMillis()+f.getName());

                                    // BitmapFactory.decodeFile returns null for a file it cannot
                                    // decode; decoding and compressing here keeps that work off
                                    // the UI thread.
                                    Bitmap b = BitmapFactory.decodeFile(f.getAbsolutePath());

                                    try {

                                        new PictureCompressUtil().compressAndGenImage(b, cfile.getAbsolutePath(), 1024);
                                        Log.i("TAGLENGTH",cfile.length() + "  ");
                                        ((Activity)mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                uploadFile(callbackkey,cfile);
                                            }
                                        });
                                    } catch (Exception e) {
                                        // On any compression failure the user gets a toast and the
                                        // page's callback is never called.
                                        e.printStackTrace();
                                        ((Activity)mContext).runOnUiThread(() -> AppCons.showErrorToast(mContext,"文件上传失败"));
                                    }
                                }
                            }).start();

                        }else{
                            // The user's file is uploaded unchanged; uploadFile deletes it only if
                            // it sits directly in getFilesDir.
                            uploadFile(callbackkey,f);
                        }
                    }
                })

                .start();
    }

    /**
     * 后退
     */
    @android.webkit.JavascriptInterface
    public void goback(){
        if(mContext instanceof Activity) {

            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When AgentWeb does not handle the back step itself, the hosting Activity is
                    // finished instead.
                    if (!mAgentWeb.back()) {
                        ((Activity)mContext).finish();
                    }
                }
            });

        }
    }

    /*
    * 打开相机拍摄照片
    *
    * **/
    @android.webkit.JavascriptInterface
    public void jsopencamer(String argument){
        JSONObject js = JSON.parseObject(argument);
        String callbackkey = js.getString("callback");
        // Same flow as jsopenphotoalbum, except that result is the path of the captured image.
        Album.camera(mContext)
                .image()

                .onResult(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, String result) {
                        final File f = new File(result);
                        Log.i("TAGLENGTH",f.length() + "  ");

                        if(f.length() > 1024){
                            //文件大于1024字节时先在子线程压缩再上传
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    File cfile = new File(mContext.getFilesDir() + File.separator+System.currentTimeMillis()+f.getName());

                                    Bitmap b = BitmapFactory.decodeFile(f.getAbsolutePath());

                                    try {

                                        new PictureCompressUtil().compressAndGenImage(b, cfile.getAbsolutePath(), 1024);
                                        Log.i("TAGLENGTH",cfile.length() + "  ");
                                        ((Activity)mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                uploadFile(callbackkey,cfile);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ((Activity)mContext).runOnUiThread(() -> AppCons.showErrorToast(mContext,"文件上传失败"));
                                    }
                                }
                            }).start();

                        }else{
                            uploadFile(callbackkey,f);
                        }
                    }
                })
                .start();
    }

    /**
     * Must run on the UI thread since it shows a dialog; sends cfile to the upload service and
     * passes the response text to the page function named by callbackkey.
     */
    private void uploadFile(final String callbackkey,final File cfile){
        // Each upload gets its own dialog, so each callback closes the one it opened.
        final LoadingDialog dialog = new LoadingDialog(mContext,"文件上传中...");
        dialog.show();
        //只删除压缩生成的临时文件，不删除用户的原图
        final boolean isTemp = mContext.getFilesDir().equals(cfile.getParentFile());
        OkHttpHelper.getInstance().uploadFile("http://203.0.113.10:3003/jaldebex-app_file-service/updaload", cfile, new HttpCallback() {
            @Override
            public void success(String result) {
                dialog.close();
                // The server's response string reaches the page unchanged, and the temporary copy
                // is removed only after the request has finished.
                mAgentWeb.getJsAccessEntrace().quickCallJs(callbackkey,result);
                if (isTemp) cfile.delete();
            }

            @Override
            public void error(String err) {
                dialog.close();
                if (isTemp) cfile.delete();
                // On error the page's callback is not called; only the toast tells the user.
                AppCons.showErrorToast(mContext,"文件上传失败");
            }
        });
    }

    /*
    *
    * 注销
    * **/
    @android.webkit.JavascriptInterface
    public void jslogout(){
        // With the token cleared, a later jsgetuserinfo from a matching page passes an empty
        // string to its callback.
        AppCons.token = "";
        mContext.startActivity(new Intent(mContext,LoginActivity.class));
    }

    /*
    * 关闭窗口
    * */
    @android.webkit.JavascriptInterface
    public void jscloseview(){
        ((Activity)mContext).finish();
    }

    /*
    * 绑定user
    * **/
    public static Handler handler;
    /**
     * Stores a one-shot Handler in the static field; its first message calls the page callback
     * with no arguments. A second gobinduser call replaces it, so only the latest page callback
     * fires.
     */
    @android.webkit.JavascriptInterface
    public void gobinduser(String argument){
        JSONObject js = JSON.parseObject(argument);
        final String callbackkey = js.getString("callback");

        Intent it = new Intent(mContext, BindAccountActivity.class);
        it.putExtra("isSelect",false);
        mContext.startActivity(it);

        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                mAgentWeb.getJsAccessEntrace().quickCallJs(callbackkey);
                super.handleMessage(msg);
                // Cleared after one message, so each gobinduser call yields at most one callback
                // and senders find null afterwards.
                handler = null;
            }
        };

    }

    /*
    * 获取call back
    * **/
    private String getCallBack(String args){
        return getValueByKey(args,"callback");
    }

    /*
    * 根据key获取值
    * **/
    private String getValueByKey(String jsonStr,String key){
        // Returns the value as a string, or an empty string when the key is missing or empty or
        // the JSON does not parse.
        try{
            JSONObject json = JSON.parseObject(jsonStr);
            if(!TextUtils.isEmpty(json.getString(key))){
                return json.getString(key);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same checks as getValueByKey, but yields a new empty JSONObject whenever the key is missing
     * or parsing fails.
     */
    private JSONObject getJSonObjectByKey(String jsonStr,String key){
        try{
            JSONObject json = JSON.parseObject(jsonStr);
            if(!TextUtils.isEmpty(json.getString(key))){
                return json.getJSONObject(key);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /*
     * 当没有用户信息时，向H5传递空参数
     * */
    private void nullUserToH5(String argument){
        // Builds an object whose six user fields are all empty strings and passes it to the
        // callback named in argument; a missing callback name becomes an empty string.
        Map<String, Object> data = new HashMap<>();

        data.put("phone","");
        data.put("nickname","");
        data.put("userid","");
        data.put("headimg","");
        data.put("role","");
        data.put("uat","");

        String d = JSON.toJSONString(data);
        mAgentWeb.getJsAccessEntrace().quickCallJs(getCallBack(argument),d);
    }

}
