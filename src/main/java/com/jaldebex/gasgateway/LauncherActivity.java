/*
 * Startup screen that decides where the user goes first. It closes at once if the app was only
 * brought back to the front. Otherwise it makes sure every permission in PERMISSIONS_REQUIRED is
 * granted, asking for them if needed, and only then tries a silent login with the account and
 * password cached by LoginActivity. A returned token is stored in AppCons.token and leads to
 * HomeActivity. No cached account, an empty token or a request error each lead to LoginActivity,
 * and a refused permission just closes this screen.
 */
package com.jaldebex.gasgateway;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.jaldebex.gasgateway.common.AppCons;
import com.jaldebex.gasgateway.okhttp.BaseParse;
import com.jaldebex.gasgateway.okhttp.HttpCallback;
import com.jaldebex.gasgateway.okhttp.OkHttpHelper;
import com.jaldebex.gasgateway.utils.ACache;

import java.util.HashMap;
import java.util.Map;

/**
 * 启动页
 */
public class LauncherActivity extends Activity {

    //  所请求的权限
    private static final String[] PERMISSIONS_REQUIRED = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    //  权限请求码
    private static final int PERMISSIONS_REQUEST_CODE = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //  应用已在后台运行、被带回前台时直接关闭启动页
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //  finish该Activity
            finish();
            // The return keeps the permission check and login from running after finish(), which
            // does not stop onCreate by itself.
            return;
        }

        //  检查是否有所需权限
        if (allPermissionsGranted()) {
            doAfterPermissionsGranted();
        } else {
            // The outcome arrives in onRequestPermissionsResult under the same request code.
            ActivityCompat.requestPermissions(this, PERMISSIONS_REQUIRED, PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CODE) {  //  仅当请求码相符时，才去执行
            // Re-checks every permission instead of reading grantResults, so a single denied
            // permission shows the error toast and closes this screen.
            if (allPermissionsGranted()) {
                doAfterPermissionsGranted();
            } else {
                AppCons.showErrorToast(this, "未获取到必须的权限");
                finish();
            }
        }
    }

    /**
     * 权限申请通过后执行
     */
    private void doAfterPermissionsGranted() {
        ACache aCache = ACache.get(this);
        String account = aCache.getAsString("account");
        String password = aCache.getAsString("password");
        // Only the account decides this branch. An empty or absent cached account means no earlier
        // password login was cached, so the user is sent to LoginActivity.
        if (TextUtils.isEmpty(account)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            pswLogin(account, password);
        }
    }

    private void pswLogin(final String account, String password) {
        Map<String, Object> paramsMap = new HashMap<>();
        // The cached password is already the md5 digest that LoginActivity wrote, so it is sent as
        // stored without hashing again.
        paramsMap.put("miMa", password);
        paramsMap.put("zhangHao", account);
        OkHttpHelper.getInstance().sendPostRequest(AppCons.ApiMethod.MMDENGLU, paramsMap, new HttpCallback() {
            @Override
            public void success(String result) {
                BaseParse<String> parse = new BaseParse<>(result, "token", String.class);
                if (!TextUtils.isEmpty(parse.data)) {
                    startActivity(new Intent(LauncherActivity.this, HomeActivity.class));
                    // LoginActivity.onResume checks this shared token to skip its own screen.
                    AppCons.token = parse.data;
                    AppCons.showSuccessToast(LauncherActivity.this, "登陆成功");
                    finish();
                } else {
                    AppCons.showErrorToast(getApplicationContext(), "登陆失败，请确认登录信息是否正确");
                    Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public void error(String des) {
                // The error text is parsed as JSON, and its "des" message is shown when present
                // and non-empty; otherwise a generic server message appears. In both cases the
                // user falls back to LoginActivity.
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(des);
                if (jsonObject.containsKey("des") && !TextUtils.isEmpty(jsonObject.getString("des"))) {
                    AppCons.showErrorToast(getApplicationContext(), jsonObject.getString("des"));
                } else {
                    AppCons.showErrorToast(getApplicationContext(), "服务端异常，请稍后再试");
                }
                Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                startActivity(intent);

                finish();
            }
        });
    }

    /**
     * 检查权限是否已经申请通过
     */
    private boolean allPermissionsGranted() {
        for (String permission : PERMISSIONS_REQUIRED) {
            // Returns false at the first permission that is not granted.
            if (ContextCompat.checkSelfPermission(getBaseContext(), permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the transition for every finish() call on this
        // screen, including those in the callbacks above.
        overridePendingTransition(0, 0);
    }
}
