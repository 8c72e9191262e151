/*
 * Drives MainActivity2 after logging in through the real login screen. The tests cover the class
 * list and its paging, the drawer with the stored user, the merchant picker, the error and empty
 * states, logout confirmation, and dialogs that return after recreation. The counts asserted come
 * from the server's data. The first merchant's twelve classes arrive as ten plus two, the picker
 * lists three merchants, the second merchant has two classes and the third has none.
 */
package com.pelvizo.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.pelvizo.helper.data.SP;
import com.pelvizo.helper.data.http.BaseHttpRequest;
import com.pelvizo.helper.ui.activity.LoginActivity;
import com.pelvizo.helper.ui.activity.MainActivity2;
import com.pelvizo.helper.ui.base.BaseActivity;
import com.pelvizo.helper.ui.fragment.ClassSelectFragment;
import com.pelvizo.helper.ui.fragment.ConfirmDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen, picking a merchant and logging out.
 */
public class MainScreenTest extends AppTestBase {

    /**
     * Both helpers look up their view by id on each call, so after a recreate they read the
     * current activity.
     */
    private static RecyclerView classes(MainActivity2 main) {
        return main.findViewById(R.id.activity_main2_recyclerView);
    }

    private static String title(MainActivity2 main) {
        return ((TextView) main.findViewById(R.id.activity_main2_classNameTv)).getText().toString();
    }

