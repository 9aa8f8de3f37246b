/*
 * Builds the home screen from two independent requests. One fills a banner with image URLs, and
 * every slide opens the same web page. The other returns the function list. parseFuncList splits
 * that list into topFunList and bottomList. MainPagerAdapter then cuts topFunList into pages of
 * eight for HomeFuncFragment, and showBottomFunc turns bottomList into a row of item views.
 * setBanner runs once at start with no images and again after they arrive, because the banner is
 * only started inside setBanner.
 */
package com.jaldebex.gasgateway;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jaldebex.gasgateway.common.AppCons;
import com.jaldebex.gasgateway.databinding.ActivityMainBinding;
import com.jaldebex.gasgateway.entity.HomeFunc;
import com.jaldebex.gasgateway.okhttp.HttpCallback;
import com.jaldebex.gasgateway.okhttp.OkHttpHelper;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AppCompatActivity implements OnBannerListener {

    ActivityMainBinding binding;

    /**
     * Image URLs for the banner. getImgs fills this list and setBanner hands it to the banner, so
     * setBanner must run again once it has entries.
     */
    List<String> bannerImgs = new ArrayList<>();

    /**
     * topFunList feeds the paged grid and bottomList the row built by showBottomFunc. Only
     * parseFuncList appends to them.
     */
    List<HomeFunc> topFunList = new ArrayList<>();
    List<HomeFunc> bottomList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        binding.setPresenter(new Presenter());

        // The banner is configured here with the still-empty list. getImgs calls setBanner again
        // after filling bannerImgs, and either request may finish first.
        setBanner();
        getImgs();
        getFunclist();


    }

    /**
     * start() must come after every other setter, so each call re-applies the settings and
     * restarts the banner with the current contents of bannerImgs.
     */
    private void setBanner() {
        //设置样式
        binding.banner.setBannerStyle(5);
        //设置图片加载器
        binding.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // path is cast to String because setImages is given a list of URL strings.
                Glide.with(context).load((String) path).into(imageView);
            }
        });
        //设置图片集合
        binding.banner.setImages(bannerImgs);
        //设置动画效果（切换效果）
        binding.banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        binding.banner.isAutoPlay(true);
        //设置轮播时间
        binding.banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        binding.banner.setIndicatorGravity(6);
        binding.banner.setOnBannerListener(this)
                //banner设置方法全部调用完毕时最后调用
                .start();
    }

    /**
     * position is not used, so every slide opens WebviewActivity with the same title and url
     * extras.
     */
    @Override
    public void OnBannerClick(int position) {
        //跳转
        Intent intent = new Intent(this,WebviewActivity.class);
        intent.putExtra("title","百度");
        intent.putExtra("url","http://203.0.113.10/app/index.html");
        startActivity(intent);

    }

    public class Presenter {
        public void onClick(View view) {
            switch (view.getId()) {

            }
        }
    }

    /**
     * Requests the function list with leiXing set to 2, and on success builds both the pager and
     * the bottom row from it. A response without gongNeng leaves both areas unchanged, and a
     * failure only shows a toast.
     */
    private void getFunclist() {

        Map<String, Object> params = new HashMap<>();
        params.put("leiXing", 2);


        OkHttpHelper.getInstance().sendGetRequest(AppCons.ApiMethod.GONGNENG, params, new HttpCallback() {
            @Override
            public void success(String result) {

                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject.containsKey("gongNeng")) {
                    List<HomeFunc> homeFuncs = JSONObject.parseArray(jsonObject.get("gongNeng").toString(), HomeFunc.class);

                    parseFuncList(homeFuncs);

                    // The adapter reads topFunList in its constructor, so it has to be created
                    // after parseFuncList has filled the list.
                    binding.vpFunclist.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
                    // The indicator is attached after the adapter is set and told that page 0 is
                    // selected, so the first page is marked from the start.
                    binding.indicator.setViewPager(binding.vpFunclist);
                    binding.indicator.onPageSelected(0);

                    showBottomFunc();
                }

            }

            @Override
            public void error(String message) {

                Toast.makeText(MainActivity.this, "服务异常，请稍后再试", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Appends the url of each homeImgList entry in array order. bannerImgs is not cleared first,
     * and the banner is only restarted when homeImgList is present.
     */
    private void getImgs() {
        OkHttpHelper.getInstance().sendGetRequestWithUrl("http://203.0.113.20:3003/jaldebex-app_file-service/", "home-img", null, new HttpCallback() {
            @Override
            public void success(String result) {

                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject.containsKey("homeImgList")){
                    JSONArray jsonArray = jsonObject.getJSONArray("homeImgList");
                    for(int i=0;i<jsonArray.size();i++){
                        bannerImgs.add(jsonArray.getJSONObject(i).getString("url"));

                    }
                    setBanner();
                }


            }

            @Override
            public void error(String message) {
                Toast.makeText(MainActivity.this, "服务异常，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Each page is a subList view of topFunList, not a separate list, so topFunList must not be
     * structurally changed while the adapter is in use.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        List<List<HomeFunc>> groupedFuncList = new ArrayList<>();

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
            // This is ceiling division by eight: 13 items give 12/8+1 = 2 pages, 8 give 7/8+1 = 1,
            // and 9 give 2. The four fixed entries from parseFuncList keep the list from being
            // empty.
            int pages = (topFunList.size() - 1) / 8 + 1;
            for (int i = 0; i < pages; i++) {
                int end;
                // Only the last page ends at the list size, and the others end at the next
                // multiple of eight. With 13 items, page 0 covers 0 to 8 and page 1 covers 8 to
                // 13.
                if (i == pages - 1) {
                    end = topFunList.size();
                } else {
                    end = (i + 1) * 8;
                }
                groupedFuncList.add(topFunList.subList(i * 8, end));
            }

        }

        @Override
        public Fragment getItem(int position) {
            return HomeFuncFragment.newInstance(groupedFuncList.get(position));
        }


        @Override
        public int getCount() {
            return groupedFuncList.size();
        }
    }


    /**
     * Four fixed entries always come first in topFunList, followed by server entries whose
     * getShiFouZaiShouYe() is 1, in server order. The two checks are independent, so one entry can
     * land in both lists.
     */
    private void parseFuncList(List<HomeFunc> homeFuncs) {

        topFunList.add(new HomeFunc("自助开户", "http://203.0.113.10/cqrq-h5/#/selfhelp/openanaccount"));
        topFunList.add(new HomeFunc("自助过户", "http://203.0.113.10/cqrq-h5/#/selfhelp/transferownership"));
        topFunList.add(new HomeFunc("自助抄表", "http://203.0.113.10/cqrq-h5/#/selfhelp/meterReading"));
        topFunList.add(new HomeFunc("测试页面", "http://203.0.113.10/app/index.html"));

        for (int i = 0; i < homeFuncs.size(); i++) {
            if (homeFuncs.get(i).getShiFouZaiShouYe() == 1)
                topFunList.add(homeFuncs.get(i));

            if(homeFuncs.get(i).getShangJiBianHao()==218){
                bottomList.add(homeFuncs.get(i));
            }
        }
    }

    private void showBottomFunc() {
        // The container is cleared first, so a rebuild does not add a second copy of each item.
        binding.glBottomFun.removeAllViews();


        // Display width in pixels, used below to make each item half as wide.
        int w = getWindowManager().getDefaultDisplay().getWidth();
        for (int i = 0; i < bottomList.size(); i++) {
            HomeFunc homeFunc = bottomList.get(i);
            // The view is inflated without a parent, so the LayoutParams set below are the ones
            // the container uses.
            View view = getLayoutInflater().inflate(R.layout.item_home_news, null, false);
            ((TextView) view.findViewById(R.id.tv_name)).setText(homeFunc.getMingCheng());
            ((TextView) view.findViewById(R.id.tv_desc)).setText(homeFunc.getMingCheng());

            ((ImageView) view.findViewById(R.id.iv_icon)).setImageDrawable(getResources().getDrawable(getIcon(homeFunc.getMingCheng())));

            // Each item is half the display width, so two fit across before the 2-pixel margins on
            // every side are counted.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w /2 , LinearLayout.LayoutParams.MATCH_PARENT);
            p.rightMargin = 2;
            p.leftMargin = 2;
            p.topMargin = 2;
            p.bottomMargin = 2;
            view.setLayoutParams(p);

            binding.glBottomFun.addView(view);
        }
    }


    /**
     * Checks the keywords in a fixed order and returns the first match, so a name containing two
     * keywords gets the icon of the earlier check. A name with none of them falls back to mr_def,
     * and funcName must not be null.
     */
    private int getIcon(String funcName) {
        if(funcName.contains("知识"))
            return R.drawable.zs;
        else if(funcName.contains("公示"))
            return R.drawable.gs;
        else if(funcName.contains("通知"))
            return R.drawable.tz;
        else if(funcName.contains("网点"))
            return R.drawable.wd;
        else if(funcName.contains("账单"))
            return R.drawable.yy;
        return R.drawable.mr_def;
    }


}
