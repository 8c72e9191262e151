/*
 * Home screen that lists the classes of the selected merchant, with pull-to-refresh, load-more and
 * a left drawer for user info, password change and logout. initEvent asks the presenter for
 * merchants. The first merchant returned becomes the selection, and its classes fill
 * classesModelList, which the adapter shows. currentMerchantId is the shared state: picking
 * another merchant in ClassSelectFragment updates it and triggers a refresh, and refresh,
 * load-more and the error retry all request classes for it. The back key only exits when pressed
 * twice within two seconds.
 */
package com.pelvizo.helper.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvizo.helper.R;
import com.pelvizo.helper.data.SP;
import com.pelvizo.helper.data.model.MainClassesModel;
import com.pelvizo.helper.data.model.MainMerchantsModel;
import com.pelvizo.helper.listener.IMainActivity2;
import com.pelvizo.helper.listener.OnClassSelectListener;
import com.pelvizo.helper.listener.OnClassSelectPersonIconClickListener;
import com.pelvizo.helper.listener.OnConfirmDialogClickListener;
import com.pelvizo.helper.listener.OnRecyclerViewItemClickListener;
import com.pelvizo.helper.presenter.MainActivity2Presenter;
import com.pelvizo.helper.ui.adapter.recyclerViewAdapter.MainClassAdapter;
import com.pelvizo.helper.ui.base.BaseActivity;
import com.pelvizo.helper.ui.fragment.ClassSelectFragment;
import com.pelvizo.helper.ui.fragment.ConfirmDialog;
import com.pelvizo.helper.ui.statefullayout.StatefulLayout;
import com.pelvizo.helper.util.UIManager;
import com.pelvizo.helper.util.glideConfiguration.GlideCircleWithStoke;

import java.util.ArrayList;
import java.util.List;

