/*
 * Fetches a snow report from the URL in the "url" intent extra, parses the JSON into Root with
 * Gson and shows it as a vertical list of cards. onCreate styles the loading and error views and
 * starts the GET. onHttpResponse either passes the parsed Root to showUI or shows the error view.
 * showUI turns each section that is present into a ListItem, in the order banner, snow, avalanche
 * danger, hourly forecast, daily forecast. It also precomputes display strings and bar sizes, then
 * hides the loading view. The activity is also the click listener for rows that carry a dispatch.
 */
package com.fenbevio.iskilibrary.snowreport.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.base.BaseApplication;
import com.fenbevio.iskilibrary.dispatch.DispatchModule;
import com.fenbevio.iskilibrary.helper.DateModule;
import com.fenbevio.iskilibrary.helper.HelperModule;
import com.fenbevio.iskilibrary.helper.UnitsModule;
import com.fenbevio.iskilibrary.model.Dispatch;
import com.fenbevio.iskilibrary.network.HttpModule;
import com.fenbevio.iskilibrary.network.HttpModuleListener;
import com.fenbevio.iskilibrary.snowreport.model.DayHour;
import com.fenbevio.iskilibrary.snowreport.model.ListItem;
import com.fenbevio.iskilibrary.snowreport.model.Root;
import com.fenbevio.iskilibrary.snowreport.model.Type;
import com.fenbevio.iskilibrary.weatherforecast.view.VerticalSpaceItemDecoration;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

public class SnowReportActivity extends AppCompatActivity implements HttpModuleListener, OnClickListener {
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Night mode and theme are set before super.onCreate so they apply when the layout is
        // inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setTheme(R.style.MaterialComponents);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snow_report);

        BaseApplication baseApplication = (BaseApplication) getApplication();
        HelperModule.styleLoadingView(findViewById(R.id.viewLoading), baseApplication.getIconLoading(), baseApplication.getBackgroundColorLoading(), baseApplication.getIconLoadingWidth(), baseApplication.getIconLoadingHeight());

        HelperModule.styleErrorView(findViewById(R.id.viewError));

