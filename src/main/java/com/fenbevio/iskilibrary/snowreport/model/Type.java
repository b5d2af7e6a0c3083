/*
 * Row kinds; ListAdapter uses the ordinal as the view type, so their order matters.
 */
package com.fenbevio.iskilibrary.snowreport.model;

public enum Type {
    /**
     * A new constant would fall into ListAdapter's default case and get the daily forecast holder.
     */
    BANNER, SNOW, AVALANCHE_DANGER, SNOW_FORECAST_HOURS, SNOW_FORECAST_DAYS
}
