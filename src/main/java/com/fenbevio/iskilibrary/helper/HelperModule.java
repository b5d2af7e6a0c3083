/*
 * Builds the loading and error views inside a caller's FrameLayout and converts dp to pixels; each
 * style call adds a new child, so calling one twice adds two.
 */
package com.fenbevio.iskilibrary.helper;

import android.content.res.Resources;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbevio.iskilibrary.R;

public class HelperModule {
    public static void styleLoadingView(FrameLayout frameLayout, int icon, int backgroundColor, int width, int height) {
        frameLayout.setBackgroundColor(backgroundColor);
        ImageView imageView = new ImageView(frameLayout.getContext());
        imageView.setImageResource(icon);
        frameLayout.addView(imageView, new FrameLayout.LayoutParams(getPxFromDp(width), getPxFromDp(height), Gravity.CENTER));
    }

    public static void styleErrorView(FrameLayout frameLayout) {
        TextView textView = new TextView(frameLayout.getContext());
        textView.setText(R.string.errorLoading);
        textView.setGravity(Gravity.CENTER);
        // Added without layout params, the text view fills the FrameLayout, so the centre gravity
        // puts the message in the middle.
        frameLayout.addView(textView);
    }

    public static int getPxFromDp(int dp) {
        // Uses the system display density, not a Context's; at density 2, 96 dp gives 192 px, and
        // at 1.5 Math.round keeps 50 dp at 75 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
