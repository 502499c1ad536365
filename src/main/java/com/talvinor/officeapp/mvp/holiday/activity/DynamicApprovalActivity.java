/*
 * Builds an approval form from a server-described layout. It reads an approval type or an existing
 * approval record from the launching intent, asks the presenter for the form layout, and fills a
 * list adapter with controls, prefilling values when a record was passed. The presenter calls back
 * through the view methods to fill the form, the approver and CC grids and the department choice.
 * The approver and CC id lists follow their adapters index by index, so role picks arriving over
 * the event bus can replace single entries. Submission needs a department node and all required
 * fields.
 */
package com.talvinor.officeapp.mvp.holiday.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.air.widget.recyclerview.decoration.DividerDecoration;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ApproveBean;
import com.talvinor.officeapp.entry.ApproveFlowBean;
import com.talvinor.officeapp.entry.ApproveTypeListBean;
import com.talvinor.officeapp.entry.ApproveWorkListBean;
import com.talvinor.officeapp.entry.CityEvent;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.ContactPersonDetail;
import com.talvinor.officeapp.entry.ControlSuiteDetailResListBean;
import com.talvinor.officeapp.entry.RoleEvent;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.holiday.adapter.DynamicAdapter;
import com.talvinor.officeapp.mvp.holiday.adapter.WorkApproveAdapter;
import com.talvinor.officeapp.mvp.holiday.adapter.WorkCCAdapter;
import com.talvinor.officeapp.mvp.holiday.contract.DynamicApprovalContract;
import com.talvinor.officeapp.mvp.holiday.di.component.DaggerDynamicApprovalComponent;
import com.talvinor.officeapp.mvp.holiday.di.module.DynamicApprovalModule;
import com.talvinor.officeapp.mvp.holiday.presenter.DynamicApprovalPresenter;
import com.talvinor.officeapp.utils.CityUtils;
import com.talvinor.officeapp.utils.ShuiGeUtil;
import com.talvinor.officeapp.widget.WrapContentGridLayoutManager;
import com.talvinor.officeapp.widget.WrapContentLinearLayoutManager;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * The presenter reaches this screen only through the view interface, and it is set on the instance
 * by the component built in setupActivityComponent.
 */
public class DynamicApprovalActivity extends ShuiGeActivity<DynamicApprovalPresenter> implements DynamicApprovalContract.View {

