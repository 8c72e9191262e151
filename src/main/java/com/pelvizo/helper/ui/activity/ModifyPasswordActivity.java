/*
 * Screen for changing the signed-in user's password. onCreate makes the status bar translucent
 * with dark icons, binds the views and creates the presenter through initEvent; onResume fills in
 * the avatar and name from SP when logged in. A submit click checks the three fields in order and,
 * if all pass, shows loading and calls presenter.changePassword. The presenter answers through
 * loadDataSucceed or loadDataFailed, both of which hide that loading state; success clears the
 * local login and opens LoginActivity.
 */
package com.pelvizo.helper.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvizo.helper.R;
import com.pelvizo.helper.data.SP;
import com.pelvizo.helper.listener.ICommonCallback;
import com.pelvizo.helper.presenter.ModifyPasswordActivityPresenter;
import com.pelvizo.helper.ui.base.BaseActivity;
import com.pelvizo.helper.util.glideConfiguration.GlideUtils;

/**
 * The activity is handed to the presenter as its callback, so the result of changePassword arrives
 * through the two load methods below.
 */
public class ModifyPasswordActivity extends BaseActivity implements ICommonCallback {
    @BindView(R.id.activity_modify_password_nickname)
    TextView nickNameText;
    @BindView(R.id.activity_modify_password_user_icon)
    ImageView userIcon;
    @BindView(R.id.activity_modify_password_new_again)
    EditText newPasswordAgainEdit;
    @BindView(R.id.activity_modify_password_new)
    EditText newPasswordEdit;
    @BindView(R.id.activity_modify_password_old)
    EditText oldPasswordEdit;
    /**
     * Created in initEvent and disposed in onDestroy.
     */
    private ModifyPasswordActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedAddBar(false);
        // LAYOUT_FULLSCREEN lets the layout draw under the translucent status bar, and
        // LIGHT_STATUS_BAR turns the status bar icons dark for a light background.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_modify_password);
        bindbutterknife();
        initHeaderLayout();
        initEvent();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        presenter = new ModifyPasswordActivityPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once, so a name or portrait saved while this screen was
        // hidden shows on return.
        if (SP.getLogin(this)) {
            GlideUtils.showCircle(this, SP.getUserPortraiturl(this), userIcon);
            nickNameText.setText(SP.getMerchantName(this));
        }
    }

    @OnClick({R.id.activity_modify_password_submit_button, R.id.activity_modify_password__back_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_modify_password_submit_button:
                String oldPassword = oldPasswordEdit.getText().toString();
                // Each check toasts and returns, so only the first failing rule is reported and no
                // request is sent; for example a 5-character old password stops here even when
                // both new fields are valid.
                if (TextUtils.isEmpty(oldPassword) || oldPassword.length() < 6) {
                    Toast.makeText(this, "用户名错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                String newPassword = newPasswordEdit.getText().toString();
                if (TextUtils.isEmpty(newPassword) || newPassword.length() < 6) {
                    Toast.makeText(this, "新密码长度不得少于6位", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only when both passwords have at least 6 characters; equal ones are
                // rejected.
                if (newPassword.equals(oldPassword)) {
                    Toast.makeText(this, "新密码不得与原密码一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                String newPasswordAgain = newPasswordAgainEdit.getText().toString();
                // The confirmation must match the new password exactly, including case and spaces.
                if (TextUtils.isEmpty(newPasswordAgain) || !newPasswordAgain.equals(newPassword)) {
                    Toast.makeText(this, "密码不一致,请重新确认", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Balanced by hideLoading in whichever callback the presenter calls.
                showLoading(false);
                presenter.changePassword(oldPassword, newPassword);
                break;
            case R.id.activity_modify_password__back_layout:
                onBackPressed();
                break;
        }
    }

    @Override
    public void loadDataSucceed(Object data) {
        hideLoading();
        // Both the login flag and stored user data are cleared, so a later SP.getLogin check, as
        // in WelcomeActivity, treats the user as signed out.
        SP.removeLogin(this);
        SP.clearUser(this);
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP finishes the activities above an existing LoginActivity in the task; with none
        // present a new one is started on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void loadDataFailed(String error) {
        hideLoading();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter stays null if initEvent was never reached.
        if (presenter != null) {
            presenter.dispose();
        }
    }
}
