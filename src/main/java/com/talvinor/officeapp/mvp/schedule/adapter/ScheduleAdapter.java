/*
 * Binds a list of ScheduleBean entries into a RecyclerView, where each bean's itemType picks one
 * of three row layouts: a date header, an empty placeholder or an event row. The date header and
 * the event rows both read currentDate, so the caller must set it through setCurrentDate before
 * rows are bound. Event rows clip their start and end times to that day.
 */
package com.talvinor.officeapp.mvp.schedule.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.entry.ScheduleBean;
import com.talvinor.officeapp.utils.DayUtils;

import java.util.Date;

public class ScheduleAdapter extends RecyclerArrayAdapter<ScheduleBean> {

    /**
     * getViewType returns the bean's itemType unchanged, so these values must match what is stored
     * in ScheduleBean.itemType. OnCreateViewHolder treats any value other than EVENT_DATE or
     * EMPTY_ITEM as an event row.
     */
    private final static int EVENT_ITEM = 0;
    private final static int EVENT_DATE = 1;
    private final static int EMPTY_ITEM = 2;

    /**
     * The day being shown, which is read each time a header or event row is bound; it stays null
     * until setCurrentDate is called.
     */
    private Date currentDate;

    public ScheduleAdapter(Context context) {
        super(context);
    }

    public void setCurrentDate(Date date) {
        this.currentDate = date;
    }

    @Override
    public int getViewType(int position) {
        ScheduleBean scheduleBean = mObjects.get(position);
        return scheduleBean.itemType;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EVENT_DATE) {
            return new BaseViewHolder<ScheduleBean>(parent, R.layout.item_schedule_date) {
                @Override
                public void setData(ScheduleBean s, int position) {
                    // The header ignores its bean: its text is built from currentDate formatted as
                    // yyyy-MM-dd and passed to DayUtils.getTitleDay.
                    String date = TimeUtils.date2String(currentDate, "yyyy-MM-dd");
                    holder.setText(R.id.tv_date, DayUtils.getTitleDay(date));
                }
            };
        } else if (viewType == EMPTY_ITEM) {
            return new BaseViewHolder<ScheduleBean>(parent, R.layout.item_schedule_empty) {
                @Override
                public void setData(ScheduleBean s, int position) {
                }
            };
        } else {
            return new BaseViewHolder<ScheduleBean>(parent, R.layout.item_schedule) {
                @Override
                public void setData(ScheduleBean s, int position) {
                    // An event that starts on an earlier day shows 00:00, and one that ends on a
                    // later day shows 23:59. For example, an event from 22:00 the previous day to
                    // 09:00 on the shown day is listed as 00:00 to 09:00.
                    if (TimeUtils.isSameDay(TimeUtils.string2Date(s.calendarRes.carlendarStart), currentDate)) {
                        holder.setText(R.id.tv_start, TimeUtils.string2String(s.calendarRes.carlendarStart, "HH:mm"));
                    } else {
                        holder.setText(R.id.tv_start, "00:00");
                    }
                    if (TimeUtils.isSameDay(TimeUtils.string2Date(s.calendarRes.carlendarEnd), currentDate)) {
                        holder.setText(R.id.tv_end, TimeUtils.string2String(s.calendarRes.carlendarEnd, "HH:mm"));
                    }else{
                        holder.setText(R.id.tv_end, "23:59");
                    }
                    holder.setText(R.id.tv_content, s.calendarRes.carlendarContent);
                }
            };
        }
    }
}
