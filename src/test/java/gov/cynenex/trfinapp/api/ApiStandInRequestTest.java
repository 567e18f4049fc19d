/*
 * Runs the app's own request code against ApiStandIn, which each test first points at a data
 * directory with useData. Requests go out through HomeMainViewModel, CustomSubscribeViewModel or a
 * GsonRequest built here. Every callback stores its result in an AtomicReference and then sets an
 * AtomicBoolean. await pumps the Robolectric main looper until that flag is set, so assertions run
 * only after the callback. The tests cover a parsed overview, a POST whose data a later GET
 * returns, and a request that fails on an empty directory.
 */
package gov.cynenex.trfinapp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.draranix.base.api.WebApiHelper;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.service.home.viewModel.HomeMainViewModel;
import gov.cynenex.trfinapp.activity.service.home.vo.RecreationProfileVO;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.AddRole;
import gov.cynenex.trfinapp.viewModel.CustomSubscribeViewModel;
import stubserver.ApiStandIn;

/**
 * The app's own request code (view models over WebApiHelper), pointed at the API stand-in through
 * trfin.api.base and fed from the sample DATA_DIR of the README (stubs/data).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ApiStandInRequestTest {

    @Test
    public void homeOverviewIsFetchedAndParsed() {
        // The chosen directory decides every response, so it is set before any request is built.
        ApiStandIn.useData(new File("stubs/data"));
        Application app = RuntimeEnvironment.getApplication();
        RecreationProfileVO.Input input = new RecreationProfileVO.Input();
        input.lat = "25.0108";
        input.lon = "121.4625";
        input.cityName = "新北市";
        input.townName = "板橋區";
        // Lambdas can capture only effectively final locals, so the result travels through
        // holders, and the atomic types make the callback's writes visible to this thread.
        AtomicReference<RecreationProfileVO.Output> output = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();

        new HomeMainViewModel(app).getApi39Info(input, o -> {
            output.set(o);
            done.set(true);
        });
        await(done);

        // status is an Integer, so the expected value is boxed to keep assertEquals on its Object
        // overload.
        assertEquals(Integer.valueOf(200), output.get().status);
        assertEquals("多雲", output.get().weather.weatherInfo);
        assertEquals(Integer.valueOf(27), output.get().weather.temperature);
        // Index 1 is the second air quality entry of the sample response.
        assertEquals("PM2.5", output.get().airQuality.get(1).name);
    }

    @Test
    public void postedSubscriptionIsReturnedByALaterGet() {
        ApiStandIn.useData(new File("stubs/data"));
        Application app = RuntimeEnvironment.getApplication();
        // The authCode AC0001 is sent again by the GET below, and the town and subscribe values
        // here are what that GET is checked against.
        AddRole.Input role = new AddRole.Input("25.0375", "121.5167", "臺北市", "中正區", "F", "1990-05-01",
                "160", "50", "1", Collections.singletonList("1"), "AC0001", Arrays.asList("HD", "CI"));
        AtomicReference<AddRole.Output> added = new AtomicReference<>();
        AtomicBoolean addDone = new AtomicBoolean();

        new CustomSubscribeViewModel(app).addRole(role, o -> {
            added.set(o);
            addDone.set(true);
        }, null);
        await(addDone);
        assertEquals("R0001", added.get().userId);

        AtomicReference<List<AddRole.Input>> roles = new AtomicReference<>();
        AtomicBoolean getDone = new AtomicBoolean();
        // The TypeToken keeps the generic List type, so Gson parses the JSON array into
        // AddRole.Input items; the query carries the same authCode that was posted.
        WebApiHelper.GsonRequest<List<AddRole.Input>> request = new WebApiHelper.GsonRequest<>(
                ApiList.SUBSCRIBE_ADD_PROFILE + WebApiHelper.getQueryStr(Collections.singletonMap("authCode", "AC0001")),
                "getRoles", true, new TypeToken<List<AddRole.Input>>() {}.getType(), o -> {
                    roles.set(o);
                    getDone.set(true);
                });
        // The auth header is attached before sendSC sends the request.
        WebApiHelper.addAuthHeader(request);
        request.sendSC(app, R.raw.crowa_release);
        await(getDone);

        // One role, matching the posted one in town and subscriptions, shows that the POST was
        // stored and read back.
        assertEquals(1, roles.get().size());
        assertEquals("中正區", roles.get().get(0).townName);
        assertEquals(Arrays.asList("HD", "CI"), roles.get().get(0).subscribe);
    }

    @Test
    public void aPathWithoutDataFailsTheRequest() throws Exception {
        // A new temp directory holds no data for any path, so the request fails.
        ApiStandIn.useData(Files.createTempDirectory("empty-api").toFile());
        RecreationProfileVO.Input input = new RecreationProfileVO.Input();
        input.lat = "25.0421";
        input.lon = "121.5198";
        // Seeded with a non-null Output, so the null checked below can only have been written by
        // the listener.
        AtomicReference<RecreationProfileVO.Output> output = new AtomicReference<>(new RecreationProfileVO.Output());
        AtomicBoolean done = new AtomicBoolean();

        new HomeMainViewModel(RuntimeEnvironment.getApplication()).getApi39Info(input, o -> {
            output.set(o);
            done.set(true);
        });
        await(done);

        // A failed request reaches the plain listener as null.
        assertNull(output.get());
    }

    /**
     * Polls every 20 ms for up to 10 s, idling the main looper each time so that callbacks posted
     * to it run. An interrupt is flagged again rather than dropped, and the final assert fails the
     * test if the callback never came.
     */
    private static void await(AtomicBoolean done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("no response within 10 s", done.get());
    }
}
