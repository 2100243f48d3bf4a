/*
 * Lays out one calendar month per list item, building its grid of day cells by hand on every bind.
 * onBindViewHolder empties the item's day container, starts a new horizontal row every seven
 * cells, styles each cell from its type and pads the last row. Taps on selectable cells report the
 * month's adapter position and the cell's index in the month's list to the listener given to
 * setChildClickListener.
 */
package com.welmelia.b2b.youlunhai.ui.adapter.calendar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;

import java.util.List;

/**
 * One item per month: its title and its cells seven to a row under the week days (Sunday first). Cell types: 1 blank,
 * 4 before today, 8 picked, 0 any other day; a tap on a day from today on (0 or 8) goes to the child click listener.
 */
public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthHolder> {

    public interface OnMonthChildClickListener {
        void onMonthClick(int parentPos, int pos);
    }

    private Context context;
    /**
     * Held as passed in, not copied, so changes the caller makes show up on the next bind.
     */
    private List<MonthEntity> monthList;
    private OnMonthChildClickListener childClickListener;

    public MonthAdapter(Context context, List<MonthEntity> monthList) {
        this.context = context;
        this.monthList = monthList;
    }

    public void setChildClickListener(OnMonthChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthHolder(LayoutInflater.from(context).inflate(R.layout.item_month, parent, false));
    }

    @Override
    public void onBindViewHolder(final MonthHolder holder, int position) {
        MonthEntity month = monthList.get(position);
        holder.tv_title.setText(month.getTitle());
        // A recycled holder still has the previous month's rows; without this the new rows would
        // stack under them.
        holder.ll_days.removeAllViews();
        List<CalendarEntity> list = month.getList();
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            // Cells 0 to 6 go in the first row, 7 to 13 in the second and so on; each row is
            // attached at once and filled as the loop goes.
            if (i % 7 == 0) {
                row = new LinearLayout(context);
                holder.ll_days.addView(row);
            }
            final int pos = i;
            CalendarEntity bean = list.get(i);
            View cell = LayoutInflater.from(context).inflate(R.layout.item_date, row, false);
            TextView tv_date = (TextView) cell.findViewById(R.id.tv_date);
            TextView tv_desc = (TextView) cell.findViewById(R.id.tv_desc);
            // Blank cells keep the text of the freshly inflated layout.
            if (bean.type != 1) {
                tv_date.setText(String.valueOf(bean.day));
                tv_desc.setText(bean.desc);
            }
            if (bean.type == 4) {
                tv_date.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
            } else if (bean.type == 8) {
                tv_date.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_desc.setTextColor(ContextCompat.getColor(context, R.color.white));
                cell.setBackgroundResource(R.drawable.state_selected);
            } else if (bean.type == 0 && bean.nowYear == bean.year && bean.nowMonth == bean.month && bean.nowDay == bean.day) {
                cell.setBackgroundColor(ContextCompat.getColor(context, R.color.black_f5));
            }
            if (bean.type == 0 || bean.type == 8) {
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (childClickListener != null) {
                            // The holder's position is read at tap time rather than captured at
                            // bind, so it stays right if items move; pos counts blanks too.
                            childClickListener.onMonthClick(holder.getAdapterPosition(), pos);
                        }
                    }
                });
            }
            row.addView(cell);
        }
        // The last row is filled up with empty cells so its days keep the width of the others.
        for (int i = list.size() % 7; i != 0 && i < 7; i++) {
            // With 31 cells, 31 % 7 = 3, so four blanks are appended; with 28 the remainder is 0
            // and none are. An empty month never enters the loop, so row being null does no harm.
            row.addView(LayoutInflater.from(context).inflate(R.layout.item_date, row, false));
        }
    }

    @Override
    public int getItemCount() {
        return monthList.size();
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        LinearLayout ll_days;

        MonthHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            ll_days = (LinearLayout) itemView.findViewById(R.id.ll_days);
        }
    }
}
