/*
 * Edits one field of a User passed in by the caller and returns it. The changeType extra selects
 * name, email, phone or password; it drives the title through ChangeType and decides which inputs
 * the sure button copies into the User. The edited User goes back through setResult under the same
 * user key. For verification codes, an image-code dialog must be completed first. Its image id and
 * typed text are then sent in the SMS request, and success starts a per-second countdown on
 * tv_getpswcode that a shared Timer drives and onDestroy cancels.
 */
package com.jaldebex.gasgateway;

import android.app.Dialog;
import android.content.Intent;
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
import com.jaldebex.gasgateway.databinding.ActivityModifyinfoBinding;
import com.jaldebex.gasgateway.entity.User;
import com.jaldebex.gasgateway.entity.UserInfo;
import com.jaldebex.gasgateway.okhttp.HttpCallback;
import com.jaldebex.gasgateway.okhttp.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ModifyInfoActivity extends AppCompatActivity {

    ActivityModifyinfoBinding binding;

    /**
     * Holds which field is being edited and is bound to the layout for the title. The Presenter
     * also uses it to choose which inputs to copy.
     */
    ChangeType changeType;

    /**
     * Read from the user extra. Edits are written into this object and returned under the same
     * key.
     */
    User userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_modifyinfo);

        changeType = new ChangeType();
        userInfo = (User) getIntent().getSerializableExtra("user");
        // Defaults to 1, the name case, when the caller passes no changeType.
        changeType.type = getIntent().getIntExtra("changeType", 1);

        binding.setChangetype(changeType);
        binding.setUserInfo(userInfo);

        binding.setPresenter(new Presenter());
        // The phone-code button opens the same image-code dialog that the tv_getpswcode click
        // reaches through the Presenter.
        binding.tvGetphonecode.setOnClickListener(v -> showCodeDialog());

    }

    @Override
    protected void onDestroy() {
        // Stops any running countdown so no more ticks post UI updates. timer is never null
        // because the field is initialized, and cancelling a Timer that is already cancelled has
        // no effect.
        timer.cancel();
        super.onDestroy();
    }

    private void modifyInfo() {

        switch (changeType.type) {
            case 1://name
                break;
            case 2://email
                break;
            case 3://phonenumber
                break;
            case 4://password
                break;
        }

    }

    private void modifyBaseInfo() {

        OkHttpHelper.getInstance().sendPutRequest("yong-hu/用户编号", null, new HttpCallback() {
            @Override
            public void error(String des) {

            }

            @Override
            public void success(String result) {

            }
        });

    }

    private void modifyPhone() {


    }

    private void modifyPassword() {


    }

    private void showCodeDialog() {

        // The SMS code goes to the number stored on userInfo, not to the etPhone field, which is
        // only copied into userInfo when sure is pressed.
        if (TextUtils.isEmpty(userInfo.getShouJiHao())) {
            AppCons.showWarningToast(ModifyInfoActivity.this, "手机号码是不能为空");
            return;
        }

        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_image_verify, null);

        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(layout);
        dialog.show();

        ImageView iv = layout.findViewById(R.id.iv_code);
        EditText et = layout.findViewById(R.id.et_code);

        // Until this request succeeds, the ImageView tag stays null and the sure button refuses to
        // continue.
        getImageCode(iv);

        layout.findViewById(R.id.iv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageCode(iv);
            }
        });

        layout.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both typed text and an image id are required before the SMS request is sent. On
                // failure the dialog stays open.
                if (TextUtils.isEmpty(et.getText())) {
                    AppCons.showWarningToast(ModifyInfoActivity.this, "请输入图形验证码");
                } else if (iv.getTag() == null) {
                    AppCons.showWarningToast(ModifyInfoActivity.this, "图形验证码获取失败，请刷新");
                } else {

                    getVerifyCode(et.getText().toString(), iv.getTag().toString());
                    dialog.dismiss();
                }

            }
        });

        layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

    /**
     * Asks for a 200 by 100 image with a four-character code. On success the base64 image field is
     * decoded into the ImageView, and the id field is stored as its tag for getVerifyCode. Any
     * JSON or decode failure shows the error toast, and the tag keeps whatever id an earlier load
     * left.
     */
    private void getImageCode(ImageView iv) {

        Map<String, Object> params = new HashMap<>();
        params.put("imagewidth", 200);
        params.put("imageheight", 100);
        params.put("codelength", 4);
        OkHttpHelper.getInstance().sendGetRequestWithUrl("http://203.0.113.20:3003/jaldebex-app_file-service/pic-vericode/", "", params, new HttpCallback() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    byte[] bytes = Base64.decode(jsonObject.getString("image"), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    iv.setImageBitmap(bitmap);
                    iv.setTag(jsonObject.getString("id"));
                } catch (Exception e) {
                    AppCons.showErrorToast(ModifyInfoActivity.this, "图形验证码获取失败");
                }
            }

            @Override
            public void error(String result) {
                AppCons.showErrorToast(ModifyInfoActivity.this, "图形验证码获取失败");
            }
        });
    }

    /**
     * Countdown state shared by the SMS success callback, the timer ticks and onDestroy. times
     * holds the seconds left.
     */
    int times = 60;
    Timer timer = new Timer();

    /**
     * Posts the typed image code, its id and yeWuDaiMa 1003 to the DUANXIN path with the phone
     * number appended. A jieGuo of "1" starts the countdown, and any other result shows a failure
     * toast.
     */
    private void getVerifyCode(String imageCode, String imageCodeId) {

        Map<String, Object> params = new HashMap<>();
        params.put("tuXingYanZhengMa", imageCode);
        params.put("tuXingYanZhengMaBianHao", imageCodeId);
        params.put("yeWuDaiMa", "1003");
        OkHttpHelper.getInstance().sendPostRequest(AppCons.ApiMethod.DUANXIN + "/" + userInfo.getShouJiHao(), params, new HttpCallback() {

            @Override
            public void success(String result) {

                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject.containsKey("jieGuo") && jsonObject.getString("jieGuo").equals("1")) {
                    AppCons.showSuccessToast(ModifyInfoActivity.this, "验证码已发送成功");
                    // A cancelled Timer cannot schedule again, so it is replaced with a new one.
                    // Cancelling first also stops a countdown left from an earlier request.
                    timer.cancel();
                    timer = new Timer();
                    times = 60;
                    // Ticks at once and then every 1000 ms, and each tick moves to the UI thread
                    // before touching times. Tick n shows 60-n, so the first shows 59. The 60th
                    // tick, about 59 seconds in, reaches 0, cancels the timer and re-enables
                    // tv_getpswcode with its label restored.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            ModifyInfoActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    times--;
                                    if (times == 0 && timer != null) {
                                        timer.cancel();

                                        binding.tvGetpswcode.setEnabled(true);
                                        binding.tvGetpswcode.setText("获取验证码");
                                    } else {
                                        binding.tvGetpswcode.setEnabled(false);
                                        binding.tvGetpswcode.setText(times + "秒后重试");
                                    }
                                }
                            });

                        }
                    }, 0, 1000);
                } else {
                    AppCons.showErrorToast(ModifyInfoActivity.this, "验证码发送失败，请核对手机号是否正确");
                }
            }

            @Override
            public void error(String result) {
                // The error body is read as JSON. Its des text is shown when present and
                // non-empty; otherwise a generic message is shown.
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject.containsKey("des") && !TextUtils.isEmpty(jsonObject.getString("des"))) {
                    AppCons.showErrorToast(ModifyInfoActivity.this, jsonObject.getString("des"));
                } else
                    AppCons.showErrorToast(ModifyInfoActivity.this, "服务端异常，请稍后再试");
            }
        });
    }


    /**
     * Back returns RESULT_CANCELED with no user. Sure copies only the inputs of the current type
     * into userInfo and returns it with RESULT_OK. A type outside 1 to 4 copies nothing but still
     * returns RESULT_OK.
     */
    public class Presenter {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_back:
                    setResult(RESULT_CANCELED);
                    finish();
                    break;
                case R.id.sure_btn:
                    Intent intent = new Intent();
                    switch (changeType.type) {
                        case 1:
                            userInfo.setXingMing(binding.etName.getText().toString());
                            break;
                        case 2:
                            userInfo.setYouXiang(binding.etEmail.getText().toString());
                            userInfo.setXinYouXiangYanZhengMa(binding.etCode.getText().toString());
                            break;
                        case 3:
                            userInfo.setShouJiHao(binding.etPhone.getText().toString());
                            userInfo.setYanZhengMa(binding.etPhonecode.getText().toString());
                            break;
                        case 4:
                            // A mismatch returns early, so the activity stays open and userInfo is
                            // unchanged. Two empty fields count as equal.
                            if (!binding.etPassword.getText().toString().equals(binding.etSecpassword.getText().toString())) {
                                AppCons.showWarningToast(getApplicationContext(), "两次密码输入不一致");
                                return;
                            } else {
                                userInfo.setMiMa(binding.etPassword.getText().toString());
                                userInfo.setYanZhengMa(binding.etPswcode.getText().toString());
                            }
                            break;
                    }

                    intent.putExtra("user", userInfo);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case R.id.tv_getpswcode:
                    showCodeDialog();
                    break;
            }
        }
    }

    /**
     * getTitle maps 1, 2 and 3 to their titles, and every other value, 4 included, to the password
     * title.
     */
    public class ChangeType extends UserInfo {

        public int type = 1;

        public String getTitle() {

            switch (type) {
                case 1:
                    return "修改名称";
                case 2:
                    return "修改邮箱";
                case 3:
                    return "修改手机号";
                default:
                    return "修改密码";
            }
        }

    }
}
