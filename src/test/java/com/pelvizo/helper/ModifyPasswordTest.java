/*
 * Covers the password change screen reached from the main screen's drawer. The tests check a wrong
 * old password, a successful change that logs out and lets the new password log in, and the form
 * rules that refuse input with only a toast. submit fills all three fields before a single click,
 * so each case sets every field again.
 */
package com.pelvizo.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelvizo.helper.data.SP;
import com.pelvizo.helper.ui.activity.LoginActivity;
import com.pelvizo.helper.ui.activity.MainActivity2;
import com.pelvizo.helper.ui.activity.ModifyPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Changing the password from the drawer.
 */
public class ModifyPasswordTest extends AppTestBase {

    private static void submit(ModifyPasswordActivity modify, String old, String changed, String again) {
        type(modify, R.id.activity_modify_password_old, old);
        type(modify, R.id.activity_modify_password_new, changed);
        type(modify, R.id.activity_modify_password_new_again, again);
        click(modify, R.id.activity_modify_password_submit_button);
    }

    @Test
    public void passwordChangeLogsOutAndTheNewPasswordLogsIn() throws Exception {
        // The server keeps a changed password for the rest of the run, so this test uses the
        // assistant account and leaves the teacher login used elsewhere unchanged.
        MainActivity2 main = login("assistant", "654321");
        click(main, R.id.main_left_drawer_content_password_layout);
        ModifyPasswordActivity modify = next(main, ModifyPasswordActivity.class);

        submit(modify, "999999", "7654321", "7654321");
        // A wrong old password ends in a toast, and no screen is started.
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Shadows.shadowOf(modify).getNextStartedActivity());

        submit(modify, "654321", "7654321", "7654321");
        // A successful change clears the stored login, including the merchant name, and then opens
        // the login screen.
        await(() -> !SP.getLogin(modify));
        assertEquals("", SP.getMerchantName(modify));
        next(modify, LoginActivity.class);
        // Logging in with the new password shows that the server stored it.
        login("assistant", "7654321");
    }

    @Test
    public void formRulesToastAndSendNothing() {
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // Each row holds the old password, the new one, the repeated new one and the expected
        // toast. All rows run in order on one screen.
        String[][] cases = {
            {"12345", "7654321", "7654321", "用户名错误"},
            {"654321", "12345", "12345", "新密码长度不得少于6位"},
            {"654321", "654321", "654321", "新密码不得与原密码一致"},
            {"654321", "7654321", "7654320", "密码不一致,请重新确认"},
            {"654321", "7654321", "", "密码不一致,请重新确认"},
        };
        for (String[] form : cases) {
            submit(modify, form[0], form[1], form[2]);
            assertEquals(form[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the five submits opened a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
