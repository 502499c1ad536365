/*
 * Builds the create-vote screen, which fills a VoteRequest from the form and hands it to the
 * presenter for publishing. When the intent carries a VoteBean under "vote", the form and request
 * start from that bean's values. initView creates mRequest, the time picker and the option,
 * anonymity and comment lists. initData then seeds defaults or copies the bean and asks the
 * presenter for settings. The presenter answers through setVoteSetting, setAnonymityType and
 * setImgUrl. mRequest is shared state changed by switches, clicks and activity results, and
 * showPublishDialog validates it before publishing.
 */
package com.talvinor.officeapp.mvp.vote.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.talvinor.air.utils.CharacterHandler;
import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.air.widget.recyclerview.decoration.DividerDecoration;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.AnonymityType;
import com.talvinor.officeapp.entry.ContactGroup;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.entry.VoteBean;
import com.talvinor.officeapp.entry.VoteOptionsBean;
import com.talvinor.officeapp.entry.VoteSetting;
import com.talvinor.officeapp.entry.request.GroupRequest;
import com.talvinor.officeapp.entry.request.PersonRequest;
import com.talvinor.officeapp.entry.request.VoteRequest;
import com.talvinor.officeapp.mvp.BigImageActivity;
import com.talvinor.officeapp.mvp.contact.activity.SelectVoteContactActivity;
import com.talvinor.officeapp.mvp.vote.adapter.AddVoteOptionsAdapter;
import com.talvinor.officeapp.mvp.vote.adapter.AnonymityAdapter;
import com.talvinor.officeapp.mvp.vote.contract.AddVoteContract;
import com.talvinor.officeapp.mvp.vote.di.component.DaggerAddVoteComponent;
import com.talvinor.officeapp.mvp.vote.di.module.AddVoteModule;
import com.talvinor.officeapp.mvp.vote.presenter.AddVotePresenter;
import com.talvinor.officeapp.utils.ShuiGeUtil;
import com.talvinor.officeapp.widget.SwitchButton;
import com.talvinor.officeapp.widget.WrapContentLinearLayoutManager;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * Acts as the MVP view for AddVoteContract, as the single listener for all four SwitchButtons, and
 * as the TextWatcher for the multi-select count field.
 */
