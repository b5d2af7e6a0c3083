/*
 * Adapter for the bars inside one forecast row: one item_bar view per DayHour, bound by
 * BarViewHolder in list order. It keeps the given list itself and does not change it.
 */
package com.fenbevio.iskilibrary.snowreport.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.snowreport.model.DayHour;

import java.util.List;

public class ListAdapterBar extends RecyclerView.Adapter<BarViewHolder> {
    private List<DayHour> dayHours;

    public ListAdapterBar(List<DayHour> dayHours) {
        this.dayHours = dayHours;
    }

    @Override
    public BarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bar, parent, false));
    }

    @Override
    public void onBindViewHolder(BarViewHolder holder, int position) {
        holder.bindData(dayHours.get(position));
    }

    @Override
    public int getItemCount() {
        return dayHours.size();
    }
}
