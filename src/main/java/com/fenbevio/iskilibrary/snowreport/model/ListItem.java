/*
 * One row of the snow report list: its Type picks the view holder, and it carries the section
 * objects plus strings prepared for display. Snow depth and avalanche values are read through the
 * held Snow and AvalancheDanger, so those getters need the matching setter called first. Depth
 * strings come from one UnitsModule shared by all rows and set once through setUnitsModule.
 */
package com.fenbevio.iskilibrary.snowreport.model;

import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.helper.UnitsModule;
import com.fenbevio.iskilibrary.model.Dispatch;

import java.util.List;

public class ListItem {
    /**
     * Static and shared by every row; getSnowDepth throws a NullPointerException until
     * setUnitsModule has run.
     */
    private static UnitsModule unitsModule;
    /**
     * Index is level minus one, so the order must stay level 1 to 5.
     */
    private static final int[] avalancheDangerIcons = {R.drawable.avalanche_danger_1, R.drawable.avalanche_danger_2,
            R.drawable.avalanche_danger_3, R.drawable.avalanche_danger_4, R.drawable.avalanche_danger_5};

    private Type type;
    private Banner banner;
    private Snow snow;
    private AvalancheDanger avalancheDanger;
    private List<DayHour> hours, days;
    /**
     * Already formatted text set by whoever builds the rows; unlike getSnowDepth, these are not
     * converted on read.
     */
    private String freshSnow, snowCondition, lastSnowfall, forecastHeading, forecastTotal, unit;

    public static void setUnitsModule(UnitsModule unitsModule) {
        ListItem.unitsModule = unitsModule;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setSnow(Snow snow) {
        this.snow = snow;
    }

    public String getSnowDepth() {
        // Converted at each call, so the unit follows the locale at bind time: a depth of 120
        // gives "120 cm" outside the US and "47 in" in it.
        return unitsModule.getSnowDepth(snow.getDepth());
    }

    public void setAvalancheDanger(AvalancheDanger avalancheDanger) {
        this.avalancheDanger = avalancheDanger;
    }

    /**
     * The bundled drawable of levels 1 to 5, or -1 for any other level.
     */
    public int getAvalancheDangerIcon() {
        int level = avalancheDanger.getLevel();
        // Level 3 gives index 2, the third drawable; level 0 or 7 fails the range check and gives
        // -1, the case in which the tests show the image from the icon address.
        return level >= 1 && level <= avalancheDangerIcons.length ? avalancheDangerIcons[level - 1] : -1;
    }

    public String getAvalancheDangerIconUrl() {
        return avalancheDanger.getIconUrl();
    }

    public String getAvalancheDangerText() {
        return avalancheDanger.getText();
    }

    public Dispatch getAvalancheDangerDispatch() {
        return avalancheDanger.getDispatch();
    }

    public List<DayHour> getHours() {
        return hours;
    }

    public void setHours(List<DayHour> hours) {
        this.hours = hours;
    }

    public List<DayHour> getDays() {
        return days;
    }

    public void setDays(List<DayHour> days) {
        this.days = days;
    }

    public String getFreshSnow() {
        return freshSnow;
    }

    public void setFreshSnow(String freshSnow) {
        this.freshSnow = freshSnow;
    }

    public String getSnowCondition() {
        return snowCondition;
    }

    public void setSnowCondition(String snowCondition) {
        this.snowCondition = snowCondition;
    }

    public String getLastSnowfall() {
        return lastSnowfall;
    }

    public void setLastSnowfall(String lastSnowfall) {
        this.lastSnowfall = lastSnowfall;
    }

    public String getForecastHeading() {
        return forecastHeading;
    }

    public void setForecastHeading(String forecastHeading) {
        this.forecastHeading = forecastHeading;
    }

    public String getForecastTotal() {
        return forecastTotal;
    }

    public void setForecastTotal(String forecastTotal) {
        this.forecastTotal = forecastTotal;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
