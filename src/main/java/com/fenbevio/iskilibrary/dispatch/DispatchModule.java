/*
 * Turns a Dispatch into an Intent that views its address; callers start it themselves and must
 * allow for a null result.
 */
package com.fenbevio.iskilibrary.dispatch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fenbevio.iskilibrary.model.Dispatch;

public class DispatchModule {
    private static final DispatchModule instance = new DispatchModule();

    /**
     * Every call returns the same instance, created when the class loads.
     */
    public static DispatchModule getInstance(Context context) {
        return instance;
    }

    // The Intent that opens the address, with the extras when given, or null without an address.
    public Intent getIntent(Dispatch dispatch, Bundle extras) {
        if (dispatch == null || dispatch.getUrl() == null)
            return null;

        // ACTION_VIEW with the parsed address lets the system pick the handler, such as a browser
        // for an http address.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dispatch.getUrl()));

        if (extras != null)
            intent.putExtras(extras);

        return intent;
    }
}
