/*
 * Hosts the main screen: onCreate sets the home layout and links the bottom navigation view to the
 * navigation controller of nav_host_fragment, so tapping a tab switches the shown destination, and
 * onBackPressed needs two presses to leave.
 */
package com.jaldebex.gasgateway;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.jaldebex.gasgateway.common.AppCons;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeActivity extends AppCompatActivity {
    /**
     * 0 means no recent back press; the first press sets 1 and a delayed task resets it.
     */
    int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        BottomNavigationView navView = findViewById(R.id.nav_view);

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(navView, navController);

    }

    /**
     * 1.5 秒内连按两次返回键才退出应用
     */
    @Override
    public void onBackPressed() {
        if(clickCount==0){
            clickCount=1;
            AppCons.showWarningToast(this,"再按一次退出");
            // The Handler posts to the looper of the calling thread, here the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickCount=0;
                }
            },1500);
        }else{
            // The second press within the window finishes the activity and ends the process with
            // System.exit(0).
            finish();
            System.exit(0);
            super.onBackPressed();
        }
    }
}
