/*
 * Tests AdRevenueTracker under Robolectric against two records: the events logged to Firebase
 * Analytics as name and bundle pairs, and EventReporter's static event and revenue lists. setUp
 * empties all of them before each test, so list indexes start at 0. One test covers per-payment
 * impression events and a running total that is cached in shared preferences and reported once it
 * reaches one cent. The other covers how logEvent turns alternating key and value arguments into a
 * bundle.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.project.core.base.Session;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tracking.AdRevenue;
import tracking.EventReporter;

@RunWith(RobolectricTestRunner.class)
public class AdRevenueTrackerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private List<Map.Entry<String, Bundle>> logged;
    private AdRevenueTracker tracker;

    @Before
    public void setUp() {
        // Holds the same list the analytics instance appends to, so clearing it here also clears
        // what the tracker logs into.
        logged = FirebaseAnalytics.getInstance(app).logged;
        logged.clear();
        EventReporter.events.clear();
        EventReporter.revenues.clear();
        tracker = new AdRevenueTracker(new Session(app));
    }

    @Test
    public void revenueIsSummedUntilOneCentThenReportedAndReset() {
        // Every payment is 0.004 USD from the ad unit unit-1 with format INTER, so the third
        // payment is the first to cross one cent.
        MaxAd ad = new MaxAd() {
            public double getRevenue() { return 0.004; }
            public String getAdUnitId() { return "unit-1"; }
            public String getNetworkName() { return "AppLovin Exchange"; }
            public MaxAdFormat getFormat() { return new MaxAdFormat("INTER"); }
        };
        // The tracker keeps its running total as a float in the preferences file named
        // TaichiTroasCache, under a key of the same name.
        SharedPreferences prefs = app.getSharedPreferences("TaichiTroasCache", Context.MODE_PRIVATE);

        // After two payments the total is 0.008, below 0.01, so it stays cached and only the two
        // impression events are logged.
        tracker.onAdRevenuePaid(ad);
        tracker.onAdRevenuePaid(ad);
        assertEquals(0.008f, prefs.getFloat("TaichiTroasCache", -1f), 1e-6f);
        assertEquals(2, logged.size());
        Bundle impression = logged.get(0).getValue();
        // Each impression event carries that single payment's value, network and format, not the
        // running total.
        assertEquals("Ad_Impression_Revenue", logged.get(0).getKey());
        assertEquals(0.004, impression.getDouble("value"), 1e-9);
        assertEquals("AppLovin Exchange", impression.getString("adNetwork"));
        assertEquals("INTER", impression.getString("adFormat"));

        // The third payment brings the total to 0.012, at least 0.01. The log then reads
        // impression, impression, impression, total, and the cached value is reset to 0.
        tracker.onAdRevenuePaid(ad);
        assertEquals(0f, prefs.getFloat("TaichiTroasCache", -1f), 0f);
        assertEquals("Total_Ads_Revenue_001", logged.get(3).getKey());
        // The 1e-6 tolerance allows for the float the running total was stored in.
        assertEquals(0.012, logged.get(3).getValue().getDouble("value"), 1e-6);
        assertEquals("USD", logged.get(3).getValue().getString("currency"));

        // Every payment, reported or not, reaches EventReporter.revenues. The last entry records
        // AppLovin, USD and the single payment of 0.004, not the total.
        assertEquals(3, EventReporter.revenues.size());
        AdRevenue revenue = EventReporter.revenues.get(2);
        assertEquals("AppLovin USD 0.004 unit-1 AppLovin Exchange INTER", revenue.platform + " " + revenue.currency
                + " " + revenue.revenue + " " + revenue.adUnit + " " + revenue.network + " " + revenue.format);
    }

    @Test
    public void logEventTurnsPairsIntoABundleAndDropsAnOddList() {
        // Arguments after the event name alternate key and value. The int 3 is read back with
        // getString as "3", so values are stored as text.
        tracker.logEvent("level_end", "level", 3, "mode", "hard");
        // A single argument cannot form a pair, so the bundle stays empty, but the event is still
        // logged.
        tracker.logEvent("odd", "level");

        Bundle pairs = logged.get(0).getValue();
        assertEquals("3", pairs.getString("level"));
        assertEquals("hard", pairs.getString("mode"));
        assertTrue(logged.get(1).getValue().isEmpty());
        // EventReporter records the names of both events in call order.
        assertEquals(List.of("level_end", "odd"), EventReporter.events);
    }
}
