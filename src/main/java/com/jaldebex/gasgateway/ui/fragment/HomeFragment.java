/*
 * Builds the home screen from one inflated layout binding and fills it from three independent
 * network requests started in onCreateView: banner image URLs, notices, and a function list. The
 * banner is configured once with an empty list, then configured again when the image URLs arrive.
 * parseFuncList splits the function list into topFunList and bottomList. topFunList is shown as
 * swipeable pages of eight. bottomList is shown as a row of cards, and tapping a card opens a
 * screen chosen by that card's name. Request failures show the server's "des" text or a fixed
 * fallback message as a toast.
 */
package com.jaldebex.gasgateway.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jaldebex.gasgateway.CutOffNoticeActivity;
import com.jaldebex.gasgateway.HomeFuncFragment;
import com.jaldebex.gasgateway.NoticesActivity;
import com.jaldebex.gasgateway.R;
import com.jaldebex.gasgateway.RichTextWebActivity;
import com.jaldebex.gasgateway.ServiceStopActivity;
import com.jaldebex.gasgateway.common.AppCons;
import com.jaldebex.gasgateway.databinding.ActivityMainBinding;
import com.jaldebex.gasgateway.entity.HomeFunc;
import com.jaldebex.gasgateway.entity.NoticeEntity;
import com.jaldebex.gasgateway.okhttp.HttpCallback;
import com.jaldebex.gasgateway.okhttp.OkHttpHelper;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment implements OnBannerListener {
    /**
     * Set in onCreateView; every helper and network callback below reaches its views through it,
     * so none of them may run before inflation.
     */
    ActivityMainBinding binding;

    /**
     * Filled by getImgs and handed to the banner in setBanner.
     */
    List<String> bannerImgs = new ArrayList<>();
    /**
     * Entries flagged for the home page; MainPagerAdapter slices it into pages of eight.
     */
    List<HomeFunc> topFunList = new ArrayList<>();
    /**
     * Entries whose parent number is 218; showBottomFunc turns each into a card.
     */
    List<HomeFunc> bottomList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflation must come first because setBanner and all the async callbacks write through
        // binding.
        binding = ActivityMainBinding.inflate(inflater, container, false);
        // Runs before any image URL exists, so the banner starts with an empty list; getImgs calls
        // setBanner again once URLs arrive.
        setBanner();
        // The three requests are independent and may finish in any order, each touching separate
        // views.
        getImgs();
        getNotify();
        getFunclist();

        return binding.getRoot();
    }
    /**
     * Configures the banner carousel (style, Glide loader, animation, auto-play, indicator, click
     * listener) and applies it with start(). It also hides the user-center icon and sends taps on
     * the notice marquee to the notice list. getImgs calls it a second time to rebuild the banner
     * with loaded URLs.
     */
    private void setBanner(){
        binding.banner.setBackground(getResources().getDrawable(R.drawable.login_bg));
        //设置banner样式
        binding.banner.setBannerStyle(1);
        //设置图片加载器
        binding.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each path is a URL string that getImgs put into bannerImgs, which is why the
                // cast to String holds.
                Glide.with(context).load((String) path).into(imageView);
            }
        });
        //设置图片集合
        binding.banner.setImages(bannerImgs);
        //设置banner动画效果
        binding.banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔及自动轮播
        binding.banner.setDelayTime(3000);
        // Together with the 3000 ms delay above, slides advance every three seconds.
        binding.banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        binding.banner.setIndicatorGravity(6).setOnBannerListener(this).start();

        binding.ivUsercenter.setVisibility(View.GONE);
        binding.marqueeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NoticesActivity.class));
            }
        });

        binding.banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Fetches home notices and fills the notice block. The block is hidden when none come back. A
     * single notice fills one row. With two or more, only the first two are shown, each with its
     * submit time.
     */
    private void getNotify() {
        Map<String, Object> param = new HashMap<>();
        OkHttpHelper.getInstance().sendGetRequest(AppCons.ApiMethod.TONGZHI, param, new HttpCallback() {
            @Override
            public void success(String res) {
                JSONObject result = JSON.parseObject(res);
                List<NoticeEntity> list = null;
                // If the key is missing, list stays null and the else branch below hides the
                // block.
                if(result.containsKey("shouYeTongZhi")){
                    list = JSON.parseArray(result.get("shouYeTongZhi").toString(),NoticeEntity.class);

                }
                if (null!=list && 0!=list.size()) {
                    // With exactly one notice, only tvName1 is filled and the second row stays
                    // hidden; no time fields are set on this path.
                    if (list.size() == 1) {
                        binding.llNotice.setVisibility(View.VISIBLE);
                        binding.llItemNotice2.setVisibility(View.GONE);
                        binding.tvName1.setText(list.get(0).biaoTi);
                    } else {
                        binding.llNotice.setVisibility(View.VISIBLE);
                        // The second row starts hidden even though a second notice exists; the
                        // delayed task below reveals it.
                        binding.llItemNotice2.setVisibility(View.GONE);
                        binding.tvName1.setText(list.get(0).biaoTi);
                        binding.tvName2.setText(list.get(1).biaoTi);

                        //定时切换
                        Handler handler = new Handler();
                        // 1000 * 8 = 8000 ms, so the second notice row appears eight seconds after
                        // the response is handled.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                binding.llItemNotice2.setVisibility(View.VISIBLE);
                            }
                        }, 1000 * 8);

                        // Any entries beyond index 1 are ignored.
                        binding.tvTime1.setText(list.get(0).tiJiaoShiJian);
                        binding.tvTime2.setText(list.get(1).tiJiaoShiJian);

                    }


                }else{
                    binding.llNotice.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String res) {
                // The response can arrive after the view is gone; returning early keeps the
                // handler from writing to views that are no longer shown.
                if (getView() == null) return;//页面已离开
                binding.llNotice.setVisibility(View.GONE);
                // The error body is parsed as JSON; a non-empty "des" field is shown as is, and
                // anything else falls back to the fixed message.
                JSONObject result = JSON.parseObject(res);
                if (result.containsKey("des") && !TextUtils.isEmpty(result.getString("des"))) {
                    AppCons.showErrorToast(getActivity(), result.getString("des"));
                } else {
                    AppCons.showErrorToast(getActivity(), "服务端异常，请稍后再试");
                }
            }
        });
    }

    /**
     * Requests the function list with leiXing 2, splits it, then builds the paged grid and the
     * bottom cards. If the response lacks "gongNeng", nothing on screen changes.
     */
    private void getFunclist() {
        Map<String, Object> param = new HashMap<>();
        param.put("leiXing", 2);
        OkHttpHelper.getInstance().sendGetRequest(AppCons.ApiMethod.GONGNENG, param, new HttpCallback() {
            @Override
            public void success(String res) {
                if (getView() == null) return;//页面已离开
                JSONObject result = JSON.parseObject(res);
                if (result.containsKey("gongNeng")) {
                    List<HomeFunc> gongneng = JSONObject.parseArray(result.get("gongNeng").toString(), HomeFunc.class);
                    // Must run before the adapter is created, because MainPagerAdapter slices
                    // topFunList in its constructor.
                    parseFuncList(gongneng);
                    // Uses the child fragment manager because the page fragments live inside this
                    // fragment.
                    binding.vpFunclist.setAdapter(new MainPagerAdapter(getChildFragmentManager()));
                    binding.indicator.setViewPager(binding.vpFunclist);
                    // Marks page 0 as selected so the indicator is correct before any swipe.
                    binding.indicator.onPageSelected(0);
                    showBottomFunc();
                }
            }

            @Override
            public void error(String res) {
                if (getView() == null) return;//页面已离开
                JSONObject result = JSON.parseObject(res);
                if (result.containsKey("des") && !TextUtils.isEmpty(result.getString("des"))) {
                    AppCons.showErrorToast(getActivity(), result.getString("des"));
                } else {
                    AppCons.showErrorToast(getActivity(), "服务端异常，请稍后再试");
                }
            }
        });
    }

    /**
     * Loads banner image URLs from a fixed file-service base with the path "home-img" and no
     * parameters. It copies each entry's "url" into bannerImgs, then rebuilds the banner.
     */
    private void getImgs() {
        OkHttpHelper.getInstance().sendGetRequestWithUrl("http://203.0.113.10:3003/jaldebex-app_file-service/", "home-img", null, new HttpCallback() {
            @Override
            public void success(String res) {
                if (getView() == null) return;//页面已离开
                JSONObject result = JSON.parseObject(res);
                if(result.containsKey("homeImgList")){
                    JSONArray arr = result.getJSONArray("homeImgList");
                    // Cleared first so a repeated response replaces the list instead of appending
                    // duplicates.
                    bannerImgs.clear();
                    for(int i=0;i<arr.size();i++){
                        bannerImgs.add(arr.getJSONObject(i).getString("url"));
                    }
                    // Re-running setBanner is what makes the banner show the newly filled list.
                    setBanner();
                }
            }

            @Override
            public void error(String res) {
                if (getView() == null) return;//页面已离开
                JSONObject result = JSON.parseObject(res);
                if (result.containsKey("des") && !TextUtils.isEmpty(result.getString("des"))) {
                    AppCons.showErrorToast(getActivity(), result.getString("des"));
                } else {
                    AppCons.showErrorToast(getActivity(), "服务端异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public void OnBannerClick(int position) {
    }

    public class Presenter {
        public void onClick(View v) {
            switch (v.getId()) {
            }
        }
    }

    /**
     * Each entry goes through two independent checks, so one entry can land in both lists or in
     * neither. Both lists are cleared first, so a second response replaces the earlier result
     * rather than adding to it.
     */
    private void parseFuncList(List<HomeFunc> gongneng) {
        topFunList.clear();
        bottomList.clear();
        for (int i = 0; i < gongneng.size(); i++) {
            if (gongneng.get(i).getShiFouZaiShouYe() == 1) {
                topFunList.add(gongneng.get(i));
            }
            if (gongneng.get(i).getShangJiBianHao() == 218) {
                bottomList.add(gongneng.get(i));
            }
        }
    }

    /**
     * Splits topFunList into pages of at most eight entries and creates one HomeFuncFragment per
     * page.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        List<List<HomeFunc>> groupedFuncList = new ArrayList<>();
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
            // Integer ceiling division. 19 items gives 18/8+1 = 3 pages, and 8 items gives 7/8+1 =
            // 1. 0 items gives -1/8+1 = 1, because Java division truncates toward zero, so an
            // empty list still yields one empty page.
            int pageCount = (topFunList.size() - 1) / 8 + 1;
            for (int i = 0; i < pageCount; i++) {
                int end;
                // Only the last page can be shorter; for 19 items the ranges are 0–8, 8–16 and
                // 16–19.
                if (i == pageCount -1) {
                    // last page
                    end = topFunList.size();
                } else {
                    end = (i + 1) * 8;
                }
                // subList gives views backed by topFunList rather than copies.
                groupedFuncList.add(topFunList.subList(i * 8, end));
            }
        }
        @Override
        public Fragment getItem(int pos) {
            return HomeFuncFragment.newInstance(groupedFuncList.get(pos));
        }

        @Override
        public int getCount() {
            return groupedFuncList.size();
        }
    }

    /**
     * Rebuilds the bottom card row from bottomList; each card is half the screen width with a 2 px
     * margin on every side.
     */
    private void showBottomFunc() {
        // Removes old cards so a repeated function-list response does not stack duplicates.
        binding.glBottomFun.removeAllViews();
        int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();

        int defColumns = 2;
        // Two cards fit across the screen: on a 1080 px wide display each card is 540 px before
        // margins.
        int itemWidth = screenWidth/defColumns;

        for (int i = 0; i < bottomList.size(); i++) {
            HomeFunc fun = bottomList.get(i);
            View item = getLayoutInflater().inflate(R.layout.item_home_news, null, false);
            ((TextView) item.findViewById(R.id.tv_name)).setText(fun.getMingCheng());
            ((TextView) item.findViewById(R.id.tv_desc)).setText(fun.getFuBiaoTi());
            Glide.with(getActivity()).load(fun.getTuBiaoTuPianLianJie()).placeholder(R.drawable.def_small_ic).into((ImageView) item.findViewById(R.id.iv_icon));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.rightMargin = 2;
            lp.leftMargin = 2;
            lp.topMargin = 2;
            lp.bottomMargin = 2;

            item.setLayoutParams(lp);
            binding.glBottomFun.addView(item);

            // The listener captures this iteration's fun, so each card opens its own target.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    // The target is chosen by an exact match of the card name against four fixed
                    // names; any other name builds no intent, so the tap does nothing.
                    if (fun.getMingCheng().equals("服务网点")) {
                        intent = new Intent(getActivity(), ServiceStopActivity.class);
                    } else if (fun.getMingCheng().equals("停气通知")) {
                        intent = new Intent(getActivity(), CutOffNoticeActivity.class);
                    } else if (fun.getMingCheng().equals("燃气知识")) {
                        intent = new Intent(getActivity(), RichTextWebActivity.class);
                        intent.putExtra("title", fun.getMingCheng());
                        // The two rich-text entries share RichTextWebActivity; they pass the card
                        // name as the title and differ only in the type extra, 2 here and 1 below.
                        intent.putExtra("type", 2);
                    } else if (fun.getMingCheng().equals("价格公示")) {
                        intent = new Intent(getActivity(), RichTextWebActivity.class);
                        intent.putExtra("title", fun.getMingCheng());
                        intent.putExtra("type", 1);
                    }

                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            });
        }
    }
}
