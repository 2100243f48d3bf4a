/*
 * Renders a calendar in a RecyclerView, where each CalendarEntity is either a month title row or a
 * day cell, as chosen by getItemViewType. onBindViewHolder styles a day cell from its type code:
 * blank, plain, selected, range start, middle or end, past, or type 8. When the RecyclerView uses
 * a GridLayoutManager, the span lookup installed on attach gives title rows a full row and day
 * cells a sixth of the span count. The adapter holds the caller's list directly, so changes to
 * that list show once the caller notifies the adapter.
 */
package com.welmelia.b2b.youlunhai.ui.adapter.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;

import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller, not copied; positions index straight into it.
     */
    List<CalendarEntity> datalist;
    private Context context;

    /**
     * Keeps the context for inflating layouts and resolving colours.
     */
    public CalendarAdapter(Context context, List<CalendarEntity> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater layout = LayoutInflater.from(context);
        // viewType comes from getItemViewType, where 0 is a month title and 1 a day cell.
        switch (viewType) {
            case 0:     // 月份标题
                // Titles use item_calendar and days use item_date; inflating with attachToRoot
                // false lets RecyclerView add the view itself.
                holder = new MonthHolder(layout.inflate(R.layout.item_calendar, parent, false));
                break;
            case 1:     // 日期
                holder = new DayHolder(layout.inflate(R.layout.item_date, parent, false));
                break;
            default:
                holder = new DayHolder(layout.inflate(R.layout.item_calendar, parent, false));
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the view type; every row that is not a title,
        // blank cells included, uses DayHolder.
        if (holder instanceof MonthHolder) {
            ((MonthHolder) holder).mTvTitle.setText(datalist.get(position).year + "年" + datalist.get(position).month + "月");
        } else if (holder instanceof DayHolder) {
            // In every branch that shows a date, a single-digit day gets two leading spaces, e.g.
            // 5 shows as "  5" while 12 shows unchanged.
            CalendarEntity bean = datalist.get(position);
            // Held views are reused: a plain date cell (type 0) puts back the layout's colours and
            // background, and the other types change only what they set.
            if (bean.type == 1) {   // 空白占位
                ((DayHolder) holder).mTvDate.setText("");
                ((DayHolder) holder).mTvDesc.setText("");
                // Placeholders are made non-clickable, as are past days in the type 4 branch.
                holder.itemView.setClickable(false);
            } else if (bean.type == 0) {    // 日期单元格
                ((DayHolder) holder).mTvDate.setText(String.valueOf(bean.day).length() == 1 ? "  " + String.valueOf(bean.day) : String.valueOf(bean.day));
                ((DayHolder) holder).mTvDate.setBackgroundColor(bean.nowYear == bean.year && bean.nowMonth == bean.month && bean.nowDay == bean.day ? ContextCompat.getColor(context, R.color.black_f5) : ContextCompat.getColor(context, R.color.trans));
                ((DayHolder) holder).mTvDesc.setText("");
                ((DayHolder) holder).mTvDate.setTextColor(((DayHolder) holder).mDateColors);
                ((DayHolder) holder).mTvDesc.setTextColor(((DayHolder) holder).mDescColors);
                // Restores the background drawable captured when the holder was built. The today
                // check above compares the entity's now fields with its own date, so only the
                // matching cell gets black_f5.
                ViewCompat.setBackground(((DayHolder) holder).mLlDate, ((DayHolder) holder).mLlBackground);
            } else if (bean.type == 3) {    // 单日期
                ((DayHolder) holder).mTvDate.setText(String.valueOf(bean.day).length() == 1 ? "  " + String.valueOf(bean.day) : String.valueOf(bean.day));
                ((DayHolder) holder).mTvDesc.setText("");
                ((DayHolder) holder).mTvDate.setTextColor(ContextCompat.getColor(context, R.color.white));
                ((DayHolder) holder).mTvDesc.setTextColor(ContextCompat.getColor(context, R.color.white));
                ((DayHolder) holder).mLlDate.setBackgroundResource(R.drawable.state_selected);
            } else if (bean.type == 4) {  // 今日之前
                ((DayHolder) holder).itemView.setClickable(false);
                ((DayHolder) holder).mTvDate.setText(String.valueOf(bean.day).length() == 1 ? "  " + String.valueOf(bean.day) : String.valueOf(bean.day));
                ((DayHolder) holder).mTvDesc.setText("");
                ((DayHolder) holder).mTvDate.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
                ((DayHolder) holder).mTvDesc.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
            } else if (bean.type == 5) {    // 中间日期
                ((DayHolder) holder).mTvDate.setText(String.valueOf(bean.day).length() == 1 ? "  " + String.valueOf(bean.day) : String.valueOf(bean.day));
                ((DayHolder) holder).mTvDesc.setText("");
                ((DayHolder) holder).mTvDate.setTextColor(ContextCompat.getColor(context, R.color.white));
                ((DayHolder) holder).mTvDesc.setTextColor(ContextCompat.getColor(context, R.color.white));
                ((DayHolder) holder).mLlDate.setBackgroundResource(R.drawable.state_middle_range);
            } else if (bean.type == 6) {   // 离店
                ((DayHolder) holder).mTvDate.setText(String.valueOf(bean.day).length() == 1 ? "  " + String.valueOf(bean.day) : String.valueOf(bean.day));
                ((DayHolder) holder).mTvDesc.setText("离店");
                ((DayHolder) holder).mTvDate.setTextColor(ContextCompat.getColor(context, R.color.white));
                ((DayHolder) holder).mTvDesc.setTextColor(ContextCompat.getColor(context, R.color.white));
                ((DayHolder) holder).mLlDate.setBackgroundResource(R.drawable.state_end_range);
            } else if (bean.type == 7) { // 入住
                ((DayHolder) holder).mTvDate.setText(String.valueOf(bean.day).length() == 1 ? "  " + String.valueOf(bean.day) : String.valueOf(bean.day));
                ((DayHolder) holder).mTvDesc.setText("入住");
                ((DayHolder) holder).mTvDate.setTextColor(ContextCompat.getColor(context, R.color.white));
                ((DayHolder) holder).mTvDesc.setTextColor(ContextCompat.getColor(context, R.color.white));
                ((DayHolder) holder).mLlDate.setBackgroundResource(R.drawable.state_first_range);
            } else if (bean.type == 8) {
                ((DayHolder) holder).mTvDate.setText(String.valueOf(bean.day).length() == 1 ? "  " + String.valueOf(bean.day) : String.valueOf(bean.day));
                ((DayHolder) holder).mTvDesc.setText("");
                ((DayHolder) holder).mTvDate.setBackgroundColor(ContextCompat.getColor(context, R.color.black_ff));
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts title rows and day cells alike, so positions cover the whole flat list.
        return datalist.size();
    }


    @Override
    public int getItemViewType(int position) {
        int type;
        // A zero day marks a month title row unless the entity is a blank placeholder (type 1),
        // which is always a day cell; e.g. day 0 with type 0 is a title, and day 0 with type 1 is
        // a blank.
        if (datalist.get(position).day == 0 && datalist.get(position).type != 1) {
            type = 0;
        } else {
            type = 1;
        }
        return type;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager gets the span lookup; with any other layout manager, that
        // manager alone sizes titles and days.
        RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            // Installed each time the adapter is attached, replacing any lookup the manager
            // already had.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Reuses getItemViewType so span sizing always matches the holder chosen for
                    // the position.
                    int type = getItemViewType(position);

                    int spanCount;
                    switch (type) {
                        case 0:
                            // A title fills every span, so it always sits on a row of its own.
                            spanCount = manager.getSpanCount();
                            break;
                        case 1:
                            // Integer division: with a span count of 42 each day takes 7 spans,
                            // six to a row; with 7 it takes 1, seven to a row.
                            spanCount = manager.getSpanCount() / 6;
                            break;
                        default:
                            spanCount = manager.getSpanCount() / 6;
                            break;
                    }
                    return spanCount;
                }
            });
        }
    }

    class MonthHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;

        public MonthHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_cal_title);
        }
    }

    /**
     * Keeps the views of one day cell plus the text colours and background the layout gave them.
     * These are read once at construction, before any binding changes them, so the plain-date
     * branch can restore them when the holder is reused.
     */
    class DayHolder extends RecyclerView.ViewHolder {
        TextView mTvDate;
        TextView mTvDesc;
        LinearLayout mLlDate;
        ColorStateList mDateColors;
        ColorStateList mDescColors;
        Drawable mLlBackground;

        public DayHolder(View itemView) {
            super(itemView);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
            mTvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            mLlDate = (LinearLayout) itemView.findViewById(R.id.ll_date);
            mDateColors = mTvDate.getTextColors();
            mDescColors = mTvDesc.getTextColors();
            mLlBackground = mLlDate.getBackground();
        }
    }
}
