/*
 * Covers the login screen under Robolectric against an ApiServer seeded with two users and no
 * tokens. One test logs in by phone and then by name, and checks that the issued token and user
 * land in AppApplication's auth bean. It then checks that typing a fragment of the remembered
 * account pops up a filtered list whose entry fills the field. Another test checks that a wrong
 * password shows the server's message, issues no token and keeps the screen open. The last sends a
 * tourist from a presenter to LoginActivity, lets them look around, and checks that a logged-in
 * user is not redirected.
 */
package com.evratix.thinksnsplus.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StandIn;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // bob has a phone and ann only a name, so the first test covers login both by phone and by
        // account name.
        server = StandIn.start("{'users':[{'id':1,'name':'ann','password':'secret'},{'id':2,'name':'bob','phone':'13800138000','password':'pw'}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity open(Intent intent) {
        Activity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Logs in by typing into the screen; the click waits out the one-second throttle of the one before. */
    private Activity logIn(String account, String password) throws Exception {
        // A null intent opens the screen as a plain launch, with nothing passed in.
        Activity activity = open(null);
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(account);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        // Waits past the one-second click throttle in real time, as Robolectric's paused clock
        // does not move it.
        Thread.sleep(1100);
        activity.findViewById(R.id.bt_login_login).performClick();
        return activity;
    }

    @Test
    public void logsInRemembersTheAccountAndOffersItBackFilteredAsTyped() throws Exception {
        Activity first = logIn("13800138000", "pw");
        // A successful login closes the screen, so finishing is the signal that the request went
        // through.
        StandIn.waitFor(first::isFinishing);
        Activity second = logIn("ann", "secret");
        StandIn.waitFor(second::isFinishing);
        AuthBean auth = AppApplication.getAuthBean();
        assertEquals(1, auth.getUser_id());
        assertEquals("ann", auth.getUser().name);
        // The seed has no tokens, so the one found for user 1 must have been issued by this login.
        assertEquals(server.find("tokens", "user_id", 1).get("token").getAsString(), auth.getToken());

        Activity activity = open(null);
        EditText account = activity.findViewById(R.id.et_login_phone);
        View login = activity.findViewById(R.id.bt_login_login);
        // No suggestion popup exists before anything is typed.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // "3" matches the remembered phone "13800138000" but not "ann", so exactly one suggestion
        // is expected.
        account.setText("3");
        StandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView offered = (ListView) popup.getContentView();
        assertEquals(1, offered.getAdapter().getCount());
        // Builds and clicks the first suggestion's row view. This should fill the account field
        // and dismiss the popup.
        offered.getAdapter().getView(0, null, offered).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13800138000", account.getText().toString());
        assertFalse(popup.isShowing());
        // an empty password sends nothing
        assertFalse(login.isEnabled());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndLogsNobodyIn() throws Exception {
        Activity activity = logIn("ann", "guess");
        TextView tip = activity.findViewById(R.id.tv_error_tip);
        StandIn.waitFor(() -> tip.getVisibility() == View.VISIBLE);
        // The tip shows the server's error text as sent.
        assertEquals("The password is wrong.", tip.getText().toString());
        assertNull(AppApplication.getAuthBean());
        assertFalse(activity.isFinishing());
        // The failed login leaves the tokens table empty.
        assertEquals(0, server.table("tokens").size());
    }

    @Test
    public void aTouristIsSentToLogInAndMayLookAround() throws Exception {
        // A presenter with a null view, built only to call handleTouristControl.
        AppBasePresenter<IBaseView> presenter = new AppBasePresenter<IBaseView>(null) {
        };
        // Supplies the application by hand before handleTouristControl is called on this bare
        // presenter.
        BasePresenter_MembersInjector.injectApplication(presenter, RuntimeEnvironment::getApplication);
        // No one is logged in here, so the call reports a tourist and starts LoginActivity.
        assertTrue(presenter.handleTouristControl());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        // Opens the login screen with the very intent the presenter started.
        Activity activity = open(started);
        activity.findViewById(R.id.tv_look_around).performClick();
        // lets Butterknife's debounce (shared by all its click bindings) take clicks again
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(AppApplication.getAuthBean());

        // Once a user is logged in, the same call returns false and starts nothing.
        StandIn.login("t1", 1, "ann");
        assertFalse(presenter.handleTouristControl());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
