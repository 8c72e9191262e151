/*
 * Connects a MainActivity2 instance to the views of its inflated layout and later disconnects it.
 * The constructor looks up each required view by id in source, casts it and stores it in a target
 * field. It also sets debouncing click listeners on five views, all forwarding to
 * target.onViewClicked, and keeps each of those views in a private field. unbind must follow the
 * constructor once: it nulls the target's view fields, removes the five listeners and drops the
 * target, so a second call throws.
 */
package com.pelvizo.helper.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvizo.helper.R;
import com.pelvizo.helper.ui.statefullayout.StatefulLayout;

/**
 * T lets a subclass of MainActivity2 be bound; the fields assigned are reached directly from this
 * class, so on the activity they cannot be private.
 */
public class MainActivity2_ViewBinding<T extends MainActivity2> implements Unbinder {
  /**
   * Held until unbind; a null here afterwards marks the bindings as cleared and makes any further
   * unbind throw.
   */
  protected T target;

  /**
   * The header user icon, kept only so unbind can remove its click listener; the other four view
   * fields do the same for the person icon, title layout, password layout and logout layout.
   */
  private View view2131230949;

  private View view2131230762;

  private View view2131230766;

  private View view2131230939;

  private View view2131230936;

  @UiThread
  public MainActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up, stored in its field, then given a listener.
    View view;
    // The string names the field in the error Butter Knife raises when the view is missing or of
    // the wrong type, so a layout change shows which binding broke.
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.activity_main2_classNameTv, "field 'classNameTv'", TextView.class);
    target.classChangeIv = Utils.findRequiredViewAsType(source, R.id.activity_main2_classChangeIv, "field 'classChangeIv'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_main2_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_main2_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statefulLayout = Utils.findRequiredViewAsType(source, R.id.activity_main2_statefulLayout, "field 'statefulLayout'", StatefulLayout.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.main_left_drawer_layout, "field 'leftLayout'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The user icon is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and the same object receives the listener.
    view = Utils.findRequiredView(source, R.id.main_left_drawer_header_user_icon, "field 'headerUserIcon' and method 'onViewClicked'");
    target.headerUserIcon = Utils.castView(view, R.id.main_left_drawer_header_user_icon, "field 'headerUserIcon'", ImageView.class);
    view2131230949 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.headerNickname = Utils.findRequiredViewAsType(source, R.id.main_left_drawer_header_nickname, "field 'headerNickname'", TextView.class);
    target.contentRealnameText = Utils.findRequiredViewAsType(source, R.id.main_left_drawer_content_realname_text, "field 'contentRealnameText'", TextView.class);
    target.contentPhoneText = Utils.findRequiredViewAsType(source, R.id.main_left_drawer_content_phone_text, "field 'contentPhoneText'", TextView.class);
    target.contentPasswordText = Utils.findRequiredViewAsType(source, R.id.main_left_drawer_content_password_text, "field 'contentPasswordText'", TextView.class);
    target.contentLogoutText = Utils.findRequiredViewAsType(source, R.id.main_left_drawer_content_logout_text, "field 'contentLogoutText'", TextView.class);
    // The person icon has no field on the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.activity_main2_personIcon, "method 'onViewClicked'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main2_titleLayout, "method 'onViewClicked'");
    view2131230766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_left_drawer_content_password_layout, "method 'onViewClicked'");
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_left_drawer_content_logout_layout, "method 'onViewClicked'");
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this one so the fields and listeners here are still
   * cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity stop holding the view tree after unbinding.
    target.classNameTv = null;
    target.classChangeIv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.statefulLayout = null;
    target.leftLayout = null;
    target.drawerLayout = null;
    target.headerUserIcon = null;
    target.headerNickname = null;
    target.contentRealnameText = null;
    target.contentPhoneText = null;
    target.contentPasswordText = null;
    target.contentLogoutText = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener it captured.
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;

    // Cleared last, so the null check above catches any repeated call.
    this.target = null;
  }
}
