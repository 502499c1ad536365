/*
 * Lets the user write minutes for the meeting passed in the "meeting" extra, attach at most one
 * picture and choose people to copy, then hands a RecordRequest to the presenter. initView seeds
 * the request's meeting id and the copy list from the meeting, and mirrors that list into mApp's
 * selected people; each contact_cc_list event later replaces the list. A picture goes through the
 * storage permission, the photo picker and the presenter's upload, whose callback setImgUrl stores
 * the picture id and shows it. The submit button is enabled only while the trimmed text is
 * non-empty, and addSuccess closes the screen.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.CharacterHandler;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.MeetingBean;
import com.talvinor.officeapp.entry.request.RecordRequest;
import com.talvinor.officeapp.mvp.BigImageActivity;
import com.talvinor.officeapp.mvp.contact.activity.MultipleSelectActivity;
import com.talvinor.officeapp.mvp.holiday.adapter.PicAdapter;
import com.talvinor.officeapp.mvp.meeting.contract.AddMeetingRecordContract;
import com.talvinor.officeapp.mvp.meeting.di.component.DaggerAddMeetingRecordComponent;
import com.talvinor.officeapp.mvp.meeting.di.module.AddMeetingRecordModule;
import com.talvinor.officeapp.mvp.meeting.presenter.AddMeetingRecordPresenter;
import com.talvinor.officeapp.utils.ShuiGeUtil;
import com.talvinor.officeapp.widget.WrapContentGridLayoutManager;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.simple.eventbus.Subscriber;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * Acts as its own TextWatcher for the content field, registered in initView only when a meeting
 * was passed.
 */
