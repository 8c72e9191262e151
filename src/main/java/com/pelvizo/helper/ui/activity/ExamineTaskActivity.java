/*
 * Shows one class's tasks in three swipeable tabs. initHeaderLayout reads the title, classId and
 * studentNum extras from the launching intent. initEvent then builds three ExamineTaskFragment
 * pages from those values, with indices 0, 1 and 2, and joins them to the ViewPager and TabLayout.
 * The order in onCreate matters: the views must be bound first, and the extras must be read before
 * the fragments are created, or every page would get a null title and zero ids. setIndicator is a
 * separate static helper that reshapes the tab strip of any TabLayout.
 */
package com.pelvizo.helper.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.pelvizo.helper.R;
import com.pelvizo.helper.ui.adapter.viewPagerAdapter.CommonViewPagerAdapter;
import com.pelvizo.helper.ui.base.BaseActivity;
import com.pelvizo.helper.ui.fragment.ExamineTaskFragment;
import com.pelvizo.helper.ui.view.DefaultHeaderLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ExamineTaskActivity extends BaseActivity{

    @BindView(R.id.activity_examine_task_headerLayout) DefaultHeaderLayout headerLayout;
    @BindView(R.id.activity_examine_task_tabLayout) TabLayout tabLayout;
    @BindView(R.id.activity_examine_task_viewPager) ViewPager viewPager;
    private String title;
    private int classId;
    private int studentNum;

    private CommonViewPagerAdapter commonViewPagerAdapter;
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_task);
        bindbutterknife();
        initHeaderLayout();
        initEvent();
    }

    @Override public void initHeaderLayout() {
        super.initHeaderLayout();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // A missing classId or studentNum becomes -1, and that value is passed on to every page
        // unchanged.
        classId = intent.getIntExtra("classId", -1);
        studentNum = intent.getIntExtra("studentNum", -1);
        headerLayout.setTitle(title);

        headerLayout.setOnBackClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override public void initEvent() {
        super.initEvent();
        // The titles are added in the same order as the fragments below, so title i labels page i.
        mTitleList.add("进行中的任务");
        mTitleList.add("已完成的任务");
        mTitleList.add("班级模考");
        mFragmentList.add(ExamineTaskFragment.newInstance(0, classId,
            studentNum, title));
        mFragmentList.add(ExamineTaskFragment.newInstance(1, classId,
            studentNum, title));
        mFragmentList.add(ExamineTaskFragment.newInstance(2, classId,
            studentNum, title));

        //均分
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //居中
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        commonViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), mTitleList,
            mFragmentList);
        viewPager.setAdapter(commonViewPagerAdapter);
        // With three pages, a limit of 2 on each side keeps all three fragments alive once
        // created, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // Creates the tabs from the adapter's pages and keeps the tab selection and the swiped
        // page in step in both directions.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Reads TabLayout's private "mTabStrip" field by reflection and gives every tab an
     * equal-weight slot with the given side margins; without that field the tabs stay as they are.
     * Margins are converted from dp to px with the system display metrics, so 10dp at density 2.0
     * gives 20px.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField only searches the exact runtime class, so for a TabLayout subclass
            // the field is not found and the method returns early.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }

        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
            Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
            Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so that only the margins set below decide the gap around each
            // tab.
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 splits the strip width equally; with four tabs each gets
            // a quarter, less its margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
