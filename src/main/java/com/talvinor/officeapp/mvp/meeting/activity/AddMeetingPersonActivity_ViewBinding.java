/*
 * Binds AddMeetingPersonActivity's view fields by id from a source view and routes clicks on
 * tv_sure, cb_all, rl_cc, cb_all_cc and rl_add to onViewClicked. unbind reverses both: it nulls
 * the fields, detaches the listeners and forgets the target. It may run only once per binding.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvinor.officeapp.R;

public class AddMeetingPersonActivity_ViewBinding<T extends AddMeetingPersonActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View tvSureView;

  private View cbAllView;

  private View rlCcView;

  private View cbAllCcView;

  private View rlAddView;

  @UiThread
  public AddMeetingPersonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so one burst of taps calls
    // onViewClicked once, with the tapped view, whose id selects the switch branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddDesc = Utils.findRequiredViewAsType(source, R.id.tv_add_desc, "field 'tvAddDesc'", TextView.class);
    target.tvMeetingDesc = Utils.findRequiredViewAsType(source, R.id.tv_meeting_desc, "field 'tvMeetingDesc'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvOnlyDesc = Utils.findRequiredViewAsType(source, R.id.tv_only_desc, "field 'tvOnlyDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAllSelect = Utils.findRequiredViewAsType(source, R.id.ll_all_select, "field 'llAllSelect'", LinearLayout.class);
    // The divider is kept as a plain View, so no cast is needed.
    target.divide = Utils.findRequiredView(source, R.id.view_divide, "field 'divide'");
    view = Utils.findRequiredView(source, R.id.rl_cc, "field 'rlCC' and method 'onViewClicked'");
    target.rlCC = Utils.castView(view, R.id.rl_cc, "field 'rlCC'", RelativeLayout.class);
    rlCcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCcDesc = Utils.findRequiredViewAsType(source, R.id.tv_cc_desc, "field 'tvCcDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_all_cc, "field 'cbAllCc' and method 'onViewClicked'");
    target.cbAllCc = Utils.castView(view, R.id.cb_all_cc, "field 'cbAllCc'", CheckBox.class);
    cbAllCcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAllCc = Utils.findRequiredViewAsType(source, R.id.ll_all_cc, "field 'llAllCc'", LinearLayout.class);
    target.viewDivideCc = Utils.findRequiredView(source, R.id.view_divide_cc, "field 'viewDivideCc'");
    target.rvCc = Utils.findRequiredViewAsType(source, R.id.rv_cc, "field 'rvCc'", RecyclerView.class);
    // rl_add has no field in the activity. It is bound only for its click and kept here just to
    // detach the listener later.
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'onViewClicked'");
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views once they are unbound.
    target.tvSure = null;
    target.tvAddDesc = null;
    target.tvMeetingDesc = null;
    target.mRecyclerView = null;
    target.tvOnlyDesc = null;
    target.cbAll = null;
    target.llAllSelect = null;
    target.divide = null;
    target.rlCC = null;
    target.tvCcDesc = null;
    target.cbAllCc = null;
    target.llAllCc = null;
    target.viewDivideCc = null;
    target.rvCc = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    rlCcView.setOnClickListener(null);
    rlCcView = null;
    cbAllCcView.setOnClickListener(null);
    cbAllCcView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;

    this.target = null;
  }
}
