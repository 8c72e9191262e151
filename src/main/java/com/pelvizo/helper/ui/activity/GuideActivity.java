package com.pelvizo.helper.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.pelvizo.helper.R;
import com.pelvizo.helper.ui.adapter.viewPagerAdapter.CommonViewPagerAdapter;
import com.pelvizo.helper.ui.base.BaseActivity;
import com.pelvizo.helper.ui.fragment.GuideFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide shown on the first launch: three swipeable pages; a tap on the last one moves on.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedAddBar(false);
        setContentView(R.layout.activity_guide);
        // A drag from the left edge turns the pages back instead of closing the guide.
        setSwipeBackEnable(false);
        initEvent();
    }

    @Override
    public void initEvent() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            fragments.add(GuideFragment.newInstance(i));
        }
        ViewPager viewPager = findViewById(R.id.activity_guide_viewPager);
        viewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), null, fragments));
    }
}
