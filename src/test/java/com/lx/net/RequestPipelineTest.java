/*
 * Sends real Retrofit requests through the app component's repository manager to a local JDK HTTP
 * server and records what an ErrorHandleSubscriber sees, in order. startServer saves the base-URL
 * system property and points it at the server before each test, and stopServer restores or clears
 * it. The property must be set before request() calls obtainRetrofitService. Each test picks a
 * path name that selects one canned envelope and passes a type number to the subscriber, and the
 * assertions compare the whole events list and the latest toast.
 */
package com.lx.net;

import android.os.Looper;

import com.lx.base.BaseBean;
import com.lx.component.AppComponent;
import com.lx.mvp.IView;
import com.lx.net.erro.ErrorHandleSubscriber;
import com.lx.net.http.DefaultTransformer;
import com.lx.utils.ArmsUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A request as a presenter makes it: service from the app's repository manager, DefaultTransformer,
 * ErrorHandleSubscriber, against a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestPipelineTest {
    private HttpServer server;
    private String baseUrl;
    private final List<String> events = new ArrayList<>();

    /**
     * The name argument fills {name}, so request("ok", ...) asks for /api/ok under the configured
     * base URL.
     */
    interface TestService {
        @GET("api/{name}")
        Observable<BaseBean<Item>> get(@Path("name") String name);
    }

    /**
     * The only field, name, is read from the envelope's data object.
     */
    static class Item {
        String name;
    }

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // HTTP status is always 200, and the outcome sits in the envelope code. /ok gives code
            // 200 with data {name: "a"}, /empty gives code 200 with null data, and any other name,
            // such as "denied", gives code 403 with a message.
            String body = path.endsWith("/ok") ? "{\"code\":200,\"msg\":\"\",\"data\":{\"name\":\"a\"}}"
                    : path.endsWith("/empty") ? "{\"code\":200,\"msg\":\"\",\"data\":null}"
                    : "{\"code\":403,\"msg\":\"请先登录\",\"data\":null}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The earlier value is kept so stopServer can put it back; null means it was unset and is
        // cleared instead.
        baseUrl = System.getProperty(RepositoryManager.BASE_URL_PROPERTY);
        System.setProperty(RepositoryManager.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        if (baseUrl == null) {
            System.clearProperty(RepositoryManager.BASE_URL_PROPERTY);
        } else {
            System.setProperty(RepositoryManager.BASE_URL_PROPERTY, baseUrl);
        }
        server.stop(0);
    }

    @Test
    public void successDeliversTheDataOnTheMainThread() throws Exception {
        request("ok", 286);
        assertEquals(Arrays.asList("data a main=true", "complete"), events);
    }

    @Test
    public void successWithNullDataStillReachesOnDataSuccess() throws Exception {
        // Because onDataSuccess reads item.name, the expected "data null" means item arrives as an
        // object whose name is null, not as a null item.
        request("empty", 0);
        assertEquals(Arrays.asList("data null main=true", "complete"), events);
    }

    @Test
    public void failureCodeOnFirstLoadShowsTheBackendMessageAndTheErrorState() throws Exception {
        request("denied", 286);
        assertEquals(Arrays.asList("error ApiException", "showException 请先登录"), events);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkErrorOnRefreshShowsOnlyAMessage() throws Exception {
        // The server is stopped before the request, so the connection is refused and the failure
        // arrives as a ConnectException.
        server.stop(0);
        request("ok", 266);
        assertEquals(Arrays.asList("error ConnectException"), events);
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    private void request(String name, int type) throws InterruptedException {
        AppComponent component = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());
        // Only showException is overridden, and its calls are logged so the tests can tell whether
        // the error reached the view.
        IView view = new IView() {
            @Override
            public void showException(String message) {
                events.add("showException " + message);
            }
        };
        component.repositoryManager().obtainRetrofitService(TestService.class).get(name)
                .compose(new DefaultTransformer<>())
                .subscribe(new ErrorHandleSubscriber<Item>(component.rxErrorHandler(), view, type) {
                    @Override
                    public void onDataSuccess(Item item) {
                        // Records whether onDataSuccess ran on the main looper's thread; the
                        // success tests expect main=true.
                        events.add("data " + item.name + " main=" + (Looper.myLooper() == Looper.getMainLooper()));
                    }

                    @Override
                    public void onError(Throwable t) {
                        events.add("error " + t.getClass().getSimpleName());
                        // super.onError must still run, because the toast text and the
                        // showException event asserted by the tests come from the base handling.
                        super.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        events.add("complete");
                    }
                });
        // The loop waits up to 10 s for "complete" or any "error" event, idling the main looper
        // each round so that results delivered there can run; on timeout the assertions fail.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !events.contains("complete") && events.stream().noneMatch(e -> e.startsWith("error"))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
