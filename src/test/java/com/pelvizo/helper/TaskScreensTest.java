/*
 * Drives the class, task and student screens end to end under Robolectric: the screen tests log in
 * as the teacher, open the first class from the main list, pick a tab and a row, and check the
 * texts and colours shown. The private helpers chain in that order: openFirstClass returns the
 * task screen, tasks returns one tab's filled list, and openTask clicks a row and returns the
 * student screen with its first group expanded. Lists fill asynchronously, so each of these
 * helpers awaits a row count and then advances the main looper before views are read.
 */
package com.pelvizo.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelvizo.helper.data.http.ApiService;
import com.pelvizo.helper.data.http.BaseHttpRequest;
import com.pelvizo.helper.ui.activity.ExamineTaskActivity;
import com.pelvizo.helper.ui.activity.MainActivity2;
import com.pelvizo.helper.ui.activity.TaskStudentActivity;
import com.pelvizo.helper.ui.adapter.expandableListViewAdapter.TaskStudentAdapter;
import com.pelvizo.helper.ui.base.BaseActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * A class's tasks and a task's students.
 */
public class TaskScreensTest extends AppTestBase {

    /**
     * Runs the main-looper tasks that fall due within 100 ms of shadow time, so layout passes and
     * adapter updates posted by earlier steps have happened before views are queried.
     */
    private static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Exactly ten classes must be listed before clicking; the extra layout pass is needed because
     * findViewHolderForAdapterPosition returns null for rows that have not been laid out.
     */
    private static ExamineTaskActivity openFirstClass() throws Exception {
        MainActivity2 main = login("teacher", "123456");
        RecyclerView classes = main.findViewById(R.id.activity_main2_recyclerView);
        await(() -> classes.getAdapter().getItemCount() == 10);
        layout();
        classes.findViewHolderForAdapterPosition(0).itemView.performClick();
        return next(main, ExamineTaskActivity.class);
    }

