/*
 * Shows a map screen of service points loaded from the server, which the user can filter by area
 * and by name. The screen also locates the user with the Baidu location SDK and can hand a chosen
 * point to an external map app for directions. Creation fetches the area list right away, but the
 * first stop list waits for the first location fix, which also centres the map. Tapping a list row
 * sets curStop, drops a single stop marker and opens a detail popup showing the distance from the
 * last fix. The fields curStop, marker, infoWindow, latLng and bdLocation carry this selection and
 * location state between the list, map and popup handlers.
 */
package com.jaldebex.gasgateway;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jaldebex.gasgateway.adapter.ServiceStopAdapter;
import com.jaldebex.gasgateway.common.AppCons;
import com.jaldebex.gasgateway.databinding.ActivityServiceStopBinding;
import com.jaldebex.gasgateway.entity.AreaInfo;
import com.jaldebex.gasgateway.entity.ServiceStop;
import com.jaldebex.gasgateway.okhttp.HttpCallback;
import com.jaldebex.gasgateway.okhttp.OkHttpHelper;
import com.example.zhouwei.library.CustomPopWindow;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceStopActivity extends AppCompatActivity {
    ActivityServiceStopBinding binding;
    BaiduMap mBaiduMap;
    /**
     * True while the bottom panel is expanded; performAnim2 flips it before animating, so during
     * the animation it holds the target state.
     */
    boolean isBottomShow = false;
    /**
     * Area code filter: null until the user picks from the area popup and "" after picking the
     * first entry; getList treats both the same because it checks with TextUtils.isEmpty.
     */
    String selectedDaima;

    /**
     * Shared by reference with stopAdapter, so getList refills it in place with clear and addAll;
     * assigning a new list object here would leave the adapter showing the old rows.
     */
    List<ServiceStop> stopList = new ArrayList<>();
    /**
     * Filled by getAreaList; entry i appears as row i+1 in the area popup because a leading "all"
     * row is inserted.
     */
    List<AreaInfo> areaList = new ArrayList<>();
    ServiceStopAdapter stopAdapter;
    /**
     * Holds whichever popup was shown last; the area picker and the navigation picker both store
     * into it, so each dismiss call acts on the most recent one.
     */
    CustomPopWindow mListPopWindow;
    /**
     * Non-null exactly while the stop detail popup is open; showInfoWindow uses it as a toggle.
     */
    InfoWindow infoWindow;
    public LatLng latLng;  // 定位点
    public ServiceStop curStop; // 当前选中点
    /**
     * Null until the first fix arrives; MyLocationListener treats null as the first-fix test, and
     * the popup's back button recentres the map from this value.
     */
    BDLocation bdLocation;
    /**
     * The single stop marker; showPosition removes it before adding a new one, while the
     * own-location markers are never stored here.
     */
    Marker marker;
    /**
     * Created and started in initLocationOption, stopped in onDestroy.
     */
    LocationClient mLocationClient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The data binding gives typed access to the layout's views, which every handler below
        // reads through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_stop);
        super.onCreate(savedInstanceState);

        binding.ivUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                performAnim2();
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.rlType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Labels are rebuilt from areaList on every tap, so areas that arrive after
                // creation still show up without any refresh step.
                if (areaList == null) areaList = new ArrayList<>();
                List<String> areas = new ArrayList<>();
                // The leading entry means no area filter, which shifts every area down by one:
                // popup row p maps to areaList entry p-1.
                areas.add("全部");
                for(int i=0; i<areaList.size(); i++) {
                    areas.add(areaList.get(i).miaoShu);
                }

                AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        binding.tvType.setText(areas.get(position));
                        // Example: picking row 3 selects areaList.get(2).daiMa, while row 0 clears
                        // the filter with an empty code.
                        if (position == 0) {
                          selectedDaima = "";// 全部
                        } else {
                            selectedDaima = areaList.get(position - 1).daiMa;
                        }
                        // Re-queries with the current search text, so the name and area filters
                        // always apply together.
                        getList(binding.etName.getText().toString(), selectedDaima);
                        if(mListPopWindow != null) {
                            mListPopWindow.dissmiss();
                        }
                    }
                };
                showListPopWindow(areas, clickListener);
            }
        });
        // 搜索按钮响应事件
        binding.etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key triggers a query; any other action returns false so the
                // default handling goes on.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) binding.etName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before querying so the refreshed list is visible.
                    imm.hideSoftInputFromWindow(binding.etName.getWindowToken(),0);
                    getList(binding.etName.getText().toString(), selectedDaima);
                    return true;
                }
                return false;
            }
        });

        stopAdapter = new ServiceStopAdapter(this, stopList);
        binding.rvStops.setAdapter(stopAdapter);
        stopAdapter.setOnItemClickListener(new ServiceStopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ServiceStop stop) {
                // showInfoWindow toggles on infoWindow, so an old popup must be cleared here, or
                // showPosition would close it instead of opening the new one.
                hideInfoWindow();
                // Set before showPosition because showInfoWindow returns early while curStop is
                // null.
                curStop = stop;
                showPosition(stop);
            }
        });
        binding.rvStops.setLayoutManager(new LinearLayoutManager(this));
        binding.rvStops.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The map is obtained before location starts, because the location listener passes
        // mBaiduMap to setPosition2Center.
        mBaiduMap = binding.mapview.getMap();
        initLocationOption(); //初始化定位
        mBaiduMap.setOnMarkerClickListener(markerListener); // 地图元素点击监听

        // Only areas are fetched at creation; the stop list is requested from the first location
        // callback.
        getAreaList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        binding.mapview.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        binding.mapview.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location updates are stopped before the map view is destroyed.
        mLocationClient.stop();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        binding.mapview.onDestroy();
    }

    /**
     * Sends only the filters that are non-empty, so getList("", "") from the first fix sends no
     * parameters. A success replaces stopList's contents and refreshes the adapter; a reply
     * without "fuWuWangDian" keeps the old rows and shows a generic error.
     */
    private void getList(String name, String daima) {
        Map<String, Object> params = new HashMap<>();
        if(!TextUtils.isEmpty(daima)) {
            params.put("xingZhengQuDaiMa", daima);
        }
        if(!TextUtils.isEmpty(name)) {
            params.put("mingCheng", name);
        }
        OkHttpHelper.getInstance().sendGetRequest(AppCons.ApiMethod.SERVICEPOINT, params, new HttpCallback() {
            @Override
            public void success(String response) {
                // Both callbacks parse the response body as a JSON object.
                JSONObject jsonObject = JSON.parseObject(response);
                if(jsonObject.containsKey("fuWuWangDian")) {
                    stopList.clear();
                    stopList.addAll(JSON.parseArray(jsonObject.get("fuWuWangDian").toString(), ServiceStop.class));
                    stopAdapter.notifyDataSetChanged();
                } else {
                    AppCons.showErrorToast(ServiceStopActivity.this, "服务端异常，请稍后再试");
                }
            }

            @Override
            public void error(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                // Shows the server's "des" text when it is present and non-empty, and the generic
                // message otherwise.
                if(jsonObject.containsKey("des") && !TextUtils.isEmpty(jsonObject.getString("des"))) {
                    AppCons.showErrorToast(ServiceStopActivity.this, jsonObject.getString("des"));
                } else {
                    AppCons.showErrorToast(ServiceStopActivity.this, "服务端异常，请稍后再试");
                }
            }
        });
    }

    /**
     * Asks for the areas as an unpaged list and only refills areaList; no view needs refreshing
     * because the area popup reads the list each time it opens.
     */
    private void getAreaList() {
        Map<String, Object> params = new HashMap<>();
        params.put("show", "list");
        params.put("is_paging", false);
        OkHttpHelper.getInstance().sendGetRequest(AppCons.ApiMethod.XINGZHENGQU, params, new HttpCallback() {
            @Override
            public void success(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                if(jsonObject.containsKey("xingZhengQu")) {
                  areaList.clear();
                  areaList.addAll(JSON.parseArray(jsonObject.get("xingZhengQu").toString(), AreaInfo.class));
                } else {
                    AppCons.showErrorToast(ServiceStopActivity.this, "服务端异常，请稍后再试");
                }
            }

            @Override
            public void error(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                if(jsonObject.containsKey("des") && !TextUtils.isEmpty(jsonObject.getString("des"))) {
                    AppCons.showErrorToast(ServiceStopActivity.this, jsonObject.getString("des"));
                } else {
                    AppCons.showErrorToast(ServiceStopActivity.this, "服务端异常，请稍后再试");
                }
            }
        });
    }

    private void performAnim2() {
        isBottomShow = !isBottomShow;
        // Two thirds of the display height with integer division, e.g. 1920 px gives 1920/3*2 =
        // 1280 px; the collapsed height comes from a dimension resource.
        final int maxHeight = getWindowManager().getDefaultDisplay().getHeight()/3*2;
        final int minHeight = getResources().getDimensionPixelOffset(R.dimen.serive_stop_bottom_height);
        ValueAnimator valueAnimator;
        // Animates toward the new state: collapsed to expanded when it just became true, and the
        // reverse otherwise.
        if (isBottomShow) {
            valueAnimator = ValueAnimator.ofInt(minHeight, maxHeight);
        } else {
            valueAnimator = ValueAnimator.ofInt(maxHeight, minHeight);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                // The arrow icon follows the target state and is set on every frame.
                if(isBottomShow) {
                    binding.ivUp.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
                } else {
                    binding.ivUp.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
                }
                // Writes the frame's height into the existing layout params; requestLayout is
                // needed for the new height to be measured and drawn.
                binding.llBottom.getLayoutParams().height = height;
                binding.llBottom.requestLayout();
            }
        });
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }


    /**
     * 初始化定位配置
     * */
    private void initLocationOption() {
        // 声明LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        // Options are collected here and applied with setLocOption before start is called.
        LocationClientOption option = new LocationClientOption();
        /*
         * 设置定位监听，这个监听不仅仅包含定位，还包含定位错误
         * */
        mLocationClient.registerLocationListener(new MyLocationListener());
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");// 可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll
        option.setScanSpan(0);// 可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);// 可选，设置是否需要地址描述
        option.setNeedDeviceDirect(false);// 可选，设置是否需要设备方向结果
        option.setLocationNotify(true);// 可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(true);// 可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIsNeedLocationDescribe(true);// 可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);// 可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集
        option.setOpenGps(true); // 可选，默认false，设置是否开启Gps定位
        option.setIsNeedAltitude(false);// 可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
        option.setOpenAutoNotifyMode();// 可选，设置自动定位时定位完成10S后的回调间隔是否适用于连续定位，默认是不适用的
        option.setOpenAutoNotifyMode(3000, 1, 1);// 可选，设置自动定位的最小回调间隔为3S
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * Each callback stores the fix in bdLocation and latLng, which showInfoWindow uses for the
     * distance; only the first fix moves the map and loads stops.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Captured before the field is overwritten on the next line, which would otherwise
            // make the null test useless.
            boolean firstFix = ServiceStopActivity.this.bdLocation == null;
            ServiceStopActivity.this.bdLocation = bdLocation;
            latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            // Later fixes (GPS notify, auto-notify mode) only update the position, keeping the
            // chosen stop, the markers, the map centre and a filtered list.
            if (!firstFix) return;
            setPosition2Center(mBaiduMap, bdLocation, true);
            // The first stop list is requested only after the first location arrives, with no name
            // or area filter.
            getList("", "");
        }
    }

    /**
     * Removes the previous stop marker first, even when the new stop has no coordinates, so such a
     * stop leaves no marker and only a warning toast. Otherwise it adds the marker, animates the
     * map to zoom 15 on it and opens the detail popup.
     */
    public void showPosition(ServiceStop stop) {
        if(marker != null) {
            marker.remove();
        }
        if(stop.getZuobiao() == null) {
            AppCons.showWarningToast(ServiceStopActivity.this, "当前网点未上传位置信息");
            return;
        }
        LatLng center = stop.getZuobiao();
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.p_location);
        OverlayOptions options = new MarkerOptions()
                .position(center)
                .clickable(true)
                .icon(mCurrentMarker);
         // The reference is kept so markerListener can recognise this marker and later calls can
         // remove it.
         marker = (Marker) mBaiduMap.addOverlay(options);

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(center).zoom(15f);
        // 移动到网点位置
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Opens rather than closes the popup because the list click cleared infoWindow first.
        showInfoWindow(center, marker);
   }

    /**
     * 将定位点放到地图中心
     * */
    public void setPosition2Center(BaiduMap map, BDLocation bdLocation, Boolean isShow) {
        // Recentring drops the selection, so showInfoWindow does nothing until a stop is chosen
        // again.
        curStop = null;
        // 设置定位数据
        map.setMyLocationData(new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build());
        // With isShow false only the location layer data is updated; true also moves the camera
        // and adds an own-location marker.
        if (isShow) {
            // 定位初始化
            LatLng center = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

            MapStatus.Builder builder = new MapStatus.Builder();
            // Zooms closer (18) than the stop view (15).
            builder.target(center).zoom(18f);
            // 回到定位点
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            // 定位点覆盖物
            BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.my_location);
            OverlayOptions options = new MarkerOptions()
                    .position(center)
                    .clickable(true)
                    .icon(mCurrentMarker);
            mBaiduMap.addOverlay(options); // 设置当前位置图标
        }
     }

    /**
     * Inflates a full-screen list popup shown below the root view; the cancel text and a tap on
     * the background both dismiss it. The caller's item listener handles choices and does its own
     * dismissing.
     */
    void showListPopWindow(List<String> dataList, AdapterView.OnItemClickListener onItemClickListener) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_pop_list, null);
        ListView listView = contentView.findViewById(R.id.list_view);
        ArrayAdapter<String> listAdapter = new ArrayAdapter<>(this, R.layout.item_base_text_array, dataList);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(onItemClickListener);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListPopWindow.dissmiss();
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
            }
        });

        // The field is assigned during this same call, and the cancel and background listeners
        // above read it only later, when tapped.
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAsDropDown(binding.getRoot());
    }

    /**
     * 单击地图中的覆盖责响应事件
     * */
    BaiduMap.OnMarkerClickListener markerListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Returning true consumes the click so the map does no default handling. Only the
            // chosen stop's marker opens its popup; the own-location markers open none.
            if (marker != ServiceStopActivity.this.marker) return true;
            // Reopening at the marker's own position toggles the popup, since showInfoWindow
            // closes it when it is already open.
            showInfoWindow(marker.getPosition(), marker);
            return true;
         }
    };


    /**
     * Toggles the detail popup: it builds and shows it when none is open, and otherwise hides it
     * and clears infoWindow. The latLng parameter is the stop's position and shadows the field;
     * the distance uses this.latLng, the user's fix. The close button calls back in here and so
     * lands in the hiding branch.
     */
    public void showInfoWindow(LatLng latLng, Marker marker) {
        if(curStop == null) return;
        if(infoWindow == null) {
            View infoView = getLayoutInflater().inflate(R.layout.layout_service_detail, null);
            infoView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInfoWindow(latLng, marker);
                }
            });
            TextView tvName = infoView.findViewById(R.id.tv_name);
            TextView tvAddr = infoView.findViewById(R.id.tv_addr);
            TextView tvType = infoView.findViewById(R.id.tv_type);
            TextView tvDistance = infoView.findViewById(R.id.tv_distance);
            // Texts are taken from curStop when the popup is built and are not refreshed while it
            // stays open.
            tvName.setText(curStop.mingCheng);
            tvAddr.setText("地址：" + curStop.diZhi);
            tvType.setText("行政区：" + curStop.xingZhengQuMingCheng);
            // 距离按当前定位点计算
            if(curStop.getZuobiao() == null || this.latLng == null) {
                tvDistance.setText("距离：未知");
            } else {
                // The pattern gives one decimal and no leading zero, e.g. 2345 m gives 2.345 km,
                // shown as "2.3", and 400 m shows as ".4".
                DecimalFormat df=new DecimalFormat(".0");
                // DistanceUtil returns metres, which are divided by 1000 for kilometres.
                double num = DistanceUtil.getDistance(this.latLng, curStop.getZuobiao()) / 1000;
                tvDistance.setText("距离："+df.format(num) +  "km");
            }
            infoView.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back button recentres on the last fix, which also clears curStop, then
                    // hides the popup and removes the stop marker.
                    setPosition2Center(mBaiduMap, bdLocation, true);
                    mBaiduMap.hideInfoWindow();
                    if(marker != null) {
                        marker.remove();
                    }
                }
            });
            infoView.findViewById(R.id.tv_go).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The list order fixes the choice: row 0 opens the first app and any other row
                   // the second, matching the branch below.
                   List<String> modes = Arrays.asList("高德地图", "百度地图");
                    AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                            if(position == 0) {
                                // These coordinates are the stop's position in the map's Baidu
                                // coordinates; openGaoDeMap converts them itself.
                                openGaoDeMap(latLng.latitude, latLng.longitude, curStop.mingCheng);
                            } else {
                                openBaiduMap(latLng.latitude, latLng.longitude, curStop.mingCheng);
                            }
                            if(mListPopWindow != null) {
                                mListPopWindow.dissmiss();
                            }
                         }
                    };
                    showListPopWindow(modes, clickListener);
                }
            });
            // The y offset of -100 places the popup above the anchor point rather than over the
            // marker icon.
            infoWindow = new InfoWindow(infoView, latLng, -100);
            mBaiduMap.showInfoWindow(infoWindow);
        } else {
            mBaiduMap.hideInfoWindow();
            infoWindow = null;
        }
    }

    /**
     * Clears unconditionally, so the next showInfoWindow call takes its opening branch.
     */
    public void hideInfoWindow() {
        mBaiduMap.hideInfoWindow();
        infoWindow = null;
    }

    /**
     *    * 高德坐标转百度
     *  @param gd_lon 经度
     * @param gd_lat 维度
     */
    private double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        double[] bd_lon_lat = new double[2];
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        bd_lon_lat[0] = z * Math.cos(theta) + 0.0065;
        bd_lon_lat[1] = z * Math.sin(theta) + 0.006;
        return bd_lon_lat;
    }

    /**
     * 百度转高德
     */
    private double[] bdToGaoDe(double bd_lon, double bd_lat) {
        double[] gd_lon_lat = new double[2];
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        gd_lon_lat[0] = z * Math.cos(theta);
        gd_lon_lat[1] = z * Math.sin(theta);
        return gd_lon_lat;
    }

    /**
     * 启动高德地图进行导航。
     *
     * @param lat_b 纬度
     * @param lon_b 经度
     */
    private void openGaoDeMap(double lat_b, double lon_b, String toName) {
        if (checkMapAppsIsExist(this, "com.autonavi.minimap")) {
            // 高德地图使用gcj02坐标，先将百度坐标转换
            double[] gd_lon_lat = bdToGaoDe(lon_b, lat_b);
            Intent intent = new Intent("android.intent.action.VIEW",
                    android.net.Uri.parse("androidamap://route?sourceApplication=" + getString(R.string.app_name) + "&sname=我的位置&dlat="
                            + gd_lon_lat[1] + "&dlon=" + gd_lon_lat[0] + "&dname="+ toName+"&dev=0&m=0&t=1"));
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory("android.intent.category.DEFAULT");
            startActivity(intent);
        } else {
            AppCons.showWarningToast(ServiceStopActivity.this, "高德地图未安装");
        }
    }

    /**
     * 启动百度地图进行导航。
     *
     * @param lat_b 纬度
     * @param lon_b 经度
     */
    private void openBaiduMap(double lat_b, double lon_b, String toName) {
        if (checkMapAppsIsExist(this, "com.baidu.BaiduMap")) {
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse("baidumap://map/direction?origin=" + "我的位置"
                            + "&destination=name:" +  toName  +"|latlng:" + lat_b + "," + lon_b + "&mode=transit"
                            + "&sy=3&index=0&target=1"));

            startActivity(intent);
        } else {
            AppCons.showWarningToast(ServiceStopActivity.this, "百度地图未安装");
        }
    }

    /**
     *  * 检查手机上是否安装了指定的软件  * @param context
     * @param packageName：应用包名  * @return
     */
    public boolean checkMapAppsIsExist(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }
}
