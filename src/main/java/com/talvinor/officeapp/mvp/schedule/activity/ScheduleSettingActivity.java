/*
 * Backs a reminder-settings screen with nine switches, sb1 to sb9, mapped to setting ids "61" to
 * "69". initData asks the presenter for the settings, and setScheduleSetting stores them and turns
 * on each switch whose flag is "1". Toggling a switch goes through onCheckedChanged to
 * changeSetting, which rewrites that setting's flag in the stored list and sends the presenter a
 * one-element list for the same id. The same id mapping is written out in both directions, so
 * adding a switch means editing both switch statements.
 */
package com.talvinor.officeapp.mvp.schedule.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import butterknife.BindView;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ScheduleSetting;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleSettingContract;
import com.talvinor.officeapp.mvp.schedule.di.component.DaggerScheduleSettingComponent;
import com.talvinor.officeapp.mvp.schedule.di.module.ScheduleSettingModule;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleSettingPresenter;
import com.talvinor.officeapp.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class ScheduleSettingActivity extends ShuiGeActivity<ScheduleSettingPresenter> implements ScheduleSettingContract.View, SwitchButton.OnCheckedChangeListener {


    @BindView(R.id.sb1)
    SwitchButton sb1;
    @BindView(R.id.sb2)
    SwitchButton sb2;
    @BindView(R.id.sb3)
    SwitchButton sb3;
    @BindView(R.id.sb4)
    SwitchButton sb4;
    @BindView(R.id.sb5)
    SwitchButton sb5;
    @BindView(R.id.sb6)
    SwitchButton sb6;
    @BindView(R.id.sb7)
    SwitchButton sb7;
    @BindView(R.id.sb8)
    SwitchButton sb8;
    @BindView(R.id.sb9)
    SwitchButton sb9;

    /**
     * Starts empty, so a toggle that arrives before setScheduleSetting finds no match in
     * changeSetting and sends nothing.
     */
    List<ScheduleSetting> mScheduleSettings = new ArrayList<>();


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerScheduleSettingComponent
                .builder()
                .appComponent(appComponent)
                .scheduleSettingModule(new ScheduleSettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_setting;
    }

    @Override
    protected void initToolBar() {
        // Gives this screen a white toolbar with the back icon and a black title.
        mCommonToolbar.setBackgroundColor(Color.WHITE);
        mCommonToolbar.setNavigationIcon(R.drawable.nav_back);
        mCommonToolbarTitle.setText(getString(R.string.schedule_remind_setting));
        mCommonToolbarTitle.setTextColor(Color.BLACK);

    }

    @Override
    public void initView() {

        // One listener serves all nine switches; onCheckedChanged tells them apart by view id.
        sb1.setOnCheckedChangeListener(this);
        sb2.setOnCheckedChangeListener(this);
        sb3.setOnCheckedChangeListener(this);
        sb4.setOnCheckedChangeListener(this);
        sb5.setOnCheckedChangeListener(this);
        sb6.setOnCheckedChangeListener(this);
        sb7.setOnCheckedChangeListener(this);
        sb8.setOnCheckedChangeListener(this);
        sb9.setOnCheckedChangeListener(this);

    }

    @Override
    public void initData() {

        // Only requests the data; the switches are updated later when the presenter calls
        // setScheduleSetting.
        mPresenter.getScheduleSetting();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void setScheduleSetting(List<ScheduleSetting> scheduleSettings) {

        // Keeps the presenter's list reference itself, not a copy, so the flag edits in
        // changeSetting change that same list. The list must be non-null, because the loop reads
        // it directly.
        mScheduleSettings = scheduleSettings;
        for (ScheduleSetting setting : scheduleSettings) {


            // Ids outside "61" to "69" are ignored. Any flag other than "1", such as "0" or null,
            // leaves the switch in its current state rather than turning it off.
            switch (setting.id) {

                case "61":

                    if (TextUtils.equals(setting.flag, "1")) {
                        sb1.setChecked();
                    }

                    break;
                case "62":

                    if (TextUtils.equals(setting.flag, "1")) {
                        sb2.setChecked();
                    }
                    break;
                case "63":

                    if (TextUtils.equals(setting.flag, "1")) {
                        sb3.setChecked();
                    }
                    break;
                case "64":
                    if (TextUtils.equals(setting.flag, "1")) {
                        sb4.setChecked();
                    }

                    break;
                case "65":

                    if (TextUtils.equals(setting.flag, "1")) {
                        sb5.setChecked();
                    }
                    break;
                case "66":

                    if (TextUtils.equals(setting.flag, "1")) {
                        sb6.setChecked();
                    }
                    break;
                case "67":

                    if (TextUtils.equals(setting.flag, "1")) {
                        sb7.setChecked();
                    }
                    break;
                case "68":

                    if (TextUtils.equals(setting.flag, "1")) {
                        sb8.setChecked();
                    }
                    break;
                case "69":

                    if (TextUtils.equals(setting.flag, "1")) {
                        sb9.setChecked();
                    }
                    break;
            }
        }


    }

    /**
     * The id and success result of an update are not acted on here.
     */
    @Override
    public void updateSuccess(boolean success, String id) {

    }

    @Override
    public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {

        // Maps each switch's view id to its setting id, for example R.id.sb3 to "63". Switches
        // with any other view id are ignored.
        switch (buttonView.getId()) {

            case R.id.sb1:
                changeSetting("61", isChecked);
                break;
            case R.id.sb2:
                changeSetting("62", isChecked);
                break;
            case R.id.sb3:
                changeSetting("63", isChecked);
                break;
            case R.id.sb4:
                changeSetting("64", isChecked);
                break;
            case R.id.sb5:
                changeSetting("65", isChecked);
                break;
            case R.id.sb6:
                changeSetting("66", isChecked);
                break;
            case R.id.sb7:
                changeSetting("67", isChecked);
                break;
            case R.id.sb8:
                changeSetting("68", isChecked);
                break;
            case R.id.sb9:
                changeSetting("69", isChecked);
                break;

        }


    }


    /**
     * Does a linear search by id. Only the first matching setting is changed and sent, because of
     * the return at the end of the match.
     */
    private void changeSetting(String id, boolean isChecked) {
        for (int i = 0; i < mScheduleSettings.size(); i++) {

            ScheduleSetting setting = mScheduleSettings.get(i);

            List<ScheduleSetting> settings = new ArrayList<>();

            if (!setting.id.equals(id)) {
                continue;
            }
            // Updates the stored flag so the in-memory list matches the switch position: true
            // gives "1" and false gives "0".
            setting.flag = isChecked ? "1" : "0";
            // The copy carries ruleKey, ruleValue, ruleName and the new flag, but not the id,
            // which is passed to the presenter as its own argument.
            ScheduleSetting s = new ScheduleSetting(setting.ruleKey, setting.ruleValue, setting.ruleName, setting.flag);
            settings.add(s);
            mPresenter.updateScheduleSetting(id, settings);

            // Stops after the first match, so a duplicate id later in the list is neither updated
            // nor sent.
            return;
        }


    }


}
