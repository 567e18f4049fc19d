/*
 * Each test sends a request through WebApiHelper.GsonRequest or ApiRequest.connectionApi to
 * ApiStandIn's base URL. The answers come from src/test/resources/api/base and are read through
 * callbacks. Answers arrive off the test thread, so callbacks store into atomics. The test then
 * polls with waitFor, which idles the main looper each round so callbacks posted there can run.
 * waitFor is public and static, and MessagingServiceTest reuses it.
 */
package com.draranix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.draranix.base.api.ApiRequest;
import com.draranix.base.api.WebApiHelper;
import com.draranix.base.util.JsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.ApiStandIn;

/** Requests of the base library reach the API stand-in and hand the parsed answer back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebApiHelperRequestTest {

    /** The answer of base/station as the app's Gson types read it. */
    public static class Station {
        /**
         * Field names match the JSON keys, which Gson maps by name; temperature is a double, so
         * the answer's number reads as 21.5.
         */
        String stationId;
        String name;
        double temperature;
    }

    /**
     * Assigned anew in setUp, as Robolectric makes a new application for each test.
     */
    private Application app;

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from the same answer files.
        ApiStandIn.useData(new File("src/test/resources/api/base"));
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void gsonRequestReturnsParsedAnswer() {
        AtomicReference<Station> result = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        new WebApiHelper.GsonRequest<Station>(ApiStandIn.baseUrl() + "/base/station?id=466920",
                "station", true, Station.class, response -> {
                    result.set(response);
                    done.set(true);
                }).send(app);

        // The listener fires asynchronously; waitFor keeps the looper moving until done is set, or
        // fails after 10 s.
        waitFor(done::get);
        assertNotNull(result.get());
        assertEquals("臺北", result.get().name);
        // A tolerance of 0.001 is needed because the value is a parsed double.
        assertEquals(21.5, result.get().temperature, 0.001);
    }

    @Test
    public void apiRequestPostsFormAndReturnsBody() {
        AtomicReference<String> result = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "466920");
        // The params are posted as a form. The callback stores either the raw body or "error", so
        // either outcome ends the wait below.
        ApiRequest.connectionApi(app, ApiStandIn.baseUrl() + "/base/station", params, new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int code, String message) {
                result.set(message);
            }

            @Override
            public void onConnectionError(int code, String message) {
                result.set("error");
            }
        }, ApiRequest.HttpConnectType.HTTP_POST, null);

        waitFor(() -> result.get() != null);
        HashMap<String, String> map = JsonUtil.getMap(result.get());
        // The raw answer is the failure message here, so a body that did not parse into a map
        // shows up in the report.
        assertNotNull(result.get(), map);
        assertEquals("466920", map.get("stationId"));
        // JsonUtil's map holds strings, so the number comes back as the text "21.5".
        assertEquals("21.5", map.get("temperature"));
    }

    @Test
    public void failedRequestGivesNullToPlainListener() {
        AtomicBoolean done = new AtomicBoolean();
        // Starts non-null so that assertNull proves the listener was actually handed null.
        AtomicReference<Station> result = new AtomicReference<>(new Station());
        // This request is expected to fail; the plain listener then still gets a call, with null
        // as the response.
        new WebApiHelper.GsonRequest<Station>(ApiStandIn.baseUrl() + "/base/missing",
                "missing", true, Station.class, response -> {
                    result.set(response);
                    done.set(true);
                }).send(app);

        waitFor(done::get);
        assertNull(result.get());
    }

    @Test
    public void apiRequestWithoutUrlFailsAtOnce() {
        AtomicReference<String> error = new AtomicReference<>();
        // With an empty URL the error is reported before any connection, synchronously, so no
        // waitFor is needed before the assert.
        ApiRequest.connectionApi(app, "", null, new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int code, String message) {
            }

            @Override
            public void onConnectionError(int code, String message) {
                error.set(message);
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
        assertEquals("You must set the request url.", error.get());
    }

    /**
     * Polls every 20 ms for up to 10 s, idling the main looper each round; an interrupt sets the
     * flag again and returns without the final check.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        // Checked once more after the loop, so a condition that turned true during the last round
        // still passes.
        assertTrue("timed out waiting for the answer", condition.getAsBoolean());
    }
}
