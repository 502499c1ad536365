/*
 * Connects VoteActivity's views to the activity. The constructor looks up the tab layout and pager
 * by id, casts them into the activity's fields, and attaches a click listener on the add button
 * that calls onViewClicked. unbind clears the fields and the listener, and it may run only once.
 */
package com.talvinor.officeapp.mvp.vote.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvinor.officeapp.R;

public class VoteActivity_ViewBinding<T extends VoteActivity> implements Unbinder {
  protected T target;

  private View ibAddVote;

  @UiThread
  public VoteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.tlVote = Utils.findRequiredViewAsType(source, R.id.tl_vote, "field 'tlVote'", TabLayout.class);
    target.vpVote = Utils.findRequiredViewAsType(source, R.id.vp_vote, "field 'vpVote'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ib_add_vote, "method 'onViewClicked'");
    ibAddVote = view;
    // The ButterKnife debouncing listener ignores extra clicks that arrive before the first one is
    // handled, so one tap opens at most one permission check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlVote = null;
    target.vpVote = null;

    // The listener is removed so the button no longer holds a reference to the activity.
    ibAddVote.setOnClickListener(null);
    ibAddVote = null;

    this.target = null;
  }
}
