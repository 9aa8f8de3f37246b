/*
 * Runs a sign-up screen through data binding: a Presenter inner class receives view events,
 * updates the UserInfo model and starts registration. Getting an SMS code takes two steps. The
 * phone field must be filled, then a dialog fetches a server-issued picture code whose id is kept
 * as the ImageView tag, and confirming sends the typed code plus that id to the SMS endpoint. A
 * successful send starts a one-second countdown on the code button. Registration checks each field
 * locally, hashes the password with AppCons.md5, posts the form, and on success stores the
 * returned token in AppCons.token and closes.
 */
package com.jaldebex.gasgateway;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.jaldebex.gasgateway.common.AppCons;
import com.jaldebex.gasgateway.databinding.ActivityRegisteBinding;
import com.jaldebex.gasgateway.entity.UserInfo;
import com.jaldebex.gasgateway.okhttp.BaseParse;
import com.jaldebex.gasgateway.okhttp.HttpCallback;
import com.jaldebex.gasgateway.okhttp.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class RegisteActivity extends AppCompatActivity {

    /**
     * Handler object passed to the layout through setPresenter; each state change sets userinfo on
     * the binding again so bound views refresh.
     */
    public class Presenter {

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Copies the typed text into accountNum and rebinds so expressions that depend on it
            // are evaluated again.
            userinfo.accountNum = s.toString();
            binding.setUserinfo(userinfo);
        }

        public void onClick(View view) {
            int id = view.getId();
            // Dispatches by view id: back closes the screen, tv_changetype toggles the mode and
            // tv_getphonecode opens the picture-code dialog.
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.tv_changetype) {
                // Flips between code-based and password modes; rebinding is what makes the layout
                // show the change.
                userinfo.isCodeLogin = !userinfo.isCodeLogin;
                binding.setUserinfo(userinfo);
            } else if (id == R.id.tv_getphonecode) {
                showCodeDialog();
            }
        }

        public void onClickListenerBinding(UserInfo userInfo) {
            // The UserInfo argument is not read; registe() takes every value straight from the
            // bound EditTexts.
            registe();
        }
    }

    ActivityRegisteBinding binding;

    UserInfo userinfo = new UserInfo();

    /**
     * timer drives the resend countdown and times holds the seconds left; both are reset on each
     * successful SMS send.
     */
    Timer timer = new Timer();
    int times = 60;
    Timer timer2 = new Timer();
    int times2 = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_registe);

        binding.setUserinfo(userinfo);
        binding.setPresenter(new Presenter());
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any running countdown task so it no longer posts UI updates after the
        // activity is destroyed.
        timer.cancel();
        timer2.cancel();
        super.onDestroy();
    }

    /**
     * ---------------------------------验证码逻辑------------------------------------
     */

    private void showCodeDialog() {
        // The SMS request puts the phone number in its path, so the dialog is not opened while the
        // field is empty.
        if (TextUtils.isEmpty(binding.etPhone.getText())) {
            AppCons.showWarningToast(this, "手机号码是不能为空");
            return;
        }

        View dialogview = LayoutInflater.from(this).inflate(R.layout.dialog_image_verify, null);

        // The dialog wraps the inflated layout; its buttons are wired below through closures over
        // iv, et and dialog.
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(dialogview);
        dialog.show();

        ImageView iv = dialogview.findViewById(R.id.iv_code);
        EditText et = dialogview.findViewById(R.id.et_code);

        // Loads the first picture at once; the refresh icon runs the same request into the same
        // ImageView, replacing both bitmap and tag.
        getImageCode(iv);

        dialogview.findViewById(R.id.iv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageCode(iv);
            }
        });

        dialogview.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et.getText())) {
                    AppCons.showWarningToast(RegisteActivity.this, "请输入图形验证码");
                    return;
                }
                // The tag is set only after getImageCode parses a reply, so null means no picture
                // id is available to send.
                if (iv.getTag() == null) {
                    AppCons.showWarningToast(RegisteActivity.this, "图形验证码获取失败，请刷新");
                    return;
                }
                //获取手机验证码
                getVerifyCode(et.getText().toString(), iv.getTag().toString());
                // The dialog closes right after the request is issued; the outcome is reported
                // only through toasts.
                dialog.dismiss();
            }
        });

        dialogview.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void getImageCode(final ImageView imageView) {

        Map<String, Object> map = new HashMap<>();
        // Asks for a 200x100 picture with a 4-character code; the JSON reply carries the picture
        // as Base64 under image and its key under id.
        map.put("imagewidth", 200);
        map.put("imageheight", 100);
        map.put("codelength", 4);

        OkHttpHelper.getInstance().sendGetRequestWithUrl("http://203.0.113.10:3003/jaldebex-app_file-service/pic-vericode/", "", map, new HttpCallback() {
            @Override
            public void success(String resp) {
                try {
                    JSONObject object = new JSONObject(resp);
                    // Base64 is decoded to bytes and then to a Bitmap; the tag is set last, so a
                    // failure before it keeps whatever tag was there and only shows a toast.
                    byte[] bytes = Base64.decode(object.getString("image"), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    imageView.setImageBitmap(bitmap);
                    imageView.setTag(object.getString("id"));
                } catch (Exception e) {
                    AppCons.showErrorToast(RegisteActivity.this, "图形验证码获取失败");
                }
            }

            @Override
            public void error(String resp) {
                AppCons.showErrorToast(RegisteActivity.this, "图形验证码获取失败");
            }
        });
    }

    private void getVerifyCode(String imageCode, String imageCodeId) {

        Map<String, Object> map = new HashMap<>();
        // Sends the typed picture code, the id taken from the tag and the fixed yeWuDaiMa value;
        // the phone number goes in the URL path after AppCons.ApiMethod.DUANXIN.
        map.put("tuXingYanZhengMa", imageCode);
        map.put("tuXingYanZhengMaBianHao", imageCodeId);
        map.put("yeWuDaiMa", "1001");

        OkHttpHelper.getInstance().sendPostRequest(AppCons.ApiMethod.DUANXIN + "/" + binding.etPhone.getText().toString(), map, new HttpCallback() {

            @Override
            public void success(String resp) {

                com.alibaba.fastjson.JSONObject object = JSON.parseObject(resp);

                // Only jieGuo equal to "1" counts as sent; any other value or a missing key shows
                // the failure toast.
                if (object.containsKey("jieGuo") && object.getString("jieGuo").equals("1")) {

                    AppCons.showSuccessToast(RegisteActivity.this, "验证码已发送成功");

                    // A cancelled Timer cannot take new tasks, so it is replaced; cancelling first
                    // also means a second successful send restarts the countdown instead of
                    // running two.
                    timer.cancel();
                    timer = new Timer();
                    times = 60;
                    // First tick at delay 0, then one every 1000 ms; the work is posted to the UI
                    // thread because it touches views.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Decrementing first makes the first tick show 59; after 60
                                    // ticks times reaches 0, the timer stops and the button is
                                    // enabled again.
                                    times--;
                                    if (times == 0 && timer != null) {
                                        timer.cancel();
                                        binding.tvGetphonecode.setEnabled(true);
                                        binding.tvGetphonecode.setText("获取验证码");
                                    } else {
                                        binding.tvGetphonecode.setEnabled(false);
                                        binding.tvGetphonecode.setText(times + "秒后重试");
                                    }
                                }
                            });
                        }
                    }, 0, 1000);

                } else {
                    AppCons.showErrorToast(RegisteActivity.this, "验证码发送失败，请核对手机号是否正确");
                }
            }

            @Override
            public void error(String resp) {

                // Error bodies are parsed as JSON; a non-empty des is shown as is, otherwise a
                // generic server error toast appears.
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(resp);
                if (object.containsKey("des") && !TextUtils.isEmpty(object.getString("des"))) {
                    AppCons.showErrorToast(RegisteActivity.this, object.getString("des"));
                } else {
                    AppCons.showErrorToast(RegisteActivity.this, "服务端异常，请稍后再试");
                }
            }
        });
    }

    /**
     * 注册请求
     */
    private void registe() {

        // Checks run in order: phone, password, email, name, SMS code, then whether etSecpsw
        // matches the password; the first failure shows its toast and returns without a request.
        if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
            AppCons.showWarningToast(this, "手机号码不能为空");
            return;
        }

        if (TextUtils.isEmpty(binding.etPassword.getText().toString())) {
            AppCons.showWarningToast(this, "密码不能为空");
            return;
        }

        if (TextUtils.isEmpty(binding.etEmail.getText().toString())) {
            AppCons.showWarningToast(this, "邮箱不能为空");
            return;
        }

        if (TextUtils.isEmpty(binding.etName.getText().toString())) {
            AppCons.showWarningToast(this, "姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(binding.etPhonecode.getText().toString())) {
            AppCons.showWarningToast(this, "验证码不能为空");
            return;
        }

        if (!binding.etPassword.getText().toString().equals(binding.etSecpsw.getText().toString())) {
            AppCons.showWarningToast(this, "两次密码输入不一致");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // Only the digest from AppCons.md5 is sent for the password; the other fields go as typed.
        map.put("miMa", AppCons.md5(binding.etPassword.getText().toString()));
        map.put("shouJiHao", binding.etPhone.getText().toString());
        map.put("yanZhengMa", binding.etPhonecode.getText().toString());
        map.put("youXiang", binding.etEmail.getText().toString());
        map.put("xingMing", binding.etName.getText().toString());

        OkHttpHelper.getInstance().sendPostRequest(AppCons.ApiMethod.ZHUCE, map, new HttpCallback() {
            @Override
            public void success(String resp) {
                // BaseParse reads the token field as a String; when it reports success the value
                // is stored in AppCons.token before the screen closes.
                BaseParse<String> baseParse = new BaseParse<>(resp, "token", String.class);
                if (baseParse.isSuc()) {
                    AppCons.token = baseParse.data;
                    AppCons.showSuccessToast(RegisteActivity.this, "注册成功");
                    finish();
                } else {
                    AppCons.showErrorToast(RegisteActivity.this, "注册失败，请稍后再试");
                }
            }

            @Override
            public void error(String resp) {

                // Same handling as the SMS error path: server des text if present, otherwise the
                // generic message.
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(resp);
                if (object.containsKey("des") && !TextUtils.isEmpty(object.getString("des"))) {
                    AppCons.showErrorToast(RegisteActivity.this, object.getString("des"));
                } else {
                    AppCons.showErrorToast(RegisteActivity.this, "服务端异常，请稍后再试");
                }
            }
        });
    }

}
