/*
 * Tests CommonConfig startup and domain verification under Robolectric; AsyncTasks are collected
 * in a list rather than run, so the tests count queued checks and run them by hand.
 */
package com.evratix.commonconfig;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.evratix.commonconfig.verify.DomainVerifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonConfigTest {
    private final List<Runnable> tasks = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // DomainVerifier.lastCheckTime is static, so it is reset before every test to keep tests
        // from sharing it.
        DomainVerifier.lastCheckTime = 0;
        // Each submitted AsyncTask lands in tasks instead of executing.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
    }

    @Test
    public void initRefusesAnEmptyRootUrl() {
        try {
            CommonConfig.init(app, false, "");
            fail();
        } catch (RuntimeException e) {
            // The refusal is recognised by the example root URL its message contains.
            assertTrue(e.getMessage().contains("https://server.example"));
        }
    }

    @Test
    public void verificationAsksTheLicenceServerWhichRefusesSoNothingIsStored() {
        CommonConfig.init(app, true, "http://127.0.0.1:1/");
        assertTrue(CommonConfig.verified);
        assertEquals(1, tasks.size());
        // Running the task and then idling the main looper completes both the background part and
        // any result posted back; the preference key must still be absent afterwards.
        tasks.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app.getSharedPreferences("verifyPah", Context.MODE_PRIVATE).getString("verifyKey", null));
    }

    @Test
    public void aDomainVerifiedBeforeIsNotAskedAgain() {
        app.getSharedPreferences("verifyPah", Context.MODE_PRIVATE).edit().putString("verifyKey", "http://a.test/").commit();
        // With the domain already stored under verifyKey, no task is queued.
        CommonConfig.verify(app, "http://a.test/");
        assertEquals(0, tasks.size());
        // Reset again so the second call starts from the same check time as the first.
        DomainVerifier.lastCheckTime = 0;
        CommonConfig.verify(app, "http://b.test/");
        assertEquals(1, tasks.size());
    }
}
