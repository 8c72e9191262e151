/*
 * Gives BaseFragment the fragment_main_3rd layout; the event setup and lazy load hooks do nothing.
 */
package com.pelvizo.helper.ui.fragment;

import android.os.Bundle;

import com.pelvizo.helper.R;
import com.pelvizo.helper.ui.base.BaseFragment;

public class MainFragment3rd extends BaseFragment {
    @Override
    public int getContentViewId() {
        return R.layout.fragment_main_3rd;
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }
}
