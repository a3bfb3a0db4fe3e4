/*
 * Shows the splash layout for two seconds, then chooses the next screen from a stored first-launch
 * flag. initView starts a background thread that sleeps 2000 ms and then posts a type-2 YbonEvent
 * on the default EventBus. The main-thread event handler reads the flag from the private
 * "first_pref" preferences, opens either the main screen or the guide, and finishes the splash in
 * both cases.
 */
package com.solvaro.oilfield.oilfiled.guide;

import android.content.Intent;
import android.content.SharedPreferences;

import com.solvaro.oilfield.oilfiled.MainActivity;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.YbonEvent;

import de.greenrobot.event.EventBus;

/**
 * 闪屏页
 */
public class SplashActivity extends YbonBaseActivity {
      // 判断是否是第一次进入
      boolean isFirstIn = false;
      private static final String SHAREDPREFERENCES_NAME = "first_pref";

      @Override
      public void initView() {
            super.initView();
            // The wait runs off the main thread so the splash layout keeps drawing, and the result
            // comes back through EventBus instead of a direct call.
            new Thread(new SplashRunnable()).start();
      }

      @Override
      public synchronized void onEventMainThread(YbonEvent event) {
            super.onEventMainThread(event);
            if (event.getType() == 2) {
                  /**
                   * 创建 SharedPreferences 引用 name:存储的文件名,如果存在就直接引用,不存在就创建文件
                   * mode:只有一个值MODE_PRIVATE:表示创建的文件是私有的(当前应用才可以访问)
                   */
                  SharedPreferences preferences = getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
                  // A missing key counts as first launch, so a fresh install always goes to the
                  // guide.
                  isFirstIn = preferences.getBoolean("isFirstInn", true);
                  if (!isFirstIn) {
                        // 使用Intent跳转页面
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                  } else {
                        Intent intent = new Intent(this, GuideActivity.class);
                        startActivity(intent);
                        finish();
                  }
            }
      }

      @Override
      public int getLayout() {
            return R.layout.activity_splash;
      }

      private class SplashRunnable implements Runnable {
            @Override
            public void run() {
                  try {
                        // Any exception here, including an interrupt, is swallowed and no event is
                        // posted, which leaves the splash on screen.
                        Thread.sleep(2000);
                        EventBus.getDefault().post(new YbonEvent(2, ""));
                  } catch (Exception ex) {
                  }
            }
      }
}
