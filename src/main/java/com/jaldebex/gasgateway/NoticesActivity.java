/*
 * Lists notices. It requests TONGZHI with no parameters and parses the shouYeTongZhi array into
 * NoticeEntity objects, then shows them in a RecyclerView. The empty view appears instead when the
 * array is missing or empty, or when the request fails. The adapter reads the activity's dataList
 * directly, so the parsed list is assigned before the adapter is created. The back icon finishes
 * the activity.
 */
package com.jaldebex.gasgateway;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldebex.gasgateway.common.AppCons;
import com.jaldebex.gasgateway.databinding.ActivityNoticeBinding;
import com.jaldebex.gasgateway.databinding.ItemNoticeListBinding;
import com.jaldebex.gasgateway.entity.NoticeEntity;
import com.jaldebex.gasgateway.okhttp.HttpCallback;
import com.jaldebex.gasgateway.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoticesActivity extends AppCompatActivity {

    ActivityNoticeBinding binding;

    /**
     * Replaced as a whole by the parsed response. MyRvAdapter reads it at bind time rather than
     * keeping its own copy.
     */
    List<NoticeEntity> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        binding = DataBindingUtil.setContentView(this,R.layout.activity_notice);
        // The request is sent after the binding exists, because both callbacks change its views.
        getNotify();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        super.onCreate(savedInstanceState);
    }


    private void getNotify() {

        HashMap<String, Object> params = new HashMap<>();

        OkHttpHelper.getInstance().sendGetRequest(AppCons.ApiMethod.TONGZHI, params, new HttpCallback() {
            @Override
            public void success(String result) {

                JSONObject jsonObject = JSON.parseObject(result);

                if(jsonObject.containsKey("shouYeTongZhi")){
                    // This assignment replaces the initial empty list, so the adapter created
                    // below sees the parsed entries.
                    dataList = JSON.parseArray(jsonObject.get("shouYeTongZhi").toString(), NoticeEntity.class);
                    if(dataList.size()!=0){
                        MyRvAdapter rvAdapter = new MyRvAdapter();
                        binding.recyclerView.setAdapter(rvAdapter);
                        // The layout manager and divider are only set up in this branch, when at
                        // least one notice arrived.
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(NoticesActivity.this));
                        binding.recyclerView.addItemDecoration(new DividerItemDecoration(NoticesActivity.this,DividerItemDecoration.VERTICAL));
                        binding.emptyView.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    }else {
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }
                }else {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                }

            }

            @Override
            public void error(String des) {
                // Shows the des text from the error body when present and non-empty, otherwise a
                // generic message. The empty view is shown in either case.
                JSONObject jsonObject = JSON.parseObject(des);
                if (jsonObject.containsKey("des") && !TextUtils.isEmpty(jsonObject.getString("des"))) {
                    AppCons.showErrorToast(NoticesActivity.this, jsonObject.getString("des"));
                } else
                    AppCons.showErrorToast(NoticesActivity.this, "服务端异常，请稍后再试");
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }

        });

    }

    /**
     * Item count and contents come straight from the activity's dataList, so a new assignment to
     * that field is seen on the next bind.
     */
    public class MyRvAdapter extends RecyclerView.Adapter<MyRvAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_notice_list, parent, false);

            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            ItemNoticeListBinding binding;

            MyViewHolder(View itemView) {
                super(itemView);
                // DataBindingUtil.bind attaches the generated binding to the inflated row, so bind
                // can reach its text views.
                binding = DataBindingUtil.bind(itemView);
            }

            /**
             * Copies neiRong, biaoTi and tiJiaoShiJian of the entry at position into the content,
             * title and time views as given, with no formatting.
             */
            public void bind(int position) {
                binding.tvContent.setText(dataList.get(position).neiRong);
                binding.tvTitle.setText(dataList.get(position).biaoTi);
                binding.tvTime.setText(dataList.get(position).tiJiaoShiJian);
            }



        }
    }
}
