/*
 * A header view that inflates its layout into itself and binds the back area, title and right-side
 * views by id; setTitle and setOnBackClickListener act on the bound title text and back area.
 */
package com.pelvizo.helper.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvizo.helper.R;

/**
 * Screen header: a back button on the left, the title in the middle and a right slot.
 */
public class DefaultHeaderLayout extends RelativeLayout {

    /**
     * Not private, because ButterKnife assigns these fields directly.
     */
    @BindView(R.id.default_headerLayout_backLayout)
    RelativeLayout defaultHeaderLayoutBackLayout;
    @BindView(R.id.default_headerLayout_titleLayout_title)
    TextView titleTv;
    @BindView(R.id.default_headerLayout_titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.default_headerLayout_rightLayoutIv)
    ImageView rightLayoutIv;
    @BindView(R.id.default_headerLayout_rightLayout)
    RelativeLayout rightLayout;
    @BindView(R.id.default_headerLayout_rightLayoutTv)
    TextView rightTv;

    public DefaultHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the layout's views under this one, so the bind that follows finds
        // them.
        LayoutInflater.from(context).inflate(R.layout.layout_default_header, this, true);
        ButterKnife.bind(this, this);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        // Set on the back area layout, so a tap anywhere in it counts.
        defaultHeaderLayoutBackLayout.setOnClickListener(listener);
    }
}
