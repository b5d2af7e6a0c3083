/*
 * Adapter for the snow report list: each ListItem's Type ordinal is its view type,
 * onCreateViewHolder maps that back to one of five holders, and onBindViewHolder hands the item to
 * the holder by its class. Only the banner and avalanche holders receive the click listener. It
 * keeps the given list itself, so changes to that list show only after a notify call.
 */
package com.fenbevio.iskilibrary.snowreport.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.snowreport.model.ListItem;
import com.fenbevio.iskilibrary.snowreport.model.Type;

import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ListItem> listItems;
    private OnClickListener onClickListener;

    public ListAdapter(List<ListItem> listItems, OnClickListener onClickListener) {
        this.listItems = listItems;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal round-trips through Type.values() in onCreateViewHolder; a null type would
        // throw here.
        return listItems.get(position).getType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Both forecast kinds inflate the same layout and differ only in holder; default catches
        // SNOW_FORECAST_DAYS and any later constant.
        switch (Type.values()[viewType]) {
            case BANNER:
                return new BannerViewHolder(layoutInflater.inflate(R.layout.item_banner, parent, false), onClickListener);
            case SNOW:
                return new SnowViewHolder(layoutInflater.inflate(R.layout.item_snow, parent, false));
            case AVALANCHE_DANGER:
                return new AvalancheDangerViewHolder(layoutInflater.inflate(R.layout.item_avalanche_danger, parent, false), onClickListener);
            case SNOW_FORECAST_HOURS:
                return new SnowForecastHoursViewHolder(layoutInflater.inflate(R.layout.item_snow_forecast, parent, false));
            default:
                return new SnowForecastDaysViewHolder(layoutInflater.inflate(R.layout.item_snow_forecast, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem listItem = listItems.get(position);

        // Holder classes match the view types created above, so the final else receives only the
        // days holder; a holder of another class needs its own branch before it.
        if (holder instanceof BannerViewHolder)
            ((BannerViewHolder) holder).bindData(listItem);
        else if (holder instanceof SnowViewHolder)
            ((SnowViewHolder) holder).bindData(listItem);
        else if (holder instanceof AvalancheDangerViewHolder)
            ((AvalancheDangerViewHolder) holder).bindData(listItem);
        else if (holder instanceof SnowForecastHoursViewHolder)
            ((SnowForecastHoursViewHolder) holder).bindData(listItem);
        else
            ((SnowForecastDaysViewHolder) holder).bindData(listItem);
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }
}
