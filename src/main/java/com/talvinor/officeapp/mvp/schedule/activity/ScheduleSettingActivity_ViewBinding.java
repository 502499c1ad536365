/*
 * Fills ScheduleSettingActivity's nine SwitchButton fields by looking up each view by id under the
 * given source view. unbind sets them back to null and drops the target, so bind and unbind must
 * be paired once.
 */
package com.talvinor.officeapp.mvp.schedule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinor.officeapp.R;
import com.talvinor.officeapp.widget.SwitchButton;

public class ScheduleSettingActivity_ViewBinding<T extends ScheduleSettingActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ScheduleSettingActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Through ButterKnife's required lookup, a view that is missing from the layout or is not
        // a SwitchButton throws instead of leaving the field null.
        target.sb1 = Utils.findRequiredViewAsType(source, R.id.sb1, "field 'sb1'", SwitchButton.class);
        target.sb2 = Utils.findRequiredViewAsType(source, R.id.sb2, "field 'sb2'", SwitchButton.class);
        target.sb3 = Utils.findRequiredViewAsType(source, R.id.sb3, "field 'sb3'", SwitchButton.class);
        target.sb4 = Utils.findRequiredViewAsType(source, R.id.sb4, "field 'sb4'", SwitchButton.class);
        target.sb5 = Utils.findRequiredViewAsType(source, R.id.sb5, "field 'sb5'", SwitchButton.class);
        target.sb6 = Utils.findRequiredViewAsType(source, R.id.sb6, "field 'sb6'", SwitchButton.class);
        target.sb7 = Utils.findRequiredViewAsType(source, R.id.sb7, "field 'sb7'", SwitchButton.class);
        target.sb8 = Utils.findRequiredViewAsType(source, R.id.sb8, "field 'sb8'", SwitchButton.class);
        target.sb9 = Utils.findRequiredViewAsType(source, R.id.sb9, "field 'sb9'", SwitchButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already cleared at the end of the first call and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding on to its views after unbinding.
        target.sb1 = null;
        target.sb2 = null;
        target.sb3 = null;
        target.sb4 = null;
        target.sb5 = null;
        target.sb6 = null;
        target.sb7 = null;
        target.sb8 = null;
        target.sb9 = null;

        this.target = null;
    }
}