public class AddVoteActivity extends ShuiGeActivity<AddVotePresenter> implements AddVoteContract.View, SwitchButton.OnCheckedChangeListener, TextWatcher {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_voteOptional)
    EditText etVoteOptional;
    @BindView(R.id.sv_is_more)
    SwitchButton svIsMore;
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    @BindView(R.id.sv_is_anonymity)
    SwitchButton svIsAnonymity;
    @BindView(R.id.rl_anonymous)
    RelativeLayout rlAnonymous;
    @BindView(R.id.rv_anonymity)
    RecyclerView rvAnonymity;
    @BindView(R.id.sv_is_visible)
    SwitchButton svIsVisible;
    @BindView(R.id.rl_visible)
    RelativeLayout rlVisible;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_department)
    RadioButton rbDepartment;
    @BindView(R.id.rb_part)
    RadioButton rbPart;
    @BindView(R.id.rg_people)
    RadioGroup rgPeople;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.rl_participant)
    RelativeLayout rlParticipant;
    @BindView(R.id.rg_time)
    RadioGroup rgTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.bt_publish)
    Button btPublish;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_option_num)
    LinearLayout llOptionNum;
    /**
     * These four separators are shown or hidden by setVoteSetting together with the sections they
     * sit under.
     */
    @BindView(R.id.divide0)
    View divide0;
    @BindView(R.id.divide1)
    View divide1;
    @BindView(R.id.divide2)
    View divide2;
    @BindView(R.id.divide3)
    View divide3;
    @BindView(R.id.ll_department)
    LinearLayout llDepartment;
    @BindView(R.id.ll_choose_time)
    LinearLayout llChooseTime;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.rl_dead)
    RelativeLayout rlDead;
    @BindView(R.id.sv_is_comment)
    SwitchButton svIsComment;

    /**
     * Holds the editable option rows; its getAllData list becomes voteOptionalReq on publish and
     * is the count that afterTextChanged and add_option check against.
     */
    private AddVoteOptionsAdapter mOptionAdapter;
    /**
     * Built once in initView, so its allowed range is fixed by validityDay as it stands at that
     * moment.
     */
    private TimePickerView pvTime;
    /**
     * Last picked deadline; ll_choose_time opens the picker at this date so reopening starts from
     * the previous choice.
     */
    private Date selectedDate = new Date();

    /**
     * Set once the presenter has delivered anonymity types, so switching anonymity on again reuses
     * the loaded list instead of requesting it again.
     */
    private boolean isAnonymityGot;
    /**
     * Flag from the contact selector, stored only so it can be passed back on the next
     * ll_department launch.
     */
    private boolean isAllPersonSelect;
    /**
     * The four comment modes with rule values "1" to "4", in that order; position i holds value
     * i+1, which initComment relies on when it maps a stored value to a position.
     */
    List<AnonymityType> anonymityTypeList = new ArrayList<>();
    /**
     * Cap on option rows for add_option; replaced by the "OptionNum" setting and reset to 50 when
     * that value does not parse.
     */
    private int maxOptions = 50;
    /**
     * Index of the option row whose image is being picked; set before the picker starts and read
     * by setImgUrl after the upload returns.
     */
    private int selectPosition;
    /**
     * Vote validity in days, replaced by the "VoteIndate" setting; it bounds the time picker and
     * sets the deadline when custom deadlines are disabled.
     */
    private int validityDay = 90;

    private AnonymityAdapter mAnonymityAdapter;
    /**
     * Same adapter type as the anonymity list, but filled from anonymityTypeList instead of from
     * the presenter.
     */
    private AnonymityAdapter mCommentAdapter;

    private User user;
    /**
     * Request being assembled; initData and all handlers assume it exists, so initView must create
     * it before them.
     */
    private VoteRequest mRequest;
    /**
     * Vote being edited, or null for a new vote; many branches use this null check to choose
     * between defaults and copied values.
     */
    private VoteBean mVoteBean;
    private RxPermissions rxPermissions;

    /**
     * Selected participants for model "3"; besides feeding voteSponserUserReq it is the selection
     * the contact picker is opened with.
     */
    List<VoteBean.VoteSponserUserReqListBean> mSponsors;
    /**
     * Selected departments for model "2"; setDepartment turns it into nodeIdList entries and the
     * label text.
     */
    List<VoteBean.VoteOrganizationReqListBean> mDepartments;

    /**
     * Builds the Dagger component from the app component plus a module that is given this activity
     * as the view, then injects this activity's fields.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddVoteComponent
                .builder()
                .appComponent(appComponent)
                .addVoteModule(new AddVoteModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_vote;
    }

    @Override
    public void initView() {
        mRequest = new VoteRequest();

        mVoteBean  = (VoteBean) getIntent().getSerializableExtra("vote");
        initCalendarWheel();
        initRecylerView();
        etVoteOptional.addTextChangedListener(this);
        etVoteOptional.setFilters(filters);
        // Title accepts up to 60 characters and content up to 1000, each with emoji filtered out
        // before the length limit applies.
        InputFilter[] title = new InputFilter[]{CharacterHandler.emojiFilter, new InputFilter.LengthFilter(60)};
        etTitle.setFilters(title);
        InputFilter[] content = new InputFilter[]{CharacterHandler.emojiFilter, new InputFilter.LengthFilter(1000)};
        etContent.setFilters(content);

        svIsMore.setOnCheckedChangeListener(this);
        svIsAnonymity.setOnCheckedChangeListener(this);
        svIsVisible.setOnCheckedChangeListener(this);
        svIsComment.setOnCheckedChangeListener(this);
        rxPermissions = new RxPermissions(this);

        initComment();
    }

    /**
     * Fills the comment-mode list and shows it only when an edited vote had comments enabled. The
     * click handler keeps voteCommentSet equal to the selected mode.
     */
    private void initComment() {
        anonymityTypeList.add(new AnonymityType("1", "评论公开"));
        anonymityTypeList.add(new AnonymityType("2", "评论匿名,发起人可见"));
        anonymityTypeList.add(new AnonymityType("3", "评论匿名"));
        anonymityTypeList.add(new AnonymityType("4", "评论仅发起人可见"));
        mCommentAdapter = new AnonymityAdapter(mApp, anonymityTypeList);
        rvComment.setLayoutManager(new WrapContentLinearLayoutManager(this));
        rvComment.setAdapter(mCommentAdapter);
        DividerDecoration anonymityDecoration = new DividerDecoration(ContextCompat.getColor(mApp, R.color.divide),
                (int) DeviceUtils.dpToPixel(mApp, 0.5f), (int) DeviceUtils.dpToPixel(mApp, 8), (int) DeviceUtils.dpToPixel(mApp, 8));
        anonymityDecoration.setDrawLastItem(false);
        if (mVoteBean != null) {
            if (TextUtils.equals(mVoteBean.voteCommentSet, "0")) {
                svIsComment.setChecked(false);
                gone(rvComment);
            } else {
                visible(rvComment);
                svIsComment.setChecked(true);
                // Shifts the stored rule value down by one to get the list position, e.g. a stored
                // "3" selects position 2, "评论匿名". The value is also copied into the request so an
                // unchanged edit keeps it.
                mCommentAdapter.setSelected(ShuiGeUtil.getInt(mVoteBean.voteCommentSet, false) - 1);
                mRequest.voteCommentSet = mVoteBean.voteCommentSet;
            }
        } else {
            svIsComment.setChecked(false);
            gone(rvComment);
        }
        mCommentAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // After setSelected the item may report unselected, which the else branch handles.
                // Only position 0 is forced back on with value "1", so the public mode cannot be
                // cleared, while clearing another row leaves voteCommentSet unchanged.
                mCommentAdapter.setSelected(position);
                if (mCommentAdapter.getItem(position).isSelected()) {
                    mRequest.voteCommentSet = mCommentAdapter.getItem(position).ruleValue;
                } else {
                    if (position == 0) {
                        mCommentAdapter.setSelected(0);
                        mRequest.voteCommentSet = "1";
                    }
                }
            }
        });
        rvComment.addItemDecoration(anonymityDecoration);
    }

    /**
     * Configures a year-to-minute picker whose range runs from now to validityDay days ahead.
     */
    private void initCalendarWheel() {
        Calendar rangeEndCalendar = Calendar.getInstance();
        // The 24L makes the product long; 90 days is 7,776,000,000 ms, which would overflow an
        // int, whose maximum is 2,147,483,647.
        rangeEndCalendar.setTime(TimeUtils.millis2Date(new Date().getTime() + 24L * 60 * 60 * 1000 * validityDay));
        final Calendar startCalendar = Calendar.getInstance();

        // 时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Bounds are measured from startCalendar, captured when the picker was built, not
                // from the moment of selection. The upper bound reads validityDay at callback
                // time, so a later "VoteIndate" setting changes this check even though the wheel
                // range stays as built.
                if (date.getTime() < startCalendar.getTime().getTime()) ToastUtils.showToast(mApp, "不能选择之前的时间");
                else if (date.getTime() > startCalendar.getTime().getTime() + 24L * 60 * 60 * 1000 * validityDay)
                    ToastUtils.showToast(mApp, "最大不能超出" + validityDay + "天");
                else {
                    selectedDate = date;
                    // The label uses minute precision, while the request gets TimeUtils' default
                    // format, which is the one string2Millis parses back in showPublishDialog.
                    tvTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
                    mRequest.voteDeadlines = TimeUtils.date2String(date);
                }
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(startCalendar, rangeEndCalendar)
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * Sets up the option list, including its image-pick or image-view click handling, and the
     * anonymity list, which starts empty until setAnonymityType fills it.
     */
    private void initRecylerView() {
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(mApp, R.color.divide),
                (int) DeviceUtils.dpToPixel(mApp, 0.5f), (int) DeviceUtils.dpToPixel(mApp, 15), (int) DeviceUtils.dpToPixel(mApp, 15));
        itemDecoration.setDrawLastItem(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mApp));

        List<VoteRequest.VoteOptionalReqBean> optionsBeans = new ArrayList<>();
        // A new vote, or an edited one without options, starts with two blank rows, which matches
        // the two-option minimum checked on publish.
        if (mVoteBean==null || mVoteBean.voteOptionalReq == null) {
            optionsBeans.add(new VoteRequest.VoteOptionalReqBean());
            optionsBeans.add(new VoteRequest.VoteOptionalReqBean());
        } else {
            for (VoteOptionsBean bean : mVoteBean.voteOptionalReq) {
                // Copies each stored option's image address and value into request rows so they
                // can be edited.
                optionsBeans.add(new VoteRequest.VoteOptionalReqBean(bean.voteOptionalAddress,bean.voteOptionalValue));
            }
        }
        mOptionAdapter = new AddVoteOptionsAdapter(mApp, optionsBeans);
        mOptionAdapter.setOnViewClickListener(new AddVoteOptionsAdapter.OnViewClickListener() {
            @Override
            public void onClick(final VoteRequest.VoteOptionalReqBean item, final int position, View v) {
                // A row without an image opens the picker; a row with one opens the full-size
                // viewer on that image.
                if (TextUtils.isEmpty(item.voteOptionalAddress)) {
                    Timber.e("点击了 权限校验");
                    rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Action1<Permission>() {
                                @Override
                                public void call(Permission permission) {
                                    Timber.e("权限" + permission.name);
                                    // requestEach emits once per permission. A grant records the
                                    // row and starts the single-photo picker with code 233, which
                                    // onActivityResult matches. A denial that can still be asked
                                    // again is only logged, and a permanent denial shows the
                                    // settings dialog.
                                    if (permission.granted) {
                                        selectPosition = position;
                                        PhotoPicker.PhotoPickerBuilder builder = PhotoPicker.builder();
                                        builder.getIntent(AddVoteActivity.this).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                        builder.setPhotoCount(1);
                                        builder.setShowCamera(true);//总是显示相机
                                        builder.setShowGif(true);
                                        builder.setPreviewEnabled(false);//不启动图片浏览
                                        builder.start(AddVoteActivity.this, 233);
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        Timber.e("用户询问该权限");
                                    } else {
                                        Timber.e("用户不再询问该权限");
                                        showDeniedDialog();
                                    }
                                }
                            });
                } else {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(item.voteOptionalAddress);
                    Intent intent = new Intent(mApp, BigImageActivity.class);
                    intent.putExtra("image_urls", urls);
                    intent.putExtra("image_index", position);
                    UiUtils.startActivity(intent);
                }

            }
        });
        mRecyclerView.setAdapter(mOptionAdapter);

        DividerDecoration anonymityDecoration = new DividerDecoration(ContextCompat.getColor(mApp, R.color.divide),
                (int) DeviceUtils.dpToPixel(mApp, 0.5f), (int) DeviceUtils.dpToPixel(mApp, 8), (int) DeviceUtils.dpToPixel(mApp, 8));

        anonymityDecoration.setDrawLastItem(false);
        rvAnonymity.addItemDecoration(anonymityDecoration);
        rvAnonymity.setLayoutManager(new WrapContentLinearLayoutManager(mApp));


        // Anonymity types arrive later through setAnonymityType; clicking a selected row can leave
        // it unselected, which stores "" and makes publish stop with the anonymity-type toast.
        mAnonymityAdapter = new AnonymityAdapter(mApp);
        mAnonymityAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mAnonymityAdapter.setSelected(position);
                if (mAnonymityAdapter.getItem(position).isSelected()) {
                    mRequest.isVoteAnonymous = mAnonymityAdapter.getItem(position).ruleValue;
                } else {
                    mRequest.isVoteAnonymous = "";
                }
            }
        });
        rvAnonymity.setAdapter(mAnonymityAdapter);
    }

    @Override
    public void initData() {
        // Relies on mRequest from initView and on a logged-in user from mApp.
        user = mApp.getUserInfo();
        if(mVoteBean==null) {
            // New vote: the creator is the only sponsor, the participant node is the whole
            // enterprise, and the deadline is one day ahead (86,400,000 ms, which still fits an
            // int). The picker row is disabled until custom time is chosen.
            mDepartments = new ArrayList<>();
            mSponsors = new ArrayList<>();
            mSponsors.add(new VoteBean.VoteSponserUserReqListBean(user.id, TextUtils.isEmpty(user.entUserName) ? user.userName : user.entUserName));
            mRequest.voteDeadlines = TimeUtils.millis2String(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
            mRequest.nodeIdList.add(new GroupRequest(user.entId));
            tvTime.setText(TimeUtils.millis2String(System.currentTimeMillis() + 24 * 60 * 60 * 1000, "yyyy-MM-dd HH:mm"));
            llChooseTime.setEnabled(false);
        }else {
            etTitle.setText(mVoteBean.voteTitle);
            etContent.setText(mVoteBean.voteContent);
            if(TextUtils.equals(mVoteBean.isVoteMultiSelect,"1")) {
                svIsMore.setChecked();
                etVoteOptional.setText(mVoteBean.voteOptional);
                visible(llOptionNum);
                mRequest.isVoteMultiSelect = "1";
                // Reads the count back from the field rather than the bean, so the value stored is
                // whatever remains after the field's filters and afterTextChanged have run.
                mRequest.voteOptional  = etVoteOptional.getText().toString().trim();
            }
            mRequest.sponsorVisible = mVoteBean.sponsorVisible;
            if(TextUtils.equals(mVoteBean.sponsorVisible,"1")) {
                svIsVisible.setChecked();
            }
            mRequest.voteParticipantsModel = mVoteBean.voteParticipantsModel;
            mDepartments = mVoteBean.voteOrganizationReqList==null?new ArrayList<>():mVoteBean.voteOrganizationReqList;
            mSponsors = mVoteBean.voteSponserUserReqList==null?new ArrayList<>():mVoteBean.voteSponserUserReqList;
            // Model "1" means everyone in the enterprise, "2" the chosen departments and "3"
            // chosen people. Any other value, null included, falls to the people branch.
            if(TextUtils.equals(mVoteBean.voteParticipantsModel,"1")) {
                rgPeople.check(R.id.rb_all);
                visible(rlParticipant);
                mRequest.nodeIdList.add(new GroupRequest(user.entId));
            } else if(TextUtils.equals(mVoteBean.voteParticipantsModel,"2")) {
                rgPeople.check(R.id.rb_department);
                // setDepartment and setSponsors append to the request lists and fill the shared
                // tvDepartment label.
                setDepartment();
                visible(llDepartment);
            } else {
                rgPeople.check(R.id.rb_part);
                setSponsors();
                visible(llDepartment);
            }
            // Deadline model "1" is one day, "2" one week and anything else custom; the stored
            // deadline string is shown as is.
            mRequest.voteDeadlinesModel = mVoteBean.voteDeadlinesModel;
            mRequest.voteDeadlines = mVoteBean.voteDeadlines;
            if(TextUtils.equals(mVoteBean.voteDeadlinesModel,"1")) {
                rgTime.check(R.id.rb_one_day);
            } else if(TextUtils.equals(mVoteBean.voteDeadlinesModel,"2")) {
                rgTime.check(R.id.rb_one_week);
            } else {
                rgTime.check(R.id.rb_custom_time);
            }
            tvTime.setText(mRequest.voteDeadlines);
            // Any stored value other than "0", null included, counts as anonymous. The presenter
            // fetches the types, and setAnonymityType later picks the matching row.
            if(!TextUtils.equals(mVoteBean.isVoteAnonymous,"0")) {
                mRequest.isVoteAnonymous = mVoteBean.isVoteAnonymous;
                mPresenter.getAnonymityType();
                visible(rvAnonymity);
                svIsAnonymity.setChecked();
            }
        }

        // Settings are requested for both new and edited votes; setVoteSetting may hide sections
        // and, for edited votes, overwrite request fields set above.
        mPresenter.getVoteSetting();
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused; show is skipped while it is already visible so
        // repeated calls don't stack.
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

    /**
     * Joins department names with commas, e.g. "A,B" for two entries, and appends each id to
     * nodeIdList. It never clears that list, so the callers below give the request a fresh
     * nodeIdList first.
     */
    public void setDepartment() {
        if (mDepartments != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mDepartments.size(); i++) {
                VoteBean.VoteOrganizationReqListBean bean = mDepartments.get(i);
                sb.append(bean.voteOrganizationName);
                mRequest.nodeIdList.add(new GroupRequest(bean.voteOrganizationId));
                if (i != mDepartments.size() - 1) sb.append(",");
            }
            tvDepartment.setText(sb.toString());
        }
    }

    /**
     * Same as setDepartment for people: the names go to the shared label and each user id is
     * appended to voteSponserUserReq without clearing it first.
     */
    public void setSponsors() {
        if (mSponsors != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mSponsors.size(); i++) {
                VoteBean.VoteSponserUserReqListBean bean = mSponsors.get(i);
                sb.append(bean.voteUserName);
                mRequest.voteSponserUserReq.add(new PersonRequest(bean.voteUserId));
                if (i != mSponsors.size() - 1) sb.append(",");
            }
            tvDepartment.setText(sb.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (requestCode == 233) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos != null && photos.size() > 0) {
                    mPresenter.upload(photos.get(0));
                }
            }
        } else {
            // Code 10002 is the contact selector from ll_department. The current participant model
            // decides whether the result is read as people or as departments.
            if (data != null && requestCode == 10002) {
                if (TextUtils.equals(mRequest.voteParticipantsModel, "3")) {
                    List<ContactPeople> contactPeopleList = (List<ContactPeople>) data.getSerializableExtra("contact_id");
                    isAllPersonSelect = data.getBooleanExtra("is_person_all_select", false);
                    if (contactPeopleList != null) {
                        mSponsors.clear();
                        for (int i = 0; i < contactPeopleList.size(); i++) {
                            ContactPeople contactPeople = contactPeopleList.get(i);
                            mSponsors.add(new VoteBean.VoteSponserUserReqListBean(contactPeople.id, contactPeople.name));
                        }
                        // The creator is appended to the picked people before the list is passed
                        // through ShuiGeUtil.removeDuplicate, whose result replaces mSponsors.
                        mSponsors.add(new VoteBean.VoteSponserUserReqListBean(user.id, TextUtils.isEmpty(user.entUserName) ? user.userName : user.entUserName));
                        mSponsors = ShuiGeUtil.removeDuplicate(mSponsors);
                        mRequest.voteParticipantsModel = "3";
                        // Both request lists are replaced with empty lists before setSponsors
                        // appends, so the request holds only the new selection.
                        mRequest.nodeIdList = new ArrayList<>();
                        mRequest.voteSponserUserReq = new ArrayList<>();
                        setSponsors();
                    }
                } else {
                    List<ContactGroup> groups = (List<ContactGroup>) data.getSerializableExtra("contact_group");
                    if (groups != null) {
                        // Edits mDepartments in place, then replaces it with removeDuplicate's
                        // result; both request lists are rebuilt from scratch, as in the people
                        // branch.
                        mDepartments.clear();
                        for (int i = 0; i < groups.size(); i++) {
                            ContactGroup group = groups.get(i);
                            mDepartments.add(new VoteBean.VoteOrganizationReqListBean(group.nodeId, group.nodeName));
                        }
                        mDepartments = ShuiGeUtil.removeDuplicate(mDepartments);
                        mRequest.voteParticipantsModel = "2";
                        mRequest.nodeIdList = new ArrayList<>();
                        mRequest.voteSponserUserReq = new ArrayList<>();
                        setDepartment();
                    }
                }
            }
        }
    }

    @Override
    protected void initToolBar() {
        mCommonToolbar.setNavigationIcon(com.talvinor.officeapp.R.drawable.btn_back_white);
        mCommonToolbarTitle.setText(com.talvinor.officeapp.R.string.initiate_vote);
    }

    @Override
    public void showMessage(String message) {
        // A null message fails at Preconditions before any toast is attempted.
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @Override
    public void setAnonymityType(List<AnonymityType> anonymityTypes) {
        // Calling this again appends the types again, since addAll adds to whatever the adapter
        // already holds.
        isAnonymityGot = true;
        mAnonymityAdapter.addAll(anonymityTypes);
        if (mVoteBean ==null || TextUtils.equals(mVoteBean.isVoteAnonymous,"0")) {
            mAnonymityAdapter.setSelected(0);
            mRequest.isVoteAnonymous = "1";
        } else {
            mAnonymityAdapter.setSelected(TextUtils.equals(mVoteBean.isVoteAnonymous,"1")? 0 : 1);
            mRequest.isVoteAnonymous = mVoteBean.isVoteAnonymous;
        }
    }

    @Override
    public void setImgUrl(String url) {
        mOptionAdapter.getAllData().get(selectPosition).voteOptionalAddress = url;
        mOptionAdapter.notifyItemChanged(selectPosition);
    }

    @Override
    public void setVoteSetting(List<VoteSetting> voteSettings) {
        //  多选,允许匿名,是否公布结果,有效期,参与人,截止日期
        for (VoteSetting setting : voteSettings) {
            switch (setting.ruleKey) {
                // 多选
                case "check":
                    if (TextUtils.equals(setting.ruleValue, "1")) {
                        visible(rlCheck);
                        visible(divide0);
                    } else {
                        gone(rlCheck);
                        gone(divide0);
                        // With multi-select disabled the count row is hidden too, as it only
                        // matters when multi-select is on.
                        gone(llOptionNum);
                        if (mVoteBean !=null) {
                            mRequest.isVoteMultiSelect = "0";
                            mRequest.voteOptional = null;
                        }
                    }
                    break;
                //允许匿名
                case "anonymity":
                    if (TextUtils.equals(setting.ruleValue, "1")) {
                        visible(rlAnonymous);
                        visible(divide1);
                    } else {
                        gone(rlAnonymous);
                        gone(rvAnonymity);
                        gone(divide1);
                        if (mVoteBean !=null) mRequest.isVoteAnonymous = "0";

                    }
                    break;
                // 发起人可见
                case "resultVisible":
                    if (TextUtils.equals(setting.ruleValue, "1")) {
                        visible(rlVisible);
                    } else {
                        gone(rlVisible);
                        if (mVoteBean !=null) mRequest.sponsorVisible = "0";
                    }
                    break;
                // 参与人
                case "participant":
                    if (TextUtils.equals(setting.ruleValue, "1")) {
                        visible(rlParticipant);
                        visible(divide3);
                    } else {
                        gone(rlParticipant);
                        gone(llDepartment);
                        gone(divide3);
                        if (mVoteBean !=null) {
                            // With participant choice disabled an edited vote falls back to the
                            // whole enterprise, matching what rb_all sets.
                            mRequest.voteParticipantsModel = "1";
                            mRequest.voteSponserUserReq = new ArrayList<>();
                            mRequest.nodeIdList = new ArrayList<>();
                            mRequest.nodeIdList.add(new GroupRequest(mApp.getUserInfo().entId));
                        }
                    }
                    break;
                // 有效期
                case "VoteIndate":
                    // Read in this first pass so the expirationDate handling below sees the final
                    // validity however the settings are ordered.
                    validityDay = ShuiGeUtil.getInt(setting.ruleValue, false);
                    break;
                // 截止日期，有效期读取后再处理
                case "expirationDate":
                    break;
                case "OptionNum":
                    try {
                        maxOptions = Integer.parseInt(setting.ruleValue);
                    } catch (Exception e) {
                        maxOptions = 50;
                    }
                    break;
                case "comment":
                    if (TextUtils.equals(setting.ruleValue, "1")) {
                        visible(rlComment);
                    } else {
                        gone(rlComment);
                        gone(rvComment);
                    }
                    break;

            }
        }
        // Second pass for "expirationDate" only, stopping at the first match. When the rule is
        // off, the deadline becomes validityDay days ahead; e.g. "VoteIndate" 30 gives now plus
        // 2,592,000,000 ms, which needs the long multiply.
        for (VoteSetting setting : voteSettings) {
            if (TextUtils.equals(setting.ruleKey, "expirationDate")) {
                if (TextUtils.equals(setting.ruleValue, "1")) {
                    visible(rlDead);
                    visible(llChooseTime);
                    visible(divide2);
                } else {
                    mRequest.voteDeadlinesModel = "3";
                    mRequest.voteDeadlines = TimeUtils.millis2String(System.currentTimeMillis() + validityDay * 24L * 60 * 60 * 1000);
                    Timber.e("截止日期" + validityDay);
                    gone(rlDead);
                    gone(llChooseTime);
                    gone(divide2);
                }
                break;
            }
        }
    }

    /**
     * Contract hook that closes the screen.
     */
    @Override
    public void killSelf() {
        finish();
    }

    /**
     * Logs the lifecycle step, then defers to the superclass.
     */
    @Override
    protected void onPause() {
        Timber.e("onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Timber.e("onStop");
        super.onStop();
    }

    @OnClick({R.id.add_option, R.id.rb_one_day, R.id.rb_one_week, R.id.rb_custom_time, R.id.ll_choose_time, R.id.rb_all, R.id.rb_department, R.id.rb_part, R.id.ll_department, R.id.bt_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_option:
                // Rows are only appended here, each starting blank; at maxOptions the tap only
                // shows a toast.
                if (mOptionAdapter.getAllData().size() >= maxOptions) {
                    ToastUtils.showToast(mApp, "超出最大添加选项数量");
                } else {
                    mOptionAdapter.add(new VoteRequest.VoteOptionalReqBean());
                    mOptionAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.rb_one_day:
                gone(tvChoose);
                gone(ivChoose);
                // Preset deadlines recompute from the current time on each tap, and the picker row
                // is disabled so the preset can't be overridden.
                mRequest.voteDeadlinesModel = "1";
                mRequest.voteDeadlines = TimeUtils.millis2String(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
                tvTime.setText(TimeUtils.millis2String(System.currentTimeMillis() + 24 * 60 * 60 * 1000, "yyyy-MM-dd HH:mm"));
                llChooseTime.setEnabled(false);
                break;
            case R.id.rb_one_week:
                gone(tvChoose);
                gone(ivChoose);
                mRequest.voteDeadlinesModel = "2";
                mRequest.voteDeadlines = TimeUtils.millis2String(System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000);
                tvTime.setText(TimeUtils.millis2String(System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000, "yyyy-MM-dd HH:mm"));
                llChooseTime.setEnabled(false);
                break;
            case R.id.rb_custom_time:
                mRequest.voteDeadlinesModel = "3";
                // Clearing the deadline makes publish stop with the choose-time toast until a date
                // is picked in pvTime.
                mRequest.voteDeadlines = null;
                tvTime.setEnabled(true);
                tvTime.setText(R.string.please_choose_time);
                visible(tvChoose);
                visible(ivChoose);
                llChooseTime.setEnabled(true);
                break;

            case R.id.ll_choose_time:
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(selectedDate);
                // Starts the wheel at the last selection, or at activity creation time if none was
                // picked.
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            case R.id.rb_all:
                // These radio handlers only act when the button ends up checked. Each one resets
                // both request lists before refilling them, so no leftover ids from another model
                // remain.
                if (rbAll.isChecked()) {
                    gone(llDepartment);
                    mRequest.voteParticipantsModel = "1";
                    mRequest.voteSponserUserReq = new ArrayList<>();
                    mRequest.nodeIdList = new ArrayList<>();
                    mRequest.nodeIdList.add(new GroupRequest(mApp.getUserInfo().entId));
                }
                break;
            case R.id.rb_part:
                if (rbPart.isChecked()) {
                    visible(llDepartment);
                    mRequest.voteParticipantsModel = "3";
                    mRequest.voteSponserUserReq = new ArrayList<>();
                    mRequest.nodeIdList = new ArrayList<>();
                    // A remembered selection is re-applied; otherwise the label prompts for a
                    // choice and both request lists stay empty, which publish validation catches.
                    if (mSponsors != null && mSponsors.size() > 0) {
                        setSponsors();
                    } else {
                        tvDepartment.setText(R.string.choose_person);
                    }
                }
                break;
            case R.id.rb_department:
                if (rbDepartment.isChecked()) {
                    visible(llDepartment);
                    mRequest.voteParticipantsModel = "2";
                    mRequest.voteSponserUserReq = new ArrayList<>();
                    mRequest.nodeIdList = new ArrayList<>();
                    if (mDepartments != null && mDepartments.size() > 0) {
                        setDepartment();
                    } else {
                        tvDepartment.setText(R.string.choose_department);
                    }
                }
                break;
            case R.id.ll_department:
                Intent intent = new Intent(this, SelectVoteContactActivity.class);
                // Mode 0 asks the selector for departments, and any other model asks for people
                // (1). Both current selections go along so the selector can show them as checked.
                intent.putExtra("select_mode", TextUtils.equals(mRequest.voteParticipantsModel, "2") ? 0 : 1);
                intent.putExtra("select_group", (ArrayList<VoteBean.VoteOrganizationReqListBean>) mDepartments);
                intent.putExtra("select_person", (ArrayList<VoteBean.VoteSponserUserReqListBean>) mSponsors);
                intent.putExtra("is_person_all_select", isAllPersonSelect);
                startActivityForResult(intent, 10002);
                break;
            case R.id.bt_publish:
                showPublishDialog();
                break;

        }
    }

    /**
     * Runs the checks in order and shows the first failure as a toast. Once all pass and the
     * deadline is still in the future, it asks for confirmation before sending.
     */
    private void showPublishDialog() {
        if(TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            ToastUtils.showToast(mApp,"请输入投票标题");
        } else if (TextUtils.isEmpty(mRequest.isVoteAnonymous)) {
            ToastUtils.showToast(mApp, "请选择匿名类型");
        } else if (TextUtils.equals(mRequest.voteParticipantsModel, "3") && mRequest.voteSponserUserReq.size() <= 0) {
            ToastUtils.showToast(mApp, "请选择人员");
        } else if (TextUtils.equals(mRequest.voteParticipantsModel, "2") && mRequest.nodeIdList.size() <= 0) {
            ToastUtils.showToast(mApp, "请选择部门");
        } else if (TextUtils.equals(mRequest.voteDeadlinesModel, "3") && TextUtils.isEmpty(mRequest.voteDeadlines)) {
            ToastUtils.showToast(mApp, "请选择截止时间");
        } else if(TextUtils.equals(mRequest.voteOptional,"0") && TextUtils.equals(mRequest.isVoteMultiSelect,"1")) {
            ToastUtils.showToast(mApp,"多选不能选择0项");
        } else if(!mOptionAdapter.isOptionsInput()) {
            ToastUtils.showToast(mApp,"请输入完整选项内容");
        } else {
            // The adapter's list itself becomes the request's option list, so later row edits
            // would show up in the request as well.
            mRequest.voteOptionalReq = mOptionAdapter.getAllData();
            if(mRequest.voteOptionalReq.size() < 2) {
                ToastUtils.showToast(mApp,"请输入最少2个选项");
            } else {
                // A deadline already past is refreshed, not sent. Presets move forward from now,
                // while custom time is cleared and its label reset so the user must pick again,
                // and a further tap on publish is needed in every case.
                if (TimeUtils.string2Millis(mRequest.voteDeadlines) <= System.currentTimeMillis()) {
                    ToastUtils.showToast(mApp, "不能选择之前的时间");
                    switch (mRequest.voteDeadlinesModel) {
                        case "1":
                            mRequest.voteDeadlines = TimeUtils.millis2String(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
                            break;
                        case "2":
                            mRequest.voteDeadlines = TimeUtils.millis2String(System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000);
                            break;
                        case "3":
                            mRequest.voteDeadlines = "";
                            tvTime.setText("请选择时间");
                            break;

                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(true);
                    builder.setTitle(R.string.prompt);
                    builder.setMessage(R.string.add_vote_prompt_tips);
                    builder.setPositiveButton("发布", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Text, creation time and account fields are read only when publish is
                            // confirmed, so cancelling leaves them unset.
                            mRequest.voteTitle = etTitle.getText().toString().trim();
                            mRequest.voteContent = etContent.getText().toString().trim();
                            mRequest.createdTime = TimeUtils.millis2String(System.currentTimeMillis());
                            mRequest.createdBy = mApp.getUserInfo().id;
                            mRequest.voteEntId = mApp.getUserInfo().entId;
                            mRequest.token = mApp.getUserInfo().token;
                            // Only the list matching the model is sent: people for "3", nodes for
                            // any other model.
                            if (TextUtils.equals(mRequest.voteParticipantsModel, "3")) {
                                mRequest.nodeIdList = null;
                            } else {
                                mRequest.voteSponserUserReq = null;
                            }
                            mPresenter.addVote(mRequest);
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.show();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes at once when title and content are both blank; otherwise it asks before
        // discarding. Returning true keeps the superclass from handling the same press.
        if (item.getItemId() == android.R.id.home) {
            if (TextUtils.isEmpty(etContent.getText().toString().trim()) && TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                finish();
            } else {
                showTipDialog();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Confirms leaving with unsaved input; cancelling or dismissing keeps the screen open.
     */
    private void showTipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(R.string.attention);
        builder.setMessage(R.string.vote_exit_tip);
        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AddVoteActivity.this.finish();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    @Override
    public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sv_is_anonymity:
                if (buttonView.isChecked()) {
                    // On the first check the value stays "" until setAnonymityType selects a row;
                    // afterwards the adapter's current choice is restored.
                    if (!isAnonymityGot) {
                        mPresenter.getAnonymityType();
                        mRequest.isVoteAnonymous = "";
                    } else {
                        mRequest.isVoteAnonymous = mAnonymityAdapter.getSelectedValue();
                    }
                    visible(rvAnonymity);
                } else {
                    mRequest.isVoteAnonymous = "0";
                    gone(rvAnonymity);
                }
                break;
            case R.id.sv_is_more:
                if (buttonView.isChecked()) {
                    Timber.e("选中了");
                    visible(llOptionNum);
                    mRequest.isVoteMultiSelect = "1";
                    // The count is taken from the field at this moment; afterTextChanged keeps it
                    // in sync afterwards.
                    mRequest.voteOptional = etVoteOptional.getText().toString().trim();
                } else {
                    gone(llOptionNum);
                    mRequest.isVoteMultiSelect = "0";
                    mRequest.voteOptional = null;
                }
                break;
            case R.id.sv_is_visible:
                if (buttonView.isChecked()) mRequest.sponsorVisible = "1";
                else mRequest.sponsorVisible = "0";
                break;
            case R.id.sv_is_comment:
                if (buttonView.isChecked()) {
                    visible(rvComment);
                    // Turning comments on always restarts at position 0 with value "1", whichever
                    // mode was picked before.
                    if (!mCommentAdapter.getItem(0).isSelected()) mCommentAdapter.setSelected(0);
                    mRequest.voteCommentSet = "1";
                } else {
                    gone(rvComment);
                    mRequest.voteCommentSet = "0";
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mOptionAdapter != null && ShuiGeUtil.getInt(etVoteOptional.getText().toString().trim(), true) > mOptionAdapter.getAllData().size()) {
            ToastUtils.showToast(mApp, "不能超过当前选项数量");
            etVoteOptional.setText(mOptionAdapter.getAllData().size() + "");
        }
        // Runs on every edit, even with multi-select off, so voteOptional can hold text while
        // isVoteMultiSelect is "0".
        mRequest.voteOptional = etVoteOptional.getText().toString().trim();
    }

    /**
     * Shown only after a permanent storage-permission denial. "设置" opens this app's details page
     * in system settings, and it can't be dismissed by tapping outside.
     */
    private void showDeniedDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(AddVoteActivity.this);
        dialog.setMessage("开启读取图片权限");
        dialog.setCancelable(false);
        dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // The new-task flag starts the settings page in a task of its own, separate from
                // this activity's.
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
