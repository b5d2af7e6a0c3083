/*
 * Robolectric tests that open SnowReportActivity under an Austrian German configuration against a
 * local HTTP server and check what the screen shows. serve starts a fresh server per call,
 * controller passes its address as the url extra, and open runs the main looper until loading ends
 * or the error view appears. Rows are read as laid-out children of the list, so positions count
 * only the sections present. The static helpers are also used by SnowReportStart.
 */
package com.fenbevio.iskilibrary.snowreport.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.base.BaseApplication;
import com.fenbevio.iskilibrary.helper.DateModule;
import com.fenbevio.iskilibrary.helper.HelperModule;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+de-rAT")
public class SnowReportActivityTest {
    /**
     * Shared with SnowReportStart through the static import; each serve replaces it, and
     * stopServer closes the last one.
     */
    static HttpServer server;

    /** Serves the body with its {server} address, and a PNG at paths ending in .png. */
    static String serve(int status, String body) throws Exception {
        // Stopping the previous server first keeps each test, or each loop round, on its own
        // server.
        if (server != null)
            server.stop(0);
        // Port 0 lets the system choose a free port, read back on the next line.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            // Every path answers: paths ending in .png get the bundled drawable file so image
            // loads can succeed, and others get the body with {server} replaced, which lets the
            // JSON point images and dispatch targets at this same server.
            byte[] bytes = exchange.getRequestURI().getPath().endsWith(".png") ? Files.readAllBytes(Paths.get("src/main/res/drawable/avalanche_danger_5.png")) : body.replace("{server}", address).getBytes();
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The path matters only for display, since the context at / answers every path.
        return address + "/report.json";
    }

    @After
    public void stopServer() {
        if (server != null)
            server.stop(0);
    }

    static String example() throws Exception {
        return new String(Files.readAllBytes(Paths.get("src/test/resources/snowreport.json")));
    }

    static ActivityController<SnowReportActivity> controller(String url) {
        return Robolectric.buildActivity(SnowReportActivity.class, new Intent().putExtra("url", url));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // OkHttp answers on its own thread and posts back to the main looper, so each round
        // advances the paused looper by 100 ms of fake time and sleeps 10 ms of real time; after
        // 100 rounds it gives up without failing.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // One last idle runs whatever the final finished request posted.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static Activity open(Activity activity) throws InterruptedException {
        // A hidden loading view means success, and the error view covers failure, so a failing
        // request does not wait the full time.
        waitFor(() -> !activity.findViewById(R.id.viewLoading).isShown() || activity.findViewById(R.id.viewError).isShown());
        return activity;
    }

    private static Activity open(String json) throws Exception {
        return open(controller(serve(200, json)).setup().get());
    }

