/*
 * Opens several account screens against an empty data set and checks that each view id resolves to
 * the expected widget type. The forgot-password screen is reached through a click on the login
 * screen, using the intent that click started.
 */
package com.evratix.thinksnsplus.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.baseproject.widget.edittext.PasswordEditText;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StandIn;
import com.evratix.thinksnsplus.modules.login.LoginActivity;
import com.evratix.thinksnsplus.modules.password.findpassword.FindPasswordActivity;
import com.evratix.thinksnsplus.modules.photopicker.PhotoViewActivity;
import com.evratix.thinksnsplus.modules.settings.bind.AccountBindActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The screens only need to open, so the server gets no data.
        server = StandIn.start("{}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void findPasswordBindAccountAndPhotoViewOpenWithTheirBoundViews() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs work posted during setup so the login layout is ready for the click.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.tv_froget_password).performClick();
        // Robolectric records the started intent instead of launching the activity, so the test
        // reads it and builds the next screen from it.
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(FindPasswordActivity.class.getName(), started.getComponent().getClassName());
        Activity findPassword = Robolectric.buildActivity(FindPasswordActivity.class, started).setup().get();
        // An id that is missing or bound to another view type fails here, since instanceof is
        // false for null and for other classes.
        assertTrue(findPassword.findViewById(R.id.et_phone) instanceof DeleteEditText);
        assertTrue(findPassword.findViewById(R.id.et_password) instanceof PasswordEditText);
        assertTrue(findPassword.findViewById(R.id.bt_sure) instanceof LoadingButton);

        // Account binding and the photo viewer are built with no intent extras.
        Activity bind = Robolectric.buildActivity(AccountBindActivity.class).setup().get();
        assertTrue(bind.findViewById(R.id.et_verify_code) instanceof DeleteEditText);
        assertTrue(bind.findViewById(R.id.et_sure_password) instanceof PasswordEditText);

        Activity photoView = Robolectric.buildActivity(PhotoViewActivity.class).setup().get();
        assertTrue(photoView.findViewById(R.id.iv_animation) instanceof ImageView);
    }
}
