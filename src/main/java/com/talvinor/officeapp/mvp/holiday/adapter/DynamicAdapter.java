/*
 * Renders an approval form described by server data. Each ControlSuiteDetailResListBean becomes
 * one row whose layout and behaviour are picked from its type string, and that row writes what the
 * user types or picks back into the bean's value1 and value2. A Suite row hosts a nested
 * RecyclerView driven by a child DynamicAdapter; children are kept in childAdapter and reach back
 * through parentAdapter for their add and delete rows. Contact and city pickers run elsewhere and
 * answer over EventBus, so a click first stores the target row in contactPosition or cityPosition,
 * and the subscriber then fills that row and resets the field to -1. isAllInsert and
 * getRequestParams walk this adapter's items, then its children, to validate the form and build
 * the submission.
 */
package com.talvinor.officeapp.mvp.holiday.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvinor.air.utils.CharacterHandler;
import com.talvinor.air.utils.ConstUtils;
import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.air.widget.recyclerview.decoration.DividerDecoration;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.ApproveReq;
import com.talvinor.officeapp.entry.CityEvent;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.ControlSuiteDetailResListBean;
import com.talvinor.officeapp.entry.ControlSuiteDetailResListBean.ControlAttributeDetailResListBean;
import com.talvinor.officeapp.entry.SelectPeople;
import com.talvinor.officeapp.mvp.contact.activity.MultipleSelectActivity;
import com.talvinor.officeapp.mvp.contact.activity.SingleSelectActivity;
import com.talvinor.officeapp.utils.ShuiGeUtil;
import com.talvinor.officeapp.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * @desc 动态控件创建
 */
