/*
 * Supplies defaults for the loading view: a bundled icon, a colour resource and a 96 by 96 size in
 * dp, which HelperModule.getPxFromDp turns into pixels.
 */
package com.fenbevio.iskilibrary.base;

import android.app.Application;

import com.fenbevio.iskilibrary.R;

public class BaseApplication extends Application {
    public int getIconLoading() {
        return R.drawable.icon_loading;
    }

    public int getBackgroundColorLoading() {
        return getColor(R.color.backgroundLoading);
    }

    public int getIconLoadingWidth() {
        return 96;
    }

    public int getIconLoadingHeight() {
        return 96;
    }
}
