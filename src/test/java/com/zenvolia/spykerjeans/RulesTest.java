/*
 * Tests of the helpers the screens depend on: Util's date conversions and email check with fixed
 * examples, and DataContext storing, reading and deleting users. The failure test swaps the
 * Retrofit instance inside Spyker, by reflection, for one whose every call fails with an
 * IOException. It then runs four controller requests one after another. For each, it waits for the
 * error dialog, expects the exception's own text as the message, and expects the shared spinner to
 * be hidden.
 */
package com.zenvolia.spykerjeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.zenvolia.spykerjeans.activity.LoginAct;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.controller.DashboardController;
import com.zenvolia.spykerjeans.activity.controller.LoginController;
import com.zenvolia.spykerjeans.activity.controller.OrderController;
import com.zenvolia.spykerjeans.activity.controller.PaymentController;
import com.zenvolia.spykerjeans.activity.model.UserModel;
import com.zenvolia.spykerjeans.activity.util.DataContext;
import com.zenvolia.spykerjeans.activity.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The rules the screens rest on: Util's date conversions with Constants' formats, DataContext, and
 * the controllers' handling of a failed request.
 */
public class RulesTest extends AppTest {

    @Test
    public void datesConvertBetweenTheServerAndDisplayFormats() {
        // The three server shapes (a plain date, a date with time, and an ISO timestamp with
        // microseconds and Z) all map to the same display form, 2020-03-05 to "05 Mar 2020".
        assertEquals("05 Mar 2020", Util.parseDate("2020-03-05"));
        assertEquals("05-03-2020", Util.parseDateDDMMYYYY("2020-03-05"));
        assertEquals("05 Mar 2020", Util.DeliveryparseDate("2020-03-05 14:30:00"));
        assertEquals("05 Mar 2020", Util.PaymentparseDate("2020-03-05T14:30:00.000000Z"));
        // Daybetween gives the difference in days: from 1 March to 5 March is 4, not the inclusive
        // 5.
        assertEquals(4, Util.Daybetween("2020-03-01", "2020-03-05", "yyyy-MM-dd"));
        assertTrue(Util.isValidEmail("amit@example.com") && !Util.isValidEmail("amit@"));
    }

    @Test
    public void dataContextStoresUsersOnceAndClearsThem() {
        DataContext dataContext = new DataContext(RuntimeEnvironment.getApplication());
        UserModel party = user(7, "P1001", 6, 2);
        // The same object is added twice, so a size of 2 shows the duplicate was dropped, and the
        // first stored entry keeps the insertion order.
        dataContext.addUsers(new ArrayList<>(Arrays.asList(party, user(8, "P1002", 6, 0), party)));
        List<UserModel> stored = dataContext.getAllUsers();
        assertEquals(2, stored.size());
        assertEquals("P1001", stored.get(0).PatyCode);
        assertEquals(6, stored.get(0).RoleID);
        assertEquals(2, stored.get(0).PendingOrderCount);
        dataContext.deleteUsers();
        assertTrue(dataContext.getAllUsers().isEmpty());
    }

    @Test
    public void requestFailingWithoutMessageHidesSpinnerAndShowsDialog() throws Exception {
        Robolectric.buildActivity(LoginAct.class).setup();
        // The Retrofit instance in Spyker's private field is replaced on the instance getInstance
        // returns, the one the controllers below are expected to use.
        Field retrofit = Spyker.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(Spyker.getInstance(), new Retrofit.Builder().baseUrl(server.baseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    throw new IOException();
                }).build())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build());
        ProgressBar progress = new ProgressBar(RuntimeEnvironment.getApplication());
        // The tokens and ids are placeholders, since no request leaves the client; all four share
        // one ProgressBar, so its state is checked after each.
        List<Runnable> requests = Arrays.asList(
                () -> new LoginController().verifyUser("9000000001", "1234", progress),
                () -> new DashboardController().getCompany("", "0", 1, 10, progress),
                () -> new OrderController().orderDetail("", "1", progress),
                () -> new PaymentController().paymentTypeList("", progress));
        for (Runnable request : requests) {
            // Resetting first makes the awaited dialog this request's own. Otherwise the previous
            // request's dialog would end the wait at once.
            ShadowAlertDialog.reset();
            request.run();
            idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("java.io.IOException", shadowOf(dialog).getMessage().toString());
            assertEquals(View.GONE, progress.getVisibility());
        }
    }

    /**
     * Builds a stored-user fixture, for example user(7, "P1001", 6, 2) gets the name "Party 7",
     * party code P1001, role 6 and 2 pending orders.
     */
    private static UserModel user(int id, String partyCode, int role, int pendingOrders) {
        UserModel user = new UserModel();
        user.USERID = id;
        user.FirstName = "Party " + id;
        user.PatyCode = partyCode;
        user.RoleID = role;
        user.PendingOrderCount = pendingOrders;
        return user;
    }
}