public class DynamicAdapter extends RecyclerArrayAdapter<
        ControlSuiteDetailResListBean> {

    /**
     * View-type codes returned by getViewType and dispatched on in OnCreateViewHolder; each maps
     * one bean type string, and ITEM_TEXT is also the fallback for anything unrecognised.
     */
    private static final int ITEM_TEXT = 0;
    private static final int ITEM_TEXT_AREA = 1;
    private static final int ITEM_SELECT = 2;
    private static final int ITEM_NUMBER = 3;
    private static final int ITEM_DATE = 4;
    private static final int ITEM_DATERANGE = 5;
    private static final int ITEM_INNERCONTACT = 6;
    private static final int ITEM_GROUP = 7;
    private static final int ITEM_CITY = 8;
    /**
     * ITEM_DELETE and ITME_ADD render the marker rows held in deleteItemBean and addItemBean
     * rather than form controls.
     */
    private static final int ITEM_DELETE = 9;
    private static final int ITME_ADD = 10;

    /**
     * Child adapters of Suite rows, at most one per parentPosition as checked through
     * getCurrentPosition; isAllInsert and getRequestParams iterate it, and an entry's index is the
     * suite ordinal shown on its delete row and sent as suiteCode.
     */
    private List<DynamicAdapter> childAdapter = new ArrayList<>();

    /**
     * True only for adapters built by a Suite row; it lets a duration number row be filled from
     * the date range instead of being typed.
     */
    private boolean isChild;

    /**
     * Id of the Suite bean this child belongs to; when non-empty, getRequestParams reports every
     * field under this id with a suite code and control key.
     */
    private String suitId;

    /**
     * Scratch results of getIds, read by setResponsePeople right after it calls getIds.
     */
    private String contactIds;
    private String contactNames;

    /**
     * Position of the duration number row inside this child adapter, recorded while that row
     * binds; it stays -1 until such a row is bound, and initCalendar skips the duration update
     * while it is -1.
     */
    private int timeLengthPosition = -1;

    /**
     * Row awaiting a contact picker result; set on click, then consumed and reset to -1 by
     * setResponsePeople or setTransferPeople, so registered adapters that did not start the pick
     * ignore the broadcast.
     */
    private int contactPosition = -1;

    /**
     * Row awaiting a city result from the "city_data" event; -1 means no pick is pending.
     */
    private int cityPosition = -1;

    /**
     * Row position of this child's Suite in the parent adapter, or -1 for a top-level adapter; the
     * delete dialog decrements it for later suites when an earlier one is removed.
     */
    private int parentPosition = -1;


    /**
     * Attendance time string set by setTime and handed to each child; in attendance mode it
     * overwrites the "time" date field on every bind.
     */
    private String time;

    /**
     * Attendance mode: the date field whose controlKey is "time" is filled from time, and clicking
     * it does nothing.
     */
    private boolean isAttend;


    /**
     * Adapter holding the Suite row this child renders; the add and delete rows use it, because
     * both act on the parent's list.
     */
    private DynamicAdapter parentAdapter;


    /**
     * Template suite used by the add row to create another suite with empty values; it is read
     * from the parent, so it must be set there before an add is clicked.
     */
    private ControlSuiteDetailResListBean suiteBean;
    /**
     * Marker rows constructed from "Add" and "Delete", the strings getViewType maps to the add and
     * delete layouts; one instance of each is reused for every suite, so contains and remove in
     * the group bind look for the same object.
     */
    private ControlSuiteDetailResListBean addItemBean = new ControlSuiteDetailResListBean("Add");
    private ControlSuiteDetailResListBean deleteItemBean = new ControlSuiteDetailResListBean("Delete");


    /**
     * Returns the field itself, not a copy, so callers see and can change the recorded children.
     */
    public List<DynamicAdapter> getChildAdapter() {
        return childAdapter;
    }

    /**
     * Set this before binding; the group bind passes it on to each child adapter it creates.
     */
    public void setAttend(boolean attend) {
        isAttend = attend;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setParentAdapter(DynamicAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }

    /**
     * Read only through a child's parentAdapter reference, when that child's add row is clicked.
     */
    public void setSuiteBean(ControlSuiteDetailResListBean suiteBean) {
        this.suiteBean = suiteBean;
    }

    /**
     * Maps the bean's type string to a view type. An unknown type falls through to ITEM_TEXT. So
     * does a null type, because switching on a null String throws NullPointerException and the
     * exception is swallowed, and so does a bad position.
     */
    @Override
    public int getViewType(int position) {
        try {
            String type = mObjects.get(position).type;
            switch (type) {
                case "Text":
                    return ITEM_TEXT;

                case "Textarea":
                    return ITEM_TEXT_AREA;

                case "Select":
                    return ITEM_SELECT;

                case "Number":
                    return ITEM_NUMBER;

                case "Date":
                    return ITEM_DATE;

                case "DateRange":
                    return ITEM_DATERANGE;

                case "InnerContact":
                    return ITEM_INNERCONTACT;

                case "Suite":
                    return ITEM_GROUP;

                case "CityRange":
                    return ITEM_CITY;

                case "Delete":
                    return ITEM_DELETE;
                case "Add":
                    return ITME_ADD;


            }
        } catch (Exception e) {

        }

        return ITEM_TEXT;
    }

    /**
     * Chooses the holder through a chain of conditionals on viewType. Each anonymous holder's
     * setData must fully rebind a recycled view, so every branch resets text, enabled state and
     * listeners instead of touching them only when a value exists. An unmatched viewType gets a
     * text layout whose setData binds nothing.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        return viewType == ITEM_TEXT
                ? new BaseViewHolder<ControlSuiteDetailResListBean>(parent,
                R.layout.item_single_text) {


            // Required fields get a red asterisk before the label; value1 is then loaded into the
            // field.
            @Override
            public void setData(ControlSuiteDetailResListBean item, int position) {

                boolean isRequired = getRequired(item);

                String label = getAttributeVal(item, "label").attributeVal;

                EditText etContent = holder.getView(R.id.et_content);


                if (isRequired) {
                    holder.setText(R.id.tv_label, Html.fromHtml("<font color='#F80000'>* </font>" + label));
                } else {
                    holder.setText(R.id.tv_label, label);
                }

                // The previous binding's watcher has to come off before setText, or loading this
                // item's value would be written into that earlier item.
                detachWatcher(etContent);
                if (!TextUtils.isEmpty(item.value1)) {
                    etContent.setText(item.value1);
                } else {
                    // The text is cleared instead of left alone because the view may be recycled
                    // from a row that had a value.
                    etContent.getText().clear();
                }
                // Reattaches the hint, the length limit and a watcher that writes edits back to
                // this item's value1.
                initEditText(item, etContent);

            }
        }

                : viewType == ITEM_CITY ? new

                BaseViewHolder<ControlSuiteDetailResListBean>(parent,
                        R.layout.item_single_city) {
                    @Override
                    public void setData(ControlSuiteDetailResListBean item, int position) {
                        // The label attribute holds a JSON array whose first two entries name the
                        // start and end fields; for example ["A","B"] gives labels A and B, while
                        // malformed JSON or fewer than two entries keeps the default captions.
                        ControlAttributeDetailResListBean hintBean = getAttributeVal(item, "placeholder");
                        String startDesc = "出发城市";
                        String endDesc = "目的城市";
                        try {
                            String labels = getAttributeVal(item, "label").attributeVal;
                            List<String> labelList = new Gson().fromJson(labels, new TypeToken<List<String>>() {
                            }.getType());
                            if (labelList != null && labelList.size() >= 2) {
                                startDesc = labelList.get(0);
                                endDesc = labelList.get(1);
                            }
                        } catch (Exception e) {

                        }

                        boolean isRequired = getRequired(item);
                        if (isRequired) {
                            holder.setText(R.id.tv_label_start, Html.fromHtml("<font color='#F80000'>* </font>" + startDesc))
                                    .setText(R.id.tv_label_end, Html.fromHtml("<font color='#F80000'>* </font>" + endDesc));
                        } else {
                            holder.setText(R.id.tv_label_start, startDesc)
                                    .setText(R.id.tv_label_end, endDesc);
                        }

                        // A chosen city is shown with the view enabled; an empty side shows the
                        // shared placeholder with the view disabled.
                        if (!TextUtils.isEmpty(item.value1)) {
                            holder.setEnable(R.id.tv_start_city, true).setText(R.id.tv_start_city, item.value1);
                        } else {
                            holder.setEnable(R.id.tv_start_city, false).setText(R.id.tv_start_city, hintBean.attributeVal);
                        }

                        if (!TextUtils.isEmpty(item.value2)) {
                            holder.setEnable(R.id.tv_end_city, true).setText(R.id.tv_end_city, item.value2);
                        } else {
                            holder.setEnable(R.id.tv_end_city, false).setText(R.id.tv_end_city, hintBean.attributeVal);
                        }

                        // The click only records the row and posts the side on the "city" tag,
                        // true for start and false for end; the chosen city comes back later
                        // through setCity.
                        holder.getView(R.id.ll_start).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cityPosition = position;
                                EventBus.getDefault().post(true, "city");
                            }
                        });
                        holder.getView(R.id.ll_end).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cityPosition = position;
                                EventBus.getDefault().post(false, "city");
                            }
                        });

                    }
                } : viewType == ITEM_TEXT_AREA ? new
                BaseViewHolder<ControlSuiteDetailResListBean>(parent,
                        R.layout.item_text_area) {
                    // Same binding as the single-line text row, using the multi-line layout.
                    @Override
                    public void setData(ControlSuiteDetailResListBean item, int position) {
                        boolean isRequired = getRequired(item);

                        String label = getAttributeVal(item, "label").attributeVal;

                        if (isRequired) {
                            holder.setText(R.id.tv_label, Html.fromHtml("<font color='#F80000'>* </font>" + label));

                        } else {
                            holder.setText(R.id.tv_label, label);
                        }
                        EditText etContent = holder.getView(R.id.et_content);

                        detachWatcher(etContent);
                        if (!TextUtils.isEmpty(item.value1)) {
                            etContent.setText(item.value1);
                        } else {
                            etContent.getText().clear();
                        }
                        initEditText(item, etContent);

                    }
                } : viewType == ITEM_SELECT ? new
                BaseViewHolder<ControlSuiteDetailResListBean>(parent,
                        R.layout.item_single_select) {
                    // Shows the chosen option, or the placeholder with the view disabled; clicking
                    // anywhere on the row opens the option dialog.
                    @Override
                    public void setData(ControlSuiteDetailResListBean item, int position) {
                        boolean isRequired = getRequired(item);

                        String label = getAttributeVal(item, "label").attributeVal;

                        if (isRequired) {
                            holder.setText(R.id.tv_label, Html.fromHtml("<font color='#F80000'>* </font>" + label));
                        } else {
                            holder.setText(R.id.tv_label, label);
                        }

                        if (!TextUtils.isEmpty(item.value1)) {
                            holder.setEnable(R.id.tv_options, true).setText(R.id.tv_options, item.value1);

                        } else {
                            holder.setEnable(R.id.tv_options, false).setText(R.id.tv_options, getAttributeVal(item, "placeholder").attributeVal);

                        }
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The options attribute is a JSON array of strings; if it fails to
                                // parse, the exception is swallowed and the click does nothing.
                                try {
                                    String options = getAttributeVal(item, "options").attributeVal;
                                    List<String> optionList = new Gson().fromJson(options, new TypeToken<List<String>>() {
                                    }.getType());
                                    if (optionList != null) {
                                        showChooseTypeDialog(optionList, position, mContext);
                                    }
                                } catch (Exception e) {

                                }
                            }
                        });

                    }
                } : viewType == ITEM_NUMBER ? new
                BaseViewHolder<ControlSuiteDetailResListBean>(parent,
                        R.layout.item_single_num_text) {
                    // A number row whose label contains the duration marker gets the unit
                    // appended, so label L with unit u becomes L(u). Inside a child adapter such a
                    // row is made non-focusable and its position recorded, so initCalendar fills
                    // it from the date range instead of the user typing it.
                    @Override

                    public void setData(ControlSuiteDetailResListBean item, int position) {
                        boolean isRequired = getRequired(item);
                        String label = getAttributeVal(item, "label").attributeVal;

                        EditText etContent = holder.getView(R.id.et_content);

                        if (!TextUtils.isEmpty(label) && label.contains("时长")) {
                            if (isChild) {
                                timeLengthPosition = position;
                                etContent.setFocusable(false);

                            } else {
                                // Focusability is set in every branch because the view may be
                                // recycled from a locked duration row.
                                etContent.setFocusable(true);

                            }
                            label = label + "(" + getAttributeVal(item, "unit").attributeVal + ")";
                        } else {
                            etContent.setFocusable(true);

                        }

                        if (isRequired) {
                            holder.setText(R.id.tv_label, Html.fromHtml("<font color='#F80000'>* </font>" + label));
                        } else {
                            holder.setText(R.id.tv_label, label);
                        }

                        detachWatcher(etContent);
                        if (!TextUtils.isEmpty(item.value1)) {
                            // Filled values are drawn grey and empty ones blue.
                            etContent.setTextColor(Color.parseColor("#999999"));
                            etContent.setText(item.value1);

                        } else {
                            etContent.setTextColor(Color.parseColor("#007AFF"));
                            etContent.getText().clear();
                        }
                        // Numeric input is set on every bind; the hint, filters and watcher come
                        // from initEditText, as for text rows.
                        etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                        initEditText(item, etContent);

                    }
                } : viewType == ITEM_DATE ? new
                BaseViewHolder<ControlSuiteDetailResListBean>(parent,
                        R.layout.item_single_time) {
                    // Shows value1 or the placeholder, and opens a single-date picker on click.
                    @Override
                    public void setData(ControlSuiteDetailResListBean item, int position) {
                        boolean isRequired = getRequired(item);
                        String label = getAttributeVal(item, "label").attributeVal;

                        if (isRequired) {

                            holder.setText(R.id.tv_label, Html.fromHtml("<font color='#F80000'>* </font>" + label));

                        } else {
                            holder.setText(R.id.tv_label, label);
                        }
                        //如果是考勤，则根据传入的时间填充
                        if (isAttend && TextUtils.equals(item.controlKey, "time")) {
                            // value1 is recomputed from time on every bind and converted into the
                            // field's format; when the format attribute value is null, value1
                            // keeps whatever it had.
                            String format = getAttributeVal(item, "format").attributeVal;
                            if (format != null) {
                                item.value1 = TimeUtils.string2String(time, format);
                            }
                        }
                        if (!TextUtils.isEmpty(item.value1)) {
                            holder.setEnable(R.id.tv_time, true).setText(R.id.tv_time, item.value1);

                        } else {
                            holder.setEnable(R.id.tv_time, false).setText(R.id.tv_time, getAttributeVal(item, "placeholder").attributeVal);

                        }
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The attendance time field is read-only, so clicking it opens no
                                // picker.
                                if (!isAttend || !TextUtils.equals(item.controlKey, "time")){
                                    initCalendar(item, position, mContext, true, false);
                                }
                            }
                        });

                    }
                } : viewType == ITEM_DATERANGE ? new
                BaseViewHolder<ControlSuiteDetailResListBean>(parent,
                        R.layout.item_range_time) {
                    // Label parsing and placeholder handling match the city row; each half opens
                    // the picker in range mode, the start half writing value1 and the end half
                    // value2.
                    @Override
                    public void setData(ControlSuiteDetailResListBean item, int position) {
                        ControlAttributeDetailResListBean hintBean = getAttributeVal(item, "placeholder");

                        String startDesc = "开始时间";
                        String endDesc = "结束时间";

                        try {
                            String labels = getAttributeVal(item, "label").attributeVal;
                            List<String> labelList = new Gson().fromJson(labels, new TypeToken<List<String>>() {
                            }.getType());
                            if (labelList != null && labelList.size() >= 2) {
                                startDesc = labelList.get(0);
                                endDesc = labelList.get(1);
                            }
                        } catch (Exception e) {

                        }

                        boolean isRequired = getRequired(item);
                        if (isRequired) {
                            holder.setText(R.id.tv_label_start, Html.fromHtml("<font color='#F80000'>* </font>" + startDesc))
                                    .setText(R.id.tv_label_end, Html.fromHtml("<font color='#F80000'>* </font>" + endDesc));
                        } else {
                            holder.setText(R.id.tv_label_start, startDesc)
                                    .setText(R.id.tv_label_end, endDesc);
                        }

                        if (!TextUtils.isEmpty(item.value1)) {
                            holder.setEnable(R.id.tv_start_time, true).setText(R.id.tv_start_time, item.value1);
                        } else {
                            holder.setEnable(R.id.tv_start_time, false).setText(R.id.tv_start_time, hintBean.attributeVal);
                        }

                        if (!TextUtils.isEmpty(item.value2)) {
                            holder.setEnable(R.id.tv_end_time, true).setText(R.id.tv_end_time, item.value2);
                        } else {
                            holder.setEnable(R.id.tv_end_time, false).setText(R.id.tv_end_time, hintBean.attributeVal);
                        }
                        holder.getView(R.id.ll_start).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initCalendar(item, position, mContext, true, true);

                            }
                        });
                        holder.getView(R.id.ll_end).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initCalendar(item, position, mContext, false, true);
                            }
                        });

                    }
                } : viewType == ITEM_INNERCONTACT ? new
                BaseViewHolder<ControlSuiteDetailResListBean>(parent,
                        R.layout.item_contact_select) {
                    // Shows the chosen names from value1, or the placeholder; value2 receives the
                    // ids when a result arrives.
                    @Override
                    public void setData(ControlSuiteDetailResListBean item, int position) {
                        boolean isRequired = getRequired(item);

                        String label = getAttributeVal(item, "label").attributeVal;

                        if (isRequired) {
                            holder.setText(R.id.tv_label, Html.fromHtml("<font color='#F80000'>* </font>" + label));

                        } else {
                            holder.setText(R.id.tv_label, label);
                        }
                        if (!TextUtils.isEmpty(item.value1)) {
                            holder.setEnable(R.id.tv_choose, true).setText(R.id.tv_choose, item.value1);

                        } else {
                            holder.setEnable(R.id.tv_choose, false).setText(R.id.tv_choose, getAttributeVal(item, "placeholder").attributeVal);

                        }
                        holder.getItemView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Recorded before launching the picker so the later EventBus
                                // result lands on this row.
                                contactPosition = position;
                                // A choice attribute of "1" selects the multiple-choice picker;
                                // anything else, including a missing attribute, uses the
                                // single-choice one. The application's shared selected people and
                                // groups are cleared first so the picker starts empty, and the
                                // result returns through one of the subscribers below.
                                boolean isMoreSelect = TextUtils.equals(getAttributeVal(item, "choice").attributeVal, "1");
                                ((ShuiGeApplication) mContext.getApplicationContext()).getSelectedPeople().clear();
                                ((ShuiGeApplication) mContext.getApplicationContext()).getSelectedGroup().clear();
                                if (isMoreSelect) {
                                    Intent intent = new Intent(mContext, MultipleSelectActivity.class);
                                    intent.putExtra("select_type", 7);
                                    UiUtils.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, SingleSelectActivity.class);
                                    intent.putExtra("select_type", 6);
                                    UiUtils.startActivity(intent);
                                }

                            }
                        });


                    }
                } : viewType == ITEM_GROUP ? new
                BaseViewHolder<ControlSuiteDetailResListBean>(parent,
                        R.layout.item_suit_group) {
                    // Kept per holder, so one view's inner RecyclerView gets its divider only once
                    // however often it is rebound.
                    private boolean hasDivider;

                    // Builds a fresh child adapter over the suite's controls and installs it in
                    // the inner list.
                    @Override
                    public void setData(ControlSuiteDetailResListBean item, int position) {
                        RecyclerView rvGroup = holder.getView(R.id.rv_dynamic_group);
                        rvGroup.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
                        List<ControlSuiteDetailResListBean> resList = item.controlDetailResList;
                        //非出差控件不加add
                        if (item.name.contains("出差")) {

                            // For suites whose name contains that marker, the add row goes only on
                            // the last suite, so after an insert the next full bind moves it to
                            // the new last one; the delete row is put once at the top of every
                            // such suite. Example: with suites at positions 2 and 3, only suite
                            // 3's list holds the add row.
                            if (position == getLastSuitePosition()) {
                                if (!resList.contains(addItemBean)) {
                                    resList.add(addItemBean);
                                }
                            } else {
                                resList.remove(addItemBean);
                            }
                            if (!resList.contains(deleteItemBean)){
                                resList.add(0,deleteItemBean);
                            }
                        }

                        // A new child adapter is created on every bind. Only the first one for a
                        // position is recorded in childAdapter. Each view gets the divider once,
                        // so rebinding does not stack decorations.
                        DynamicAdapter adapter = new DynamicAdapter(mContext, resList, true, item.id, position);

                        // The child reaches back here for its add and delete rows, and inherits
                        // attendance mode and time so its date rows bind the same way.
                        adapter.setParentAdapter(DynamicAdapter.this);
                        adapter.setAttend(isAttend);
                        adapter.setTime(time);
                        if (getCurrentPosition(position) == -1) {
                            childAdapter.add(adapter);
                        }
                        if (!hasDivider) {
                            hasDivider = true;

                            DividerDecoration itemDecoration = new DividerDecoration(ContextCompat
                                    .getColor(mContext, R.color.divide),
                                    (int) DeviceUtils.dpToPixel(mContext, 0.5f),
                                    (int) DeviceUtils.dpToPixel(mContext, 15),
                                    (int) DeviceUtils.dpToPixel(mContext, 15));
                            itemDecoration.setDrawLastItem(false);
                            rvGroup.addItemDecoration(itemDecoration);
                        }
                        // The adapter this row showed before is replaced, so it stops receiving
                        // picker results.
                        if (rvGroup.getAdapter() != null) {
                            EventBus.getDefault().unregister(rvGroup.getAdapter());
                        }
                        rvGroup.setAdapter(adapter);

                    }
                } : viewType == ITME_ADD ? new
                BaseViewHolder<ControlSuiteDetailResListBean>(parent,
                        R.layout.item_add_out) {
                    // Lives in a child adapter but changes the parent. It inserts a copy of the
                    // parent's template suite, with values cleared, right after the parent's last
                    // Suite row: with suites at 3 and 4 the new one goes to 5, and with none it
                    // goes to 0.
                    @Override
                    public void setData(ControlSuiteDetailResListBean item, int position) {

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (parentAdapter != null && parentAdapter.suiteBean != null) {
                                    List<ControlSuiteDetailResListBean> beans = DynamicAdapter.this.clearValue(parentAdapter.suiteBean.controlDetailResList);

                                    parentAdapter.insert(new ControlSuiteDetailResListBean(parentAdapter.suiteBean.id,
                                            parentAdapter.suiteBean.type,
                                            parentAdapter.suiteBean.name,
                                            beans), parentAdapter.getLastSuitePosition() + 1);
                                    // A full refresh is needed because every suite's add and
                                    // delete rows depend on which suite is now last.
                                    parentAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                } : viewType == ITEM_DELETE ?
                new BaseViewHolder<ControlSuiteDetailResListBean>(parent,
                        R.layout.item_delete_out) {
                    @Override
                    public void setData(ControlSuiteDetailResListBean item, int position) {

                        // The suite's ordinal is its index in the parent's childAdapter plus one,
                        // so the first recorded suite shows 1 and has its delete button hidden.
                        int currentPosition = parentAdapter.getCurrentPosition(parentPosition);
                        String value = "行程" + "(" + (currentPosition + 1) + ")";

                        if (currentPosition == 0) {
                            holder.setVisible(R.id.tv_delete, false);
                        } else {
                            holder.setVisible(R.id.tv_delete, true);
                        }
                        holder.setText(R.id.tv_num, value);
                        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setCancelable(false);
                                builder.setMessage("你确定要删除行程" + (currentPosition + 1) + "吗？");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // childAdapter must be updated before removal, because
                                        // entries are matched by parentPosition and every later
                                        // suite shifts down one. The deleted suite's entry is
                                        // dropped and later entries move down with their rows.
                                        List<DynamicAdapter> children = parentAdapter.childAdapter;
                                        for (int i = children.size() - 1; i >= 0; i--) {
                                            DynamicAdapter child = children.get(i);
                                            if (child.parentPosition == parentPosition) {
                                                children.remove(i);
                                            } else if (child.parentPosition > parentPosition) {
                                                child.parentPosition--;
                                            }
                                        }
                                        // Removes the Suite row itself; the full refresh rebinds
                                        // the later suites so their headers renumber.
                                        parentAdapter.removePos(parentPosition);
                                        parentAdapter.notifyDataSetChanged();
                                    }
                                });
                                builder.setNegativeButton(R.string.cancel, null);
                                builder.show();
                            }
                        });
                    }
                }
                : new BaseViewHolder<ControlSuiteDetailResListBean>(parent,
                R.layout.item_single_text) {
            @Override
            public void setData(ControlSuiteDetailResListBean item, int position) {


            }
        };
    }

    /**
     * Read when date rows bind in attendance mode, and passed to each child when its group row
     * binds, so it should be set before the list is shown.
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Builds new beans from id, type, name, controlKey and the attribute list only, skipping the
     * add and delete markers, so entered values are not passed to the new suite; the group bind
     * adds fresh markers where they are needed.
     */
    private List<ControlSuiteDetailResListBean> clearValue(List<ControlSuiteDetailResListBean> controlDetailResList) {
        List<ControlSuiteDetailResListBean> beans = new ArrayList<>();
        for (ControlSuiteDetailResListBean bean : controlDetailResList) {
            if (!TextUtils.equals(bean.type, "Add") && !TextUtils.equals(bean.type, "Delete")) {
                ControlSuiteDetailResListBean listBean = new ControlSuiteDetailResListBean(bean.id, bean.type, bean.name, bean.controlKey, bean.controlAttributeDetailResList);
                beans.add(listBean);
            }

        }
        return beans;
    }

    /**
     * Only an attribute value exactly equal to "true" counts. The result is also stored in
     * item.isRequired, which isAllInsert reads, so that flag reflects the item's last bind.
     */
    private boolean getRequired(ControlSuiteDetailResListBean item) {
        boolean isRequired;
        if (TextUtils.equals(getAttributeVal(item, "required").attributeVal, "true")) {
            isRequired = true;
            item.isRequired = true;
        } else {
            isRequired = false;
            item.isRequired = false;
        }
        return isRequired;
    }


    /**
     * Opens a time picker for a date field. isStart chooses between value1 and value2, and
     * isDateRange adds the order check and the duration update. Selection runs from the current
     * moment to the bound set in rangeEndCalendar, where month 11 is December because Calendar
     * months are zero-based.
     */
    private void initCalendar(ControlSuiteDetailResListBean item, int position, Context context, boolean isStart, boolean isDateRange) {
        Calendar rangeStartCalendar = Calendar.getInstance();
        Calendar rangeEndCalendar = Calendar.getInstance();

        rangeEndCalendar.set(2100, 11, 31, 23, 59);

        // Picker columns in year, month, day, hour, minute, second order; hour and minute are
        // switched on for any format other than exactly yyyy-MM-dd, and seconds are never shown.
        boolean[] type = {true, true, true, false, false, false};

        String format = getAttributeVal(item, "format").attributeVal;

        if (!TextUtils.equals(format, "yyyy-MM-dd")) {
            type[3] = true;
            type[4] = true;
        }


        TimePickerView pickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                if (isDateRange) {
                    if (isStart) {
                        // A day-only range start is clamped to the start of its day and the end
                        // to 23:59:59, so a one-day range covers the whole day.
                        if (TextUtils.equals(format, "yyyy-MM-dd")) {
                            date.setHours(0);
                            date.setMinutes(0);
                            date.setSeconds(0);
                        }

                        item.value1 = TimeUtils.date2String(date, format);

                        // A start later than the set end is rejected: a toast is shown, value1 is
                        // cleared, and a child also blanks its duration row.
                        if (!TextUtils.isEmpty(item.value1) && !TextUtils.isEmpty(item.value2)) {
                            if (TimeUtils.string2Millis(item.value1, format) > TimeUtils.string2Millis(item.value2, format)) {
                                ToastUtils.showToast(context, R.string.starttime_bigger);
                                item.value1 = "";
                                if (isChild && timeLengthPosition != -1) {
                                    getItem(timeLengthPosition).value1 = "";
                                    notifyItemChanged(timeLengthPosition);
                                }
                            }
                        }

                    } else {
                        if (TextUtils.equals(format, "yyyy-MM-dd")) {
                            date.setHours(23);
                            date.setMinutes(59);
                            date.setSeconds(59);
                        }

                        item.value2 = TimeUtils.date2String(date, format);
                        // The same order check for the end side clears value2 instead.
                        if (!TextUtils.isEmpty(item.value1) && !TextUtils.isEmpty(item.value2)) {
                            if (TimeUtils.string2Millis(item.value1, format) > TimeUtils.string2Millis(item.value2, format)) {
                                ToastUtils.showToast(context, R.string.endtime_smaller);
                                item.value2 = "";
                                if (isChild) {
                                    if (timeLengthPosition != -1) {
                                        getItem(timeLengthPosition).value1 = "";
                                        notifyItemChanged(timeLengthPosition);
                                    }
                                }
                            }
                        }
                    }

                    // The duration in days counts both ends: a span that getTimeSpan reports as 2
                    // days is stored as 3 in the recorded duration row.
                    if (!TextUtils.isEmpty(item.value1) && !TextUtils.isEmpty(item.value2)) {

                        if (isChild) {
                            if (timeLengthPosition != -1) {
                                getItem(timeLengthPosition).value1 = "" + ((TimeUtils.getTimeSpan(TimeUtils.string2Millis(item.value1, format), TimeUtils.string2Millis(item.value2, format), ConstUtils.TimeUnit.DAY)) + 1);
                                notifyItemChanged(timeLengthPosition);
                            }
                        }

                    }
                } else {


                    // In day format, a single date is also clamped to midnight before formatting.
                    if (TextUtils.equals(format, "yyyy-MM-dd")) {
                        date.setHours(0);
                        date.setMinutes(0);
                        date.setSeconds(0);
                    }

                    item.value1 = TimeUtils.date2String(date, format);
                }
                // Refreshes the date row itself; the duration row was refreshed separately above.
                notifyItemChanged(position);
            }
        })

                .setType(type)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")
                .setRangDate(rangeStartCalendar, rangeEndCalendar)
                .isDialog(false)
                .build();

        // The picker opens on the side's current value when there is one; otherwise no date is
        // preset here.
        if (isStart) {
            if (!TextUtils.isEmpty(item.value1)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(TimeUtils.string2Date(item.value1, format));
                pickerView.setDate(calendar);
            }
        } else {
            if (!TextUtils.isEmpty(item.value2)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(TimeUtils.string2Date(item.value2, format));
                pickerView.setDate(calendar);
            }

        }

        pickerView.show();
    }

    /**
     * Returns the first attribute whose attributeType matches, or a new empty bean when the list
     * is null or nothing matches, so callers read attributeVal without a null check on the bean.
     */
    private ControlAttributeDetailResListBean getAttributeVal(ControlSuiteDetailResListBean item, String attributeType) {
        if (item.controlAttributeDetailResList != null) {
            for (ControlAttributeDetailResListBean bean : item.controlAttributeDetailResList) {
                if (TextUtils.equals(attributeType, bean.attributeType)) {
                    return bean;
                }
            }
        }

        return new ControlAttributeDetailResListBean();
    }

    /**
     * Sets the hint and input filters, then wires a watcher that copies edits into item.value1 but
     * is attached only while the field has focus, so text set during binding is not written back.
     */
    private void initEditText(ControlSuiteDetailResListBean item, EditText editText) {

        ControlAttributeDetailResListBean bean = getAttributeVal(item, "placeholder");

        String hint = bean.attributeVal;
        if (TextUtils.isEmpty(hint)) {
            // A missing or empty placeholder falls back to a default prompt.
            hint = "请输入";
        }
        editText.setHint(hint);
        // With attributeMax set, the field blocks emoji and caps its length at that number;
        // otherwise the filters are reset to none, which a recycled view needs in order to drop a
        // previous row's limit.
        if (!TextUtils.isEmpty(bean.attributeMax)) {
            InputFilter[] filters = {CharacterHandler.emojiFilter,
                    new InputFilter.LengthFilter(ShuiGeUtil.getInt(bean.attributeMax, true))};
            editText.setFilters(filters);
        } else {
            editText.setFilters(new InputFilter[0]);
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.value1 = editable.toString();
            }
        };

        // Stored on the view under R.id.et_content so that detachWatcher can remove it on the next
        // bind.
        editText.setTag(R.id.et_content, watcher);
        // setOnFocusChangeListener replaces the previous binding's listener, so only this item's
        // watcher is toggled.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editText.addTextChangedListener(watcher);
                } else {
                    editText.removeTextChangedListener(watcher);
                }
            }
        });
        // A field rebound while it has focus gets no focus change, so it takes the watcher here.
        if (editText.hasFocus()) {
            editText.addTextChangedListener(watcher);
        }

    }

    /**
     * Takes off the watcher of the view's previous binding, which stays attached when the view is
     * rebound while it has focus, so that setText does not write into the previous row's item.
     */
    private void detachWatcher(EditText editText) {
        Object watcher = editText.getTag(R.id.et_content);
        // Nothing is stored on a view's first binding, so this check skips it.
        if (watcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) watcher);
        }
    }

    /**
     * Lists the options with none checked; picking one writes it to value1 of the row at position,
     * refreshes that row and closes the dialog.
     */
    private void showChooseTypeDialog(List<String> options, int position, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String[] types = options.toArray(new String[options.size()]);
        builder.setSingleChoiceItems(types, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getItem(position).value1 = options.get(which);
                notifyItemChanged(position);
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * True when every item flagged required has value1, and for DateRange also value2, and every
     * recorded child passes too. An adapter with no items and no children returns true, while a
     * required Text with an empty value1 makes it false whatever the children hold.
     */
    public boolean isAllInsert() {
        boolean isAllInsert = true;
        for (ControlSuiteDetailResListBean bean : mObjects) {
            if (bean.isRequired) {
                if (TextUtils.equals(bean.type, "DateRange")) {
                    isAllInsert = isAllInsert && !TextUtils.isEmpty(bean.value1) && !TextUtils.isEmpty(bean.value2);
                } else {
                    isAllInsert = isAllInsert && !TextUtils.isEmpty(bean.value1);
                }

            }
        }

        for (DynamicAdapter adapter : childAdapter) {
            isAllInsert = isAllInsert && adapter.isAllInsert();
        }

        return isAllInsert;
    }

    /**
     * Top-level entry point; the 0 matters only when suitId is set, and the top-level constructors
     * leave it unset.
     */
    public List<ApproveReq> getRequestParams() {
        return getRequestParams(0);
    }

    /**
     * Builds one request per form field, skipping Suite, Add and Delete rows, then appends each
     * child's requests with that child's index as suitCode.
     */
    public List<ApproveReq> getRequestParams(int suitCode) {
        List<ApproveReq> approveReqList = new ArrayList<>();
        for (ControlSuiteDetailResListBean bean : mObjects) {
            if (!TextUtils.equals(bean.type, "Suite") && !TextUtils.equals(bean.type, "Add") && !TextUtils.equals(bean.type, "Delete")) {
                ApproveReq approveReq = new ApproveReq();
                approveReq.userSuiteControlId = bean.id;

                // Inside a child, every field is reported under the suite's id with a 1-based
                // suite code (index 1 gives "2"), and the field's controlKey tells the fields
                // apart.
                if (!TextUtils.isEmpty(suitId)) {
                    approveReq.userSuiteControlId = suitId;
                    approveReq.suiteCode = "" + (suitCode + 1);
                    approveReq.userControlKey = bean.controlKey;
                }

                approveReq.name = getAttributeVal(bean, "label").attributeVal;
                // Range fields send "start,end" only when both halves are set; otherwise value1
                // alone is sent, which may be empty or null.
                if ((TextUtils.equals(bean.type, "DateRange") || TextUtils.equals(bean.type, "CityRange")) && !TextUtils.isEmpty(bean.value1) && !TextUtils.isEmpty(bean.value2)) {
                    approveReq.value = bean.value1 + "," + bean.value2;
                } else {
                    approveReq.value = bean.value1;
                }

                approveReqList.add(approveReq);

            }

        }

        // Children are numbered by their order in childAdapter, the same ordinal their delete rows
        // display.
        for (int i = 0; i < childAdapter.size(); i++) {
            approveReqList.addAll(childAdapter.get(i).getRequestParams(i));
        }

        return approveReqList;
    }

    /**
     * Handles a multi-person result: names go to value1 and ids to value2, each comma-joined, so
     * people (5, A) and (9, B) give "A,B" and "5,9". Only the adapter whose contact row was
     * clicked acts, and it then clears its pending position.
     */
    @Subscriber(tag = "contact_people_list")
    public void setResponsePeople(List<ContactPeople> contactPeople) {
        if (contactPosition != -1) {
            ControlSuiteDetailResListBean item = getItem(contactPosition);

            getIds(contactPeople);

            item.value1 = contactNames;
            item.value2 = contactIds;

            notifyItemChanged(contactPosition);

            contactPosition = -1;

        }
    }

    /**
     * Joins ids and names in list order with commas and no trailing separator; an empty list
     * leaves both as empty strings.
     */
    private void getIds(List<ContactPeople> contactPeople) {
        StringBuffer ids = new StringBuffer();
        StringBuffer names = new StringBuffer();
        for (int i = 0; i < contactPeople.size(); i++) {
            ContactPeople people = contactPeople.get(i);
            ids.append(people.id);
            names.append(people.name);
            if (i != contactPeople.size() - 1) {
                ids.append(",");
                names.append(",");
            }

        }

        contactIds = ids.toString();
        contactNames = names.toString();

    }

    /**
     * Single-person result: the name goes to value1 and the id to value2 of the row recorded at
     * click time.
     */
    @Subscriber(tag = "contact_people")
    public void setTransferPeople(SelectPeople people) {
        if (contactPosition != -1) {
            final ControlSuiteDetailResListBean item = getItem(contactPosition);

            item.value1 = people.contactPeople.name;
            item.value2 = people.contactPeople.id;

            notifyItemChanged(contactPosition);

            contactPosition = -1;

        }

    }

    /**
     * isStartCity decides whether the city name fills value1 or value2; with no pending row
     * nothing changes, and a null event leaves a pending row still waiting.
     */
    @Subscriber(tag = "city_data")
    public void setCity(CityEvent event) {
        Timber.e("位置" + cityPosition);
        if (cityPosition != -1 && event != null) {

            final ControlSuiteDetailResListBean item = getItem(cityPosition);

            if (event.isStartCity) {
                item.value1 = event.cityName;
            } else {
                item.value2 = event.cityName;
            }

            notifyItemChanged(cityPosition);

            cityPosition = -1;
        }
    }

    /**
     * Top-level constructor; it registers with EventBus so contact and city results reach this
     * adapter.
     */
    public DynamicAdapter(Context context) {
        super(context);
        EventBus.getDefault().register(this);
    }

    /**
     * This constructor does not register with EventBus, so an adapter built with it receives no
     * contact or city results.
     */
    public DynamicAdapter(Context context, List<ControlSuiteDetailResListBean> objects) {
        super(context, objects);
    }

    /**
     * Used for the inner list of a Suite row; because it registers here, the group bind
     * unregisters the adapter it replaces.
     */
    public DynamicAdapter(Context context, List<ControlSuiteDetailResListBean> objects, boolean isChild, String suitId,int parentPosition) {
        super(context, objects);
        this.isChild = isChild;
        this.suitId = suitId;
        this.parentPosition = parentPosition;
        EventBus.getDefault().register(this);
    }


    /**
     * Scans from the end and returns the position of the last Suite row, or -1 when there is none;
     * for example, types Text, Suite, Suite, Text give 2.
     */
    public int getLastSuitePosition() {
        int lastPosition = -1;
        int size = mObjects.size();
        int i = size - 1;
        while (i >= 0) {
            if (TextUtils.equals(mObjects.get(i).type, "Suite")) {
                return i;
            }
            i--;
        }
        return lastPosition;
    }

    /**
     * Returns the index in childAdapter of the first child whose parentPosition matches, or -1.
     * The group bind uses -1 to decide whether to record a new child, and the delete row uses the
     * index as the suite ordinal.
     */
    public int getCurrentPosition(int parentPosition) {
        for (int i = 0; i < childAdapter.size(); i++) {
            DynamicAdapter adapter = childAdapter.get(i);
            if (adapter.parentPosition == parentPosition) {
                return i;
            }
        }
        return -1;
    }
}
