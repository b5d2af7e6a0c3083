/*
 * Decides at each call from the default locale's country, so a locale change takes effect on the
 * next string.
 */
package com.fenbevio.iskilibrary.helper;

import android.content.Context;

import java.util.Locale;

/**
 * Shows amounts that arrive in centimetres in inches when the device's locale is the US'.
 */
public class UnitsModule {
    private static final UnitsModule instance = new UnitsModule();

    public static UnitsModule getInstance(Context context) {
        return instance;
    }

    public boolean isMetric() {
        return !Locale.US.getCountry().equals(Locale.getDefault().getCountry());
    }

    public String getSnowDepth(int centimeters) {
        return getSnowDepthWithoutUnit(centimeters) + " " + getCentimeterInch();
    }

    public String getSnowDepthWithoutUnit(int centimeters) {
        // Inches round to the nearest whole: 120 cm is 47.24 and gives 47, 20 cm is 7.87 and gives
        // 8.
        return String.valueOf(isMetric() ? centimeters : Math.round(centimeters / 2.54f));
    }

    public String getCentimeterInch() {
        return isMetric() ? "cm" : "in";
    }
}
