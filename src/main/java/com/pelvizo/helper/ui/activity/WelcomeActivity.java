/*
 * Splash screen that waits one second, then opens the guide, main or login screen and finishes
 * itself. onCreate sets a translucent status bar, turns off swipe-back and calls initEvent.
 * initEvent reads the stored version code and starts a CountDownTimer whose onFinish chooses the
 * next screen. Back presses are ignored while waiting, and onDestroy cancels the timer so it
 * cannot open a screen after the activity is gone.
 */
package com.pelvizo.helper.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.pelvizo.helper.BuildConfig;
import com.pelvizo.helper.R;
import com.pelvizo.helper.data.SP;
import com.pelvizo.helper.ui.base.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needAddBar = false;
        // FLAG_TRANSLUCENT_STATUS exists from KitKat on, so older devices keep an opaque status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_welcome);
        setSwipeBackEnable(false);
        bindbutterknife();
        initEvent();
    }

    @Override
    public void initEvent() {
        // Read once before the timer starts; final so the anonymous timer can use it.
        final int preVersionCode = SP.getVersionCode(this);
        //根据版本号打开引导页或者主页
        timer = new CountDownTimer(1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Any stored value other than this build's version code opens the guide once.
                // Saving it makes later launches go to main or login.
                if (BuildConfig.VERSION_CODE != preVersionCode) {
                    SP.saveVersionCode(WelcomeActivity.this, BuildConfig.VERSION_CODE);
                    startActivity(new Intent(WelcomeActivity.this, GuideActivity.class));
                } else {
                    // With the version unchanged, the stored login flag decides between
                    // MainActivity2 and LoginActivity.
                    if (SP.getLogin(WelcomeActivity.this)) {
                        startActivity(new Intent(WelcomeActivity.this, MainActivity2.class));
                    } else{
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    }
                }
                // Finishing takes the splash off the back stack, whichever screen was opened.
                finish();
            }
        }.start();
    }



    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null only if initEvent was never reached.
        if (timer != null) {
            timer.cancel();
        }
    }
}
