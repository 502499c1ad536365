package com.talvinor.officeapp.mvp.holiday.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.air.widget.imageloader.glide.GlideCircleTransform;
import com.talvinor.air.widget.imageloader.glide.GlideImageConfig;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ApproveBean;
import com.talvinor.officeapp.entry.SelectPeople;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.contact.activity.SingleSelectActivity;
import com.talvinor.officeapp.mvp.holiday.adapter.ApproveCcAdapter;
import com.talvinor.officeapp.mvp.holiday.adapter.ApproveDetailAdapter;
import com.talvinor.officeapp.mvp.holiday.adapter.ApproveViewAdapter;
import com.talvinor.officeapp.mvp.holiday.contract.ApproveDetailContract;
import com.talvinor.officeapp.mvp.holiday.di.component.DaggerApproveDetailComponent;
import com.talvinor.officeapp.mvp.holiday.di.module.ApproveDetailModule;
import com.talvinor.officeapp.mvp.holiday.presenter.ApproveDetailPresenter;
import com.talvinor.officeapp.utils.ShuiGeUtil;
import com.talvinor.officeapp.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Description: 功能描述：审批详情
 **/
public class ApproveDetailActivity extends ShuiGeActivity<ApproveDetailPresenter> implements ApproveDetailContract.View {

