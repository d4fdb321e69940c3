package com.zenvolia.spykerjeans;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.zenvolia.spykerjeans.activity.Parser.VerifyOTPParser;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.netowork.APIInterface;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.AppPreferences;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.function.BooleanSupplier;

import backend.StubServer;

/**
 * What the app's tests share: the backend stand-in on loopback (one per test JVM) with the base
 * URL pointed at it, signing in through the stand-in, and waiting on the main looper for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Only the first test class to run starts the server. Later classes reuse the running one.
        if (server == null) {
            // Port 0 lets the system pick a free port. baseUrl reports the one chosen.
            server = new StubServer(0);
            server.start();
        }
        // This is set on every class, after start, so it always names the running server's
        // address.
        System.setProperty("spyker.base_url", server.baseUrl());
    }

    /** Signs in as OtpActivity does on the right OTP: token, role and user stored. */
    protected static VerifyOTPParser signIn(String mobile) throws Exception {
        APIInterface api = Spyker.getRetrofitClient().create(APIInterface.class);
        api.Login(mobile).execute();
        VerifyOTPParser reply = api.verifyLogin(mobile, server.lastOtp(mobile)).execute().body();
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        // The token is stored with its scheme prefixed. For example, a token abc is stored as
        // "Bearer abc".
        preferences.set(Constants.TOKEN, "Bearer " + reply.token);
        preferences.set(Constants.ROLE, reply.userModel.RoleID);
        preferences.set(Constants.USER, new Gson().toJson(reply.userModel));
        return reply;
    }

    /** The data binding of the screen's layout. */
    protected static <T extends ViewDataBinding> T binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The layout's root is the first child of android.R.id.content. getBinding returns null if
        // that view carries no binding.
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** Runs the main looper until the condition holds, as replies arrive from the stand-in. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 seconds from the first call, not from each idle.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Replies are posted to the main looper, so they only run when it is idled.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting on the main looper", System.currentTimeMillis() < end);
            // The pause gives background threads time to post the next reply before the looper is
            // idled again.
            Thread.sleep(20);
        }
    }

    /** Runs a list's search filter to its end, as typing the query in the search field does. */
    protected static void filter(Filter filter, String query) throws InterruptedException {
        // A one-element array, because the lambda can only capture effectively final locals.
        boolean[] done = new boolean[1];
        // Filtering runs off the main thread and reports back on the main looper, which idleUntil
        // drives.
        filter.filter(query, count -> done[0] = true);
        idleUntil(() -> done[0]);
    }

    /** The next activity started, once one has been. */
    protected static Intent nextStarted() throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the condition keeps that
        // intent in started[0].
        idleUntil(() -> (started[0] = app.getNextStartedActivity()) != null);
        return started[0];
    }
}
