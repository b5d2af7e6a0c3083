/*
 * Snow section of the report; the tests show depth and fresh snow converted by locale and the last
 * snowfall shown as a localized date.
 */
package com.fenbevio.iskilibrary.snowreport.model;

/**
 * Amounts in centimetres, the last snowfall as yyyy-MM-dd.
 */
public class Snow {
    private int depth, fresh;
    private String condition, lastSnowfall;

    public int getDepth() {
        return depth;
    }

    public int getFresh() {
        return fresh;
    }

    public String getCondition() {
        return condition;
    }

    public String getLastSnowfall() {
        return lastSnowfall;
    }
}