	@BindView(R.id.tv_approval_code)
	TextView tvApprovalCode;
	@BindView(R.id.tv_status)
	TextView tvStatus;
	@BindView(R.id.tv_nick)
	TextView tvNick;
	@BindView(R.id.iv_img)
	ImageView ivImg;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_department)
	TextView tvDepartment;
	@BindView(R.id.recyclerview)
	RecyclerView mApproveRecyclerView;
	@BindView(R.id.rv_ui)
	RecyclerView mUIRecylerView;
	@BindView(R.id.rv_cc)
	RecyclerView mCcRecyclerView;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;
	@BindView(R.id.tv_agree)
	TextView tvAgree;
	@BindView(R.id.view_divide)
	View viewDivide;
	@BindView(R.id.tv_refuse)
	TextView tvRefuse;
	@BindView(R.id.view_divide2)
	View viewDivide2;
	@BindView(R.id.tv_comment)
	TextView tvComment;
	@BindView(R.id.view_divide3)
	View viewDivide3;
	@BindView(R.id.tv_cc)
	TextView tvCc;

	private ApproveBean mApproveBean;
	private ApproveDetailAdapter mApproveAdapter;
	private ApproveViewAdapter mViewApdater;
	private ApproveCcAdapter mCcAdapter;
	private String mApproveId;
	private int type;
	private String entId;
	private User userInfo;
	private ApproveBean.WorkflowArrayResListBean mApprover;
	private CountDownTimer mCountDownTimer;

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		DaggerApproveDetailComponent
				.builder()
				.appComponent(appComponent)
				.approveDetailModule(new ApproveDetailModule(this))
				.build()
				.inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_approve_detail;
	}

	@Override
	public void initView() {
		mApproveId = getIntent().getStringExtra("holiday_id");
		type = getIntent().getIntExtra("holiday_type", -1);
		entId = getIntent().getStringExtra("ent_id");
		userInfo = mApp.getUserInfo();
		if (TextUtils.isEmpty(entId)) {
			entId = userInfo.entId;
		}
		mCountDownTimer = new CountDownTimer(30000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				
			}

			@Override
			public void onFinish() {
				tvAgree.setEnabled(true);
				tvAgree.setText("催办");
			}
		};
	}

	@Override
	public void initData() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!TextUtils.isEmpty(mApproveId)) {
			mPresenter.getApproveDetail(mApproveId, entId, userInfo.id);
		}
	}

	@Override
	public void showLoading() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("加载中");
		}
		if (!progressDialog.isShowing())
			progressDialog.show();
	}

	@Override
	public void hideLoading() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void initToolBar() {

	}

	@Override
	public void showMessage(String message) {
		Preconditions.checkNotNull(message);
		ToastUtils.showToast(mApp, message);
	}

	@Override
	public void setApproveDetail(ApproveBean approveBean) {
		if (approveBean == null)
			return;
		mApproveBean = approveBean;
		getApprover();
		mCommonToolbarTitle.setText(approveBean.userApproveName + "申请");
		tvName.setText(approveBean.createdName);
		ImageLoader imageLoader = mApp.getAppComponent().imageLoader();
		if (TextUtils.isEmpty(approveBean.createdPic)) {//头像为空
			visible(tvNick);
			gone(ivImg);
			tvNick.setText(ShuiGeUtil.getNick(approveBean.createdName));
		} else {//头像存在
			gone(tvNick);
			visible(ivImg);
			imageLoader.loadImage(mApp, GlideImageConfig
					.builder()
					.url(ShuiGeApplication.getFileUrl() + approveBean.createdPic)
					.transformation(new GlideCircleTransform(mApp))
					.imageView(ivImg)
					.build());
		}
		if (TextUtils.equals(approveBean.userApproveState, "1") && mApprover != null) {
			tvStatus.setTextColor(getResources().getColor(R.color.common_orange));
			if (TextUtils.equals(mApprover.approverId, mApp.getUserInfo().id))
				tvStatus.setText("等待我审批");
			else
				tvStatus.setText("等待" + mApprover.approverName + "审批");
		} else if (TextUtils.equals(approveBean.userApproveState, "3")) {
			tvStatus.setText("已同意");
			tvStatus.setTextColor(getResources().getColor(R.color.common_green));
		} else if (TextUtils.equals(approveBean.userApproveState, "2")) {
			tvStatus.setText("已撤销");
			tvStatus.setTextColor(getResources().getColor(R.color.color99));
		} else if (TextUtils.equals(approveBean.userApproveState, "4")) {
			tvStatus.setText("已拒绝");
			tvStatus.setTextColor(getResources().getColor(R.color.common_red));
		}

		tvApprovalCode.setText(mApproveBean.id);
		tvDepartment.setText(mApproveBean.userNodeName);

		if (mViewApdater == null) {
			mUIRecylerView.setLayoutManager(new WrapContentLinearLayoutManager(mApp));
			mViewApdater = new ApproveViewAdapter(mApp, getViewData(approveBean.userApproveDetailsResList));
			mUIRecylerView.setAdapter(mViewApdater);
		}

		if (mApproveAdapter == null) {
			mApproveRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mApp));
			mApproveAdapter = new ApproveDetailAdapter(mApp, approveBean.workflowArrayResList, mApp.getUserInfo());
			mApproveAdapter.setApproving(TextUtils.equals(approveBean.userApproveState, "1"));
			mApproveRecyclerView.setAdapter(mApproveAdapter);
		} else {
			mApproveAdapter.setProgress(false);
			mApproveAdapter.setApproving(TextUtils.equals(approveBean.userApproveState, "1"));
			mApproveAdapter.clear();
			mApproveAdapter.addAll(approveBean.workflowArrayResList);
			mApproveAdapter.notifyDataSetChanged();
		}
		if (mCcAdapter == null) {
			mCcAdapter = new ApproveCcAdapter(mApp, approveBean.userApproveCcResList, mApp.getUserInfo());
			mCcRecyclerView.setLayoutManager(new GridLayoutManager(mApp, 5));
			mCcRecyclerView.setAdapter(mCcAdapter);
		}
		switch (type) {
			case 0:
				visible(llBottom);
				gone(tvAgree, viewDivide, tvRefuse, viewDivide2, tvCc, viewDivide3);
				break;
			case 1://需要我审批的
				visible(llBottom);
				if (TextUtils.equals(approveBean.userApproveState, "1")) {//待审批
					if (TextUtils.equals(mApp.getUserInfo().id, mApprover.approverId)) {//是当前人审批
						tvAgree.setText("同意");
						tvRefuse.setText("拒绝");
						tvCc.setText("转交");
					} else {
						gone(tvAgree, viewDivide, tvRefuse, viewDivide2, tvCc, viewDivide3);
					}
				} else {
					gone(tvAgree, viewDivide, tvRefuse, viewDivide2, tvCc, viewDivide3);
				}
				break;
			case 2:
				visible(llBottom);
				gone(tvAgree, viewDivide, tvRefuse, viewDivide2, tvCc, viewDivide3);
				break;
			case 3://我发起的
				visible(llBottom);
				gone(tvCc, viewDivide2);
				if (!TextUtils.equals(approveBean.userApproveState, "1")) {
					gone(tvAgree, viewDivide);
					tvRefuse.setText("复制发起");
				} else {
					if (isApproved()) {
						gone(tvRefuse, viewDivide);
						tvAgree.setText("催办");
					} else {
						tvAgree.setText("催办");
						tvRefuse.setText("撤销");
					}
				}
				break;
		}
	}

	private List<ApproveBean.ApproveUIBean> getViewData(List<ApproveBean.ApproveUIBean> userApproveDetailsResList) {
		List<ApproveBean.ApproveUIBean> uiBeans = new ArrayList<>();
		for (ApproveBean.ApproveUIBean bean : userApproveDetailsResList) {
			if (TextUtils.isEmpty(bean.value))
				continue;
			if (TextUtils.equals(bean.userControlKey, "dateRange") ||
					TextUtils.equals(bean.userSuiteControlId, "8") ||
					TextUtils.equals(bean.userControlKey, "cityRange")) {//处理dateRange
				try {
					String[] strings = bean.value.split(",");
					List<String> labelList = new Gson().fromJson(bean.name, new TypeToken<List<String>>() {
					}.getType());
					uiBeans.add(new ApproveBean.ApproveUIBean(labelList.get(0), strings[0]));

					uiBeans.add(new ApproveBean.ApproveUIBean(labelList.get(1), strings[1]));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				uiBeans.add(bean);
			}
		}
		return uiBeans;
	}

	private String getPatchTime(List<ApproveBean.ApproveUIBean> userApproveDetailsResList) {
		for (ApproveBean.ApproveUIBean bean : userApproveDetailsResList) {
			if (TextUtils.isEmpty(bean.value))
				continue;
			if (TextUtils.equals(bean.userControlKey, "time")) {
				return bean.value;
			}
		}
		return TimeUtils.millis2String(System.currentTimeMillis());
	}

	@Override
	public void sendUrgeSuccess() {
		ToastUtils.showToast(mApp, "催办成功");
		tvAgree.setEnabled(false);
		tvAgree.setText("已催办");
		mCountDownTimer.start();
	}

	@Override
	public void actionSuccess() {
		if (!TextUtils.isEmpty(mApproveId)) {
			mPresenter.getApproveDetail(mApproveId, entId, userInfo.id);
		}
	}

	private void getApprover() {
		if (mApproveBean.workflowArrayResList != null) {
			for (ApproveBean.WorkflowArrayResListBean list : mApproveBean.workflowArrayResList) {
				if (list.workflowHistory == null) {//第一个没有审批的就是当前审批人
					mApprover = list;
					break;
				}
			}
		}
	}

	private boolean isApproved() {
		if (mApproveBean.workflowArrayResList != null) {
			for (ApproveBean.WorkflowArrayResListBean list : mApproveBean.workflowArrayResList) {
				if (list.workflowHistory != null && TextUtils.equals(list.workflowHistory.status, "3")) {
					return true;
				}
			}
		}
		return false;
	}

	@OnClick({R.id.tv_comment, R.id.tv_agree, R.id.tv_refuse, R.id.tv_cc})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_comment:
				Intent in = new Intent(this, ApprovalContentActivity.class);
				in.putExtra("holiday_id", mApproveId);
				in.putExtra("holiday_type", "1");
				in.putExtra("ent_id", entId);
				UiUtils.startActivity(in);
				break;
			case R.id.tv_agree:
				if (TextUtils.equals(tvAgree.getText().toString().trim(), "同意")) {
					if (mApprover != null) {
						Intent intent = new Intent(this, ApprovalContentActivity.class);
						intent.putExtra("holiday", mApprover);
						intent.putExtra("holiday_type", "2");
						intent.putExtra("ent_id", entId);
						UiUtils.startActivity(intent);
					}
				} else if (TextUtils.equals(tvAgree.getText().toString().trim(), "催办")) {
					mPresenter.sendUrge(mApproveId, entId);
				}
			break;
			case R.id.tv_refuse:
				if (TextUtils.equals(tvRefuse.getText().toString().trim(), "拒绝")) {
					if (mApprover != null) {
						Intent intent = new Intent(this, ApprovalContentActivity.class);
						intent.putExtra("holiday", mApprover);
						intent.putExtra("holiday_type", "3");
						intent.putExtra("ent_id", entId);
						UiUtils.startActivity(intent);
					}
				} else if (TextUtils.equals(tvRefuse.getText().toString().trim(), "撤销")) {
					showDialog();
				}else if (TextUtils.equals(tvRefuse.getText().toString().trim(), "复制发起")){
					Intent in1=new Intent(this,DynamicApprovalActivity.class);
					in1.putExtra("holiday",mApproveBean);
					if (!TextUtils.isEmpty(mApproveBean.approveName)
							&&mApproveBean.approveName.contains("补卡")){
						in1.putExtra("time",getPatchTime(mApproveBean.userApproveDetailsResList));
					}
					UiUtils.startActivity(in1);
					finish();
				}
			break;
			case R.id.tv_cc:
				Intent intent = new Intent(this, SingleSelectActivity.class);
				intent.putExtra("select_type", 6);
				UiUtils.startActivity(intent);
				break;
		}
	}

	private void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setMessage("你确定要撤销申请吗?");
		builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mPresenter.cancelApprove(mApproveId, entId, userInfo.id);
			}
		});
		builder.setNegativeButton(R.string.cancel, null);
		builder.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mCountDownTimer!=null){
			mCountDownTimer.cancel();
			mCountDownTimer=null;
		}
	}

	@Subscriber(tag = "contact_people")
	public void setTransferPeople(SelectPeople people) {
		mPresenter.transferApprove(mApproveId, entId, userInfo.id, people.contactPeople.id);
	}
}
