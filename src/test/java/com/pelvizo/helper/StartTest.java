/*
 * Checks the launch path. The splash screen opens the guide once, then opens login or the main
 * screen depending on the stored login flag, and the last guide page routes the same way. The
 * login screen either stores the user or refuses bad input. splashAfterOneSecond holds the splash
 * timing: a back press is ignored, and the screen is finishing after 1100 ms of looper time.
 */
package com.pelvizo.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelvizo.helper.data.SP;
import com.pelvizo.helper.ui.activity.GuideActivity;
import com.pelvizo.helper.ui.activity.LoginActivity;
import com.pelvizo.helper.ui.activity.MainActivity2;
import com.pelvizo.helper.ui.activity.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Splash, guide and login.
 */
public class StartTest extends AppTestBase {

    private static WelcomeActivity splashAfterOneSecond() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Back is pressed before the delay runs out, so the check shows the press is ignored and
        // the screen stays open.
        welcome.onBackPressed();
        assertFalse(welcome.isFinishing());
        // idleFor advances the looper clock by 1100 ms, so anything the splash scheduled within
        // that time has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(welcome.isFinishing());
        return welcome;
    }

    @Test
    public void splashOpensTheGuideOnceThenLoginOrMain() {
        // The first splash opens the guide and records version code 1, so the second splash skips
        // the guide and opens login. Setting the login flag then sends the third splash to the
        // main screen.
        next(splashAfterOneSecond(), GuideActivity.class);
        assertEquals(1, SP.getVersionCode(RuntimeEnvironment.getApplication()));
        next(splashAfterOneSecond(), LoginActivity.class);
        SP.saveLogin(RuntimeEnvironment.getApplication());
        next(splashAfterOneSecond(), MainActivity2.class);
    }

    @Test
    public void lastGuidePageRoutesByTheLoginFlag() {
        // Both rounds run in one test, so the flag set in the second round is the only difference
        // between them.
        for (boolean loggedIn : new boolean[]{false, true}) {
            if (loggedIn) {
                SP.saveLogin(RuntimeEnvironment.getApplication());
            }
            GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
            ViewPager pager = guide.findViewById(R.id.activity_guide_viewPager);
            assertEquals(3, pager.getAdapter().getCount());
            pager.setCurrentItem(2);
            shadowOf(Looper.getMainLooper()).idle();
            // Once the pager has created page 2, instantiateItem returns that existing fragment,
            // so this is the view that is shown.
            View page = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
            page.findViewById(R.id.fragment_guide_background).performClick();
            assertTrue(guide.isFinishing());
            // Casting to a single Activity class type lets one call to next accept either expected
            // class.
            next(guide, (Class<? extends android.app.Activity>) (loggedIn ? MainActivity2.class : LoginActivity.class));
        }
    }

    @Test
    public void loginStoresTheUserAndOpensTheMainScreen() throws Exception {
        // The helper drives the real login screen. Afterwards the preferences hold the login flag
        // and the user's name and telephone number.
        login("teacher", "123456");
        assertTrue(SP.getLogin(RuntimeEnvironment.getApplication()));
        assertEquals("王老师", SP.getUserName(RuntimeEnvironment.getApplication()));
        assertEquals("13800000001", SP.getUserTelephone(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void loginRefusedOrInvalidStaysOnTheLoginScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.activity_login_username, "teacher");
        type(login, R.id.activity_login_password, "wrong-password");
        click(login, R.id.activity_login_submit_button);
        // A refused password leaves the screen open and shows the server's message as a toast.
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // An empty user name and a five-character password are caught before any request, so their
        // toasts are read at once without await, and nothing is started.
        type(login, R.id.activity_login_username, "");
        click(login, R.id.activity_login_submit_button);
        assertEquals("用户名错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.activity_login_username, "teacher");
        type(login, R.id.activity_login_password, "12345");
        click(login, R.id.activity_login_submit_button);
        assertEquals("密码长度不得少于6位", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
