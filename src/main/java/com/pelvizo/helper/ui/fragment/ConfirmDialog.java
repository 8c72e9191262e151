/*
 * Shows a confirm dialog whose title, message and two buttons come from a custom layout placed
 * inside an AlertDialog. The caller sets the title, the message and the listener before showing
 * it. onCreate inflates and binds the layout and writes the texts once, and onCreateDialog uses
 * that same view as the dialog body. Either button closes the dialog and then calls onPositive or
 * onNegative when a listener is set; the listener itself is not saved.
 */
package com.pelvizo.helper.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvizo.helper.R;
import com.pelvizo.helper.listener.OnConfirmDialogClickListener;

/**
 * 说明：确定对话框的Fragment
 */
public class ConfirmDialog extends DialogFragment {
    //标题
    @BindView(R.id.fragment_confirm_dialog_title)
    TextView confirmDialogTitle;
    //内容
    @BindView(R.id.fragment_confirm_dialog_message)
    TextView confirmDialogMessage;
    //确定
    @BindView(R.id.fragment_confirm_dialog_positive_button)
    Button confirmDialogPositiveButton;
    //取消
    @BindView(R.id.fragment_confirm_dialog_negative_button)
    Button confirmDialogNegativeButton;

    /**
     * Rebuilt on each onCreateDialog call; nothing else reads it.
     */
    private AlertDialog.Builder builder = null;
    Unbinder unbinder;

    /**
     * Inflated without a parent in onCreate, before any dialog exists, and then handed to the
     * AlertDialog as its content view.
     */
    private View rootView = null;//根布局view
    private String title;//标题
    private String message;//内容
    private OnConfirmDialogClickListener onClickListener;//确定和取消按钮的点击事件


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog that the system recreates gets its texts back from the saved state, and the
        // host activity as its listener when it is one.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            if (getActivity() instanceof OnConfirmDialogClickListener) {
                onClickListener = (OnConfirmDialogClickListener) getActivity();
            }
        }
        // Inflation and binding happen here, not in onCreateView, so the view is ready when
        // onCreateDialog runs. The texts are read only at this point, so setTitle or setMessage
        // after onCreate has no visible effect.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_confirm_dialog, null, false);
        unbinder = ButterKnife.bind(this, rootView);
        //设置标题
        confirmDialogTitle.setText(title);
        //设置内容
        confirmDialogMessage.setText(message);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //创建Builder
        builder = new AlertDialog.Builder(getActivity());
        // No builder title or buttons are set, so the layout's own text views and buttons supply
        // them.
        builder.setView(rootView);
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("message", message);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * 将标题传递进来
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 将内容传递进来
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 设置按钮点击事件
     */
    public void setOnClickListener(OnConfirmDialogClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.fragment_confirm_dialog_positive_button, R.id.fragment_confirm_dialog_negative_button})
    public void onViewClicked(View view) {
        // Dismisses before the callback, so the dialog closes even when no listener is set.
        dismiss();
        switch (view.getId()) {
            case R.id.fragment_confirm_dialog_positive_button:
                // The listener is null when none was set, or when the dialog was recreated and the
                // host activity does not implement the interface; the click then only closes the
                // dialog.
                if (this.onClickListener != null) {
                    this.onClickListener.onPositive();
                }
                break;
            case R.id.fragment_confirm_dialog_negative_button:
                if (this.onClickListener != null) {
                    this.onClickListener.onNegative();
                }
                break;
        }
    }
}
