/*
 * Lets the user change who takes part in an existing vote: everyone in the enterprise, chosen
 * departments, or chosen people. initData reads the VoteBean from the "vote" extra, seeds a
 * BaseVoteRequest and the two selection lists, then checks the radio button for the stored mode.
 * The radio listener keeps request.voteParticipantsModel, the request's id lists and the chooser
 * row in step. The chooser row opens SelectVoteContactActivity, and onActivityResult rebuilds the
 * lists from its result. Saving checks the active list, nulls the other one and calls the
 * presenter, and updateSuccess restores the nulled list if the update fails.
 */
package com.talvinor.officeapp.mvp.vote.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ContactGroup;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.entry.VoteBean;
import com.talvinor.officeapp.entry.request.BaseVoteRequest;
import com.talvinor.officeapp.entry.request.GroupRequest;
import com.talvinor.officeapp.entry.request.PersonRequest;
import com.talvinor.officeapp.mvp.contact.activity.SelectVoteContactActivity;
import com.talvinor.officeapp.mvp.vote.contract.EditParticipantsContract;
import com.talvinor.officeapp.mvp.vote.di.component.DaggerEditParticipantsComponent;
import com.talvinor.officeapp.mvp.vote.di.module.EditParticipantsModule;
import com.talvinor.officeapp.mvp.vote.presenter.EditParticipantsPresenter;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.ArrayList;
import java.util.List;

