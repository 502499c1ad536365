/*
 * Lists approval requests as cards showing the creator avatar or nickname, the title, the state
 * name, a block that depends on the request kind, a creation time and a status colored by state.
 * The kind is chosen by substring match on userApproveName, checked in this order: leave, business
 * trip, outing or overtime, clock-in correction, and any other. Each branch reads its fields from
 * the request's detail list through getAttr, by control key. Date ranges arrive as one
 * comma-joined string that is split into start and end.
 */
package com.talvinor.officeapp.mvp.holiday.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.ApproveBean;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class HolidayAdapter extends RecyclerArrayAdapter<ApproveBean> {

    public HolidayAdapter(Context context, List<ApproveBean> objects) {
        super(context, objects);
    }

    public HolidayAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ApproveBean>(parent, R.layout.item_holiday) {
            @Override
            public void setData(ApproveBean item, int position) {
                // Both views are set in each branch because holders are reused across requests.
                if (TextUtils.isEmpty(item.createdPic)) {
                    holder.setVisible(R.id.tv_nick, true);
                    holder.setVisible(R.id.iv_header, false);
                    holder.setText(R.id.tv_nick, ShuiGeUtil.getNick(item.createdName));
                } else {
                    holder.setVisible(R.id.tv_nick, false);
                    holder.setVisible(R.id.iv_header, true);
                    holder.setCircleImageUrl(R.id.iv_header,ShuiGeApplication.getFileUrl() + item.createdPic);
                }
                // tv_nick is set again here for every row, so the badge text matches createdName
                // whichever branch ran above.
                holder.setText(R.id.tv_nick, ShuiGeUtil.getNick(item.createdName))
                .setText(R.id.tv_title, item.userApproveName)
                .setText(R.id.tv_status, item.userApproveStateName);
                // The checks run top to bottom, so a name containing both "请假" and "出差" is handled
                // as leave. userApproveName must not be null here, since contains is called on it
                // directly.
                if (item.userApproveName.contains("请假")) {

                    Timber.e("设置类型");
                    //设置请假
                    String dateRange = getAttr(item, "dateRange");
                    String type= getAttr(item, "type");


                    holder.setVisible(R.id.ll_holiday_type, true)
                            .setText(R.id.tv_type, type)
                            .setText(R.id.tv_type_name, "请假：")
                            .setText(R.id.tv_start_desc, "开始时间：")
                            .setText(R.id.tv_end_desc, "结束时间：");
                    // For a dateRange "A,B", start shows A and end shows B. A value with no comma
                    // splits into one element, so ranges[1] throws ArrayIndexOutOfBoundsException
                    // and the catch blanks both fields.
                    if(!TextUtils.isEmpty(dateRange)) {
                        String[] ranges = dateRange.split(",");
                        try {
                            holder.setText(R.id.tv_start, ranges[0])
                                    .setText(R.id.tv_end, ranges[1]);
                        } catch (Exception e) {
                            holder.setText(R.id.tv_start, "")
                                    .setText(R.id.tv_end, "");
                        }
                    }else {
                        // The fields are cleared explicitly so a reused row does not keep the
                        // previous request's dates.
                        holder.setText(R.id.tv_start, "")
                                .setText(R.id.tv_end, "");
                    }
                } else if (item.userApproveName.contains("出差")) {
                    Timber.e("设置类型");
                    //出差
                    String dateRange = getAttr(item, "dateRange");
                    String cityRange= getAttr(item, "cityRange");

                    holder.setVisible(R.id.ll_holiday_type, true)
                            .setText(R.id.tv_type_name, "出差地点：")
                            .setText(R.id.tv_start_desc, "开始时间：")
                            .setText(R.id.tv_end_desc, "结束时间：");
                    if(!TextUtils.isEmpty(dateRange)) {
                        String[] ranges = dateRange.split(",");
                        // getAttr never returns null, so cityRange splits to at least one element.
                        // The city shown is the second element, citys[1]. A failure on any index
                        // blanks start, end and city together, even if the dates were already set
                        // before the throw.
                        String[] citys = cityRange.split(",");
                        try {
                            holder.setText(R.id.tv_start, ranges[0])
                                    .setText(R.id.tv_end, ranges[1]).setText(R.id.tv_type,citys[1]);
                        } catch (Exception e) {
                            holder.setText(R.id.tv_start, "")
                                    .setText(R.id.tv_end, "").setText(R.id.tv_type, "");
                        }
                    }else {
                        holder.setText(R.id.tv_start, "")
                                .setText(R.id.tv_end, "").setText(R.id.tv_type, "");
                    }


                } else if (item.userApproveName.contains("外出") ||
                        item.userApproveName.contains("加班")) {

                    //设置加班等
                    String dateRange = getAttr(item, "dateRange");

                    // The branch is entered only for "外出" or "加班", so the label is the outing one
                    // when "外出" is present and the overtime one otherwise. tv_type shows the
                    // "reason" field in both cases.
                    holder.setVisible(R.id.ll_holiday_type, true)
                            .setText(R.id.tv_type_name, item.userApproveName.contains("外出")?"外出事由：":"加班原因：")
                            .setText(R.id.tv_type, getAttr(item, "reason"))
                            .setText(R.id.tv_start_desc, "开始时间：")
                            .setText(R.id.tv_end_desc, "结束时间：");
                    if(!TextUtils.isEmpty(dateRange)) {
                        String[] ranges = dateRange.split(",");
                        try {
                            holder.setText(R.id.tv_start, ranges[0])
                                    .setText(R.id.tv_end, ranges[1]);
                        } catch (Exception e) {
                            holder.setText(R.id.tv_start, "")
                                    .setText(R.id.tv_end, "");
                        }
                    }else {
                        holder.setText(R.id.tv_start, "")
                                .setText(R.id.tv_end, "");
                    }

                } else if (item.userApproveName.contains("补卡")) {
                    //设置补卡
                    String date= getAttr(item, "time");

                    // Clock-in correction hides the type block and reuses the start and end slots
                    // for the time point and the reason.
                    holder.setVisible(R.id.ll_holiday_type, false)
                            .setText(R.id.tv_start_desc, "补卡时间点：")
                            .setText(R.id.tv_end_desc, "补卡原因：")
                            .setText(R.id.tv_start, date)
                            .setText(R.id.tv_end, getAttr(item, "reason"));

                } else {
                    // Any other kind clears every type-specific field so a reused card shows none
                    // of the previous request's values.
                    holder.setVisible(R.id.ll_holiday_type, false)
                            .setText(R.id.tv_type, "")
                            .setText(R.id.tv_type_name, "")
                            .setText(R.id.tv_start_desc, "")
                            .setText(R.id.tv_end_desc, "")
                            .setText(R.id.tv_start, "")
                            .setText(R.id.tv_end, "");
                }

                // A creation on the device's current day shows only "HH:mm", an older one
                // "yyyy-MM-dd". The parse is whatever TimeUtils.string2Date accepts. An empty
                // value is passed through unchanged.
                if (!TextUtils.isEmpty(item.createdTime)) {
                    if (TimeUtils.isSameDay(new Date(), TimeUtils.string2Date(item.createdTime))) {
                        holder.setText(R.id.tv_time, TimeUtils.string2String(item.createdTime, "HH:mm"));
                    } else {
                        holder.setText(R.id.tv_time, TimeUtils.string2String(item.createdTime, "yyyy-MM-dd"));
                    }
                } else {
                    holder.setText(R.id.tv_time, item.createdTime);
                }


                TextView tvStatus = holder.getView(R.id.tv_status);

                // States "1", "3" and "4" each map to a set color. Any other value, null included,
                // falls back to the same color as "1".
                if (TextUtils.equals(item.userApproveState, "1")) {
                    tvStatus.setTextColor(Color.parseColor("#F5A623"));
                } else if (TextUtils.equals(item.userApproveState, "3")) {
                    tvStatus.setTextColor(Color.parseColor("#4CAF50"));
                } else if (TextUtils.equals(item.userApproveState, "4")) {
                    tvStatus.setTextColor(Color.parseColor("#F80000"));
                } else {
                    tvStatus.setTextColor(Color.parseColor("#F5A623"));
                }
            }
        };
    }

    /**
     * Scans the detail list in order and returns the value of the first entry whose userControlKey
     * equals the key, so a duplicate key later in the list is ignored. A null list or no match
     * yields "". A matching entry's value is returned as it is.
     */
    private String getAttr(ApproveBean bean, String userControlKey) {
        if (bean.userApproveDetailsResList != null) {
            for (ApproveBean.ApproveUIBean b : bean.userApproveDetailsResList) {
                if (TextUtils.equals(b.userControlKey, userControlKey)) {
                    return b.value;
                }
            }
        }

        return "";
    }
}