        // The activity must be started with a "url" string extra. The answer comes back through
        // onHttpResponse.
        HttpModule.getInstance(getApplicationContext()).performHttpGet(getIntent().getExtras().getString("url"), this, false);
    }

    @Override
    public void onHttpResponse(String response, boolean success, String warning) {
        if (success) {
            // Malformed JSON makes Gson throw JsonSyntaxException, which ends in the same error
            // view as a failed request.
            try {
                showUI(new Gson().fromJson(response, Root.class));
            }
            catch (JsonSyntaxException e) {
                findViewById(R.id.viewError).setVisibility(View.VISIBLE);
                findViewById(R.id.viewLoading).setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
        else {
            findViewById(R.id.viewError).setVisibility(View.VISIBLE);
            findViewById(R.id.viewLoading).setVisibility(View.GONE);
        }
    }

    private void showUI(Root root) {
        title = root.getTitle();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(title);
        toolbar.setVisibility(View.VISIBLE);

        List<ListItem> listItems = new ArrayList<>();

        // The units module is stored statically on ListItem, shared by every item, and set before
        // any item is built.
        ListItem.setUnitsModule(UnitsModule.getInstance(getApplicationContext()));

        if (root.getBanner() != null) {
            ListItem listItem = new ListItem();
            listItem.setBanner(root.getBanner());
            listItem.setType(Type.BANNER);

            listItems.add(listItem);
        }

        if (root.getSnow() != null) {
            ListItem listItem = new ListItem();
            listItem.setSnow(root.getSnow());
            listItem.setType(Type.SNOW);

            // The last snowfall date is parsed as yyyy-MM-dd and shown in the locale's medium date
            // style.
            listItem.setFreshSnow(getResources().getString(R.string.freshSnowX, UnitsModule.getInstance(getApplicationContext()).getSnowDepth(root.getSnow().getFresh())));
            listItem.setSnowCondition(getResources().getString(R.string.snowConditionX, root.getSnow().getCondition()));
            listItem.setLastSnowfall(getResources().getString(R.string.lastSnowfallX, DateModule.getDate(root.getSnow().getLastSnowfall(), "yyyy-MM-dd", DateFormat.MEDIUM)));

            listItems.add(listItem);
        }

        if (root.getAvalancheDanger() != null) {
            ListItem listItem = new ListItem();
            listItem.setAvalancheDanger(root.getAvalancheDanger());
            listItem.setType(Type.AVALANCHE_DANGER);

            listItems.add(listItem);
        }

        if (root.getHours() != null) {
            ListItem listItem = new ListItem();
            listItem.setHours(root.getHours());
            listItem.setType(Type.SNOW_FORECAST_HOURS);
            listItem.setForecastHeading(getResources().getString(R.string.snowForecastEveryHour));

            // The total is summed into an int, and the largest hourly amount becomes the scale for
            // every bar.
            int forecastTotal = 0;
            float max = 0;

            for (int i = 0; i < root.getHours().size(); i++) {
                forecastTotal += root.getHours().get(i).getFreshSnow();

                if (root.getHours().get(i).getFreshSnow() > max)
                    max = root.getHours().get(i).getFreshSnow();
            }

            // With max 0 (no snow at all, or no hours) sizes and labels are left as the model
            // holds them, which also avoids dividing by zero. Hours 2, 0, 4 give max 4, so the
            // sizes are 0.5, 0.05 and 1.0. The zero hour keeps a small stub bar and a blank label.
            if (max != 0) {
                for (int i = 0; i < root.getHours().size(); i++) {
                    DayHour dayHour = root.getHours().get(i);

                    if (dayHour.getFreshSnow() > 0)
                        dayHour.setSize(dayHour.getFreshSnow()/max);
                    else
                        dayHour.setSize(0.05f);

                    if (dayHour.getFreshSnow() > 0)
                        dayHour.setFreshSnowFormatted(UnitsModule.getInstance(getApplicationContext()).getSnowDepthWithoutUnit(dayHour.getFreshSnow()));
                    else
                        dayHour.setFreshSnowFormatted("");
                }
            }

            // Metric totals are shown as the plain integer. Otherwise the units module converts
            // the total without appending a unit.
            if (UnitsModule.getInstance(getApplicationContext()).isMetric())
                listItem.setForecastTotal(String.valueOf(forecastTotal));
            else
                listItem.setForecastTotal(UnitsModule.getInstance(getApplicationContext()).getSnowDepthWithoutUnit(forecastTotal));

            // The unit is shown separately, built from the units module's centimeter/inch text.
            listItem.setUnit(getResources().getString(R.string.inX, UnitsModule.getInstance(getApplicationContext()).getCentimeterInch()));

            listItems.add(listItem);
        }

        if (root.getDays() != null) {
            ListItem listItem = new ListItem();
            // At most 9 days are kept. subList is a view on the root's list, so the entries
            // changed below are the same objects the bars display.
            listItem.setDays(root.getDays().subList(0, Math.min(root.getDays().size(), 9)));
            listItem.setType(Type.SNOW_FORECAST_DAYS);
            // Only the first 9 days count. The bars, the heading number, the total, max and the
            // bar scaling all use the same cap, so 12 days are headed and shown as 9.
            listItem.setForecastHeading(getResources().getString(R.string.xDaySnowForecast, Math.min(root.getDays().size(), 9)));

            int forecastTotal = 0;
            float max = 0;

            for (int i = 0; i < Math.min(root.getDays().size(), 9); i++) {
                forecastTotal += root.getDays().get(i).getFreshSnow();

                if (root.getDays().get(i).getFreshSnow() > max)
                    max = root.getDays().get(i).getFreshSnow();
            }

            // This loop runs over the same capped range as the totals loop above.
            for (int i = 0; i < Math.min(root.getDays().size(), 9); i++) {
                DayHour day = root.getDays().get(i);

                // Setting the weekday marks these entries as day bars for BarViewHolder, so it is
                // set even when no day has snow.
                day.setDayOfMonth(DateModule.getDayOfMonth(day.getDate(), "yyyy-MM-dd"));
                day.setWeekday(DateModule.getWeekday(day.getDate(), "yyyy-MM-dd"));

                // If no day has snow, bar sizes and amounts are left as the model holds them.
                if (max == 0)
                    continue;

                if (day.getFreshSnow() > 0)
                    day.setSize(day.getFreshSnow()/max);
                else
                    day.setSize(0.05f);

                if (day.getFreshSnow() > 0)
                    day.setFreshSnowFormatted(UnitsModule.getInstance(getApplicationContext()).getSnowDepthWithoutUnit(day.getFreshSnow()));
                else
                    day.setFreshSnowFormatted("");
            }

            // The total is formatted the same way as the hourly one.
            if (UnitsModule.getInstance(getApplicationContext()).isMetric())
                listItem.setForecastTotal(String.valueOf(forecastTotal));
            else
                listItem.setForecastTotal(UnitsModule.getInstance(getApplicationContext()).getSnowDepthWithoutUnit(forecastTotal));

            listItem.setUnit(getResources().getString(R.string.inX, UnitsModule.getInstance(getApplicationContext()).getCentimeterInch()));

            listItems.add(listItem);
        }

        // The activity is passed as the click listener so that rows with a dispatch can open it
        // through onClick.
        ListAdapter listAdapter = new ListAdapter(listItems, this);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // showUI runs once per successful response, so the 8dp vertical gap is added a single
        // time.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(HelperModule.getPxFromDp(8)));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(listAdapter);

        // The loading view is hidden only after the list is in place.
        findViewById(R.id.viewLoading).setVisibility(View.GONE);
    }

    // The up arrow that showUI turns on closes the screen.
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * The bitmap and byte-array callbacks of the listener have no use in this activity.
     */
    @Override
    public void onHttpResponse(Bitmap response, boolean success) {
    }

    @Override
    public void onHttpResponse(byte[] response, boolean success) {
    }

    @Override
    public void onAuthorizationFailed() {

    }

    @Override
    public void onClick(Dispatch dispatch) {
        // DispatchModule may return no Intent for a dispatch, and then the click does nothing.
        Intent intent = DispatchModule.getInstance(getApplicationContext()).getIntent(dispatch, null);

        if (intent != null)
            startActivity(intent);
    }
}
