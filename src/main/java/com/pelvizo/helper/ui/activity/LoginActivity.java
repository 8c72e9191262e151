/*
 * Login screen. On submit it checks the username and password locally, shows a loading state and
 * passes the credentials to LoginActivityPresenter, which answers through the ICommonCallback
 * methods of this class. On success it stores the user and a logged-in flag in SP, opens
 * MainActivity2 and finishes itself. The presenter is created in initEvent and disposed in
 * onDestroy.
 */
package com.pelvizo.helper.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvizo.helper.R;
import com.pelvizo.helper.data.SP;
import com.pelvizo.helper.data.model.UserModel;
import com.pelvizo.helper.listener.ICommonCallback;
import com.pelvizo.helper.presenter.LoginActivityPresenter;
import com.pelvizo.helper.ui.base.BaseActivity;

public class LoginActivity extends BaseActivity implements ICommonCallback<UserModel> {

    @BindView(R.id.activity_login_username) EditText usernameEdit;
    @BindView(R.id.activity_login_password) EditText passwordEdit;
    @BindView(R.id.activity_login_submit_button) TextView submitButton;

    private LoginActivityPresenter presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedAddBar(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        getWindow().getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.activity_login);
        bindbutterknife();
        initEvent();
    }

    @Override public void initEvent() {
        super.initEvent();
        presenter = new LoginActivityPresenter(this, this);
    }

    @OnClick(R.id.activity_login_submit_button) public void onViewClicked() {
        String username = usernameEdit.getText().toString();
        // The username must be non-empty and at most 50 characters: 50 is accepted and 51 shows
        // the error toast. Input is not trimmed, so spaces count.
        if (TextUtils.isEmpty(username) || username.length() > 50) {
            Toast.makeText(this, "用户名错误", Toast.LENGTH_SHORT).show();
            return;
        }
        String password = passwordEdit.getText().toString();

        // The password needs at least 6 characters: "12345" is rejected and "123456" is sent.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            Toast.makeText(this, "密码长度不得少于6位", Toast.LENGTH_SHORT).show();
            return;
        }
        // Loading is shown only after both checks pass, and each of the two callbacks below hides
        // it again.
        showLoading(false);
        presenter.login(username, password);
    }

    @Override public void loadDataSucceed(UserModel model) {
        hideLoading();
        SP.saveUser(this, model);
        SP.saveLogin(this);
        Intent intent = new Intent(this, MainActivity2.class);
        startActivity(intent);
        // Finishing removes the login screen, so pressing back on the main screen does not return
        // here.
        finish();
    }

    @Override public void loadDataFailed(String errorMessage) {
        hideLoading();
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initEvent has created the presenter.
        if (presenter != null) {
            presenter.dispose();
        }
    }
}
