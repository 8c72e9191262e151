/*
 * Shows a full-width dialog at the top of the screen that lists merchant entries under a
 * class-name title and reports the choice to the host activity. setTitle must supply the title and
 * list before the dialog is shown. onCreateView then binds the views, fills the title, installs
 * the click handlers and builds the adapter over that list. A row tap reports that row's merchant
 * name and index, a person-icon tap reports the icon click, and a tap on the title bar only closes
 * the dialog; all three close it.
 */
package com.pelvizo.helper.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvizo.helper.R;
import com.pelvizo.helper.data.model.MainMerchantsModel;
import com.pelvizo.helper.listener.OnClassSelectListener;
import com.pelvizo.helper.listener.OnClassSelectPersonIconClickListener;
import com.pelvizo.helper.ui.adapter.listViewAdapter.ClassSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：选择班级Fragment（点击班级名称弹出的Fragment）
 */
public class ClassSelectFragment extends DialogFragment {
    /**
     * Bound in onCreateView only while rootView is still null, so the layout is inflated and bound
     * once per view; onDestroyView unbinds and drops it.
     */
    @BindView(R.id.fragment_class_select_classNameTv)
    TextView classNameTv;
    @BindView(R.id.fragment_class_select_listView)
    ListView listView;

    /**
     * Kept until onDestroyView, so a second onCreateView before then returns the same view tree
     * instead of inflating a new one.
     */
    private View rootView;
    Unbinder unbinder;

    /**
     * The adapter and the row clicks both read this list, so row position i reads dataList.get(i);
     * onSaveInstanceState copies it into an ArrayList before storing it as a Serializable.
     */
    private List<MainMerchantsModel> dataList;//总共数据
    private String className;//班级名称
    private ClassSelectAdapter adapter;
    private OnClassSelectListener onClassSelectListener;//班级名称点击的回调
    private OnClassSelectPersonIconClickListener onClassSelectPersonIconClickListener;//右上角个人图标点击的回调

    /**
     * 调整窗口的位置
     */
    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart, so its window can be changed here; the transparent
        // background leaves only the inflated layout visible.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment that the system recreates gets its title and list back from the saved state.
        if (savedInstanceState != null) {
            className = savedInstanceState.getString("className");
            // The unchecked cast relies on onSaveInstanceState having stored an ArrayList of
            // models under this key.
            dataList = (List<MainMerchantsModel>) savedInstanceState.getSerializable("dataList");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("className", className);
        outState.putSerializable("dataList", new ArrayList<>(dataList));
    }

    /**
     * 设置标题
     */
    public void setTitle(String className, List<MainMerchantsModel> dataList) {
        // Only stores the values, so a call after onCreateView does not change the title or list
        // on screen; initEvent and the adapter read them only while the view is being created.
        this.className = className;
        this.dataList = dataList;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_class_select, null);
            unbinder = ButterKnife.bind(this, rootView);
        }
        // Runs on every onCreateView, even when the kept rootView is returned, so the title and
        // listeners are set again and a new adapter replaces the old one.
        initEvent();
        adapter = new ClassSelectAdapter(getContext(), dataList);
        listView.setAdapter(adapter);
        return rootView;
    }

    private void initEvent() {
        // Both casts require the host activity to implement both listener interfaces; otherwise a
        // ClassCastException is thrown here.
        onClassSelectListener = (OnClassSelectListener) getActivity();
        onClassSelectPersonIconClickListener = (OnClassSelectPersonIconClickListener) getActivity();
        classNameTv.setText(className);
        //班级名称的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                onClassSelectListener.onClassSelect(dataList.get(i).getMerchantName(), i);
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets classNameTv and listView to null, so nothing may use them until the next
        // onCreateView binds a fresh view.
        unbinder.unbind();
        rootView = null;
    }

    @OnClick({R.id.fragment_class_select_personIcon, R.id.fragment_class_select_titleLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_class_select_personIcon:
                onClassSelectPersonIconClickListener.onPersonIconClick();
                dismiss();
                break;
            case R.id.fragment_class_select_titleLayout:
                dismiss();
                break;
        }
    }
}
