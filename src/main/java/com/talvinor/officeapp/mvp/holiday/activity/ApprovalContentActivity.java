/*
 * Screen where the user writes an approval opinion and optionally attaches up to five pictures.
 * The holiday_type extra picks the mode: "1" comment, "2" agree, "3" refuse, "4" revoke. The mode
 * sets the button text, hint and colour, and decides which presenter call the button makes. The
 * picture grid always ends with a blank placeholder entry. Tapping the placeholder asks for
 * storage permission and opens a single-photo picker, and the chosen path goes to the presenter
 * for upload. URLs passed to setImgUrl fill picList, which is comma-joined into the request, and
 * the presenter reports the outcome through changeSuccess.
 */
package com.talvinor.officeapp.mvp.holiday.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.CharacterHandler;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ApproveBean;
import com.talvinor.officeapp.mvp.holiday.adapter.PicAdapter;
import com.talvinor.officeapp.mvp.holiday.contract.ApprovalContentContract;
import com.talvinor.officeapp.mvp.holiday.di.component.DaggerApprovalContentComponent;
import com.talvinor.officeapp.mvp.holiday.di.module.ApprovalContentModule;
import com.talvinor.officeapp.mvp.holiday.presenter.ApprovalContentPresenter;
import com.talvinor.officeapp.widget.WrapContentGridLayoutManager;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * 审批意见
 */
public class ApprovalContentActivity extends ShuiGeActivity<ApprovalContentPresenter> implements ApprovalContentContract.View {

    @BindView(R.id.et_content)
    EditText etContent;

