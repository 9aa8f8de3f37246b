/*
 * Shows the signed-in user's profile in a data-bound layout whose taps reach an inner Presenter as
 * numeric flags. Each resume fetches the profile over HTTP into the shared userinfo field and
 * rebinds it. A new avatar goes from a photo picker to a file upload and then a profile PUT. Other
 * edits open ModifyInfoActivity, whose result comes back through onActivityResult under the same
 * flag and is sent with updateInfo. Logout clears the token and the cached credentials, and a
 * successful update replaces userinfo so later edits start from the new values.
 */
package com.jaldebex.gasgateway.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jaldebex.gasgateway.BindAccountActivity;
import com.jaldebex.gasgateway.LoginActivity;
import com.jaldebex.gasgateway.ModifyInfoActivity;
import com.jaldebex.gasgateway.R;
import com.jaldebex.gasgateway.common.AppCons;
import com.jaldebex.gasgateway.databinding.ActivityUserinfoBinding;
import com.jaldebex.gasgateway.entity.User;
import com.jaldebex.gasgateway.okhttp.HttpCallback;
import com.jaldebex.gasgateway.okhttp.OkHttpHelper;
import com.jaldebex.gasgateway.utils.ACache;
import com.jaldebex.gasgateway.utils.GlideRoundTransform;
import com.jaldebex.gasgateway.widget.LoadingDialog;
import com.just.agentweb.AgentWebConfig;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserFragment extends Fragment {

    /**
     * Created in onCreateView; the HTTP callbacks and updateInfo write to it, so they rely on the
     * view having been inflated first.
     */
    ActivityUserinfoBinding binding;

    /**
     * Null until the first successful fetch. While it is null, Presenter refuses flags up to 4;
     * success paths replace it with the fetched or edited copy.
     */
    User userinfo;

    /**
     * Lets the upload callbacks close the progress dialog; each upload creates a new one here.
     */
    LoadingDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityUserinfoBinding.inflate(inflater, container, false);
        // userinfo may still be null on first creation; the fetch started in onResume fills the
        // binding when its response arrives.
        binding.setUserinfo(userinfo);
        binding.setPresenter(new Presenter());
        binding.ivBack.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Fetching on every resume shows changes made on other screens, for example after coming
        // back from BindAccountActivity.
        getUserinfo();
        super.onResume();
    }

    /**
     * Shows the placeholder drawable while the image loads, and applies the centre crop before the
     * rounded transform.
     */
    public static void loadimage(ImageView imageView, String image) {
        Glide.with(imageView.getContext()).load(image).placeholder(R.drawable.def_white_header).transform(new CenterCrop(imageView.getContext()), new GlideRoundTransform(imageView.getContext(), 100)).into(imageView);
    }

    public class Presenter {
        public void onClick(View view) {
            view.getId();
        }

        /**
         * Flags 0 to 4 need the fetched profile. With userinfo null, flag 3 shows a warning and
         * returns, while flag 6 still clears the cache.
         */
        public void onClickListenerBinding(int flag) {
            if (userinfo == null && flag <= 4) {//头像、昵称、邮箱、手机号、密码需要先取得用户信息
                AppCons.showWarningToast(getActivity(), "未获取到用户信息，请稍后再试");
                return;
            }
            switch (flag) {
                case 0://更换头像
                    selectPhoto();
                    break;
                case 5://绑定账号
                    startActivity(new Intent(getActivity(), BindAccountActivity.class));
                    break;
                case 6://清除缓存
                    AgentWebConfig.clearDiskCache(getActivity());
                    AppCons.showSuccessToast(getActivity(), "缓存已清空");
                    break;
                case 7://退出
                    showLogout();
                    break;
                case 1://昵称
                case 2://邮箱
                case 3://手机号
                case 4://密码
                default:
                    // Unlisted flags also land here. The flag doubles as the request code so
                    // onActivityResult can tell which field was edited: flag 2 comes back as
                    // request code 2 and is sent with XIUGAIYOUXIANG.
                    Intent intent = new Intent(getActivity(), ModifyInfoActivity.class);
                    intent.putExtra("user", binding.getUserinfo());
                    intent.putExtra("changeType", flag);
                    startActivityForResult(intent, flag);
                    break;
            }
        }
    }

    void selectPhoto() {
        // Single-choice picker with the camera enabled. The first chosen file's path goes straight
        // to uploadImage, and cancelling does nothing.
        Album.image(getActivity()).singleChoice().columnCount(3).camera(true).onResult(new Action<ArrayList<AlbumFile>>() {
            @Override
            public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                uploadImage(result.get(0).getPath());
            }
        }).onCancel(new Action<String>() {
            @Override
            public void onAction(int requestCode, @NonNull String result) {

            }
        }).start();
    }

    private void showLogout() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setContentView(view);
        dialog.show();
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("提示");
        EditText et_code = view.findViewById(R.id.et_code);
        et_code.setEnabled(false);
        et_code.setText("确定要退出当前账号吗？");
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the token drops the session held in AppCons, and removing the cached
                // account and password leaves no stored credentials after logout.
                AppCons.token = "";
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                ACache cache = ACache.get(getActivity());
                cache.remove("account");
                cache.remove("password");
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

    private void getUserinfo() {
        OkHttpHelper.getInstance().sendGetRequest(AppCons.ApiMethod.YONGHUXINXI, null, new HttpCallback() {

            @Override
            public void success(String response) {
                // The response body is parsed straight into User, and rebinding refreshes every
                // bound field at once.
                userinfo = JSON.parseObject(response, User.class);
                binding.setUserinfo(userinfo);
            }

            @Override
            public void error(String msg) {
                if (getView() == null) return;//页面已离开
                // Error bodies are read as JSON. A non-empty des value is shown as it is;
                // otherwise a generic server-error message is shown.
                JSONObject jsonObject = JSON.parseObject(msg);
                if (jsonObject.containsKey("des") && !TextUtils.isEmpty(jsonObject.getString("des"))) {
                    AppCons.showErrorToast(getActivity(), jsonObject.getString("des"));
                } else {
                    AppCons.showErrorToast(getActivity(), "服务端异常，请稍后再试");
                }
            }
        });
    }


    private void uploadImage(String imgpath) {
        dialog = new LoadingDialog(getActivity(), "图片上传中...");
        dialog.show();
        // On success the upload response carries the stored file URL under url_open; without that
        // key the avatar stays unchanged.
        OkHttpHelper.getInstance().uploadFile("http://203.0.113.10:3003/app_file-service/updaload", new File(imgpath), new HttpCallback() {

            @Override
            public void success(String response) {
                dialog.close();
                JSONObject jsonObject = JSON.parseObject(response);
                if (jsonObject.containsKey("url_open")) {
                    // The new URL is shown before the profile PUT finishes. If the PUT fails, the
                    // screen keeps the new image until the next resume fetches the profile again.
                    userinfo.setTouXiangLianJie(jsonObject.getString("url_open"));
                    binding.setUserinfo(userinfo);
                    updateInfo(userinfo, AppCons.ApiMethod.YONGHUXINXI);
                } else {
                    AppCons.showErrorToast(getActivity(), "文件上传失败，请稍后再试");
                }
            }

            @Override
            public void error(String msg) {
                // The dialog is closed before the body is parsed, so it goes away whatever the
                // error body holds.
                dialog.close();
                JSONObject jsonObject = JSON.parseObject(msg);
                if (jsonObject.containsKey("des") && !TextUtils.isEmpty(jsonObject.getString("des"))) {
                    AppCons.showErrorToast(getActivity(), jsonObject.getString("des"));
                } else {
                    AppCons.showErrorToast(getActivity(), "服务端异常，请稍后再试");
                }
            }
        });
    }

    public void updateInfo(User user, String method) {
        final Activity activity = getActivity();//离开页面后回调仍可提示和清除缓存
        // For the profile method the name label changes at once, before the server answers.
        if (method.equals(AppCons.ApiMethod.YONGHUXINXI)) {
            binding.tvName.setText(user.getXingMing());
        }
        // All editable fields are sent on every call, whichever one changed, so user must carry
        // current values for each of them. The password is hashed with AppCons.md5 before it is
        // sent.
        Map<String, Object> map = new HashMap<>();
        map.put("touXiangLianJie", user.getTouXiangLianJie());
        map.put("xingMing", user.getXingMing());
        map.put("youXiang", user.getYouXiang());
        map.put("shouJiHao", user.getShouJiHao());
        map.put("miMa", AppCons.md5(user.getMiMa()));
        map.put("yanZhengMa", user.getYanZhengMa());
        OkHttpHelper.getInstance().sendPutRequest(method, map, new HttpCallback() {
            @Override
            public void success(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                // Success needs jieGuo to be present and equal to 1. Any other value, or a missing
                // key, counts as failure and leaves userinfo unchanged.
                if (jsonObject.containsKey("jieGuo") && jsonObject.getShort("jieGuo") == 1) {
                    AppCons.showSuccessToast(activity, "修改成功");
                    userinfo = user;
                    binding.setUserinfo(user);
                    // After a password change the saved account and password are removed, so the
                    // cache no longer holds the old password.
                    if (method.equals(AppCons.ApiMethod.XIUGAIMIAM)) {
                        ACache cache = ACache.get(activity);
                        cache.remove("password");
                        cache.remove("account");
                    }
                } else {
                    AppCons.showErrorToast(activity, "修改失败");
                }
            }

            @Override
            public void error(String msg) {
                JSONObject jsonObject = JSON.parseObject(msg);
                if (jsonObject.containsKey("des") && !TextUtils.isEmpty(jsonObject.getString("des"))) {
                    AppCons.showErrorToast(activity, jsonObject.getString("des"));
                } else {
                    AppCons.showErrorToast(activity, "服务端异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK is handled; the edited User is read from the user extra that
        // ModifyInfoActivity puts in the result.
        if (resultCode == Activity.RESULT_OK) {
            User user = (User) data.getSerializableExtra("user");
            // Codes 1 to 4 each map to their own update method, and any other code is ignored.
            if (requestCode == 1) {//名称
                updateInfo(user, AppCons.ApiMethod.YONGHUXINXI);
                binding.tvName.setText(user.getXingMing());
            } else if (requestCode == 2) {//邮箱
                updateInfo(user, AppCons.ApiMethod.XIUGAIYOUXIANG);
            } else if (requestCode == 3) {//手机号
                updateInfo(user, AppCons.ApiMethod.XIUGAISHOUJIHAO);
            } else if (requestCode == 4) {//密码
                updateInfo(user, AppCons.ApiMethod.XIUGAIMIAM);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
