/*
 * Robolectric tests of the startup wiring, and of each AdjustTracker helper building an
 * AdjustEvent with the expected token and fields and passing it to Adjust.trackEvent. Each test
 * instance gets fresh Mockito mocks of the static Adjust API and the AdjustEvent constructor.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import comcc.script.javafun.GlobalApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdjustTrackerTest {
    /**
     * The construction callback below appends each event's first constructor argument in
     * construction order, so index 0 pairs with events.constructed().get(0).
     */
    private final List<Object> tokens = new ArrayList<>();
    private final MockedStatic<Adjust> adjust = mockStatic(Adjust.class);
    private final MockedConstruction<AdjustEvent> events =
            mockConstruction(AdjustEvent.class, (event, context) -> tokens.add(context.arguments().get(0)));

    /**
     * Static and construction mocks are bound to the current thread and must be closed after each
     * test, or the next test cannot register them again.
     */
    @After
    public void closeMocks() {
        events.close();
        adjust.close();
    }

    /**
     * Checks only the first event: its token, and that this exact instance reached
     * Adjust.trackEvent. It returns the mock so callers can verify setters.
     */
    private AdjustEvent trackedEvent(String token) {
        assertEquals(token, tokens.get(0));
        AdjustEvent event = events.constructed().get(0);
        adjust.verify(() -> Adjust.trackEvent(event));
        return event;
    }

    @Test
    public void appStartSetsInstanceAndContext() {
        Object app = RuntimeEnvironment.getApplication();
        assertSame(app, GlobalApplication.getInstance());
        assertSame(app, AppContext.context);
    }

    @Test
    public void activityResumeAndPauseReachAdjustOnce() {
        // setup() runs create, start and resume before pause. Verify's default expects exactly one
        // call to each hook.
        Robolectric.buildActivity(Activity.class).setup().pause();
        adjust.verify(Adjust::onResume);
        adjust.verify(Adjust::onPause);
    }

    @Test
    public void trackEventUsesKeyAsToken() {
        AdjustTracker.trackEvent("abc123");
        trackedEvent("abc123");
    }

    @Test
    public void customEventCarriesValueAsCallbackId() {
        AdjustTracker.trackCustomEvent("abc123", "level5");
        verify(trackedEvent("abc123")).setCallbackId("level5");
    }

    @Test
    public void adRevenueCarriesAmountAndCurrency() {
        // The int amount 3 is widened to a double, so the expected revenue is 3.0.
        AdjustTracker.trackAdRevenue("rev123", 3, "USD");
        verify(trackedEvent("rev123")).setRevenue(3.0, "USD");
    }

    @Test
    public void infoUrlNamesAppCode() {
        assertEquals("FOAL", AdjustTracker.getAppCode());
        assertEquals("https://api.example/info/get?pkg=FOAL", AdjustTracker.getInfoUrl());
    }
}
