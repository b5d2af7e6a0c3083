/*
 * Top level of the parsed snow report: the title shown in the toolbar and the optional sections,
 * each of which the tests show becoming one list row in the order banner, snow, avalanche danger,
 * hours, days.
 */
package com.fenbevio.iskilibrary.snowreport.model;

import java.util.List;

public class Root {
    private String title;
    private Banner banner;
    private Snow snow;
    private AvalancheDanger avalancheDanger;
    private List<DayHour> hours, days;

    public String getTitle() {
        return title;
    }

    public Banner getBanner() {
        return banner;
    }

    public Snow getSnow() {
        return snow;
    }

    public AvalancheDanger getAvalancheDanger() {
        return avalancheDanger;
    }

    public List<DayHour> getHours() {
        return hours;
    }

    public List<DayHour> getDays() {
        return days;
    }
}
