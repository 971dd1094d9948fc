/*
 * Checks that when the home screen's first load cannot reach a server, the home fragment shows the
 * retry prompt and its title list stays empty. The test points the base URL system property away
 * from the backend, and afterwards puts back whatever value it replaced.
 */
package com.beldetro.yuerfm.home;

import android.view.View;

import com.lx.net.RepositoryManager;
import com.beldetro.yuerfm.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.beldetro.yuerfm.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeLoadErrorTest {
    /**
     * Read when the test instance is built, before the test overwrites the property, so
     * restoreBaseUrl can restore the earlier value or clear the property if it was unset.
     */
    private final String baseUrl = System.getProperty(RepositoryManager.BASE_URL_PROPERTY);

    @After
    public void restoreBaseUrl() {
        // Screens are torn down before the property changes back, so none of them is still running
        // when the URL returns to normal.
        HomeTestSupport.close();
        if (baseUrl == null) {
            System.clearProperty(RepositoryManager.BASE_URL_PROPERTY);
        } else {
            System.setProperty(RepositoryManager.BASE_URL_PROPERTY, baseUrl);
        }
    }

    @Test
    public void aFailedFirstLoadShowsTheRetryBar() {
        BackendServer.start();
        // nothing listens on port 1
        System.setProperty(RepositoryManager.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        MainActivity activity = HomeTestSupport.launch();
        HomeBaseFragment fragment = (HomeBaseFragment) activity.getSupportFragmentManager().getFragments().get(0);

        // The error shows only after the failed request reports back on the main looper, so the
        // test polls instead of asserting right away.
        waitFor(() -> fragment.tvLoadError.getVisibility() == View.VISIBLE);
        assertTrue(fragment.tvLoadError.getText().toString().endsWith("点击重试"));
        // A failed first load must leave the title adapter with no rows at all.
        assertEquals(0, fragment.homeTitleAdapter.getItemCount());
    }
}
