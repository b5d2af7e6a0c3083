/*
 * Fills the snow card's four text views from a ListItem. Fresh snow, last snowfall and condition
 * arrive as strings already formatted by SnowReportActivity. The snow depth comes from the item's
 * own getter.
 */
package com.fenbevio.iskilibrary.snowreport.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.snowreport.model.ListItem;

public class SnowViewHolder extends RecyclerView.ViewHolder {
    private TextView textViewSnowDepth, textViewFreshSnow, textViewLastSnowfall, textViewSnowCondition;

    public SnowViewHolder(View view) {
        super(view);

        textViewSnowDepth = view.findViewById(R.id.textViewSnowDepth);
        textViewFreshSnow = view.findViewById(R.id.textViewFreshSnow);
        textViewLastSnowfall = view.findViewById(R.id.textViewLastSnowfall);
        textViewSnowCondition = view.findViewById(R.id.textViewSnowCondition);
    }

    public void bindData(ListItem listItem) {
        textViewSnowDepth.setText(listItem.getSnowDepth());
        textViewFreshSnow.setText(listItem.getFreshSnow());
        textViewLastSnowfall.setText(listItem.getLastSnowfall());
        textViewSnowCondition.setText(listItem.getSnowCondition());
    }
}
