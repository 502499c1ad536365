/*
 * Binds AttendanceActivity's view fields to views found under an inflated layout, wires click
 * handling, and undoes both on unbind. The constructor looks up each view by resource id under
 * source, checks it against the field's type and stores it on target. Six of the views also get a
 * DebouncingOnClickListener that forwards every click to target.onViewClicked, so the activity
 * tells them apart by the View it receives. Those six views are also kept in private fields so
 * unbind can detach their listeners. unbind clears the target's fields, the listeners and its own
 * target reference, and a second call throws.
 */
package com.talvinor.officeapp.mvp.attendance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvinor.officeapp.R;

public class AttendanceActivity_ViewBinding<T extends AttendanceActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value here is what marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * This field and the five below each hold one clickable view, only so unbind can remove the
   * listener it was given; the target's typed fields are nulled separately.
   */
  private View tvDateView;

  private View tvRefreshWorkingView;

  private View tvWatchNoteView;

  private View tvCardDescView;

  private View tvRefreshWorkedView;

  private View tvNoteView;

  @UiThread
  public AttendanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw View is looked up once, and the same reference
    // serves the typed field, the saved field and the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    // The message names both the field and the handler because this one view feeds tvDate and
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // DebouncingOnClickListener filters repeated rapid clicks before calling doClick, so
    // onViewClicked is not run several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWorking = Utils.findRequiredViewAsType(source, R.id.tv_working, "field 'tvWorking'", TextView.class);
    // viewLine is declared as a plain View, so it is only looked up and no type is checked.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvWorkingTime = Utils.findRequiredViewAsType(source, R.id.tv_working_time, "field 'tvWorkingTime'", TextView.class);
    target.tvWorkingCardTime = Utils.findRequiredViewAsType(source, R.id.tv_working_card_time, "field 'tvWorkingCardTime'", TextView.class);
    target.tvWorkingMark = Utils.findRequiredViewAsType(source, R.id.tv_working_mark, "field 'tvWorkingMark'", TextView.class);
    target.tvWorkingLocation = Utils.findRequiredViewAsType(source, R.id.tv_working_location, "field 'tvWorkingLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh_working, "field 'tvRefreshWorking' and method 'onViewClicked'");
    target.tvRefreshWorking = Utils.castView(view, R.id.tv_refresh_working, "field 'tvRefreshWorking'", TextView.class);
    tvRefreshWorkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_note, "field 'tvWatchNote' and method 'onViewClicked'");
    target.tvWatchNote = Utils.castView(view, R.id.tv_watch_note, "field 'tvWatchNote'", TextView.class);
    tvWatchNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWorkedTime = Utils.findRequiredViewAsType(source, R.id.tv_worked_time, "field 'tvWorkedTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_card_desc, "field 'tvCardDesc' and method 'onViewClicked'");
    target.tvCardDesc = Utils.castView(view, R.id.tv_card_desc, "field 'tvCardDesc'", TextView.class);
    tvCardDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.tvLocationDesc = Utils.findRequiredViewAsType(source, R.id.tv_location_desc, "field 'tvLocationDesc'", TextView.class);
    target.tvWorked = Utils.findRequiredViewAsType(source, R.id.tv_worked, "field 'tvWorked'", TextView.class);
    target.tvWorkedCardTime = Utils.findRequiredViewAsType(source, R.id.tv_worked_card_time, "field 'tvWorkedCardTime'", TextView.class);
    target.tvWorkedMark = Utils.findRequiredViewAsType(source, R.id.tv_worked_mark, "field 'tvWorkedMark'", TextView.class);
    target.tvWorkedLocation = Utils.findRequiredViewAsType(source, R.id.tv_worked_location, "field 'tvWorkedLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh_worked, "field 'tvRefreshWorked' and method 'onViewClicked'");
    target.tvRefreshWorked = Utils.castView(view, R.id.tv_refresh_worked, "field 'tvRefreshWorked'", TextView.class);
    tvRefreshWorkedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_note, "field 'tvNote' and method 'onViewClicked'");
    target.tvNote = Utils.castView(view, R.id.tv_note, "field 'tvNote'", TextView.class);
    tvNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRest = Utils.findRequiredViewAsType(source, R.id.ll_rest, "field 'llRest'", LinearLayout.class);
    target.rlAttend = Utils.findRequiredViewAsType(source, R.id.rl_attend, "field 'rlAttend'", RelativeLayout.class);
    target.tvWorkedPatch = Utils.findRequiredViewAsType(source, R.id.tv_worked_patch, "field 'tvWorkedPatch'", TextView.class);
    target.tvWorkingPatch = Utils.findRequiredViewAsType(source, R.id.tv_working_patch, "field 'tvWorkingPatch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of reaching the listener fields, which are already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every view field set in the constructor so the activity holds no view references after
    // unbind.
    target.tvNick = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvGroup = null;
    target.tvDate = null;
    target.tvWorking = null;
    target.viewLine = null;
    target.tvWorkingTime = null;
    target.tvWorkingCardTime = null;
    target.tvWorkingMark = null;
    target.tvWorkingLocation = null;
    target.tvRefreshWorking = null;
    target.tvWatchNote = null;
    target.tvWorkedTime = null;
    target.tvCardDesc = null;
    target.llCard = null;
    target.tvLocationDesc = null;
    target.tvWorked = null;
    target.tvWorkedCardTime = null;
    target.tvWorkedMark = null;
    target.tvWorkedLocation = null;
    target.tvRefreshWorked = null;
    target.tvNote = null;
    target.llRest = null;
    target.rlAttend = null;
    target.tvWorkedPatch = null;
    target.tvWorkingPatch = null;

    // Each anonymous listener captures target, so it is removed from its view before the saved
    // reference is dropped; left in place, a still-living view would keep the activity reachable.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvRefreshWorkingView.setOnClickListener(null);
    tvRefreshWorkingView = null;
    tvWatchNoteView.setOnClickListener(null);
    tvWatchNoteView = null;
    tvCardDescView.setOnClickListener(null);
    tvCardDescView = null;
    tvRefreshWorkedView.setOnClickListener(null);
    tvRefreshWorkedView = null;
    tvNoteView.setOnClickListener(null);
    tvNoteView = null;

    // Cleared last, so the check at the top rejects any later call.
    this.target = null;
  }
}