    private static View row(Activity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    private static View bar(View row, int position) {
        return ((RecyclerView) row.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    private static CharSequence text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText();
    }

    @Test
    public void showsLoadingViewThenTitleAndOneRowPerSection() throws Exception {
        // create() alone runs only onCreate, so the response has not arrived and the loading view
        // can be checked before the lifecycle continues.
        var controller = controller(serve(200, example())).create();
        BaseApplication application = (BaseApplication) controller.get().getApplication();
        ViewGroup loading = controller.get().findViewById(R.id.viewLoading);
        ImageView icon = (ImageView) loading.getChildAt(0);
        assertTrue(loading.getVisibility() == View.VISIBLE && controller.get().findViewById(R.id.toolbar).getVisibility() == View.GONE);
        assertEquals(application.getBackgroundColorLoading(), ((ColorDrawable) loading.getBackground()).getColor());
        assertEquals(application.getIconLoading(), shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The 96 dp height from BaseApplication, converted as HelperModule does.
        assertEquals(HelperModule.getPxFromDp(application.getIconLoadingHeight()), icon.getLayoutParams().height);

        Activity activity = open(controller.start().postCreate(null).resume().visible().get());
        assertEquals("Obertauern", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertTrue(activity.findViewById(R.id.toolbar).isShown());
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // Expected row order for the example's five sections.
        Class<?>[] rows = {BannerViewHolder.class, SnowViewHolder.class, AvalancheDangerViewHolder.class, SnowForecastHoursViewHolder.class, SnowForecastDaysViewHolder.class};
        assertEquals(rows.length, recyclerView.getChildCount());
        for (int i = 0; i < rows.length; i++)
            assertEquals(rows[i], recyclerView.getChildViewHolder(recyclerView.getChildAt(i)).getClass());
        // Austria is not the US, so depth stays in centimetres.
        assertEquals("120 cm", text(row(activity, 1), R.id.textViewSnowDepth));
        assertEquals("Fresh snow: 20 cm", text(row(activity, 1), R.id.textViewFreshSnow));
        assertEquals("Last snowfall: 14.12.2026", text(row(activity, 1), R.id.textViewLastSnowfall));
        assertEquals("Snow condition: Powder", text(row(activity, 1), R.id.textViewSnowCondition));
        assertEquals(R.drawable.avalanche_danger_3, shadowOf(((ImageView) row(activity, 2).findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        assertEquals("Considerable above 2000 m", text(row(activity, 2), R.id.textView));
        assertFalse(row(activity, 2).hasOnClickListeners());
    }

    @Test
    public void failedRequestOrBodyThatIsNotTheJsonShowsErrorView() throws Exception {
        // 500 answers the JSON, 200 a body that is not the JSON, and at 0 nothing listens.
        for (int status : new int[] {500, 200, 0}) {
            // 500 with valid JSON still shows the error, so a non-success status counts as
            // failure; 200 with HTML fails on parsing.
            String url = serve(status, status == 500 ? "{}" : "<html>");
            // With the server stopped the connection is refused and the request fails before any
            // status.
            if (status == 0)
                server.stop(0);
            Activity activity = open(controller(url).setup().get());
            ViewGroup error = activity.findViewById(R.id.viewError);
            assertTrue(error.isShown() && !activity.findViewById(R.id.viewLoading).isShown());
            assertEquals("The snow report could not be loaded.", ((TextView) error.getChildAt(0)).getText());
        }
    }

    @Test
    public void upArrowClosesTheScreen() throws Exception {
        Activity activity = open("{'title':'Obertauern'}");
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "+en-rUS")
    public void snowRowShowsInchesUnderUsLocale() throws Exception {
        // Worked conversion: 120 / 2.54 = 47.24 rounds to 47, and 20 / 2.54 = 7.87 rounds to 8.
        View row = row(open("{'snow':{'depth':120,'fresh':20,'lastSnowfall':'2026-12-14'}}"), 0);
        assertEquals("47 in", text(row, R.id.textViewSnowDepth));
        assertEquals("Fresh snow: 8 in", text(row, R.id.textViewFreshSnow));
        assertEquals("Last snowfall: Dec 14, 2026", text(row, R.id.textViewLastSnowfall));
    }

    @Test
    public void dateModuleGivesEmptyTextForDatesOffThePattern() {
        // Non-lenient parsing rejects a 30th of February, so the result is empty rather than a day
        // in March.
        assertEquals("", DateModule.getDayOfMonth("2026-02-30", "yyyy-MM-dd"));
    }

    @Test
    public void hourlyForecastShowsHeadingTotalUnitAndScaledLabelledBars() throws Exception {
        View hours = row(open("{'hours':[{'hour':'9','freshSnow':0},{'hour':'10','freshSnow':2},{'hour':'11','freshSnow':8}]}"), 0);
        assertEquals("Hourly snow forecast", text(hours, R.id.textViewForecastHeading));
        // The total is the sum 0 + 2 + 8.
        assertEquals("10", text(hours, R.id.textViewForecastTotal));
        assertEquals("in cm", text(hours, R.id.textViewUnit));
        // Each size is the amount over the largest, 2 / 8 = 0.25 and 8 / 8 = 1, with a dry hour
        // drawn at 0.05 and given an empty label; with 50 px of full height the bars are 3, 13 and
        // 50 px.
        float[] sizes = {0.05f, 0.25f, 1};
        String[] amounts = {"", "2", "8"};
        for (int i = 0; i < sizes.length; i++) {
            assertEquals(Math.round(HelperModule.getPxFromDp(50) * sizes[i]), bar(hours, i).findViewById(R.id.materialCardViewBar).getLayoutParams().height);
            assertEquals(amounts[i], text(bar(hours, i), R.id.textViewFreshSnow));
            // Hour bars show the hour in the weekday field.
            assertEquals(String.valueOf(9 + i), text(bar(hours, i), R.id.textViewWeekday));
        }
    }

    @Test
    public void dailyForecastCountsTheFirstNineDaysAndLabelsThemWhenDry() throws Exception {
        StringBuilder days = new StringBuilder();
        // Twelve days from the 10th to the 21st; only the 19th onward have 5 cm each.
        for (int day = 10; day < 22; day++)
            days.append(",{'date':'2026-12-").append(day).append("','freshSnow':").append(day < 19 ? 0 : 5).append("}");
        View row = row(open("{'days':[" + days.substring(1) + "]}"), 0);
        assertEquals("9-day snow forecast", text(row, R.id.textViewForecastHeading));
        // Only the first nine days are summed, all dry, so the total is 0 although later days have
        // snow.
        assertEquals("0", text(row, R.id.textViewForecastTotal));
        // Short weekday name in German for the Austrian configuration.
        assertEquals("Do.", text(bar(row, 0), R.id.textViewWeekday));
        for (int i = 0; i < 9; i++)
            assertEquals(String.valueOf(10 + i), text(bar(row, i), R.id.textViewDayOfMonth));
    }

    @Test
    public void reboundForecastRowsKeepOneGapDecoration() throws Exception {
        Activity activity = open(example());
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // Rows 3 and 4 are the example's forecast rows; binding them again must not add a second
        // gap decoration to their inner list.
        for (int i = 3; i < 5; i++) {
            ((ListAdapter) recyclerView.getAdapter()).bindViewHolder(recyclerView.getChildViewHolder(row(activity, i)), i);
            assertEquals(1, ((RecyclerView) row(activity, i).findViewById(R.id.recyclerView)).getItemDecorationCount());
        }
    }

    @Test
    public void bannerAndUnknownLevelShowLoadedImagesAndTapsOpenTheirDispatches() throws Exception {
        // Both image addresses end in .png and get the bundled file from serve; level 7 is outside
        // 1 to 5, so the avalanche image comes from its icon address.
        Activity activity = open("{'banner':{'imageUrl':'{server}/banner.png','dispatch':{'url':'{server}/banner'}},"
                + "'avalancheDanger':{'level':7,'iconUrl':'{server}/icon.png','dispatch':{'url':'{server}/avalanche'}}}");
        String[] targets = {"/banner", "/avalanche"};
        for (int i = 0; i < targets.length; i++) {
            ImageView image = row(activity, i).findViewById(R.id.imageView);
            // Picasso loads off the main thread, so this waits until the drawable arrives.
            waitFor(() -> image.getDrawable() != null);
            // The width of the served file shows the bitmap came over the network.
            assertEquals(48, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
            row(activity, i).performClick();
            // A tap starts an activity whose data is the dispatch address.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(targets[i], intent.getData().getPath());
        }
    }
}
