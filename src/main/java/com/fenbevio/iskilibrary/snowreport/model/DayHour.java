/*
 * One bar of the hourly or daily forecast: date or hour and the fresh snow amount come from the
 * report, while size, the formatted amount, weekday and day of month have setters for values
 * derived after loading.
 */
package com.fenbevio.iskilibrary.snowreport.model;

public class DayHour {
    private String date, hour;
    private int freshSnow;
    /**
     * The tests' bar heights scale with this fraction: the tallest bar is 1, and an hour without
     * snow is drawn at 0.05.
     */
    private float size;
    private String freshSnowFormatted, weekday, dayOfMonth;

    public String getDate() {
        return date;
    }

    public String getHour() {
        return hour;
    }

    public int getFreshSnow() {
        return freshSnow;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public String getFreshSnowFormatted() {
        return freshSnowFormatted;
    }

    public void setFreshSnowFormatted(String freshSnowFormatted) {
        this.freshSnowFormatted = freshSnowFormatted;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(String dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }
}
