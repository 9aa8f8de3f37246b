/*
 * Lists gas cutoff notices fetched from the server, filtered to one of two administrative regions
 * chosen with two tabs. getNotify sends one GET request on create and stores the parsed array in
 * allDataList. showDataList then copies the entries whose region flag equals type into dataList
 * and shows either the RecyclerView or the empty view. Tapping tvZc or tvQx sets type to 1 or 2,
 * swaps their grey and white backgrounds and refilters without a new request. MyRvAdapter reads
 * dataList directly, and each row opens CutOffDetailActivity with its entity as the "data" extra.
 */
package com.jaldebex.gasgateway;

import android.content.Intent;
import android.graphics.Color;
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
import com.jaldebex.gasgateway.databinding.ActivityCutoffNoticesBinding;
import com.jaldebex.gasgateway.databinding.ItemCauoffListBinding;
import com.jaldebex.gasgateway.entity.CutoffEntity;
import com.jaldebex.gasgateway.okhttp.HttpCallback;
import com.jaldebex.gasgateway.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CutOffNoticeActivity extends AppCompatActivity {
    ActivityCutoffNoticesBinding binding;
    /**
     * Rows currently shown; showDataList clears and refills this same list in place, and the
     * adapter reads it by position.
     */
    List<CutoffEntity> dataList = new ArrayList<>();
    /**
     * Every notice from the last successful response; getNotify replaces it whole and it is never
     * filtered itself, so switching tabs needs no new request.
     */
    List<CutoffEntity> allDataList = new ArrayList<>();

    int type = 1;//当前选中的行政区标识：1 或 2

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cutoff_notices);

        // The request starts before the tab listeners are set; until it answers, allDataList is
        // empty, so a tab tap only shows the empty view.
        getNotify();
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvZc.setOnClickListener(v -> {
            binding.tvZc.setBackgroundColor(Color.parseColor("#dddddd"));
            binding.tvQx.setBackgroundColor(Color.parseColor("#ffffff"));
            type = 1;
            showDataList();
        });
        binding.tvQx.setOnClickListener(v -> {
            binding.tvZc.setBackgroundColor(Color.parseColor("#ffffff"));
            binding.tvQx.setBackgroundColor(Color.parseColor("#dddddd"));
            type = 2;
            showDataList();
        });
        super.onCreate(savedInstanceState);
    }

    private void getNotify() {
        HashMap<String, Object> map = new HashMap<>();
        // No query parameters are sent.
        OkHttpHelper.getInstance().sendGetRequest(AppCons.ApiMethod.CUTOFF, map, new HttpCallback() {
            @Override
            public void success(String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                // A response without the tingQiTongZhi key shows the empty view and leaves
                // allDataList as it was.
                if (jsonObject.containsKey("tingQiTongZhi")) {
                    // The key's value is turned back into text and parsed as a list of
                    // CutoffEntity, then filtered for the current type.
                    allDataList = JSON.parseArray(jsonObject.get("tingQiTongZhi").toString(), CutoffEntity.class);
                    showDataList();
                } else {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String des) {
                // The error text is itself parsed as JSON; a non-empty des field is shown as the
                // toast, otherwise a generic server error message is shown.
                JSONObject jsonObject = JSON.parseObject(des);
                if (jsonObject.containsKey("des") && !TextUtils.isEmpty(jsonObject.getString("des"))) {
                    AppCons.showErrorToast(CutOffNoticeActivity.this, jsonObject.getString("des"));
                } else {
                    AppCons.showErrorToast(CutOffNoticeActivity.this, "服务端异常，请稍后再试");
                }

                // On any error the list is hidden in favour of the empty view.
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Rebuilds dataList for the current type and switches between list and empty view; for
     * example, entries flagged 1, 2, 1 with type 1 give two rows, and with type 2 give one.
     */
    private void showDataList() {
        if (allDataList == null || allDataList.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }
        //按当前行政区筛选
        dataList.clear();
        for (CutoffEntity bean : allDataList) {
            // type is only ever 1 or 2, so entries flagged with any other value are never shown.
            if (bean.xingZhengQuBiaoShi == type) {
                dataList.add(bean);
            }
        }
        if (dataList.size() != 0) {
            // A new adapter and layout manager are set on every refilter, so the list is redrawn
            // from the new dataList.
            MyRvAdapter adapter = new MyRvAdapter();
            //创建默认的线性LayoutManager
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            //添加分割线（只添加一次）
            if (binding.recyclerView.getItemDecorationCount() == 0) {
                DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
                binding.recyclerView.addItemDecoration(divider);
            }

            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            // An empty filter result hides the list, while the previous adapter stays attached to
            // it.
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }

    }


    /**
     * Holds no copy of the data: item count and rows come from the outer dataList, so it reflects
     * whatever showDataList last put there.
     */
    public class MyRvAdapter extends RecyclerView.Adapter<MyRvAdapter.MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(getLayoutInflater().inflate(R.layout.item_cauoff_list, parent, false));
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
            ItemCauoffListBinding binding;

            MyViewHolder(View view) {
                super(view);
                binding = DataBindingUtil.bind(view);
            }

            public void bind(int pos) {
                // Title is the fixed prefix plus the region name; the body is the notice text.
                binding.tvTitle.setText("停气通知-" + dataList.get(pos).xingZhengQuMingCheng);
                binding.tvContent.setText(dataList.get(pos).tingQiTongZhi);
                // The listener captures pos at bind time and is replaced on every rebind, so a
                // recycled row opens its current entry.
                binding.getRoot().setOnClickListener(v -> {
                    Intent intent = new Intent(CutOffNoticeActivity.this, CutOffDetailActivity.class);
                    // The entity travels as a Serializable extra, which CutOffDetailActivity reads
                    // back under the same "data" key.
                    intent.putExtra("data", dataList.get(pos));
                    startActivity(intent);
                });
            }
        }
    }
}
