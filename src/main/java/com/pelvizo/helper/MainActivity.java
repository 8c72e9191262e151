/*
 * Runs the app's main screen: a bottom navigation bar with four tabs above a frame that holds the
 * tab fragments. Each tab fragment is created on first use and added once, under a tag equal to
 * its position. After that it is hidden and shown rather than replaced, so its state survives tab
 * switches. The tab listener drives this: unselecting a tab hides its fragment, and selecting one
 * shows or creates it.
 */
package com.pelvizo.helper;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.pelvizo.helper.ui.base.BaseActivity;
import com.pelvizo.helper.ui.fragment.MainFragment1st;
import com.pelvizo.helper.ui.fragment.MainFragment2nd;
import com.pelvizo.helper.ui.fragment.MainFragment3rd;
import com.pelvizo.helper.util.ShowLog;
import com.pelvizo.helper.util.StatusBarUtil;

public class MainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {

    private final String TAG = getClass().getSimpleName();

    /**
     * Bound by bindbutterknife() in onCreate, and null before then.
     */
    @BindView(R.id.activity_main_bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.activity_main_frame_layout)
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bindbutterknife(), which looks up the bound views in
        // it.
        setContentView(R.layout.activity_main);
        setSwipeBackEnable(false);
        bindbutterknife();
        // initEvent uses bottomNavigationBar, so it has to run after binding.
        initEvent();
    }

    @Override
    public void initEvent() {
        super.initEvent();

        // Four tabs are added, but only positions 0 to 2 have fragments. Selecting the fourth
        // matches no case in showFragment or hideFragment, so those transactions commit with no
        // operations.
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.mipmap.tab_exer_nor, "刷题"))
                .addItem(new BottomNavigationItem(R.mipmap.tab_exam_nor, "模考"))
                .addItem(new BottomNavigationItem(R.mipmap.tab_news_nor, "资讯"))
                .addItem(new BottomNavigationItem(R.mipmap.tab_personal_nor, "我的"))
                .setMode(BottomNavigationBar.MODE_DEFAULT)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .initialise();

        // Set after initialise(), so later tab changes call onTabSelected and onTabUnselected on
        // this activity.
        bottomNavigationBar.setTabSelectedListener(this);
        // A recreated activity finds the fragments that the system restored, and adds none again.
        mTab01 = (MainFragment1st) getSupportFragmentManager().findFragmentByTag("0");
        mTab02 = (MainFragment2nd) getSupportFragmentManager().findFragmentByTag("1");
        mTab03 = (MainFragment3rd) getSupportFragmentManager().findFragmentByTag("2");
        // Only the first tab's fragment is added at start, and tabs 1 and 2 are created on their
        // first selection. The tag "0" lets a recreation find this fragment again.
        if (mTab01 == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_main_frame_layout, mTab01 = new MainFragment1st(), "0");
            transaction.commit();
        }

    }

    /**
     * Each stays null until its fragment is created or found by tag, and the null checks in
     * showFragment and hideFragment depend on this.
     */
    private MainFragment1st mTab01;
    private MainFragment2nd mTab02;
    private MainFragment3rd mTab03;

    /**
     * Shows a position's fragment, adding it on first use with its position as tag. For example,
     * the first time tab 2 is selected, a new MainFragment3rd is added under the tag "2", and
     * later selections only show it.
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                if (mTab01 == null) {
                    transaction.add(R.id.activity_main_frame_layout, mTab01 = new MainFragment1st(), "0");
                } else {
                    transaction.show(mTab01);
                }
                break;
            case 1:
                if (mTab02 == null) {
                    transaction.add(R.id.activity_main_frame_layout, mTab02 = new MainFragment2nd(), "1");
                } else {
                    transaction.show(mTab02);
                }
                break;
            case 2:
                if (mTab03 == null) {
                    transaction.add(R.id.activity_main_frame_layout, mTab03 = new MainFragment3rd(), "2");
                } else {
                    transaction.show(mTab03);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Hides the fragment but leaves it attached, so its state is kept. A tab that was never opened
     * has no fragment, so nothing is hidden.
     */
    private void hideFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                if (mTab01 != null) {
                    transaction.hide(mTab01);
                }
                break;
            case 1:
                if (mTab02 != null) {
                    transaction.hide(mTab02);
                }
                break;
            case 2:
                if (mTab03 != null) {
                    transaction.hide(mTab03);
                }
                break;
        }
        transaction.commit();
    }

    @Override
    public void onTabSelected(int position) {
        ShowLog.i(TAG, "onTabSelected " + position);
        showFragment(position);
    }

    @Override
    public void onTabUnselected(int position) {
        ShowLog.i(TAG, "onTabUnselected " + position);
        hideFragment(position);
    }

    @Override
    public void onTabReselected(int position) {
        ShowLog.i(TAG, "onTabReselected " + position);
        // Reselecting any tab recolors the status bar and sets the layout-fullscreen flag, so
        // content may lay out behind the status bar.
        StatusBarUtil.setColor(this, Color.parseColor("#66cccc"));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

}