public class AddMeetingRecordActivity extends ShuiGeActivity<AddMeetingRecordPresenter> implements AddMeetingRecordContract.View ,TextWatcher{


    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cc)
    TextView tvCc;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;

    private RxPermissions rxPermissions;
    private PicAdapter mAdapter;

    /**
     * Meeting read from the intent; when it is null, initView skips creating mRequest, the picture
     * list and the text watcher.
     */
    private MeetingBean mMeetingBean;

    /**
     * Current copy list: built from the meeting's existing copy users, replaced wholesale by each
     * contact_cc_list event, and turned into the request's copy entries on submit.
     */
    private List<ContactPeople> ccPeoples = new ArrayList<>();

    /**
     * Request built up over the screen's life: the meeting id in initView, the picture id from
     * setImgUrl (cleared when the picture is removed), and the content and copy list just before
     * submit.
     */
    private RecordRequest mRequest;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddMeetingRecordComponent
                .builder()
                .appComponent(appComponent)
                .addMeetingRecordModule(new AddMeetingRecordModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_meeting_record;
    }

    @Override
    public void initView() {

        //禁止emoji 和 字符数不能超过1000
        final InputFilter[] filters = {CharacterHandler.emojiFilter, new InputFilter.LengthFilter(1000)};
        // Both filters apply together: emoji input is dropped, and the text is capped at 1000
        // characters, so pasting 1200 characters into an empty field keeps the first 1000.
        etContent.setFilters(filters);

        // Clears the app-wide selections first so people or groups chosen on an earlier screen are
        // not carried into this copy list.
        mApp.getSelectedPeople().clear();
        mApp.getSelectedGroup().clear();
        mMeetingBean = (MeetingBean) getIntent().getSerializableExtra("meeting");
        if (mMeetingBean != null){

            mRequest = new RecordRequest();
            mRequest.meetingId = mMeetingBean.id;

            if (mMeetingBean.meetingCcResList != null){
                for (MeetingBean.MeetingCcResListBean ccBean : mMeetingBean.meetingCcResList) {
                    ccPeoples.add(new ContactPeople(ccBean.meetingCcUserName, ccBean.meetingCcUserId));
                }
                // Shows the count followed by 人, e.g. three copy users give "3人"; with no copy
                // list the label is left as it is.
                tvNum.setText(ccPeoples.size() + "人");

                // Mirrors the existing copy users into the app-wide selected list, the same list
                // setCcPeople keeps in step later.
                mApp.getSelectedPeople().addAll(ccPeoples);
            }

            initPicList();

            etContent.addTextChangedListener(this);
        }
    }

    /**
     * The adapter starts with an empty-string placeholder that acts as the add button, and
     * setImgUrl inserts pictures before it, so the placeholder stays last. Clicking the last item
     * starts the picker, clicking any other opens the full-screen viewer, and an item's view click
     * removes that picture.
     */
    private void initPicList() {
        mAdapter = new PicAdapter(this.mApp);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                //最后一个围触点击事件
                if (position == mAdapter.getAllData().size() - 1) {

                    //最多上传一张图片
                    if (mAdapter.getAllData().size() >= 2) {
                        // Reached when the list already holds one picture plus the placeholder
                        // (size 2), which is the one-picture limit.
                        ToastUtils.showToast(mApp, "最多添加1张图片");
                        return;
                    }

                    // Asks for storage read permission at click time; the single requested
                    // permission yields one Permission result to the callback.
                    rxPermissions
                            .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Action1<Permission>() {
                                @Override
                                public void call(Permission permission) {
                                    //选择相册
                                    if (permission.granted) {
                                        //添加照片
                                        final PhotoPicker.PhotoPickerBuilder builder = PhotoPicker.builder();
                                        builder.getIntent(AddMeetingRecordActivity.this).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                        builder.setPhotoCount(1);
                                        builder.setShowCamera(true);
                                        builder.setShowGif(true);
                                        builder.setPreviewEnabled(false);
                                        // One photo per pick, with camera and GIFs shown and no
                                        // preview; the result returns to onActivityResult under
                                        // request code 0xE9, which must match the check there.
                                        builder.start(AddMeetingRecordActivity.this, 0xE9);
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                        Timber.e("用户询问该权限");
                                    } else {
                                        // 用户拒绝了该权限，并且选中『不再询问』
                                        Timber.e("用户不再询问该权限");
                                        // The permission is denied and can no longer be prompted
                                        // for, so the dialog offers the app settings screen
                                        // instead.
                                        showDeniedDialog();
                                    }
                                }
                            });
                } else {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.addAll(mAdapter.getAllData());
                    // Drops the trailing placeholder so the viewer gets only picture urls;
                    // position still points at the same picture because the placeholder is last.
                    urls.remove(urls.size() - 1);
                    Intent i = new Intent(mApp, BigImageActivity.class);
                    i.putExtra("image_urls", urls);
                    i.putExtra("image_index", position);
                    UiUtils.startActivity(i);
                }
            }
        });

        mAdapter.setOnViewClickListener(new PicAdapter.OnViewClickListener() {
            @Override
            public void onClick(String item, int position, View v) {
                // Only one picture is allowed, so removing any picture clears the single picture
                // id stored on the request.
                mRequest.meetingMinutesPicId = null;
                mAdapter.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });

        //默认添加一个空的占位btn
        mAdapter.add("");

        rvPic.setLayoutManager(new WrapContentGridLayoutManager(mApp, 4));

        rvPic.setAdapter(mAdapter);
    }

    /**
     * Creates the RxPermissions helper used by the placeholder click handler.
     */
    @Override
    public void initData() {
        //获取请求权限方法对象
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void initToolBar() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }


    /**
     * Submit copies the trimmed text and rebuilds the copy entries from ccPeoples as id-and-name
     * pairs, building a new list each time so repeated taps do not duplicate entries; the picture
     * id is already on the request. The copy row opens the multiple-select contact screen with
     * select type 6.
     */
    @OnClick({R.id.tv_sure, R.id.rl_cc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:

                mRequest.meetingMinutesContent = etContent.getText().toString().trim();

                List<RecordRequest.MeetingMinutesCcReqListBean> ccList = new ArrayList<>();
                for (ContactPeople p: ccPeoples
                     ) {
                    ccList.add(new RecordRequest.MeetingMinutesCcReqListBean(p.id,p.name));
                }

                mRequest.meetingMinutesCcReqList = ccList;

                mPresenter.addRecord(mRequest);

                break;
            case R.id.rl_cc:
                Intent cc = new Intent(this, MultipleSelectActivity.class);
                cc.putExtra("select_type",6);
                UiUtils.startActivity(cc);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the photo picker's request code; its SELECTED_PHOTOS extra carries the
        // picked paths.
        if (data != null && requestCode == 0xE9 && data != null) {
            //回调获取图片路径集合
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // Only the first path is uploaded, matching the one-photo picker limit; a missing or
            // empty list does nothing.
            if (photos != null && photos.size() > 0) {
                //开始上传
                mPresenter.upload(photos.get(0));
            }
        }
    }

    /**
     * An empty value is ignored. Otherwise it becomes the request's picture id and is inserted
     * just before the placeholder, e.g. the list [""] becomes [url, ""].
     */
    @Override
    public void setImgUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            mRequest.meetingMinutesPicId = url;
            mAdapter.insert(url, mAdapter.getAllData().size() - 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Confirms with a toast and closes the screen after the presenter reports the record was
     * added.
     */
    @Override
    public void addSuccess() {
        ToastUtils.showToast(mApp,"添加成功");
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Enables submit only when the text holds something other than whitespace, so "   " keeps it
     * disabled.
     */
    @Override
    public void afterTextChanged(Editable s) {

        if (!TextUtils.isEmpty(s.toString().trim())){
            tvSure.setEnabled(true);
        }else {
            tvSure.setEnabled(false);
        }
    }

    /**
     * Replaces the copy list with the contacts posted under the contact_cc_list tag after passing
     * them through removeDuplicate, mirrors the result into the app-wide selected people, and
     * refreshes the count label.
     */
    @Subscriber(tag = "contact_cc_list")
    public void setCcPeople(List<ContactPeople> contactPeople){

        ccPeoples.clear();
        ccPeoples.addAll(ShuiGeUtil.removeDuplicate(contactPeople));
        mApp.getSelectedPeople().clear();
        mApp.getSelectedPeople().addAll(ccPeoples);
        tvNum.setText(ccPeoples.size() + "人");
    }


    /**
     * Non-cancelable dialog: the positive button opens this app's details page in system settings,
     * where the storage permission can be granted by hand; the negative button only closes it.
     */
    private void showDeniedDialog() {
        android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(this);
        dialog.setMessage("开启读取图片权限");
        dialog.setCancelable(false);
        dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //跳到应用设置界面
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        });
        dialog.setNegativeButton("取消", null);
        dialog.show();
    }


}
