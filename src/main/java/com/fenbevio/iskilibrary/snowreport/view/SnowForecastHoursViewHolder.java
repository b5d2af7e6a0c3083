/*
 * Binds the hourly forecast card the same way as the daily one, but it feeds the bar adapter the
 * item's hours. Those entries have no weekday, so BarViewHolder labels them by hour.
 */
package com.fenbevio.iskilibrary.snowreport.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.helper.HelperModule;
import com.fenbevio.iskilibrary.snowreport.model.ListItem;

/**
 * Same layout as the daily forecast but with hourly bars.
 */
public class SnowForecastHoursViewHolder extends RecyclerView.ViewHolder {
    private TextView textViewForecastHeading, textViewForecastTotal, textViewUnit;
    private RecyclerView recyclerView;

    public SnowForecastHoursViewHolder(View view) {
        super(view);

        textViewForecastHeading = view.findViewById(R.id.textViewForecastHeading);
        textViewForecastTotal = view.findViewById(R.id.textViewForecastTotal);
        textViewUnit = view.findViewById(R.id.textViewUnit);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    public void bindData(ListItem listItem) {
        textViewForecastHeading.setText(listItem.getForecastHeading());
        textViewForecastTotal.setText(listItem.getForecastTotal());
        textViewUnit.setText(listItem.getUnit());

        // A new adapter per bind keeps a recycled holder from showing the bars of a previously
        // bound item.
        ListAdapterBar listAdapterBar = new ListAdapterBar(listItem.getHours());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Decorations stack, so adding one on every bind would widen the 4dp gap each time the
        // holder is reused.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(HelperModule.getPxFromDp(4)));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(listAdapterBar);
    }
}
