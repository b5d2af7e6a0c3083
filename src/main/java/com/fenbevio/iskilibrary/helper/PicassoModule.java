/*
 * Holds one Picasso instance shared by all callers, built lazily on first request.
 */
package com.fenbevio.iskilibrary.helper;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class PicassoModule {
    private static PicassoModule instance;
    private Picasso picasso;

    private PicassoModule(Context context) {
        // The application context keeps the shared instance from holding an Activity after it is
        // destroyed.
        picasso = new Picasso.Builder(context.getApplicationContext()).build();
    }

    /**
     * synchronized so two threads calling first cannot each build a Picasso.
     */
    public static synchronized PicassoModule getInstance(Context context) {
        if (instance == null)
            instance = new PicassoModule(context);

        return instance;
    }

    public Picasso getPicasso() {
        return picasso;
    }
}