    /**
     * The fragment comes from the pager adapter's getItem for that tab; the await on a non-empty
     * list comes before setCurrentItem and the layout pass, so the returned list both has data and
     * has view holders.
     */
    private static RecyclerView tasks(ExamineTaskActivity examine, int tab) throws Exception {
        ViewPager pager = examine.findViewById(R.id.activity_examine_task_viewPager);
        Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        RecyclerView list = fragment.getView().findViewById(R.id.fragment_examine_task_recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        pager.setCurrentItem(tab);
        layout();
        return list;
    }

    private static TaskStudentActivity openTask(ExamineTaskActivity examine, int tab, int row) throws Exception {
        tasks(examine, tab).findViewHolderForAdapterPosition(row).itemView.performClick();
        TaskStudentActivity students = next(examine, TaskStudentActivity.class);
        ExpandableListView list = students.findViewById(R.id.activity_task_student_expandableListView);
        await(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        list.expandGroup(0);
        layout();
        return students;
    }

    @Test
    public void classOpensItsThreeTabsOfTasks() throws Exception {
        ExamineTaskActivity examine = openFirstClass();
        View root = examine.getWindow().getDecorView();
        assertNotNull(shownText(root, "星火1班"));
        TabLayout tabs = examine.findViewById(R.id.activity_examine_task_tabLayout);
        assertEquals("进行中的任务", tabs.getTabAt(0).getText());
        assertEquals("班级模考", tabs.getTabAt(2).getText());

        RecyclerView running = tasks(examine, 0);
        assertEquals(2, running.getAdapter().getItemCount());
        View course = running.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(shownText(course, "第一章 视频课程"));
        assertNotNull(shownText(course, "30人"));
        assertNotNull(shownText(course, "76%"));
        TextView label = shownText(course, "课程总完成率");
        assertEquals(ContextCompat.getColor(examine, R.color.ceb5f5f), label.getCurrentTextColor());
        View exercise = running.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(ContextCompat.getColor(examine, R.color.c60bb32), shownText(exercise, "习题总完成率").getCurrentTextColor());
        assertNotNull(shownText(exercise, "50%"));

        // A pull-up only starts a load-more once the list can no longer scroll down, so it is
        // scrolled past its end first; with no further tasks the screen then answers with the
        // NOMOREDATA toast.
        running.scrollBy(0, 10000);
        layout();
        drag((View) running.getParent(), 100, 300, 100, 50);
        await(() -> BaseActivity.NOMOREDATA.equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView ended = tasks(examine, 1);
        assertNotNull(shownText(ended.findViewHolderForAdapterPosition(0).itemView, "入门 视频课程"));
        View mock = tasks(examine, 2).findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(shownText(mock, "85.2分"));
        assertNotNull(shownText(mock, "班级平均分"));

        examine.findViewById(R.id.default_headerLayout_backLayout).performClick();
        assertTrue(examine.isFinishing());
    }

    @Test
    public void taskOpensItsStudentsRankedAndPaged() throws Exception {
        TaskStudentActivity students = openTask(openFirstClass(), 0, 0);
        View root = students.getWindow().getDecorView();
        assertNotNull(shownText(root, "星火1班"));
        assertNotNull(shownText(root, "第一章 视频课程"));
        assertNotNull(shownText(root, "30人"));
        assertNotNull(shownText(root, "个人完成率"));
        ExpandableListView list = students.findViewById(R.id.activity_task_student_expandableListView);
        // The first load shows ten students, and the pull-up further down adds two more for
        // twelve.
        assertEquals(10, list.getExpandableListAdapter().getGroupCount());
        TextView rank = shownText(root, "1");
        assertEquals(ContextCompat.getColor(students, R.color.ceb5f5f), rank.getCurrentTextColor());
        assertNotNull(shownText(root, "杨磊"));
        assertNotNull(shownText(root, "85%"));
        assertNotNull(shownText(root, "11:32:55:"));

        ViewGroup refresh = students.findViewById(R.id.activity_task_student_refreshLayout);
        // Scrolling the refresh layout's first child by 100000 puts it at its end whatever its
        // height, so the following upward drag counts as a load-more rather than a scroll.
        refresh.getChildAt(0).scrollBy(0, 100000);
        layout();
        drag(refresh, 100, 300, 100, 50);
        await(() -> list.getExpandableListAdapter().getGroupCount() == 12);

        students.findViewById(R.id.default_headerLayout_backLayout).performClick();
        assertTrue(students.isFinishing());
    }

    @Test
    public void exerciseAndMockExamStudentsShowTheirOwnFigures() throws Exception {
        ExamineTaskActivity examine = openFirstClass();
        // Row 1 of the running tab is the exercise and row 0 of the mock-exam tab the mock exam;
        // each text is passed as the assert message so a failure names the one missing.
        View exercise = openTask(examine, 0, 1).getWindow().getDecorView();
        for (String text : new String[]{"综合得分", "王芳", "95", "20", "习题数量", "19", "习题正确数量", "95%", "100%", "完成进度"}) {
            assertNotNull(text, shownText(exercise, text));
        }
        View mock = openTask(examine, 2, 0).getWindow().getDecorView();
        for (String text : new String[]{"个人模考成绩", "王芳", "91", "45", "题目正确数", "5", "题目错误数", "90%", "总正确率"}) {
            assertNotNull(text, shownText(mock, text));
        }
    }

    @Test
    public void failedLoadsShowTheErrorStateWhoseRetryReloadsAndEndTheLoadMore() throws Exception {
        ApiService api = BaseHttpRequest.getInstance().getApiService();
        MainActivity2 main = login("teacher", "123456");
        RecyclerView classes = main.findViewById(R.id.activity_main2_recyclerView);
        await(() -> classes.getAdapter().getItemCount() == 10);
        layout();
        // Calling retreat directly on the app's ApiService, and waiting with blockingFirst, makes
        // the load that the next click starts fail, so the first tab shows the DATAERROR text.
        api.retreat(null).blockingFirst();
        classes.findViewHolderForAdapterPosition(0).itemView.performClick();
        ExamineTaskActivity examine = next(main, ExamineTaskActivity.class);
        ViewPager pager = examine.findViewById(R.id.activity_examine_task_viewPager);
        View firstTab = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        await(() -> shownText(firstTab, BaseActivity.DATAERROR) != null);
        // Logging in again before tapping 重试 lets the retried load succeed; the tab then holds the
        // same two tasks as in a normal open.
        api.login("teacher", "123456", null).blockingFirst();
        shownText(firstTab, "重试").performClick();
        RecyclerView running = tasks(examine, 0);
        assertEquals(2, running.getAdapter().getItemCount());

        api.retreat(null).blockingFirst();
        running.findViewHolderForAdapterPosition(0).itemView.performClick();
        TaskStudentActivity students = next(examine, TaskStudentActivity.class);
        View root = students.getWindow().getDecorView();
        await(() -> shownText(root, BaseActivity.DATAERROR) != null);
        api.login("teacher", "123456", null).blockingFirst();
        shownText(root, "重试").performClick();
        ExpandableListView list = students.findViewById(R.id.activity_task_student_expandableListView);
        await(() -> list.getExpandableListAdapter().getGroupCount() == 10);

        ViewGroup refresh = students.findViewById(R.id.activity_task_student_refreshLayout);
        refresh.getChildAt(0).scrollBy(0, 100000);
        layout();
        api.retreat(null).blockingFirst();
        // The count is taken before the drag so the await only passes on a toast raised by this
        // failed load-more.
        int toasts = ShadowToast.shownToastCount();
        drag(refresh, 100, 300, 100, 50);
        await(() -> ShadowToast.shownToastCount() > toasts);
        // After logging in again, a second pull-up must still bring the list to twelve, which
        // shows the failed load-more was ended rather than left running.
        api.login("teacher", "123456", null).blockingFirst();
        layout();
        drag(refresh, 100, 300, 100, 50);
        await(() -> list.getExpandableListAdapter().getGroupCount() == 12);
    }

    @Test
    public void videoTimeJoinsTheNonZeroParts() {
        // 3725000 ms is 1 h 2 min 5 s, giving 1:2:5:; 86405000 ms is one day and 5 s with zero
        // hours and minutes left out, giving 1:5:; 999 ms, under a second, gives 00:00:00.
        assertEquals("1:2:5:", TaskStudentAdapter.formatTime(3725000L));
        assertEquals("1:5:", TaskStudentAdapter.formatTime(86405000L));
        assertEquals("00:00:00", TaskStudentAdapter.formatTime(999L));
    }
}
