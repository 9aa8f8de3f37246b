/*
 * Shows a form for one account number, posts it to the binding endpoint, and reports the result
 * with toasts. onCreate inflates the layout through data binding. It wires the back icon to finish
 * and the confirm button to bind. bind trims the input and stops early when it is empty, then
 * sends it under the key huHao. The success callback treats only a jieGuo value of 1 as success;
 * it then signals SpecialJsBridge's static handler with message 0 when one is set, and closes the
 * screen.
 */
package com.jaldebex.gasgateway;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldebex.gasgateway.common.AppCons;
import com.jaldebex.gasgateway.databinding.ActivityBindAccountBinding;
import com.jaldebex.gasgateway.js.SpecialJsBridge;
import com.jaldebex.gasgateway.okhttp.HttpCallback;
import com.jaldebex.gasgateway.okhttp.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

public class BindAccountActivity extends AppCompatActivity {

    ActivityBindAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_account);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
    }

    /**
     * When the trimmed text is empty, only a warning toast is shown, so input made of spaces alone
     * never reaches the server.
     */
    private void bind() {
        String huHao = binding.etHuhao.getText().toString().trim();
        if (TextUtils.isEmpty(huHao)) {
            AppCons.showWarningToast(this, "请输入户号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("huHao", huHao);
        OkHttpHelper.getInstance().sendPostRequest(AppCons.ApiMethod.BANGDING, map, new HttpCallback() {
            @Override
            public void success(String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                // containsKey is checked first, so a reply without jieGuo takes the failure branch
                // instead of reading a missing value; any other value, for example 0, also counts
                // as failure.
                if (jsonObject.containsKey("jieGuo") && jsonObject.getShort("jieGuo") == 1) {
                    AppCons.showSuccessToast(BindAccountActivity.this, "绑定成功");
                    // The handler is a static field that may never have been assigned, so the null
                    // check lets the bind still complete and close the screen without it.
                    if (SpecialJsBridge.handler != null) {
                        SpecialJsBridge.handler.sendEmptyMessage(0);
                    }
                    finish();
                } else {
                    AppCons.showErrorToast(BindAccountActivity.this, "绑定失败");
                }
            }

            @Override
            public void error(String err) {
                JSONObject jsonObject = JSON.parseObject(err);
                // Shows the server's des text when it is present and non-empty; otherwise a
                // generic error toast is shown.
                if (jsonObject.containsKey("des") && !TextUtils.isEmpty(jsonObject.getString("des"))) {
                    AppCons.showErrorToast(BindAccountActivity.this, jsonObject.getString("des"));
                } else {
                    AppCons.showErrorToast(BindAccountActivity.this, "服务端异常，请稍后再试");
                }
            }
        });
    }
}
