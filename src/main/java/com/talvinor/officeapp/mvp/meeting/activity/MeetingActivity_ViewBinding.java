/*
 * ButterKnife binding that finds the tab layout and view pager under the given root view and
 * assigns them to the activity's fields. unbind sets both fields and the stored target back to
 * null.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinor.officeapp.R;

public class MeetingActivity_ViewBinding<T extends MeetingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MeetingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws, and the quoted field name appears in the
    // error message.
    target.tlMeeting = Utils.findRequiredViewAsType(source, R.id.tl_meeting, "field 'tlMeeting'", TabLayout.class);
    target.vpMeeting = Utils.findRequiredViewAsType(source, R.id.vp_meeting, "field 'vpMeeting'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once the target is cleared, a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlMeeting = null;
    target.vpMeeting = null;

    this.target = null;
  }
}
