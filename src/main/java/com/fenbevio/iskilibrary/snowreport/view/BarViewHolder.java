/*
 * Draws one bar of a snowfall chart. The card's height is a 50dp base scaled by the entry's size,
 * the top corners are rounded by 4dp and the bottom stays square. The labels sit below the bar.
 * Day entries show the weekday and day of month. Entries without a weekday are hourly and put the
 * hour in the weekday label.
 */
package com.fenbevio.iskilibrary.snowreport.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.CornerFamily;
import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.helper.HelperModule;
import com.fenbevio.iskilibrary.snowreport.model.DayHour;

public class BarViewHolder extends RecyclerView.ViewHolder {
    private MaterialCardView materialCardViewBar;
    private TextView textViewWeekday, textViewDayOfMonth, textViewFreshSnow;

    public BarViewHolder(View view) {
        super(view);

        materialCardViewBar = view.findViewById(R.id.materialCardViewBar);
        textViewWeekday = view.findViewById(R.id.textViewWeekday);
        textViewDayOfMonth = view.findViewById(R.id.textViewDayOfMonth);
        textViewFreshSnow = view.findViewById(R.id.textViewFreshSnow);
    }

    public void bindData(DayHour dayHour) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) materialCardViewBar.getLayoutParams();
        // SnowReportActivity sets size to fresh snow divided by the chart's maximum, or to 0.05
        // when there is no snow. For example, 3 of a max 6 gives 0.5, which is a 25dp bar, and
        // 0.05 gives about 2.5dp.
        layoutParams.height = Math.round(HelperModule.getPxFromDp(50) * dayHour.getSize());
        materialCardViewBar.setLayoutParams(layoutParams);

        // The builder starts from the card's current shape, so only the corners change.
        materialCardViewBar.setShapeAppearanceModel(materialCardViewBar.getShapeAppearanceModel().toBuilder().setTopLeftCorner(CornerFamily.ROUNDED, HelperModule.getPxFromDp(4)).
                setTopRightCorner(CornerFamily.ROUNDED, HelperModule.getPxFromDp(4)).
                setBottomRightCorner(CornerFamily.ROUNDED, 0).
                setBottomLeftCorner(CornerFamily.ROUNDED, 0).
                build());

        // A weekday is set only on daily entries, so it tells the two kinds of bar apart.
        if (dayHour.getWeekday() !=  null) {
            textViewWeekday.setText(dayHour.getWeekday());
            textViewDayOfMonth.setText(dayHour.getDayOfMonth());
        }
        else {
            textViewWeekday.setText(dayHour.getHour());
        }

        textViewFreshSnow.setText(dayHour.getFreshSnowFormatted());
    }
}
