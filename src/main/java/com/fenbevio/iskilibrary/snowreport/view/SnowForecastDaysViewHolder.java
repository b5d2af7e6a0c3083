/*
 * Binds the daily forecast card. It sets the heading, total and unit texts, then fills a nested
 * horizontal RecyclerView with bars that ListAdapterBar builds from the item's days. Each bind
 * replaces the adapter and layout manager, so a recycled holder shows only the newest item's bars.
 */
package com.fenbevio.iskilibrary.snowreport.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.helper.HelperModule;
import com.fenbevio.iskilibrary.snowreport.model.ListItem;

public class SnowForecastDaysViewHolder extends RecyclerView.ViewHolder {
    private TextView textViewForecastHeading, textViewForecastTotal, textViewUnit;
    private RecyclerView recyclerView;

    public SnowForecastDaysViewHolder(View view) {
        super(view);

        textViewForecastHeading = view.findViewById(R.id.textViewForecastHeading);
        textViewForecastTotal = view.findViewById(R.id.textViewForecastTotal);
        textViewUnit = view.findViewById(R.id.textViewUnit);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    public void bindData(ListItem listItem) {
        // These strings arrive already formatted by SnowReportActivity, including the unit
        // conversion of the total.
        textViewForecastHeading.setText(listItem.getForecastHeading());
        textViewForecastTotal.setText(listItem.getForecastTotal());
        textViewUnit.setText(listItem.getUnit());

        // Each bind gets a new adapter over this item's day list and a new horizontal layout
        // manager.
        ListAdapterBar listAdapterBar = new ListAdapterBar(listItem.getDays());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Leaves a 4dp horizontal gap between neighbouring bars, added on the first bind only.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(HelperModule.getPxFromDp(4)));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(listAdapterBar);
    }
}