public class MainActivity2 extends BaseActivity implements OnClassSelectListener,
    OnClassSelectPersonIconClickListener, OnRefreshListener, OnLoadmoreListener, IMainActivity2,
    OnRecyclerViewItemClickListener, OnConfirmDialogClickListener {

    @BindView(R.id.activity_main2_statefulLayout) StatefulLayout statefulLayout;
    @BindView(R.id.activity_main2_refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_main2_recyclerView) RecyclerView recyclerView;
    @BindView(R.id.main_drawer_layout) DrawerLayout drawerLayout;
    @BindView(R.id.main_left_drawer_layout) RelativeLayout leftLayout;
    @BindView(R.id.main_left_drawer_header_user_icon) ImageView headerUserIcon;
    @BindView(R.id.main_left_drawer_header_nickname) TextView headerNickname;
    @BindView(R.id.main_left_drawer_content_realname_text) TextView contentRealnameText;
    @BindView(R.id.main_left_drawer_content_phone_text) TextView contentPhoneText;
    @BindView(R.id.main_left_drawer_content_password_text) TextView contentPasswordText;
    @BindView(R.id.main_left_drawer_content_logout_text) TextView contentLogoutText;
    @BindView(R.id.activity_main2_classNameTv) TextView classNameTv;
    @BindView(R.id.activity_main2_classChangeIv) ImageView classChangeIv;
    private List<MainClassesModel> classesModelList;
    private MainClassAdapter adapter;
    private List<MainMerchantsModel> merchantsModelList;
    private MainActivity2Presenter presenter;
    private ActionBarDrawerToggle drawerbar;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always toast.
     */
    private long exitTime = 0;
    /**
     * Stays 0 until a merchant list has loaded, so requests made before then use 0.
     */
    private int currentMerchantId = 0;
    private ConfirmDialog quitConfirmDialog = null;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedAddBar(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        getWindow().getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setSwipeBackEnable(false);

        setContentView(R.layout.activity_main2);
        bindbutterknife();
        initLayout();
        initEvent();
    }

    public void initLayout() {
        // An alpha of 51 out of 255 dims the content behind the open drawer by about 20% black.
        drawerLayout.setScrimColor(Color.argb(51, 0, 0, 0));
    }

    @Override public void initEvent() {
        // The loading page stays until a callback switches to content, empty or error.
        statefulLayout.showLoading();
        drawerbar = new ActionBarDrawerToggle(this, drawerLayout, R.mipmap.icon_logo,
            R.string.app_name, R.string.app_name) {
            @Override public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // A clickable drawer consumes its own touches, so taps on empty drawer space do
                // not reach the list underneath.
                drawerView.setClickable(true);
            }

            @Override public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        drawerLayout.setDrawerListener(drawerbar);

        presenter = new MainActivity2Presenter(this, this);
        merchantsModelList = new ArrayList<>();
        classesModelList = new ArrayList<>();
        // classesModelList is only cleared and appended to in place, never reassigned, so the list
        // instance given to the adapter here is the one the callbacks update.
        adapter = new MainClassAdapter(this, classesModelList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
            false));
        recyclerView.setAdapter(adapter);

        presenter.getMerchants();
    }

    @Override protected void onResume() {
        super.onResume();
        // The drawer header is refreshed on every resume, not only once, and only while the stored
        // login flag is set.
        if (SP.getLogin(this)) {
            Glide.with(this)
                .load(SP.getUserPortraiturl(this))
                .centerCrop()
                .placeholder(R.mipmap.default_user_icon)
                .transform(new GlideCircleWithStoke(this, 3, Color.WHITE))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(headerUserIcon);
            headerNickname.setText(SP.getMerchantName(this));
            contentRealnameText.setText(SP.getUserName(this));
            contentPhoneText.setText(SP.getUserTelephone(this));
        }
    }

    @OnClick({
        R.id.activity_main2_personIcon, R.id.activity_main2_titleLayout,
        R.id.main_left_drawer_content_logout_layout, R.id.main_left_drawer_content_password_layout,
        R.id.main_left_drawer_content_realname_layout
    })
            public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_main2_personIcon:
                if (drawerLayout.isDrawerOpen(leftLayout)) {
                    drawerLayout.closeDrawer(leftLayout);
                } else {
                    drawerLayout.openDrawer(leftLayout);
                }
                break;
            case R.id.activity_main2_titleLayout:
                // The merchant picker opens only after at least one merchant has loaded. Before
                // that, the tap does nothing.
                if (merchantsModelList.size() > 0) {
                    ClassSelectFragment classSelectFragment = new ClassSelectFragment();
                    classSelectFragment.setTitle(classNameTv.getText().toString(),
                        merchantsModelList);
                    classSelectFragment.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.main_left_drawer_content_logout_layout:
                drawerLayout.closeDrawer(Gravity.LEFT);
                // The logout dialog is built once and reused on later taps, with this activity
                // handling its buttons.
                if (quitConfirmDialog == null) {
                    quitConfirmDialog = new ConfirmDialog();
                    quitConfirmDialog.setTitle("退出提示");
                    quitConfirmDialog.setMessage("确认退出登录?");
                    quitConfirmDialog.setOnClickListener(this);
                }
                quitConfirmDialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.main_left_drawer_content_password_layout:
                Intent intent = new Intent(this, ModifyPasswordActivity.class);
                startActivity(intent);
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            default:
                break;
        }
    }

    @Override public void onClassSelect(String className, int position) {
        classNameTv.setText(className);
        // position indexes merchantsModelList, so it relies on the picker listing merchants in the
        // order passed to it.
        currentMerchantId = merchantsModelList.get(position).getId();
        // autoRefresh drives the normal refresh path, so onRefresh reloads the first page for the
        // new merchant.
        refreshLayout.autoRefresh();
    }

    @Override public void onPersonIconClick() {
        if (drawerLayout.isDrawerOpen(leftLayout)) {
            drawerLayout.closeDrawer(leftLayout);
        } else {
            drawerLayout.openDrawer(leftLayout);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.dispose();
        }
    }

    @Override public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        // Both down and up back events are consumed, so the default back behaviour never runs.
        // Only the first down event, with no key repeat, counts as a press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
                exitFirst();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void exitFirst() {
        // Example: a press at time t shows the toast and stores t. A press at t+1500 ms finishes
        // the activity. A press at t+2500 ms shows the toast again and stores the new time.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            toast("再按一次退出系统");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override public void loadDataFailed(String errorMessage) {
        toast(errorMessage);
        // Stops any running refresh or load-more animation, whichever request failed.
        hideLoadingRefresh(refreshLayout);
        // The error page with retry appears only when no classes are shown. With items already
        // listed, only the toast appears. Retry reloads the merchants while none have loaded.
        if (classesModelList.size() == 0) {
            statefulLayout.showError(DATAERROR, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (presenter != null) {
                        if (merchantsModelList.size() == 0) {
                            presenter.getMerchants();
                        } else {
                            presenter.getClasses(false, currentMerchantId);
                        }
                    }
                }
            });
        }
    }

    @Override public void loadMerchantListSuccess(List<MainMerchantsModel> merchantsModels) {
        // Merchants are requested from initEvent, and again by the error page's retry while none
        // have loaded. The first merchant becomes the default selection and its classes are
        // loaded; none shows the empty state.
        merchantsModelList.addAll(merchantsModels);
        if (merchantsModelList.size() > 0) {
            classNameTv.setText(notNull(merchantsModelList.get(0).getMerchantName()));
            currentMerchantId = merchantsModelList.get(0).getId();
            // false asks for a fresh list, matching onRefresh. onLoadmore passes true for the next
            // page.
            presenter.getClasses(false, currentMerchantId);
        } else {
            statefulLayout.showEmpty(NODATA);
        }
        hideLoadingRefresh(refreshLayout);
    }

    @Override public void loadClassesListSuccess(List<MainClassesModel> classesModels) {
        // A refresh replaces the list instead of appending, so rows from the previous merchant or
        // an older first page are dropped.
        classesModelList.clear();
        classesModelList.addAll(classesModels);
        adapter.notifyDataSetChanged();
        if (classesModelList.size() == 0) {
            statefulLayout.showEmpty(NODATA);
        } else {
            statefulLayout.showContent();
        }
        hideLoadingRefresh(refreshLayout);
    }

    @Override public void loadMoreClassesListSuccess(List<MainClassesModel> classesModels) {
        // An empty next page only shows the toast and leaves the list and the current page state
        // unchanged.
        if (classesModels.size() == 0) {
            toast(NOMOREDATA);
        } else {
            classesModelList.addAll(classesModels);
            adapter.notifyDataSetChanged();
        }
        hideLoadingRefresh(refreshLayout);
    }

    /**
     * Opens the task screen for the tapped row, passing its class name, id and user count.
     */
    @Override public void onItemClick(View view, int position) {
        UIManager.jump2ExamineTaskActivity(this, classesModelList.get(position).getClassName(),
            classesModelList.get(position).getId(), classesModelList.get(position).getUserCount());
    }

    @Override public void onLoadmore(RefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.getClasses(true, currentMerchantId);
        }
    }

    @Override public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.getClasses(false, currentMerchantId);
        }
    }

    @Override public void onPositive() {
        //注销操作
        presenter.retreat();
        SP.clearUser(this);
        SP.removeLogin(this);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//在targetActivity的基础上,关闭与它重叠的上面的所有activtiy
        startActivity(intent);
        finish();
    }

    @Override public void onNegative() {

    }
}