    private RxPermissions rxPermissions;
    /**
     * Raw holiday_type value; only "1", "2" and "3" lead to a presenter call in onViewClicked.
     */
    private String status;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.tv_change)
    TextView tvChange;
    private String entId;
    private String mApproveId;
    private PicAdapter mAdapter;
    /**
     * Read from the "holiday" extra and supplies businessKey and approverId for agree and refuse;
     * when it is null those clicks do nothing.
     */
    private ApproveBean.WorkflowArrayResListBean mApprover;
    /**
     * Uploaded image URLs in display order, without the placeholder, kept in step with the
     * adapter's data.
     */
    private List<String> picList = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerApprovalContentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .approvalContentModule(new ApprovalContentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval_content;
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        status = getIntent().getStringExtra("holiday_type");
        mApprover = (ApproveBean.WorkflowArrayResListBean) getIntent().getSerializableExtra("holiday");
        mApproveId = getIntent().getStringExtra("holiday_id");
        entId = getIntent().getStringExtra("ent_id");
        // A missing or empty ent_id extra falls back to the logged-in user's entId.
        if (TextUtils.isEmpty(entId)) {
            entId = mApp.getUserInfo().entId;
        }
        if (TextUtils.equals(status, "1")) {
            tvChange.setText("评论");
            etContent.setHint("请输入评论内容");
            tvChange.setBackgroundColor(getResources().getColor(R.color.common_blue));
        } else if (TextUtils.equals(status, "2")) {
            tvChange.setText("确认同意");
            etContent.setHint("请输入同意理由...");
            tvChange.setBackgroundColor(getResources().getColor(R.color.common_blue));
        } else if (TextUtils.equals(status, "3")) {
            tvChange.setText("拒绝");
            etContent.setHint("请输入拒绝理由...");
            tvChange.setBackgroundColor(getResources().getColor(R.color.common_red));
        } else if (TextUtils.equals(status, "4")) {
            tvChange.setText("撤销");
        }

        mAdapter = new PicAdapter(mApp);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the last item, the blank placeholder, starts picking; taps on real pictures
                // do nothing here.
                if (position == mAdapter.getAllData().size() - 1) {
                    // The count includes the placeholder, so 6 means five pictures already: five
                    // URLs plus "" gives 6 and shows the limit toast.
                    if (mAdapter.getAllData().size() >= 6) {
                        ToastUtils.showToast(mApp, "最多添加5张图片");
                    } else {
                        // requestEach emits one Permission result per requested permission, here
                        // exactly one.
                        rxPermissions
                                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Action1<Permission>() {
                                    @Override
                                    public void call(Permission permission) {
                                        if (permission.granted) {
                                            PhotoPicker.PhotoPickerBuilder builder = PhotoPicker.builder();
                                            builder.getIntent(ApprovalContentActivity.this).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                                            builder.setPhotoCount(1);
                                            builder.setShowCamera(true);
                                            builder.setShowGif(true);
                                            builder.setPreviewEnabled(false);

                                            // Request code 233 is the one onActivityResult checks
                                            // for.
                                            builder.start(ApprovalContentActivity.this, 233);
                                            // 用户同意使用该权限
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            // 用户拒绝使用该权限，但没有选中不再询问
                                            Timber.e("用户询问该权限");
                                        } else {
                                            // Not granted and no rationale to show means the user
                                            // chose never ask again, so only the settings screen
                                            // can grant it now.
                                            Timber.e("用户不再询问该权限");
                                            showDeniedDialog();
                                        }
                                    }
                                });
                    }
                }
            }
        });
        mAdapter.setOnViewClickListener(new PicAdapter.OnViewClickListener() {
            @Override
            public void onClick(String item, int position, View v) {
                // The adapter drops the entry by position but picList drops it by value, so with
                // duplicate URLs the first equal entry leaves picList.
                mAdapter.remove(position);
                mAdapter.notifyDataSetChanged();
                picList.remove(item);
            }
        });
        // The blank entry must stay last: the click check and setImgUrl both treat the final index
        // as the placeholder.
        mAdapter.add("");
        rvPic.setLayoutManager(new WrapContentGridLayoutManager(mApp, 4));
        rvPic.setAdapter(mAdapter);

        // Blocks emoji and caps the opinion at 200 characters.
        InputFilter[] filters = {CharacterHandler.emojiFilter, new InputFilter.LengthFilter(200)};
        etContent.setFilters(filters);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards; repeated calls do not stack
        // dialogs.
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
    protected void initToolBar() {
        mCommonToolbarTitle.setText("审批意见");
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }


    @OnClick(R.id.tv_change)
    public void onViewClicked() {
        // Trimming makes whitespace-only input count as empty.
        String content = etContent.getText().toString().trim();
        if (TextUtils.equals(status, "1")) {
            // Only comment mode requires text; agree and refuse may send an empty opinion.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(mApp, "请输入评论内容");
            } else {
                // Comment sends the current user's id with the approval id, while agree and refuse
                // send the approver's businessKey and approverId.
                mPresenter.comment(mApproveId, entId, mApp.getUserInfo().id, getUserPic(picList), content);
            }
        } else if (TextUtils.equals(status, "2")) {
            if (mApprover != null) {
                mPresenter.agreeApprove(mApprover.businessKey, entId, mApprover.approverId, getUserPic(picList), content);
            }
        } else if (TextUtils.equals(status, "3")) {
            if (mApprover != null) {
                mPresenter.refuseApprove(mApprover.businessKey, entId, mApprover.approverId, getUserPic(picList), content);
            }
        }
    }

    /**
     * Joins the URLs with commas and no trailing separator: ["a","b"] gives "a,b", and an empty
     * list gives "".
     */
    private String getUserPic(List<String> picList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < picList.size(); i++) {
            String s = picList.get(i);
            sb.append(s);
            if (i != picList.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @Override
    public void changeSuccess(boolean success, String msg) {
        // Success closes the screen; failure shows the server message and keeps the typed text.
        if (success) {
            finish();
        } else {
            ToastUtils.showToast(mApp, msg);
        }
    }

    @Override
    public void setImgUrl(String url) {
        // Inserting at size - 1 keeps the placeholder last: ["a",""] with "b" inserted at index 1
        // becomes ["a","b",""].
        mAdapter.insert(url, mAdapter.getAllData().size() - 1);
        picList.add(url);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data nothing is uploaded, and only the first path is used because the
        // picker allows one photo.
        if (requestCode == 233 && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null) {
                if (photos.size() > 0) {
                    mPresenter.upload(photos.get(0));
                }
            }
        }
    }

    private void showDeniedDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("开启读取图片权限");
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // Opens the system app-details settings page for this package, where the storage
                // permission can be switched on by hand.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        });
        dialog.setNegativeButton("取消", null);
        dialog.show();
    }

}