    @BindView(R.id.rv_dynamic)
    RecyclerView rcDynamic;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.rv_approval)
    RecyclerView rvApproval;
    @BindView(R.id.rv_cc)
    RecyclerView rvCc;
    private DynamicAdapter mDynamicAdapter;
    /**
     * Set from the "approve" extra when starting a new request; its id and name seed mApproveId
     * and the toolbar title.
     */
    private ApproveTypeListBean approve;
    /**
     * Non-null when an existing record came in as the "holiday" extra; setApproveFlowBean then
     * prefills the form from its detail list instead of showing blank controls.
     */
    private ApproveBean mApproveBean;
    private CityPicker cityPicker;
    private RxPermissions rxPermissions;

    private WorkApproveAdapter mApproveAdapter;
    private WorkCCAdapter mCcAdapter;
    /**
     * CC ids in adapter row order; setCcPeople replaces entries by position, so this list must
     * keep the same length and order as mCcAdapter.
     */
    private List<String> mCcList = new ArrayList<>();
    /**
     * Approver ids in adapter row order, kept in step with mApproveAdapter for the same reason as
     * mCcAdapter's list.
     */
    private List<String> mApproveList = new ArrayList<>();
    /**
     * Which of the two city fields the current picker session serves; set by showCity and sent
     * back with each CityEvent.
     */
    private boolean isStartCity;
    private User user;
    /**
     * Selected department node; null until setApproveFlowBean or the node dialog sets it, and
     * submit is refused while it is null.
     */
    private ContactPersonDetail.NodeListBean mNodeBean;
    /**
     * Sent with every presenter call; when both extras are present, the record's approveId wins
     * because initData reads it second.
     */
    private String mApproveId;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as its view, so the injected presenter can call back
        // into this screen.
        DaggerDynamicApprovalComponent
                .builder()
                .appComponent(appComponent)
                .dynamicApprovalModule(new DynamicApprovalModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_approval;
    }

    @Override
    public void initView() {
        // Clears the app-wide selection lists so picks left over from an earlier screen do not
        // carry into this form.
        mApp.getSelectedGroup().clear();
        mApp.getSelectedPeople().clear();

        mDynamicAdapter = new DynamicAdapter(this);
        // Adds 8 dp below each form item; setDrawLastItem(false) leaves the last one without it.
        DividerDecoration itemDecoration = new DividerDecoration(0, (int) DeviceUtils.dpToPixel(mApp, 8), 0, 0);
        itemDecoration.setDrawLastItem(false);
        rcDynamic.addItemDecoration(itemDecoration);
        rcDynamic.setLayoutManager(new WrapContentLinearLayoutManager(mApp));
        rcDynamic.setAdapter(mDynamicAdapter);

        mApproveAdapter = new WorkApproveAdapter(mApp);
        // Approvers are shown five per row.
        rvApproval.setLayoutManager(new WrapContentGridLayoutManager(mApp, 5));
        rvApproval.setAdapter(mApproveAdapter);
        mApproveAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only role entries (type "2") open the role picker; holiday_type 1 marks the pick
                // as an approver, and the position comes back in the RoleEvent handled by
                // setCcPeople.
                ApproveWorkListBean.WorkflowSetApproverResListBean item = mApproveAdapter.getItem(position);
                //角色
                if (TextUtils.equals(item.workflowApproverType, "2")) {
                    Intent intent = new Intent(DynamicApprovalActivity.this, WorkGroupRoleActivity.class);
                    intent.putExtra("contact_people", item);
                    intent.putExtra("holiday_type", 1);
                    intent.putExtra("position", position);
                    UiUtils.startActivity(intent);
                    Timber.e("跳转选择页面");
                }
            }
        });
        mCcAdapter = new WorkCCAdapter(mApp);
        rvCc.setLayoutManager(new WrapContentGridLayoutManager(mApp, 5));
        rvCc.setAdapter(mCcAdapter);
        mCcAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Same flow as the approver grid, with holiday_type 2 so the returned RoleEvent
                // updates a CC row.
                ApproveWorkListBean.WorkflowSetCcResListBean item = mCcAdapter.getItem(position);
                //角色
                if (TextUtils.equals(item.workflowCcType, "2")) {
                    Timber.e("跳转选择页面");
                    Intent intent = new Intent(DynamicApprovalActivity.this, WorkGroupRoleActivity.class);
                    intent.putExtra("contact_people", item);
                    intent.putExtra("holiday_type", 2);
                    intent.putExtra("position", position);
                    UiUtils.startActivity(intent);
                }

            }
        });
        initCityPicker();
    }

    /**
     * Creates the permission helper that checkLocationPermission uses, runs location setup, and
     * builds a picker with five fixed hot cities; the picker is only shown later, from showCity.
     */
    private void initCityPicker() {
        rxPermissions = new RxPermissions(this);
        initLocation();
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        cityPicker = CityPicker.from(this)
                .enableAnimation(false)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {

                        // Posts the picked name under the "city_data" tag, together with the
                        // current isStartCity flag, so the receiver can tell which of its two city
                        // fields to fill.
                        EventBus.getDefault().post(new CityEvent(data.getName(), isStartCity), "city_data");
                    }

                    @Override
                    public void onLocate() {
                        Timber.e("开始定位");
                        // The location result comes back through locationSuccess, which passes it
                        // on to the picker.
                        mLocationClient.start();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void initData() {
        // Both extras are read. The record is applied second, so its id and name override the
        // type's when both are present.
        approve = (ApproveTypeListBean) getIntent().getSerializableExtra("approve");
        user = mApp.getUserInfo();
        if (approve != null) {
            mApproveId = approve.id;
            mCommonToolbarTitle.setText(approve.approveName);
        }
        mApproveBean = (ApproveBean) getIntent().getSerializableExtra("holiday");
        if (mApproveBean != null) {
            mApproveId = mApproveBean.approveId;
            mCommonToolbarTitle.setText(mApproveBean.approveName);
        }
        String time = getIntent().getStringExtra("time");
        String title = mCommonToolbarTitle.getText().toString();
        // The title is read after both extras have set it; when it holds this text, the adapter
        // switches to attendance mode and receives the "time" extra.
        if (!TextUtils.isEmpty(title) && title.contains("补卡")) {
            mDynamicAdapter.setAttend(true);
            mDynamicAdapter.setTime(time);
        }
        // Asks for the form layout and default workflow; the answer arrives in setApproveFlowBean.
        mPresenter.getApproveAndUi(mApproveId, user.entId, user.id);
    }

    @Override
    public void showLoading() {
        // One dialog is created and reused; the isShowing checks make repeated show or hide calls
        // harmless.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    /**
     * Takes the department from the flow's own node, then rebuilds the form. A new request shows
     * the controls as returned. For an existing record, extra suite copies are appended and every
     * stored detail is matched against every control before display. For example, if the record's
     * last repeated suite has suiteCode 3, maxSuiteCode is 3, so two blank copies with codes 2 and
     * 3 follow the original suite.
     */
    @Override
    public void setApproveFlowBean(ApproveFlowBean flowBean) {
        mNodeBean = new ContactPersonDetail.NodeListBean();
        mNodeBean.nodeId = flowBean.nodeId;
        mNodeBean.nodeName = flowBean.userNodeName;
        tvDepartment.setEnabled(true);
        tvDepartment.setText(mNodeBean.nodeName);
        mDynamicAdapter.clear();
        // Blank template of the first Suite control. It is handed to the adapter and is also the
        // source for cloned suites; it is null when the layout has no suite.
        ControlSuiteDetailResListBean suiteBean = getSuiteBean(flowBean.controlSuiteDetailResList);
        mDynamicAdapter.setSuiteBean(suiteBean);
        if (mApproveBean == null) {
            mDynamicAdapter.addAll(flowBean.controlSuiteDetailResList);
        } else {
            List<ControlSuiteDetailResListBean> resList = flowBean.controlSuiteDetailResList;

            int maxSuiteCode = getMaxSuiteCode(mApproveBean.userApproveDetailsResList);
            //当maxSuiteCode大于1时需要添加套件
            if (maxSuiteCode > 1) {
                // Each copy gets fresh child controls from clearValue, so copies do not share
                // value fields with the template or with each other.
                for (int i = 2; i <= maxSuiteCode; i++) {
                    ControlSuiteDetailResListBean suite = new ControlSuiteDetailResListBean(suiteBean.id, suiteBean.type, suiteBean.name, clearValue(suiteBean.controlDetailResList));
                    suite.suiteCode = "" + i;
                    resList.add(suite);
                }
            }
            // Every detail is offered to every control; setDynamicValue fills only controls whose
            // label matches and, inside suites, only the copy with a matching suite code.
            for (ApproveBean.ApproveUIBean bean : mApproveBean.userApproveDetailsResList) {
                for (ControlSuiteDetailResListBean controlBean : resList) {
                    setDynamicValue(bean, controlBean);
                }
            }
            mDynamicAdapter.addAll(resList);
        }
        // Only the first workflow entry supplies the default approvers and CCs.
        if (flowBean.workList != null && flowBean.workList.size() > 0) {
            ApproveWorkListBean approveWorkListBean = flowBean.workList.get(0);
            setApproveAndCc(approveWorkListBean);
        }
    }

    /**
     * For role entries (type "2"), the role's name moves to groupName and the role's first member
     * becomes the shown person; a role with no members keeps its own id and value. Ids are added
     * in adapter order, which setCcPeople depends on. A null list leaves that grid and its id list
     * untouched.
     */
    private void setApproveAndCc(ApproveWorkListBean approveWorkListBean) {
        //设置默认的审批人
        if (approveWorkListBean.workflowSetApproverResList != null) {
            mApproveList.clear();
            List<ApproveWorkListBean.WorkflowSetApproverResListBean> approverResBeans = new ArrayList<>();
            for (ApproveWorkListBean.WorkflowSetApproverResListBean bean : approveWorkListBean.workflowSetApproverResList) {
                if (TextUtils.equals(bean.workflowApproverType, "2")) {
                    bean.groupName = bean.workflowApproverValue;
                    if (bean.workflowSetApproverResList != null && bean.workflowSetApproverResList.size() > 0) {
                        ApproveWorkListBean.WorkflowSetApproverResListBean resBean = bean.workflowSetApproverResList.get(0);
                        bean.workflowApproverId = resBean.workflowApproverId;
                        bean.workflowApproverValue = resBean.workflowApproverValue;
                        bean.workflowApproverPic = resBean.workflowApproverPic;
                    }
                }
                mApproveList.add(bean.workflowApproverId);
                approverResBeans.add(bean);
            }
            mApproveAdapter.clear();
            mApproveAdapter.addAll(approverResBeans);
        }
        //设置默认的抄送人
        if (approveWorkListBean.workflowSetCcResList != null) {
            mCcList.clear();
            List<ApproveWorkListBean.WorkflowSetCcResListBean> ccBeans = new ArrayList<>();
            for (ApproveWorkListBean.WorkflowSetCcResListBean bean : approveWorkListBean.workflowSetCcResList) {
                if (TextUtils.equals(bean.workflowCcType, "2")) {
                    bean.groupName = bean.workflowCcValue;
                    if (bean.workflowSetCcResList != null && bean.workflowSetCcResList.size() > 0) {
                        ApproveWorkListBean.WorkflowSetCcResListBean resBean = bean.workflowSetCcResList.get(0);
                        bean.workflowCcId = resBean.workflowCcId;
                        bean.workflowCcValue = resBean.workflowCcValue;
                        bean.workflowCcPic = resBean.workflowCcPic;
                    }
                }
                mCcList.add(bean.workflowCcId);
                ccBeans.add(bean);
            }
            mCcAdapter.clear();
            mCcAdapter.addAll(ccBeans);
        }
    }

    /**
     * Scans from the last detail backwards and returns the first suiteCode above 1, as read by
     * ShuiGeUtil.getInt. The result depends on the last repeated suite carrying the highest code.
     * An empty list, or codes all at 1 or below, gives 1. For codes [1, 2, 3], it returns 3 at the
     * first step.
     */
    private int getMaxSuiteCode(List<ApproveBean.ApproveUIBean> list) {
        int i = 1;
        for (int j = list.size() - 1; j >= 0; j--) {
            i = ShuiGeUtil.getInt(list.get(j).suiteCode, false);
            if (i > 1) {
                return i;
            }
        }
        return 1;
    }

    @Override
    protected void initToolBar() {

    }

    /**
     * Returns a copy of the first control of type "Suite", with its children rebuilt by clearValue
     * so the template carries no entered values; returns null when no Suite exists.
     */
    private ControlSuiteDetailResListBean getSuiteBean(List<ControlSuiteDetailResListBean> controlSuiteDetailResList) {
        ControlSuiteDetailResListBean suiteBean = new ControlSuiteDetailResListBean();
        for (ControlSuiteDetailResListBean bean : controlSuiteDetailResList) {
            if (!TextUtils.equals(bean.type, "Suite")) {
                continue;
            }
            suiteBean.type = bean.type;
            suiteBean.name = bean.name;
            suiteBean.id = bean.id;
            suiteBean.controlDetailResList = new ArrayList<>();
            suiteBean.controlDetailResList.addAll(clearValue(bean.controlDetailResList));
            return suiteBean;
        }
        return null;
    }

    /**
     * Builds each new control from only its id, type, name, key and attribute list, so entered
     * values are not passed to the constructor.
     */
    private List<ControlSuiteDetailResListBean> clearValue(List<ControlSuiteDetailResListBean> controlDetailResList) {
        List<ControlSuiteDetailResListBean> beans = new ArrayList<>();
        for (ControlSuiteDetailResListBean bean : controlDetailResList) {
            ControlSuiteDetailResListBean listBean = new ControlSuiteDetailResListBean(bean.id, bean.type, bean.name, bean.controlKey, bean.controlAttributeDetailResList);
            beans.add(listBean);
        }
        return beans;
    }

    /**
     * Plain controls take a detail's value when the detail's name equals the control's label
     * attribute. Range types split the value at the comma: "A,B" gives value1 A and value2 B,
     * while "A" gives value2 null. Suites recurse into their children only when the detail has a
     * userControlKey and either both suite codes are 1 or less, meaning the original suite, or the
     * codes are equal.
     */
    private void setDynamicValue(ApproveBean.ApproveUIBean bean, ControlSuiteDetailResListBean controlBean) {
        if (!TextUtils.equals(controlBean.type, "Suite")) {
            if (TextUtils.equals(bean.name, getAttributeVal(controlBean, "label").attributeVal)) {
                if (TextUtils.equals(controlBean.type, "DateRange") || TextUtils.equals(controlBean.type, "CityRange")) {
                    // An empty value leaves both fields as they were.
                    if (!TextUtils.isEmpty(bean.value)) {
                        String[] strings = bean.value.split(",");
                        controlBean.value1 = strings[0];
                        controlBean.value2 = strings.length > 1 ? strings[1] : null;
                    }
                } else {
                    controlBean.value1 = bean.value;
                }
            }
        } else if (TextUtils.equals(controlBean.type, "Suite")) {
            if (!TextUtils.isEmpty(bean.userControlKey)
                    && ((ShuiGeUtil.getInt(controlBean.suiteCode, true) <= 1 && ShuiGeUtil.getInt(bean.suiteCode, true) <= 1)
                    || TextUtils.equals(bean.suiteCode, controlBean.suiteCode))) {
                for (ControlSuiteDetailResListBean suiteBean : controlBean.controlDetailResList) {
                    setDynamicValue(bean, suiteBean);
                }
            }
        }
    }

    @Override
    public void addSuccess() {
        ToastUtils.showToast(mApp, "添加成功");
        finish();
    }

    @Override
    public void setNodeList(List<ContactPersonDetail.NodeListBean> nodeList) {
        if (nodeList != null && nodeList.size() > 1) {
            showNodeDialog(nodeList);
        }
    }

    @Override
    public void setApproveList(List<ApproveWorkListBean> approveWorkListBeans) {
        if (approveWorkListBeans != null && approveWorkListBeans.size() > 0) {
            ApproveWorkListBean approveWorkListBean = approveWorkListBeans.get(0);
            setApproveAndCc(approveWorkListBean);
        }
    }

    /**
     * Type 1 updates an approver row and type 2 a CC row, matching the holiday_type values sent
     * from the two grids. The row's shown person and the id list entry at that position are both
     * replaced, so submission sends the picked person. Position -1 is ignored.
     */
    @Subscriber(tag = "contact_role")
    public void setCcPeople(RoleEvent event) {
        if (event != null) {
            ContactPeople people = event.contactPeople;
            if (event.type == 1 && event.position != -1) {
                mApproveAdapter.getItem(event.position).workflowApproverValue = people.name;
                mApproveAdapter.getItem(event.position).workflowApproverId = people.id;
                mApproveAdapter.getItem(event.position).workflowApproverPic = people.imgUrl;
                mApproveAdapter.notifyItemChanged(event.position);
                mApproveList.set(event.position, people.id);
            } else if (event.type == 2 && event.position != -1) {
                mCcAdapter.getItem(event.position).workflowCcValue = people.name;
                mCcAdapter.getItem(event.position).workflowCcId = people.id;
                mCcAdapter.getItem(event.position).workflowCcPic = people.imgUrl;
                mCcAdapter.notifyItemChanged(event.position);
                mCcList.set(event.position, people.id);
            }
        }
    }

    /**
     * Returns the first attribute of the given type, or a new empty attribute when none matches or
     * the list is null, so callers can read attributeVal without a null check.
     */
    private ControlSuiteDetailResListBean.ControlAttributeDetailResListBean getAttributeVal(ControlSuiteDetailResListBean item, String attributeType) {
        if (item.controlAttributeDetailResList != null)
            for (ControlSuiteDetailResListBean.ControlAttributeDetailResListBean bean : item.controlAttributeDetailResList) {
                if (TextUtils.equals(attributeType, bean.attributeType)) {
                    return bean;
                }
            }
        return new ControlSuiteDetailResListBean.ControlAttributeDetailResListBean();
    }

    /**
     * Records which city field asked, then opens the picker, requesting fine location permission
     * first if needed.
     */
    @Subscriber(tag = "city")
    public void showCity(boolean isStartCity) {
        this.isStartCity = isStartCity;
        checkLocationPermission();
    }

    private void checkLocationPermission() {
        if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            Timber.e("请求权限");
            // The picker opens once the answer arrives, whether the permission was granted or
            // denied.
            rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .compose(bindToLifecycle())
                    .subscribe(new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            cityPicker.show();
                        }
                    });
        } else {
            cityPicker.show();
        }
    }

    @Override
    protected void locationSuccess(BDLocation bdLocation) {
        // Hands the located city, with its province and city code, back to the picker.
        cityPicker.locateComplete(new LocatedCity(CityUtils.extractLocation(bdLocation.getCity(),bdLocation.getDistrict()), bdLocation.getProvince(), bdLocation.getCityCode()), 132);
    }

    @OnClick({R.id.ll_department, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_department:
                // Fetches the current user's details from the presenter.
                mPresenter.getPersonDetail(mApp.getUserInfo().id, mApp.getUserInfo().entId);
                break;
            case R.id.tv_submit:
                // Submit checks the department first, then the adapter's required fields, and only
                // then sends the form params, both id lists and the node id.
                if (mNodeBean == null) {
                    ToastUtils.showToast(mApp, "请选择部门");
                    return;
                }
                if (mDynamicAdapter.isAllInsert()) {
                    mPresenter.insertApprove(mApproveId, user.entId, user.id, mDynamicAdapter.getRequestParams(), mApproveList, mCcList, mNodeBean.nodeId);
                } else {
                    ToastUtils.showToast(mApp, "请填写必填内容项");
                }
                break;
        }
    }

    /**
     * Lists node names in the given order with nothing preselected. A pick replaces mNodeBean,
     * updates the label and requests new workflow defaults for that node before closing.
     */
    private void showNodeDialog(List<ContactPersonDetail.NodeListBean> nodes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        int length = nodes.size();
        String[] types = new String[length];
        for (int i = 0; i < nodes.size(); i++) {
            types[i] = nodes.get(i).nodeName;
        }

        builder.setSingleChoiceItems(types, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mNodeBean = nodes.get(which);
                tvDepartment.setEnabled(true);
                tvDepartment.setText(mNodeBean.nodeName);
                mPresenter.getApproveAndCcByNodeId(mApproveId, mApp.getUserInfo().entId, mApp.getUserInfo().id, mNodeBean.nodeId);

                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