public class EditParticipantsActivity extends ShuiGeActivity<EditParticipantsPresenter>
        implements EditParticipantsContract.View {

    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_department)
    RadioButton rbDepartment;
    @BindView(R.id.rb_part)
    RadioButton rbPart;
    @BindView(R.id.rg_people)
    RadioGroup rgPeople;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;

    /**
     * Sent to the picker and read again in onActivityResult. A value of 1 means people, and any
     * other value reads department results. -1 marks the all-members mode.
     */
    private int selectMode = -1;


    /**
     * Current department and people choices. They feed the description text, the request id lists
     * and the picker's preselection extras.
     */
    List<VoteBean.VoteOrganizationReqListBean> mDepartments;
    List<VoteBean.VoteSponserUserReqListBean> mSponsors;
    private VoteBean mVoteBean;
    /**
     * Non-null only when initData received a VoteBean, and every listener and click handler below
     * dereferences it.
     */
    private BaseVoteRequest request;  //上传给服务端的

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEditParticipantsComponent
                .builder()
                .appComponent(appComponent)
                .editParticipantsModule(new EditParticipantsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_participants;
    }

    @Override
    public void initView() {
        rgPeople.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch clears both id lists before refilling them, so switching modes
                // leaves no ids from the previous mode. The model codes are "1" for all members,
                // "2" for departments and "3" for people.
                switch (checkedId) {
                    case R.id.rb_all:
                        selectMode = -1;
                        gone(llChoose);
                        request.voteParticipantsModel = "1";
                        request.nodeIdList.clear();
                        request.voteSponserUserReq.clear();
                        // All-members mode sends a single group id, the enterprise id of the
                        // logged-in user.
                        request.nodeIdList.add(new GroupRequest(mApp.getUserInfo().entId));
                        break;
                    case R.id.rb_department:
                        visible(llChoose);
                        selectMode = 0;
                        request.voteParticipantsModel = "2";
                        request.nodeIdList.clear();
                        request.voteSponserUserReq.clear();
                        // With nothing chosen, the row shows a prompt. Otherwise setDepartment
                        // writes the saved names and re-adds their ids to the just-cleared
                        // nodeIdList.
                        if (mDepartments == null || mDepartments.size() <= 0) {
                            tvDesc.setText(R.string.choose_department);
                        } else {
                            setDepartment();
                        }
                        break;
                    case R.id.rb_part:
                        visible(llChoose);
                        selectMode = 1;
                        request.voteParticipantsModel = "3";
                        request.nodeIdList.clear();
                        request.voteSponserUserReq.clear();
                        if (mSponsors == null || mSponsors.size() <= 0) {
                            tvDesc.setText(R.string.choose_person);
                        } else {
                            setSponsors();
                        }
                        break;
                }
            }
        });
    }

    private User user;
    @Override
    public void initData() {
        mVoteBean = (VoteBean) getIntent().getSerializableExtra("vote");
        user = mApp.getUserInfo();
        if (mVoteBean != null) {
            request = new BaseVoteRequest();
            request.id = mVoteBean.id;
            request.voteParticipantsModel = mVoteBean.voteParticipantsModel;
            // Null lists from the bean become empty lists, so later size checks and picker extras
            // never see null.
            mDepartments = mVoteBean.voteOrganizationReqList == null ? new ArrayList<VoteBean.VoteOrganizationReqListBean>() : mVoteBean.voteOrganizationReqList;
            mSponsors = mVoteBean.voteSponserUserReqList == null ? new ArrayList<VoteBean.VoteSponserUserReqListBean>() : mVoteBean.voteSponserUserReqList;
            // If no people are stored, the current user becomes the only person. The enterprise
            // user name is used when present, and the plain user name otherwise.
            if(mSponsors.size() == 0){
                mSponsors.add(new VoteBean.VoteSponserUserReqListBean(user.id, TextUtils.isEmpty(user.entUserName) ? user.userName:user.entUserName));
            }
            // Checking the matching radio button lets the change listener from initView fill the
            // id lists for that mode. An unknown model code checks no button.
            switch (mVoteBean.voteParticipantsModel) {
                case "1": //全员
                    rbAll.setChecked(true);
                    gone(llChoose);
                    request.nodeIdList.add(new GroupRequest(user.entId));
                    break;
                case "2": //部门
                    rbDepartment.setChecked(true);
                    break;
                case "3"://人员
                    rbPart.setChecked(true);
                    break;
            }

        }else{
            mDepartments = new ArrayList<VoteBean.VoteOrganizationReqListBean>();
            mSponsors = new ArrayList<VoteBean.VoteSponserUserReqListBean>();
        }
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中");
        }
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText(getString(R.string.edit_participants));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    /**
     * On success, shows a toast and closes the screen. On failure, the list that the save handler
     * set to null is replaced with a new empty list, so later clear() and size() calls work and
     * the user can save again.
     */
    @Override
    public void updateSuccess(boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.showToast(mApp, "修改成功");
            finish();
        } else {
            //提交失败，解开限制
            if(TextUtils.equals(request.voteParticipantsModel,"3")){
                request.nodeIdList = new ArrayList<>();
            }else{
                request.voteSponserUserReq = new ArrayList<>();
            }
        }
    }

    @Override
    public void setVoteSponsor(VoteBean voteBean) {
    }

    //选择部门回调
    public void setDepartment() {
        if (mDepartments != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0;i<mDepartments.size();i++){
                VoteBean.VoteOrganizationReqListBean bean = mDepartments.get(i);
                sb.append(bean.voteOrganizationName);
                request.nodeIdList.add(new GroupRequest(bean.voteOrganizationId));
                // The separator is skipped after the last element, so no trailing comma appears.
                if(i != mDepartments.size() -1){
                    sb.append(",");
                }
            }
            tvDesc.setText(sb.toString());
        }
    }

    //选择人员回调
    public void setSponsors() {
        if (mSponsors != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0;i<mSponsors.size();i++){
                VoteBean.VoteSponserUserReqListBean bean = mSponsors.get(i);
                sb.append(bean.voteUserName);
                request.voteSponserUserReq.add(new PersonRequest(bean.voteUserId));
                if(i != mSponsors.size() -1){
                    sb.append(",");
                }
            }
            tvDesc.setText(sb.toString());
        }
    }

    /**
     * Holds the picker's last report of whether all people were selected, and sends it back on the
     * next open.
     */
    private boolean isAllPersonSelect;
    @OnClick(R.id.ll_choose)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose:
                // The picker receives the current mode and both current lists, and its result
                // returns under request code 10002.
                Intent intent = new Intent(this,SelectVoteContactActivity.class);
                intent.putExtra("select_mode",selectMode);
                intent.putExtra("select_group", (ArrayList) mDepartments);
                intent.putExtra("select_person",(ArrayList) mSponsors);
                intent.putExtra("is_person_all_select",isAllPersonSelect);
                startActivityForResult(intent,10002);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data and use request code 10002 are handled.
        if(data != null && requestCode == 10002){
            if(selectMode == 1){
                List<ContactPeople> contactPeopleList = (List<ContactPeople>) data.getSerializableExtra("contact_id");
                isAllPersonSelect = data.getBooleanExtra("is_person_all_select",false);
                if(contactPeopleList != null){
                    // The people list is rebuilt from the picked contacts, and then the current
                    // user is appended so they stay a participant. The list then passes through
                    // ShuiGeUtil.removeDuplicate, and the returned list replaces mSponsors.
                    request.id = mVoteBean.id;
                    mSponsors.clear();
                    for (int i = 0;i<contactPeopleList.size();i++){
                        ContactPeople contactPeople = contactPeopleList.get(i);
                        mSponsors.add(new VoteBean.VoteSponserUserReqListBean(contactPeople.id,contactPeople.name));
                    }
                    mSponsors.add(new VoteBean.VoteSponserUserReqListBean(user.id,TextUtils.isEmpty(user.entUserName) ? user.userName:user.entUserName));
                    mSponsors = ShuiGeUtil.removeDuplicate(mSponsors);
                    // The mode and both id lists are reset before setSponsors, so the request
                    // holds exactly the newly picked people.
                    request.voteParticipantsModel = "3";
                    request.nodeIdList.clear();
                    request.voteSponserUserReq.clear();
                    setSponsors();
                }
            }else{
                // Any other mode reads departments from the "contact_group" extra and rebuilds
                // mDepartments the same way, without adding the current user.
                List<ContactGroup> contactGroups = (List<ContactGroup>) data.getSerializableExtra("contact_group");
                if(contactGroups != null){
                    mDepartments.clear();
                    for (int i = 0;i<contactGroups.size();i++){
                        ContactGroup contactGroup = contactGroups.get(i);
                        mDepartments.add(new VoteBean.VoteOrganizationReqListBean(contactGroup.nodeId,contactGroup.nodeName));
                    }
                    mDepartments = ShuiGeUtil.removeDuplicate(mDepartments);
                    request.voteParticipantsModel = "2";
                    request.nodeIdList.clear();
                    request.voteSponserUserReq.clear();
                    setDepartment();
                }
            }
        }
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // The active mode must have at least one id. All-members mode skips this check, because
        // its model is "1".
        if(TextUtils.equals(request.voteParticipantsModel,"3") && request.voteSponserUserReq.size() <= 0){
            ToastUtils.showToast(mApp,"请选择人员");
        }else if(TextUtils.equals(request.voteParticipantsModel,"2") && request.nodeIdList.size() <= 0){
            ToastUtils.showToast(mApp,"请选择部门");
        }else{
            // Before sending, the list the mode does not use is set to null, so the request
            // carries only the list for its mode. updateSuccess recreates that list if the update
            // fails.
            if(TextUtils.equals(request.voteParticipantsModel,"3")){   //是按人员
                /**
                 * 客户端限制，提交完成后请重置为空
                 */
                request.nodeIdList = null;
            }else {
                request.voteSponserUserReq = null;
            }
            mPresenter.updateVoteSponsor(request);
        }
    }
}
