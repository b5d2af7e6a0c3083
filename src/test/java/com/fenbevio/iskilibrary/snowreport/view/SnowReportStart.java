/*
 * Runs the screen once on the example report and prints the visible view tree: the text of each
 * shown TextView and whether each shown ImageView has a drawable, indented two spaces per level.
 * It reuses SnowReportActivityTest's static helpers and server.
 */
package com.fenbevio.iskilibrary.snowreport.view;

import static com.fenbevio.iskilibrary.snowreport.view.SnowReportActivityTest.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: opens the screen on the example snow report, served on 127.0.0.1, and prints it.
 */
@RunWith(RobolectricTestRunner.class)
public class SnowReportStart {
    @Test
    public void start() throws Exception {
        Activity activity = open(controller(serve(200, example())).setup().get());
        // Always false, so all 100 rounds run, giving image loads time to finish before printing.
        waitFor(() -> false);
        print(activity.findViewById(android.R.id.content), "");
        server.stop(0);
    }

    /**
     * isShown also checks ancestors, so children of hidden groups are visited but print nothing.
     */
    private static void print(View view, String indent) {
        if (view.isShown() && view instanceof TextView)
            System.out.println(indent + ((TextView) view).getText());
        if (view.isShown() && view instanceof ImageView)
            System.out.println(indent + (((ImageView) view).getDrawable() == null ? "[no image]" : "[image]"));

        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