    @Test
    public void mainScreenListsTheFirstMerchantsClassesAndLoadsMore() throws Exception {
        MainActivity2 main = login("teacher", "123456");
        RecyclerView list = classes(main);
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("星火教育", title(main));
        // The 100 ms idle lets the RecyclerView lay out its rows, so a view holder exists for
        // position 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View firstRow = list.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(shownText(firstRow, "星火1班"));
        assertNotNull(shownText(firstRow, "班级总人数：30人"));
        // The percent label and the progress bar carry the same value, 20.
        assertNotNull(shownText(firstRow, "20%"));
        assertEquals(20, ((CircleProgressBar) firstRow.findViewById(R.id.item_main_classes_progress_course)).getProgress());

        View refresh = main.findViewById(R.id.activity_main2_refreshLayout);
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Dragging up on the refresh layout while the last row is in view loads the next page,
        // which takes the count from 10 to 12.
        drag(refresh, 100, 300, 100, 50);
        await(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNotNull(shownText(list.findViewHolderForAdapterPosition(11).itemView, "无"));
        drag(refresh, 100, 300, 100, 50);
        // A third page has nothing. The BaseActivity.NOMOREDATA toast is the signal, and the count
        // stays at 12.
        await(() -> BaseActivity.NOMOREDATA.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // A downward drag from the top refreshes the list and replaces the twelve rows with page
        // one's ten instead of appending.
        drag(refresh, 100, 50, 100, 300);
        await(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void drawerShowsTheStoredUserAndTwoBackPressesExit() throws Exception {
        MainActivity2 main = login("teacher", "123456");
        DrawerLayout drawer = main.findViewById(R.id.main_drawer_layout);
        click(main, R.id.activity_main2_personIcon);
        // 500 ms of frames lets the drawer's opening animation finish before isDrawerOpen is
        // checked.
        frames(main, 500);
        assertTrue(drawer.isDrawerOpen(main.findViewById(R.id.main_left_drawer_layout)));
        View left = main.findViewById(R.id.main_left_drawer_layout);
        // The drawer shows the merchant, user name and telephone number that the login saved.
        assertNotNull(shownText(left, "星火教育"));
        assertNotNull(shownText(left, "王老师"));
        assertNotNull(shownText(left, "13800000001"));

        // The first back press only shows a toast and keeps the screen open. The second is sent
        // with no clock advance in between and finishes the screen.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出系统", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void pickingAMerchantReloadsItsClassesAndAnEmptyOneShowsTheEmptyState() throws Exception {
        MainActivity2 main = login("teacher", "123456");
        await(() -> classes(main).getAdapter().getItemCount() == 10);
        click(main, R.id.activity_main2_titleLayout);
        ClassSelectFragment select = fragment(main, ClassSelectFragment.class);
        ListView merchants = select.getView().findViewById(R.id.fragment_class_select_listView);
        assertEquals(3, merchants.getAdapter().getCount());
        // Position 1 picks the second merchant. The title changes as soon as the looper is idled,
        // while that merchant's two classes arrive later.
        merchants.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("明德学校", title(main));
        await(() -> classes(main).getAdapter().getItemCount() == 2);
        // Showing the same fragment instance again still lists all three merchants.
        select.show(main.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ListView) select.getView().findViewById(R.id.fragment_class_select_listView)).getAdapter().getCount());
        select.dismiss();

        click(main, R.id.activity_main2_titleLayout);
        select = fragment(main, ClassSelectFragment.class);
        ((ListView) select.getView().findViewById(R.id.fragment_class_select_listView)).performItemClick(null, 2, 2);
        await(() -> classes(main).getAdapter().getItemCount() == 0);
        assertNotNull(shownText(main.getWindow().getDecorView(), "暂无数据"));

        click(main, R.id.activity_main2_titleLayout);
        select = fragment(main, ClassSelectFragment.class);
        // The picker's person icon opens the drawer and dismisses the picker, which is then gone
        // from the fragment manager.
        select.getView().findViewById(R.id.fragment_class_select_personIcon).performClick();
        frames(main, 500);
        assertTrue(((DrawerLayout) main.findViewById(R.id.main_drawer_layout)).isDrawerOpen(main.findViewById(R.id.main_left_drawer_layout)));
        assertNull(fragment(main, ClassSelectFragment.class));
    }

    @Test
    public void failedLoadShowsTheErrorStateWhoseRetryReloadsAndNoMerchantShowsTheEmptyState() throws Exception {
        // The session is dropped and the login flag is set directly. The main screen therefore
        // starts as if logged in, but its first request fails.
        BaseHttpRequest.getInstance().getApiService().retreat(null).blockingFirst();
        SP.saveLogin(RuntimeEnvironment.getApplication());
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        View root = main.getWindow().getDecorView();
        await(() -> shownText(root, BaseActivity.DATAERROR) != null);
        // The server's failure message appears as a toast while the layout shows the DATAERROR
        // text.
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());

        // Logging in through the service directly restores the session, so the reload started by
        // the retry button succeeds.
        BaseHttpRequest.getInstance().getApiService().login("teacher", "123456", null).blockingFirst();
        shownText(root, "重试").performClick();
        await(() -> classes(main).getAdapter().getItemCount() == 10);
        assertEquals("星火教育", title(main));
        assertNull(shownText(root, BaseActivity.DATAERROR));

        // A login as another account, whose merchant list is empty, ends in the NODATA state
        // rather than an error.
        MainActivity2 newcomer = login("newcomer", "111111");
        await(() -> shownText(newcomer.getWindow().getDecorView(), BaseActivity.NODATA) != null);
    }

    @Test
    public void logoutAsksThenClearsTheLoginAndOpensLogin() throws Exception {
        MainActivity2 main = login("teacher", "123456");
        click(main, R.id.main_left_drawer_content_logout_layout);
        ConfirmDialog dialog = fragment(main, ConfirmDialog.class);
        assertNotNull(shownText(dialog.getDialog().getWindow().getDecorView(), "确认退出登录?"));
        dialog.getDialog().findViewById(R.id.fragment_confirm_dialog_negative_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling starts nothing and leaves the login flag set.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(SP.getLogin(main));

        click(main, R.id.main_left_drawer_content_logout_layout);
        // The reference kept from the first round is clicked again, so this relies on the logout
        // action reusing one ConfirmDialog instance.
        dialog.getDialog().findViewById(R.id.fragment_confirm_dialog_positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SP.getLogin(main));
        // Confirming clears the stored user name to an empty string, starts the login screen and
        // finishes this one.
        assertEquals("", SP.getUserName(main));
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void dialogsComeBackWhenTheScreenIsRecreated() throws Exception {
        // This login only stores the session and the login flag. A second MainActivity2 is then
        // built through a controller so that it can be recreated.
        login("teacher", "123456");
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
        await(() -> classes(controller.get()).getAdapter().getItemCount() == 10);
        click(controller.get(), R.id.activity_main2_titleLayout);
        // The picker opened before recreation comes back with the new activity and still lists
        // three merchants once the classes reload.
        MainActivity2 main = controller.recreate().get();
        await(() -> classes(main).getAdapter().getItemCount() == 10);
        ListView merchants = fragment(main, ClassSelectFragment.class).getView().findViewById(R.id.fragment_class_select_listView);
        assertEquals(3, merchants.getAdapter().getCount());
        merchants.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("明德学校", title(main));

        click(main, R.id.main_left_drawer_content_logout_layout);
        // The logout confirmation is restored as well, and confirming it from the restored dialog
        // still logs out.
        MainActivity2 again = controller.recreate().get();
        ConfirmDialog dialog = fragment(again, ConfirmDialog.class);
        assertNotNull(shownText(dialog.getDialog().getWindow().getDecorView(), "确认退出登录?"));
        dialog.getDialog().findViewById(R.id.fragment_confirm_dialog_positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SP.getLogin(again));
        next(again, LoginActivity.class);
    }
}
