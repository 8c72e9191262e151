/*
 * Shows one page of the guide. Its position argument picks one of three background images, and
 * only the last page reacts to a tap. That tap opens the main screen when the stored login flag is
 * set and the login screen otherwise, finishing the guide activity either way. Page start and end
 * are reported to the Umeng analytics agent under the class name.
 */
package com.pelvizo.helper.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.pelvizo.helper.R;
import com.pelvizo.helper.data.SP;
import com.pelvizo.helper.ui.activity.LoginActivity;
import com.pelvizo.helper.ui.activity.MainActivity2;
import com.pelvizo.helper.ui.base.BaseFragment;

/**
 * 说明：引导页的Fragment
 */
public class GuideFragment extends BaseFragment {
    private static final String POSITION = "position";
    /**
     * Indexed by positions 0 to 2; the switch below reads it only for those positions.
     */
    private static final int[] pics = {R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3};
    private int mPosition;
    @BindView(R.id.fragment_guide_background)
    RelativeLayout bgLayout;

    public static GuideFragment newInstance(int position) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_guide;
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        // The cast unboxes the stored Integer, so the fragment must come from newInstance; without
        // arguments or without this key, the call throws.
        mPosition = (int) getArguments().get(POSITION);
        switch (mPosition) {
            case 0:
                bgLayout.setBackgroundResource(pics[0]);
                break;
            case 1:
                bgLayout.setBackgroundResource(pics[1]);
                break;
            case 2:
                bgLayout.setBackgroundResource(pics[2]);
                bgLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (SP.getLogin(getContext())) {
                            Intent intent = new Intent(getActivity(), MainActivity2.class);
                            startActivity(intent);
                            // Finishing the host activity keeps the guide out of the back stack
                            // once either screen opens.
                            getActivity().finish();
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        }
                    }
                });
                break;
            // Any other position keeps the layout's own background and sets no click handler.
            default:
                break;
        }
    }

    /**
     * 友盟统计
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each time the page is visible it is recorded as one
        // start and one end.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

}
