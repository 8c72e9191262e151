/*
 * Exercises MainActivity's bottom navigation bar and the state switching of the stateful layout in
 * its first fragment. Tabs and states are found by their shown label text. tap climbs from a label
 * to the nearest ancestor with a click listener, because the text view may not carry one itself.
 */
package com.pelvizo.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.pelvizo.helper.ui.fragment.MainFragment1st;
import com.pelvizo.helper.ui.fragment.MainFragment2nd;
import com.pelvizo.helper.ui.fragment.MainFragment3rd;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The bottom-tab screen and StatefulLayout's states.
 */
public class MainActivityTest extends AppTestBase {

    /**
     * Taps the bottom bar's item with the given label.
     */
    private static void tap(BottomNavigationBar bar, String label) {
        View view = shownText(bar, label);
        // The walk stops at the nearest ancestor that has a click listener, and that view receives
        // the click.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bottomBarSwitchesFragmentsAndTheFirstShowsEachState() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationBar bar = main.findViewById(R.id.activity_main_bottom_navigation_bar);
        // Each label must be shown, not just inflated, because shownText skips hidden views.
        for (String item : new String[]{"刷题", "模考", "资讯", "我的"}) {
            assertNotNull(item, shownText(bar, item));
        }
        MainFragment1st first = fragment(main, MainFragment1st.class);
        assertTrue(first.isVisible());

        tap(bar, "模考");
        // Switching tabs hides the previous fragment instead of removing it, so the same first
        // instance can be checked again later.
        assertTrue(first.isHidden());
        assertTrue(fragment(main, MainFragment2nd.class).isVisible());
        tap(bar, "资讯");
        assertTrue(fragment(main, MainFragment2nd.class).isHidden());
        assertTrue(fragment(main, MainFragment3rd.class).isVisible());
        // A second tap on the tab that is already selected is followed by a check of the window's
        // status bar colour.
        tap(bar, "资讯");
        assertEquals(Color.parseColor("#66cccc"), main.getWindow().getStatusBarColor());

        tap(bar, "刷题");
        assertTrue(first.isVisible());
        View stateful = first.getView().findViewById(R.id.stateful);
        // The state buttons are looked up through the activity, so they must be in the first
        // fragment's view tree. Each click idles the looper before its label is checked.
        click(main, R.id.loading);
        assertNotNull(shownText(stateful, "加载中..."));
        click(main, R.id.empty);
        assertNotNull(shownText(stateful, "暂无数据"));
        click(main, R.id.error);
        assertNotNull(shownText(stateful, "加载失败"));
        assertNotNull(shownText(stateful, "重试"));
        click(main, R.id.offline);
        assertNotNull(shownText(stateful, "网络未连接"));
        click(main, R.id.custom);
        assertNotNull(shownText(stateful, "please open bluetooth"));
        assertNotNull(shownText(stateful, "settings"));
        // Returning to content shows the fragment's own text again, and the custom state's text is
        // no longer shown.
        click(main, R.id.content);
        assertNotNull(shownText(stateful, "刷题"));
        assertNull(shownText(stateful, "please open bluetooth"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void recreatedScreenKeepsOneFirstFragmentAndSwitchesIt() {
        // recreate() destroys and rebuilds the activity. A single fragment afterwards means the
        // restored first fragment was not added a second time.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
        MainFragment1st first = fragment(main, MainFragment1st.class);
        tap(main.findViewById(R.id.activity_main_bottom_navigation_bar), "模考");
        assertTrue(first.isHidden());
    }
}
