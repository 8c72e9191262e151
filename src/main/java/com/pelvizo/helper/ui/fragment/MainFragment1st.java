/*
 * Demonstrates the StatefulLayout states. Each button switches the layout to content, loading,
 * empty, error, offline or a custom state. The error, offline and custom states receive this
 * fragment as their click listener, and its onClick has no body. initEvent and lazyLoad are empty,
 * so the layout changes only when a button is pressed.
 */
package com.pelvizo.helper.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvizo.helper.R;
import com.pelvizo.helper.ui.base.BaseFragment;
import com.pelvizo.helper.ui.statefullayout.CustomStateOptions;
import com.pelvizo.helper.ui.statefullayout.StatefulLayout;

public class MainFragment1st extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.content)
    Button content;
    @BindView(R.id.loading)
    Button loading;
    @BindView(R.id.empty)
    Button empty;
    @BindView(R.id.error)
    Button error;
    @BindView(R.id.offline)
    Button offline;
    @BindView(R.id.stateful)
    StatefulLayout stateful;
    @BindView(R.id.custom)
    Button custom;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_main_1st;
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View view) {

    }

    @OnClick({R.id.content, R.id.loading, R.id.empty, R.id.error, R.id.offline, R.id.custom})
    public void onViewClicked(View view) {
        // Each button id maps to the method of the same name, which switches the state layout.
        switch (view.getId()) {
            case R.id.content:
                content(view);
                break;
            case R.id.loading:
                loading(view);
                break;
            case R.id.empty:
                empty(view);
                break;
            case R.id.error:
                error(view);
                break;
            case R.id.offline:
                offline(view);
                break;
            case R.id.custom:
                custom(view);
                break;
        }
    }

    public void content(View view) {
        stateful.showContent();
    }

    public void loading(View view) {
        stateful.showLoading();
    }

    public void empty(View view) {
        stateful.showEmpty();
    }

    public void error(View view) {
        stateful.showError(this);
    }

    public void offline(View view) {
        stateful.showOffline(this);
    }

    public void locationOff(View view) {
        stateful.showLocationOff(this);
    }

    public void custom(View view) {
        // Sets the image, message and button text through the options builder and gives this
        // fragment as the button's click listener.
        stateful.showCustom(new CustomStateOptions()
                .image(R.drawable.ic_launcher_foreground)
                .message("please open bluetooth")
                .buttonText("settings")
                .buttonClickListener(this));
    }


}
