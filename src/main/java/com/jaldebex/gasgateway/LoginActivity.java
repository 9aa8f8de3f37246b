/*
 * Login screen offering password login and SMS code login, switched by userinfo.isCodeLogin. Text
 * input and clicks reach the activity through the data-bound Presenter, which writes each change
 * into the shared UserInfo and binds it again so layout expressions see the current values. An SMS
 * code can be requested only after an image captcha: showCodeDialog fetches the image and its id
 * through getImageCode, getVerifyCode sends the typed answer with that id, and a 60-second
 * countdown then locks the request button. Either login stores the returned token in AppCons.token
 * and opens HomeActivity. Only password login also caches the account and hashed password that
 * LauncherActivity uses for silent login.
 */
package com.jaldebex.gasgateway;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.jaldebex.gasgateway.common.AppCons;
import com.jaldebex.gasgateway.databinding.ActivityLoginBinding;
import com.jaldebex.gasgateway.entity.UserInfo;
import com.jaldebex.gasgateway.okhttp.BaseParse;
import com.jaldebex.gasgateway.okhttp.HttpCallback;
import com.jaldebex.gasgateway.okhttp.OkHttpHelper;
import com.jaldebex.gasgateway.utils.ACache;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    ActivityLoginBinding binding;
    TextView yinsizhengce;
    /**
     * This single UserInfo instance is shared by the binding and every network call; it is changed
     * in place, never replaced.
     */
    UserInfo userinfo = new UserInfo();
    /**
     * Drives the resend countdown. It is replaced by a new Timer each time a code is sent and is
     * cancelled in onDestroy.
     */
    Timer timer = new Timer();
    /**
     * Seconds left in the countdown, reset to 60 before each new one.
     */
    int times = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setUserinfo(userinfo);
        binding.setPresenter(new Presenter());
        setTopPadding();
    }

    public void setTopPadding() {
        // The cast assumes topPadding sits in a LinearLayout. Its height is set to the status bar
        // height so the content starts below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.topPadding.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        binding.topPadding.setLayoutParams(layoutParams);
    }


    public int getStatusBarHeight() {
        Resources resources = this.getResources();
        // Looks up the platform's own status_bar_height dimension by name, since it is not one of
        // the app's resources.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    @Override
    protected void onResume() {
        // A token already present in AppCons means a login has succeeded in this process, so this
        // screen is skipped.
        if (!TextUtils.isEmpty(AppCons.token)) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    public class Presenter {
        /**
         * Matches the onTextChanged signature used by data-binding text listeners; only the full
         * text s is used.
         */
        public void onAccountChanged(CharSequence s, int start, int before, int count) {
            userinfo.accountNum = s.toString();
            // Setting the same object again makes the binding re-evaluate the layout expressions
            // that read userinfo.
            binding.setUserinfo(userinfo);
        }

        public void onPasswordChanged(CharSequence s, int start, int before, int count) {
            userinfo.password = s.toString();
            binding.setUserinfo(userinfo);
        }

        public void onCodeChanged(CharSequence s, int start, int before, int count) {
            userinfo.phoneCode = s.toString();
            binding.setUserinfo(userinfo);
        }

        public void onClick(View view) {
            // Any view id not listed here is ignored.
            switch (view.getId()) {
                case R.id.tv_toregiste:
                    startActivity(new Intent(LoginActivity.this, RegisteActivity.class));
                    break;
                case R.id.tv_getcode:
                    showCodeDialog();
                    break;

                case R.id.tv_changetype:
                    // Flips between password and code mode, and the rebind pushes the new mode to
                    // the layout.
                    userinfo.isCodeLogin = !userinfo.isCodeLogin;
                    binding.setUserinfo(userinfo);
                    break;
            }
        }

        public void onClickListenerBinding(UserInfo info) {
            // The request follows the mode that is current at click time.
            if (info.isCodeLogin) {
                codeLogin();
            } else {
                pswLogin();
            }
        }

        public void onClickYinsizhengce(View view) {
            Uri uri = Uri.parse("http://policy.example:7101/privacy/app/");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }


    private void showCodeDialog() {
        // The phone number is needed first because getVerifyCode puts it into the request path.
        if (TextUtils.isEmpty(binding.getUserinfo().accountNum)) {
            AppCons.showWarningToast(this, "手机号码是不能为空");
            return;
        }
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_image_verify, null);
        // The dialog is shown before any image arrives, and getImageCode fills it in
        // asynchronously.
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(view);
        dialog.show();
        final ImageView iv = view.findViewById(R.id.iv_code);
        final EditText et = view.findViewById(R.id.et_code);
        getImageCode(iv);
        view.findViewById(R.id.iv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageCode(iv);
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et.getText())) {
                    AppCons.showWarningToast(LoginActivity.this, "请输入图形验证码");
                    return;
                }
                // The tag holds the captcha id set by a successful getImageCode. Null means no
                // image has loaded yet or every fetch so far has failed.
                if (iv.getTag() == null) {
                    AppCons.showWarningToast(LoginActivity.this, "图形验证码获取失败，请刷新");
                    return;
                }
                // The dialog closes right after the request is sent, whatever its outcome.
                getVerifyCode(et.getText().toString(), iv.getTag().toString());
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取图片验证码
     */
    private void getImageCode(final ImageView iv) {
        Map<String, Object> parMap = new HashMap<>();
        // Asks for a 200 by 100 pixel image with 4 characters.
        parMap.put("imagewidth", 200);//图片宽
        parMap.put("imageheight", 100);//图片高
        parMap.put("codelength", 4);//字符个数
        OkHttpHelper.getInstance().sendGetRequestWithUrl("http://203.0.113.10:3003/app_file-service/pic-vericode/", "", parMap, new HttpCallback() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // The response carries the image as Base64 text under "image" and its id under
                    // "id". A missing field or malformed Base64 lands in the catch. The tag is set
                    // only after the image, so a failure never leaves a new id without its
                    // picture.
                    byte[] bitmapArray = Base64.decode(jsonObject.getString("image"), Base64.DEFAULT);
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);

                    iv.setImageBitmap(bitmap);
                    iv.setTag(jsonObject.getString("id"));
                } catch (Exception e) {
                    AppCons.showErrorToast(LoginActivity.this, "图形验证码获取失败");
                }
            }

            @Override
            public void error(String des) {
                AppCons.showErrorToast(LoginActivity.this, "图形验证码获取失败");
            }
        });
    }

    private void getVerifyCode(String tuXingYanZhengMa, String tuXingYanZhengMaBianHao) {
        Map<String, Object> map = new HashMap<>();
        map.put("tuXingYanZhengMa", tuXingYanZhengMa);
        map.put("tuXingYanZhengMaBianHao", tuXingYanZhengMaBianHao);
        map.put("yeWuDaiMa", "1002");
        // The target is DUANXIN followed by "/" and the phone number entered on this screen.
        OkHttpHelper.getInstance().sendPostRequest(AppCons.ApiMethod.DUANXIN + "/" + userinfo.accountNum, map, new HttpCallback() {
            @Override
            public void success(String result) {
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                // Only a jieGuo of "1" counts as sent; anything else, including a missing field,
                // shows the generic error.
                if (jsonObject.containsKey("jieGuo") && jsonObject.getString("jieGuo").equals("1")) {
                    AppCons.showSuccessToast(LoginActivity.this, "验证码已发送成功");
                    // A cancelled java.util.Timer cannot schedule again, so the old one is
                    // cancelled, stopping any running countdown, and a fresh one is created.
                    timer.cancel();
                    timer = new Timer();
                    times = 60;
                    // Fires at once and then every 1000 ms on the timer's own thread. Each tick is
                    // posted through runOnUiThread because views may only be touched on the main
                    // thread.
                    timer.schedule(new TimerTask() {
                        public void run() {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // Trace: times starts at 60, and the first tick makes it 59
                                    // and shows 59 in the button. The 60th tick brings it to 0,
                                    // which cancels the timer and re-enables the button with its
                                    // original text.
                                    times--;
                                    if (times == 0 && timer != null) {
                                        timer.cancel();
                                        binding.tvGetcode.setEnabled(true);
                                        binding.tvGetcode.setText("获取验证码");
                                    } else {
                                        binding.tvGetcode.setEnabled(false);
                                        binding.tvGetcode.setText(times + "秒后重试");
                                    }

                                }
                            });

                        }
                    }, 0, 1000);

                } else {
                    AppCons.showErrorToast(LoginActivity.this, "服务端异常，请稍后再试");
                }
            }

            @Override
            public void error(String des) {
                // The server's "des" message is preferred when present. Unlike LauncherActivity, a
                // failure leaves the user on this screen.
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(des);
                if (jsonObject.containsKey("des") && !TextUtils.isEmpty(jsonObject.getString("des"))) {
                    AppCons.showErrorToast(LoginActivity.this, jsonObject.getString("des"));
                } else {
                    AppCons.showErrorToast(LoginActivity.this, "服务端异常，请稍后再试");
                }

            }
        });
    }

    private void pswLogin() {
        if (TextUtils.isEmpty(userinfo.accountNum)) {
            AppCons.showWarningToast(this, "手机号码是不能为空");
            return;
        }
        if (TextUtils.isEmpty(userinfo.password)) {
            AppCons.showWarningToast(this, "密码不能为空");
            return;
        }
        final Map<String, Object> paramsMap = new HashMap<>();
        // The password is sent as its md5 digest rather than as typed.
        paramsMap.put("miMa", AppCons.md5(userinfo.password));
        paramsMap.put("zhangHao", userinfo.accountNum);
        OkHttpHelper.getInstance().sendPostRequest(AppCons.ApiMethod.MMDENGLU, paramsMap, new HttpCallback() {
            @Override
            public void success(String result) {
                BaseParse<String> parse = new BaseParse<>(result, "token", String.class);
                if (!TextUtils.isEmpty(parse.data)) {
                    ACache aCache = ACache.get(LoginActivity.this);
                    // Credentials are cached only after a token came back, so a failed attempt
                    // does not overwrite credentials cached earlier.
                    aCache.put("account", userinfo.accountNum);
                    aCache.put("password", AppCons.md5(userinfo.password));
                    startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                    // The token is shared through AppCons, and onResume here checks it.
                    AppCons.token = parse.data;
                    AppCons.showSuccessToast(LoginActivity.this, "登陆成功");
                    finish();
                } else {
                    // On an empty token the user stays on this screen to correct the input.
                    AppCons.showErrorToast(getApplicationContext(), "登陆失败，请确认登录信息是否正确");
                }

            }

            @Override
            public void error(String des) {
                // Handles the server's "des" message the same way as the other requests on this
                // screen.
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(des);
                if (jsonObject.containsKey("des") && !TextUtils.isEmpty(jsonObject.getString("des"))) {
                    AppCons.showErrorToast(getApplicationContext(), jsonObject.getString("des"));
                } else {
                    AppCons.showErrorToast(getApplicationContext(), "服务端异常，请稍后再试");
                }
            }
        });
    }

    private void codeLogin() {
        if (TextUtils.isEmpty(userinfo.accountNum)) {
            AppCons.showWarningToast(this, "手机号码是不能为空");
            return;
        }
        if (TextUtils.isEmpty(userinfo.phoneCode)) {
            AppCons.showWarningToast(this, "验证码不能为空");
            return;
        }
        final Map<String, Object> paramsMap = new HashMap<>();
        // The code is sent as typed. Unlike pswLogin, nothing is written to ACache on this path.
        paramsMap.put("yanZhengMa", userinfo.phoneCode);
        paramsMap.put("zhangHao", userinfo.accountNum);
        OkHttpHelper.getInstance().sendPostRequest(AppCons.ApiMethod.DXDENGLU, paramsMap, new HttpCallback() {
            @Override
            public void success(String result) {
                BaseParse<String> parse = new BaseParse<>(result, "token", String.class);
                if (!TextUtils.isEmpty(parse.data)) {
                    startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                    AppCons.token = parse.data;
                    AppCons.showSuccessToast(getApplicationContext(), "登陆成功");
                    finish();
                } else {
                    AppCons.showErrorToast(getApplicationContext(), "登陆失败，请确认登录信息是否正确");
                }

            }

            @Override
            public void error(String des) {
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(des);
                if (jsonObject.containsKey("des") && !TextUtils.isEmpty(jsonObject.getString("des"))) {
                    AppCons.showErrorToast(getApplicationContext(), jsonObject.getString("des"));
                } else {
                    AppCons.showErrorToast(getApplicationContext(), "服务端异常，请稍后再试");
                }

            }
        });
    }

}
