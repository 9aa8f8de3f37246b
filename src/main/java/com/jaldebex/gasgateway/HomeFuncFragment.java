/*
 * Fills a container with one tappable tile per HomeFunc entry, each showing a remote icon and a
 * name. Tapping a tile opens WebviewActivity with that entry's title and link. The list travels
 * through the fragment's arguments bundle: the list constructor stores a copy there, and
 * onCreateView reads it back before addFuncView inflates the tiles into binding.glFunc.
 */
package com.jaldebex.gasgateway;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.jaldebex.gasgateway.databinding.FragmentHomefuncBinding;
import com.jaldebex.gasgateway.entity.HomeFunc;

import java.util.ArrayList;
import java.util.List;

public class HomeFuncFragment extends Fragment {
    private FragmentHomefuncBinding binding;
    private List<HomeFunc> funList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHomefuncBinding.inflate(inflater, container, false);
        // Reads the list from arguments rather than relying on the field, because a fragment
        // recreated by the system gets only the no-argument constructor plus its saved arguments.
        // This requires creation through newInstance or the list constructor; otherwise
        // getArguments() returns null.
        funList = (List<HomeFunc>) getArguments().getSerializable("funList");

        addFuncView();

        return binding.getRoot();
    }

    public HomeFuncFragment() {
    }

    public HomeFuncFragment(List<HomeFunc> funList) {
        this.funList = funList;
        Bundle args = new Bundle();
        // Copying into an ArrayList makes the bundle hold a Serializable list, whatever List type
        // the caller passed.
        args.putSerializable("funList", new ArrayList<>(funList));
        setArguments(args);
    }

    public static HomeFuncFragment newInstance(List<HomeFunc> funList) {
        return new HomeFuncFragment(funList);
    }

    void addFuncView(){
        int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // Each tile gets a quarter of the screen width; for example, a 1080 px wide display gives
        // 270 px tiles.
        int itemWidth = screenWidth / 4;
        for (int i = 0; i < funList.size(); i++) {
            HomeFunc fun = funList.get(i);
            LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.item_home_func, null);
            TextView tv_funcName = ll.findViewById(R.id.text);
            ImageView iv = ll.findViewById(R.id.icon);
            // Glide shows def_small_ic until the remote icon has loaded.
            Glide.with(getActivity()).load(fun.getTuBiaoTuPianLianJie()).placeholder(R.drawable.def_small_ic).into(iv);
            tv_funcName.setText(funList.get(i).getMingCheng());
            ll.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Each listener captures its own iteration's fun, so a tap opens the page of the tile
            // it belongs to.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    intent.putExtra("title", fun.getMingCheng());
                    intent.putExtra("url", fun.getLianJie());
                    startActivity(intent);
                }
            });
            binding.glFunc.addView(ll);
        }
    }

    /**
     * Checks the substrings in the order written and returns the drawable of the first one found
     * in name, falling back to mr_def when none match.
     */
    private int getIcon(String name) {
        if (name.contains("\u5165\u6237")) {
            return R.drawable.rh;
        }
        if (name.contains("\u8fc7\u6237")) {
            return R.drawable.gh;
        }
        if (name.contains("\u7f34\u8d39")) {
            return R.drawable.jf;
        }
        if (name.contains("\u9884\u7ea6")) {
            return R.drawable.yy;
        }
        if (name.contains("\u8d26\u5355")) {
            return R.drawable.yy;
        }
        if (name.contains("\u53d1\u7968")) {
            return R.drawable.fp;
        }
        if (name.contains("\u9884\u5b58")) {
            return R.drawable.fp;
        }
        return R.drawable.mr_def;
    }
}
